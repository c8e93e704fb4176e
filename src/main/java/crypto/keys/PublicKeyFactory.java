/*
 * Turns a parsed PublicKeyInfo into a key object by looking up its algorithm identifier in a
 * static table and branching on the kind number of the entry found. The table is filled once when
 * the class loads, and createPublicKey only reads from it. Kinds 1 and 3 wrap the key bits
 * directly. Kind 2 checks the key length against a security category. Kind 4 and the default
 * branch (kind 5 in the table) build tree-based keys either from explicit parameters or from an
 * identifier embedded in the key, and kind 0 decodes a hash-signature key from an octet string.
 */
package crypto.keys;

import app.common.MiscUtils;
import app.util5.ProtocolUtils;
import arrays.ActivityRouter;
import bindings.DashboardBinding;
import builders.SubscribeRequest;

import java.io.IOException;
import java.util.HashMap;

import pqcasn.NamedKeyParams;
import pqcasn.PqcOids;
import pqcasn.XmssKeyParams;
import pqcasn.XmssMtKeyParams;
import pqcasn.XmssPublicKeyData;

import org.bouncycastle.pqc.crypto.lms.j_2;
import org.bouncycastle.pqc.crypto.xmss.m_2;
import org.bouncycastle.pqc.crypto.xmss.q_2;
import org.bouncycastle.pqc.crypto.xmss.t_2;

import x509.AlgorithmId;
import x509.PublicKeyInfo;

import asn1.Asn1Object;
import asn1.Asn1Sequence;
import asn1.OctetString;

public abstract class PublicKeyFactory
{
    /**
     * Maps algorithm object identifiers to converter entries; the entry's kind picks the decoding
     * branch in createPublicKey.
     */
    public static final HashMap algorithmTypes;

    static
    {
        algorithmTypes = new HashMap();

        algorithmTypes.put(PqcOids.categoryKeyA, new UploadProgressRunnable(2, 0));
        algorithmTypes.put(PqcOids.categoryKeyB, new UploadProgressRunnable(2, 0));
        algorithmTypes.put(PqcOids.namedKey, new UploadProgressRunnable(3, 0));
        algorithmTypes.put(PqcOids.rawKey, new UploadProgressRunnable(1, 0));
        algorithmTypes.put(PqcOids.xmss, new UploadProgressRunnable(4, 0));
        algorithmTypes.put(PqcOids.xmssMt, new UploadProgressRunnable(5, 0));
        // The XmssOids identifiers reuse kinds 4 and 5, so both forms of each tree-based
        // identifier take the same branch.
        algorithmTypes.put(oids.XmssOids.xmss, new UploadProgressRunnable(4, 0));
        algorithmTypes.put(oids.XmssOids.xmssMt, new UploadProgressRunnable(5, 0));
        algorithmTypes.put(io.HashSigOids.lmsHashSig, new UploadProgressRunnable(0, 0));

    }

