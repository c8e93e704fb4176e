/*
 * Four constants naming kinds of call events, with no fields or behavior attached.
 */
package com.elvalio.itelmobiledialer.dialer.callEvent;

public enum CallEventType
{
	BROADCAST_MESSAGE_DISPLAY_STATUS_CALLID,
	BROADCAST_MESSAGE_DISPLAY_DURATION_CALLID,
	CALL_END,
	CONNECTION_STATUS
}
