/*
 * Serves two buttons of a ChatListViewControlFragmentHelper with one click listener class: kind 0
 * routes the click to onPrimaryClick, and any other kind to onSecondaryClick, each receiving the
 * helper and the clicked view.
 */
package com.solnetro.base.im.chatList;

import android.view.View;

public final class ChatListHelperClickListener implements View.OnClickListener {
  public final int kind;
  public final ChatListViewControlFragmentHelper helper;

  public ChatListHelperClickListener(ChatListViewControlFragmentHelper helper, int kind) {
    this.kind = kind;
    this.helper = helper;
  }

  @Override
  public final void onClick(View view) {
    int kind = this.kind;
    ChatListViewControlFragmentHelper helper = this.helper;
    switch (kind) {
      case 0:
        ChatListViewControlFragmentHelper.onPrimaryClick(helper, view);
        return;
      default:
        ChatListViewControlFragmentHelper.onSecondaryClick(helper, view);
        return;
    }
  }
}
