package appconfig;

/**
 * Which buttons and details the call screen shows.
 */
public class CallScreenOptions {

    /**
     * The configuration in force: the one last applied.
     */
    public static CallScreenOptions current;

    public boolean showVideoButton;
    public boolean showCallDuration;
    public boolean showNetworkStrength;
    public boolean showSpeakerButton;
    public boolean showCallQuality;
    public boolean showBluetoothButton;
    public boolean showCallerName;
    public boolean showCallerNumber;
    public boolean showRecordButton;
    public boolean showTransferButton;
    public boolean showConferenceButton;
    public boolean showHoldButton;
    public boolean showMuteButton;
    public boolean showDialpadButton;
    public boolean showAddCallButton;
    public boolean showChatButton;

    public void apply() {
        current = this;
    }
}
