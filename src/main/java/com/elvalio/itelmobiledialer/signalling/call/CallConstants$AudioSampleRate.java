package com.elvalio.itelmobiledialer.signalling.call;

/**
 * Audio sample rates in Hz.
 */
public enum CallConstants$AudioSampleRate {
    SAMPLE_RATE_8000(8000),
    SAMPLE_RATE_16000(16000);

    private final int value;

    CallConstants$AudioSampleRate(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** Samples in one 20 ms frame at this rate. */
    public int sampleSize() {
        return value / 50;
    }

    /** The rate of this many Hz; any other value gives 8000. */
    public static CallConstants$AudioSampleRate getSampleRate(int value) {
        for (CallConstants$AudioSampleRate rate : values()) {
            if (rate.value == value) {
                return rate;
            }
        }
        return SAMPLE_RATE_8000;
    }
}
