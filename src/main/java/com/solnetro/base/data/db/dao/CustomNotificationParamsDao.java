/*
 * Declares lookups by target string on top of BaseDao: fetch one row, check that it exists, and
 * check that it is enabled.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.CustomNotificationParam;

public interface CustomNotificationParamsDao extends BaseDao<CustomNotificationParam> {
    CustomNotificationParam getCustomNotificationParam(String str);

    boolean isCustomNotificationEnable(String str);

    boolean isCustomNotificationExists(String str);
}
