package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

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
    /**
     * The running call's device callback (CallStates registers it); release() takes it off again.
     */
    public static AudioDeviceCallback audioDeviceCallback;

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

    /** The kind of route a device gives: Bluetooth, a wired or USB headset, or NONE for any other. */
    static AudioSource sourceOf(AudioDeviceInfo device) {
        switch (device.getType()) {
            case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
            case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case AudioDeviceInfo.TYPE_BLE_HEADSET:
            case AudioDeviceInfo.TYPE_BLE_SPEAKER:
                return AudioSource.BLUETOOTH;
            case AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
            case AudioDeviceInfo.TYPE_USB_HEADSET:
                return AudioSource.HEADSET_EARPIECE;
            default:
                return AudioSource.NONE;
        }
    }

    private static boolean hasOutput(AudioSource audioSource) {
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (sourceOf(device) == audioSource) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWiredHeadsetConnected() {
        return hasOutput(AudioSource.HEADSET_EARPIECE);
    }

    public static boolean isBluetoothConnected() {
        return hasOutput(AudioSource.BLUETOOTH);
    }

    /**
     * A chooser is offered only when a Bluetooth device adds a third route; with the speaker and
     * the earpiece (or wired headset) alone the audio button toggles between the two.
     */
    public static boolean canSelectAudioSource() {
        return isBluetoothConnected();
    }

    /**
     * At the end of a call: stops listening for devices and hands the routing and the audio mode
     * back to normal.
     */
    public static void release() {
        if (audioDeviceCallback != null) {
            audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);
            audioDeviceCallback = null;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            audioManager.clearCommunicationDevice();
        } else {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(false);
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }
}
