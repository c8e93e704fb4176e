package com.solnetro.base.data.db.dao;

import java.util.List;

/**
 * Write operations shared by the entity DAOs. As with Room, delete and update return the number of
 * rows they affected.
 */
public interface BaseDao<T> {

    /**
     * Insert an object in the database.
     *
     * @param obj the object to be inserted.
     * @return The SQLite row id
     */
    long insert(T obj);

    /**
     * Insert a list of objects in the database.
     *
     * @param obj the objects to be inserted.
     * @return The SQLite row ids
     */
    List<Long> insertAll(List<T> obj);


    /**
     * Delete an object from the database.
     *
     * @param obj the object to be deleted
     */
    int delete(T obj);

    /**
     * Update an object from the database.
     *
     * @param obj the object to be updated.
     */
    int update(T obj);
}
