package com.crashlytics.android.answers.shim;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Answers shim's event (Fabric Answers, a crash-reporting and analytics service,
 * cannot be had here): a named event with its string attributes, handed to AnswersOptionalLogger.
 */
public class KitEvent {
    private final String eventName;
    private final Map<String, Object> customAttributes = new LinkedHashMap<>();

    public KitEvent(String eventName) {
        this.eventName = eventName;
    }

    public KitEvent putAttribute(String key, String value) {
        customAttributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return eventName + " " + customAttributes;
    }
}
