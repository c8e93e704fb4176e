/*
 * Requests message history, passing 103 to WSBaseRequest and addressing either a user through "to"
 * or a group through "gid". Both "ts" and "tots" start at the adjusted clock when the object is
 * built. updateRequestMessage refreshes only "ts", so "tots" keeps its build-time value unless
 * setToTimeStamp changes it.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;
import com.elvalio.itelmobiledialer.imbackend.data.UserDataManager;

public final class WSHistoryFetchRequest extends WSBaseRequest
{

    @SerializedName("to")
    private String toUser;

    /**
     * Sent as -111 when no group is set.
     */
    @SerializedName("gid")
    private long groupId = -111;

    @SerializedName("sessionID")
    private String sessionID;

    @SerializedName("ts")
    private long timeStamp = System.currentTimeMillis() + UserDataManager.Companion.getTimeAdjustment();

    @SerializedName("tots")
    private long toTimeStamp = System.currentTimeMillis() + UserDataManager.Companion.getTimeAdjustment();

    public WSHistoryFetchRequest()
    {
        super(103);
    }


    @Override
    public void updateRequestMessage()
    {
        // After the base update, re-reads the adjusted clock into ts only. For example, if the
        // object is built at clock T with adjustment A, both stamps read T+A; refreshed 5000 ms
        // later, ts becomes T+5000+A and tots stays T+A.
        super.updateRequestMessage();

        timeStamp = System.currentTimeMillis() + UserDataManager.Companion.getTimeAdjustment();
    }

    public final long getGroupId()
    {
        return groupId;
    }

    public final String getSessionID()
    {
        return sessionID;
    }

    public final long getTimeStamp()
    {
        return timeStamp;
    }

    public final long getToTimeStamp()
    {
        return toTimeStamp;
    }

    public final String getToUser()
    {
        return toUser;
    }

    public final void setGroupId(long groupId)
    {
        this.groupId = groupId;
    }

    public final void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public final void setTimeStamp(long timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public final void setToTimeStamp(long toTimeStamp)
    {
        this.toTimeStamp = toTimeStamp;
    }

    public final void setToUser(String toUser)
    {
        this.toUser = toUser;
    }

}
