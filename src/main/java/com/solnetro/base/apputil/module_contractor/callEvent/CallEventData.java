package com.solnetro.base.apputil.module_contractor.callEvent;

import app.chat.util.ChatCoreUtils;

public class CallEventData {

    private final String callId;

    public CallEventData(String callId) {
        ChatCoreUtils.checkNotNullParam(callId, "callId");
        this.callId = callId;
    }

    public String getCallId() {
        return callId;
    }
}
