/*
 * Converts between 8-bit mu-law bytes and 16-bit PCM samples, with a lazily created shared
 * instance. decodeFrame works in fixed 80-sample frames while encode converts any count, and
 * neither reads or changes state.
 */
package app.media2;

/**
 * The mu-law frame codec RtpJitterBuffer holds as its mediaSender.
 */
public final class MediaFactory {
    public static MediaFactory instance;
    public int state;

    public MediaFactory() {
        state = 1;
    }

    /**
     * Creates the shared instance on first call with state 0, then returns that same object on
     * later calls.
     */
    public static synchronized MediaFactory getInstance() {
        MediaFactory mediaFactory;
        synchronized (MediaFactory.class) {
            if (instance == null) {
                instance = new MediaFactory(0);
            }
            mediaFactory = instance;
        }
        return mediaFactory;
    }

    // Decodes 80 mu-law bytes into one frame of 16-bit samples.
    public void decodeFrame(byte[] input, int offset, short[] output, int frameIndex) {
        // Reads input[offset..offset+79] and writes output[80*frameIndex..80*frameIndex+79]; both
        // arrays must be that long.
        for (int sample = 0; sample < 80; sample++) {
            // Bytes are stored inverted. After flipping, bit 7 is the sign, bits 4-6 the segment
            // and bits 0-3 the step. E.g. 0xFF decodes to 0 and 0x00 to -32124.
            byte value = (byte) ~(input[offset] & 0xff);
            offset++;
            int magnitude = (((value & 0xf) << 3) + 132) << ((value & 0x70) >> 4);
            output[80 * frameIndex + sample] = (short) ((value & 0x80) > 0 ? 132 - magnitude : magnitude - 132);
        }
    }

    // Encodes 16-bit samples as mu-law bytes.
    public void encode(int offset, int count, byte[] output, short[] input) {
        // Writes output[offset..offset+count-1] but always reads input starting at index 0.
        int outIndex = offset;
        int inIndex = 0;
        while (outIndex < offset + count) {
            int sample = input[inIndex];
            int mask;
            if (sample < 0) {
                // Adds the bias 132 to the magnitude; negatives use mask 127 so the sign bit ends
                // up clear.
                sample = 132 - sample;
                mask = 127;
            } else {
                sample += 132;
                mask = 255;
            }
            int segment;
            for (segment = 0; segment < 8 && sample > MuLawTable.segmentEnds[segment]; segment++) {}
            int encoded;
            if (segment >= 8) {
                // Past the last segment end the result clips to mask^0x7f: 0x80 for positive and
                // 0x00 for negative samples.
                encoded = mask ^ 0x7f;
            } else {
                encoded = (((sample >> (segment + 3)) & 0xf) | (segment << 4)) ^ mask;
            }
            output[outIndex] = (byte) encoded;
            outIndex++;
            inIndex++;
        }
    }

    /**
     * getInstance passes 0, the no-arg constructor sets 1.
     */
    public MediaFactory(int state) {
        this.state = state;
    }
}
