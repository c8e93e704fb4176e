package app.drivebackup;

/** Backup file information data transfer object. */
public final class BackupFileInfo {

    public final boolean found;

    /**
     * Filled in only for entries that were found; otherwise these stay null and zero.
     */
    public String fileId;
    public long modifiedTime;
    public long size;

    public BackupFileInfo(boolean found) {
        this.found = found;
    }
}
