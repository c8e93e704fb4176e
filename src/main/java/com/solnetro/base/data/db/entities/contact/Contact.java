/*
 * Builds a contact from the current row of a database Cursor, reading named columns and deriving
 * two flags. One flag says whether the row starts a new alphabetical section, found by peeking at
 * the previous row's name. The other says whether the translated processed number is a key in the
 * subscriber map in CommonData. Equality and hashing use only contactId, so two rows for the same
 * contact with different numbers are equal.
 */
package com.solnetro.base.data.db.entities.contact;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;

import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.common.CommonData;

public class Contact {
	/**
	 * identify if the contact is header, so that i can make view according
	 * this.
	 */
	boolean isHeader = false;

	/**
	 * primary key
	 */
	int id;

	/**
	 * Contact id android
	 */
	long contactId;

	/**
	 * Phone number or email
	 */
	public String phoneNumberOrEmail;

	/**
	 * Recipient name
	 */
	public String name;

	/**
	 * Lookup key
	 */
	String lookupKey;

	/**
	 * Photo uri
	 */
	public String photoUri;

	/**
	 * Processed number
	 */
	public String processedNumber;

	/**
	 * identifies if it is favourite, this is default value "false"
	 */
	boolean isFavourite = false;

	boolean isSubscriber=false;

	/**
	 * The cursor must sit on the row to read and hold every column named below. isHeader moves it
	 * back one row and then forward again, so a caller iterating the cursor ends on the same row.
	 */
	@SuppressLint("Range")
	public Contact(Cursor cursor) {
		id = cursor.getInt(cursor
				.getColumnIndex("_id"));
		contactId = cursor.getLong(cursor
				.getColumnIndex("contact_id"));
		phoneNumberOrEmail = cursor.getString(cursor
				.getColumnIndex("number"));
		name = cursor.getString(cursor
				.getColumnIndex("name"));
		lookupKey = cursor.getString(cursor
				.getColumnIndex("lookup_key"));
		photoUri = cursor.getString(cursor
				.getColumnIndex("photo_uri"));
		processedNumber = cursor
				.getString(cursor
						.getColumnIndex("processed_number"));
		// Only an is_favourite value of exactly 1 counts as a favourite.
		isFavourite = cursor
				.getInt(cursor
						.getColumnIndex("is_favourite")) == 1 ? true
				: false;
		isHeader = isHeader(name, cursor);

		// Reads a static map shared through CommonData, so subscriber status reflects whatever
		// that map holds when this row is built.
		isSubscriber = CommonData.subscriberPhoneNumberToLookUpKey.containsKey(PhoneNumberUtil.translateNumber(processedNumber));

	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof Contact) {
			return ((Contact) o).contactId == this.contactId;
		}
		// For any object that is not a Contact this falls back to identity and returns false.
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit contactId into 32 bits the same way Long.hashCode does.
		return (int) (contactId ^ (contactId >>> 32));
	}

	public boolean isHeader() {
		return isHeader;
	}

	private boolean isHeader(String name, Cursor cursor) {
		// The first row always starts a section.
		if (cursor.getPosition() == 0) {
			return true;
		}

		if (cursor.moveToPrevious()) {
			String previousName = cursor.getString(cursor
					.getColumnIndex("name"));
			// Returns the cursor to the current row.
			cursor.moveToNext();
			// Starts a section when the previous name does not begin with this name's first
			// letter, compared in lower case. For example, previous "anna" and current "Bob" gives
			// true, while previous "Adam" and current "alex" gives false.
			if (!TextUtils.isEmpty(previousName) && !TextUtils.isEmpty(name)) {
				return previousName.toLowerCase().startsWith(
						name.toLowerCase().substring(0, 1)) ? false : true;
			} else if (!TextUtils.isEmpty(previousName)
					&& TextUtils.isEmpty(name)) {
				// An empty name that follows a non-empty one starts a new section.
				return true;
			}
		}
		// Reached when both names are empty, when only the previous name is empty, or when the
		// cursor cannot move back.
		return false;
	}

	public long getContactId() {
		return contactId;
	}

	public int getId() {
		return id;
	}

	public String getLookupKey() {
		return lookupKey;
	}

	public String getName() {
		return name;
	}

	public String getPhoneNumberOrEmail() {
		return phoneNumberOrEmail;
	}

	public String getPhotoUri() {
		return photoUri;
	}

	public String getProcessedNumber() {
		return processedNumber;
	}

	public boolean isFavourite() {
		return isFavourite;
	}

	public boolean isSubscriber() {
		return isSubscriber;
	}
}
