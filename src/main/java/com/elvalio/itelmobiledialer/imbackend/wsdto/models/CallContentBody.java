/*
 * Holds call details (type, duration, video flag and recording path) with no key annotations, so
 * if passed to Gson its keys are the field names.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

public final class CallContentBody {

    /**
     * type and recordFilePath start null and duration starts at 0; setType and setDuration also
     * accept null.
     */
    private Integer type;

    private Integer duration = 0;

    private boolean isVideoCall;

    private String recordFilePath;

    public final Integer getDuration() {
        return duration;
    }

    public final String getRecordFilePath() {
        return recordFilePath;
    }

    public final Integer getType() {
        return type;
    }

    public final boolean isVideoCall() {
        return isVideoCall;
    }

    public final void setDuration(Integer duration) {
        this.duration = duration;
    }

    public final void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setVideoCall(boolean videoCall) {
        isVideoCall = videoCall;
    }

}
