package codec;

/** Works a media frame over in place; returns the frame's new length. */
public interface FrameProcessor {

    int process(int offset, int length, byte[] data);
}
