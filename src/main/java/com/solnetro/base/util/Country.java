/*
 * Carries one country's name, ISO codes, dialing code and flag drawable id, and can be passed
 * between Android components as a Parcelable.
 */
package com.solnetro.base.util;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {

    public String name;
    public String isoCode;
    public String dialingCode;
    public int flagDrawableId;
    public String isoCode3;

    public Country(String name, String isoCode, String dialingCode, int flagDrawableId) {
        this.name = name;
        this.isoCode = isoCode;
        this.dialingCode = dialingCode;
        this.flagDrawableId = flagDrawableId;
    }

    @Override
    public String toString() {
        return "Name : " + name + "\nISO : " + isoCode + "\nDialing code : " + dialingCode + "\nDrawable Id : " + flagDrawableId + "\nisoCode3 : " + isoCode3;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read fields in exactly the order they are written here.
        // isoCode3 is not written, so a Country rebuilt from a Parcel has it null.
        dest.writeString(this.name);
        dest.writeString(this.isoCode);
        dest.writeString(this.dialingCode);
        dest.writeInt(this.flagDrawableId);
    }

    public Country(Parcel in) {
        this.name = in.readString();
        this.isoCode = in.readString();
        this.dialingCode = in.readString();
        this.flagDrawableId = in.readInt();
    }

    /**
     * CREATOR is the static field Android uses to rebuild Country objects, and arrays of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
