/*
 * Turns a SubscribedPackage into one INSERT OR REPLACE on the subscribed_packages table, for
 * SubscribedPackageDao_Impl's insert and insertAll. Room's EntityInsertionAdapter asks createQuery
 * for the SQL, then calls bind for each entity before running the statement. bind must therefore
 * fill exactly the fourteen placeholders, in the order of the column list. _id goes to position 1
 * as a number, and the thirteen string fields go to positions 2 to 14, each as SQL NULL when the
 * Java field is null.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.subscribe.SubscribedPackage;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class SubscribedPackageDao_Impl$1 extends EntityInsertionAdapter {

    /**
     * The DAO that built this adapter, stored once in the constructor.
     */
    final SubscribedPackageDao_Impl dao;

    public SubscribedPackageDao_Impl$1(SubscribedPackageDao_Impl subscribedPackageDao_Impl, RoomDatabase database) {
        super(database);
        this.dao = subscribedPackageDao_Impl;
        // Fails on a null database; the check runs only after super(database) has already received
        // the value.
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // On a key or unique conflict the old row is removed and this one is written in its place.
        // nullif(?, 0) sends NULL when _id is 0, so an entity with _id 0 is written with a NULL
        // key, while one with _id 7 keeps 7.
        return "INSERT OR REPLACE INTO `subscribed_packages` (`_id`,`package_id`,`package_name`,`package_value`,`package_activation_time`,`package_deactivation_time`,`group_id`,`thumbnail`,`valid_till`,`subtitle`,`unused_balance`,`available_minutes`,`package_type`,`unused_minutes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object entity) {
        bind(stmt, (SubscribedPackage) entity);
    }

    public void bind(SupportSQLiteStatement stmt, SubscribedPackage subscribedPackage) {
        // Position 1 is the argument of nullif, so a 0 bound here becomes NULL in the row.
        stmt.bindLong(1, subscribedPackage._id);

        // Every string field follows this pattern: packageId "A1" binds the text A1 at position 2,
        // and a null packageId binds SQL NULL rather than any text.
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

        // Position 14 is the last placeholder, so a new column means extending both the SQL column
        // list and this sequence in step.
        String unused_minutes = subscribedPackage.unusedMinutes;
        if (unused_minutes == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, unused_minutes);
        }
    }
}
