/*
 * Wraps one of two deferred jobs in a Runnable: saving link preview information for a message
 * against a URL, or generating and sending a subscriber from two strings. The constructor chosen
 * fixes the job type, and run later calls the matching static repository method with the stored
 * arguments.
 */
package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.entities.message.Message;

/**
 * Runnable that dispatches either a message task (type 0) or a subscriber sender task (type 1).
 */
public final class DispatchTask implements Runnable {

    private final int type;
    private final Object payload;
    private final String value;

    public DispatchTask(Message message, String url) {
        this.type = 0;
        this.payload = message;
        this.value = url;
    }

    /**
     * The first string is stored in value and the second in payload, so run passes them back in
     * their original order.
     */
    public DispatchTask(String first, String second) {
        this.type = 1;
        this.value = first;
        this.payload = second;
    }

    @Override
    public final void run() {
        int currentType = this.type;
        String value = this.value;
        Object payload = this.payload;

        switch (currentType) {
            case 0:
                MessageRepo$1.saveLinkPreviewInfo((Message) payload, value);
                return;
            // Type is set only by the constructors, to 0 or 1, so this branch handles type 1.
            default:
                SubscriberSenderEntityRepo.generateAndSendSubscriber(value, (String) payload);
                return;
        }
    }
}
