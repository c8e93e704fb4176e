/*
 * Extends BaseDao for Recharge with a getAll query that returns a List.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.recharge.Recharge;

import java.util.List;

public interface RechargeDao extends BaseDao<Recharge> {
    List<Recharge> getAll();
}
