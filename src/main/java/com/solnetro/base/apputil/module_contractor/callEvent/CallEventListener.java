package com.solnetro.base.apputil.module_contractor.callEvent;

public interface CallEventListener {

	/**
	 * @param eventType the event type
	 * @param eventData the event data
	 */
	void performOnEvent(CallEventType eventType, CallEventData eventData);
}
