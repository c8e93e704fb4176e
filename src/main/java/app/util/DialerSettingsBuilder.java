package app.util;

import com.elvalio.itelmobiledialer.signalling.configuration.DialerType;

import java.util.ArrayList;

/**
 * Collects the dialer type and the pending items that BaseApplication.onCreate gives, and
 * build() puts them in force in DialerSettings, where SipProviderInitTask reads them.
 */
public final class DialerSettingsBuilder {
	private DialerType dialerType;
	private ArrayList pendingItems;

	public void setDialerType(DialerType dialerType) {
		this.dialerType = dialerType;
	}

	public void setPendingItems(ArrayList pendingItems) {
		this.pendingItems = pendingItems;
	}

	public void build() {
		DialerSettings.dialerType = dialerType;
		DialerSettings.pendingItems = pendingItems;
	}
}
