/*
 * Holds a set of flags and an insertion-ordered map from string keys to sets, with EMPTY as a
 * shared empty instance.
 */
package app.model2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public final class FlagMap {
    public static final FlagMap EMPTY = new FlagMap(EmptySet.INSTANCE, MapsKt.emptyMap());
    public final Set flags;
    public final LinkedHashMap entries;

    public FlagMap(EmptySet flags, Map entries) {
        Intrinsics.checkNotNullParameter(flags, "flags");
        this.flags = flags;
        // Copies into a new map that keeps the source's iteration order; a non-String key or
        // non-Set value throws ClassCastException, and null flags fails the check above.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : ((Set<Map.Entry>) entries.entrySet())) {
            linkedHashMap.put((String)entry.getKey(), (Set)entry.getValue());
        }
        this.entries = linkedHashMap;
    }
}
