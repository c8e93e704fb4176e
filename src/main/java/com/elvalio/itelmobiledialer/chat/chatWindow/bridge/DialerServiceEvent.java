/*
 * Lists three kinds of dialer-service change: group info updates, group leave or join, and call
 * record updates.
 */
package com.elvalio.itelmobiledialer.chat.chatWindow.bridge;

public enum  DialerServiceEvent {
    GroupInfoUpdate,
    GroupLeftOrJoined,
    CallRecordInfoUpdated;
}
