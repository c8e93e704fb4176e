/*
 * Holds a three-part major.minor.build version, built from a dotted string, a packed int or a byte
 * range, and compares it with version text. Packing gives each part eight bits, so 2.5.3 becomes
 * 0x020503.
 */
package com.solnetro.base.apputil.utils;

public class Version {
	public int major, minor, build;
	
	public Version () {
		major = minor = build = 0;
	}
	
	/**
	 * Parts are parsed in order, and a missing or non-numeric part throws, is printed and caught,
	 * leaving the later parts at 0: "2.5" gives 2.5.0 and "2.x.7" gives 2.0.0.
	 */
	public Version (String ver) {
		String s[] = ver.split ("\\.");
		major = minor = build = 0;
		try {
			major = Integer.parseInt (s[0]);
			minor = Integer.parseInt (s[1]);
			build= Integer.parseInt (s[2]);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public Version (int ver) {
		major = (ver >> 16) & 0xff;
		minor = (ver >> 8) & 0xff;
		build = ver & 0xff;
	}
	
	public void init () {
		major = minor = build = 0;
	}
	
	/**
	 * Round-trips with the int constructor only while each part stays within 0..255.
	 */
	public int toInt () {
		return (major << 16) | (minor << 8) | build;
	}
	
	/**
	 * Reads up to three digit runs, skipping non-digits before each one, and returns this part
	 * minus the other at the first part that differs. Missing runs count as 0, so 2.5.3 against
	 * "v2.6" gives 5 - 6 = -1.
	 */
	public int compare (String ver) {
		int i, j = 0, major = 0, minor = 0, build = 0;
		for (i = 0; i < ver.length () && (ver.charAt (i) < '0' || ver.charAt (i) > '9'); i++) ; //Skip other than digit
		for (j = i; j < ver.length () && ver.charAt (j) >= '0' && ver.charAt (j) <= '9'; j++) {
			major = major * 10 + ver.charAt (j) - 48;
		}
		if (this.major != major) {
			return this.major - major;
		}
		for (i = j; i < ver.length () && (ver.charAt (i) < '0' || ver.charAt (i) > '9'); i++) ; //Skip other than digit
		for (j = i; j < ver.length () && ver.charAt (j) >= '0' && ver.charAt (j) <= '9'; j++) {
			minor = minor * 10 + ver.charAt (j) - 48;
		}
		if (this.minor != minor) {
			return this.minor - minor;
		}
		for (i = j; i < ver.length () && (ver.charAt (i) < '0' || ver.charAt (i) > '9'); i++) ; //Skip other than digit
		for (j = i; j < ver.length () && ver.charAt (j) >= '0' && ver.charAt (j) <= '9'; j++) {
			build = build * 10 + ver.charAt (j) - 48;
		}
		return this.build - build;
	}
	
	/**
	 * Runs the same scan as compare over data[index..index+len) but stores the runs into the
	 * fields, and a run that is not found leaves its field 0.
	 */
	public void parse (byte data[], int index, int len) {
		int i;
		for (i = index; i < index + len; i++) {
			if (data[i] >= '0' && data[i] <= '9') {
				break;
			}
		}
		for (major = 0; i < index + len; i++) {
			if (data[i] >= '0' && data[i] <= '9') {
				major = major * 10 + data[i] - 48;
			} else {
				break;
			}
		}
		for (; i < index + len; i++) {
			if (data[i] >= '0' && data[i] <= '9') {
				break;
			}
		}
		for (minor = 0; i < index + len; i++) {
			if (data[i] >= '0' && data[i] <= '9') {
				minor = minor * 10 + data[i] - 48;
			} else {
				break;
			}
		}
		for (; i < index + len; i++) {
			if (data[i] >= '0' && data[i] <= '9') {
				break;
			}
		}
		for (build = 0; i < index + len; i++) {
			if (data[i] >= '0' && data[i] <= '9') {
				build = build * 10 + data[i] - 48;
			} else {
				break;
			}
		}
	}
	
	@Override public String toString () {
		return major + "." + minor + "." + build;
	}
}
