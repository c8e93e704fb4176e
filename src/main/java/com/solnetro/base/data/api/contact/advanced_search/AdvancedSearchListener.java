package com.solnetro.base.data.api.contact.advanced_search;

/**
 * Receives the reply of AdvancedContactSearchApi: (null, result) or (error, null).
 */
public interface AdvancedSearchListener {

    void onResultReceived(Exception exception, AdvanceSearchResult result);
}
