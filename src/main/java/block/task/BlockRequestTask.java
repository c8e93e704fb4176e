/*
 * Runnable that, when run, gives the BlockListManager a new state object holding the contact,
 * which the manager's block or unblock handler reads later.
 */
package block.task;

import com.android.billingclient.api.a;

import timber.log.Timber;

public final class BlockRequestTask implements Runnable {

    public final String contact;
    public final int mode;
    public final BlockListManager manager;

    public BlockRequestTask(BlockListManager manager, String contact, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.contact = contact;
    }

    @Override
    public final void run() {
        // Mode 0 builds a(5) as blockState; any other mode builds a(6) as unblockState. Either way
        // the contact is stored on it, and any exception is logged before run returns.
        switch (mode) {
            case 0:
                try {
                    a blockState = new a(5);
                    manager.blockState = blockState;
                    blockState.c = contact;
                    Timber.v("block");
                    throw null;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
            default:
                try {
                    a unblockState = new a(6);
                    manager.unblockState = unblockState;
                    unblockState.c = contact;
                    Timber.v("unblock");
                    throw null;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
        }
    }
}
