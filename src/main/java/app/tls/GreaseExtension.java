package app.tls;

public final class GreaseExtension {
    public static final int[] greaseIds = {};
    public byte[] data;
}
