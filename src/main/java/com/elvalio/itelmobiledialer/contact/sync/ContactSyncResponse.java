/*
 * Gson target for the contact-list reply, holding one page of contacts plus paging and sync data.
 * Each field is filled from the JSON key in its SerializedName, and a key that is absent leaves
 * the Java default: a null list, 0 for numbers and null for lastID.
 */
package com.elvalio.itelmobiledialer.contact.sync;

import com.google.gson.annotations.SerializedName;
import com.solnetro.base.data.db.entities.Contact;

import java.util.List;

public class ContactSyncResponse {

    /**
     * Can be null or empty; getByPin checks for both before reading the first entry.
     */
    @SerializedName("contacts")
    private List<Contact> mContacts;
    @SerializedName("currentPage")
    private int mCurrentPage;
    @SerializedName("lastID")
    private String mLastID;
    @SerializedName("pageSize")
    private int mPageSize;
    @SerializedName("statusCode")
    private int mStatusCode;
    @SerializedName("syncTime")
    private long mSyncTime;
    /**
     * The JSON key is capitalised "Total", unlike the other keys, so renaming it here would leave
     * this field at 0.
     */
    @SerializedName("Total")
    private int mTotal;

    public List<Contact> getContacts() {
        return mContacts;
    }

    public void setContacts(List<Contact> contacts) {
        mContacts = contacts;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    public String getLastID() {
        return mLastID;
    }

    public void setLastID(String lastID) {
        mLastID = lastID;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }

    public long getSyncTime() {
        return mSyncTime;
    }

    public void setSyncTime(long syncTime) {
        mSyncTime = syncTime;
    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        mTotal = total;
    }
}
