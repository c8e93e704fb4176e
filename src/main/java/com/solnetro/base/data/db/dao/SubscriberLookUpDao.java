/*
 * Adds to BaseDao a raw Cursor over subscriber lookups, deletion by number or in full, and an
 * existence check.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import com.solnetro.base.data.db.entities.subscribe.SubscriberLookUp;

public interface SubscriberLookUpDao extends BaseDao<SubscriberLookUp> {
    Cursor getSubscriberLookUpCursor();

    void deleteSubscriberLookup(String subscriberNumber);

    void deleteAllSubscribers();

    boolean checkIfSubscriberLookExists(String aNumber);
}
