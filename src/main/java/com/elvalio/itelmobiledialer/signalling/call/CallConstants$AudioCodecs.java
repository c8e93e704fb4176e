package com.elvalio.itelmobiledialer.signalling.call;

/**
 * Audio codecs a call can use, each with the RTP payload type its SDP names.
 */
public enum CallConstants$AudioCodecs {
    CODEC_G711_ULAW(0),
    CODEC_G711_ALAW(8),
    CODEC_G729(18),
    CODEC_OPUS(120),
    CODEC_OPTIMIZED_ULAW(9018),
    CODEC_OPTIMIZED_ALAW(9818);

    private final int value;

    CallConstants$AudioCodecs(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The codec with this payload type, or null. */
    public static CallConstants$AudioCodecs getCodec(int value) {
        for (CallConstants$AudioCodecs codec : values()) {
            if (codec.value == value) {
                return codec;
            }
        }
        return null;
    }
}
