/*
 * Holds the outcome of one recharge history request; the callback builds it either with a report
 * list and an empty error, or with a null list and the failure message. Equality, hash and text
 * form all use both fields, and a null list equals only another null list.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RechargeHistories {
    @NonNull
    public final String error;
    @Nullable
    public final ArrayList items;

    public RechargeHistories(@Nullable final ArrayList items, @NonNull final String error) {
        this.items = items;
        this.error = error;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RechargeHistories)) {
            return false;
        }

        final RechargeHistories other = (RechargeHistories) o;

        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starting from zero means a null list adds nothing: with error "x" the hash is 0 * 31 +
        // 0, then 0 * 31 + "x".hashCode(), which is just the error's own hash.
        int hash = 0;
        hash = hash * 31 + (items == null ? 0 : items.hashCode());
        hash = hash * 31 + error.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "RechargeHistories(list=" + items + ", error=" + error + ")";
    }
}
