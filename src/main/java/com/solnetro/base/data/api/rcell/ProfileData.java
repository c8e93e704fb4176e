/*
 * Root object that RCellApi builds from a response's "data" element and caches as JSON under the
 * "profileData" preference; if "service_expirations" or "subscriber" is missing, that field stays
 * null, so callers must check before reaching the incoming or outgoing objects.
 */
package com.solnetro.base.data.api.rcell;

import com.google.gson.annotations.SerializedName;

public class ProfileData
{
    @SerializedName("service_expirations")
    private ServiceExpirations serviceExpirations;

    @SerializedName("subscriber")
    private SubscriberDetails subscriberDetails;

    public ServiceExpirations getServiceExpirations()
    {
        return serviceExpirations;
    }

    public SubscriberDetails getSubscriberDetails()
    {
        return subscriberDetails;
    }

    public void setServiceExpirations(ServiceExpirations serviceExpirations)
    {
        this.serviceExpirations = serviceExpirations;
    }

    public void setSubscriberDetails(SubscriberDetails subscriberDetails)
    {
        this.subscriberDetails = subscriberDetails;
    }
}
