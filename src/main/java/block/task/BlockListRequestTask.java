/*
 * Runnable that, when run, replaces the manager's pageState with a new c0_2(1), discarding any
 * earlier page state; exceptions are logged.
 */
package block.task;

import androidx.paging.c0_2;

import timber.log.Timber;

public final class BlockListRequestTask implements Runnable {
    public final BlockListManager manager;

    // the int argument is not used by this task
    public BlockListRequestTask(BlockListManager manager, int type) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        try {
            Timber.v("sendBlockListRequest");
            c0_2 pageState = new c0_2(1);
            manager.pageState = pageState;
            throw null;
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
