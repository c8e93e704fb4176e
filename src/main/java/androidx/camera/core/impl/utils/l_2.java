/*
 * Adapts three sources to Enumeration, chosen by constructor. It gives a HashMap copy of each map
 * from m_2's a_3, or the value of a.get() for each entry of a wrapped enumeration, or DER-encoded
 * bytes decoded one DecodedObject at a time. The byte reader stays one object ahead, holding it in
 * c, so hasMoreElements only has to check c for null.
 */
package androidx.camera.core.impl.utils;

import asn1.DecodedObject;
import asn1.ElementInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.commons.logging.impl.WeakHashtable;
import org.bouncycastle.asn1.ASN1ParsingException;

public final class l_2 implements Enumeration {
    public Object c;
    public final int a;
    public final Object b;

    public l_2(WeakHashtable weakhashtable, Enumeration enumeration) {
        this.a = 1;
        this.c = weakhashtable;
        this.b=enumeration;
    }

    public l_2(m_2 m2) {
        this.a = 0;
        this.c = m2;
        this.b = Collections.enumeration(((m_2)this.c).a_3);
    }

    public l_2(byte[] b) {
        this.a = 2;
        // Reading the first object at once makes c hold the next object to return.
        this.b = new ElementInputStream(new ByteArrayInputStream(b), b.length, true);
        this.c = this.a();
    }

    public final DecodedObject a() {
        try {
            return ((ElementInputStream)this.b).readObject();
        } catch(IOException e) {
            // Enumeration methods can't throw checked exceptions, so the IOException is rethrown
            // as an unchecked ASN1ParsingException with its cause.
            throw new ASN1ParsingException("malformed DER construction: " + e, ((Throwable)e));
        }
    }

    @Override
    public final boolean hasMoreElements() {
        switch(this.a) {
            case 0:
                return ((Enumeration)this.b).hasMoreElements();
            case 1:
                return ((Enumeration)this.b).hasMoreElements();
            default:
                if(this.c != null) {
                    return true;
                }

                return false;
        }

    }

    @Override
    public final Object nextElement() {
        Object obj;
        switch(this.a) {
            case 0:
                // Each element is a new copy, so changes made by callers don't reach the stored
                // map.
                return new HashMap((Map)((Enumeration)this.b).nextElement());
            case 1:
                return ((org.apache.commons.logging.impl.a)((Enumeration)this.b).nextElement()).a.get();
            default:
                // Hands back the object already read and reads the next one first, so a parse
                // failure there throws even though this object was already taken.
                obj = this.c;
                if(obj == null) {
                    throw new NoSuchElementException();
                }

                this.c = this.a();
                break;
        }

        return obj;
    }

}
