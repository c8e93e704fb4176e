package app.route;

import java.util.Objects;

import scan.pattern.Point2i;
import scan.pattern.RowPattern;

/**
 * Value key for a route between two points on one level. Any field may be null, and nulls compare
 * equal.
 */
public final class RouteKey {

    public final Point2i from;

    public final Point2i to;

    public final RowPattern level;

    public RouteKey(Point2i source, Point2i destination, RowPattern level) {
        this.from = source;
        this.to = destination;
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RouteKey)) return false;

        RouteKey that = (RouteKey) o;
        return Objects.equals(this.from, that.from)
                && Objects.equals(this.to, that.to)
                && Objects.equals(this.level, that.level);
    }

    @Override
    public int hashCode() {
        // XOR is symmetric, so swapping from and to gives the same hash. Equals still tells the
        // two apart.
        return Objects.hashCode(from)
                ^ Objects.hashCode(to)
                ^ Objects.hashCode(level);
    }

    @Override
    public String toString() {
        // A null level prints as "null". Otherwise only its key is shown.
        return "[ " + from + " , " + to + " : " + (level == null ? "null" : level.key) + " ]";
    }
}
