package routing;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function1;

import org.bouncycastle.util.Arrays;


/**
 * The shared helpers the callers reach under this name: Room queries, LiveData switch-maps,
 * byte-array helpers and the activity classes (see {@link router.ActivityRouter}).
 */
public final class ActivityRouter {

    private ActivityRouter() {
    }

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query) {
        return router.ActivityRouter.query(db, query);
    }

    public static Cursor queryCursor(RoomDatabase db, SupportSQLiteQuery query) {
        return router.ActivityRouter.queryCursor(db, query);
    }

    public static Cursor runQuery(RoomDatabase db, SupportSQLiteQuery query) {
        return router.ActivityRouter.query(db, query);
    }

    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function1<X, LiveData<Y>> transform) {
        return Transformations.switchMap(source, transform);
    }

    public static byte[] concatenate(byte[] a, byte[] b, byte[] c) {
        return Arrays.concatenate(a, b, c);
    }

    public static byte[] copyOf(byte[] data) {
        return Arrays.clone(data);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return router.ActivityRouter.getDrawable(context, drawableId);
    }

    public static Class<?> getMainActivityClass() {
        return router.ActivityRouter.getMainActivityClass();
    }
}
