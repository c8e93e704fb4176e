/*
 * Deletes the subscribed_packages row whose _id matches a given SubscribedPackage;
 * SubscribedPackageDao_Impl.delete runs it through handle, which binds the entity and returns how
 * many rows were removed.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.subscribe.SubscribedPackage;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class SubscribedPackageDao_Impl$2 extends EntityDeletionOrUpdateAdapter {

    final SubscribedPackageDao_Impl dao;

    public SubscribedPackageDao_Impl$2(SubscribedPackageDao_Impl subscribedPackageDao_Impl, RoomDatabase database) {
        super(database);
        this.dao = subscribedPackageDao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `subscribed_packages` WHERE `_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object entity) {
        bind(stmt, (SubscribedPackage) entity);
    }

    public void bind(SupportSQLiteStatement stmt, SubscribedPackage subscribedPackage) {
        // Only _id matters: the other fields are ignored, and an _id with no matching row deletes
        // nothing and yields 0.
        stmt.bindLong(1, subscribedPackage._id);
    }
}
