package com.solnetro.base.im.chatList;

public final class ChatListFragmentTask implements Runnable {
  public final int kind;
  public final Object target;

  public ChatListFragmentTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    Object target = this.target;
    // Kinds 0 and 1 expect a ChatListFragment target; any other kind expects a ChatListFragment$1.
    // Mismatches throw ClassCastException.
    switch (kind) {
      case 0:
        ChatListFragment.scheduleRefreshStop((ChatListFragment) target);
        return;
      case 1:
        ChatListFragment.updateEmptyState((ChatListFragment) target);
        return;
      default:
        ChatListFragment$1.stopRefreshing((ChatListFragment$1) target);
        return;
    }
  }
}
