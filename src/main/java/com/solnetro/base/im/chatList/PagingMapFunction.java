/*
 * Serves as the page mapper given to mapByPage by the four chat-list view models: kind selects the
 * subclass the view model is cast to before its convertItems turns a page of query rows into
 * ChatListItems, with 0 for All, 1 Broadcast, 2 IMS, anything else SMS.
 */
package com.solnetro.base.im.chatList;

import androidx.arch.core.util.Function;

import java.util.List;

public final class PagingMapFunction implements Function {
  public final int kind;
  public final ChatListViewModel viewModel;

  public PagingMapFunction(ChatListViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object apply(Object obj) {
    int kind = this.kind;
    ChatListViewModel viewModel = this.viewModel;
    // A kind that does not match the view model's class throws ClassCastException when a page is
    // mapped.
    switch (kind) {
      case 0:
        return ((ChatListViewModelAll) viewModel).convertItems((List) obj);
      case 1:
        return ((ChatListViewModelBroadcast) viewModel).convertItems((List) obj);
      case 2:
        return ((ChatListViewModelIMS) viewModel).convertItems((List) obj);
      default:
        return ((ChatListViewModelSMS) viewModel).convertItems((List) obj);
    }
  }
}
