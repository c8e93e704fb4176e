/*
 * Voice mail record whose fields map to JSON keys through Gson annotations, holding file name,
 * URL, sender, receiver, timestamps and status. Timestamps are kept as strings, and nothing here
 * parses them.
 */
package com.solnetro.base.data.db.entities;

import com.google.gson.annotations.SerializedName;

public class VoiceMail {

    public String getFileName() {
        return FileName;
    }

    public String getFileURL() {
        return FileURL;
    }

    public String getReceivedTimeStamp() {
        return ReceivedTimeStamp;
    }

    public String getReceiver() {
        return Receiver;
    }

    public String getSender() {
        return Sender;
    }

    public String getVoiceMailID() {
        return voiceMailID;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setFileURL(String fileURL) {
        FileURL = fileURL;
    }

    public void setReceivedTimeStamp(String receivedTimeStamp) {
        ReceivedTimeStamp = receivedTimeStamp;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public void setSender(String sender) {
        Sender = sender;
    }

    public void setVoiceMailID(String voiceMailID) {
        this.voiceMailID = voiceMailID;
    }

    /**
     * Each SerializedName fixes the JSON key to the exact capitalized name, so renaming the Java
     * field does not change the mapping.
     */
    @SerializedName("FileName")
    String FileName;


    @SerializedName("FileURL")
    public String FileURL;

    @SerializedName("ReceivedTimeStamp")
    String ReceivedTimeStamp;

    @SerializedName("Receiver")
    public String Receiver;

    @SerializedName("Sender")
    String Sender;

    /**
     * Without an annotation, Gson maps voiceMailID and isHeader by their field names.
     */
    public String voiceMailID;


    public boolean isHeader;


    /**
     * status and ReadTimeStamp have no getters or setters and are read as public fields.
     */
    @SerializedName("status")
    public
    String status;

    @SerializedName("ReadTimeStamp")
    public String ReadTimeStamp;
}
