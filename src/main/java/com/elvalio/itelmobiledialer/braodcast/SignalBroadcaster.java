package com.elvalio.itelmobiledialer.braodcast;

public final class SignalBroadcaster {

    public static SignalBroadcaster instance;
    public androidx.g.a.a_2 localBroadcastManager;


    /**
     * Each constant names a kind of data whose loading has finished.
     */
    public static enum SignalType {
        CONTACT_LOADED_IN_COMMON_DATA,
        CONTACT_LOADED,
        CALL_LOG_LOADED,
        GROUP_PROFILE_PICTURE_DOWNLOAD_FINISHED,
        SMS_LOADED
    }

}
