/*
 * Implements VoiceMailDao over a RoomDatabase for the voice_mail table. The constructor builds the
 * insert, delete and update adapters and two shared delete statements once, and each write method
 * runs its adapter or statement inside a transaction that is marked successful only if the write
 * returns without throwing. Reads run one fixed SELECT ordered by ReceivedTimeStamp descending and
 * map each cursor row to a new VoiceMail field by field, either all at once into a list or page by
 * page through a paging DataSource.Factory. Every database method except getAll first calls
 * assertNotSuspendingTransaction.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnetro.base.data.db.entities.VoiceMail;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import query.QueryFactory;

import routing.ActivityRouter;

public final class VoiceMailDao_Impl
implements VoiceMailDao {
    private final RoomDatabase __db;
    /**
     * Adapters for the three entity statements, created once and reused on every call.
     */
    private final EntityInsertionAdapter<VoiceMail> __insertionAdapterOfVoiceMail;
    private final EntityDeletionOrUpdateAdapter<VoiceMail> __deletionAdapterOfVoiceMail;
    private final EntityDeletionOrUpdateAdapter<VoiceMail> __updateAdapterOfVoiceMail;
    /**
     * Shared statements for the bulk and by-ID deletes. Each call must pair acquire with release
     * so the compiled statement can be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public VoiceMailDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfVoiceMail = new VoiceMailDao_Impl$1(this, roomDatabase);
        this.__deletionAdapterOfVoiceMail = new VoiceMailDao_Impl$2(this, roomDatabase);
        this.__updateAdapterOfVoiceMail = new VoiceMailDao_Impl$3(this, roomDatabase);
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                return "DELETE FROM voice_mail";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase){

            @Override
            public String createQuery() {
                return "DELETE FROM voice_mail WHERE voiceMailID=?";
            }
        };
    }

    /**
     * Reports no type converters to Room for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the number of rows the adapter's DELETE removed, which is 0 when no row has the
     * entity's voiceMailID. If handle throws, setTransactionSuccessful is skipped, so
     * endTransaction in finally rolls the delete back.
     */
    @Override
    public int delete(VoiceMail voiceMail) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            int count = this.__deletionAdapterOfVoiceMail.handle(voiceMail);
            this.__db.setTransactionSuccessful();
            return count;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse whether the delete succeeds or throws. The
        // affected-row count from executeUpdateDelete is discarded.
        SupportSQLiteStatement sqlStatement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(sqlStatement);
        }
    }

    @Override
    public void deleteById(String voiceMailID) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement sqlStatement = this.__preparedStmtOfDeleteById.acquire();
        // A null ID binds NULL, which matches no row because `voiceMailID = NULL` is never true,
        // so the call deletes nothing.
        if (voiceMailID == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, voiceMailID);
        }
        this.__db.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(sqlStatement);
        }
    }

    @Override
    public DataSource.Factory<Integer, VoiceMail> getAll() {
        // The query is acquired once here and shared by every data source the factory creates.
        RoomSQLiteQuery statement = QueryFactory.acquire(0, "SELECT * from voice_mail order by ReceivedTimeStamp desc");
        return new DataSource.Factory<Integer, VoiceMail>(){

            @Override
            public LimitOffsetDataSource<VoiceMail> create() {
                // Each data source reads pages from the shared query with limit and offset.
                // Because voice_mail is listed as its observed table, a change to that table
                // invalidates the data source, and the paged list then reloads through a new one
                // from create.
                return new LimitOffsetDataSource<VoiceMail>(VoiceMailDao_Impl.this.__db, statement, false, true, new String[]{"voice_mail"}){

                    @Override
                    public List<VoiceMail> convertRows(Cursor cursor) {
                        // Column positions are looked up by name once per page, before the row
                        // loop, so the loop reads by index. The names match the columns the insert
                        // adapter writes.
                        int fileUrlIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "FileURL");
                        int receiverIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "Receiver");
                        int readTimeStampIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "ReadTimeStamp");
                        int statusIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "status");
                        int voiceMailIdIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "voiceMailID");
                        int senderIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "Sender");
                        int receivedTimeStampIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "ReceivedTimeStamp");
                        int fileNameIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "FileName");
                        // Presized to the page's row count; an empty cursor yields an empty list,
                        // not null.
                        ArrayList<VoiceMail> arrayList = new ArrayList<VoiceMail>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            VoiceMail voiceMail = new VoiceMail();
                            // Each nullable column is checked with isNull first, so a SQL NULL
                            // becomes a null field explicitly rather than through getString.
                            if (cursor.isNull(fileUrlIndex)) {
                                voiceMail.FileURL = null;
                            } else {
                                voiceMail.FileURL = cursor.getString(fileUrlIndex);
                            }
                            if (cursor.isNull(receiverIndex)) {
                                voiceMail.Receiver = null;
                            } else {
                                voiceMail.Receiver = cursor.getString(receiverIndex);
                            }
                            if (cursor.isNull(readTimeStampIndex)) {
                                voiceMail.ReadTimeStamp = null;
                            } else {
                                voiceMail.ReadTimeStamp = cursor.getString(readTimeStampIndex);
                            }
                            if (cursor.isNull(statusIndex)) {
                                voiceMail.status = null;
                            } else {
                                voiceMail.status = cursor.getString(statusIndex);
                            }
                            if (cursor.isNull(voiceMailIdIndex)) {
                                voiceMail.voiceMailID = null;
                            } else {
                                voiceMail.voiceMailID = cursor.getString(voiceMailIdIndex);
                            }
                            voiceMail.setSender(cursor.isNull(senderIndex) ? null : cursor.getString(senderIndex));
                            voiceMail.setReceivedTimeStamp(cursor.isNull(receivedTimeStampIndex) ? null : cursor.getString(receivedTimeStampIndex));
                            voiceMail.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
                            arrayList.add(voiceMail);
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    @Override
    public List<VoiceMail> getStaticVoiceMails() {
        // Runs the same SELECT as getAll but loads every row into one list at once, with no change
        // tracking. Rows come back in descending order of the stored ReceivedTimeStamp value.
        RoomSQLiteQuery statement = QueryFactory.acquire(0, "SELECT * from voice_mail order by ReceivedTimeStamp desc");
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.query(this.__db, statement);
        try {
            int fileUrlIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "FileURL");
            int receiverIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "Receiver");
            int readTimeStampIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "ReadTimeStamp");
            int statusIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "status");
            int voiceMailIdIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "voiceMailID");
            int senderIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "Sender");
            int receivedTimeStampIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "ReceivedTimeStamp");
            int fileNameIndex = CursorColumnHelper.getColumnIndexOrThrow(cursor, "FileName");
            ArrayList<VoiceMail> arrayList = new ArrayList<VoiceMail>(cursor.getCount());
            while (cursor.moveToNext()) {
                VoiceMail voiceMail = new VoiceMail();
                if (cursor.isNull(fileUrlIndex)) {
                    voiceMail.FileURL = null;
                } else {
                    voiceMail.FileURL = cursor.getString(fileUrlIndex);
                }
                if (cursor.isNull(receiverIndex)) {
                    voiceMail.Receiver = null;
                } else {
                    voiceMail.Receiver = cursor.getString(receiverIndex);
                }
                if (cursor.isNull(readTimeStampIndex)) {
                    voiceMail.ReadTimeStamp = null;
                } else {
                    voiceMail.ReadTimeStamp = cursor.getString(readTimeStampIndex);
                }
                if (cursor.isNull(statusIndex)) {
                    voiceMail.status = null;
                } else {
                    voiceMail.status = cursor.getString(statusIndex);
                }
                if (cursor.isNull(voiceMailIdIndex)) {
                    voiceMail.voiceMailID = null;
                } else {
                    voiceMail.voiceMailID = cursor.getString(voiceMailIdIndex);
                }
                voiceMail.setSender(cursor.isNull(senderIndex) ? null : cursor.getString(senderIndex));
                voiceMail.setReceivedTimeStamp(cursor.isNull(receivedTimeStampIndex) ? null : cursor.getString(receivedTimeStampIndex));
                voiceMail.setFileName(cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex));
                arrayList.add(voiceMail);
            }
            return arrayList;
        }
        finally {
            // Closing the cursor and releasing the query in finally covers both the normal return
            // and an exception thrown while mapping rows.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public long insert(VoiceMail voiceMail) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new row's ID. Under INSERT OR REPLACE, a row that conflicts on a
            // uniqueness constraint is replaced instead of rejected, so the call succeeds for an
            // existing key too.
            long rowId = this.__insertionAdapterOfVoiceMail.insertAndReturnId(voiceMail);
            this.__db.setTransactionSuccessful();
            return rowId;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<VoiceMail> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All rows are inserted in one transaction, so a failure on any element rolls back the
            // earlier ones as well. The returned IDs follow the input list's order, one per
            // element.
            List<Long> idList = this.__insertionAdapterOfVoiceMail.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return idList;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public boolean isVoiceMailExist() {
        boolean exists;
        // COUNT(*) always yields exactly one row, so moveToFirst normally succeeds and the count
        // is passed to RoomBoolIntConverter.toBoolean to form the result. false is used only if no
        // row comes back.
        RoomSQLiteQuery statement = QueryFactory.acquire(0, "SELECT COUNT(*) from voice_mail");
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.query(this.__db, statement);
        try {
            exists = cursor.moveToFirst() ? RoomBoolIntConverter.toBoolean(cursor.getInt(0)) : false;
        }
        catch (Throwable throwable) {
            // Closes the cursor and releases the query before rethrowing, so a failed read does
            // not leave them open. The normal path below does the same after the try.
            cursor.close();
            statement.release();
            throw throwable;
        }
        cursor.close();
        statement.release();
        return exists;
    }

    @Override
    public int update(VoiceMail voiceMail) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows whose voiceMailID matched, which is 0 when none does,
            // including a null ID. If a constraint makes UPDATE OR ABORT throw, the finally block
            // rolls the transaction back.
            int count = this.__updateAdapterOfVoiceMail.handle(voiceMail);
            this.__db.setTransactionSuccessful();
            return count;
        }
        finally {
            this.__db.endTransaction();
        }
    }

}
