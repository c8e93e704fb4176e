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
    // Every kind expects a ChatListFragment target (the spinner stop was an anonymous TimerTask's).
    // Mismatches throw ClassCastException.
    switch (kind) {
      case 0:
        ChatListFragment.scheduleRefreshStop((ChatListFragment) target);
        return;
      case 1:
        ChatListFragment.updateEmptyState((ChatListFragment) target);
        return;
      default:
        ChatListFragment.stopRefreshing((ChatListFragment) target);
        return;
    }
  }
}
