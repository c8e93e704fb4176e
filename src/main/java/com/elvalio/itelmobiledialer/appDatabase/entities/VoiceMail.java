/*
 * Mutable holder for one voice mail: ids, sender, receiver, file name and URL, string timestamps,
 * status and a header flag.
 */
package com.elvalio.itelmobiledialer.appDatabase.entities;

public class VoiceMail {
    public int _id;
    /**
     * Sender, FileName and ReceivedTimeStamp are package-private, so outside this package they are
     * reached only through their accessors.
     */
    String Sender;
    public String voiceMailID;
    String FileName;
    public String FileURL;
    String ReceivedTimeStamp;
    /**
     * ReadTimeStamp, status and isHeader have no accessors and are reachable only as public
     * fields.
     */
    public String ReadTimeStamp;
    public String Receiver;
    public String status;
    public boolean isHeader;

    public String getVoiceMailID() {
        return voiceMailID;
    }

    public void setVoiceMailID(String voiceMailID) {
        this.voiceMailID = voiceMailID;
    }

    public String getSender() {
        return Sender;
    }

    public void setSender(String Sender) {
        this.Sender = Sender;
    }

    public String getFileName() {
        return this.FileName;
    }

    public void setFileName(String Filename) {
        this.FileName = Filename;
    }

    public void setFileURL(String FileURL) {
        this.FileURL = FileURL;
    }

    public String getFileURL() {
        return FileURL;
    }

    public String getReceivedTimeStamp() {
        return ReceivedTimeStamp;
    }

    public void setReceivedTimeStamp(String timeStamp) {
        this.ReceivedTimeStamp = timeStamp;
    }

    public void setReceiver(String Receiver) {
        this.Receiver = Receiver;
    }

    public String getReceiver() {
        return Receiver;
    }

}
