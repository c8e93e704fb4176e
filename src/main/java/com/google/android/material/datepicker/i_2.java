package com.google.android.material.datepicker;

import android.view.View;

/**
 * R8's holder of a focus listener, the kind picking the body. 3: DashboardActivity's search
 * field, set only for the AGNI variant (the build's variant is SALAM).
 */
public final class i_2 implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public i_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 3:
                // Nothing in the tree shows what this did: DashboardActivity hands it only
                // itself, and no member of the dashboard reads the search field's focus.
                return;
        }
    }
}
