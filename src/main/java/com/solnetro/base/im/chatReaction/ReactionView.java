/*
 * A catalog reaction with a usage count, used to show how often each reaction was given. The count
 * field is package-private and is read directly by ChatReactionViewAdapter.
 */
package com.solnetro.base.im.chatReaction;

import java.util.ArrayList;
import java.util.List;

public class ReactionView extends ReactionRaw
{
    int count = 0;

    public ReactionView(int drawableId, int reactionIndex)
    {
        super(drawableId, reactionIndex);
    }

    /**
     * Builds new objects on each call, all with a count of zero and in catalog order. Counts set
     * on one list never show up in another.
     */
    public static List<ReactionView> getInitialList()
    {
        List<ReactionRaw> reactionList = ChatReactionList.getInstance().getReactionList();
        List<ReactionView> reactionViewList = new ArrayList<>();
        for (ReactionRaw r : reactionList)
        {
            reactionViewList.add(new ReactionView(r.getDrawableId(), r.getReactionIndex()));
        }
        return reactionViewList;
    }

    public int getCount()
    {
        return count;
    }

    public void incrementCount()
    {
        ++count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }
}
