/*
 * Logs the user out and resets the app to its first-launch state. The confirmation dialog's OK
 * button goes through AutoStartDialogListener action 0, which sends the server-side logout
 * messages and then calls performLogout. performLogout runs its steps in a fixed order, with
 * sleeps between them: clear SIP credentials, delete the Firebase installation, tell the SIP
 * provider to stop, reset the launcher badge, clear the app's user data, then start the splash
 * screen. deleteLastContacts is a separate helper that empties and removes the cached
 * last-contacts file.
 */
package app.ui.settings;

import util.StringUtil;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.solnetro.base.apputil.DialogButtonListener;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.service.contact.ContactManagerService;
import com.elvalio.itelmobiledialer.signalling.ContactCache;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;

import java.io.File;
import java.io.ObjectOutputStream;
import java.util.concurrent.ConcurrentHashMap;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import timber.log.Timber;

public abstract class LogoutHelper {
    public static void showLogoutConfirmation(Context context) {
        AlertDialog.Builder dialog = DialogFactory.getDialogBuilder(context);
        dialog.setTitle(context.getString(R.string.confirm));
        dialog.setMessage(context.getString(R.string.sureLogout));
        dialog.setPositiveButton(R.string.ok, new AutoStartDialogListener(context, 0));
        // Cancelling just closes the dialog and does not log out.
        dialog.setNegativeButton(R.string.neverMind, new DialogButtonListener(15));
        try {
            // Any exception from building or showing the dialog is logged instead of reaching the
            // caller.
            dialog.create().show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static void deleteLastContacts(ContactManagerService service) {
        try {
            Timber.w("Logging out.. deleteLastContactFromFile()");

            ConcurrentHashMap concurrentHashMap = ContactCache.lastContacts;

            if (concurrentHashMap != null) {
                // The shared cache map is emptied in memory first, so it is empty before its file
                // is written and deleted.
                concurrentHashMap.clear();

                ObjectOutputStream body1 = new ObjectOutputStream(service.openFileOutput("LAST_CONTACTS.data", 0));

                body1.writeObject(concurrentHashMap);
                body1.close();
            }

            // The file is deleted through the service's own file storage even when the cache map
            // was null and nothing was written.
            service.deleteFile("LAST_CONTACTS.data");

            File file = new File("LAST_CONTACTS.data");

            if (file.exists()) {
                Timber.w("Logging out.. deleting message queue status: %s", Boolean.valueOf(file.delete()));
            }
        } catch (Exception body) {
            body.printStackTrace();
        }
    }

    public static void performLogout(Context context) {

        Timber.w("Logging out.. logout()");
        try {
            // Each step catches its own exceptions, so one failing step does not stop the later
            // ones.
            Thread.sleep(1000L);
        } catch (Exception body) {
            body.printStackTrace();
        }
        // The credentials are blanked before the stop broadcast, so the SIP provider cannot sign
        // in again with the old account while it shuts down.
        SIPProvider.userName = "";
        SIPProvider.password = "";
        try {
            Timber.w("Logging out.. deleting instance id");

            FirebaseInstallations installations = (FirebaseInstallations) FirebaseApp.getInstance().get(FirebaseInstallationsApi.class);

            // delete only schedules the delete on the installations' executor. The 500 ms pause
            // below does not wait for its result.
            installations.delete();

            Timber.w("Logging out.. instance is deleted");

            Thread.sleep(500L);
        } catch (Exception body) {
            body.printStackTrace();
        }

        // The stop request is a broadcast limited to this app's package with an empty
        // stop_sipprovider extra.
        Intent intent = StringUtil.intentWithExtra("com.elvalio.itelmobiledialer.dialerguiintent", "stop_sipprovider", "");

        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        Timber.w("Logging out.. SIPProvider stopped");

        // Waits 1 second so the SIP provider can react to the broadcast before the badge reset and
        // data wipe.
        try {
            Thread.sleep(1000L);
        } catch (Exception body) {
            body.printStackTrace();
        }
        try {
            Context applicationContext = AppContext.getAccess().getContext();
            try {
                // A count of 0 clears the launcher badge; launchers without badge support throw,
                // and the error is logged only when debug logging for ShortcutBadger is on.
                ShortcutBadger.applyCountOrThrow(applicationContext, 0);
            } catch (ShortcutBadgeException e) {
                if (Log.isLoggable("ShortcutBadger", 3)) {
                    Log.d("ShortcutBadger", "Unable to execute badge", e);
                }
            }
        } catch (Exception body) {
            body.printStackTrace();
        }

        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");

            // Clearing user data wipes the app's stored data before the splash screen starts, so
            // the next launch begins signed out.
            activityManager.clearApplicationUserData();

            Intent intent2 = new Intent(context, SplashScreenActivity.class);

            // The flags set here make the splash screen start as the entry point of a fresh task
            // stack.
            intent2.setFlags(67108864);
            intent2.addFlags(268435456);

            context.startActivity(intent2);
            Thread.sleep(500L);
            Timber.w("Logging out.. Logout done");
        } catch (Exception body) {
            body.printStackTrace();
        }
    }
}
