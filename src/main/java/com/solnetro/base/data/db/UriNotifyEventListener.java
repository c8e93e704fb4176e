package com.solnetro.base.data.db;

/**
 * Told when a write to the database changed at least one row, so the observer of that data can
 * reload it.
 */
public interface UriNotifyEventListener {

    void notifyUri();
}
