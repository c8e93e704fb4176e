package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import app.chat.util.ChatCoreUtils;

public final class WsUnBlockRequest extends WSBaseRequest {

    @SerializedName("body")
    private WsBlockedMembersBody body = new WsBlockedMembersBody();

    public WsUnBlockRequest() {
        super(5);
    }

    public final WsBlockedMembersBody getBody() {
        return body;
    }

    public final void setBody(WsBlockedMembersBody wsBlockedMembersBody) {
        ChatCoreUtils.checkNotNullParam(wsBlockedMembersBody, "<set-?>");
        body = wsBlockedMembersBody;
    }

}
