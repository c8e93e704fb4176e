package router;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.elvalio.itelmobiledialer.Config.AppConfig3;

import app.dashboard.DashboardTypeSwitchMap;


/**
 * Small shared helpers: the activities that screens open by role, Room queries without copying
 * the cursor, and drawables.
 */
public final class ActivityRouter {

    private static final String DASHBOARD_ACTIVITY = "com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity";
    private static final String FLAVOUR = "com.elvalio.itelmobiledialer.dashboard.";
    private static final String CALL_ACTIVITY = "com.elvalio.itelmobiledialer.dialer.CallFrameGUIActivityAppRTC";

    private ActivityRouter() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    public static Cursor queryCursor(RoomDatabase db, SupportSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    /** Room's pre-migration step: drops the FTS sync triggers so the migrations can run. */
    public static void prepareMigration(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /** Maps a parcel's boolean byte to a Boolean: 1 is true, 0 is false, anything else unset. */
    public static Boolean toBoolean(byte value) {
        if (value == 0) {
            return Boolean.FALSE;
        }
        if (value == 1) {
            return Boolean.TRUE;
        }
        return null;
    }

    public static int compareTimes(long first, long second) {
        return Long.compare(first, second);
    }

    /** A cache-control seconds value: capped at Integer.MAX_VALUE, negative as 0, unreadable as -1. */
    public static int parseSeconds(String value) {
        try {
            long seconds = Long.parseLong(value);
            if (seconds > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            return seconds < 0 ? 0 : (int) seconds;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /** The dashboard of AppConfig3's type: the one picked in ChangeDashboardActivity, else ViewConfig's. */
    public static Class<?> getDashboardActivityClass() {
        switch (DashboardTypeSwitchMap.$SwitchMap$com$elvalio$itelmobiledialer$types$DashboardType[AppConfig3.getDashboardType().ordinal()]) {
            case 1:
                return activityClass("com.elvalio.itelmobiledialer.ui2.dashboard.SaluteCybTelDashboardActivity");
            case 4:
                return activityClass(FLAVOUR + "AntDashboardActivity");
            case 5:
                return activityClass(FLAVOUR + "BeeDashboardActivity");
            case 6:
                return activityClass(FLAVOUR + "CatDashboardActivity");
            case 7:
                return activityClass(FLAVOUR + "DogDashboardActivity");
            case 8:
                return activityClass(FLAVOUR + "ElephantDashboardActivity");
            case 9:
                return activityClass(FLAVOUR + "FoxDashboardActivity");
            case 10:
                return activityClass(FLAVOUR + "GiraffeDashboardActivity");
            case 12:
                return activityClass(FLAVOUR + "TelePortDashboardActivity");
            case 15:
                return activityClass(FLAVOUR + "AlaapDashboardActivity");
            default:
                // AGNI, and the types without a dashboard class in the build (HORSE's stays out:
                // its contacts button opens the advanced search, whose fragment the tree lacks).
                return activityClass(DASHBOARD_ACTIVITY);
        }
    }

    public static Class<?> getMainActivityClass() {
        return getDashboardActivityClass();
    }

    public static Class<?> getCallActivityClass() {
        return activityClass(CALL_ACTIVITY);
    }

    private static Class<?> activityClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
