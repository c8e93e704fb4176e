package com.elvalio.itelmobiledialer.types;

/**
 * Three dialer service events: group info, group membership and call record updates.
 */
public enum DialerServiceEvent {
    GroupInfoUpdate,
    GroupLeftOrJoined,
    CallRecordInfoUpdated
}
