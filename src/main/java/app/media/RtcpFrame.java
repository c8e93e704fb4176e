/*
 * Records a lost-packet sequence range together with the time it was created, and orders frames by
 * that creation time.
 */
package app.media;

public final class RtcpFrame implements Comparable {
    public final int lostPacketStartSeq;
    public final int lostPacketEndSeq;
    public long creationTime = System.currentTimeMillis();

    public RtcpFrame(int lostPacketStartSeq, int lostPacketEndSeq) {
        this.lostPacketStartSeq = lostPacketStartSeq;
        this.lostPacketEndSeq = lostPacketEndSeq;
    }

    @Override
    public final int compareTo(Object obj) {
        RtcpFrame other = (RtcpFrame) obj;
        // The later frame sorts after the earlier one: creation times 1005 and 1000 give 5, which
        // is positive.
        return (int) (creationTime - other.creationTime);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RTCPFrame{");
        // The source and receiver identifiers are printed as constant -1, and the timestamp shows
        // creationTime.
        sb.append("sourceIdentifier=").append(-1);
        sb.append(", receiverIdentifier=").append(-1);
        sb.append(", timestamp=").append(creationTime);
        sb.append(", lostPacketStartSeq=").append(lostPacketStartSeq);
        sb.append(", lostPacketEndSeq=").append(lostPacketEndSeq);
        sb.append('}');
        return sb.toString();
    }
}
