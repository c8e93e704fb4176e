/*
 * Collects keys and settings for the call screens: intent and broadcast keys, view IDs, media
 * limits, and a few non-final static fields that hold the current call's state for the whole
 * process. The final values are compile-time constants inlined into callers; the non-final ones
 * are read and written at run time by any class, with no locking here.
 */
package com.solnetro.base.apputil.values;

public class CallConstants
{
    public static final String WEBSOCKET_DATA                       = "org.appspot.apprtc.WEBSOCKET_DATA";
    public static final String WEBSOCKET_DATA_TYPE                  = "org.appspot.apprtc.WEBSOCKET_DATA_TYPE";
    public static final String WEBSOCKET_DATA_TYPE_MAKE_CALL        = "makecall";
    public static final String DISMISS_VALUE                        = "dismiss";
    public static final String ACCEPT_VALUE                         = "accept";

    /* Intent Keys */
    public static final String ROOMID                           = "roomid";
    public static final String EXTRA_CALLERID                   = "apprtc.CALLERID";
    public static final String EXTRA_CANDIDATE                  = "apprtc.ICE_CANDIDATE";
    public static final String EXTRA_SDP                        = "apprtc.SDP";
    public static final String EXTRA_VIDEO_FILE_AS_CAMERA       = "apprtc.VIDEO_FILE_AS_CAMERA";
    public static final String VIDEO_STATUS                     = "video_status";
    public static final String CALL_USER_INFO_KEY               = "CALL_USER_INFO_KEY";
    public static final String IS_GROUP_CALL                    = "isGroupCall";
    public static final String IS_OUTGOING_CALL                 = "isoutgoingcall";
    public static final String IS_MUTED                         = "isMuted";
    public static final String LOGIN_NUMBER                     = "login_number";
    public static final String IS_CAMERA_FACING_FRONT           = "isCameraFacingFront";
    public static final String IS_ME_SENDING_VIDEO              = "isMeSendingVideo";
    public static final String PIP_END_CALL_BROADCAST_FILTER    = "pip_endcall_broadcast_filter";
    public static final String SINGLE_CALL_CALLID               = "single_call_callid";
    public static final String SINGLE_CALL_FROM_TAG             = "single_call_from_tag";

    /* Constants related to calls */
    public static String activeCallIDToDrop         = "";
    public static String activeFromTagToDrop        = "";
    public static String localFinalSDP              = "";
    public static boolean RUNNING                   = false;
    public static boolean readyToReceiveBroadcast   = false;
    public static String remoteSDP                  = "";

    /**
     * All five view IDs differ from each other.
     */
    public static final int ID_BACKGROUND   = 65;
    public static final int ID_IMAGE        = 10101;
    public static final int ID_VIDEO        = 20202;
    public static final int ID_MIC_ON_OFF   = 30303;
    public static final int ID_STATUS       = 40404;

    public static final int VIDEO_MAX_BITRATE = 512;
    public static final int VIDEO_PREFERRED_FPS = 15;
    public static final int AUDIO_MAX_BITRATE = 32;

    /**
     * 320 by 240 gives a 4:3 frame.
     */
    public static final int HD_VIDEO_WIDTH = 320;
    public static final int HD_VIDEO_HEIGHT = 240;

    /**
     * A compile-time false, so code guarded by it is left out when compiled; turning it on needs
     * the callers to be rebuilt.
     */
    public static final boolean PRINT_FULL_WS_MESSAGE = false;
}
