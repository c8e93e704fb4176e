/*
 * Parcelable holder for contact-search state: search type, checked flags, selection flag, match
 * count and selected index. writeToParcel and the Parcel constructor use the same field order, and
 * CREATOR rebuilds instances through that constructor. The contacts list is not parcelled, so it
 * is null after unparcelling.
 */
package com.elvalio.itelmobiledialer.processor.contactsearch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings("MismatchedReadAndWriteOfArray")
public class SearchContactUtil implements Parcelable {

	public int searchType;
	public ArrayList contacts;
	public boolean[] checkedStates;
	public final Object lock = new Object();
	public boolean hasSelection = false;
	public int matchCount = 0, selectedIndex = 0;

	public SearchContactUtil() {
		contacts = new ArrayList<>();
		searchType = 0;
	}

	/**
	 * Reads must follow the exact order of writeToParcel, or every later field is misread.
	 */
	public SearchContactUtil(Parcel in) {
		searchType = in.readInt();
		checkedStates = in.createBooleanArray();
		// The boolean travels as a byte, 1 for true and 0 for false.
		hasSelection = in.readByte() != 0;
		matchCount = in.readInt();
		selectedIndex = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(searchType);
		// A null array is written with length -1, and createBooleanArray then restores it as null.
		dest.writeBooleanArray(checkedStates);
		dest.writeByte((byte) (hasSelection ? 1 : 0));
		dest.writeInt(matchCount);
		dest.writeInt(selectedIndex);
	}


	public static final Creator<SearchContactUtil> CREATOR = new Creator<SearchContactUtil>() {
		@Override
		public SearchContactUtil createFromParcel(Parcel in) {
			return new SearchContactUtil(in);
		}

		@Override
		public SearchContactUtil[] newArray(int size) {
			return new SearchContactUtil[size];
		}
	};
}
