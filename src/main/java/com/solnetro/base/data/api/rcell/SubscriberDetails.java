/*
 * Subscriber fields that Gson reads from the "subscriber" object of the profile data, all kept as
 * raw strings; nothing here parses or compares the expiration, unlike
 * OutgoingService.checkExpiration, and a missing key leaves its field null.
 */
package com.solnetro.base.data.api.rcell;

import com.google.gson.annotations.SerializedName;

public class SubscriberDetails
{
    @SerializedName("expiration")
    private String expiration;

    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("name")
    private String name;

    @SerializedName("username")
    private String username;

    public String getExpiration()
    {
        return expiration;
    }

    public String getMsisdn()
    {
        return msisdn;
    }

    public String getName()
    {
        return name;
    }

    public String getUsername()
    {
        return username;
    }

    public void setExpiration(String expiration)
    {
        this.expiration = expiration;
    }

    public void setMsisdn(String msisdn)
    {
        this.msisdn = msisdn;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }
}
