/*
 * Runnable bound to a SearchResultCallback that dispatches by kind to one of five static methods
 * of that class. Each action can then be posted as its own task while sharing the same callback
 * object.
 */
package com.solnetro.base.im.theWindow;

public final class ChatWindowActivity4Runnable implements Runnable {

    public final ChatWindowActivity.SearchResultCallback target;

    public final int kind;

    public ChatWindowActivity4Runnable(ChatWindowActivity.SearchResultCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ChatWindowActivity.SearchResultCallback target = this.target;
        // Kinds 0 to 3 map in order to highlightSearchResult, showQuoteError, scrollToFirstMessage
        // and openChatSearch. Any other value, such as 4, runs refreshChatAdapter.
        switch(kind) {
            case 0:
                ChatWindowActivity.SearchResultCallback.highlightSearchResult(target);
                break;
            case 1:
                ChatWindowActivity.SearchResultCallback.showQuoteError(target);
                break;
            case 2:
                ChatWindowActivity.SearchResultCallback.scrollToFirstMessage(target);
                break;
            case 3:
                ChatWindowActivity.SearchResultCallback.openChatSearch(target);
                break;
            default:
                ChatWindowActivity.SearchResultCallback.refreshChatAdapter(target);
        }
    }
}
