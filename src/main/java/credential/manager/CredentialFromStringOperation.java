/*
 * An Operation subtype whose name() reports "credentialFromString" and adds nothing else.
 */
package credential.manager;

import operation.Operation;

public final class CredentialFromStringOperation extends Operation {

    @Override
    public final String name() {
        return "credentialFromString";
    }
}
