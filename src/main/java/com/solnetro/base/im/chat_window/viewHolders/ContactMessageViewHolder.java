package com.solnetro.base.im.chat_window.viewHolders;

import android.view.View;

import com.solnetro.base.data.db.entities.message.Message;

import java.io.File;

/** A shared contact bubble; position is the row's place in the list. */
public class ContactMessageViewHolder extends TextMessageViewHolder {

    public ContactMessageViewHolder(View itemView) {
        super(itemView);
    }

    public void bindView(Message message, boolean showDateSeparator, boolean isFloating, boolean showName, int position) {
        super.bindView(message, showDateSeparator, isFloating, showName);
        if (message == null) {
            return;
        }
        itemView.setOnLongClickListener(new MessageLongClickListener(message, 2));
    }

    public static boolean onContactLongClick(Message message, View v) {
        return TextMessageViewHolder.onMessageLongClick(message, v);
    }

    public static boolean onContactBubbleLongClick(Message message, View v) {
        return TextMessageViewHolder.onMessageLongClick(message, v);
    }

    public static void onContactMessageClick(ContactMessageViewHolder holder, Message message, View v) {
        TextMessageViewHolder.onMessageClick(message, v);
    }

    public static void onContactFileClick(ContactMessageViewHolder holder, Message message, String number, File file, View v) {
        // nothing in the tree shows what this did: its only caller is ContactClickListener kind 0, which
        // nothing builds; no message in the tree has MimeType.Contact (ContactSender's vCard goes as a file message, which
        // MimeTypeUtil types Document), nothing reads a card, and the contact bubble's layout holds no key
    }

    public static void onContactFileActionClick(ContactMessageViewHolder holder, Message message, String number, File file, View v) {
        // nothing in the tree shows what this did: its only caller is ContactClickListener's other kind,
        // which nothing builds; no message in the tree has MimeType.Contact (ContactSender's vCard goes as a file message, which
        // MimeTypeUtil types Document), nothing reads a card, and the contact bubble's layout holds no key
    }

    public static void onContactActionClick(ContactMessageViewHolder holder, Message message, String number, String name, View v) {
        // nothing in the tree shows what this did: its only caller is GroupClickListener kind 0, which
        // nothing builds; no message in the tree has MimeType.Contact (ContactSender's vCard goes as a file message, which
        // MimeTypeUtil types Document), nothing reads a card, and the contact bubble's layout holds no key
    }
}
