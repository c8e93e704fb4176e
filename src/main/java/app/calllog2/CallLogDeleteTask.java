/*
 * A Runnable that deletes call-log data through CallLogRepo: mode 0 removes the entry by logId,
 * and any other mode deletes its recording by passing recordingPath to deleteRecordingByCallLogId.
 */
package app.calllog2;

import com.solnetro.base.data.db.repo.CallLogRepo;

public final class CallLogDeleteTask implements Runnable {
    public final int mode;
    public final CallLogItem callLog;

    public CallLogDeleteTask(CallLogItem callLog, int mode) {
        this.mode = mode;
        this.callLog = callLog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CallLogRepo.get().deleteById(callLog.logId);
                break;
            default:
                CallLogRepo.get().deleteRecordingByCallLogId(callLog.recordingPath);
                break;
        }
    }
}
