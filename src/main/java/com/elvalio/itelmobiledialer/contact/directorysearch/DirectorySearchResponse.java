/*
 * Holds one page of directory search results along with paging, status and sync fields, read and
 * written through plain getters and setters. Gson fills it from JSON. Each field uses its own Java
 * name as the JSON key, except total, which comes from "Total".
 */
package com.elvalio.itelmobiledialer.contact.directorysearch;

import com.google.gson.annotations.SerializedName;
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;

import java.util.ArrayList;

public class DirectorySearchResponse {
    /**
     * Stays null when the JSON has no contacts key, because Gson leaves absent fields unset.
     */
    public ArrayList<DirectorySearchContact> contacts;
    /**
     * One declaration gives three int fields, and each stays 0 when no matching key is present.
     */
    public int currentPage, pageSize, statusCode;
    /**
     * Gson matches keys by case, so a lowercase "total" key would leave this field at 0.
     */
    @SerializedName("Total")
    public int total;
    public String lastID;

    public long syncTime;

    public ArrayList<DirectorySearchContact> getContacts() {
        return contacts;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getLastID() {
        return lastID;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public int getTotal() {
        return total;
    }

    public void setContacts(ArrayList<DirectorySearchContact> contacts) {
        this.contacts = contacts;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastID(String lastID) {
        this.lastID = lastID;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
