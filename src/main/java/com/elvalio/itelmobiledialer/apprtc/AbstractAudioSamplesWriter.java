package com.elvalio.itelmobiledialer.apprtc;

import java.io.FileOutputStream;

import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Base for sample callbacks from WebRTC's Java audio device module. The stream stays null and the count stays
 * 0 until a subclass sets them.
 */
public abstract class AbstractAudioSamplesWriter implements JavaAudioDeviceModule.SamplesReadyCallback {
    public FileOutputStream outputStream = null;
    public long byteCount = 0;
}
