/*
 * Adapts a SearchFragment and an int array to a Kotlin no-argument function: invoke does nothing
 * for kind 0, and for any other kind hands args to the receiver's applyListPosition, returning
 * Unit in both cases.
 */
package com.solnetro.base.im.chatList;

import com.solnetro.base.im.chatList.picker.ChatItemPickerFragment;

import kotlin.jvm.functions.Function0;

import search.SearchFragment;

public final class ChatFragmentInvoker implements Function0 {
  public final int kind;
  public final SearchFragment receiver;
  public final int[] args;

  public ChatFragmentInvoker(SearchFragment receiver, int[] args, int kind) {
    this.kind = kind;
    this.receiver = receiver;
    this.args = args;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    int[] args = this.args;
    SearchFragment receiver = this.receiver;
    switch (kind) {
      case 0:
        // ChatListFragment restores its scroll state in its own listener; nothing builds kind 0.
        return kotlin.Unit.INSTANCE;
      default:
        ((ChatItemPickerFragment) receiver).applyListPosition(args);
        return kotlin.Unit.INSTANCE;
    }
  }
}
