/*
 * Five audio sources: microphone, earpiece, speaker, Bluetooth, and NONE declared last.
 */
package com.elvalio.itelmobiledialer.types;

public enum AudioSource {
    MIC,
    HEADSET_EARPIECE,
    SPEAKER,
    BLUETOOTH,
    NONE
}
