package codec;

// Works on length bytes of data from offset in place and returns the length it leaves.
public interface FrameProcessor {
    int process(int offset, int length, byte[] data);
}
