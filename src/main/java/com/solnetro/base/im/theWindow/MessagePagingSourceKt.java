/*
 * Holds a private constant for the first page number, 1, the same value MessagePagingSource.load
 * uses for a null key.
 */
package com.solnetro.base.im.theWindow;

public final class MessagePagingSourceKt {
    private static final int FIRST_PAGE = 1;
}
