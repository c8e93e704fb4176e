/*
 * Holds one shared, raw-typed static list, and size reports how many items it holds.
 */
package app.util6;

import java.util.ArrayList;

public abstract class PendingQueue {

    public static final ArrayList items = new ArrayList<>();

    public static int size() {
        return items.size();
    }

}
