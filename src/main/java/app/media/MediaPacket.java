/*
 * Holds one media packet's payload bytes, payload type, timestamp and sequence number.
 */
package app.media;

public abstract class MediaPacket implements Comparable {
    public byte[] data;
    public int payloadType;
    public long timestamp;
    public int sequenceNumber;
}
