/*
 * Carries a ChatListAdapter.ViewHolder and a string into a Runnable that passes them to
 * setHolderText or resetHolderText on ChatListAdapter$3 when run.
 */
package com.solnetro.base.im;

/** Updates the text shown by a chat list view holder. */
public final class ViewHolderRunnable implements Runnable {
    public final int switching_field;
    public final ChatListAdapter.ViewHolder holder;
    public final String text;

    public ViewHolderRunnable(ChatListAdapter.ViewHolder holder, String text, int switching_field) {
        this.switching_field = switching_field;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void run() {
        // 0 selects setHolderText; any other value selects resetHolderText with the same holder
        // and text.
        switch (this.switching_field) {
            case 0:
                ChatListAdapter$3.setHolderText(this.holder, this.text);
                return;
            default:
                ChatListAdapter$3.resetHolderText(this.holder, this.text);
                return;
        }
    }
}
