package com.elvalio.itelmobiledialer.apprtc;

import java.io.FileOutputStream;

import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioRecord;

/**
 * Base for sample callbacks from both WebRTC audio APIs. The stream stays null and the count stays
 * 0 until a subclass sets them.
 */
public abstract class AbstractAudioSamplesWriter implements JavaAudioDeviceModule.SamplesReadyCallback, WebRtcAudioRecord.WebRtcAudioRecordSamplesReadyCallback {
    public FileOutputStream outputStream = null;
    public long byteCount = 0;
}
