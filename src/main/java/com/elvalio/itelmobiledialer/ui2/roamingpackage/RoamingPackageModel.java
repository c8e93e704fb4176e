/*
 * Holds one roaming package's details in final fields and moves them through an Android Parcel.
 * writeToParcel flattens the nine fields, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.elvalio.itelmobiledialer.ui2.roamingpackage;

import android.os.Parcel;
import android.os.Parcelable;

public class RoamingPackageModel implements Parcelable {

    public static final Creator<RoamingPackageModel> CREATOR = new android.os.Parcelable.Creator<RoamingPackageModel>() {
        // The case 16 of app/parcel2/ParcelableCreator, which stays out of the build.
        @Override
        public RoamingPackageModel createFromParcel(Parcel in) {
            return new RoamingPackageModel(in);
        }

        @Override
        public RoamingPackageModel[] newArray(int size) {
            return new RoamingPackageModel[size];
        }
    };
    public final long packageId;
    public final String packageName;
    public final int count;
    public final float price;
    public final int dataLimit;
    public final int validityDays;
    public final boolean active;
    public final long startTime;
    public final long endTime;

    /**
     * A Parcel carries no field names, so these reads must follow writeToParcel's order and types
     * exactly; swapping two int reads would silently mix up count, dataLimit and validityDays.
     */
    public RoamingPackageModel(Parcel in) {
        packageId = in.readLong();
        packageName = in.readString();
        count = in.readInt();
        price = in.readFloat();
        dataLimit = in.readInt();
        validityDays = in.readInt();
        // Any stored int other than 1 reads as false.
        active = (in.readInt()==1)?true:false;
        startTime = in.readLong();
        endTime = in.readLong();
    }

    @Override
    public final int describeContents() {
        // Zero tells Android that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.packageId);
        dest.writeString(this.packageName);
        dest.writeInt(this.count);
        dest.writeFloat(this.price);
        dest.writeInt(dataLimit);
        dest.writeInt(validityDays);
        // The boolean goes out as 1 for true and 0 for false, which is the form the constructor's
        // check expects.
        dest.writeInt(active?1:0);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }
}
