package app.drivebackup;

import androidx.camera.camera2.internal.m0_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.koushikdutta.async.v_2;
import com.elvalio.itelmobiledialer.ui2.backup.GoogleSignInListener;

import drivetask.DriveFileTask;

/** Listens for the backup lookup and, if a backup file exists, starts a Drive task for it. */
public final class FindBackupCompleteListener implements OnCompleteListener {

    public final v_2 owner;
    public final String fileId;
    public final GoogleSignInListener callback;

    /** Creates a new {@link FindBackupCompleteListener}. */
    public FindBackupCompleteListener(v_2 owner,
            GoogleSignInListener callback, String fileId) {
        super();
        this.owner = owner;
        this.fileId = fileId;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        // getResult throws RuntimeExecutionException if the task failed, because no success check
        // comes first.
        BackupFileInfo backupFileInfo = (BackupFileInfo) task.getResult();
        // The Drive task starts only for an existing file that has an id. Otherwise the callback
        // hears nothing.
        if (backupFileInfo != null && backupFileInfo.found && backupFileInfo.fileId != null) {
            // The cast requires owner.b to hold the DriveBackupManager.
            DriveBackupManager manager = (DriveBackupManager) owner.b;
            // Uses the fileId given to this listener. The id that was looked up only decides
            // whether the task runs.
            DriveFileTask fileTask = new DriveFileTask(3, manager, fileId);
            // Runs on the manager's executor. A failure is reported as a failed sign-in.
            Tasks.call(manager.executor, fileTask).addOnSuccessListener(new m0_2(25, owner, callback)).addOnFailureListener(new FailureCallbackListener(callback, 2));
        }
    }
}
