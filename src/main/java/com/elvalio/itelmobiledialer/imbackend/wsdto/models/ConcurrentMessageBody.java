/*
 * Carries a location-sharing payload mapped by Gson: two flags, a comment, start and end times,
 * coordinates and a timeout. The boxed fields stay null when their key is missing while the two
 * booleans fall back to false, so readers must null-check coordinates and times before unboxing.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public class ConcurrentMessageBody {

    /**
     * Two separate keys: live_location fills liveLocation and live fills liveLocationRunning, with
     * no link between them in this class.
     */
    @SerializedName("live_location")
    private boolean liveLocation;

    @SerializedName("live")
    private boolean liveLocationRunning;

    @SerializedName("comment")
    private String comment;

    @SerializedName("start_time")
    private Long startTime;

    @SerializedName("end_time")
    private Long endTime;

    /**
     * Example: {"live_location":true,"lat":23.7} yields liveLocation true, latitude 23.7,
     * longitude null and liveLocationRunning false.
     */
    @SerializedName("lat")
    private Double latitude;

    @SerializedName("lng")
    private Double longitude;

    /**
     * Boxed like the times; setTimeOut accepts null.
     */
    @SerializedName("time_out")
    private Long timeOut;

    public final String getComment() {
        return comment;
    }

    public final Long getEndTime() {
        return endTime;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final boolean getLiveLocation() {
        return liveLocation;
    }

    public final boolean getLiveLocationRunning() {
        return liveLocationRunning;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final Long getStartTime() {
        return startTime;
    }

    public final Long getTimeOut() {
        return timeOut;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLiveLocation(boolean liveLocation) {
        this.liveLocation = liveLocation;
    }

    public final void setLiveLocationRunning(boolean liveLocationRunning) {
        this.liveLocationRunning = liveLocationRunning;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public final void setTimeOut(Long timeOut) {
        this.timeOut = timeOut;
    }

}
