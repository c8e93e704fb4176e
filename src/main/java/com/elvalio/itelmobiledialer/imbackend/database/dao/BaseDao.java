/*
 * Generic insert, update and delete contract extended by the entity-specific DAO interfaces.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import java.util.List;

public interface BaseDao<T> {
    List<Long> insertAll(List<T> groupDistributionList);

    long insert(T data);

    int update(T data);

    int delete(T data);

}
