package http.limit;

public final class HeaderLimits implements Cloneable{
    /**
     * Uses -1 for both limits.
     */
    public static final HeaderLimits UNLIMITED = new HeaderLimits(-1, -1);

    public final int maxLineLength;
    public final int maxHeaderCount;

    public HeaderLimits(final int maxLineLength, final int maxHeaderCount) {
        this.maxLineLength = maxLineLength;
        this.maxHeaderCount = maxHeaderCount;
    }

    /**
     * The fields are final primitives, so the plain shallow copy shares no state.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("[maxLineLength=").append(this.maxLineLength).append(", maxHeaderCount=");
        builder.append(this.maxHeaderCount).append("]");
        return builder.toString();
    }
}
