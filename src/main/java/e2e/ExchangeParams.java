/*
 * Mutable holder for a challenge, key and nonce, each starting null.
 */
package e2e;

public final class ExchangeParams {
    public String challenge = null;
    public String key = null;
    public String nonce = null;
}
