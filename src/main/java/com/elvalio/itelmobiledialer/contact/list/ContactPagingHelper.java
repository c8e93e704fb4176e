package com.elvalio.itelmobiledialer.contact.list;

import androidx.lifecycle.ViewModel;
import androidx.paging.l2_2;
import androidx.paging.m2_2;

import app.chat.util.ChatCoreUtils;

import org.jetbrains.annotations.NotNull;

import scope.ScopeUtils;

import timber.log.Timber;

/**
 * Builds paged contact LiveData for a search filter.
 */
public abstract class ContactPagingHelper {

    @NotNull
    public static final androidx.lifecycle.h_2 createFilteredPagedLiveData(
            @NotNull String searchFilter,
            @NotNull ViewModel model,
            boolean watchApp,
            boolean watchOther) {

        // Both arguments are rejected when null, before any paging objects are created.
        ChatCoreUtils.checkNotNullParam(searchFilter, "searchFilter");
        ChatCoreUtils.checkNotNullParam(model, "model");

        Timber.Forest.d("onBindViewHolder starting for: %s", searchFilter);
        // The LiveData is bound to the scope obtained from model. The watch flags go unchanged to
        // the item source.
        return ScopeUtils.bindToScope(androidx.lifecycle.o_2.b(new l2_2(
                new m2_2(200, 100, false, 200, 50, 16),
                new PagingFilterHelper$Companion$getFilteredCalLogDataLiveAsGroup$items$1(searchFilter, watchApp, watchOther),
                0).a_3), ScopeUtils.scopeOf(model));
    }
}
