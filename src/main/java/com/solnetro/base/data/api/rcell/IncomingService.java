/*
 * Holds the incoming-service flags that Gson reads from the "incoming" object under service
 * expirations. Each getter first asks RCellApi.doNotSkip(): on Wi-Fi it reports true whatever was
 * parsed, and off Wi-Fi it returns the stored flag, which is false when the JSON left the field
 * out.
 */
package com.solnetro.base.data.api.rcell;

import com.google.gson.annotations.SerializedName;

public class IncomingService
{
    @SerializedName("audio_call")
    private boolean audioCall;

    @SerializedName("file_upload")
    private boolean fileUpload;

    @SerializedName("text_message")
    private boolean textMessage;

    @SerializedName("video_call")
    private boolean videoCall;

    @SerializedName("voice_message")
    private boolean voiceMessage;

    public boolean isAudioCall()
    {
        // Example: with videoCall parsed as false, isVideoCall() returns true on Wi-Fi and false
        // on mobile data, so the result can change between calls without any setter.
        return RCellApi.doNotSkip() ? audioCall : true;
    }

    public boolean isFileUpload()
    {
        return RCellApi.doNotSkip() ? fileUpload : true;
    }

    public boolean isTextMessage()
    {
        return RCellApi.doNotSkip() ? textMessage : true;
    }

    public boolean isVideoCall()
    {
        return RCellApi.doNotSkip() ? videoCall : true;
    }

    public boolean isVoiceMessage()
    {
        return RCellApi.doNotSkip() ? voiceMessage : true;
    }

    /**
     * Setters change only the stored flag, so on Wi-Fi the matching getter still returns true.
     */
    public void setAudioCall(boolean audioCall)
    {
        this.audioCall = audioCall;
    }

    public void setFileUpload(boolean fileUpload)
    {
        this.fileUpload = fileUpload;
    }

    public void setTextMessage(boolean textMessage)
    {
        this.textMessage = textMessage;
    }

    public void setVideoCall(boolean videoCall)
    {
        this.videoCall = videoCall;
    }

    public void setVoiceMessage(boolean voiceMessage)
    {
        this.voiceMessage = voiceMessage;
    }
}
