/*
 * Routes call audio to the first listed output device that matches the requested AudioSource. It
 * uses the AudioManager and optional listener held by AudioHelper. On a match, the listener is
 * told of the new source first and then routing is applied. On API 31 and above this goes through
 * setCommunicationDevice. Older releases toggle Bluetooth SCO and the speakerphone instead. If no
 * device matches, nothing is routed and the listener is not called.
 */
package com.elvalio.itelmobiledialer.util

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build

import com.elvalio.itelmobiledialer.types.AudioSource

import timber.log.Timber

internal fun applyAudioSource(audioSource: AudioSource) {
    // The list holds output devices only, and each branch below scans it in the order returned.
    val deviceList = AudioHelper.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
    when (audioSource) {
        AudioSource.SPEAKER -> {
            Timber.d("TYPE_BUILTIN_SPEAKER selected 1")
            for (speaker in deviceList) {
                Timber.d("TYPE_BUILTIN_SPEAKER selected 2")
                if (speaker.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    // The listener hears of the change only when a matching device exists, and
                    // before routing is applied.
                    AudioHelper.listener?.onAudioSourceChange(AudioSource.SPEAKER)
                    // On API 31 and above, the chosen device is handed to setCommunicationDevice. Older releases
                    // use the SCO and speakerphone switches instead.
                    if (android.os.Build.VERSION.SDK_INT >= 31) {
                        Timber.d("TYPE_BUILTIN_SPEAKER selected 3")
                        AudioHelper.audioManager.setCommunicationDevice(speaker)
                        Timber.d("TYPE_BUILTIN_SPEAKER selected 4")
                    } else {
                        Timber.d("TYPE_BUILTIN_SPEAKER selected 5")
                        // SCO is stopped and marked off before the speakerphone goes on, so audio
                        // leaves any Bluetooth headset.
                        AudioHelper.audioManager.stopBluetoothSco()
                        AudioHelper.audioManager.isBluetoothScoOn = false
                        AudioHelper.audioManager.isSpeakerphoneOn = true
                        Timber.d("TYPE_BUILTIN_SPEAKER selected 6")
                    }
                    Timber.d("TYPE_BUILTIN_SPEAKER selected")
                    // Stopping at the first match applies routing only once.
                    break
                }
            }
        }

        AudioSource.BLUETOOTH -> {
            for (bluetooth in deviceList) {
                // Any of these Bluetooth types qualifies (A2DP only below API 31), and the first one listed wins.
                if ((bluetooth.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP && Build.VERSION.SDK_INT < 31)
                    || bluetooth.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || bluetooth.type == AudioDeviceInfo.TYPE_BLE_HEADSET
                    || bluetooth.type == AudioDeviceInfo.TYPE_BLE_SPEAKER
                ) {
                    AudioHelper.listener?.onAudioSourceChange(AudioSource.BLUETOOTH)
                    if (Build.VERSION.SDK_INT >= 31) {
                        AudioHelper.audioManager.setCommunicationDevice(bluetooth)
                    } else {
                        // This older path starts SCO and marks it on but leaves the speakerphone
                        // setting as it was.
                        AudioHelper.audioManager.startBluetoothSco()
                        AudioHelper.audioManager.isBluetoothScoOn = true
                    }
                    Timber.d("BLUETOOTH selected")
                    break
                }
            }
        }

        AudioSource.MIC -> {
            for (builtin in deviceList) {
                if (builtin.type == AudioDeviceInfo.TYPE_BUILTIN_MIC
                    || builtin.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                ) {
                    AudioHelper.listener?.onAudioSourceChange(AudioSource.MIC)
                    if (Build.VERSION.SDK_INT >= 31) {
                        AudioHelper.audioManager.setCommunicationDevice(builtin)
                    } else {
                        // Turning off both SCO and the speakerphone leaves the system's default
                        // voice routing in place.
                        AudioHelper.audioManager.stopBluetoothSco()
                        AudioHelper.audioManager.isBluetoothScoOn = false
                        AudioHelper.audioManager.isSpeakerphoneOn = false
                    }
                    Timber.d("TYPE_BUILTIN_EARPIECE selected")
                    break
                }
            }
        }

        AudioSource.HEADSET_EARPIECE -> {
            for (headset in deviceList) {
                if (headset.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || headset.type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                ) {
                    AudioHelper.listener?.onAudioSourceChange(AudioSource.HEADSET_EARPIECE)
                    if (android.os.Build.VERSION.SDK_INT >= 31) {
                        AudioHelper.audioManager.setCommunicationDevice(headset)
                    } else {
                        // This older path makes the same calls as the MIC branch, so which wired
                        // or built-in device plays is left to the system.
                        AudioHelper.audioManager.stopBluetoothSco()
                        AudioHelper.audioManager.isBluetoothScoOn = false
                        AudioHelper.audioManager.isSpeakerphoneOn = false
                    }
                    Timber.d("HEADSET_EARPIECE selected")
                    break
                }
            }
        }
        // NONE names no device, so the routing stays as it is.
        AudioSource.NONE -> {}
    }
}
