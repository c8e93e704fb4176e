/*
 * Stores one part of a multipart message in the manager's multiPartMessages, then updates the
 * shared MessageState for it. The call ID comes from a local lookup by timestamp when one exists,
 * and otherwise from whatever the caller left in callIdHolder.
 */
package com.elvalio.itelmobiledialer.signalling.newMessaging;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import app.util.MultipartMessageHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public final class StoreMessageTask implements Runnable {
    /**
     * A one-element array shared with the caller, so the call ID chosen in run is visible to the
     * caller afterwards.
     */
    public final String[] callIdHolder;
    public final int editCount;
    public final MessageState state;
    public final int sequence;
    public final MessagingManager manager;
    public final long timestamp;
    public final ByteArray payload;
    public final AtomicBoolean successFlag;

    public StoreMessageTask(
            MessagingManager manager,
            long timestamp,
            String[] callIdHolder,
            int sequence,
            ByteArray payload,
            int editCount,
            MessageState state,
            AtomicBoolean success
    ) {
        this.manager = manager;
        this.timestamp = timestamp;
        this.callIdHolder = callIdHolder;
        this.sequence = sequence;
        this.payload = payload;
        this.editCount = editCount;
        this.state = state;
        this.successFlag = success;
    }

    @Override
    public final void run() {
        int sequence = this.sequence;
        ByteArray payload = this.payload;
        int editCount = this.editCount;
        MessagingManager manager = this.manager;

        long timestamp = this.timestamp;
        String id = MultipartMessageHelper.getCallerIdLocalByDate(timestamp);
        String[] callIdHolder = this.callIdHolder;
        // A non-null lookup overrides the caller's ID; a null result keeps callIdHolder[0] as it
        // was, which may itself be null.
        if (id != null) callIdHolder[0] = MultipartMessageHelper.getCallerIdLocalByDate(timestamp);

        // The part is stored under the resolved call ID, but multiPartMessages keeps only the
        // first call ID recorded for each timestamp.
        manager.multiPartMessages.put(timestamp, sequence, payload, callIdHolder[0], editCount);
        Timber.i("ts: " + timestamp + " " + payload + " " + editCount);

        state.setCallId(callIdHolder[0]);
        // The retry count goes back to 0. The sent flag becomes 1 or 0 from successFlag as read at
        // this moment, not when the task was created.
        state.resetRetryCount();
        state.setSentFlag(successFlag.get() ? 1 : 0);
    }
}
