/*
 * Plain mutable holder for one voice-mail row: a serial number, caller number, date and status,
 * all kept as strings, set together by the constructor and read or replaced one at a time through
 * getters and setters.
 */
package com.solnetro.base.data.api.voicemail;

public class VoiceMailItems {
    /**
     * No field is checked or parsed, so null or text in any format passes through unchanged.
     */
    private String serialNumber, callerNumber, date, status;

    public VoiceMailItems(String serialNumber, String callerNumber, String date, String status) {
        this.serialNumber = serialNumber;
        this.callerNumber = callerNumber;
        this.date = date;
        this.status = status;
    }

    public String getCallerNumber() {
        return callerNumber;
    }

    public String getDate() {
        return date;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setCallerNumber(String callerNumber) {
        this.callerNumber = callerNumber;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
