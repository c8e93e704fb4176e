/*
 * Event data with block flags, a BackupFileInfo and a status code; builder() returns a
 * BlockStateBuilder preset to all flags false, no info and status -1.
 */
package group.event;

import app.drivebackup.BackupFileInfo;

import com.solnetro.base.apputil.dialer.EventData;

public final class BlockState extends EventData {
    public boolean isBlocked;
    public boolean isPending;
    public boolean isSynced;
    public BackupFileInfo blockInfo;
    public int status;

    /**
     * BlockState initializer
     *
     * @return pass builder object.
     */
    public static BlockStateBuilder builder() {
        final BlockStateBuilder builder = new BlockStateBuilder();

        builder.isBlocked = false;
        builder.isPending = false;
        builder.isSynced = false;
        builder.blockInfo = null;
        builder.status = -1;

        return builder;
    }
}
