/*
 * Runs one of three Drive operations on the app data folder, chosen by mode;
 * DriveBackupManager.startBackup submits mode 0. Mode 0 finds the backup file by name and
 * dispatches a status event, returning FALSE on success and TRUE on error. Mode 1 returns the
 * file's id, creating an empty file if none exists, or null on any exception. Any other mode
 * returns the file's BackupFileInfo, with found false when it is missing or Drive fails. Auth and
 * network errors both dispatch a status event and record an error key in preferences.
 */
package app.drivebackup;

import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.data.preference.PreferenceDataManager;

import group.event.BlockState;
import group.event.BlockStateBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Callable;

import timber.log.Timber;

/** Callback for performing asynchronous backup tasks. */
public final class BackupTask implements Callable<Object> {

    public final DriveBackupManager manager;
    /**
     * Selects the operation in call: 0, 1, or any other value for the lookup that returns a
     * BackupFileInfo.
     */
    public final int mode;

    /** Creates a new {@link BackupTask}. */
    public BackupTask(DriveBackupManager manager, int mode) {
        super();
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public Object call() {
        switch (mode) {
            case 0:
                {
                    // Looks up the backup file and reports the backup status; returns TRUE on error.
                    BackupFileInfo info = null;
                    Boolean failed;
                    try {
                        // setFields("*") asks Drive for every file field, so modified time and
                        // size come with the listing. The loop does not stop at a match, so if
                        // several files share the name, the last one listed wins.
                        for (File file : manager.drive.files().list().setSpaces("appDataFolder").setFields("*")
                                .execute().getFiles()) {
                            if (file.getName().equals(DriveBackupManager.backupFileName)) {
                                info = new BackupFileInfo(true);
                                info.fileId = file.getId();
                                info.modifiedTime = file.getModifiedTime().getValue();
                                info.size = file.getSize();
                            }
                        }
                        DialerEventHook instance = DialerEventHook.getInstance();
                        DialerEvent event = DialerEvent.BackUpOperationStatus;
                        BlockStateBuilder builder = BlockState.builder();
                        // info stays null when no name matches, so the event then carries no file
                        // info while still setting isBlocked and isPending.
                        builder.blockInfo = info;
                        builder.isBlocked = true;
                        builder.isPending = true;
                        instance.dispatchEvent(event, builder.build());
                        failed = Boolean.FALSE;
                    } catch (UserRecoverableAuthIOException e) {
                        DialerEventHook instance = DialerEventHook.getInstance();
                        DialerEvent event = DialerEvent.BackUpOperationStatus;
                        BlockStateBuilder builder = BlockState.builder();
                        builder.isPending = true;
                        builder.isBlocked = false;
                        builder.status = 0;
                        instance.dispatchEvent(event, builder.build());
                        // The auth case leaves isPending true, while the network case below sets
                        // it false; both set status 0.
                        PreferenceDataManager.setChatBackupLastError("auth_error");
                        failed = Boolean.TRUE;
                    } catch (IOException e) {
                        DialerEventHook instance = DialerEventHook.getInstance();
                        DialerEvent event = DialerEvent.BackUpOperationStatus;
                        BlockStateBuilder builder = BlockState.builder();
                        builder.status = 0;
                        builder.isPending = false;
                        instance.dispatchEvent(event, builder.build());
                        PreferenceDataManager.setChatBackupLastError("newtork_error");
                        failed = Boolean.TRUE;
                    }
                    return failed;
                }
            case 1:
                {
                    // Returns the id of the backup file, creating the file if it does not exist.
                    Drive drive = manager.drive;
                    String fileName = DriveBackupManager.backupFileName;
                    try {
                        // This listing sets no field mask, and only name and id are read. Unlike
                        // mode 0, the first match returns at once.
                        Iterator<File> iterator = drive.files().list().setSpaces("appDataFolder").execute()
                                .getFiles().iterator();
                        while (iterator.hasNext()) {
                            File file = iterator.next();
                            if (file.getName().equals(fileName)) {
                                return file.getId();
                            }
                        }
                        // The new file gets only a name and the appDataFolder parent, so it is
                        // created without content.
                        File metadata = new File().setParents(Collections.singletonList("appDataFolder"))
                                .setName(fileName);
                        File created = drive.files().create(metadata).execute();
                        if (created == null) {
                            // This IOException is caught below, so a null creation result, like
                            // any listing error, makes this mode return null.
                            throw new IOException("Null result when requesting file creation.");
                        }
                        return created.getId();
                    } catch (Exception e) {
                        return null;
                    }
                }
            default:
                {
                    // Finds the backup file and returns its info.
                    try {
                        Iterator<File> iterator = manager.drive.files().list().setSpaces("appDataFolder")
                                .setFields("*").execute().getFiles().iterator();
                        while (iterator.hasNext()) {
                            File file = iterator.next();
                            // Each listed name is logged before the comparison, and the first
                            // match is returned.
                            Timber.d("file.getName(): %s", file.getName());
                            if (file.getName().equals(DriveBackupManager.backupFileName)) {
                                BackupFileInfo info = new BackupFileInfo(true);
                                info.fileId = file.getId();
                                info.modifiedTime = file.getModifiedTime().getValue();
                                info.size = file.getSize();
                                return info;
                            }
                        }
                    } catch (UserRecoverableAuthIOException e) {
                        DialerEventHook instance = DialerEventHook.getInstance();
                        DialerEvent event = DialerEvent.BackUpOperationStatus;
                        BlockStateBuilder builder = BlockState.builder();
                        builder.isPending = true;
                        builder.isBlocked = false;
                        builder.status = 0;
                        instance.dispatchEvent(event, builder.build());
                        PreferenceDataManager.setChatBackupLastError("auth_error");
                        // Errors, like a missing file, give an info with found false rather than
                        // null. The already dispatched status event is what tells them apart.
                        return new BackupFileInfo(false);
                    } catch (IOException e) {
                        DialerEventHook instance = DialerEventHook.getInstance();
                        DialerEvent event = DialerEvent.BackUpOperationStatus;
                        BlockStateBuilder builder = BlockState.builder();
                        builder.status = 0;
                        builder.isPending = false;
                        instance.dispatchEvent(event, builder.build());
                        PreferenceDataManager.setChatBackupLastError("newtork_error");
                        return new BackupFileInfo(false);
                    }
                    // This return is reached when the listing succeeds but no name matches.
                    return new BackupFileInfo(false);
                }
        }
    }
}
