package com.solnetro.base.im.chatReaction;

/**
 * One reaction offered in the reaction input dialog, marked when the current user has given it.
 */
public class ReactionInput extends ReactionRaw
{
    private boolean selected;

    public ReactionInput(ReactionRaw raw, boolean selected)
    {
        super(raw.getDrawableId(), raw.getReactionIndex());
        this.selected = selected;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }
}
