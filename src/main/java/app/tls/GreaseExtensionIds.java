package app.tls;

public abstract class GreaseExtensionIds {
    public static final int[] ids = {};
}
