package fetch;

/**
 * Told when the chat window's swipe-up history fetch is to stop.
 */
public interface SwipeUpFetchListener {
    void stopSwipeUpToFetch();
}
