package com.solnetro.base.data.db;

/**
 * Task that runs a database migration step.
 */
public final class MigrationTask implements Runnable {

    /**
     * Holds no state of its own and simply delegates to Migration17To18.convertOldGroupNames.
     */
    @Override
    public final void run() {
        Migration17To18.convertOldGroupNames();
    }
}
