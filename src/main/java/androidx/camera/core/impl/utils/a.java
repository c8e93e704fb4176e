/*
 * Compares objects in one of several ways, chosen by the integer given at construction: int arrays
 * by their first element, files by last-modified time, and otherwise contact entries by their sort
 * key.
 */
package androidx.camera.core.impl.utils;

import com.elvalio.itelmobiledialer.processor.contactsearch.ContactEntry;

import java.io.File;
import java.util.Comparator;

public final class a implements Comparator{
    public final Object b;
    public int a;
    
    public a(Object context_, int style) {
        this.a=style;
        this.b=context_;
    }

    // The kind selected at construction decides which comparison is performed.
    @Override
    public final int compare(Object o1, Object o2) {
        int x=0;
        switch(this.a) {
            case 3:
                // Only the first element counts, e.g. {2, 9} against {5, 0} gives 2 - 5 = -3,
                // which puts the first array before the second.
                return ((int[])o1)[0]-((int[])o2)[0];
            case 5:
                File f1=(File)o1;
                File f2=(File) o2;
                long f1Long=f1.lastModified();
                long f2Long=f2.lastModified();
                // Compared explicitly because a long difference can't be returned as an int; older
                // files sort first.
                if(f1Long<f2Long)
                    return -1;
                if(f2Long==f1Long)
                    return 0;
                return 1;
            // Kind 6 (SignUpManager's contact search) and any other kind.
            default:
                ContactEntry c1 = (ContactEntry)o1;
                ContactEntry c2= (ContactEntry) o2;
                // The order follows whatever sortKey's own compareTo gives.
                int out = c1.sortKey.compareTo(c2.sortKey);
                return out;

        }

    }

}
