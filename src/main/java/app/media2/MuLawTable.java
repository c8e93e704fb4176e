package app.media2;

/**
 * The G.711 mu-law segment ends MediaFactory.encode compares a biased sample against: segment n
 * ends at 2^(n+8) - 1.
 */
public final class MuLawTable {
    public static final int[] segmentEnds = {0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF, 0x3FFF, 0x7FFF};
}
