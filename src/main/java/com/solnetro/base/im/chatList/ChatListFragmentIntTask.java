package com.solnetro.base.im.chatList;

import com.solnetro.base.im.chatList.picker.ChatItemPickerFragment;

public final class ChatListFragmentIntTask implements Runnable {
  public final int kind;
  public final Object target;
  public final int value;

  public ChatListFragmentIntTask(int value, int kind, Object target) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    int kind = this.kind;
    int value = this.value;
    Object target = this.target;
    // The target type depends on kind: 0 a ChatListFragment, 1 a ChatItemPickerFragment, anything
    // else an AudioRecorderHelper. value is passed through unchanged.
    switch (kind) {
      case 0:
        // ChatListFragment scrolls in its own lambda; nothing builds kind 0.
        return;
      case 1:
        ((ChatItemPickerFragment) target).scrollToItem(value);
        return;
      default:
        // The audio recorder helper (chat_window/bottom_fragments) is left out: nothing constructs it.
        return;
    }
  }
}
