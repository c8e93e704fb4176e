package com.solnetro.base.im.chat_window.interfaces;

/**
 * Implementers run a search for the given query text.
 */
public interface Searchable {
    void search(String query);
}
