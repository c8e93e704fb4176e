package dns;

/**
 * Decodes signalling and media replies that come back DNS-encoded (DU free networks, signalling
 * extension 110) with the session key. The tree holds neither the encoder nor the reply format.
 * A null result means the reply could not be decoded; callers then drop it.
 */
public final class DnsEncoder {

    private DnsEncoder() {
    }

    public static byte[] decode(String key, byte[] data) {
        // Nothing in the tree shows the reply format (see above): no file builds DnsReceiverThread,
        // nothing sets SIPProvider.networkType to DU_FREE, and no sender DNS-encodes a request.
        return null;
    }

    /** As decode, for replies whose parts are joined by separator. */
    public static byte[] decodeWithSeparator(String separator, String key, byte[] data) {
        // Nothing in the tree shows the reply format (see above): no file builds DnsReceiverThread,
        // nothing sets SIPProvider.networkType to DU_FREE, and no sender DNS-encodes a request.
        return null;
    }

    /** DnsReceiverThread's name for decode. */
    public static byte[] decodePacket(String key, byte[] data) {
        return decode(key, data);
    }

    /** DnsReceiverThread's name for decodeWithSeparator. */
    public static byte[] decodeDelimitedPacket(String separator, String key, byte[] data) {
        return decodeWithSeparator(separator, key, data);
    }
}
