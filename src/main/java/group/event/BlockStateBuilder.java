/*
 * Mutable builder whose public fields build() copies into a new BlockState on each call; one made
 * with new rather than BlockState.builder() starts with status 0, not -1.
 */
package group.event;

import app.drivebackup.BackupFileInfo;

public final class BlockStateBuilder {
    public boolean isBlocked;
    public boolean isPending;
    public boolean isSynced;
    public BackupFileInfo blockInfo;
    public int status;

    /**
     * build block state
     *
     * @return return blockState object.
     */
    public final BlockState build() {
        BlockState blockState = new BlockState();
        blockState.isBlocked = isBlocked;
        blockState.isPending = isPending;
        blockState.isSynced = isSynced;
        blockState.blockInfo = blockInfo;
        blockState.status = status;

        return blockState;
    }
}
