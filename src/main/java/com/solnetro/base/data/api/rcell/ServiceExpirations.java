/*
 * Gson container for the "incoming" and "outgoing" objects inside service_expirations; either is
 * null when its key is absent, and each child applies the Wi-Fi check from RCellApi on its own.
 */
package com.solnetro.base.data.api.rcell;

import com.google.gson.annotations.SerializedName;

public class ServiceExpirations
{
    @SerializedName("incoming")
    private IncomingService incomingService;

    @SerializedName("outgoing")
    private OutgoingService outgoingService;

    public IncomingService getIncomingService()
    {
        return incomingService;
    }

    public OutgoingService getOutgoingService()
    {
        return outgoingService;
    }

    public void setIncomingService(IncomingService incomingService)
    {
        this.incomingService = incomingService;
    }

    public void setOutgoingService(OutgoingService outgoingService)
    {
        this.outgoingService = outgoingService;
    }
}
