package drivetask;

import androidx.core.util.Pair;

import com.google.api.services.drive.model.File;

import app.drivebackup.DriveBackupManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Reads one file of the Drive backup space by its id (mode 3, the only one asked for): gives the
 * file's name and its content as text, which the restore and the sign-in check read as the pair's
 * second value.
 */
public final class DriveFileTask implements Callable<Object> {

    public final int mode;
    public final DriveBackupManager manager;
    public final String fileId;

    public DriveFileTask(int mode, DriveBackupManager manager, String fileId) {
        this.mode = mode;
        this.manager = manager;
        this.fileId = fileId;
    }

    @Override
    public Object call() throws Exception {
        File metadata = manager.drive.files().get(fileId).execute();
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try (InputStream in = manager.drive.files().get(fileId).executeMediaAsInputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                content.write(buffer, 0, read);
            }
        }
        return Pair.create(metadata.getName(), new String(content.toByteArray(), StandardCharsets.UTF_8));
    }
}
