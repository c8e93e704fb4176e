/*
 * Handles the positive button of dialogs on the location screen. Action 0 opens this app's details
 * page in system settings and dismisses the dialog. Any other action, such as the 1 used by the
 * GPS prompt, opens the location source settings.
 */
package app.chat.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elvalio.itelmobiledialer.ims.LocationSendActivity;

public final class LocationSettingsDialogListener implements DialogInterface.OnClickListener {

	public final int action;
	public final LocationSendActivity context;

	public LocationSettingsDialogListener(LocationSendActivity context, int action) {
		this.action = action; this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Object context = this.context;
		switch (this.action) {
			case 0:
				// The package: URI built from this app's package name makes the settings screen
				// show this app's details.
				Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", ((Context) context).getPackageName(), null));
				intent.addFlags(268435456);
				((LocationSendActivity)context).startActivity(intent);
				dialog.dismiss();break;
			default:
				((Context)context).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));return;
		}
	}
}
