/*
 * Receives telephony broadcasts and, when the intent carries an incoming caller number extra,
 * reads that number from it.
 */
package com.elvalio.itelmobiledialer.nativeEvent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class PhoneStateListener extends BroadcastReceiver {

	public PhoneStateListener() {
		super();
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if(intent.hasExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)) {
			intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		}
	}
}
