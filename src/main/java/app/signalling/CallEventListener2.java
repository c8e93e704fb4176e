package app.signalling;

/**
 * Told when the provisioning names new billing server addresses.
 */
public interface CallEventListener2 {
    void updateBillingUrls(String url);
}
