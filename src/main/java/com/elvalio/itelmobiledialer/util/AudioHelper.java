package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.elvalio.itelmobiledialer.types.AudioSource;
import com.solnetro.base.apputil.arch.AppContext;

/**
 * The call audio: which device plays it and the audio mode.
 */
public final class AudioHelper {

    /**
     * Told when the audio moves to another device.
     */
    public interface AudioSourceListener {
        void onAudioSourceChange(AudioSource audioSource);
    }

    public static AudioManager audioManager =
            (AudioManager) AppContext.context.getSystemService(Context.AUDIO_SERVICE);
    public static AudioSourceListener listener;

    private AudioHelper() {
    }

    /**
     * Moves the audio to the first device of the kind given; nothing changes when there is none.
     */
    public static void setAudioSource(AudioSource audioSource) {
        AudioSourceApplierKt.applyAudioSource(audioSource);
    }

    /**
     * AudioManager.MODE_NORMAL (0), MODE_RINGTONE (1) and so on.
     */
    public static void setAudioMode(int mode) {
        audioManager.setMode(mode);
    }

    public static boolean isWiredHeadsetConnected() {
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                return true;
            }
        }
        return false;
    }
}
