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
import java.util.Collections;
import java.util.List;

import app.media2.MediaFactory;

import routing.ActivityRouter;

import util.StringUtil;

/**
 * Room implementation of ContactDao over the CONTACTS table. Every write runs inside its own
 * transaction. Reads that return a List close their cursor before returning. Methods that return a
 * Cursor leave closing it to the caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

    private final EntityDeletionOrUpdateAdapter<Contact> __deletionAdapterOfContact;

    private final EntityDeletionOrUpdateAdapter<Contact> __updateAdapterOfContact;

    // Each shared statement is prepared on first acquire and reused afterwards. Every acquire must
    // be matched by a release once the statement is done.
    private final SharedSQLiteStatement __preparedStmtOfReplaceModifiedContact;

    private final SharedSQLiteStatement __preparedStmtOfDeleteContactByLookUpKey;

    private final SharedSQLiteStatement __preparedStmtOfDeleteContactByProcessedNumber;

    private final SharedSQLiteStatement __preparedStmtOfRemoveFromFavoriteListByLookUpKey;

    private final SharedSQLiteStatement __preparedStmtOfAddToFavoriteByLookUpKey;

    private final SharedSQLiteStatement __preparedStmtOfUpdatePhoneNumber;

    private final SharedSQLiteStatement __preparedStmtOfAddToFavoriteByProcessedNumber;

    private final SharedSQLiteStatement __preparedStmtOfUpdateProfilePicture;

    private final SharedSQLiteStatement __preparedStmtOfRemoveFromFavoriteListByProcessedNumber;

    private final SharedSQLiteStatement __preparedStmtOfUpdateFav;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfUpdateNameWithRandomName;

    private final SharedSQLiteStatement __preparedStmtOfUpdateSingleBlockedStatus;

    // Only query texts are supplied here; no statement is prepared until first use.
    public ContactDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE removes a row that conflicts on a unique key and inserts a fresh one.
        // Every column is rewritten from the entity, so a field left null here replaces the stored
        // value. For example, inserting a contact with profilePicture null clears a picture saved
        // earlier for the same key.
        this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CONTACTS` (`number`,`name`,`lookup_key`,`contact_id`,`photo_uri`,`processed_number`,`is_favourite`,`publicKey`,`seed`,`designation`,`officeName`,`isDeleted`,`isSignedUp`,`profilePicture`,`profileHash`,`email`,`phoneNumber`,`sortOrder`,`isBlocked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder numbers follow the column list in createQuery, from 1 = number through
            // 19 = isBlocked. Adding or reordering a column means renumbering every bind after it,
            // in both this adapter and the update adapter. Boolean fields go through
            // RoomBoolIntConverter and are always bound as integers, never as null.
            @Override
            public void bind(SupportSQLiteStatement stmt, Contact value) {
                if (value.number == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.number);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.lookupKey == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.lookupKey);
                }
                if (value.contactId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.contactId);
                }
                if (value.photoUri == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.photoUri);
                }
                if (value.processedNumber == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.processedNumber);
                }
                final int _tmp;
                _tmp = RoomBoolIntConverter.toInt(value.isFavorite);
                stmt.bindLong(7, _tmp);
                if (value.publicKey == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.publicKey);
                }
                if (value.seed == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.seed);
                }
                if (value.designation == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.designation);
                }
                if (value.officeName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.officeName);
                }
                final int _tmp_1;
                _tmp_1 = RoomBoolIntConverter.toInt(value.isDeleted);
                stmt.bindLong(12, _tmp_1);
                final int _tmp_2;
                _tmp_2 = RoomBoolIntConverter.toInt(value.isSignedUp);
                stmt.bindLong(13, _tmp_2);
                if (value.profilePicture == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.profilePicture);
                }
                if (value.profileHash == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.profileHash);
                }
                if (value.email == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.email);
                }
                if (value.phoneNumber == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.phoneNumber);
                }
                if (value.sortOrder == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.sortOrder);
                }
                final int _tmp_3;
                _tmp_3 = RoomBoolIntConverter.toInt(value.isBlocked);
                stmt.bindLong(19, _tmp_3);
            }
        };
        // Deletes by processed_number alone, so a contact with a null processedNumber deletes
        // nothing.
        this.__deletionAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `CONTACTS` WHERE `processed_number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Contact value) {
                if (value.processedNumber == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.processedNumber);
                }
            }
        };
        // Rows are matched by processed_number through placeholder 20, and placeholder 6 writes
        // that same value back. An update through this adapter therefore never moves a row to a
        // new key. A contact whose processedNumber is null matches no row, because = NULL is never
        // true. OR ABORT undoes this statement's changes if a constraint is violated.
        this.__updateAdapterOfContact = new EntityDeletionOrUpdateAdapter<Contact>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `CONTACTS` SET `number` = ?,`name` = ?,`lookup_key` = ?,`contact_id` = ?,`photo_uri` = ?,`processed_number` = ?,`is_favourite` = ?,`publicKey` = ?,`seed` = ?,`designation` = ?,`officeName` = ?,`isDeleted` = ?,`isSignedUp` = ?,`profilePicture` = ?,`profileHash` = ?,`email` = ?,`phoneNumber` = ?,`sortOrder` = ?,`isBlocked` = ? WHERE `processed_number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Contact value) {
                if (value.number == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.number);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
                if (value.lookupKey == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.lookupKey);
                }
                if (value.contactId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.contactId);
                }
                if (value.photoUri == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.photoUri);
                }
                if (value.processedNumber == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.processedNumber);
                }
                final int _tmp;
                _tmp = RoomBoolIntConverter.toInt(value.isFavorite);
                stmt.bindLong(7, _tmp);
                if (value.publicKey == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.publicKey);
                }
                if (value.seed == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.seed);
                }
                if (value.designation == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.designation);
                }
                if (value.officeName == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.officeName);
                }
                final int _tmp_1;
                _tmp_1 = RoomBoolIntConverter.toInt(value.isDeleted);
                stmt.bindLong(12, _tmp_1);
                final int _tmp_2;
                _tmp_2 = RoomBoolIntConverter.toInt(value.isSignedUp);
                stmt.bindLong(13, _tmp_2);
                if (value.profilePicture == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.profilePicture);
                }
                if (value.profileHash == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.profileHash);
                }
                if (value.email == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.email);
                }
                if (value.phoneNumber == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.phoneNumber);
                }
                if (value.sortOrder == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.sortOrder);
                }
                final int _tmp_3;
                _tmp_3 = RoomBoolIntConverter.toInt(value.isBlocked);
                stmt.bindLong(19, _tmp_3);
                // Placeholder 20 is the WHERE key, bound from the same processedNumber as
                // placeholder 6.
                if (value.processedNumber == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.processedNumber);
                }
            }
        };
        // Eight placeholders: seven SET values in the order name, number, lookup_key, contact_id,
        // photo_uri, processed_number, is_favourite, then the contact_id to match. Unlike the
        // insert adapter, columns not listed here, such as publicKey, profilePicture and
        // isBlocked, keep their stored values.
        this.__preparedStmtOfReplaceModifiedContact = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE CONTACTS SET name=?,number=?,lookup_key=?,contact_id=?,photo_uri=?,processed_number=?,is_favourite=? WHERE contact_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteContactByLookUpKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CONTACTS WHERE lookup_key=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteContactByProcessedNumber = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CONTACTS WHERE lookup_key=?";
                return _query;
            }
        };
        this.__preparedStmtOfRemoveFromFavoriteListByLookUpKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE CONTACTS SET is_favourite=0 WHERE lookup_key=?";
                return _query;
            }
        };
        this.__preparedStmtOfAddToFavoriteByLookUpKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE CONTACTS SET is_favourite=1 WHERE lookup_key=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePhoneNumber = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE CONTACTS SET phoneNumber=? WHERE processed_number=?";
                return _query;
            }
        };
        this.__preparedStmtOfAddToFavoriteByProcessedNumber = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE CONTACTS SET is_favourite=1 WHERE processed_number=?";
                return _query;
            }
        };
        // Picture and hash are written in one statement, so a row never holds a new picture with
        // an old hash.
        this.__preparedStmtOfUpdateProfilePicture = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE CONTACTS SET profilePicture=?, profileHash=? WHERE processed_number=?";
                return _query;
            }
        };
        this.__preparedStmtOfRemoveFromFavoriteListByProcessedNumber = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE CONTACTS SET is_favourite=0 WHERE processed_number=?";
                return _query;
            }
        };
        // The flag is written exactly as bound. Elsewhere in this DAO is_favourite only ever holds
        // 1 or 0.
        this.__preparedStmtOfUpdateFav = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE CONTACTS SET is_favourite=? WHERE processed_number=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CONTACTS";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNameWithRandomName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE contacts SET name = ? WHERE processed_number = ?";
                return _query;
            }
        };
        // Three placeholders: the status, then a value matched against processed_number, then one
        // matched against phoneNumber. A single call can change every row that matches either
        // column.
        this.__preparedStmtOfUpdateSingleBlockedStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE contacts SET isBlocked = ? WHERE processed_number = ? OR phoneNumber=?";
                return _query;
            }
        };
    }

    // Empty because RoomBoolIntConverter is called through static methods here rather than
    // registered as a converter instance.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // searchQuery is bound unchanged to both LIKE placeholders, so any % or _ wildcards must come
    // from the caller. A null searchQuery makes both LIKE tests NULL and the cursor empty. The
    // returned cursor belongs to the caller, who must close it.
    @Override
    public Cursor _getNonAppContactsCursor(final String searchQuery) {
        // GROUP BY keeps one row per processed_number, and the other columns come from some row of
        // that group. If SUBSCRIBER holds a NULL number, NOT IN is never true and no row comes
        // back. NULL names are already filtered out, so the CASE only pushes '' names to the end.
        final String _sql = "SELECT CONTACTS.name AS name,CONTACTS.processed_number AS processed_number,CONTACTS.lookup_key AS lookup_key,CONTACTS.photo_uri AS photo_uri FROM CONTACTS WHERE (CONTACTS.name LIKE ? OR CONTACTS.number LIKE ?) AND CONTACTS.name IS NOT NULL AND CONTACTS.lookup_key IS NOT NULL AND processed_number NOT IN (SELECT number FROM SUBSCRIBER) GROUP BY CONTACTS.processed_number ORDER BY (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = MediaFactory.acquireQuery(2, _sql);
        int _argIndex = 1;
        if (searchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchQuery);
        }
        _argIndex = 2;
        if (searchQuery == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchQuery);
        }
        return this.__db.query(_statement);
    }

    // Every row sharing the lookup key is deleted. A null key binds NULL and matches nothing.
    @Override
    public void deleteContactByLookUpKey(final String lookUpKey) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteContactByLookUpKey.acquire();
        int _argIndex = 1;
        if (lookUpKey == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lookUpKey);
        }
        // The transaction starts after binding. If executeUpdateDelete throws, endTransaction runs
        // without setTransactionSuccessful and the change rolls back.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The shared statement goes back only after the transaction has ended, so the next
            // caller never gets it mid-use.
            this.__preparedStmtOfDeleteContactByLookUpKey.release(_stmt);
        }
    }

    // Same acquire, bind, transaction and release sequence as deleteContactByLookUpKey. Which rows
    // match is decided by the query text of __preparedStmtOfDeleteContactByProcessedNumber.
    @Override
    public void deleteContactByProcessedNumber(final String processedNumber) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteContactByProcessedNumber.acquire();
        int _argIndex = 1;
        if (processedNumber == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, processedNumber);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteContactByProcessedNumber.release(_stmt);
        }
    }

    // Sets is_favourite to 1 on every row sharing the lookup key. Rows that are already favourites
    // are rewritten with the same value, and a null key changes nothing.
    @Override
    public void addToFavoriteByLookUpKey(final String lookUpKey) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfAddToFavoriteByLookUpKey.acquire();
        int _argIndex = 1;
        if (lookUpKey == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lookUpKey);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfAddToFavoriteByLookUpKey.release(_stmt);
        }
    }

    // Sets is_favourite to 1 on every row with this processed_number. A null value changes
    // nothing.
    @Override
    public void addToFavoriteByProcessedNumber(final String processedNumber) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfAddToFavoriteByProcessedNumber.acquire();
        int _argIndex = 1;
        if (processedNumber == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, processedNumber);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfAddToFavoriteByProcessedNumber.release(_stmt);
        }
    }

    // The same query string goes into both placeholders, testing name and processed_number. A null
    // query makes both tests NULL, so the cursor is empty. The caller must close the returned
    // cursor.
    @Override
    public Cursor favoriteCursor(final String query) {
        // One row per contact_id; rows whose contact_id is NULL collapse into a single group. The
        // CASE puts null or empty names after named ones, and the rest sort case-insensitively for
        // ASCII letters. For example, "", "bob", "Alice" comes out as "Alice", "bob", "".
        final String _sql = "SELECT * FROM CONTACTS WHERE is_favourite=1 AND (name like  ?  OR processed_number like ?) GROUP BY contact_id ORDER BY (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC";
        final RoomSQLiteQuery _statement = MediaFactory.acquireQuery(2, _sql);
        int _argIndex = 1;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        return this.__db.query(_statement);
    }

    // Returns at most one Contact per distinct phoneNumber among the given values. A null array
    // throws at numbers.length before any query runs. An empty array produces IN () and an empty
    // list, and null elements match nothing. Three numbers give three placeholders and an
    // _argCount of 3. SQLite caps the bound parameters per statement, so a very large array fails
    // when the query is prepared.
    @Override
    public List<Contact> byPhoneNumbers(final String[] numbers) {
        final StringBuilder _stringBuilder = StringUtil.startQuery("SELECT * FROM CONTACTS WHERE phoneNumber IN (");
        final int _inputSize = numbers.length;
        PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
        // Rows sharing a phoneNumber collapse into one, and which row supplies the remaining
        // columns is not fixed.
        _stringBuilder.append(") GROUP BY phoneNumber");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = MediaFactory.acquireQuery(_argCount, _sql);
        // SQLite parameters are 1-based, so binding starts at 1 and follows array order.
        int _argIndex = 1;
        for (String _item : numbers) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs after binding but before the query is executed, so a call from a suspending
        // transaction fails without touching the database.
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
            final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfLookupKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
            final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndex(_cursor, "contact_id");
            final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndex(_cursor, "photo_uri");
            final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndex(_cursor, "processed_number");
            final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "is_favourite");
            final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "publicKey");
            final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndex(_cursor, "seed");
            final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndex(_cursor, "designation");
            final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndex(_cursor, "officeName");
            final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndex(_cursor, "isDeleted");
            final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndex(_cursor, "isSignedUp");
            final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndex(_cursor, "profilePicture");
            final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndex(_cursor, "profileHash");
            final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndex(_cursor, "email");
            final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndex(_cursor, "phoneNumber");
            final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndex(_cursor, "sortOrder");
            final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndex(_cursor, "isBlocked");
            // getCount is only a capacity hint; the loop below decides the actual contents.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item_1;
                _item_1 = new Contact();
                final String _tmp;
                // Each isNull check keeps SQL NULL as a Java null instead of reading it as a
                // string.
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfNumber);
                }
                _item_1.number = _tmp;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfName);
                }
                _item_1.name = _tmp_1;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLookupKey)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLookupKey);
                }
                _item_1.lookupKey = _tmp_2;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfContactId)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfContactId);
                }
                _item_1.contactId = _tmp_3;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfPhotoUri);
                }
                _item_1.photoUri = _tmp_4;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfProcessedNumber);
                }
                _item_1.processedNumber = _tmp_5;
                // Boolean columns are stored as integers and converted back through
                // RoomBoolIntConverter.
                _item_1.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfPublicKey);
                }
                _item_1.publicKey = _tmp_7;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfSeed)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfSeed);
                }
                _item_1.seed = _tmp_8;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfDesignation)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfDesignation);
                }
                _item_1.designation = _tmp_9;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfOfficeName)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfOfficeName);
                }
                _item_1.officeName = _tmp_10;
                _item_1.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
                _item_1.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfProfilePicture);
                }
                _item_1.profilePicture = _tmp_13;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfProfileHash)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfProfileHash);
                }
                _item_1.profileHash = _tmp_14;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfEmail);
                }
                _item_1.email = _tmp_15;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _item_1.phoneNumber = _tmp_16;
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfSortOrder);
                }
                _item_1.sortOrder = _tmp_17;
                _item_1.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Same contract as byPhoneNumbers, keyed on processed_number. It returns at most one Contact
    // per distinct value, and an empty array yields an empty list.
    @Override
    public List<Contact> byProcessedNumbers(final String[] numbers) {
        final StringBuilder _stringBuilder = StringUtil.startQuery("SELECT * FROM CONTACTS WHERE processed_number IN (");
        final int _inputSize = numbers.length;
        PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
        // Duplicate processed_number rows collapse into one.
        _stringBuilder.append(") GROUP BY processed_number");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = MediaFactory.acquireQuery(_argCount, _sql);
        int _argIndex = 1;
        for (String _item : numbers) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
            final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfLookupKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
            final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndex(_cursor, "contact_id");
            final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndex(_cursor, "photo_uri");
            final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndex(_cursor, "processed_number");
            final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "is_favourite");
            final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "publicKey");
            final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndex(_cursor, "seed");
            final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndex(_cursor, "designation");
            final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndex(_cursor, "officeName");
            final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndex(_cursor, "isDeleted");
            final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndex(_cursor, "isSignedUp");
            final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndex(_cursor, "profilePicture");
            final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndex(_cursor, "profileHash");
            final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndex(_cursor, "email");
            final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndex(_cursor, "phoneNumber");
            final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndex(_cursor, "sortOrder");
            final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndex(_cursor, "isBlocked");
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item_1;
                _item_1 = new Contact();
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfNumber);
                }
                _item_1.number = _tmp;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfName);
                }
                _item_1.name = _tmp_1;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfLookupKey)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfLookupKey);
                }
                _item_1.lookupKey = _tmp_2;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfContactId)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfContactId);
                }
                _item_1.contactId = _tmp_3;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfPhotoUri);
                }
                _item_1.photoUri = _tmp_4;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfProcessedNumber);
                }
                _item_1.processedNumber = _tmp_5;
                _item_1.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfPublicKey);
                }
                _item_1.publicKey = _tmp_7;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfSeed)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfSeed);
                }
                _item_1.seed = _tmp_8;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfDesignation)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfDesignation);
                }
                _item_1.designation = _tmp_9;
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfOfficeName)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfOfficeName);
                }
                _item_1.officeName = _tmp_10;
                _item_1.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
                _item_1.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfProfilePicture);
                }
                _item_1.profilePicture = _tmp_13;
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfProfileHash)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfProfileHash);
                }
                _item_1.profileHash = _tmp_14;
                final String _tmp_15;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmp_15 = null;
                } else {
                    _tmp_15 = _cursor.getString(_cursorIndexOfEmail);
                }
                _item_1.email = _tmp_15;
                final String _tmp_16;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmp_16 = null;
                } else {
                    _tmp_16 = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _item_1.phoneNumber = _tmp_16;
                final String _tmp_17;
                if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                    _tmp_17 = null;
                } else {
                    _tmp_17 = _cursor.getString(_cursorIndexOfSortOrder);
                }
                _item_1.sortOrder = _tmp_17;
                _item_1.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Removes every row of CONTACTS in one statement.
    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // The statement text depends on the list size, so it is compiled on every call rather than
    // shared. A null list throws at size(). An empty list builds IN () and deletes nothing. A null
    // element matches no row.
    @Override
    public void deleteContactByContactIdList(final List<String> contactIds) {
        final StringBuilder _stringBuilder = StringUtil.startStatement(this.__db, "DELETE FROM CONTACTS WHERE contact_id IN (");
        PlaceholderWriter.appendPlaceholders(contactIds.size(), _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : contactIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Only rows with isSignedUp = 0 are removed. A listed contact_id whose row has isSignedUp set
    // stays in the table.
    @Override
    public void deleteContactByContactIdListWithoutEmergencyContact(final List<String> contactIds) {
        final StringBuilder _stringBuilder = StringUtil.startStatement(this.__db, "DELETE FROM CONTACTS WHERE isSignedUp = 0 AND contact_id IN (");
        PlaceholderWriter.appendPlaceholders(contactIds.size(), _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : contactIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Deletes rows whose processed_number is listed. An empty list deletes nothing, and null
    // elements match no row.
    @Override
    public void deleteOldContactByProcessedNumberList(final List<String> processedNumbers) {
        final StringBuilder _stringBuilder = StringUtil.startStatement(this.__db, "DELETE FROM CONTACTS WHERE processed_number IN (");
        PlaceholderWriter.appendPlaceholders(processedNumbers.size(), _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : processedNumbers) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Deletes every row whose processed_number is not in the list. With an empty list the clause
    // becomes NOT IN (), which SQLite treats as true for every row, so the whole table is cleared.
    // If any element is null, NOT IN can never be true and nothing is deleted.
    @Override
    public void deleteOtherContacts(final List<String> processedNumbers) {
        final StringBuilder _stringBuilder = StringUtil.startStatement(this.__db, "DELETE FROM CONTACTS WHERE processed_number NOT IN (");
        PlaceholderWriter.appendPlaceholders(processedNumbers.size(), _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : processedNumbers) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
