/*
 * Holds the one fixed set of reactions offered in the app: 13 pairs of drawable and reaction
 * index. The single instance is built when the class loads. The list order is the display order,
 * not index order: 107 to 109 come first, then 101 to 106, then 110 to 113.
 */
package com.solnetro.base.im.chatReaction;

import com.solnetro.base.im.R;

import java.util.ArrayList;
import java.util.List;

public class ChatReactionList {
    private static final ChatReactionList ourInstance = new ChatReactionList();

    public static ChatReactionList getInstance() {
        return ourInstance;
    }

    private final List<ReactionRaw> reactionList;

    private ChatReactionList() {
        reactionList = new ArrayList<>();

        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_like, 107));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_love, 108));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_dislike, 109));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_happy, 101));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_laughing, 102));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_faint, 103));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_crying, 104));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_fall_in_love, 105));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_anxious, 106));

        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_grinning, 110));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_laughing_with_mouth_hide, 111));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_screaming, 112));
        reactionList.add(new ReactionRaw(R.drawable.ic_reaction_unamused, 113));
    }

    /**
     * Returns the shared list itself, not a copy. Any change a caller makes is seen by every later
     * caller, such as ReactionInputDialog and ReactionView.getInitialList.
     */
    public List<ReactionRaw> getReactionList() {
        return reactionList;
    }
}
