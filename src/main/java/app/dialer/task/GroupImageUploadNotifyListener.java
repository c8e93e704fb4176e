/*
 * Handles the upload callbacks for a group image in the same way as GroupImageUploadListener, but
 * it announces the change with the end-to-end request type and also logs the location. On success
 * it broadcasts the location within this app, sends the change request through BurnNoticeSender on
 * the Executor, copies the image into the group image folder under the location name, and deletes
 * the original. Failure broadcasts "FAILED" under the same key, and progress is broadcast under a
 * separate action.
 */
package app.dialer.task;

import android.content.Intent;
import android.net.Uri;

import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2EGroupImageChangeRequest;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.utils.file.FileUtil;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileUploadListener;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.io.File;

import timber.log.Timber;
import util.StringUtil;

public final class GroupImageUploadNotifyListener implements E2EFileUploadListener {

    public final String      groupId;
    public final File        imageFile;

    public GroupImageUploadNotifyListener(String groupId, File imageFile) {
        this.groupId = groupId;
        this.imageFile = imageFile;
    }

    @Override
    public final void onUploadSuccessful(String location, String url) {
        // Receivers get the location under this key, or "FAILED" from onUploadFailed.
        Intent intent = StringUtil.createIntent("com.elvalio.itelmobiledialer.messageintent", "GROUP_CHAT_GROUP_IMAGE_PATH", location);
        // Only receivers in this app's package get the broadcast.
        intent.setPackage(AppContext.getAccess().getContext().getPackageName());
        AppContext.getAccess().getContext().sendBroadcast(intent);

        BurnNoticeSender burnNoticeSender = BurnNoticeSender.getInstance();
        // Runs off the callback thread; a non-numeric groupId throws from Long.parseLong inside
        // this task.
        Executor.ex(() -> {
            // The group's new picture goes to its members over the web socket.
            WSE2EGroupImageChangeRequest request = new WSE2EGroupImageChangeRequest();
            request.setGroupId(Long.parseLong(groupId));
            request.getBody().setGroupImage(location);
            burnNoticeSender.send(request);
        });

        Timber.d("GROUP_PROFILE_PIC %s", location);

        // Named after the uploaded location so that the folder holds the image under the name the
        // server returned.
        File myDirectory = new File(ProfilePicUploadDownloadHelper.getGroupImageFolderDirectory(), location);
        FileUtil.copyFile(AppContext.getAccess().getContext(), Uri.fromFile(imageFile), myDirectory);

        // Removed after the copy call returns, so the image then exists only in the group folder.
        FileUtil.deleteFile(imageFile.getAbsolutePath());
    }

    @Override
    public final void onUploadFailed(String url, String reason) {
        Intent intent = StringUtil.createIntent("com.elvalio.itelmobiledialer.messageintent", "GROUP_CHAT_GROUP_IMAGE_PATH", "FAILED");
        intent.setPackage(AppContext.getAccess().getContext().getPackageName());
        AppContext.getAccess().getContext().sendBroadcast(intent);
        Timber.e("GROUP_PROFILE_PIC %s", url);
    }

    @Override
    public final void onUploadProgress(String progress, String extra) {
        // A different action from the success and failure broadcasts, carrying the progress text.
        Intent intent = StringUtil.createIntent("com.elvalio.itelmobiledialer.progressintent", "PROGRESS", progress);
        intent.setPackage(AppContext.getAccess().getContext().getPackageName());
        AppContext.getAccess().getContext().sendBroadcast(intent);
        Timber.d("GROUP_PROFILE_PIC %s", progress);
    }
}
