package com.solnetro.base.apputil.module_contractor.callEvent

open class CallEventData(open val callId: String)
