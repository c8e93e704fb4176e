/*
 * Declares rate access: remove every rate, load all rates as a list, or get a raw Cursor.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import com.solnetro.base.data.db.entities.Rate;

import java.util.List;

public interface RateDao extends BaseDao<Rate> {
    void deleteAllRates();

    List<Rate> getAll();

    Cursor getRates();
}
