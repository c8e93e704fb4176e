package com.solnetro.base.apputil.module_contractor.callEvent;

import kotlin.jvm.internal.Intrinsics;

public class CallEventData {

    private final String callId;

    public CallEventData(String callId) {
        Intrinsics.checkNotNullParameter(callId, "callId");
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }
}
