package codec;

/** The state of one encode or decode pass: its variant, the output buffer and its write and read positions. */
public final class CodecContext {
    public final int variant;
    public byte[] buffer;
    public int pos;
    public int readPos;

    public CodecContext(int variant) {
        this.variant = variant;
    }
}
