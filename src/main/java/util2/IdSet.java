/*
 * Keeps a HashSet of entries. create builds an instance whose set is empty, since it adds the
 * contents of an empty array. clone makes a fresh instance through create and adds all current
 * entries to it.
 */
package util2;

import com.bumptech.glide.f_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class IdSet
{
    public HashSet entries;

    public static IdSet create()
    {
        f_2[] items = new f_2[0];
        IdSet set = new IdSet();
        set.entries = new HashSet();
        List list = Arrays.asList(items);
        set.entries.addAll(list);
        return set;
    }

    @Override
    public final Object clone()
    {
        IdSet copy = create();
        List unmodifiable = Collections.unmodifiableList(new ArrayList(entries));
        copy.entries.addAll(unmodifiable);
        return copy;
    }
}
