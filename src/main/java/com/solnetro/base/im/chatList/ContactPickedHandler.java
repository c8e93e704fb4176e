/*
 * Adapts the contact picker's callback to one of four actions of a ChatListViewControlFragment,
 * chosen by kind: 0 opens a single chat, 1 shares the contact list, 2 sends it, and any other
 * value opens a group chat.
 */
package com.solnetro.base.im.chatList;

import java.util.ArrayList;
import java.util.List;

import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;

public final class ContactPickedHandler implements ContactPickedListener {
  public final int kind;
  public final ChatListViewControlFragment fragment;

  public ContactPickedHandler(int kind, ChatListViewControlFragment fragment) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onContactPicked(List list, List list2) {
    int kind = this.kind;
    ChatListViewControlFragment fragment = this.fragment;
    // Both lists are cast to ArrayList, so the picker must deliver ArrayList instances; any other
    // List type throws ClassCastException before any action runs.
    ArrayList first = (ArrayList) list;
    ArrayList second = (ArrayList) list2;
    switch (kind) {
      case 0:
        ChatListViewControlFragment.openSingleChat(fragment, first, second);
        return;
      case 1:
        ChatListViewControlFragment.shareContactList(fragment, first, second);
        return;
      case 2:
        ChatListViewControlFragment.sendContactList(fragment, first, second);
        return;
      default:
        ChatListViewControlFragment.openGroupChat(fragment, first, second);
        return;
    }
  }
}
