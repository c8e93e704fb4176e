package com.elvalio.itelmobiledialer.signalling.data;

/**
 * Delivery states a sent message reaches, with the numbers the message store keeps for them.
 */
public enum MessageDeliveryStatus {
    Successful(200),
    Seen(3210);

    private final int value;

    MessageDeliveryStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
