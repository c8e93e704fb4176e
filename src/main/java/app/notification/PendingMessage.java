/*
 * Queue element that carries a message, the text to show and a popup flag. It compares by
 * message.time so MessageNotificationProcessor's priority queue hands out the oldest message
 * first.
 */
package app.notification;

import app.chat.model.MessageEntry;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("NullableProblems")
public final class PendingMessage implements Comparable {
    public final MessageEntry message;
    public final String text;
    public final boolean showPopup;

    public PendingMessage(MessageEntry message, String text, boolean showPopup) {
        this.message = message;
        this.text = text;
        this.showPopup = showPopup;
    }

    /**
     * Smaller time sorts first; equal times give 0, and their relative order in the priority queue
     * is then unspecified; a null argument fails the check.
     */
    @Override
    public final int compareTo(Object o) {
        PendingMessage other = (PendingMessage) o;
        Intrinsics.checkNotNullParameter(other, "other");

        return Intrinsics.compare(this.message.time, other.message.time);
    }
}
