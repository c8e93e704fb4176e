/*
 * Declares lookup of a SubscribedPackage by id, a full listing and a bulk delete, on top of the
 * operations inherited from BaseDao.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.subscribe.SubscribedPackage;

import java.util.List;

public interface SubscribedPackageDao extends BaseDao<SubscribedPackage> {

    SubscribedPackage getSubscribedPackageInfoByID(String id);

    List<SubscribedPackage> getAll();

    void deleteAll();
}
