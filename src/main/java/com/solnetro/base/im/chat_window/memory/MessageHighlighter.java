package com.solnetro.base.im.chat_window.memory;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;

/**
 * Highlights one message of the chat window, found by its OCID in MessageMemory, through
 * ChatWindowEvent.Highlight and UnHighlight (the chat window scrolls to it and rebinds it). A
 * burned message's row is rebound through ChatWindowEvent.Update.
 */
public class MessageHighlighter {
    private static String ocidToHighlight = null;

    public static void highLight(String ocid) {
        ocidToHighlight = ocid;
        int position = MessageMemory.getInstance().getAllOCIDList().indexOf(ocid);
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.Highlight, position);
    }

    public static boolean isHighlighted(String ocid) {
        return ocidToHighlight != null && ocidToHighlight.equals(ocid);
    }

    public static void unHighLight() {
        int position = MessageMemory.getInstance().getAllOCIDList().indexOf(ocidToHighlight);
        ocidToHighlight = null;
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.UnHighlight, position);
    }

    public static void burn(String callerId) {
        Executor.ex(() -> {
            Message message = MessageRepo.get().getMessageByCallId(callerId);
            if (message != null) {
                ChatWindowEventHook.dispatchEvent(ChatWindowEvent.Update, MessageMemory.getInstance().getAllOCIDList().indexOf(message.ocid));
            }
        });
    }

    public static void highlight(String ocid) {
        highLight(ocid);
    }

    public static void removeHighlight(String ocid) {
        if (isHighlighted(ocid)) {
            unHighLight();
        }
    }

    public static void refreshHighlight(String ocid) {
        // nothing in the tree shows what this did: its only caller is MessageHighlightTask kind 2,
        // and nothing in the tree builds that task
    }

    public static void startHighlight(String ocid) {
        // nothing in the tree shows what this did: its only caller is MessageHighlightTask kind 3,
        // and nothing in the tree builds that task
    }

    public static void endHighlight(String ocid) {
        // nothing in the tree shows what this did: its only caller is MessageHighlightTask's other
        // kinds, and nothing in the tree builds that task
    }
}
