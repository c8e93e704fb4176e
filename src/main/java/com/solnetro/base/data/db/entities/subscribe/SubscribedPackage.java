package com.solnetro.base.data.db.entities.subscribe;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A call package the user has bought, as the server reported it, a row of subscribed_packages.
 */
@Entity(tableName = "subscribed_packages")
public class SubscribedPackage {

    @PrimaryKey(autoGenerate = true)
    public int _id;

    @ColumnInfo(name = "package_id")
    public String packageId;

    @ColumnInfo(name = "package_name")
    public String packageName;

    @ColumnInfo(name = "package_value")
    public String packageValue;

    @ColumnInfo(name = "package_activation_time")
    public String packageActivationTime;

    @ColumnInfo(name = "package_deactivation_time")
    public String packageDeactivationTime;

    @ColumnInfo(name = "group_id")
    public String groupId;

    public String thumbnail;

    @ColumnInfo(name = "valid_till")
    public String validTill;

    public String subtitle;

    @ColumnInfo(name = "unused_balance")
    public String unusedBalance;

    @ColumnInfo(name = "available_minutes")
    public String availableMinutes;

    @ColumnInfo(name = "package_type")
    public String packageType;

    @ColumnInfo(name = "unused_minutes")
    public String unusedMinutes;

    public SubscribedPackage() {
    }
}