    /**
     * An identifier with no table entry raises IOException, while a bad category or key size
     * raises IllegalArgumentException instead.
     */
    public static keyparams.KeyParams createPublicKey(PublicKeyInfo keyInfo)
        throws IOException
    {
        AlgorithmId algId = keyInfo.algorithm;

        KeyConverter converter = (KeyConverter)algorithmTypes.get(algId.algorithm);
        if (converter == null)
        {
            throw new IOException("algorithm identifier in public key not recognised: " + algId.algorithm);
        }
        UploadProgressRunnable entry = (UploadProgressRunnable)converter;

        keyparams.KeyParams key;
        asn1.BitString extension = keyInfo.keyData;

        XmssPublicKeyData dhPublic = null;

        // case 0 is written after default but still matches kind 0 directly; given the entries
        // added above, default is reached only by kind 5.
        switch (entry.kind)
        {
        case 1:
            key = new rawkeys.RawPublicKey(extension.octets());
            break;
        case 3:
            key = new namedkeys.NamedPublicKey(extension.octets(), ImageCompressor.nameFor(NamedKeyParams.from(algId.parameters)));
            break;
        case 2:
        {
            // The category comes from a second table keyed by the same identifier, and only
            // categories 5 and 6 are accepted.
            int securityCategory = (Integer)ImageCompressor.securityCategories.get(algId.algorithm);
            byte[] encKey = extension.bytes();
            categorykeys.CategoryPublicKey categoryKey = new categorykeys.CategoryPublicKey(false);
            key = categoryKey;
            int dim3Size = 0;
            switch (securityCategory)
            {
                case 5:
                    dim3Size = 14880;
                    break;
                case 6:
                    dim3Size = 38432;
                    break;
                default:
                    throw new IllegalArgumentException("unknown security category: " + securityCategory);
            }
            // Example: category 5 with a 14880-byte key passes, and the bytes and category are
            // stored on the key; a 14879-byte key is rejected.
            if (encKey.length != dim3Size)
            {
                throw new IllegalArgumentException("invalid key size for security category");
            }
            categoryKey.securityCategory = securityCategory;
            categoryKey.keyBytes = ActivityRouter.copy(encKey);
            break;
        }
        case 4:
        {
            // When the algorithm parameters decode, the tree height and digest come from them, and
            // the key data supplies the public seed and root.
            XmssKeyParams params = XmssKeyParams.from(algId.parameters);
            if (params != null)
            {
                asn1.ObjectId treeDigest = params.treeDigest.algorithm;

                // The key data may already be an XmssPublicKeyData; otherwise it is read as a
                // sequence and wrapped in one.
                Asn1Object keyData = keyInfo.parseKey();
                if ((Object)keyData instanceof XmssPublicKeyData)
                {
                    dhPublic = (XmssPublicKeyData)(Object)keyData;
                }
                else if (keyData != null)
                {
                    Asn1Sequence seq = Asn1Sequence.from(keyData);
                    dhPublic = new XmssPublicKeyData(seq);
                }

                q_2 params2 = new q_2(params.height, ImageCompressor.digestFor(treeDigest));
                SubscribeRequest xmss_2 = new SubscribeRequest(params2, 24);
                xmss_2.publicSeed = MiscUtils.cloneBytes(ActivityRouter.copy(dhPublic.publicSeed));
                xmss_2.root = MiscUtils.cloneBytes(ActivityRouter.copy(dhPublic.root));

                key = new t_2(xmss_2);
            }
            else
            {

                // Without parameters the key is a single octet string; the int read at offset 0 is
                // the lookup key into q_2.i, and the whole encoding is kept as encodedKey.
                byte[] publicKeyEnc = OctetString.from(keyInfo.parseKey()).octets;
                int oid = ProtocolUtils.readIntBE(0, publicKeyEnc);

                q_2 params2 = (q_2)q_2.i.get(oid);

                SubscribeRequest xmss_2 = new SubscribeRequest(params2, 24);
                xmss_2.encodedKey = MiscUtils.cloneBytes(publicKeyEnc);

                key = new t_2(xmss_2);
            }
            break;
        }
        default:
        {
            // Follows the same two paths as kind 4, but the parameters also carry a layer count
            // and the lookup table is m_2.e.
            XmssMtKeyParams params = XmssMtKeyParams.from(algId.parameters);
            if (params != null)
            {
                asn1.ObjectId treeDigest = params.treeDigest.algorithm;

                Asn1Object keyData = keyInfo.parseKey();
                if ((Object)keyData instanceof XmssPublicKeyData)
                {
                    dhPublic = (XmssPublicKeyData)(Object)keyData;
                }
                else if (keyData != null)
                {
                    Asn1Sequence seq = Asn1Sequence.from(keyData);
                    dhPublic = new XmssPublicKeyData(seq);
                }

                m_2 params2 = new m_2(params.height, params.layers, ImageCompressor.digestFor(treeDigest));
                DashboardBinding xmss_2 = new DashboardBinding(params2);
                xmss_2.publicSeed = MiscUtils.cloneBytes(ActivityRouter.copy(dhPublic.publicSeed));
                xmss_2.root = MiscUtils.cloneBytes(ActivityRouter.copy(dhPublic.root));

                key = new org.bouncycastle.pqc.crypto.xmss.p_2(xmss_2);
            }
            else
            {

                byte[] publicKeyEnc = OctetString.from(keyInfo.parseKey()).octets;
                int oid = ProtocolUtils.readIntBE(0, publicKeyEnc);

                m_2 params2 = (m_2)m_2.e.get(oid);

                DashboardBinding xmss_2 = new DashboardBinding(params2);
                xmss_2.encodedKey = MiscUtils.cloneBytes(publicKeyEnc);

                key = new org.bouncycastle.pqc.crypto.xmss.p_2(xmss_2);
            }
            break;
        }
        case 0:
        {
            byte[] publicKeyEnc = OctetString.from(keyInfo.parseKey()).octets;
            // A leading int of 1 sends the encoding to j_2.a, and any other value goes to c_2.a.
            if (ProtocolUtils.readIntBE(0, publicKeyEnc) == 1)
            {
                key = j_2.a(ActivityRouter.copyRange(publicKeyEnc.length, publicKeyEnc));
            }
            else
            {
                // A 64-byte encoding is passed on as the result of ActivityRouter.copyRange; any
                // other length is passed as it is.
                byte[] keyEnc = publicKeyEnc.length == 64 ? ActivityRouter.copyRange(publicKeyEnc.length, publicKeyEnc) : publicKeyEnc;
                key = org.bouncycastle.pqc.crypto.lms.c_2.a(keyEnc);
            }
            break;
        }
        }

        return key;
    }

}
