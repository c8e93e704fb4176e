package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import com.google.android.material.datepicker.z_2;

/**
 * Implements z_2 but holds only an index and a value.
 */
public final class IndexedDateValidator implements z_2 {
    public final int index;
    public final Object value;

    public IndexedDateValidator(Object value, int index) {
        this.index = index;
        this.value = value;
    }
}
