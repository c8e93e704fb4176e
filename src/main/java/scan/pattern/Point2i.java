/*
 * An immutable int pair, equal only when both fields match, printed as first(second), e.g. (3, 4)
 * as "3(4)".
 */
package scan.pattern;

public class Point2i {

    public final int first;
    public final int second;

    public Point2i(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Point2i)) {
            return false;
        }
        Point2i other = (Point2i) o;
        return this.first == other.first && this.second == other.second;
    }

    @Override
    public final int hashCode() {
        // With XOR, swapped pairs such as (1, 2) and (2, 1) share hash 3, and every (n, n) pair
        // hashes to 0.
        return first ^ second;
    }

    @Override
    public final String toString() {
        return first + "(" + second + ")";
    }

}
