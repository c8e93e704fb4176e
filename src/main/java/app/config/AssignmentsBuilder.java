/*
 * Accumulates objects in a list that build() passes to a new ProfileDownloadCallback, throwing
 * IllegalStateException when no list exists.
 */
package app.config;

import java.util.ArrayList;
import java.util.List;

import rollout.ProfileDownloadCallback;

public final class AssignmentsBuilder {
    public List items;

    // Mode 2 leaves the list unset, so build() reports it as missing.
    public AssignmentsBuilder(int mode) {
        if (mode != 2) {
            items = new ArrayList();
        }
    }

    /**
     * Leaves items null, so build() throws unless items is assigned directly.
     */
    public AssignmentsBuilder() {
    }

    public void add(Object obj) {
        if (obj == null) {
            // Null is stored as an empty string.
            obj = "";
        }
        items.add(obj);
    }

    public ProfileDownloadCallback build() {
        String str = items == null ? " rolloutAssignments" : "";
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new ProfileDownloadCallback(items);
    }
}
