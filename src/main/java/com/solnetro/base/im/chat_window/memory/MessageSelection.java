package com.solnetro.base.im.chat_window.memory;

import android.text.TextUtils;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.im.chat_window.interfaces.MessageSelectionInteractionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages selected in the open chat, matched by callerId. The chat is in selection mode while
 * the list holds any message; the attached listener hears of every select and deselect.
 */
public class MessageSelection {
    public static boolean isInSelectionMode;
    private static final List<Message> selected = new ArrayList<>();
    private static MessageSelectionInteractionListener listener;
    private static boolean selectForImportantMessageView;

    public static void attachListener(MessageSelectionInteractionListener selectionListener) {
        listener = selectionListener;
    }

    // Set while the important-messages screen shows the messages.
    public static void setSelectForImportantMessageView(boolean select) {
        selectForImportantMessageView = select;
    }

    // The live list: a caller that clears it clears the selection.
    public static List<Message> getAll() {
        return selected;
    }

    public static void addOrRemove(Message message) {
        if (indexOf(message) >= 0) {
            deselectMessage(message);
        } else {
            selectMessage(message);
        }
    }

    public static void selectMessage(Message message) {
        if (message == null || indexOf(message) >= 0) {
            return;
        }
        selected.add(message);
        onChanged();
    }

    public static void deselectMessage(Message message) {
        int index = indexOf(message);
        if (index < 0) {
            return;
        }
        selected.remove(index);
        onChanged();
    }

    public static void toggleMessageSelection(Message message) {
        addOrRemove(message);
    }

    public static void exitSelection() {
        exitSelection(false);
    }

    // With notify set the listener hears that nothing is selected any more.
    public static void exitSelection(boolean notify) {
        selected.clear();
        isInSelectionMode = false;
        if (notify && listener != null) {
            listener.onSelectOrDeselect(false);
        }
    }

    // messageType 3 is a message sent as SMS.
    public static boolean containsSMS() {
        for (Message message : selected) {
            if (message.messageType == 3) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasConfide() {
        for (Message message : selected) {
            if (message.isConfined) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsFile() {
        for (Message message : selected) {
            if (!TextUtils.isEmpty(message.filePath)) {
                return true;
            }
        }
        return false;
    }

    public static boolean doesNotHaveAlreadyDeletedMessage() {
        for (Message message : selected) {
            if (message.mimeType == MimeType.Deleted) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(Message message) {
        if (message == null) {
            return -1;
        }
        for (int i = 0; i < selected.size(); i++) {
            if (TextUtils.equals(selected.get(i).callerId, message.callerId)) {
                return i;
            }
        }
        return -1;
    }

    // All are selected when the selection covers every message the chat window holds.
    private static void onChanged() {
        isInSelectionMode = !selected.isEmpty();
        if (listener != null) {
            listener.onSelectOrDeselect(selected.size() == MessageMemory.getInstance().getAllOCIDList().size());
        }
    }
}
