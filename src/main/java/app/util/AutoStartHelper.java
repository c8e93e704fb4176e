/*
 * Detects devices whose vendor ships its own background or auto-start manager, offers a dialog
 * leading the user to it, and wraps a few message-database operations. showAutoStartPrompt and
 * needsAutoStartPermission both key on the lowercased Build.BRAND and on whether a vendor package
 * is installed, checked through isPackageInstalled. The prompt then builds its dialog through
 * showPermissionDialog. Each database method fetches a DAO from the SDKDatabase singleton, then
 * either inserts, runs a shared statement inside a transaction, or returns a raw cursor.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.bumptech.glide.k_2;
import com.solnetro.base.apputil.DialogButtonListener;
import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;

import app.history.ConfigPacketHandler;
import androidx.sqlite.db.SupportSQLiteStatement;
import dialog.AlertDialogBuilder;
import app.resources.StringIds;
import querypool.RoomQueries;
import app.ui.settings.AutoStartDialogListener;

import java.util.Date;
import java.util.List;

public abstract class AutoStartHelper {

    public static String tag = "";
    public static SharedPreferences prefs;
    /**
     * Formatted into each dialog message; it stays empty until a caller assigns it, so messages
     * built before then lack the app name.
     */
    public static String appName = "";
    public static String packageName = "";
    public static SharedPreferences.Editor prefsEditor;

    /**
     * Builds a record through k_2 with the number, the start and end times converted from
     * millisecond timestamps to Date, and the missed flag, then inserts whatever entryBuilder.c()
     * produces through the message DAO.
     */
    public static void saveEntry(boolean missed, String number, long startTimestamp, long endTimeStamp) {
        ConfigPacketHandler messageDao = SDKDatabase.getInstance().getMessageDao();
        k_2 entryBuilder = new k_2(7);
        entryBuilder.b = number;
        entryBuilder.c = new Date(startTimestamp);
        entryBuilder.d = new Date(endTimeStamp);
        entryBuilder.a_3 = missed;
        messageDao.insertRecord(entryBuilder.c());
    }

    /**
     * Shows at most one dialog, and only when the brand is listed and its vendor package is
     * installed; other brands return silently. The integer given to each AutoStartDialogListener
     * differs per brand, and that listener is what the Allow button runs. The brand and package
     * pairs here must stay in step with needsAutoStartPermission, or the check and the prompt will
     * disagree.
     */
    public static void showAutoStartPrompt(Context context) {
        // Lowercasing makes the match case-insensitive, so a brand reported as "Xiaomi" still hits
        // the "xiaomi" case.
        switch (Build.BRAND.toLowerCase()) {
            case "xiaomi":
            case "mi":
            case "redmi":
            case "poco":
                if (isPackageInstalled(context, "com.miui.securitycenter")) {
                    showPermissionDialog(context, "Enable Auto Start", String.format("%s requires 'Auto Start' and 'No restrictions' on 'Battery Saver' to be enabled in Settings to function properly.", appName), new AutoStartDialogListener(context, 10));
                }
                break;
            case "meizu":
                if (isPackageInstalled(context, "com.meizu.safe.security.SHOW_APPSEC")) {
                    showPermissionDialog(context, "Set Permission", String.format("%s requires to be enabled in 'Permissions'->'Run in Background' to function properly.", appName), new AutoStartDialogListener(context, 7));
                }
                break;
            case "letv":
                if (isPackageInstalled(context, "com.letv.android.letvsafe")) {
                    showPermissionDialog(context, "Enable Auto Start", String.format("%s requires 'Auto Start' to be enabled in Settings to function properly.", appName), new AutoStartDialogListener(context, 6));
                }
                break;
            case "symphony":
                if (isPackageInstalled(context, "com.android.settings")) {
                    showPermissionDialog(context, "Smart Clean", String.format("%s requires to be enabled in 'Smart Clean up' to function properly.", appName), new AutoStartDialogListener(context, 2));
                }
                break;
            case "vivo":
                if (isPackageInstalled(context, "com.iqoo.secure") || isPackageInstalled(context, "com.vivo.permissionmanager")) {
                    showPermissionDialog(context, "Enable Auto Start", String.format("%s requires 'Auto Start' to be enabled in Settings to function properly.", appName), new AutoStartDialogListener(context, 1));
                }
                break;
            case "oppo":
                if (isPackageInstalled(context, "com.coloros.safecenter") || isPackageInstalled(context, "com.oppo.safe")) {
                    showPermissionDialog(context, "Enable Auto Start", String.format("%s requires 'Auto Start' to be enabled in Settings to function properly.", appName), new AutoStartDialogListener(context, 4));
                }
                break;
            case "huawei":
            case "ascend":
            case "nova":
            case "y":
            case "honor":
            case "mate":
                if (isPackageInstalled(context, "com.huawei.systemmanager")) {
                    // Unlike the other brands, this message comes from a string resource, with
                    // appName substituted into it.
                    showPermissionDialog(context, "Protected App", String.format(context.getString(StringIds.huawei_permissions_msg), appName), new AutoStartDialogListener(context, 3));
                }
                break;
            case "asus":
                if (isPackageInstalled(context, "com.asus.mobilemanager")) {
                    showPermissionDialog(context, "Enable App", String.format("%s requires to be enabled in Settings to function properly.", appName), new AutoStartDialogListener(context, 9));
                }
                break;
            case "nokia":
                if (isPackageInstalled(context, "com.evenwell.powersaving.g3")) {
                    showPermissionDialog(context, "Power Saver Exception", String.format("Add %s to power saver exception to function properly.", appName), new AutoStartDialogListener(context, 5));
                }
                break;
        }
    }

    /**
     * Scans every installed application on each call instead of looking the name up directly, so
     * vivo and oppo can trigger two full scans; the match is exact and case-sensitive.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = context.getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) return true;
        }
        return false;
    }

    /**
     * Title and message are set before prepare(), and the buttons are attached to the prepared
     * builder before show(); Allow runs the given listener, while maybe-later gets a
     * DialogButtonListener.
     */
    public static void showPermissionDialog(Context context, String title, String message, AutoStartDialogListener listener) {

        AlertDialogBuilder builder = new AlertDialogBuilder(context, 0);
        builder.setTitle(title);
        builder.setMessage(message);
        AlertDialogBuilder dialog = builder.prepare();
        dialog.setPositiveButton(StringIds.allow, listener);
        dialog.setNegativeButton(StringIds.maybe_later, new DialogButtonListener(16));
        dialog.show();
    }

    /**
     * Launches an explicit activity by package and class name; any failure, such as a missing
     * activity, is printed and then rethrown to the caller.
     */
    public static void startComponent(Context context, String packageName, String componentName) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, componentName));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Returns true only for a listed brand whose vendor package is present, using the same table
     * as showAutoStartPrompt; unknown brands give false.
     */
    public static boolean needsAutoStartPermission(Context context) {
        switch (Build.BRAND.toLowerCase()) {
            case "xiaomi":
            case "mi":
            case "redmi":
            case "poco":
                return isPackageInstalled(context, "com.miui.securitycenter");
            case "meizu":
                return isPackageInstalled(context, "com.meizu.safe.security.SHOW_APPSEC");
            case "letv":
                return isPackageInstalled(context, "com.letv.android.letvsafe");
            case "symphony":
                return isPackageInstalled(context, "com.android.settings");
            case "vivo":
                return isPackageInstalled(context, "com.iqoo.secure") || isPackageInstalled(context, "com.vivo.permissionmanager");
            case "oppo":
                return isPackageInstalled(context, "com.coloros.safecenter") || isPackageInstalled(context, "com.oppo.safe");
            case "huawei":
            case "ascend":
            case "honor":
            case "mate":
            case "nova":
            case "y":
                return isPackageInstalled(context, "com.huawei.systemmanager");
            case "asus":
                return isPackageInstalled(context, "com.asus.mobilemanager");
            case "nokia":
                return isPackageInstalled(context, "com.evenwell.powersaving.g3");
        }
        return false;
    }

    /**
     * Binds timeStamp to parameter 1 and number to parameter 2, with a null number bound as SQL
     * NULL, then runs the DAO's shared update statement in a transaction. If executeUpdateDelete
     * throws, setTransactionSuccessful is skipped, so endTransaction rolls the change back, and
     * the finally block still returns the statement to its pool.
     */
    public static void deleteEntry(long timeStamp, String number) {
        ConfigPacketHandler messageDao = SDKDatabase.getInstance().getMessageDao();
        ((RoomDatabase) messageDao.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) messageDao.updateStatement).acquire();
        statement.bindLong(1, timeStamp);
        if (number == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, number);
        }
        ((RoomDatabase) messageDao.database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) messageDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) messageDao.database).endTransaction();
            ((SharedSQLiteStatement) messageDao.updateStatement).release(statement);
        }
    }

    /**
     * Returns the open cursor without reading it, so the caller must close it; a null group is
     * bound as NULL, which the SQL equality test never matches.
     */
    public static Cursor queryHistoryByGroup(String group) {
        ConfigPacketHandler messageDao = SDKDatabase.getInstance().getMessageDao();
        RoomSQLiteQuery query = RoomQueries.acquire(1, "SELECT * FROM messageHistoryTimeline WHERE group_or_user=?");
        if (group == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, group);
        }
        return ((RoomDatabase) messageDao.database).query(query);
    }
}
