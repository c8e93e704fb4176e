package com.solnetro.base.im.chat_window.memory;

public final class MessageHighlightTask implements Runnable {
    public final int actionId;
    public final String messageId;

    public MessageHighlightTask(String messageId, int actionId) {
        this.actionId = actionId;
        this.messageId = messageId;
    }

    @Override
    public final void run() {
        // Action IDs 0 to 3 map to highlight, remove, refresh and start. Any other value ends the
        // highlight.
        switch (this.actionId) {
            case 0:
                MessageHighlighter.highlight(this.messageId);
                return;
            case 1:
                MessageHighlighter.removeHighlight(this.messageId);
                return;
            case 2:
                MessageHighlighter.refreshHighlight(this.messageId);
                return;
            case 3:
                MessageHighlighter.startHighlight(this.messageId);
                return;
            default:
                MessageHighlighter.endHighlight(this.messageId);
                return;
        }
    }
}
