package app.audio.filter;

// Scratch buffers reused by echo pipeline
public abstract class ScratchBuffers {
    /**
     * Two blocks of 4 × 10. Being static, they are shared by every EchoCanceller and rewritten on
     * each construction.
     */
    public static final float[][][] scratch = new float[2][4][10];
}
