/*
 * Overwrites the Drive file with the given id with the JSON text, then lists the app data folder
 * again to read the file's new modified time and size. Upload progress goes both to the callback
 * and out as a DriveBackupProgress event. The result is a BackupFileInfo with found true, or null
 * when no file with the backup name is listed or any step throws; BackupResultListener treats null
 * as failure.
 */
package app.drivebackup;

import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.DriveChatBackupProgressData;
import com.elvalio.itelmobiledialer.ui2.backup.DriveBackupCallback;

import java.util.Iterator;
import java.util.concurrent.Callable;

/** Uploads the backup content to the Drive file and returns the file's updated info. */
public final class UpdateBackupTask implements Callable<Object> {

    public final String json;
    public final String fileId;
    public final DriveBackupManager manager;
    public final DriveBackupCallback callback;

    /** Creates a new {@link UpdateBackupTask}. */
    public UpdateBackupTask(DriveBackupManager manager, String json, String fileId,
            DriveBackupCallback callback) {
        super();

        this.manager = manager;

        this.json = json;
        this.fileId = fileId;
        this.callback = callback;
    }

    @Override
    public Object call() {
        Drive drive = manager.drive;
        String fileName = DriveBackupManager.backupFileName;
        BackupFileInfo result = null;
        try {
            // The metadata sets only the name, so the file keeps the backup name while the JSON
            // replaces its content.
            File metadata = new File().setName(fileName);
            ByteArrayContent content = ByteArrayContent.fromString("application/json", json);
            AbstractGoogleClientRequest<File> request = drive.files().update(fileId, metadata, content);
            // Each step of the upload goes to the callback and to the listeners of backup
            // progress, as the share uploaded in percent.
            request.getMediaHttpUploader().setProgressListener(uploader -> {
                // getProgress gives a fraction from 0 to 1, so 0.425 becomes 42.5 and is truncated
                // to 42.
                int progress = (int) (uploader.getProgress() * 100);
                callback.notifyProgress(progress);
                DialerEventHook.getInstance().dispatchEvent(DialerEvent.DriveBackupProgress, new DriveChatBackupProgressData(false, false, progress));
            });
            // execute returns only after the upload finishes, so the listing below sees the
            // updated modified time and size.
            request.execute();
            Iterator<File> iterator = drive.files().list().setSpaces("appDataFolder").setFields("*").execute()
                    .getFiles().iterator();
            BackupFileInfo info = null;
            while (iterator.hasNext()) {
                File file = iterator.next();
                // There is no break here, so with several matching names the last one listed is
                // returned.
                if (file.getName().equals(fileName)) {
                    info = new BackupFileInfo(true);
                    info.fileId = file.getId();
                    info.modifiedTime = file.getModifiedTime().getValue();
                    info.size = file.getSize();
                }
            }
            result = info;
        } catch (Exception e) {
            // Any failure yields a null result.
        }
        return result;
    }
}
