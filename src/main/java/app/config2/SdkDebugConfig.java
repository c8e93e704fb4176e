/*
 * Carries the SDK's per-area log switches, a voice-call recording switch and a test network
 * setting. A fresh instance turns on every log except media mixing, leaves recording off and has
 * logLevel 0. The copy constructors take all flags and the same TestNetworkConfig reference from a
 * source and set logLevel 1. toString prints every flag only when logLevel is 1; otherwise it
 * falls back to Object's form. The enable and disable methods change flags in place.
 */
package app.config2;

import app.state.TestNetworkConfig;

import java.util.ArrayList;

public final class SdkDebugConfig {

    public boolean printSignalingLog;
    public boolean printProvisioningLog;
    public boolean printMediaSendLog;
    public boolean printMediaReceiveLog;
    public boolean printMediaMixingLog;
    public boolean printMediaPlayerLog;
    public boolean printMediaRecordAndProcessingLog;
    public boolean recordDebugVoiceCall;
    /**
     * Copies hold the same object as their source rather than one of their own.
     */
    public final TestNetworkConfig testNetworkConfig;
    // 1 for copies, which list their flags in toString; 0 for a fresh default
    public int logLevel;

    // the int argument is not used
    public SdkDebugConfig(SdkDebugConfig source, int ignored) {
        this(source);
    }

    /**
     * Same as the no-argument constructor, so logLevel is 0 and toString gives Object's form.
     */
    public static SdkDebugConfig createDefault() {
        return new SdkDebugConfig();
    }

    /**
     * Only some flags have setters here; the others are public fields that can be set directly.
     */
    public final void enablePrintSignalingLog() {
        printSignalingLog = true;
    }

    public final boolean isPrintMediaSendLog() {
        return printMediaSendLog;
    }

    public final boolean isPrintProvisioningLog() {
        return printProvisioningLog;
    }

    public final boolean isRecordDebugVoiceCall() {
        return recordDebugVoiceCall;
    }

    public final void disablePrintMediaMixingLog() {
        printMediaMixingLog = false;
    }

    public final void disablePrintMediaPlayerLog() {
        printMediaPlayerLog = false;
    }

    public final void disablePrintMediaReceiveLog() {
        printMediaReceiveLog = false;
    }

    public final void disablePrintMediaRecordAndProcessingLog() {
        printMediaRecordAndProcessingLog = false;
    }

    public final void disablePrintMediaSendLog() {
        printMediaSendLog = false;
    }

    public final void enablePrintProvisioningLog() {
        printProvisioningLog = true;
    }

    public final void disableRecordDebugVoiceCall() {
        recordDebugVoiceCall = false;
    }

    @Override
    public final String toString() {
        // Any logLevel other than 1, such as the 0 of a fresh default, yields the class name and
        // hash code from Object.toString.
        switch (logLevel) {
            case 1:
                return "SDKDebugConfig{printSignalingLog=" + this.printSignalingLog + ", printProvisioningLog=" + this.printProvisioningLog + ", printMediaSendLog=" + this.printMediaSendLog + ", printMediaReceiveLog=" + this.printMediaReceiveLog + ", printMediaMixingLog=" + this.printMediaMixingLog + ", printMediaPlayerLog=" + this.printMediaPlayerLog + ", printMediaRecordAndProcessingLog=" + this.printMediaRecordAndProcessingLog + ", recordDebugVoiceCall=" + this.recordDebugVoiceCall + ", testNetworkConfig=" + this.testNetworkConfig + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Field-by-field copy, so source must be non-null. The test network config is shared by
     * reference, not duplicated.
     */
    public SdkDebugConfig(SdkDebugConfig source) {
        this.logLevel = 1;
        this.printSignalingLog = source.printSignalingLog;
        this.printProvisioningLog = source.printProvisioningLog;
        this.printMediaSendLog = source.printMediaSendLog;
        this.printMediaReceiveLog = source.printMediaReceiveLog;
        this.printMediaMixingLog = source.printMediaMixingLog;
        this.printMediaPlayerLog = source.printMediaPlayerLog;
        this.printMediaRecordAndProcessingLog = source.printMediaRecordAndProcessingLog;
        this.recordDebugVoiceCall = source.recordDebugVoiceCall;
        this.testNetworkConfig = source.testNetworkConfig;
    }

    /**
     * Six of the seven log flags are on, mixing is off, recording is off, and the test network
     * config starts from an empty list.
     */
    public SdkDebugConfig() {
        this.logLevel = 0;
        this.printSignalingLog = true;
        this.printProvisioningLog = true;
        this.printMediaSendLog = true;
        this.printMediaReceiveLog = true;
        this.printMediaMixingLog = false;
        this.printMediaPlayerLog = true;
        this.printMediaRecordAndProcessingLog = true;
        this.recordDebugVoiceCall = false;
        this.testNetworkConfig = new TestNetworkConfig(new ArrayList<>());
    }
}
