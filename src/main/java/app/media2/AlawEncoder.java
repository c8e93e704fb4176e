package app.media2;

/**
 * The A-law (G.711) frame codec RtpJitterBuffer holds beside the mu-law one (mediaSender), for the
 * PCMA and optimized A-law streams.
 */
public final class AlawEncoder {
    public static AlawEncoder instance;

    public static synchronized AlawEncoder getInstance() {
        if (instance == null) {
            instance = new AlawEncoder();
        }
        return instance;
    }

    // Decodes 80 A-law bytes into one frame of 16-bit samples.
    public void decodeFrame(byte[] input, int offset, short[] output, int frameIndex) {
        for (int sample = 0; sample < 80; sample++) {
            // Even bits are inverted on the line, so they are flipped back first.
            int value = (input[offset++] ^ 0x55) & 0xff;
            // Bits 0-3 are the mantissa, bits 4-6 the segment and bit 7 the sign (set for
            // positive samples). Byte 0xD5 decodes to 8 and 0x55 to -8.
            int magnitude = (value & 0x0f) << 4;
            int segment = (value & 0x70) >> 4;
            if (segment == 0) {
                magnitude += 8;
            } else {
                magnitude = (magnitude + 0x108) << (segment - 1);
            }
            output[80 * frameIndex + sample] = (short) ((value & 0x80) != 0 ? magnitude : -magnitude);
        }
    }
}
