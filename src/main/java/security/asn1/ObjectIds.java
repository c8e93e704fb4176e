/*
 * Holds one shared object identifier, built by appending branches 1, 5 and 1 to a base arc.
 */
package security.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public abstract class ObjectIds {

    // 1.3.6.1.4.1.3029.1.5.1
    public static final ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029").branch("1").branch("5").branch("1");
}
