/*
 * Abstract contract for adding and removing CallEventListener instances and dispatching a
 * CallEventType with its CallEventData.
 */
package com.solnetro.base.apputil.module_contractor.callEvent;

public abstract class AbsCallEventHook {

    public abstract void addListener(CallEventListener listener);

    public abstract void removeListener(CallEventListener listener);

    public abstract void dispatchEvent(CallEventType eventType, CallEventData eventData);
}
