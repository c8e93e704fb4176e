/*
 * Call event that carries a status string for one call.
 */
package com.solnetro.base.apputil.module_contractor.callEvent

data class CallEventStatusData(
    override val callId: String,
    val status: String
) : CallEventData(callId)
