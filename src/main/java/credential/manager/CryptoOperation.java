/*
 * An Operation subtype whose name() reports "crypto" and adds nothing else.
 */
package credential.manager;

import operation.Operation;

public final class CryptoOperation extends Operation {

    @Override
    public final String name() {
        return "crypto";
    }
}
