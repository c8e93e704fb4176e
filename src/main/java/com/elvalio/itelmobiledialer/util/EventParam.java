package com.elvalio.itelmobiledialer.util;

/**
 * One name and value attached to an analytics event.
 */
public class EventParam {

    public final String name;
    public final String value;

    public EventParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
