/*
 * Wraps an ArrayList and searches it by class. containsType accepts items of the given type or a
 * subtype, findByType needs the exact class, and findPolicyForClass returns the policy of the
 * first entry whose type is a supertype of the given class. The searches return false or null when
 * nothing matches, and only findPolicyForClass is synchronized.
 */
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Iterator;

import policy.Policy;
import registry.PolicyEntry;

public final class TypedObjectList {
    public ArrayList items;

    public TypedObjectList() {
        this.items = new ArrayList();
    }

    public TypedObjectList(int mode) {
        this.items = new ArrayList();
    }

    public TypedObjectList(ArrayList list) {
        this.items = new ArrayList(list);
    }

    // Leaves the list unset.
    public TypedObjectList(int first, int second) {}

    public boolean containsType(Class type) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            // Each item is cast to r0_2, so any other element throws ClassCastException.
            if (type.isAssignableFrom(((r0_2) it.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    public r0_2 findByType(Class type) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            r0_2 item = (r0_2) it.next();
            if (item.getClass() == type) {
                return item;
            }
        }
        return null;
    }

    public synchronized Policy findPolicyForClass(Class type) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            // Entries are tried in list order, so an earlier broad type hides narrower ones that
            // come after it.
            PolicyEntry entry = (PolicyEntry) this.items.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.policy;
            }
        }
        return null;
    }
}
