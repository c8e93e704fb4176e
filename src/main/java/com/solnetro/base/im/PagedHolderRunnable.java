/*
 * Carries a PagedChatListAdapter.ViewHolder and a string into a Runnable that, when run, passes
 * them to setHolderText or resetHolderText on PagedChatListAdapter$3.
 */
package com.solnetro.base.im;

/** Updates the text shown by a paged chat list view holder. */
public final class PagedHolderRunnable implements Runnable {
    public final int switching_field;
    public final PagedChatListAdapter.ViewHolder holder;
    public final String text;

    public PagedHolderRunnable(PagedChatListAdapter.ViewHolder holder, String text, int switching_field) {
        this.switching_field = switching_field;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public final void run() {
        // Value 0 selects setHolderText; all other values select resetHolderText, with the same
        // holder and text.
        switch (this.switching_field) {
            case 0:
                PagedChatListAdapter$3.setHolderText(this.holder, this.text);
                return;
            default:
                PagedChatListAdapter$3.resetHolderText(this.holder, this.text);
                return;
        }
    }
}
