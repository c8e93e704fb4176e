/*
 * Sends or forwards chat content by filling in the shared ForwardCallback obtained from
 * ChatRefresher and applying it before calling the matching ChatRefresher send method. Each chat
 * method looks up the group for group targets and clears the encryption flag when that group is
 * not encrypted. The send calls take no target, so the applied callback must be set first. Only
 * sendMessage rejects over-long text, returns when a group is unknown, and puts the earlier
 * callback back afterwards; sendSMS instead broadcasts an intent.
 */
package com.solnetro.base.im.chat_window.messageSender;

import android.content.Intent;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.util.I;
import com.elvalio.itelmobiledialer.util.ForwardCallback;
import com.elvalio.itelmobiledialer.util.ChatRefresher;

import forwarding.ForwardListener;

import java.nio.charset.StandardCharsets;

public class CustomizableSender {
    /**
     * When isGroup is true but the group id is unknown, group stays null, the requested encryption
     * is kept and forwarding still goes ahead.
     */
    public static void forwardFileMessageWithCaption(String fileName, String newFileName, String caption, String thumbnail, String target, boolean isGroup, boolean encrypted,
                                                     MimeType filetype, ForwardListener callback) {
        Group group = null;
        if (isGroup) {
            group = GroupRepo.get().getGroupById(target);
        }
        // Encryption is dropped for a group that is not encrypted
        encrypted = encrypted && (group == null || group.isEncryptedGroup);

        ForwardCallback forwardCallback = ChatRefresher.getInstance().obtainCallback();
        forwardCallback.setEncrypted(encrypted);
        forwardCallback.isGroup = isGroup;
        forwardCallback.isBroadcast = false;
        forwardCallback.target = target;
        forwardCallback.group = group;
        // The forward call below takes no target, so its target and flags can come only from this
        // applied callback.
        forwardCallback.apply();

        ChatRefresher.getInstance().forwardFile(fileName, newFileName, caption, thumbnail, filetype, callback);
    }
    public static void sendFileMessageWithCaption(String filePath, String fileName, String caption, String target, boolean isGroup, boolean encrypted) {
        Group group = null;
        if (isGroup) {
            group = GroupRepo.get().getGroupById(target);
        }
        // For example, encrypted true with a group whose isEncryptedGroup is false gives false; a
        // direct chat, where group is null, keeps true.
        encrypted = encrypted && (group == null || group.isEncryptedGroup);

        ForwardCallback forwardCallback = ChatRefresher.getInstance().obtainCallback();
        forwardCallback.setEncrypted(encrypted);
        forwardCallback.isGroup = isGroup;
        forwardCallback.isBroadcast = false;
        forwardCallback.target = target;
        forwardCallback.group = group;
        forwardCallback.apply();

        ChatRefresher.getInstance().sendFile(filePath, caption);
    }

    public static void sendMessage(String msgString, String target, boolean isGroup, boolean encrypted) {
        // length counts UTF-16 chars, so 10001 chars shows the toast and sends nothing.
        if (msgString.length() > 10000) {
            I.toast(Supplier.getString(R.string.text_length_is_too_big));
            return;
        }

        // Read before obtainCallback replaces it, so it can be put back once the text is sent.
        ForwardCallback current = ChatRefresher.getInstance().currentCallback;

        Group group = null;
        if (isGroup) {
            group = GroupRepo.get().getGroupById(target);
        }

        // Returns with no toast and before obtaining a callback, so the current callback is left
        // as it was.
        if (group == null && isGroup) {
            return;
        }

        encrypted = encrypted && (group == null || group.isEncryptedGroup);

        ForwardCallback forwardCallback = ChatRefresher.getInstance().obtainCallback();
        forwardCallback.setEncrypted(encrypted);
        forwardCallback.isGroup = isGroup;
        forwardCallback.isBroadcast = false;
        forwardCallback.target = target;
        forwardCallback.group = group;
        forwardCallback.apply();

        ChatRefresher.getInstance().sendText(msgString);

        // Restore the callback that was active before this message
        if (current != null) {
            ChatRefresher.getInstance().restoreCallback(current);
        }
    }

    public static void sendSMS(String msgString, String target, boolean isGroup) {
        Intent i = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        if (isGroup) {
            i.putExtra("sendsmsfromgroup", true);
            // The limit is 1000 UTF-8 bytes, not chars: 400 three-byte chars make 1200 bytes and
            // are rejected.
            if (msgString.getBytes(StandardCharsets.UTF_8).length <= 1000) {
                i.putExtra("compose", msgString);
                // isGroup is always true in this branch, so a group SMS never gets a to1
                // recipient.
                if (!isGroup)
                    i.putExtra("to1", new String[]{target});
                SimpleBroadcaster.broadcast(i);
            } else
                I.toast(Supplier.getString(R.string.text_length_is_too_big));
        } else {
            i.putExtra("sendsms", true);
            if (msgString.getBytes(StandardCharsets.UTF_8).length <= 1000) {
                i.putExtra("compose", msgString);
                // isGroup is always false here, so to1 always holds just the single target.
                if (!isGroup)
                    i.putExtra("to1", new String[]{target});
                SimpleBroadcaster.broadcast(i);
            } else
                I.toast(Supplier.getString(R.string.text_length_is_too_big));
        }
    }
}
