package app.tls;

public final class TlsExtension {
    public final int type;
    public final int length;
    public final byte[] bytes;

    public TlsExtension(int extensionType, int dataLength) {
        this.type = extensionType;
        this.length = dataLength;
        this.bytes = new byte[dataLength];
    }

    public TlsExtension(int extensionType, int dataLength, byte[] data) {
        this.type = extensionType;
        this.length = dataLength;
        this.bytes = new byte[dataLength];
        System.arraycopy(data, 0, bytes, 0, dataLength);
    }
}
