package appconfig;

import java.util.ArrayList;

/**
 * Call options and the PBX number prefixes, which BaseApplication copies into CallSettings.
 */
public class CallSettingsBuilder {

    public ArrayList<String> pbxNumbers = new ArrayList<>();
    public boolean enableVideo;
    public boolean enableSpeakerphone;
    public boolean enableCallWaiting;
    public boolean enableHdVideo;
    public boolean enableFrontCamera;
    public boolean enableEchoCancellation;
    public boolean enableVideoMirror;
    public boolean enableNoiseSuppression;
    public boolean enableAutoGainControl;
    public boolean enableProximitySensor;
    public boolean enableBluetooth;
    public boolean enableDtmfTones;
    public boolean enableCallQualityReport;
    public boolean enableNetworkIndicator;
    public boolean enableCallTimer;
    public boolean enableReconnect;
    public boolean enableIncomingCallUi;
    public boolean enableRingback;
    public boolean enablePbxDialing;

    public void addPbxNumber(String prefix) {
        pbxNumbers.add(prefix);
    }
}
