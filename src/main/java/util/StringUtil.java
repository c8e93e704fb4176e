package util;

import android.content.Intent;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Map;

/**
 * Small shared helpers: string and builder concatenation, broadcast intents with one extra,
 * query builders for the generated DAOs and batched SQL execution.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** Appends each part (String.valueOf) to a new builder; a builder part adds its content. */
    private static StringBuilder append(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    // ---- String results ----

    public static String concat(Object... parts) {
        return append(parts).toString();
    }

    public static String concatInt(Object... parts) {
        return append(parts).toString();
    }

    public static String concatLong(Object... parts) {
        return append(parts).toString();
    }

    public static String concatNumber(Object... parts) {
        return append(parts).toString();
    }

    public static String concatBoolean(Object... parts) {
        return append(parts).toString();
    }

    public static String concatString(Object... parts) {
        return append(parts).toString();
    }

    public static String concatPair(Object... parts) {
        return append(parts).toString();
    }

    public static String concatTag(Object... parts) {
        return append(parts).toString();
    }

    public static String concatThree(Object... parts) {
        return append(parts).toString();
    }

    public static String concatIntSuffix(Object... parts) {
        return append(parts).toString();
    }

    public static String concatAll(Object... parts) {
        return append(parts).toString();
    }

    public static String concatFragment(Object... parts) {
        return append(parts).toString();
    }

    public static String join(Object... parts) {
        return append(parts).toString();
    }

    public static String appendToString(Object... parts) {
        return append(parts).toString();
    }

    public static String buildUrl(Object... parts) {
        return append(parts).toString();
    }

    public static String appendLast(Object... parts) {
        return append(parts).toString();
    }

    public static String appendAndBuild(Object... parts) {
        return append(parts).toString();
    }

    public static String buildMismatchMessage(Object... parts) {
        return append(parts).toString();
    }

    /** Finishes the given builder with the parts. */
    public static String buildString(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    // ---- builder results, to be appended to ----

    public static StringBuilder buildString(String first, Object... rest) {
        return append(first).append(append(rest));
    }

    public static StringBuilder builderOf(Object... parts) {
        return append(parts);
    }

    public static StringBuilder startBuilder(Object... parts) {
        return append(parts);
    }

    public static StringBuilder toBuilder(Object... parts) {
        return append(parts);
    }

    public static StringBuilder concatToBuilder(Object... parts) {
        return append(parts);
    }

    public static StringBuilder joinToBuilder(Object... parts) {
        return append(parts);
    }

    public static StringBuilder joinThreeToBuilder(Object... parts) {
        return append(parts);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startQuery(String start) {
        return new StringBuilder(start);
    }

    /** A statement on the database's own thread: not from inside a suspending transaction. */
    public static StringBuilder startStatement(RoomDatabase db, String start) {
        db.assertNotSuspendingTransaction();
        return new StringBuilder(start);
    }

    public static StringBuilder newQueryBuilder(RoomDatabase db, String start) {
        return startStatement(db, start);
    }

    public static StringBuilder newBuilderForDatabase(RoomDatabase db, String start) {
        return startStatement(db, start);
    }

    // ---- values ----

    public static String orDefault(String value, String fallback) {
        return value != null ? value : fallback;
    }

    public static String valueOrDefault(String fallback, String value) {
        return value != null ? value : fallback;
    }

    public static int sum(int... values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    public static int totalArgumentCount(int... counts) {
        return sum(counts);
    }

    /** Puts one more column and returns the (empty) foreign-key set of the table. */
    public static <V> HashSet putColumnAndNewSet(Map<String, V> columns, String name, V column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet(foreignKeyCount);
    }

    // ---- casts whose results are not kept ----

    public static void checkCast(Object value) {
    }

    public static void castListener(Object value) {
    }

    public static void checkValue(Object value) {
    }

    public static void check(Object value) {
    }

    public static void convert(Object value) {
    }

    public static void release(Object value) {
    }

    public static void checkInstance(Object value) {
    }

    // ---- intents ----

    public static Intent createIntent(String action, String key, String value) {
        Intent intent = new Intent(action);
        intent.putExtra(key, value);
        return intent;
    }

    public static Intent intentWithExtra(String action, String key, String value) {
        return createIntent(action, key, value);
    }

    public static Intent newIntentWithExtra(String action, String key, String value) {
        return createIntent(action, key, value);
    }

    public static Intent buildMessageIntent(String action, String key, String value) {
        return createIntent(action, key, value);
    }

    public static Intent buildIntent(String action, String key, String value) {
        return createIntent(action, key, value);
    }

    // ---- database ----

    public static void execAll(SupportSQLiteDatabase db, String... statements) {
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }

    public static void executeAll(SupportSQLiteDatabase db, String... statements) {
        execAll(db, statements);
    }

    // ---- futures ----

    public static void cancelCompleter(String message, CallbackToFutureAdapter.Completer<?> completer) {
        completer.setException(new CameraControl.OperationCanceledException(message));
    }
}
