/*
 * Runnable that lets IMHistoryFetchManager queue its static steps on Executor or Gui. It stores a
 * manager and an action code and, when run, calls the matching static method with that manager.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch;

public final class IMHistoryFetchManagerTask implements Runnable {

    // 0 stops swipe-up fetching after an empty response; any other value fetches for the current target.
    public final int action;
    /**
     * The manager's target and isGroup are read when the task runs, not when it is built.
     */
    public final IMHistoryFetchManager manager;

    public IMHistoryFetchManagerTask(IMHistoryFetchManager iMHistoryFetchManager, int i) {
        this.action = i;
        this.manager = iMHistoryFetchManager;
    }

    @Override
    public final void run() {
        int i = this.action;
        IMHistoryFetchManager iMHistoryFetchManager = this.manager;
        switch (i) {
            case 0:
                IMHistoryFetchManager.runStopSwipeUpOnEmpty(iMHistoryFetchManager);
                return;
            default:
                IMHistoryFetchManager.runFetchForUser(iMHistoryFetchManager);
                return;
        }
    }
}
