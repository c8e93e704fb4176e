package com.solnetro.base.im.chat_window.memory;

import android.database.Cursor;

import com.solnetro.base.data.util.Message;

/**
 * Same scheme as MessageCache, limited to the first 512 positions.
 */
public class FutureMessageCache {
    private static final int CACHE_SIZE = 512;


    private static final Message[] cache=new Message[CACHE_SIZE];


    /**
     * Positions from 512 up are never cached; each call builds a new Message from the cursor.
     * Returns null if the cursor is null or cannot move to the position.
     */
    public static Message findMessage(int position, Cursor cur) {
        if (position<CACHE_SIZE)
        {
            Message m = cache[position];

            if (m == null) {
                if (cur != null && cur.moveToPosition(position)) {
                    m = new Message(cur);
                    put(position, m);
                }
            }
            return m;
        }
        if (cur != null && cur.moveToPosition(position)) {
            return new Message(cur);
        }
        return null;

    }

    /**
     * Entries are keyed by position only. Call this whenever the cursor's rows change, or stale
     * messages are returned.
     */
    public static void invalidate()
    {
        for (int i=0;i<CACHE_SIZE;i++)
        {
            cache[i]=null;
        }
    }

    private static boolean put(int position, Message message) {
        if (position>=CACHE_SIZE) {
            return false;
        }

        cache[position] = message;
        return true;
    }


}
