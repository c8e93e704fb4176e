/*
 * Starts a group image download only when no usable local copy exists. Both entry points follow
 * the same steps: load the group by id, skip if no image name is stored, build the target file in
 * the group image folder, check it, then start a transfer. The E2E path uses the e2e transfer with
 * a GroupImageE2EDownloadListener. The other path uses the web socket transfer with a
 * GroupImageDownloadListener. Any exception is caught and logged, so callers never see a failure.
 */
package app.chat.ui;

import app.filetransfer.FileTransferHelper;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;

import app.debug.StackTraceLogger;

import java.io.File;

import timber.log.Timber;

public abstract class GroupImageDownloader {
    public static void downloadE2EGroupImage(String groupId) {
        try {
            // Only the E2E entry point logs the current stack trace before doing any work.
            StackTraceLogger.logCurrentStackTrace();
            Group group;
            group = GroupRepo.get().getGroupById(groupId);
            // If the lookup returns null, this field access throws, and the catch at the end logs
            // it.
            Timber.i(group.groupName+" "+group.groupImage);
            // The literal text "null" counts as a missing image, the same as a real null.
            if (group.groupImage == null || "null".equals(group.groupImage)) {
                Timber.i("image path not found");
            } else {
                Timber.i("image path found %s", group.groupImage);
                // The file name is the stored image name, so groupImage "g1.png" resolves to
                // g1.png inside the group image folder.
                File imageFile =
                        new File(ProfilePicUploadDownloadHelper.getGroupImageFolderDirectory(), group.groupImage);

                boolean imageAvailable = ProfilePicUploadDownloadHelper.checkIfImageAvailable(imageFile);

                if (!imageAvailable) {
                    Timber.i("image path found %s", group.groupImage);
                    // The listener gets both the target file and the argument groupId, because the
                    // E2E success callback uses its own stored id instead of a value from the
                    // transfer.
                    FileTransferHelper.e2eFileDownloadListener("", groupId, group.groupImage, null, new GroupImageE2EDownloadListener(imageFile,groupId));
                }
            }
        }catch (Exception e)
        {
            Timber.e("downloadE2EGroupImage error: %s",e.getMessage());
        }


    }
    public static void downloadGroupImage(String groupId) {
        try {
            Group group;
            group = GroupRepo.get().getGroupById(groupId);
            Timber.i(group.groupName+" "+group.groupImage);
            if (group.groupImage == null || "null".equals(group.groupImage)) {
                Timber.i("image path not found");
            } else {
                Timber.i("image path found %s", group.groupImage);
                File imageFile =
                        new File(ProfilePicUploadDownloadHelper.getGroupImageFolderDirectory(), group.groupImage);

                boolean imageAvailable = ProfilePicUploadDownloadHelper.checkIfImageAvailable(imageFile);

                if (!imageAvailable) {
                    Timber.i("image path found %s", group.groupImage);
                    // This path passes group.groupId from the loaded record, not the argument, and
                    // tags the transfer as DownloadType.GroupImage.
                    FileTransferHelper.wsFileDownloadListener("", group.groupId, group.groupImage, FileTransferHelper.DownloadType.GroupImage, new GroupImageDownloadListener(imageFile));
                }
            }
        }catch (Exception e)
        {
            Timber.e("downloadGroupImage error: %s",e.getMessage());
        }


    }
}
