/*
 * Turns a search filter into a LiveData stream of paged call log data. A Pager over a
 * CallLogPagingProvider has its Flow converted to LiveData and cached in the given view model's
 * scope. Loaded pages are kept across observer changes, and the caching stops when the model is
 * cleared.
 */
package com.elvalio.itelmobiledialer.contact.list;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingLiveData;
import androidx.paging.PagingConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public abstract class ContactPagingHelper {

    @NotNull
    public static final LiveData createFilteredPagedLiveData(
            @NotNull String searchFilter,
            @NotNull ViewModel model,
            boolean watchApp,
            boolean watchOther) {

        // Both parameters are checked for null first, so a null throws before any pager is built.
        Intrinsics.checkNotNullParameter(searchFilter, "searchFilter");
        Intrinsics.checkNotNullParameter(model, "model");

        Timber.Forest.d("onBindViewHolder starting for: %s", searchFilter);
        // Each page holds 200 items, and the next load starts when 100 items remain. Placeholders
        // are off, and the first load also asks for 200 items.
        return PagingLiveData.cachedIn(FlowLiveDataConversions.asLiveData(new Pager(
                // The compiled call's last argument, 16, is Kotlin's default-argument mask: maxSize keeps its
                // default (unbounded); 50 is the jump threshold.
                new PagingConfig(200, 100, false, 200, PagingConfig.MAX_SIZE_UNBOUNDED, 50), null,
                new CallLogPagingProvider(searchFilter, watchApp, watchOther)).getFlow()), ViewModelKt.getViewModelScope(model));
    }
}
