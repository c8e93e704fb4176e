/*
 * Request with message type 54 that sends a WSE2EGroupCreationBody, a request id and a timestamp.
 * The constructor stamps the time and creates an empty body, so callers fill in the group details
 * through getBody.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public final class WSE2EGroupCreationRequest extends WSBaseRequest {
    @SerializedName("body")
    private WSE2EGroupCreationBody body;
    @SerializedName("RequestID")
    private String RequestID;
    @SerializedName("ts")
    private long timeStamp;

    public WSE2EGroupCreationRequest() {
        super(54);
        // Taken once, as the device clock plus UserDataManager's adjustment. This class does not
        // override updateRequestMessage, so only setTimeStamp changes it afterwards.
        this.timeStamp = System.currentTimeMillis() + UserDataManager.Companion.getTimeAdjustment();
        this.body = new WSE2EGroupCreationBody();
    }

    public final WSE2EGroupCreationBody getBody() {
        return this.body;
    }

    public final String getRequestID() {
        return this.RequestID;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setBody(WSE2EGroupCreationBody body) {
        this.body = body;
    }

    public final void setRequestID(String requestId) {
        this.RequestID = requestId;
    }

    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
