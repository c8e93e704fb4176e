/*
 * Call event that carries the duration text for one call.
 */
package com.solnetro.base.apputil.module_contractor.callEvent

data class CallEventDurationData(
    override val callId: String,
    val duration: String
) : CallEventData(callId)
