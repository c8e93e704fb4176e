package appconfig;

/**
 * Where the list row configuration is built.
 */
public final class ListConfig {

    private ListConfig() {
    }

    public static ListConfigBuilder newBuilder() {
        return new ListConfigBuilder();
    }
}
