package com.elvalio.itelmobiledialer.data;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory lookups by phone number: the contact's name and photo path, and the conversations
 * that send no typing notices.
 */
public final class NumberNameLookup {

    public static final ConcurrentHashMap<String, String> nameByNumber = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> lookupMap = nameByNumber;
    public static final ConcurrentHashMap<String, String> photoPathByNumber = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> photoPaths = photoPathByNumber;
    public static final Set<String> typingExcludedIds = ConcurrentHashMap.newKeySet();

    private NumberNameLookup() {
    }
}
