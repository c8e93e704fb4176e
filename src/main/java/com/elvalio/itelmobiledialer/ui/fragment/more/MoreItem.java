/*
 * Value object for one tile on the more page: the option it stands for, whether it is shown, and
 * the string and drawable resource ids used to render it. Equality and hashing use all four
 * fields, so two items for the same option with the same flag and resources are equal.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more;

import com.elvalio.itelmobiledialer.config.MorePageItemsConfigurator$MorePageOptions;

public final class MoreItem {

    public final MorePageItemsConfigurator$MorePageOptions type;
    public final boolean enabled;
    public final int titleRes;
    public final int drawableRes;

    public MoreItem(MorePageItemsConfigurator$MorePageOptions type, boolean enabled, int titleRes, int drawableRes) {
        this.type = type;
        this.enabled = enabled;
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
    }

    /**
     * Folds the fields in with the usual multiplier of 31, and enabled adds 1 or 0, so this stays
     * consistent with equals.
     */
    public final int hashCode() {
        int result = type.hashCode();
        result = (result * 31) + (enabled ? 1 : 0);
        result = (result * 31) + titleRes;
        return (result * 31) + drawableRes;
    }

    /**
     * Options are compared by reference, which is correct for enum constants; the other fields are
     * compared in declaration order, and the first difference returns false.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoreItem)) {
            return false;
        }
        MoreItem moreItem = (MoreItem) other;
        if (this.type != moreItem.type) {
            return false;
        }
        if (this.enabled != moreItem.enabled) {
            return false;
        }
        if (this.titleRes != moreItem.titleRes) {
            return false;
        }
        if (this.drawableRes != moreItem.drawableRes) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return "MoreItem(type=" + type + ", enabled=" + enabled + ", titleRes=" + titleRes + ", drawableRes=" + drawableRes + ")";
    }
}
