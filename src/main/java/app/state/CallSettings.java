package app.state;

import com.elvalio.itelmobiledialer.types.CallActionType;

import java.util.ArrayList;

/**
 * Call screen and media settings. BaseApplication.onCreate copies the CallSettingsBuilder values
 * in and fixes the video size, frame rate and bit rates.
 */
public final class CallSettings {
    public static boolean enableVideo = false;
    public static boolean enableHdVideo = false;
    public static boolean enableFrontCamera = true;
    public static boolean enableVideoMirror = true;
    public static boolean enableEchoCancellation = true;
    public static boolean enableNoiseSuppression = false;
    public static boolean enableAutoGainControl = true;
    public static boolean enableProximitySensor = true;
    public static boolean enableBluetooth = true;
    public static boolean enableSpeakerphone = true;
    public static boolean enableCallWaiting = true;
    public static boolean enableDtmfTones = true;
    public static boolean enableCallQualityReport = false;
    public static boolean enableNetworkIndicator = true;
    public static boolean enableCallTimer = true;
    public static boolean enableReconnect = true;
    public static boolean enableIncomingCallUi = true;
    public static boolean enableCallStats = false;
    public static String customRingtone = null;
    public static boolean enableRingback = true;
    public static boolean enablePbxDialing = true;
    public static ArrayList pbxNumbers = new ArrayList();
    public static int videoWidth = 640;
    public static int videoHeight = 480;
    public static int videoFrameRate = 20;
    public static int videoBitrate = 512;
    public static int audioBitrate = 32;

    public static boolean groupCallEnabled = false;
    public static boolean conferenceEnabled = false;
    public static boolean addPlusToNumber = false;
    public static boolean callLogAvailable = true;
    public static boolean useProfileImageAsCallBackground = false;
    /** How contact and call log rows offer calls; BOTH_SINGLE_BUTTON puts both behind one call button. */
    public static CallActionType callActionType;
    /** Number prefixes (digits only) that mark a special number. */
    public static ArrayList<String> specialPrefixes = new ArrayList<>();
}
