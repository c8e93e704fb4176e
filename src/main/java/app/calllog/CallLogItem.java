/*
 * Mutable row model for one call-log entry. Its public fields are read by CallLogTask,
 * CallLogDialogClickListener and CallLogOpener to build the options dialog and route taps, and no
 * field is checked, so any of them may be null or zero.
 */
package app.calllog;

public final class CallLogItem {
    public String callDuration;
    /**
     * Boxed, so it can be null, and toString then prints null.
     */
    public Long callDate;
    /**
     * When callId is null, the delete option does nothing.
     */
    public String callId;
    public String callTime;
    public int callType;
    public int callLogType;
    public int audioVideoIndicatorResourceId;
    public int callTypeResourceId;
    /**
     * A count above 1 marks a grouped row, and such a row is deleted with a different action code
     * than a single call.
     */
    public int count;
    /**
     * Special calls open the full call log and never get the block option.
     */
    public boolean isSpecialCall;
    public boolean isVideoCall;
    public String date;
    public int freeCallVisibility;
    public int videoCallVisibility;
    public int imVisibility;
    public int smsVisibility;
    public int onlineStatusVisibility;
    public int paidCallVisibility;
    public int unblockVisibility;
    public int callRecordIndicatorVisibility;
    /**
     * A null or empty groupId marks a single contact. A non-empty groupId sends the row to the
     * full call log and hides the add-contact option.
     */
    public String groupId;
    public String imageUrl;
    public String name;
    public String number;
    public String originalName;
    public int headerDateVisibility;

    @Override
    public final String toString() {
        // unifiedCallVisibility is written as the constant 8 because the class has no such field.
        return "CallLogItem(callId=" + this.callId + ", name=" + this.name + ", number=" + this.number + ", originalName=" + this.originalName + ", date=" + this.date + ", callTypeResourceId=" + this.callTypeResourceId + ", audioVideoIndicatorResourceId=" + this.audioVideoIndicatorResourceId + ", callTime=" + this.callTime + ", callDuration=" + this.callDuration + ", imageUrl=" + this.imageUrl + ", headerDateVisibility=" + this.headerDateVisibility + ", freeCallVisibility=" + this.freeCallVisibility + ", videoCallVisibility=" + this.videoCallVisibility + ", imVisibility=" + this.imVisibility + ", smsVisibility=" + this.smsVisibility + ", unifiedCallVisibility=8, paidCallVisibility=" + this.paidCallVisibility + ", unblockVisibility=" + this.unblockVisibility + ", onlineStatusVisibility=" + this.onlineStatusVisibility + ", callRecordIndicatorVisibility=" + this.callRecordIndicatorVisibility + ", callType=" + this.callType + ", callLogType=" + this.callLogType + ", callDate=" + this.callDate + ", groupId=" + this.groupId + ", isVideoCall=" + this.isVideoCall + ", isSpecialCall=" + this.isSpecialCall + ", count=" + this.count + ")";
    }
}
