/*
 * Singleton repository that reads and writes LocationRequest rows, each pairing a number with an
 * expiry time, through the location-request DAO of AppDatabase.
 */
package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.LocationRequest;

import java.util.Date;
import java.util.List;

public class LocationRequestRepo {

    private LocationRequestRepo() {
    }

    private static final LocationRequestRepo ourInstance = new LocationRequestRepo();

    public static LocationRequestRepo get() {
        return ourInstance;
    }

    /**
     * Returns the long that the DAO's expireTime query yields for this number.
     */
    public long expireTime(String number){
        return AppDatabase.get().locationRequestDao().expireTime(number);
    }

    public List<LocationRequest> getAll(){
        return AppDatabase.get().locationRequestDao().getAll();
    }

    public void insertAll(List<LocationRequest> locationRequests){
        AppDatabase.get().locationRequestDao().insertAll(locationRequests);
    }

    /**
     * Builds a new LocationRequest whose expiry is the epoch-millisecond value wrapped in a Date,
     * and returns the long result of the DAO insert.
     */
    public long createOrUpdate(String number, long expireTime){
        LocationRequest lr = new LocationRequest();
        lr._id = 123;
        lr.number = number;
        lr.locationRequestExpireTime = new Date(expireTime);

        return AppDatabase.get().locationRequestDao().insert(lr);
    }

}
