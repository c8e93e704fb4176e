/*
 * Enumerates in one of three ways chosen at construction, using b as a cursor that starts at zero.
 * Approach 0 yields fresh empty HashMaps while the cursor is below four. Approach 1 walks the
 * elements array of an ElementSequence held in c in order, and any other approach walks an
 * ElementSet's array the same way.
 */
package androidx.camera.core.impl.utils;

import asn1.ElementSequence;
import asn1.ElementSet;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.NoSuchElementException;

public final class k_2 implements Enumeration {
    public final Object c;
    public final int a;
    public int b;

    public k_2(Object source, int approach) {
        this.a = approach;
        this.c = source;
        this.b = 0;
    }

    @Override
    public final boolean hasMoreElements() {
        boolean flag = false;
        switch(this.a) {
            case 0:
                p_2[] groups = n_2.c;
                if(this.b < 4) {
                    flag = true;
                }
                break;
            case 1:
                if(this.b < ((ElementSequence)this.c).elements.length) {
                    flag = true;
                }
                break;
            default:
                if(this.b < ((ElementSet)this.c).elements.length) {
                    flag = true;
                }
        }

        return flag;
    }

    @Override
    public final Object nextElement() {
        Object obj;
        switch(this.a) {
            case 0:
                // This path has no bound check, so calls beyond the fourth still return new empty
                // maps.
                ++this.b;
                obj = new HashMap();
                break;
            case 1:
                // The cursor is read, checked and then advanced: a two-element array yields
                // elements 0 and 1, and the third call throws NoSuchElementException.
                int i = this.b;
                if(i >= ((ElementSequence)this.c).elements.length) {
                    throw new NoSuchElementException();
                }

                this.b = i + 1;
                obj = ((ElementSequence)this.c).elements[i];
                break;
            default:
                i = this.b;
                if(i >= ((ElementSet)this.c).elements.length) {
                    throw new NoSuchElementException();
                }

                this.b = i + 1;
                obj = ((ElementSet)this.c).elements[i];
        }

        return obj;
    }


}
