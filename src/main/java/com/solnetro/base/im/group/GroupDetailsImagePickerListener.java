/*
 * Handles the group-image picker's results and drives the upload that follows a pick. A pick first
 * shows the upload indicators and previews the image locally. It then copies the picked file into
 * the group image folder and uploads it, with an end-to-end encrypted upload or a plain one
 * depending on the group. Progress text is reduced to digits and posted to the UI thread through
 * DispatchRunnable. On success the file is stored under the server path, the picked file is
 * deleted and a group-image-change request is queued on Executor.ex. Removing the image sends the
 * same request with an empty path, but only when a connection is available.
 */
package com.solnetro.base.im.group;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupImageChangeRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupImageChangeRequest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.utils.file.FileUtil;
import com.solnetro.base.apputil.utils.image.ImagePickerListener;
import app.filetransfer.FileTransferHelper;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileUploadListener;
import com.solnetro.base.im.databinding.GroupDetailsLayoutAlaapKtBinding;
import com.solnetro.base.util.I;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;


import timber.log.Timber;

public final class GroupDetailsImagePickerListener implements ImagePickerListener
{
    /**
     * The screen whose view model, binding and progress dialog all callbacks here update; the
     * anonymous upload listeners capture it too.
     */
    private final GroupDetailsActivity activity;

    public GroupDetailsImagePickerListener(GroupDetailsActivity activity)
    {
        this.activity = activity;
    }

    public static void showRemovedToast()
    {
        I.toast("Successfully removed group photo");
    }

    /**
     * Dismisses the progress dialog if there is one, then shows the detail inside the localized
     * "something went wrong" text as an alert.
     */
    static void showUploadFailure(GroupDetailsActivity activity, String detail)
    {
        if (activity.getProgressDialog() != null) {
            Dialog progressDialog = activity.getProgressDialog();
            progressDialog.dismiss();
        }
        String string = activity.getString(R.string.something_went_wrong_with_details);
        // Arrays.copyOf with length 1 just yields a one-element varargs array, so the resource
        // string is expected to hold exactly one placeholder for the detail.
        String message = String.format(string, Arrays.copyOf(new Object[]{detail}, 1));
        activity.alert(message);
    }

    /**
     * Does nothing when there is no progress dialog. Given 57, the dialog shows 57. Given 100, it
     * also switches the dialog message to the upload-finished-and-verifying text, because the
     * upload can be complete before the success callback arrives.
     */
    static void updateUploadProgress(GroupDetailsActivity activity, int progress)
    {
        if (activity.getProgressDialog() != null) {
            Timber.Forest.d("progressInt checjing: " + progress);
            ProgressDialog progressDialog = activity.getProgressDialog();
            progressDialog.setProgress(progress);
            if (progress == 100) {
                ProgressDialog progressDialog1 = activity.getProgressDialog();
                progressDialog1.setMessage(activity.getString(R.string.uploadFinishAndVerify));
            }
        }
    }

    /**
     * Closes the progress dialog if one exists and toasts the localized success text.
     */
    static void finishUploadSuccess(GroupDetailsActivity activity)
    {
        if (activity.getProgressDialog() != null) {
            Dialog progressDialog = activity.getProgressDialog();
            progressDialog.dismiss();
        }
        I.toast(activity.getString(R.string.uploaded_successfully));
    }

