/*
 * Plain holder for a voicemail's sender, file name and received time, all kept as strings with
 * getters and setters.
 */
package com.elvalio.itelmobiledialer.voicemail.data;

public class VoiceMailItem {
    String Sender;
    String FileName;
    String ReceivedTime;


    public String getSender() {
        return Sender;
    }

    public void setSender(String sender) {
        Sender = sender;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getReceivedTime() {
        return ReceivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        ReceivedTime = receivedTime;
    }
}
