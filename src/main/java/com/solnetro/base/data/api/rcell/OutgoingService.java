/*
 * Holds the per-service expiration timestamps that Gson reads from the "outgoing" object under
 * service expirations. The getters return the raw strings, while each isXExpired method sends its
 * string through checkExpiration only when RCellApi.doNotSkip() is true. On Wi-Fi every isXExpired
 * method returns false, so no outgoing service is treated as expired there.
 */
package com.solnetro.base.data.api.rcell;

import util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class OutgoingService
{
    @SerializedName("audio_call")
    private String audioCallExpiration;

    @SerializedName("file_upload")
    private String fileUploadExpiration;

    @SerializedName("text_message")
    private String textMessageExpiration;

    @SerializedName("video_call")
    private String videoCallExpiration;

    @SerializedName("voice_message")
    private String voiceMessageExpirationTime;

    /**
     * Returns true when the timestamp is at or before now, and also when it cannot be parsed. A
     * null expiration becomes "", the parse throws, and the service therefore counts as expired.
     */
    public boolean checkExpiration(final String expiration)
    {
        String expirationOrDefault = StringUtil.orDefault(expiration, "");
        // The 'Z' is quoted, so it is matched as a literal character and the time is read in the
        // formatter's default zone rather than as UTC. A new formatter is built on every call, so
        // no instance is shared between threads.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date expireDate;
        try
        {
            expireDate = dateFormat.parse(expirationOrDefault);
            Timber.i("expireDate is %s", expireDate.getTime());

            Date currentDate = Calendar.getInstance().getTime();

            // The comparison uses <=, so an expiration equal to the current millisecond already
            // counts as expired, while one a millisecond later returns false.
            return expireDate.getTime() <= currentDate.getTime();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }

        // Reached only after a ParseException, so a missing or malformed timestamp is reported as
        // expired.
        return true;
    }

    public boolean isAudioCallExpired()
    {
        // RCellApi.doNotSkip() is evaluated on every call, so the same object can report expired
        // on mobile data and not expired on Wi-Fi.
        return RCellApi.doNotSkip() ? checkExpiration(audioCallExpiration) : false;
    }

    public boolean isFileUploadExpired()
    {
        return RCellApi.doNotSkip() ? checkExpiration(fileUploadExpiration) : false;
    }

    public boolean isTextMessageExpired()
    {
        return RCellApi.doNotSkip() ? checkExpiration(textMessageExpiration) : false;
    }

    public boolean isVideoCallExpired()
    {
        return RCellApi.doNotSkip() ? checkExpiration(videoCallExpiration) : false;
    }

    public boolean isVoiceMessageExpired()
    {
        return RCellApi.doNotSkip() ? checkExpiration(voiceMessageExpirationTime) : false;
    }

    public String getAudioCallExpiration()
    {
        return audioCallExpiration;
    }

    public String getFileUploadExpiration()
    {
        return fileUploadExpiration;
    }

    public String getTextMessageExpiration()
    {
        return textMessageExpiration;
    }

    public String getVideoCallExpiration()
    {
        return videoCallExpiration;
    }

    public String getVoiceMessageExpirationTime()
    {
        return voiceMessageExpirationTime;
    }

    public void setAudioCallExpiration(String audioCallExpiration)
    {
        this.audioCallExpiration = audioCallExpiration;
    }

    public void setFileUploadExpiration(String fileUploadExpiration)
    {
        this.fileUploadExpiration = fileUploadExpiration;
    }

    public void setTextMessageExpiration(String textMessageExpiration)
    {
        this.textMessageExpiration = textMessageExpiration;
    }

    public void setVideoCallExpiration(String videoCallExpiration)
    {
        this.videoCallExpiration = videoCallExpiration;
    }

    public void setVoiceMessageExpirationTime(String voiceMessageExpirationTime)
    {
        this.voiceMessageExpirationTime = voiceMessageExpirationTime;
    }
}
