package com.solnetro.base.data.api.profile;

import android.content.Context;
import android.text.TextUtils;

import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.api.fileApi.FileApiRegistry;
import com.elvalio.api.fileApi.UploadManager;
import com.solnetro.base.apputil.values.Constants;
import com.solnetro.base.apputil.values.ProfileValues;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.preference.PreferenceDataManager;

import callback.ResultCallback;
import download.DownloadCallback;

import java.io.File;
import java.util.HashMap;

/**
 * The user's profile on the server's profile picture handler: the profile info, the profile
 * picture and the NID and selfie pictures. Replies reach the listeners on the main thread
 * (ProfileApi$1, ProfileApi$5).
 */
public abstract class ProfileApi {
    // request types not in the tree; named after the handler's "getProfileInfo" and "uploadImage"
    private static final String REQUEST_TYPE_DOWNLOAD = "downloadImage";
    private static final String REQUEST_TYPE_UPDATE = "updateProfileInfo";
    // image type of the selfie: not in the tree, named like the NID image keys
    private static final String SELFIE_IMAGE = "selfieimage";

    public static ProfileApiUpdateBuilder getBuilder() {
        return new ProfileApiUpdateBuilder();
    }

    /** Fetches the profile info and keeps it in the preferences; the listener hears how it ended. */
    public static void syncUserProfileInfo(ProfileInfoSyncListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("requestType", "getProfileInfo");
        ApiClient.getInstance().postInBackground(ProfileValues.profilePictureServerRoute, params, null, new ProfileApi$1(listener));
    }

    /** Sends the builder's fields; those never set ("BRAND_NULL", a date of birth of 0) are left out. */
    public static void updateWithBuilder(ProfileApiUpdateBuilder builder, ResultCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("requestType", REQUEST_TYPE_UPDATE);
        putIfSet(params, Constants.MY_PROFILE_FULL_NAME, builder.fullName);
        putIfSet(params, Constants.MY_PROFILE_EMAIL, builder.emailAddress);
        putIfSet(params, Constants.MY_PROFILE_CONTACT_NUMBER, builder.primaryNumber);
        putIfSet(params, Constants.MY_PROFILE_NATIONALITY, builder.nationality);
        putIfSet(params, Constants.MY_PROFILE_STATE, builder.state);
        putIfSet(params, Constants.MY_PROFILE_GENDER, builder.gender);
        putIfSet(params, Constants.MY_PROFILE_ADDRESS, builder.address);
        putIfSet(params, Constants.MY_PROFILE_NATIONALITY_ID, builder.nationalOrPassportID);
        if (builder.dateOfBirth != 0) {
            params.put(Constants.MY_PROFILE_DOB, String.valueOf(builder.dateOfBirth));
        }
        ApiClient.getInstance().postInBackground(ProfileValues.profilePictureServerRoute, params, null, callback);
    }

    private static void putIfSet(HashMap<String, String> params, String key, String value) {
        if (!"BRAND_NULL".equals(value)) {
            params.put(key, value);
        }
    }

    public static void uploadProfilePicture(String path, ProfilePictureUploadListener listener) {
        upload(path, "profile", listener, 0);
    }

    public static void uploadNidPicture(String path, ProfilePictureUploadListener listener) {
        upload(path, Constants.MY_PROFILE_NATIONALITY_ID_IMAGE, listener, 1);
    }

    public static void uploadNidBackPicture(String path, ProfilePictureUploadListener listener) {
        upload(path, Constants.MY_PROFILE_NATIONALITY_ID_BACK_IMAGE, listener, 2);
    }

    public static void uploadSelfiePicture(String path, ProfilePictureUploadListener listener) {
        upload(path, SELFIE_IMAGE, listener, 2);
    }

    private static void upload(String path, String imageType, ProfilePictureUploadListener listener, int branch) {
        File file = new File(path);
        HashMap params = new HashMap();
        params.put("requestType", "uploadImage");
        params.put("imageType", imageType);
        params.put("filename", file.getName());
        HashMap files = new HashMap();
        files.put("file", file);
        ProfileApi$5 callback = branch == 0 ? new ProfileApi$5(listener, 0)
                : branch == 1 ? new ProfileApi$6(listener) : new ProfileApi$8(listener);
        UploadManager.postUploadSimple(ProfileValues.profilePictureServerRoute, params, files, callback);
    }

    /** The dialer service's form; where the picture goes needs no context. */
    public static void downloadProfilePicture(Context context, String number, DownloadCallback callback) {
        downloadProfilePicture(number, callback);
    }

    /** A null number stands for the user's own picture, as for the NID pictures. */
    public static void downloadProfilePicture(String number, DownloadCallback callback) {
        String owner = owner(number);
        download(owner, "profile", ProfilePicUploadDownloadHelper.getProfilePictureFile(owner), callback);
    }

    public static void downloadNidPicture(String number, DownloadCallback callback) {
        String owner = owner(number);
        download(owner, Constants.MY_PROFILE_NATIONALITY_ID_IMAGE, ProfilePicUploadDownloadHelper.getNIDFrontPictureFile(owner), callback);
    }

    public static void downloadNidBackPicture(String number, DownloadCallback callback) {
        String owner = owner(number);
        download(owner, Constants.MY_PROFILE_NATIONALITY_ID_BACK_IMAGE, ProfilePicUploadDownloadHelper.getNIDBackPictureFile(owner), callback);
    }

    private static String owner(String number) {
        return TextUtils.isEmpty(number) ? PreferenceDataManager.getUserName() : number;
    }

    private static void download(String number, String imageType, File file, DownloadCallback callback) {
        HashMap params = new HashMap();
        params.put("requestType", REQUEST_TYPE_DOWNLOAD);
        params.put("imageType", imageType);
        params.put(Constants.MY_PROFILE_CONTACT_NUMBER, number);
        FileApiRegistry.download(ProfileValues.profilePictureServerRoute, file, params, null, callback);
    }
}
