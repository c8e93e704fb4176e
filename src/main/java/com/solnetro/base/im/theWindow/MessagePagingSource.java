/*
 * Supplies chat messages to the Paging library from MessageRepo in one step: each load returns the
 * full list from getAll() as a single page. The requested page number is used only to compute the
 * previous key. Any exception thrown while loading is returned as LoadResult.Error instead of
 * propagating. getRefreshKey rebuilds a page number from the keys of the page nearest the anchor.
 */
package com.solnetro.base.im.theWindow;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class MessagePagingSource extends PagingSource {

    private final String userName;

    public MessagePagingSource(String userName) {
        this.userName = userName;
    }

    @Override
    public Object load(PagingSource.LoadParams params, Continuation continuation) {
        try {
            // A key that is not an Integer throws ClassCastException inside the try and comes back
            // as an Error result.
            Integer pageKey = (Integer) params.getKey();
            // Pages start at 1
            final int page = pageKey != null ? pageKey : 1;

            // Every page holds the same full list whatever key is requested, so e.g. key 3 returns
            // all messages with prevKey 2.
            List<Message> data = MessageRepo.get().getAll();

            // A null prevKey on page 1 stops prepending, and a null nextKey ends appending,
            // since getAll() has already returned every message.
            // Integer.MIN_VALUE is the Paging library's COUNT_UNDEFINED, so no item counts before
            // or after are reported.
            return new PagingSource.LoadResult.Page(
                    data,
                    page == 1 ? null : page - 1,
                    null,
                    Integer.MIN_VALUE,
                    Integer.MIN_VALUE
            );
        } catch (Exception e) {
            return new PagingSource.LoadResult.Error(e);
        }
    }

    @Override
    public Integer getRefreshKey(PagingState state) {
        Integer anchorPosition = state.getAnchorPosition();
        // With no anchor there is no page to derive a key from, so null is returned.
        if (anchorPosition == null) {
            return null;
        }
        PagingSource.LoadResult.Page closestPage = state.closestPageToPosition(anchorPosition);
        if (closestPage != null) {
            Integer prevKey = (Integer) closestPage.getPrevKey();
            // A page with prevKey p was loaded as page p + 1, e.g. prevKey 2 gives key 3; page 1
            // has no prevKey and falls to the next check.
            if (prevKey != null) {
                return prevKey + 1;
            }
        }
        closestPage = state.closestPageToPosition(anchorPosition);
        // Pages built by load carry a null nextKey, so for them this branch also yields nothing
        // and the method returns null.
        if (closestPage != null) {
            Integer nextKey = (Integer) closestPage.getNextKey();
            if (nextKey != null) {
                return nextKey - 1;
            }
        }
        return null;
    }
}
