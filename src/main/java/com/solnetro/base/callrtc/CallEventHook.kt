/*
 * Fans out call events: for two event types it first updates the shared call-state object in
 * AbsCallStates.callStates, then hands every event to each registered listener. Listeners are
 * notified in the order they were added, and the state update always happens before any listener
 * sees the event.
 */
package com.solnetro.base.callrtc

import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventDurationData
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventListener
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventStatusData
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType

import timber.log.Timber

class CallEventHook: AbsCallEventHook() {

    /**
     * Duplicates are allowed: a listener added twice is called twice per event, and removeListener
     * drops only one occurrence.
     */
    private val callEventListenerList : MutableList<CallEventListener> = ArrayList()

    override fun addListener(callEventListener: CallEventListener) {
        Timber.d("addListener: $callEventListener")
        callEventListenerList.add(callEventListener)
    }

    override fun dispatchEvent(callEventType: CallEventType, callEventData : CallEventData) {

        Timber.d("dispatchEvent $callEventType")
        when(callEventType){
            CallEventType.BROADCAST_MESSAGE_DISPLAY_STATUS_CALLID->{
                // The cast expects this event type to carry CallEventStatusData; any other data
                // class throws ClassCastException here.
                val callEventStatusData = callEventData as CallEventStatusData
                // A null callStates means no call-state object is registered, so the update is
                // skipped but listeners below still run.
                val callStates = AbsCallStates.callStates as CallStates?
                if(callStates!=null){
                    Timber.v("Call Event Hock Duration BROADCAST_MESSAGE_DISPLAY_STATUS_CALLID ${callEventStatusData.status} ${Supplier.getString(R.string.connected)}")
                    // The status is matched against the localized "connected" resource string, so
                    // onCallConnected fires only when the sender used that exact text.
                    if(callEventStatusData.status == Supplier.getString(R.string.connected)){
                        callStates.onCallConnected()
                    }
                }
            }
            CallEventType.BROADCAST_MESSAGE_DISPLAY_DURATION_CALLID->{
                val callEventDataDuration = callEventData as CallEventDurationData

                val callStates = AbsCallStates.callStates as CallStates?
                if(callStates!=null){
                    // The duration is passed on unchanged; like the status branch, this runs only
                    // when a CallStates object is present.
                    callStates.updateCallStateDuration(callEventDataDuration.duration)
                }
            }
            else -> {
            }
        }

        for(callEventListener in callEventListenerList ){
            Timber.d("callEventListener: $callEventListenerList")
            callEventListener.performOnEvent(callEventType, callEventData)
        }
    }

    override fun removeListener(callEventListener: CallEventListener) {
        Timber.d( "removeListener: $callEventListener")
        callEventListenerList.remove(callEventListener)
    }
}
