/*
 * Forwards two callbacks of a single ChatListFragment to its static helpers: a swipe-to-refresh
 * gesture starts ChatListFragment.runBackgroundSync, and each PagingData collected from the
 * dashboard list is handed to submitPagingData.
 */
package com.solnetro.base.im.chatList;

import androidx.paging.PagingData;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ChatListFragmentListener implements SwipeRefreshLayout.OnRefreshListener, DashBoardKTHelper.DashBoardListListener {
  public final ChatListFragment fragment;

  public ChatListFragmentListener(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onRefresh() {
    ChatListFragment.runBackgroundSync(fragment);
  }

  @Override
  public final void onCollect(PagingData pagingData) {
    ChatListFragment.submitPagingData(fragment, pagingData);
  }
}
