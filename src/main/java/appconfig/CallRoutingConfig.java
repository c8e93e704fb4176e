package appconfig;

/**
 * Where the call routing configuration is built.
 */
public final class CallRoutingConfig {

    private CallRoutingConfig() {
    }

    public static CallRoutingBuilder newBuilder() {
        return new CallRoutingBuilder();
    }
}
