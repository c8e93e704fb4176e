/*
 * Marks a span of sequence numbers that belongs to one media id.
 */
package app.media;

public final class PacketRange {
    public int startSequenceNumber;
    public int endSequenceNumber;
    public int mediaId;

    @Override
    public final String toString() {
        // Resolution is printed as a constant -1 because the class has no such field.
        return "PacketRange{"
                + "startSequenceNumber="
                + startSequenceNumber
                + ", endSequenceNumber="
                + endSequenceNumber
                + ", mediaID="
                + mediaId
                + ", resolution=-1}";
    }
}
