/*
 * Maps a filter string to chat-list LiveData for a view model as a Kotlin one-argument function:
 * kind 0 goes through ChatListViewModel.filteredLiveFor, and every other kind calls the view
 * model's getFilteredDataLive directly, so kinds 1 and above behave alike.
 */
package com.solnetro.base.im.chatList;

import kotlin.jvm.functions.Function1;

public final class FilteredDataFunction implements Function1 {
  public final int kind;
  public final ChatListViewModel viewModel;

  public FilteredDataFunction(ChatListViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object arg) {
    int kind = this.kind;
    ChatListViewModel viewModel = this.viewModel;
    String filter = (String) arg;
    switch (kind) {
      case 0:
        return ChatListViewModel.filteredLiveFor(viewModel, filter);
      case 1:
        return viewModel.getFilteredDataLive(filter);
      default:
        return viewModel.getFilteredDataLive(filter);
    }
  }
}
