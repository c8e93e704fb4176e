/*
 * Adapts a Play Tasks success callback into a StoreUpdateManager call, using the manager, activity
 * and type fixed at construction. Type 0 sends the result to onAppUpdateInfoReceived, and every
 * other value sends it to onResumeUpdateInfo.
 */
package com.solnetro.base.apputil.utils;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

/* Forwards the update info result to StoreUpdateManager, chosen by type */

public final class AppUpdateSuccessListener implements OnSuccessListener
{
	public final int type; public final StoreUpdateManager manager; public final Activity activity;

	public AppUpdateSuccessListener (final StoreUpdateManager manager, final Activity activity, final int type)
	{
		this.type = type; this.manager = manager; this.activity = activity;
	}

	@Override
	public final void onSuccess (final Object result)
	{
		// The untyped result is cast to AppUpdateInfo, so any other result type throws
		// ClassCastException here.
		final var manager = this.manager; final var activity = this.activity; final var appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;

		switch (type)
		{
			case 0: manager.onAppUpdateInfoReceived (activity, appUpdateInfo); break;

			default: manager.onResumeUpdateInfo (activity, appUpdateInfo); break;
		}
	}
}
