package com.solnetro.base.data.db.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagingSource;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.dao.ContactDao;
import com.solnetro.base.data.db.entities.Block;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.ContactNameNumber;
import com.solnetro.base.data.db.entities.ContactNumberPicture;
import com.solnetro.base.data.db.entities.contact.ContactDetailsItem;
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;
import com.elvalio.itelmobiledialer.types.ContactType;

import java.util.HashSet;
import java.util.List;

/**
 * Singleton front for contactDao (and blockDao for the block list). Every call reaches the
 * database through AppDatabase.get().
 */
public class ContactRepo {

    private ContactRepo() {
    }

    private static final ContactRepo ourInstance = new ContactRepo();

    public static ContactRepo get() {
        return ourInstance;
    }

    /**
     * The paged rows of one contact tab: the filter comes wrapped for LIKE (SearchViewModel), and
     * the numbers of exceptList stay out.
     */
    public PagingSource<Integer, QueryContactListItem> getPagedContacts(String searchFilter, ContactType type, List<String> exceptList) {
        ContactDao dao = AppDatabase.get().contactDao();
        switch (type) {
            case APP:
            case APP_FOR_FORWARD:
                return dao.getAppLivePagedFilteredFlow(searchFilter, exceptList);
            case FAVORITE:
                return dao.getFavoriteLivePagedFilteredFlow(searchFilter, exceptList);
            case BLOCKED:
                return dao.getBlockedLivePagedFilteredFlow(searchFilter, exceptList);
            case NOT_BLOCKED:
                return dao.getNotBlockedLivePagedFilteredFlow(searchFilter, exceptList);
            default:
                return dao.getAllLivePagedFilteredFlow(searchFilter, exceptList);
        }
    }

    /** Blocks a number: a row in block, and the contact with that number marked blocked. */
    public void addBlockContact(String number) {
        Block block = new Block();
        block.number = number;
        AppDatabase.get().blockDao().insert(block);
        AppDatabase.get().contactDao().updateSingleBlockedStatus(number, 1);
    }

    public void deleteBlockContact(String number) {
        Block block = new Block();
        block.number = number;
        AppDatabase.get().blockDao().delete(block);
        AppDatabase.get().contactDao().updateSingleBlockedStatus(number, 0);
    }

    /** Keeps only the given numbers in the block list. */
    public void deleteBlockContactsNotINMap(List<String> numbers) {
        AppDatabase.get().blockDao().deleteBlockContactsNotINMap(new HashSet<>(numbers));
    }

    public boolean isBlockedContact(String number) {
        return AppDatabase.get().contactDao().isBlockedContact(number);
    }

    public LiveData<Boolean> isBlockedContactLive(String number) {
        return AppDatabase.get().contactDao().isBlockedContactLive(number);
    }

    public long insert(Contact contact) {
        return AppDatabase.get().contactDao().insert(contact);
    }

    public List<Long> insertAll(List<Contact> contacts) {
        return AppDatabase.get().contactDao().insertAll(contacts);
    }

    public void deleteContactByContactIdList(List<String> contactIds) {
        AppDatabase.get().contactDao().deleteContactByContactIdList(contactIds);
    }

    public void deleteOldContactByProcessedNumberList(List<String> processedNumbers) {
        AppDatabase.get().contactDao().deleteOldContactByProcessedNumberList(processedNumbers);
    }

    public void deleteOtherContacts(List<String> processedNumbers) {
        AppDatabase.get().contactDao().deleteOtherContacts(processedNumbers);
    }

    public List<Contact> getAll() {
        return AppDatabase.get().contactDao().getAll();
    }

    public List<Contact> getAllContacts() {
        return AppDatabase.get().contactDao().getAllContacts();
    }

    public LiveData<List<Contact>> getAllContactsLive() {
        return AppDatabase.get().contactDao().getAllContactsLive();
    }

