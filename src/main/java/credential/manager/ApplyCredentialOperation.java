/*
 * An Operation subtype whose name() reports "applyCredential" and adds nothing else.
 */
package credential.manager;

import operation.Operation;

public final class ApplyCredentialOperation extends Operation {
    @Override
    public final String name() {
        return "applyCredential";
    }
}
