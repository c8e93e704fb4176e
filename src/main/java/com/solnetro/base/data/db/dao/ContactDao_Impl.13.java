package com.solnetro.base.data.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import app.common.PlaceholderWriter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.List;

import app.media2.MediaFactory;

import routing.ActivityRouter;

import util.StringUtil;

/**
 * Every write below runs in its own transaction, committed only if the statement or adapter call
 * returns without throwing.
 */
public final class ContactDao_Impl implements ContactDao {

    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfContact;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfContact;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfContact;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePhoneNumber;

    private final SharedSQLiteStatement __preparedStmtOfUpdateProfilePicture;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFav;

    private final SharedSQLiteStatement __preparedStmtOfUpdateNameWithRandomName;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSingleBlockedStatus;

    @Override
    public void updateFav(final String processedNumber,
                          final int isFav) {
        // This is Room's guard against calling a blocking DAO method while a suspending
        // transaction is open on the database.
        __db.assertNotSuspendingTransaction();
        // acquire() hands out a pooled statement. The finally block must always hand it back with
        // release(), or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFav.acquire();
        int _argIndex = 1;
        // isFav is stored as the raw int given. No conversion to 0 or 1 happens here.
        _stmt.bindLong(_argIndex, isFav);
        _argIndex = 2;
        if (processedNumber == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, processedNumber);
        }
        // setTransactionSuccessful is reached only if executeUpdateDelete returns. A thrown error
        // makes endTransaction roll the update back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction, inside finally, so the statement goes back to
            // the pool even when the update throws.
            __preparedStmtOfUpdateFav.release(_stmt);
        }
    }

    @Override
    public void updateNameWithRandomName(final String randomName, final String processedNumber) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameWithRandomName.acquire();
        int _argIndex = 1;
        if (randomName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, randomName);
        }
        _argIndex = 2;
        if (processedNumber == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, processedNumber);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateNameWithRandomName.release(_stmt);
        }
    }

    @Override
    public void updatePhoneNumber(final String processedNumber, final String phoneNumber) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhoneNumber.acquire();
        // processedNumber takes argument 1 and phoneNumber takes argument 2. Swapping the two
        // calls silently writes the wrong column.
        int _argIndex = 1;
        if (processedNumber == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, processedNumber);
        }
        _argIndex = 2;
        if (phoneNumber == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, phoneNumber);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePhoneNumber.release(_stmt);
        }
    }

    @Override
    public void updateProfilePicture(final String processedNumber,
                                     final String profilePicture,
                                     final String profileHash) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfilePicture.acquire();
        // Arguments are bound in placeholder order, not parameter order. profilePicture and
        // profileHash come first and processedNumber comes last.
        int _argIndex = 1;
        if (profilePicture == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, profilePicture);
        }
        _argIndex = 2;
        if (profileHash == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, profileHash);
        }
        _argIndex = 3;
        if (processedNumber == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, processedNumber);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateProfilePicture.release(_stmt);
        }
    }

    @Override
    public void updateSingleBlockedStatus(final String number,
                                          final int isBlocked) {
        // Unlike the other shared updates, this one binds the int first and the string key twice.
        // Any change to its SQL must keep that order and count.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingleBlockedStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isBlocked);
        _argIndex = 2;
        if (number == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, number);
        }
        // This shared statement takes three arguments. The same number fills both the second and
        // the third, so one value is matched in two places.
        _argIndex = 3;
        if (number == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, number);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSingleBlockedStatus.release(_stmt);
        }
    }

    @Override
    public void updateUnBlockedStatus(final List<String> numbers) {

        final StringBuilder _stringBuilder = StringUtil.newQueryBuilder(__db,
                "UPDATE contacts SET isBlocked = 0 WHERE " + "processed_number IN (");
        // Appends the first placeholder list and the second IN clause; returns the first list's size
        final int _inputSize = com.google.android.gms.internal.mlkit_vision_face.a.d(numbers, _stringBuilder, ") OR phoneNumber IN (");
        // The second placeholder list must be exactly as long as numbers. The bind loops below
        // fill 2 × numbers.size() arguments in total.
        PlaceholderWriter.appendPlaceholders(numbers.size(), _stringBuilder);
        _stringBuilder.append(")");

        final String sql = _stringBuilder.toString();
        // The statement is compiled on each call because its placeholder count depends on the list
        // size. It is not one of the shared pooled statements, so no release() follows.
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        int _argIndex = 1;
        // A null entry binds as NULL. A NULL inside IN never equals a column value, so it unblocks
        // nothing.
        for (final String _item : numbers) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The second list restarts binding right after the first. With 3 numbers, the first list
        // fills arguments 1 to 3 and the second fills 4 to 6, so each number is tested against
        // both processed_number and phoneNumber.
        _argIndex = 1 + _inputSize;
        for (final String _item_1 : numbers) {
            if (_item_1 == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed, which is 0 when no stored row matches the contact.
     */
    @Override
    public int delete(final Contact contact) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _total = __deletionAdapterOfContact.handle(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }

    /**
     * Returns the id produced by insertAndReturnId. It stays 0 only if the call throws, and then
     * the exception propagates instead.
     */
    @Override
    public long insert(final Contact contact) {
        long _result = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _result = __insertionAdapterOfContact.insertAndReturnId(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    /**
     * Returns the number of rows changed, which is 0 when no stored row matches.
     */
    @Override
    public int update(final Contact contact) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _total = __updateAdapterOfContact.handle(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _total;
    }


    /**
     * Both arguments must match for a row to be returned. A null argument binds as NULL, and "=
     * NULL" is never true in SQL, so the result is then an empty list.
     */
    @Override
    public List<Contact> getContactsBytId(final String contactId, final String number) {
        final String _sql = "SELECT * FROM contacts where contact_id=? AND processed_number=?";
        // The 2 equals the number of ? placeholders in _sql.
        final RoomSQLiteQuery _statement = MediaFactory.obtain(2, _sql);
        int _argIndex = 1;
        if (contactId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, contactId);
        }
        _argIndex = 2;
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            // Column positions are looked up once, before the loop, so each row reads by index
            // instead of by name.
            final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
            final int _cursorIndexOfName = CursorColumnHelper.columnIndex(_cursor, "name");
            final int _cursorIndexOfLookupKey = CursorColumnHelper.columnIndex(_cursor, "lookup_key");
            final int _cursorIndexOfContactId = CursorColumnHelper.columnIndex(_cursor, "contact_id");
            final int _cursorIndexOfPhotoUri = CursorColumnHelper.columnIndex(_cursor, "photo_uri");
            final int _cursorIndexOfProcessedNumber = CursorColumnHelper.columnIndex(_cursor,
                    "processed_number");
            final int _cursorIndexOfIsFav = CursorColumnHelper.columnIndex(_cursor, "is_favourite");
            final int _cursorIndexOfPublicKey = CursorColumnHelper.columnIndex(_cursor, "publicKey");
            final int _cursorIndexOfSeed = CursorColumnHelper.columnIndex(_cursor, "seed");
            final int _cursorIndexOfDesignation = CursorColumnHelper.columnIndex(_cursor, "designation");
            final int _cursorIndexOfOfficeName = CursorColumnHelper.columnIndex(_cursor, "officeName");
            final int _cursorIndexOfIsDeleted = CursorColumnHelper.columnIndex(_cursor, "isDeleted");
            final int _cursorIndexOfIsSignedUp = CursorColumnHelper.columnIndex(_cursor, "isSignedUp");
            final int _cursorIndexOfProfilePicture = CursorColumnHelper.columnIndex(_cursor,
                    "profilePicture");
            final int _cursorIndexOfProfileHash = CursorColumnHelper.columnIndex(_cursor, "profileHash");
            final int _cursorIndexOfEmail = CursorColumnHelper.columnIndex(_cursor, "email");
            final int _cursorIndexOfPhoneNumber = CursorColumnHelper.columnIndex(_cursor, "phoneNumber");
            final int _cursorIndexOfSortOrder = CursorColumnHelper.columnIndex(_cursor, "sortOrder");
            final int _cursorIndexOfIsBlocked = CursorColumnHelper.columnIndex(_cursor, "isBlocked");
            // The list is presized to the row count. The loop below adds exactly one Contact per
            // row.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                _item = new Contact();
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _item.number = null;
                } else {
                    _item.number = _cursor.getString(_cursorIndexOfNumber);
                }
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfLookupKey)) {
                    _item.lookupKey = null;
                } else {
                    _item.lookupKey = _cursor.getString(_cursorIndexOfLookupKey);
                }
                if (_cursor.isNull(_cursorIndexOfContactId)) {
                    _item.contactId = null;
                } else {
                    _item.contactId = _cursor.getString(_cursorIndexOfContactId);
                }
                if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
                    _item.photoUri = null;
                } else {
                    _item.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
                }
                if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
                    _item.processedNumber = null;
                } else {
                    _item.processedNumber = _cursor.getString(_cursorIndexOfProcessedNumber);
                }

                // Boolean columns are read with getInt and no isNull check, then turned into
                // booleans by RoomBoolIntConverter. The string columns, by contrast, map NULL to
                // null explicitly.
                final int _tmp = _cursor.getInt(_cursorIndexOfIsFav);

                _item.isFavorite = RoomBoolIntConverter.toBoolean(_tmp);
                if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                    _item.publicKey = null;
                } else {
                    _item.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
                }
                if (_cursor.isNull(_cursorIndexOfSeed)) {
                    _item.seed = null;
                } else {
                    _item.seed = _cursor.getString(_cursorIndexOfSeed);
                }
                if (_cursor.isNull(_cursorIndexOfDesignation)) {
                    _item.designation = null;
                } else {
                    _item.designation = _cursor.getString(_cursorIndexOfDesignation);
                }
                if (_cursor.isNull(_cursorIndexOfOfficeName)) {
                    _item.officeName = null;
                } else {
                    _item.officeName = _cursor.getString(_cursorIndexOfOfficeName);
                }

                final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);

                _item.isDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);

                final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsSignedUp);

                _item.isSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
                if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
                    _item.profilePicture = null;
                } else {
                    _item.profilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
                }
                if (_cursor.isNull(_cursorIndexOfProfileHash)) {
                    _item.profileHash = null;
                } else {
                    _item.profileHash = _cursor.getString(_cursorIndexOfProfileHash);
                }
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _item.email = null;
                } else {
                    _item.email = _cursor.getString(_cursorIndexOfEmail);
                }
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _item.phoneNumber = null;
                } else {
                    _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                    _item.sortOrder = null;
                } else {
                    _item.sortOrder = _cursor.getString(_cursorIndexOfSortOrder);
                }

                final int _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);

                _item.isBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
                _result.add(_item);
            }
            // The whole list is built before returning. No Contact holds a reference to the
            // cursor.
            return _result;
        } finally {
            // The cursor is closed and the query released in finally, so both happen even if
            // reading a row throws.
            _cursor.close();

            _statement.release();

        }
    }
}
