package com.solnetro.base.im.theWindow;

/**
 * Centralized configuration for pagination across the application.
 */
public class PagingConstants {

    /**
     * Paging settings for the chat list; the values equal ChatWindowPaging apart from
     * historyFetchDistance.
     */
    public static class ChatLisPaging {
        /** The number of items to load per page. */
        public static final int pageSize = 100;

        /** The number of items to load on the first load. */
        public static final int initialLoadSize = pageSize * 2;

        /** Enables placeholders in the UI. */
        public static final boolean enablePlaceholders = true;

        /** Prefetch distance: half the page size. */
        public static final int prefetchDistance = pageSize / 2;

        /** Jump threshold: one page size. */
        public static final int jumpThreshold = pageSize;

        /** The maximum number of items that can be held in memory. */
        public static final int maxSize = pageSize * 100;
    }

    /**
     * Worked values: the first load is 200 items, prefetch is 50, and the jump threshold is 100.
     * maxSize is 10000, which keeps the PagingConfig rule maxSize >= pageSize + 2 *
     * prefetchDistance (200).
     */
    public static class ChatWindowPaging {
        /** The number of items to load per page. */
        public static final int pageSize = 100;

        /** The number of items to load on the first load. */
        public static final int initialLoadSize = pageSize * 2;

        /** Enables placeholders in the UI. */
        public static final boolean enablePlaceholders = true;

        /** Prefetch distance: half the page size. */
        public static final int prefetchDistance = pageSize / 2;

        /** Jump threshold: one page size. */
        public static final int jumpThreshold = pageSize;

        /** The maximum number of items that can be held in memory. */
        public static final int maxSize = pageSize * 100;

        /**
         * Only the chat window config has this value; it does not depend on pageSize.
         */
        public static final int historyFetchDistance = 20;
    }
}
