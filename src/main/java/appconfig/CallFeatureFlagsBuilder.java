package appconfig;

import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;

import app.state.CallFeatureFlags;
import app.state.SipSettings;

/**
 * Audio and video options of calls.
 */
public class CallFeatureFlagsBuilder {

    /**
     * The configuration in force: the one last applied.
     */
    public static CallFeatureFlagsBuilder current;

    public int audioSampleRate;
    public int audioAmplification;
    public CallConstants$AudioSampleRate androidHardwareSampleRate;
    public boolean videoSupport;
    public boolean wifiOptimised;
    public boolean alwaysWantVoiceConversion;

    public void apply() {
        current = this;
        CallFeatureFlags.audioSampleRate = androidHardwareSampleRate;
        SipSettings.customAudioSampleRateForOpus = CallConstants$AudioSampleRate.getSampleRate(audioSampleRate);
    }
}
