package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.ContactNameNumber;
import com.solnetro.base.data.db.entities.ContactNumberPicture;
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import com.solnetro.base.data.db.entities.contact.ContactDetailsItem;
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;

import java.util.List;

public interface ContactDao extends BaseDao<Contact> {

    Cursor _getNonAppContactsCursor(String searchQuery);

    void deleteContactByLookUpKey(String lookUpKey);

    void deleteContactByProcessedNumber(String processedNumber);

    void addToFavoriteByLookUpKey(String lookUpKey);

    void addToFavoriteByProcessedNumber(String processedNumber);

    Cursor favoriteCursor(String query);

    List<Contact> byPhoneNumbers(String[] numbers);

    List<Contact> byProcessedNumbers(String[] numbers);

    void deleteAll();

    void deleteContactByContactIdList(List<String> contactIds);

    void deleteContactByContactIdListWithoutEmergencyContact(List<String> contactIds);

    void deleteOldContactByProcessedNumberList(List<String> processedNumbers);

    void deleteOtherContacts(List<String> processedNumbers);

    List<Contact> getAll();

    List<String> getAllAppContactId();

    LiveData<List<String>> getAllContactNameFiltered(String query, List<String> numbers);

    List<Contact> getAllContacts();

    List<Contact> getAllContactsByLookUpKey(String lookUpKey);

    Cursor getAllContactsCursor();

    LiveData<List<Contact>> getAllContactsLive();

    List<String> getAllEmergencyContactsProcessedNumber();

    DataSource.Factory<Integer, QueryContactListItem> getAllLivePagedFiltered(String query, List<String> processedNumbers);

    PagingSource<Integer, QueryContactListItem> getAllLivePagedFilteredFlow(String query, List<String> processedNumbers);

    LiveData<List<String>> getAllStableIdsFiltered(String query, List<String> processedNumbers);

    LiveData<List<String>> getAppContactNameFiltered(String query, List<String> processedNumbers);

    Cursor getAppContactsCursor(String query);

    Cursor getAppContactsCursorExcludingSome(String searchText, String[] aValues);

    DataSource.Factory<Integer, QueryContactListItem> getAppLivePagedFiltered(String str, List<String> list);

    PagingSource<Integer, QueryContactListItem> getAppLivePagedFilteredFlow(String str, List<String> list);

    LiveData<List<String>> getAppStableIdsFiltered(String str, List<String> list);

    LiveData<List<String>> getBlockedContactNameFiltered(String match, List<String> numbers);

    DataSource.Factory<Integer, QueryContactListItem> getBlockedLivePagedFiltered(String match, List<String> numbers);

    PagingSource<Integer, QueryContactListItem> getBlockedLivePagedFilteredFlow(String match, List<String> numbers);

    LiveData<List<String>> getBlockedStableIdsFiltered(String match, List<String> numbers);

    LiveData<List<Contact>> getByContactId(String contactId);

    Contact getByPhoneNumber(String phoneNumber);

    Contact getByProcessedNumber(String processedNumber);

    List<Contact> getContactByFlatNumber(List<String> flatNumbers);

    LiveData<Contact> getContactByProcessedNumber(String processedNumber);

    LiveData<ContactDetailsItem> getContactDetailsByNumber(String processedNumber);

    String getContactIdByFlatNumber(String flatNumber);

    String getContactIdByNumber(String number);

    String getContactIdByPhoneNumber(String phoneNumber);

    String getContactNameByPhoneNumberOrProcessNumber(String number);

    String getContactPhoneNumberByNumber(String number);

    String getContactPhoneNumberByNumberCol(String number);

    String getContactPhoneNumberByProcessedNumber(String processedNumber);

    List<Contact> getContactPhoneNumbersByFlatNumber(List<String> flatNumbers);

    int getContactTableSize();

    List<Contact> getContactsByFlatNumber(List<String> contacts);

    List<Contact> getContactsByNumber(String[] numbers);

    List<Contact> getContactsByPhoneNumber(String[] phoneNumbers);

    List<Contact> getContactsByProcessedNumber(String[] processedNumbers);

    List<Contact> getContactsBytId(String contactId);

    LiveData<List<DirectorySearchContact>> getEmergencyContacts(String query);

    LiveData<List<Contact>> getFavContactLiveData();

    LiveData<List<String>> getFavoriteContactNameFiltered(String query, List<String> selectedList);

    DataSource.Factory getFavoriteLivePagedFiltered(String query, List<String> selectedList);

    PagingSource<Integer, QueryContactListItem> getFavoriteLivePagedFilteredFlow(String query, List<String> blockedNumbers);

    LiveData<List<String>> getFavoriteStableIdsFiltered(String query, List<String> blockedNumbers);

    LiveData<List<Contact>> getLiveContactRawDevTools();

    LiveData<String> getLiveGroupImage(String address);

    String getNameByNumber(String address);

    String getNameByPhoneNumber(String number);

    LiveData<List<ContactNameNumber>> getNameNumberPair();

    LiveData<List<String>> getNotBlockedContactNameFiltered(String query, List<String> blockedNumbers);

    DataSource.Factory<Integer, QueryContactListItem> getNotBlockedLivePagedFiltered(@Nullable String search, @NonNull List<String> callerList);

    PagingSource<Integer, QueryContactListItem> getNotBlockedLivePagedFilteredFlow(@Nullable String search, @NonNull List<String> callerList);

    LiveData<List<String>> getNotBlockedStableIdsFiltered(@Nullable String search, @NonNull List<String> callerList);

    String getProcessedNumberByNumber(@Nullable String processedNumber);

    String getProcessedNumberByPhoneNumber(@Nullable String processedNumber);

    List<ContactNumberPicture> getSubscriberImageHash();

    boolean isBlockedContact(String number);

    LiveData<Boolean> isBlockedContactLive(String processedNumber);

    boolean isContact(String phoneNumber);

    List<String> isContactExists();

    boolean isContactExistsByContactId(String contactId);

    boolean isContactExistsByProcessedNumber(String processedNumber);

    String lookUpKeyByprocessed_number(String processedNumber);

    void removeFromFavoriteListByLookUpKey(String lookupkey);

    void removeFromFavoriteListByProcessedNumber(String processedNumber);

    void replaceModifiedContact(String name, String number, String lookUpKey, String contactId, String photoUri, String processedNumber, int isSignedUp);

    List<Contact> searchAllFavoriteContact(String searchKey);

    Cursor searchAllGroupedContact(String searchKey);

    List<Contact> searchContact(String userPubKey, String searchKey);

    Cursor searchContactCursor(String userPubKey, String searchKey);

    Cursor searchFavoriteContacts(String searchKey);

    void updateAllContactBlockedStatus(List<String> processedNumbers);

    void updateBlockedStatus(List<String> processedNumbers);

    void updateFav(String processedNumber, int isFav);

    void updateNameWithRandomName(String randomName, String processedNumber);

    void updatePhoneNumber(String processedNumber, String phoneNumber);

    void updateProfilePicture(String processedNumber, String profilePicture, String profileHash);

    void updateSingleBlockedStatus(String number, int isBlocked);

    void updateUnBlockedStatus(List<String> numbers);

    List<Contact> getContactsBytId(String contactId, String number);
}
