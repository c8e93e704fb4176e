/*
 * Call event that reports whether the call with callId is connected.
 */
package com.solnetro.base.apputil.module_contractor.callEvent

data class CallEventConnectionStatusData(
    override val callId: String,
    val isConnected: Boolean
) : CallEventData(callId)
