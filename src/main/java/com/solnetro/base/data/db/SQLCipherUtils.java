package com.solnetro.base.data.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Tells whether a database file is encrypted with SQLCipher, and converts it between plain SQLite
 * and SQLCipher with sqlcipher_export, keeping its user version.
 */
public final class SQLCipherUtils {

    public enum State {
        DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED
    }

    private SQLCipherUtils() {
    }

    // A file that opens with the empty key is plain SQLite; one that does not is encrypted.
    public static State getDatabaseState(Context context, String dbName) {
        File dbPath = context.getDatabasePath(dbName);
        if (!dbPath.exists()) {
            return State.DOES_NOT_EXIST;
        }
        SQLiteDatabase.loadLibs(context);
        SQLiteDatabase db = null;
        try {
            db = SQLiteDatabase.openDatabase(dbPath.getAbsolutePath(), "", null, SQLiteDatabase.OPEN_READONLY);
            db.getVersion();
            return State.UNENCRYPTED;
        } catch (Exception e) {
            return State.ENCRYPTED;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public static void encrypt(Context context, String dbName, byte[] passphrase) throws IOException {
        SQLiteDatabase.loadLibs(context);
        File originalFile = context.getDatabasePath(dbName);
        if (!originalFile.exists()) {
            throw new FileNotFoundException(originalFile.getAbsolutePath() + " not found");
        }
        File newFile = File.createTempFile("sqlcipherutils", "tmp", context.getCacheDir());
        SQLiteDatabase plain = SQLiteDatabase.openDatabase(originalFile.getAbsolutePath(), "", null, SQLiteDatabase.OPEN_READWRITE);
        int version = plain.getVersion();
        plain.close();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(newFile.getAbsolutePath(), passphrase, null, SQLiteDatabase.OPEN_READWRITE, null, null);
        export(db, originalFile, "SELECT sqlcipher_export('main', 'plaintext')");
        db.setVersion(version);
        db.close();
        replace(originalFile, newFile);
    }

    public static void decrypt(Context context, File originalFile, byte[] passphrase) throws IOException {
        SQLiteDatabase.loadLibs(context);
        if (!originalFile.exists()) {
            throw new FileNotFoundException(originalFile.getAbsolutePath() + " not found");
        }
        File newFile = File.createTempFile("sqlcipherutils", "tmp", context.getCacheDir());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(originalFile.getAbsolutePath(), passphrase, null, SQLiteDatabase.OPEN_READWRITE, null, null);
        export(db, newFile, "SELECT sqlcipher_export('plaintext')");
        int version = db.getVersion();
        db.close();
        SQLiteDatabase plain = SQLiteDatabase.openDatabase(newFile.getAbsolutePath(), "", null, SQLiteDatabase.OPEN_READWRITE);
        plain.setVersion(version);
        plain.close();
        replace(originalFile, newFile);
    }

    // Attaches the plain file under the name plaintext, copies across with the given export and
    // detaches it again.
    private static void export(SQLiteDatabase db, File plainFile, String exportSql) {
        SQLiteStatement attach = db.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''");
        attach.bindString(1, plainFile.getAbsolutePath());
        attach.execute();
        db.rawExecSQL(exportSql);
        db.rawExecSQL("DETACH DATABASE plaintext");
        attach.close();
    }

    private static void replace(File originalFile, File newFile) {
        originalFile.delete();
        newFile.renameTo(originalFile);
    }
}
