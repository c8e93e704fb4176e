/*
 * Mutable pair of an integer ID and a non-null name string.
 */
package com.solnetro.base.data.api.topup;

import kotlin.jvm.internal.Intrinsics;

public final class NameID {

    private int id;
    private String name;

    /**
     * The no-argument form gives ID 0 and an empty name.
     */
    public NameID() {
        name = "";
        id = 0;
    }

    public NameID(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.id = id;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * No null check is needed here because the ID is a primitive int.
     */
    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
