/*
 * Opens the splash screen as a fresh launcher-style task whenever a broadcast arrives, but only
 * when the stored "autostart" preference is true; a ClassCastException while reading that
 * preference counts as false.
 */
package com.elvalio.itelmobiledialer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;

public class AutoStart extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
		Boolean isAutoStart=false;
		try{
        isAutoStart = PreferenceDataManager.quickGet("autostart", false);
		}catch(ClassCastException e){
			isAutoStart=false;
		}
        if (isAutoStart) {
            Intent mainActivity = new Intent(context, SplashScreenActivity.class);
            mainActivity.setAction(Intent.ACTION_MAIN);
            mainActivity.addCategory(Intent.CATEGORY_LAUNCHER);
            // A receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mainActivity);
        }
	}
}
