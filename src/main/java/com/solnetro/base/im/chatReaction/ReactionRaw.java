/*
 * Pairs a drawable resource with a reaction index. The index is the value sent in reaction
 * messages and compared with a stored Reaction's reactionIndex.
 */
package com.solnetro.base.im.chatReaction;

public class ReactionRaw
{
    private int drawableId;
    private int reactionIndex;

    public ReactionRaw(int drawableId, int reactionIndex)
    {
        this.drawableId = drawableId;
        this.reactionIndex = reactionIndex;
    }

    public int getDrawableId()
    {
        return drawableId;
    }

    public int getReactionIndex()
    {
        return reactionIndex;
    }

    public void setDrawableId(int drawableId)
    {
        this.drawableId = drawableId;
    }

    public void setReactionIndex(int reactionIndex)
    {
        this.reactionIndex = reactionIndex;
    }
}
