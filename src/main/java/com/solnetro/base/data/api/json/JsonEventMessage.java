package com.solnetro.base.data.api.json;

/**
 * Payload of the "event" message: a calendar event with its title, description, start time in
 * milliseconds and location (LatLng's text form, or empty when none was picked).
 */
public class JsonEventMessage extends JsonMessageData {
    private String title;
    private String description;
    private long time;
    private String location;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public long getTime() {
        return time;
    }

    public String getLocation() {
        return location;
    }
}
