/*
 * Call event hook whose add, remove and dispatch methods have empty bodies, so listeners are not
 * kept and events reach no one.
 */
package com.elvalio.itelmobiledialer.base;

import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventListener;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;

public final class NoOpCallEventHook extends AbsCallEventHook
{
    @Override
    public final void addListener(CallEventListener listener) {}

    @Override
    public final void dispatchEvent(CallEventType eventType, CallEventData data) {}

    @Override
    public final void removeListener(CallEventListener listener) {}
}
