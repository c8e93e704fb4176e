/*
 * Public-field record of one contact's display details and presence; presencestate defaults to 4
 * and last_online_time to 0 until they are filled in.
 */
package com.solnetro.base.data.db.entities.contact;

public class ContactDetailsItem {
	public String name;
	public String phoneNumber;
	public String contactNumber;
	public String processedNumber;
	public String contactPhoto;
	public String presencenote;
	public int presencestate = 4;
	public long last_online_time = 0;
	public boolean isfavourite = false;
	public boolean isSubscriber = false;
	public boolean isBlocked = false;
}
