/*
 * Reads, adds and clears call rate rows of country, operator and rate through the rate DAO, from
 * one shared instance.
 */
package com.solnetro.base.data.db.repo;

import android.database.Cursor;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.Rate;

public class RateRepo {
  private static final RateRepo ourInstance = new RateRepo();

  public static RateRepo get() {
    return ourInstance;
  }

  private RateRepo() {
  }


  /**
   * The Cursor is returned as is, and the caller has to close it.
   */
  public Cursor getRates() {
    return AppDatabase.get().rateDao().getRates();
  }

  public void insertRate(String country, String operator, String callRate) {

    Rate rate
        = Rate.newBuilder().country(country).operator(operator).callRate(callRate).build();

    AppDatabase.get().rateDao().insert(rate);
  }

  public void deleteAllRates() {
    AppDatabase.get().rateDao().deleteAllRates();
  }
}
