/*
 * Carries one package's fields as an immutable value that can travel in an Android Parcel. The
 * Parcel constructor reads twelve fields in exactly the order writeToParcel writes them, and
 * CREATOR rebuilds instances through that constructor. A field added, removed or moved in one
 * method must be changed the same way in the other, or every later read picks up the wrong bytes.
 * Booleans travel as ints.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages.outcall;

import android.os.Parcel;

public class OutcallPackageModel implements android.os.Parcelable {
    public final long packageId;
    public final String title;
    public final String countryCode;
    public final float price;
    public final int durationDays;
    public final long startTime;
    public final long endTime;
    public final boolean autoRenew;
    public final String description;
    public final int priority;
    public final boolean active;
    public final boolean visible;

    public OutcallPackageModel(Parcel in) {
        this.packageId = in.readLong();
        this.title = in.readString();
        this.countryCode = in.readString();
        this.price = in.readFloat();
        this.durationDays = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        // Booleans are written as 1 or 0, and on reading only the value 1 counts as true, so any
        // other int becomes false.
        this.autoRenew = in.readInt() == 1;
        this.description = in.readString();
        this.priority = in.readInt();
        this.active = in.readInt() == 1;
        this.visible = in.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(packageId);
        dest.writeString(title);
        dest.writeString(countryCode);
        dest.writeFloat(price);
        dest.writeInt(durationDays);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(autoRenew ? 1 : 0);
        dest.writeString(description);
        dest.writeInt(priority);
        dest.writeInt(active ? 1 : 0);
        dest.writeInt(visible ? 1 : 0);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    final public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<OutcallPackageModel> CREATOR = new android.os.Parcelable.Creator<OutcallPackageModel>() {
        // The case 15 of app/parcel2/ParcelableCreator, which stays out of the build.
        @Override
        public OutcallPackageModel createFromParcel(Parcel in) {
            return new OutcallPackageModel(in);
        }

        @Override
        public OutcallPackageModel[] newArray(int size) {
            // The array comes back filled with nulls; the Parcel machinery fills its slots.
            return new OutcallPackageModel[size];
        }
    };

}
