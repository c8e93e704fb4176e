/*
 * Forwards each batch of recorded WebRTC audio samples to every callback in the public map; the
 * keys play no part in dispatch.
 */
package audio;

import java.util.HashMap;

import org.webrtc.audio.JavaAudioDeviceModule;

public class SamplesReadyDispatcher implements JavaAudioDeviceModule.SamplesReadyCallback {

    public final HashMap<Object, JavaAudioDeviceModule.SamplesReadyCallback> callbacks = new HashMap<>();

    @Override
    public final void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples audioSamples) {
        // HashMap iteration order is unspecified, and the map is not synchronized, so changing it
        // during a dispatch can throw ConcurrentModificationException.
        for (JavaAudioDeviceModule.SamplesReadyCallback cb : callbacks.values()) {
            cb.onWebRtcAudioRecordSamplesReady(audioSamples);
        }
    }
}
