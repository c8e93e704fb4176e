package com.elvalio.itelmobiledialer.util;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import com.elvalio.itelmobiledialer.types.AudioSource;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;

import timber.log.Timber;

/**
 * Follows the audio devices during a call: a Bluetooth device or wired headset that comes takes
 * the call audio; when the device in use goes, the audio goes back to the source the user last
 * forced (speaker or earpiece), else to the wired headset if one is still plugged, else the earpiece.
 */
public class AudioDeviceCallbackImpl extends AudioDeviceCallback {

    private final AbsCallStates callStates;

    public AudioDeviceCallbackImpl(AbsCallStates callStates) {
        this.callStates = callStates;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        for (AudioDeviceInfo device : addedDevices) {
            AudioSource audioSource = sourceOf(device);
            if (audioSource != AudioSource.NONE && audioSource != callStates.currentAudioSource) {
                Timber.d("audio device added: %s", audioSource);
                route(audioSource);
                return;
            }
        }
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        for (AudioDeviceInfo device : removedDevices) {
            if (sourceOf(device) == callStates.currentAudioSource) {
                Timber.d("audio device removed: %s", callStates.currentAudioSource);
                if (callStates.forcedAudioSource == AudioSource.SPEAKER) {
                    route(AudioSource.SPEAKER);
                } else if (AudioHelper.isWiredHeadsetConnected()) {
                    route(AudioSource.HEADSET_EARPIECE);
                } else {
                    route(AudioSource.MIC);
                }
                return;
            }
        }
    }

    private void route(AudioSource audioSource) {
        callStates.currentAudioSource = audioSource;
        AudioHelper.setAudioSource(audioSource);
    }

    /** Only output devices carry the call audio. */
    private static AudioSource sourceOf(AudioDeviceInfo device) {
        return device.isSink() ? AudioHelper.sourceOf(device) : AudioSource.NONE;
    }
}
