/*
 * Parcelable carrier for a directory contact's eight string fields, so it can travel through
 * Android Parcels. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, officerId first and profileHash last. Adding or reordering a field in one without the
 * other shifts every later value.
 */
package com.solnetro.base.data.db.entities.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactEntry implements Parcelable {
	
	/**
	 * Fields start as empty strings, but both the full constructor and the Parcel constructor can
	 * store null.
	 */
	public String officerId = "";

	public String name = "";
	
	public String phoneNumber = "";

	public String designation = "";
	
	public String officeName = "";
	
	public String actualPin = "";
	
	public String profilePicture = "";
	
	public String profileHash = "";

	public ContactEntry() {
		super();
	}

	/**
	 * The parameters put phoneNumber before name, unlike the field order, so positional callers
	 * must follow this signature.
	 */
	public ContactEntry(String officerId, String phoneNumber, String name, String designation,
						String officeName, String actualPin, String profilePicture, String profileHash) {
		super();
		this.officerId = officerId;
		this.name = name;
		this.phoneNumber = phoneNumber;
		this.designation = designation;
		this.officeName = officeName;
		this.actualPin = actualPin;
		this.profilePicture = profilePicture;
		this.profileHash = profileHash;
	}

	@Override
	public int describeContents() {
		// 0 declares no special content such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(officerId);
		out.writeString(name);
		out.writeString(phoneNumber);
		out.writeString(designation);
		out.writeString(officeName);
		out.writeString(actualPin);
		out.writeString(profilePicture);
		out.writeString(profileHash);
	}

	/**
	 * The creator the Parcelable contract requires; newArray only allocates, leaving every entry
	 * null.
	 */
	public static final Parcelable.Creator<ContactEntry> CREATOR = new Parcelable.Creator<ContactEntry>() {
		public ContactEntry createFromParcel(Parcel in) {
			return new ContactEntry(in);
		}

		public ContactEntry[] newArray(int size) {
			return new ContactEntry[size];
		}
	};

	public ContactEntry(Parcel in) {
		officerId = in.readString();
		name = in.readString();
		phoneNumber = in.readString();
		designation = in.readString();
		officeName = in.readString();
		actualPin = in.readString();
		profilePicture = in.readString();
		profileHash = in.readString();
	}

}
