package com.solnetro.base.im.chatList;

import androidx.paging.n2_2;

import e.k_2;

/**
 * Forwards both callbacks to static methods on the wrapped ChatListFragment and keeps no state of
 * its own.
 */
public final class ChatListFragmentListener implements k_2, DashBoardKTHelper.DashBoardListListener {
  public final ChatListFragment fragment;

  public ChatListFragmentListener(ChatListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a() {
    ChatListFragment.runBackgroundSync(fragment);
  }

  @Override
  public final void onCollect(n2_2 pagingData) {
    ChatListFragment.submitPagingData(fragment, pagingData);
  }
}
