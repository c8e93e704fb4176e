/*
 * Handles the buttons of the logout and auto start dialogs. A confirmed logout tells the server
 * the user is leaving before LogoutHelper wipes local state. Each auto start action tries a vendor
 * settings screen and falls back through alternatives when a start throws. The "autoStart"
 * preference is set to "yes" only after a start returns without throwing, so a device with none of
 * the screens keeps its earlier value.
 */
package app.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.state.FeatureFlags2;
import app.util.AutoStartHelper;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.imbackend.wsdto.LogOutPURLDeleteRequest;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsInvalidationRequest;
import com.elvalio.itelmobiledialer.ui.activity.more_help.HelpActivity;
import com.elvalio.itelmobiledialer.util.DeviceIdentity;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;

/**
 * Action 0 confirms the logout, actions 1 to 10 open the vendor specific auto start
 * or battery settings, any other action opens the help screen.
 */
public final class AutoStartDialogListener implements DialogInterface.OnClickListener {

	public final int action;
	public final Context context;

	public AutoStartDialogListener(Context context, int action) {
		this.action = action; this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Context context = this.context;
		switch (this.action) {
			case 0:
				// The dialer is marked as not running before anything is sent, so later code sees
				// the logout as in progress.
				PreferenceDataManager.setDialerRunning(false);

				// Presence goes out with the stored status, turned into an availability value, and
				// the stored note.
				BurnNoticeSender.getInstance().publishPresence(0,
						MessageTypes.getAvailabilityFromOnlineStatus(PreferenceDataManager.getPresenceStatus()), 0,
						PreferenceDataManager.getPresenceNote());

				// The logout request is sent while the connection is still up, because
				// performLogout later stops SIP and clears app data.
				BurnNoticeSender.getInstance().send(new LogOutPURLDeleteRequest());

				PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", false);

				// The device invalidation message is sent only when that feature flag is on; it
				// names this device's id as the discarded device.
				if (FeatureFlags2.isDeviceInvalidationEnabled()) {
					BurnNoticeSender webSocketManager = BurnNoticeSender.getInstance();
					int deviceId = DeviceIdentity.getDeviceId();
					WsInvalidationRequest request = new WsInvalidationRequest();
					request.setDiscardedDevice(deviceId);
					webSocketManager.send(request);
				}

				// performLogout runs on the thread that delivered the click and sleeps for about 3
				// seconds in total before the dialog is dismissed.
				LogoutHelper.performLogout(context);
				dialog.dismiss();
				return;
			case 1:
				// Each nested try is the fallback for the one before it, and the first start that
				// does not throw ends the chain. For example, if the first activity is missing,
				// the second is started and its success alone writes "yes".
				try {
					AutoStartHelper.startComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
					AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
				} catch (Exception e) {
					e.printStackTrace();
					try {
						AutoStartHelper.startComponent(context, "com.vivo.permissionmanager",
								"com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
						AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
					} catch (Exception e1) {
						e1.printStackTrace();
						try {
							AutoStartHelper.startComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
							AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					}
				}
				return;
			case 2:
				// This case has a single target and no fallback; a failure is only printed.
				try {
					AutoStartHelper.startComponent(context, "com.android.settings", "com.android.settings.fuelgauge.PowerUsageSummary");
					AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			case 3:
				// Three activity names inside the same package are tried in turn.
				try {
					AutoStartHelper.startComponent(context, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
					AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
				} catch (Exception e) {
					e.printStackTrace();
					try {
						AutoStartHelper.startComponent(context, "com.huawei.systemmanager",
								"com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
						AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
					} catch (Exception e1) {
						e1.printStackTrace();
						try {
							AutoStartHelper.startComponent(context, "com.huawei.systemmanager",
									"com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
							AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
						} catch (Exception e2) {
							e2.printStackTrace();
							try {
								// The last fallback uses the generic power usage action, so even
								// without the vendor screens the user reaches a battery page if
								// the system has one.
								context.startActivity(new Intent("android.intent.action.POWER_USAGE_SUMMARY"));
								AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
							} catch (Exception e3) {
								e3.printStackTrace();
							}
						}
					}
				}
				return;
			case 4:
				// The first and third attempts use one package, and the second attempt uses
				// another package.
				try {
					AutoStartHelper.startComponent(context, "com.coloros.safecenter",
							"com.coloros.safecenter.permission.startup.StartupAppListActivity");
					AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
				} catch (Exception e) {
					e.printStackTrace();
					try {
						AutoStartHelper.startComponent(context, "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
						AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
					} catch (Exception e1) {
						e1.printStackTrace();
						try {
							AutoStartHelper.startComponent(context, "com.coloros.safecenter",
									"com.coloros.safecenter.startupapp.StartupAppListActivity");
							AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					}
				}
				return;
			case 5:
				// Cases 5, 6, 7 and 10 each try a single component and print any failure.
				try {
					AutoStartHelper.startComponent(context, "com.evenwell.powersaving.g3",
							"com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
					AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			case 6:
				try {
					AutoStartHelper.startComponent(context, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
					AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			case 7:
				try {
					AutoStartHelper.startComponent(context, "com.meizu.safe.security.SHOW_APPSEC",
							"com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
					AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			case 8:
				try {
					// Unlike the other cases, this one builds the intent itself so it can add the
					// package name extra, and it never writes the "autoStart" preference.
					Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
					intent.setClassName("com.miui.securitycenter",
							"com.miui.permcenter.permissions.PermissionsEditorActivity");
					// AutoStartHelper.packageName tells the permission editor which app to show.
					intent.putExtra("extra_pkgname", AutoStartHelper.packageName);
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
					try {
						// The fallback uses the same action and package with a different editor
						// activity.
						Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
						intent.setClassName("com.miui.securitycenter",
								"com.miui.permcenter.permissions.AppPermissionsEditorActivity");
						intent.putExtra("extra_pkgname", AutoStartHelper.packageName);
						context.startActivity(intent);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				return;
			case 9:
				try {
					AutoStartHelper.startComponent(context, "com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings");
					AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Of the auto start cases, only case 9 dismisses the dialog itself.
				dialog.dismiss();
				return;
			case 10:
				try {
					AutoStartHelper.startComponent(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
					AutoStartHelper.prefsEditor.putString("autoStart", "yes").commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			// Any action above 10 opens the help screen.
			default:
				Intent intent = new Intent(context, HelpActivity.class);
				context.startActivity(intent);
		}
	}
}
