/*
 * Orders poll options or reaction views with one raw Comparator, the kind code choosing which view
 * holder's static compare method decides the order.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import com.solnetro.base.im.chatReaction.ReactionView;
import com.solnetro.base.im.pollMessage.PollBubbleOptionItem;

import java.util.Comparator;

// Compares poll options or reaction views, depending on kind.
public final class PollOptionComparator implements Comparator {
    public final int kind;

    public PollOptionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object reactionView0, Object bubbleOptionItem0) {
        // Kind 0 casts both arguments to PollBubbleOptionItem and any other kind casts them to
        // ReactionView, so elements of the other type throw ClassCastException.
        switch (kind) {
            case 0:
                return PollMessageViewHolder.compareVotePct((PollBubbleOptionItem) reactionView0, (PollBubbleOptionItem) bubbleOptionItem0);
            default:
                return TextMessageViewHolder.compareReactions((ReactionView) reactionView0, (ReactionView) bubbleOptionItem0);
        }
    }
}
