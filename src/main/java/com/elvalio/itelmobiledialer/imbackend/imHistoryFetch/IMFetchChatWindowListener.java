/*
 * Callback IMHistoryFetchManager invokes to stop swipe-up fetching once a user-wise fetch comes
 * back empty.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch;

public interface IMFetchChatWindowListener {

    void stopSwipeUpToFetch();

}
