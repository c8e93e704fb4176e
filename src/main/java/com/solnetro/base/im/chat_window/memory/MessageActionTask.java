package com.solnetro.base.im.chat_window.memory;

import com.solnetro.base.data.db.entities.message.Message;

public final class MessageActionTask implements Runnable {
    public final int actionId;
    public final Object target;

    /**
     * The type of the target depends on actionId. Actions 0 to 2 need a database Message entity,
     * and any other value needs a MessageSearch.Driver. A mismatch throws ClassCastException in
     * run.
     */
    public MessageActionTask(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                MessageSelection.selectMessage((Message) this.target);
                return;
            case 1:
                MessageSelection.deselectMessage((Message) this.target);
                return;
            case 2:
                MessageSelection.toggleMessageSelection((Message) this.target);
                return;
            default:
                ((MessageSearch.Driver) this.target).showSearchField();
                return;
        }
    }
}
