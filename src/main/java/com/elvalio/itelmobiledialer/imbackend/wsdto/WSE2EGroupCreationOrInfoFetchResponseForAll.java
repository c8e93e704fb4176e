/*
 * Gson-mapped group creation or info fetch response that extends WSGroupRequestResponse with a
 * WSE2EGroupInfoFetchBody, a sender, a type and a user id. None of the four fields has a default,
 * so each stays null until it is set from the keys body, from, type and uid, or by its setter.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSE2EGroupCreationOrInfoFetchResponseForAll extends WSGroupRequestResponse {
    @SerializedName("body")
    private WSE2EGroupInfoFetchBody body;
    @SerializedName("from")
    private String from;
    @SerializedName("type")
    private Integer type;
    @SerializedName("uid")
    private String userId;

    public final WSE2EGroupInfoFetchBody getBody() {
        return this.body;
    }

    public final String getFrom() {
        return this.from;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setBody(WSE2EGroupInfoFetchBody body) {
        this.body = body;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
