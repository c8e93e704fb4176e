/*
 * Lists the kinds of search event the dashboard supports: contact, call and chat.
 */
package com.elvalio.itelmobiledialer.dashboard.search;

/**
 *
 * Supported search event.
 *
 *
 */
public enum SearchEvent {
    CONTACT_SEARCH, CALL_SEARCH, CHAT_SEARCH
}
