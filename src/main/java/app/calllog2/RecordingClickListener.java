/*
 * A click handler for a call-log row's recording controls, created by
 * CallLogAdapter.onBindViewHolder with mode 0 for the thumbnail, 1 for the arrow and 2 for the
 * action icon. Mode 0 shares, 1 emails and any other mode plays. When the row's recordingPath
 * starts with /data, the listener calls startRecordingUpload instead, with code 3, 2 or 1, which
 * onBindViewHolder's pending-action switch later maps back to the same action.
 */
package app.calllog2;

import android.view.View;

public final class RecordingClickListener implements View.OnClickListener {
    /**
     * The holder is read at click time, so its current position, not the one at bind, picks the
     * item from snapshot().
     */
    public final int mode;
    public final CallLogAdapter adapter;
    public final CallLogViewHolder holder;

    public RecordingClickListener(CallLogAdapter callLogAdapter, CallLogViewHolder CallLogViewHolder, int i) {
        this.mode = i;
        this.adapter = callLogAdapter;
        this.holder = CallLogViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CallLogViewHolder CallLogViewHolder = holder;
        CallLogAdapter callLogAdapter = adapter;
        // recordings still under /data are copied out first, see startRecordingUpload
        switch (i) {
            case 0:
                if (callLogAdapter.snapshot().get(CallLogViewHolder.getAbsoluteAdapterPosition()).recordingPath.startsWith("/data")) {
                    CallLogViewHolder.getAbsoluteAdapterPosition();
                    callLogAdapter.startRecordingUpload(CallLogViewHolder, 3, false);
                } else {
                    callLogAdapter.shareCallRecording(CallLogViewHolder.getAbsoluteAdapterPosition());
                }
                break;
            case 1:
                if (callLogAdapter.snapshot().get(CallLogViewHolder.getAbsoluteAdapterPosition()).recordingPath.startsWith("/data")) {
                    CallLogViewHolder.getAbsoluteAdapterPosition();
                    callLogAdapter.startRecordingUpload(CallLogViewHolder, 2, false);
                } else {
                    callLogAdapter.emailCallRecording(CallLogViewHolder.getAbsoluteAdapterPosition());
                }
                break;
            default:
                // Only the play path passes isPlay true to startRecordingUpload.
                if (callLogAdapter.snapshot().get(CallLogViewHolder.getAbsoluteAdapterPosition()).recordingPath.startsWith("/data")) {
                    CallLogViewHolder.getAbsoluteAdapterPosition();
                    callLogAdapter.startRecordingUpload(CallLogViewHolder, 1, true);
                } else {
                    CallLogViewHolder.getAbsoluteAdapterPosition();
                    callLogAdapter.playAudio(CallLogViewHolder);
                }
                break;
        }
    }
}