    /** The native contact ids of the stored contacts. */
    public List<String> getAllContactIdList() {
        return AppDatabase.get().contactDao().getAllAppContactId();
    }

    public List<String> getAllEmergencyContactsProcessedNumber() {
        return AppDatabase.get().contactDao().getAllEmergencyContactsProcessedNumber();
    }

    public LiveData<List<String>> getAllContactNameFiltered(String query, List<String> numbers) {
        return AppDatabase.get().contactDao().getAllContactNameFiltered(query, numbers);
    }

    public LiveData<List<String>> getAppContactNameFiltered(String query, List<String> numbers) {
        return AppDatabase.get().contactDao().getAppContactNameFiltered(query, numbers);
    }

    public LiveData<List<String>> getBlockedContactNameFiltered(String query, List<String> numbers) {
        return AppDatabase.get().contactDao().getBlockedContactNameFiltered(query, numbers);
    }

    public LiveData<List<String>> getFavoriteContactNameFiltered(String query, List<String> numbers) {
        return AppDatabase.get().contactDao().getFavoriteContactNameFiltered(query, numbers);
    }

    public LiveData<List<String>> getNotBlockedContactNameFiltered(String query, List<String> numbers) {
        return AppDatabase.get().contactDao().getNotBlockedContactNameFiltered(query, numbers);
    }

    public Contact getByPhoneNumber(String phoneNumber) {
        return AppDatabase.get().contactDao().getByPhoneNumber(phoneNumber);
    }

    public Contact getByProcessedNumber(String processedNumber) {
        return AppDatabase.get().contactDao().getByProcessedNumber(processedNumber);
    }

    public LiveData<ContactDetailsItem> getContactDetailsByNumber(String processedNumber) {
        return AppDatabase.get().contactDao().getContactDetailsByNumber(processedNumber);
    }

    public String getContactProcessedNumberByPhoneNumber(String phoneNumber) {
        return AppDatabase.get().contactDao().getProcessedNumberByPhoneNumber(phoneNumber);
    }

    public String getProcessedNumberByNumber(String number) {
        return AppDatabase.get().contactDao().getProcessedNumberByNumber(number);
    }

    public int getContactTableSize() {
        return AppDatabase.get().contactDao().getContactTableSize();
    }

    public LiveData<List<DirectorySearchContact>> getEmergencyContacts(String query) {
        return AppDatabase.get().contactDao().getEmergencyContacts(query);
    }

    public String getNameByNumber(String number) {
        return AppDatabase.get().contactDao().getNameByNumber(number);
    }

    public String getContactIdByNumber(String number) {
        return AppDatabase.get().contactDao().getContactIdByNumber(number);
    }

    public String getNameByPhoneNumberOrProcessNumber(String number) {
        return AppDatabase.get().contactDao().getContactNameByPhoneNumberOrProcessNumber(number);
    }

    public LiveData<List<ContactNameNumber>> getNameNumberPair() {
        return AppDatabase.get().contactDao().getNameNumberPair();
    }

    public List<ContactNumberPicture> getSubscriberImageHash() {
        return AppDatabase.get().contactDao().getSubscriberImageHash();
    }

    public boolean isContact(String phoneNumber) {
        return AppDatabase.get().contactDao().isContact(phoneNumber);
    }

    public void updatePhoneNumber(String processedNumber, String phoneNumber) {
        AppDatabase.get().contactDao().updatePhoneNumber(processedNumber, phoneNumber);
    }

    public void updateProfilePicture(String processedNumber, String profilePicture, String profileHash) {
        AppDatabase.get().contactDao().updateProfilePicture(processedNumber, profilePicture, profileHash);
    }

    /** The contact's photo, as the chat window's toolbar shows it. */
    public LiveData<String> getLiveProfileImage(String processedNumber) {
        return Transformations.map(getContactDetailsByNumber(processedNumber), details -> details == null ? null : details.contactPhoto);
    }
}
