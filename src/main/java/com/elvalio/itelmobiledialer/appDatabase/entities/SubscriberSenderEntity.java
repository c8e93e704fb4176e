/*
 * Mutable record of a number's caller id, name, subscribe and unsubscribe sending statuses, last
 * send time and native-contact flag.
 */
package com.elvalio.itelmobiledialer.appDatabase.entities;

public class SubscriberSenderEntity {
    public String processedNumber = "";

    public String callerId;
    public String name;
    public int subscriberSendingStatus;
    public int unSubscriberSendingStatus;
    public long lastSendTime;
    public boolean isNumberInNativeContact;
}
