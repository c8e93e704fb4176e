package app.state;

/**
 * Whether AppGlobals.isE2eEnabled asks the SIP provider's provisioning (true) or the stored
 * fallback flag (false).
 */
public final class ContentUriFetcher {
    public static boolean useProviderE2eSupport = false;

    private ContentUriFetcher() {
    }
}
