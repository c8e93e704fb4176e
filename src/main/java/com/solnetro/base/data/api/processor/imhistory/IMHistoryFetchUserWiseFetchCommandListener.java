/*
 * Callback contract for per-number fetches and empty responses.
 */
package com.solnetro.base.data.api.processor.imhistory;

public interface IMHistoryFetchUserWiseFetchCommandListener {
    void fetchUserWise(String number, boolean longTime);

    void onEmptyResponseFound();
}
