/*
 * Supplies counter arrays and static helpers for zxing one-dimensional readers. Two helpers adjust
 * a count array by one at the index whose paired value is lowest or highest. The third accepts a
 * ratio of four or more entries when its first two dominate the first four and its largest entry
 * stays under ten times its smallest.
 */
package scan.pattern;

import com.google.zxing.oned.OneDReader;

public abstract class PatternCounter extends OneDReader {

    public final int[] counts = new int[4];
    public final int[] edges = new int[8];
    public final float[] averages = new float[4];
    public final float[] variances = new float[4];


    /**
     * Each of these two holds edges.length / 2 = 4 entries.
     */
    public final int[] leftCounts = new int[edges.length / 2];
    public final int[] rightCounts = new int[edges.length / 2];

    /**
     * Only the first counts.length values are scanned, so values must be at least that long and
     * both arrays non-empty. Ties keep the earliest index because the comparison is strict.
     */
    public static void decrementLowest(float[] values, int[] counts) {
        int lowest = 0;
        float min = values[0];
        for (int i = 1; i < counts.length; i++) {
            float value = values[i];
            if (value < min) {
                min = value;
                lowest = i;
            }

        }
        --counts[lowest];
    }

    /**
     * Mirrors decrementLowest, adding one at the earliest maximum.
     */
    public static void incrementHighest(float[] values, int[] counts) {
        int highest = 0;
        float max = values[0];
        for (int i = 1; i < counts.length; i++) {
            float value = values[i];
            if (value > max) {
                max = value;
                highest = i;
            }
        }
        ++counts[highest];
    }

    /**
     * The first two counts must make up between 0.7916667 and 0.89285713 of the total,
     * and the largest count must be less than ten times the smallest.
     */
    public static boolean isValidRatio(int[] ratio) {
        boolean valid = false;
        int sum = ratio[0] + ratio[1];
        // For {6, 5, 1, 1}, 11 / 13 ≈ 0.846 passes and 6 < 10 × 1, so it is valid. For {5, 6, 2,
        // 1}, 11 / 14 ≈ 0.786 fails. All zeros give NaN, which fails both comparisons.
        float v = (float) sum / (sum + ratio[2] + ratio[3]);
        if (v >= 0.7916667F && v <= 0.89285713F) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int r : ratio) {
                if (r > max) {
                    max = r;
                }
                if (r < min) {
                    min = r;
                }
            }
            valid = max < 10 * min;
        }
        return valid;
    }

}