    @Override
    public void onImagePicked(Uri uri, int pickerId)
    {
        GroupDetailsActivity activity = this.activity;
        // Picks from other pickers and null URIs are ignored, so this listener only reacts to the
        // group image picker.
        if (pickerId == activity.getGroupImageChangePicker() && uri != null) {
            String path = uri.getPath();
            // A URI without a path leaves the screen untouched: no indicators are shown and no
            // upload starts.
            if (path != null) {
                String absolutePath = new File(path).getAbsolutePath();
                String message = "Group image changed  image picked : ".concat(absolutePath);
                PrintStream out = System.out;
                out.println((Object) message);
                // postValue lets these LiveData flags be set from any thread; the changes are
                // delivered on the main thread later.
                MutableLiveData tvGroupImageUploadingStatusVisibility = activity.getViewModel().getTvGroupImageUploadingStatusVisibility();
                Boolean visible = Boolean.TRUE;
                tvGroupImageUploadingStatusVisibility.postValue(visible);
                activity.getViewModel().getGroupImageUploadingProgressVisibility().postValue(visible);
                GroupDetailsLayoutAlaapKtBinding binding = activity.getBinding();
                binding.tvGroupImageUploadingStatus.setText(activity.getString(R.string.uploading));
                ProgressBar groupImageUploadingProgress = binding.groupImageUploadingProgress;
                // Resets the bar to a determinate 0..100 range so the digit values from the upload
                // callbacks can be applied directly as percentages.
                groupImageUploadingProgress.setProgress(0);
                groupImageUploadingProgress.setIndeterminate(false);
                groupImageUploadingProgress.setMax(100);
                activity.showUploadProgressDialog();
                activity.setLastUploadingImagePath(absolutePath);
                ImageUtil.setImageButTextImageOnException(activity, absolutePath, activity.getBinding().ivGroupImage, activity.getGroupDisplayName());
                // Takes the text after the last slash, e.g. "/a/b/pic.jpg" gives "pic.jpg". With
                // no slash, lastIndexOf returns -1, so the whole path is kept.
                String fileName = absolutePath.substring(absolutePath.lastIndexOf("/") + 1);
                File file = new File(ProfilePicUploadDownloadHelper.getGroupImageFolderDirectory(), File.separator + fileName);
                out.println((Object) ("Group image changed  mediaFile : " + file.getAbsolutePath()));
                // The picked content is copied into the group image folder before uploading, while
                // the upload itself is given the picked file's own absolute path.
                FileUtil.copyFile(activity, uri, file);
                if (activity.isEncryptedGroup()) {
                    // Encrypted groups use the end-to-end upload; its listener posts dialog
                    // progress with code 2.
                    FileTransferHelper.e2eFileUploadApi("", activity.getGroupId(), "", absolutePath, false, null, new E2EFileUploadListener() {
                        @Override
                        public void onUploadFailed(String detail, String messageId) {
                            // On failure the error is shown on the UI thread, the previous group
                            // image is restored and both upload indicators are hidden again.
                            activity.runOnUiThread(new GroupDetailsStringRunnable(activity, detail, 0));
                            activity.setGroupImage();
                            MutableLiveData statusVisibility = activity.getViewModel().getTvGroupImageUploadingStatusVisibility();
                            Boolean hidden = Boolean.FALSE;
                            statusVisibility.postValue(hidden);
                            activity.getViewModel().getGroupImageUploadingProgressVisibility().postValue(hidden);
                        }

                        @Override
                        public void onUploadProgress(String progress, String messageId) {
                            // keep only the digits of the progress text
                            StringBuilder builder = new StringBuilder();
                            int length = progress.length();
                            for (int i = 0; i < length; i++) {
                                char charAt = progress.charAt(i);
                                if (Character.isDigit(charAt)) {
                                    builder.append(charAt);
                                }
                            }
                            // For example, "45%" yields "45" and then 45. Text with no digits
                            // yields an empty string, which makes parseInt throw, so that update
                            // is skipped without any UI change.
                            String digits = builder.toString();
                            int parseInt;
                            try {
                                parseInt = Integer.parseInt(digits);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // Posts the value to the UI thread, where DispatchRunnable code 2
                            // updates the progress dialog.
                            activity.runOnUiThread(new DispatchRunnable(activity, parseInt, 2));
                        }

                        @Override
                        public void onUploadSuccessful(String serverFilePath, String messageId) {
                            // The local copy is named after the path the server returned, so the
                            // cached image matches what the change request announces.
                            File serverFile = new File(ProfilePicUploadDownloadHelper.getGroupImageFolderDirectory(), serverFilePath);
                            FileUtil.copyFile(GroupDetailsImagePickerListener.this.getActivity(), uri, serverFile);
                            // The picked file is deleted only after it has been copied under the
                            // server name.
                            FileUtil.deleteFile(uri.getPath());
                            activity.runOnUiThread(new GroupDetailsRunnable(activity, 2));
                            Timber.Forest.tag("FileSend Stat : Success ".concat(serverFilePath));
                            // The sender and group fields are read here, on the callback thread,
                            // and captured by the lambda handed to Executor.ex, which builds and
                            // sends the request.
                            BurnNoticeSender burnNoticeSender = BurnNoticeSender.getInstance();
                            String groupId = activity.getGroupId();
                            boolean encryptedGroup = activity.isEncryptedGroup();
                            Executor.ex(() -> sendGroupImageChange(burnNoticeSender, encryptedGroup, groupId, serverFilePath));
                        }
                    });
                }
                else {
                    // Plain groups use the web socket upload, which takes no extra null argument;
                    // its listener posts dialog progress with code 3.
                    FileTransferHelper.wsFileUploadApi("", activity.getGroupId(), "", absolutePath, false, new E2EFileUploadListener() {
                        @Override
                        public void onUploadFailed(String detail, String messageId) {
                            activity.runOnUiThread(new GroupDetailsStringRunnable(activity, detail, 1));
                            activity.setGroupImage();
                            MutableLiveData statusVisibility = activity.getViewModel().getTvGroupImageUploadingStatusVisibility();
                            Boolean hidden = Boolean.FALSE;
                            statusVisibility.postValue(hidden);
                            activity.getViewModel().getGroupImageUploadingProgressVisibility().postValue(hidden);
                        }

                        @Override
                        public void onUploadProgress(String progress, String messageId) {
                            // The whole parse-and-apply step sits in a catch-all, so a progress
                            // text without digits, or any error while setting the bar, is dropped
                            // silently.
                            try {
                                // keep only the digits of the progress text
                                StringBuilder builder = new StringBuilder();
                                int length = progress.length();
                                for (int i = 0; i < length; i++) {
                                    char charAt = progress.charAt(i);
                                    if (Character.isDigit(charAt)) {
                                        builder.append(charAt);
                                    }
                                }
                                String digits = builder.toString();
                                int parseInt = Integer.parseInt(digits);
                                // The layout's bar is set directly from the callback's thread, and
                                // the dialog is updated separately through the posted
                                // DispatchRunnable.
                                activity.getBinding().groupImageUploadingProgress.setProgress(parseInt);
                                activity.runOnUiThread(new DispatchRunnable(activity, parseInt, 3));
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onUploadSuccessful(String serverFilePath, String messageId) {
                            File serverFile = new File(ProfilePicUploadDownloadHelper.getGroupImageFolderDirectory(), serverFilePath);
                            FileUtil.copyFile(GroupDetailsImagePickerListener.this.getActivity(), uri, serverFile);
                            FileUtil.deleteFile(uri.getPath());
                            activity.runOnUiThread(new GroupDetailsRunnable(activity, 3));
                            BurnNoticeSender burnNoticeSender = BurnNoticeSender.getInstance();
                            String groupId = activity.getGroupId();
                            boolean encryptedGroup = activity.isEncryptedGroup();
                            Executor.ex(() -> sendGroupImageChange(burnNoticeSender, encryptedGroup, groupId, serverFilePath));
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onImageRemoved(Uri uri) {
        GroupDetailsActivity activity = this.activity;
        // Connectivity is checked against the application context, not the activity.
        if (Util.hasConnection(AppContext.getAccess().getContext())) {
            BurnNoticeSender burnNoticeSender = BurnNoticeSender.getInstance();
            String groupId = activity.getGroupId();
            boolean encryptedGroup = activity.isEncryptedGroup();
            // An empty image path in the request means the group photo is removed.
            Executor.ex(() -> sendGroupImageChange(burnNoticeSender, encryptedGroup, groupId, ""));
            // The toast is posted right away and does not wait for the queued send to finish.
            activity.runOnUiThread(GroupDetailsImagePickerListener::showRemovedToast);
        } else {
            String string = activity.getString(R.string.alert_check_internet_connection);
            // With no connection, nothing is sent and the user is asked to check the internet
            // connection.
            activity.alert(string);
        }
    }

    @Override
    public void pickCancelled(int reason)
    {
        // A cancelled pick only logs the reason and leaves the screen unchanged.
        Timber.Forest.d("pickCancelled: " + reason);
    }

    /**
     * Used by the upload success callbacks as the context for copying the file.
     */
    public final GroupDetailsActivity getActivity()
    {
        return activity;
    }

    /** The group's new picture (empty: none) goes to its members over the web socket. */
    private static void sendGroupImageChange(BurnNoticeSender burnNoticeSender, boolean encryptedGroup, String groupId, String serverFilePath) {
        if (encryptedGroup) {
            WSE2EGroupImageChangeRequest request = new WSE2EGroupImageChangeRequest();
            // groupId must parse as a decimal long; otherwise parseLong throws before anything is
            // sent. Both request types are filled the same way and differ only in the class.
            request.setGroupId(Long.parseLong(groupId));
            request.getBody().setGroupImage(serverFilePath);
            burnNoticeSender.send(request);
        } else {
            WSGroupImageChangeRequest request = new WSGroupImageChangeRequest();
            request.setGroupId(Long.parseLong(groupId));
            request.getBody().setGroupImage(serverFilePath);
            burnNoticeSender.send(request);
        }
    }
}
