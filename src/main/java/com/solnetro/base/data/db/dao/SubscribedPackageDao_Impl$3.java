/*
 * Writes every column of a SubscribedPackage back over the subscribed_packages row that has the
 * same _id, for SubscribedPackageDao_Impl.update. Room calls createQuery for the SQL and bind for
 * each entity, and handle then returns the number of rows changed. bind fills positions 1 to 14
 * with the SET values in column order and position 15 with the WHERE key, so the two lists must
 * stay aligned. String fields that are null are written as SQL NULL, clearing the stored value
 * rather than keeping it.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.subscribe.SubscribedPackage;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class SubscribedPackageDao_Impl$3 extends EntityDeletionOrUpdateAdapter {

    /**
     * The DAO that built this adapter, stored once in the constructor.
     */
    final SubscribedPackageDao_Impl dao;

    public SubscribedPackageDao_Impl$3(SubscribedPackageDao_Impl subscribedPackageDao_Impl, RoomDatabase database) {
        super(database);
        this.dao = subscribedPackageDao_Impl;
        // Fails on a null database, after super(database) has already received it.
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw an exception.
        // Because _id is set to the same value the WHERE clause matches, the key of the row never
        // changes.
        return "UPDATE OR ABORT `subscribed_packages` SET `_id` = ?,`package_id` = ?,`package_name` = ?,`package_value` = ?,`package_activation_time` = ?,`package_deactivation_time` = ?,`group_id` = ?,`thumbnail` = ?,`valid_till` = ?,`subtitle` = ?,`unused_balance` = ?,`available_minutes` = ?,`package_type` = ?,`unused_minutes` = ? WHERE `_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object entity) {
        bind(stmt, (SubscribedPackage) entity);
    }

    public void bind(SupportSQLiteStatement stmt, SubscribedPackage subscribedPackage) {
        // Position 1 is the SET value for _id; position 15 below repeats it for the WHERE clause.
        stmt.bindLong(1, subscribedPackage._id);

        // A null packageId binds SQL NULL and erases the stored value; the same holds for each
        // string field below, so a partly filled entity blanks the columns it leaves null.
        String package_id = subscribedPackage.packageId;
        if (package_id == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, package_id);
        }

        String package_name = subscribedPackage.packageName;
        if (package_name == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, package_name);
        }

        String package_value = subscribedPackage.packageValue;
        if (package_value == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, package_value);
        }

        String package_activation_time = subscribedPackage.packageActivationTime;
        if (package_activation_time == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, package_activation_time);
        }

        String package_deactivation_time = subscribedPackage.packageDeactivationTime;
        if (package_deactivation_time == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, package_deactivation_time);
        }

        String group_id = subscribedPackage.groupId;
        if (group_id == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, group_id);
        }

        String thumbnail = subscribedPackage.thumbnail;
        if (thumbnail == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, thumbnail);
        }

        String valid_till = subscribedPackage.validTill;
        if (valid_till == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, valid_till);
        }

        String subtitle = subscribedPackage.subtitle;
        if (subtitle == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, subtitle);
        }

        String unused_balance = subscribedPackage.unusedBalance;
        if (unused_balance == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, unused_balance);
        }

        String available_minutes = subscribedPackage.availableMinutes;
        if (available_minutes == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, available_minutes);
        }

        String package_type = subscribedPackage.packageType;
        if (package_type == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, package_type);
        }

        String unused_minutes = subscribedPackage.unusedMinutes;
        if (unused_minutes == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, unused_minutes);
        }
        // Same _id as position 1, so the row matched is the row written: an entity with _id 5
        // updates only the row with _id 5, and if no such row exists nothing changes and the count
        // is 0.
        stmt.bindLong(15, subscribedPackage._id);
    }
}
