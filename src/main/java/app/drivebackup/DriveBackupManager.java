package app.drivebackup;

import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.Drive;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.helper.AppUtils;
import timber.log.Timber;

/** Manages all tasks required for working with Google Drive backup. */
public final class DriveBackupManager {

    /** Name of the application specific backup file. */
    public static final String backupFileName = AppUtils.getChatBackupFileName();

    /** Executor for performing tasks asynchronously. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Drive service object which handles the actual backup operations. */
    public final Drive drive;

    /** Creates a new {@link DriveBackupManager} instance. */
    public DriveBackupManager(Drive driveService) {
        super();
        this.drive = driveService;
        Timber.d("backupFileName: %s", backupFileName);
    }

    /** Checks the backup status asynchronously. */
    public void startBackup() {
        // Mode 0 looks up the backup file and sends its status as an event. The TRUE or FALSE it
        // returns is not read here.
        BackupTask callback = new BackupTask(this, 0);
        // Work runs on the single-thread executor, so it happens in order with every other task
        // submitted to it.
        Tasks.call(executor, callback);
    }
}
