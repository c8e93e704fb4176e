/*
 * Process-wide holder for the lazily created instance and the API key that searchGifs reads.
 */
package chat.gif;

public final class TenorConfig {
    public static TenorConfig instance;
    public static String apiKey;
}
