/*
 * Records a matched row segment: a key, its counts, and start and end points sharing y, the row
 * number. Equality and hashing use only the key.
 */
package scan.pattern;

import com.google.zxing.ResultPoint;

public final class RowPattern {

    public final ResultPoint[] points;

    public final int[] counts;
    public final int key;

    public RowPattern(int key, int start, int end, int rowNum, int[] count) {
        this.key = key;
        // Stores the caller's array itself, so later changes to it show through here.
        this.counts = count;
        points = new ResultPoint[2];
        float middleY = (float) rowNum;
        points[0] = new ResultPoint(start, middleY);
        points[1] = new ResultPoint(end, middleY);
    }


    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof RowPattern)) {
            return false;
        }
        RowPattern other = (RowPattern) o;
        // Patterns with the same key but different positions compare equal, so a hash set keeps
        // only one of them.
        return this.key == other.key;
    }

    @Override
    public final int hashCode() {
        return key;
    }
}
