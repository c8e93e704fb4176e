/*
 * Keeps process-wide lookup tables from numbers and group ids to display names, photo paths and
 * the other number form, along with sets of saved and emergency numbers. initialize registers
 * LiveData observers, and each emission is handed to Executor.ex. On that thread the load methods
 * fill the tables under the class lock, which every table getter also takes. Reloads add or
 * overwrite entries but never drop stale ones. initialized stops observers from being registered
 * twice, and dataLoaded turns true once a contact list has been loaded.
 */
package com.solnetro.base.data;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.common.CommonData;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.ContactNameNumber;
import com.solnetro.base.data.db.entities.GroupNameNumber;
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.DataUtil;
import com.solnetro.base.util.SpecialMessageCheckerCache;
import com.elvalio.dialer.appdata.R;

import util.StringUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class NameResolver {
    /**
     * Keyed by each contact's number and, when present, its phone number form, so either form
     * resolves. Also holds support numbers and the user's own name.
     */
    private static final HashMap<String, String> contactNumberToContactName = new HashMap<>();
    private static final HashMap<String, String> contactNumberToPhotoUri = new HashMap<>();
    private static final HashMap<String, String> groupIdToGroupName = new HashMap<>();
    private static final HashMap<String, String> groupIdToGroupPhotoUri = new HashMap<>();
    /**
     * This map and the next are inverses, always filled together: number to phone number here,
     * phone number to number below.
     */
    private static final HashMap<String, String> processedNumberPhoneNumberMap = new HashMap<>();
    private static final HashMap<String, String> phoneNumberProcessedNumberMap = new HashMap<>();
    /**
     * Maps an emergency contact's phone number as given to its processed number.
     */
    private static final HashMap<String, String> emergencyDisplayNumberToProcessedNumber = new HashMap<>();
    /**
     * Holds both the translated phone number and the processed number of each emergency contact.
     */
    public static Set<String> emergencyNumberSet = new HashSet<>();
    public static Set<String> savedNumberSet = new HashSet<>();
    /**
     * Set before any observer is registered, so a second call to either initialize overload
     * returns early.
     */
    private static boolean initialized = false;
    /**
     * Volatile because the loaders write it on the Executor thread and isDataLoaded reads it
     * without the lock.
     */
    private static volatile boolean dataLoaded = false;

    /**
     * Removes only name entries. Photo, saved-number and processed-number entries for these
     * numbers stay.
     */
    private static synchronized void deleteContactsByContactNumberList(List<String> phNums) {
        Timber.d("Delete Contact list: %s", Collections.singletonList(phNums));

        for (String phNum : phNums) {
            if (NameResolver.contactNumberToContactName.containsKey(phNum)) {
                NameResolver.contactNumberToContactName.remove(phNum);
            }
        }

    }

    public static void onNameNumberPairChanged(AppCompatActivity activity, List list) {
        observeNameNumberPair(activity, list);
    }

    public static void onGroupNameNumberPairChanged(List list) {
        NameResolver.observeGroupNameNumberPair(list);
    }

    public static void addSupportContacts(AppCompatActivity activity) {
        NameResolver.loadSupportContacts(activity);
    }

    /**
     * Checks run in this order: null gives the literal "NULL", "-1" gives "All", a known number
     * gives its name, a valid email after getProperEmail gives that email, and a number DataUtil
     * flags gets a leading plus. Input that passes no check is returned unchanged.
     */
    public static synchronized String getContactNameFromNumberOrEmail(String inviterName) {
        if (inviterName == null)
            return "NULL";
        else if (inviterName.equals("-1"))
            return "All";
        else if (NameResolver.contactNumberToContactName.containsKey(inviterName))
            return NameResolver.contactNumberToContactName.get(inviterName);
        else if (Util.isValidEmail(Util.getProperEmail(inviterName)))
            return Util.getProperEmail(inviterName);
        else if (DataUtil.shouldAddPlusBeforeNumber(inviterName))
            return "+" + inviterName;

        return inviterName;

    }

    /**
     * Looks up the translated number, but on a miss returns phNum as passed, untranslated.
     */
    public static synchronized String getContactNameIfExists(String phNum) {
        Timber.d("getContactNameIfExists %s", phNum);
        if (contactNumberToContactName.containsKey(PhoneNumberUtil.translateNumber(phNum)))
            return contactNumberToContactName.get(PhoneNumberUtil.translateNumber(phNum));
        else
            return phNum;
    }

    /**
     * Returns null for an unknown number. getProfilePhoto reads the same map.
     */
    public static synchronized String getContactNumberToPhotoUri(String number) {
        return contactNumberToPhotoUri.get(number);
    }

    public static synchronized String getEmergencyProcessedNumber(String emergencyNumber) {
        return emergencyDisplayNumberToProcessedNumber.get(emergencyNumber);
    }
    /**
     * Returns an empty string, not null, for an unknown group; getGroupPhoto behaves the same.
     */
    public static synchronized String getGroupName(String groupCode) {
        return groupIdToGroupName.getOrDefault(groupCode, "");
    }
    /**
     * Reads CommonData's map rather than this class's groupIdToGroupName, and falls back to the
     * generic group chat string.
     */
    public static String getGroupNameById(String groupId) {
        if (CommonData.groupIdToGroupName.containsKey(groupId)) {
            return CommonData.groupIdToGroupName.get(groupId);
        }
        return Supplier.getString(R.string.groupChat);
    }

    public static synchronized String getGroupPhoto(String groupCode) {
        return groupIdToGroupPhotoUri.getOrDefault(groupCode, "");
    }

    public static synchronized String getPhoneNumberByProcessedNumber(String number) {
        return processedNumberPhoneNumberMap.get(number);
    }

    public static synchronized String getProcessedNumberByPhoneNumber(String phNum) {
        return phoneNumberProcessedNumberMap.get(phNum);
    }

    public static synchronized String getProfilePhoto(String key) {
        return contactNumberToPhotoUri.get(key);
    }

    /**
     * chatType 0 always gives the localized "you" string. Every other type, 1 included, asks
     * ContactRepo for the name by number and falls back to the key. None of these paths reads the
     * in-memory maps.
     */
    public static String getQuoteMessageDisplayName(String key, int chatType) {
        String nameKey = key;
        String name;
        if (chatType == 1) {
            name = ContactRepo.get().getNameByNumber(nameKey);
            if(name == null)
                name = nameKey;
        } else if (chatType == 0) {
            name = Supplier.getString(R.string.you_);
        } else {
            name = ContactRepo.get().getNameByNumber(nameKey);
            if(name == null)
                name = nameKey;
        }
        return name;
    }

    public static void onEmergencyNumbersChanged(List emergencyNumbers) {
        NameResolver.observeEmergencyContact(emergencyNumbers);
    }

    public static void onEmergencyContactsLoaded(List<DirectorySearchContact> emergencyContactsRaw) {
        NameResolver.loadEmergencyContacts(emergencyContactsRaw);
    }

    /**
     * Matches either number form of any loaded contact.
     */
    public static synchronized boolean inInSavedNumberMap(String number) {
        return savedNumberSet.contains(number);
    }

    /**
     * Used by the two-owner initialize. Works like loadContactNameNumbers but skips the downloaded
     * profile picture files: the photo is profilePicture, or photo_uri when that is null. The
     * whole list loads under one lock.
     */
    private static synchronized void loadSavedContacts(List<ContactNameNumber> contacts) {
        String updatedProfilePic;
        for (ContactNameNumber model : contacts) {
            if (model.getProfilePicture() == null) {
                updatedProfilePic = model.getPhoto_uri();
            } else {
                updatedProfilePic = model.getProfilePicture();
            }

            contactNumberToContactName.put(model.getNumber(), model.getName());
            savedNumberSet.add(model.getNumber());

            // A null or empty photo leaves any earlier photo entry for that number in place.
            if (updatedProfilePic != null && updatedProfilePic.length() > 0) {
                contactNumberToPhotoUri.put(model.getNumber(), updatedProfilePic);
                if (model.getPhoneNumber() != null) {
                    contactNumberToPhotoUri.put(model.getPhoneNumber(), updatedProfilePic);
                }
            }

            if (model.getPhoneNumber() != null) {
                savedNumberSet.add(model.getPhoneNumber());
                contactNumberToContactName.put(model.getPhoneNumber(), model.getName());

                processedNumberPhoneNumberMap.put(model.getNumber(), model.getPhoneNumber());
                phoneNumberProcessedNumberMap.put(model.getPhoneNumber(), model.getNumber());
            }
        }
        // Maps the user's own name to the "you" string as stored, colon included.
        contactNumberToContactName.put(PreferenceDataManager.getUserName(), Supplier.getString(R.string.you_));
        dataLoaded = true;
    }

    /**
     * Locks once per contact instead of for the whole list, so getters on other threads can run
     * between contacts while a long list loads.
     */
    private static void loadContactNameNumbers(List<ContactNameNumber> contacts, AppCompatActivity activity) {
        String updatedProfilePic;
        for (ContactNameNumber model : contacts) {
            synchronized (NameResolver.class) {
                contactNumberToContactName.put(model.getNumber(), model.getName());
                savedNumberSet.add(model.getNumber());

                // Photo priority: a downloaded file for the number, then one for the phone number,
                // then profilePicture, then photo_uri. For example, with no files and a null
                // profilePicture, photo_uri is used.
                if (ProfilePicUploadDownloadHelper.checkIfProfilePictureIsAvailable(activity, model.getNumber())) {
                    updatedProfilePic = ProfilePicUploadDownloadHelper.getProfilePictureFile(model.getNumber()).getAbsolutePath();
                } else if (ProfilePicUploadDownloadHelper.checkIfProfilePictureIsAvailable(activity, model.getPhoneNumber())) {
                    updatedProfilePic = ProfilePicUploadDownloadHelper.getProfilePictureFile(model.getPhoneNumber()).getAbsolutePath();
                } else if (model.getProfilePicture() == null) {
                    updatedProfilePic = model.getPhoto_uri();
                } else {
                    updatedProfilePic = model.getProfilePicture();
                }

                // An empty photo leaves any earlier photo entry in place.
                if (!TextUtils.isEmpty(updatedProfilePic)) {
                    contactNumberToPhotoUri.put(model.getNumber(), updatedProfilePic);
                    if (model.getPhoneNumber() != null) {
                        contactNumberToPhotoUri.put(model.getPhoneNumber(), updatedProfilePic);
                    }
                }

                if (model.getPhoneNumber() != null) {
                    savedNumberSet.add(model.getPhoneNumber());
                    contactNumberToContactName.put(model.getPhoneNumber(), model.getName());
                    processedNumberPhoneNumberMap.put(model.getNumber(), model.getPhoneNumber());
                    phoneNumberProcessedNumberMap.put(model.getPhoneNumber(), model.getNumber());
                }
            }
        }
        synchronized (NameResolver.class) {
            // Strips colons, so a string such as "You:" is stored as "You".
            contactNumberToContactName.put(PreferenceDataManager.getUserName(), Supplier.getString(R.string.you_).replace(":", ""));
        }
        // Written after the lock is released; the field is volatile, so readers see it.
        dataLoaded = true;
    }



    /**
     * Moves loading off the LiveData observer's main-thread callback onto Executor.
     */
    private static void observeNameNumberPair(AppCompatActivity activity, List nameNumberPair) {
        Timber.d("getNameNumberPair observe called");
        Executor.ex(() -> loadContactNameNumbers(nameNumberPair, activity));
    }

    /**
     * Runs under the class lock for the whole list.
     */
    private static synchronized void loadGroupNameNumbers(List<GroupNameNumber> groupNameNumbers) {
        for (GroupNameNumber nameNumber : groupNameNumbers) {
            Timber.d("GroupNameHashMap and Image %s %s %s", nameNumber.getGroupID(), nameNumber.getGroupName(), nameNumber.getGroupImage());

            String groupNameRaw;
            String groupImageRaw = null;
            String groupName = nameNumber.getGroupName();
            // the group name may carry the image name after this separator
            if (groupName.contains("_:::*:::_")) {
                String[] splitValues = groupName.split("_:::\\*:::_");
                groupNameRaw = splitValues[0];
                if (splitValues.length == 2 && !TextUtils.isEmpty(splitValues[1])) {
                    groupImageRaw = splitValues[1];
                }

            } else {
                groupNameRaw = nameNumber.getGroupName();
                groupImageRaw = nameNumber.getGroupImage();
            }
            // Turns the bare image name into an absolute path inside the group image folder.
            if(!TextUtils.isEmpty(groupImageRaw))
                groupImageRaw = new File(ProfilePicUploadDownloadHelper.getGroupImageFolderDirectory(), StringUtil.concat(groupImageRaw, "")).getAbsolutePath();
            String updatedGroupPic = groupImageRaw;
            String groupCode = nameNumber.getGroupID();
            String groupNametest = groupNameRaw;
            // An empty name or image never overwrites what is already stored for that group.
            if (!TextUtils.isEmpty(updatedGroupPic))
                groupIdToGroupPhotoUri.put(groupCode, updatedGroupPic);
            if (!TextUtils.isEmpty(groupNametest))
                groupIdToGroupName.put(groupCode, groupNametest);

        }
    }

    private static void observeGroupNameNumberPair(List groupNameNumberPair) {
        Timber.d("getGroupNameNumberPair observe called");
        Executor.ex(() -> loadGroupNameNumbers(groupNameNumberPair));
    }

    private static void observeSavedContacts(List savedContacts) {
        Executor.ex(() -> loadSavedContacts(savedContacts));
    }

    private static void observeEmergencyContact(List emergencyContacts) {
        Timber.d("getEmergencyContact observe called");
        Executor.ex(() -> loadEmergencyContacts(emergencyContacts));
    }

    /**
     * Stores the translated phone number so isEmergencyNumber, which translates its input, matches
     * it. The processed number is added untranslated.
     */
    private static synchronized void loadEmergencyContacts(List<DirectorySearchContact> emergencyContacts) {
        for (DirectorySearchContact contact : emergencyContacts) {
            emergencyDisplayNumberToProcessedNumber.put(contact.getPhoneNumber(), contact.getProcessedNumber());
            emergencyNumberSet.add(PhoneNumberUtil.translateNumber(contact.getPhoneNumber()));
            emergencyNumberSet.add(contact.getProcessedNumber());
        }
    }

    /**
     * Overwrites any name already stored for a support number. It runs on Executor like the
     * contact loaders, and whichever task runs later decides the name kept in the map.
     */
    private static synchronized void loadSupportContacts(AppCompatActivity activity) {
        Set<String> supportNumbers = SpecialMessageCheckerCache.INSTANCE.getSupportNumbers();
        for (String supportNum : supportNumbers) {
            contactNumberToContactName.put(supportNum, activity.getString(R.string.support));
        }
    }

    /**
     * Scopes the ViewModel and all three observers to the activity, so updates stop when its
     * lifecycle ends. Support contacts are loaded once, not observed.
     */
    public static void initialize(AppCompatActivity activity) {
        Timber.d("Initializing NameResolver");
        if (isInitialized())
            return;

        initialized = true;
        NameNumberViewModel viewModel = new ViewModelProvider(activity)
                    .get(NameNumberViewModel.class);

        viewModel.getNameNumberPair().observe(activity, nameNumberPair -> NameResolver.onNameNumberPairChanged(activity, (List) nameNumberPair));
        viewModel.getGroupNameNumberPair().observe(activity, groupNameNumberPair -> NameResolver.onGroupNameNumberPairChanged((List) groupNameNumberPair));
        viewModel.getEmergencyContact().observe(activity, emergencyContacts -> NameResolver.onEmergencyNumbersChanged((List) emergencyContacts));
        Executor.ex(() -> NameResolver.addSupportContacts(activity));
    }

    /**
     * Observes only the contact list and loads it through loadSavedContacts. Groups, emergency
     * numbers and support contacts are not loaded on this path.
     */
    public static void initialize(ViewModelStoreOwner storeOwner, LifecycleOwner lifecycleOwner) {
        Timber.d("Initializing NameResolver");
        if (isInitialized())
            return;

        initialized = true;
        new ViewModelProvider(storeOwner).get(NameNumberViewModel.class).getNameNumberPair()
                .observe(lifecycleOwner, savedContacts -> NameResolver.observeSavedContacts((List) savedContacts));
    }

    public static boolean isDataLoaded() {
        return dataLoaded;
    }

    public static boolean isInitialized() {
        return initialized;
    }
    /**
     * Translates the input first. It matches a stored translated phone number, or a processed
     * number that equals the translated input.
     */
    public static synchronized boolean isEmergencyNumber(String recipientNumber) {
        return emergencyNumberSet.contains(PhoneNumberUtil.translateNumber(recipientNumber));
    }
}
