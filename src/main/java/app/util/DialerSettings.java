/*
 * Holds a shared static DialerType and item list, and creates new DialerSettingsBuilder instances.
 */
package app.util;

import com.elvalio.itelmobiledialer.signalling.configuration.DialerType;

import java.util.ArrayList;

public abstract class DialerSettings {
	public static DialerType dialerType;
	public static ArrayList pendingItems;

	public static DialerSettingsBuilder createHttpBuilder() {
		return new DialerSettingsBuilder();
	}
}
