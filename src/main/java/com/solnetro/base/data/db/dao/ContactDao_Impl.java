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


import routing.ActivityRouter;

import util.StringUtil;
import androidx.lifecycle.LiveData;
import java.util.concurrent.Callable;
import textutil.StringBuilderFactory;
import androidx.paging.DataSource;
import androidx.room.paging.LimitOffsetDataSource;
import com.solnetro.base.data.db.entities.callLog.QueryContactListItem;
import querypool.QueryAcquirer;
import androidx.paging.PagingSource;
import androidx.room.paging.LimitOffsetPagingSource;
import sqlbuild.SqlText;
import statements.StatementFactory;
import placeholders.PlaceholderAppender;
import dbquery.QueryPool;
import com.solnetro.base.data.db.entities.contact.ContactDetailsItem;
import roomquery.RoomQueryFactory;
import com.solnetro.base.data.db.entities.contact.DirectorySearchContact;
import com.solnetro.base.data.db.entities.ContactNameNumber;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import query.QueryFactory;
import com.solnetro.base.data.db.entities.ContactNumberPicture;
import util.SqlStrings;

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
    public static RoomDatabase getDatabase(ContactDao_Impl contactDao_Impl) {
        return contactDao_Impl.__db;
    }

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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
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

  // Returns one Contact per distinct processed_number with no ORDER BY, so the row order is
  // whatever SQLite produces.
  @Override
  public List<Contact> getAll() {
    // With SELECT * and GROUP BY, SQLite takes the ungrouped columns from one row of each group,
    // so duplicates sharing a processed_number collapse into a single Contact. All rows with a
    // NULL processed_number form one group.
    final String _sql = "SELECT * FROM contacts group by processed_number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is Room's check that a blocking query is not run inside an active suspending
    // transaction; it throws instead of running the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = queryutil.ActivityRouter.query(__db, _statement);
    try {
      // The indexes are resolved by name once, before the loop, so the column order of SELECT *
      // does not matter. If any lookup throws, the finally block still closes the cursor and
      // releases the statement.
      final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLookUpKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
      final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
      final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
      // The list is presized to the row count; an empty result gives an empty list, never null.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _item.lookupKey = null;
        } else {
          _item.lookupKey = _cursor.getString(_cursorIndexOfLookUpKey);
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
        // The boolean columns are read without an isNull check. A NULL cell reads as 0 through
        // getInt, so these fields are always set, never left null.
        _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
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
        _item.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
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
        _item.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllAppContactId() {
    // SQLite table names are case-insensitive, so CONTACTS and contacts name the same table.
    // DISTINCT keeps a single NULL entry when any row has no contact_id.
    final String _sql = "SELECT DISTINCT contact_id FROM CONTACTS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = queryutil.ActivityRouter.query(__db, _statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so index 0 is contact_id.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<String>> getAllContactNameFiltered(String query,
      List<String> numbers) {
    // Slots 1 to 3 all take the same query value, and LIKE adds no wildcards here, so any '%' or
    // '_' must already be in query. A null query binds NULL, and LIKE against NULL is never true,
    // so all three name and number branches then match nothing.
    final StringBuilder _stringBuilder = StringBuilderFactory.create("SELECT name FROM contacts where name like ? OR number like ? OR processed_number like ? and processed_number not in (");
    final int _inputSize = numbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // The three fixed slots come first and the numbers take slots 4 onward. For example, two
    // numbers give 3 + 2 = 5 arguments, bound at indexes 1 to 5.
    final int _argCount =  3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding indexes are 1-based, so the first placeholder is index 1, not 0.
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
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    // Numbers are bound in list order, one per placeholder. A null entry binds NULL, and a NOT IN
    // list holding NULL is never true for any row.
    for (String _item : numbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement stays bound and is reused each time the tracked table changes and call() runs
    // again. For that reason call() only closes its cursor, and the statement is released only
    // when this callable is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      // This runs again on every invalidation of the observed table, so each emission is a fresh
      // list built from a new cursor.
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = queryutil.ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Contact> getAllContacts() {
    // Grouping keeps one row per processed_number. The names are then sorted with NOCASE, where
    // NULL names sort first in ascending order.
    final String _sql = "SELECT * FROM CONTACTS GROUP BY processed_number ORDER BY CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = queryutil.ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLookUpKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
      final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
      final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _item.lookupKey = null;
        } else {
          _item.lookupKey = _cursor.getString(_cursorIndexOfLookUpKey);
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
        _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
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
        _item.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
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
        _item.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Contact> getAllContactsByLookUpKey(String lookUpKey) {
    // A null lookUpKey binds NULL, and "= NULL" is never true, so the result is then an empty
    // list. Several rows may share one lookup key, which is why a list is returned.
    final String _sql = "SELECT * FROM CONTACTS WHERE lookup_key=?";
    // The first argument to obtain matches the number of '?' placeholders in the SQL, which is one
    // here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lookUpKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lookUpKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = queryutil.ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLookUpKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
      final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
      final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _item.lookupKey = null;
        } else {
          _item.lookupKey = _cursor.getString(_cursorIndexOfLookUpKey);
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
        _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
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
        _item.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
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
        _item.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getAllContactsCursor() {
    // The caller owns the returned cursor and must close it. Nothing here closes the cursor or
    // releases the statement.
    final String _sql = "SELECT * FROM CONTACTS GROUP BY processed_number ORDER BY CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the list-returning methods, this calls no assertNotSuspendingTransaction before
    // querying.
    return __db.query(_statement);
  }

  @Override
  public LiveData<List<Contact>> getAllContactsLive() {
    // The LiveData emits the full grouped list again whenever the CONTACTS table is invalidated,
    // not only the rows that changed.
    final String _sql = "SELECT * FROM CONTACTS GROUP BY processed_number ORDER BY CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same bound statement is reused across re-queries, and finalize releases it once this
    // callable is no longer reachable. call() must not release it itself.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CONTACTS"}, new Callable<List<Contact>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = queryutil.ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLookUpKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
          final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
          final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
          final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
          final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
          final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
          final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
          final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
          final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
              _item.lookupKey = null;
            } else {
              _item.lookupKey = _cursor.getString(_cursorIndexOfLookUpKey);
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
            _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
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
            _item.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
            _item.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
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
            _item.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<String> getAllEmergencyContactsProcessedNumber() {
    // Only rows whose isSignedUp is exactly 1 match. There is no grouping here, so one
    // processed_number may appear more than once, and NULL values come back as null entries.
    final String _sql = "SELECT processed_number FROM contacts WHERE isSignedUp = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = queryutil.ActivityRouter.query(__db, _statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column, processed_number.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a paged factory of contacts that match the pattern and are not signed up, leaving out
   * any number in processedNumbers. query is bound as-is as a LIKE pattern, so the caller supplies
   * any % wildcards.
   */
  @Override
  public DataSource.Factory<Integer, QueryContactListItem> getAllLivePagedFiltered(String query,
      List<String> processedNumbers) {
    // The subquery groups contacts by the upper-cased first letter of their name, or of their
    // number when there is no name. HAVING keeps the row with the smallest value in each group, so
    // one contact per initial letter gets is_header = 1.
    final StringBuilder _stringBuilder = StringUtil.builderOf("SELECT c.*,s.presencestate, s.number as subscriber_number,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    // The binding below takes _inputSize as the length of the first exclusion list and derives
    // every later index from it. All four list sizes come from the same processedNumbers, so they
    // are equal.
    final int _inputSize = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")  and c1.phoneNumber not in (");
    final int _inputSize_1 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    // s.number is aliased to subscriber_number so that the "number" column the row mapper reads
    // stays the contact's own. isBlocked is a row count from block, not a 0/1 flag.
    _stringBuilder.append(")      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header,(select count(*) from block b where b.number=c.processed_number) as isBlocked FROM contacts c left join subscriber s on  c.processed_number=s.number OR c.processed_number=s.callerid OR c.processed_number=s.number where (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    _stringBuilder.append("?").append(" OR processed_number like ").append("?").append(" or email like ");
    _stringBuilder.append("?");
    // These two exclusion lists follow the closing parenthesis, so they apply to every match in
    // the outer query.
    _stringBuilder.append(" ) and processed_number not in (");
    final int _inputSize_2 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_2, _stringBuilder);
    _stringBuilder.append(") and phoneNumber not in (");
    final int _inputSize_3 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_3, _stringBuilder);
    // Contacts with a null or empty name sort last, and the rest sort by name, ignoring case.
    // GROUP BY leaves one row per processed_number.
    final String _sql = _stringBuilder.append(") and isSignedUp = 0 group by processed_number ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC")
        .toString();
    // With n numbers the statement has 7 + 4n placeholders: seven for the pattern and four copies
    // of the list. For n = 2 that is 15 arguments, bound as indexes 1–3 pattern, 4–5 and 6–7
    // lists, 8–11 pattern, 12–13 and 14–15 lists.
    final int _baseArgCount = _inputSize + 7;
    final int _argCount = StringUtil.sum(_baseArgCount, _inputSize_1, _inputSize_2, _inputSize_3);
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
    int _argIndex = 1;
    // A null pattern binds NULL. LIKE NULL is never true, so a null query matches no rows.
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
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    // Elements are bound in list order, and duplicates are harmless in NOT IN. A null element
    // makes NOT IN yield NULL for every row that equals no other element, so such rows drop out.
    for (String _item : processedNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The second list starts right after the first one, at 4 + n.
    _argIndex = 4 + _inputSize;
    for (String _item_1 : processedNumbers) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // After three pattern arguments and two lists of n, the outer query's four pattern arguments
    // sit at 4 + 2n through 7 + 2n.
    _argIndex = 4 + _inputSize + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = _inputSize + 5 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = _inputSize + 6 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // _baseArgCount + _inputSize is 7 + 2n, the fourth pattern argument (the email LIKE).
    _argIndex = _baseArgCount + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The outer exclusion lists start at 8 + 2n and 8 + 3n. The last index is 7 + 4n, which must
    // equal _argCount.
    _argIndex = _inputSize + 8 + _inputSize;
    for (String _item_2 : processedNumbers) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    _argIndex = _inputSize + 8 + _inputSize + _inputSize;
    for (String _item_3 : processedNumbers) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex ++;
    }
    // Every create() reuses this one bound statement. To change the pattern or the list, call the
    // DAO method again.
    return new DataSource.Factory<Integer, QueryContactListItem>() {
      @Override
      public LimitOffsetDataSource<QueryContactListItem> create() {
        // block is observed along with contacts and subscriber because isBlocked reads it. A
        // change to any of the three invalidates the data source.
        return new LimitOffsetDataSource<QueryContactListItem>(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement, false, true, "contacts","block","subscriber") {
          @Override
          public List<QueryContactListItem> convertRows(Cursor cursor) {
            // Columns are looked up by name, not position, so the order of columns in c.* does not
            // matter.
            final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "number");
            final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndex(cursor, "name");
            final int _cursorIndexOfLookupKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
            final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndex(cursor, "contact_id");
            final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
            final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "processed_number");
            final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
            final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "publicKey");
            final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndex(cursor, "seed");
            final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndex(cursor, "designation");
            final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndex(cursor, "officeName");
            final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
            final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
            final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
            final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndex(cursor, "profileHash");
            final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndex(cursor, "email");
            final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
            final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
            final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
            final int _cursorIndexOfOnlineStatus = cursors.CursorColumnHelper.getColumnIndex(cursor, "presencestate");
            final int _cursorIndexOfSubscribeNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "subscriber_number");
            final int _cursorIndexOfIsHeader = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_header");
            // The list is presized to the rows in this page's cursor.
            final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final QueryContactListItem _item;
              _item = new QueryContactListItem();
              final String _tmpNumber;
              if (cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = cursor.getString(_cursorIndexOfNumber);
              }
              _item.number = _tmpNumber;
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item.name = _tmpName;
              final String _tmpLookupKey;
              if (cursor.isNull(_cursorIndexOfLookupKey)) {
                _tmpLookupKey = null;
              } else {
                _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
              }
              _item.lookupKey = _tmpLookupKey;
              final String _tmpContactId;
              if (cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null;
              } else {
                _tmpContactId = cursor.getString(_cursorIndexOfContactId);
              }
              _item.contactId = _tmpContactId;
              final String _tmpPhotoUri;
              if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                _tmpPhotoUri = null;
              } else {
                _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
              }
              _item.photoUri = _tmpPhotoUri;
              final String _tmpProcessedNumber;
              if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                _tmpProcessedNumber = null;
              } else {
                _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
              }
              _item.processedNumber = _tmpProcessedNumber;
              final boolean _tmpIsFavorite;
              final int _tmp;
              // Integer columns used as flags go through RoomBoolIntConverter. For isBlocked the
              // converter receives the raw count of block rows.
              _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_tmp);
              _item.isFavorite = _tmpIsFavorite;
              final String _tmpPublicKey;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
              }
              _item.publicKey = _tmpPublicKey;
              final String _tmpSeed;
              if (cursor.isNull(_cursorIndexOfSeed)) {
                _tmpSeed = null;
              } else {
                _tmpSeed = cursor.getString(_cursorIndexOfSeed);
              }
              _item.seed = _tmpSeed;
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item.designation = _tmpDesignation;
              final String _tmpOfficeName;
              if (cursor.isNull(_cursorIndexOfOfficeName)) {
                _tmpOfficeName = null;
              } else {
                _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
              }
              _item.officeName = _tmpOfficeName;
              final boolean _tmpIsDeleted;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
              _item.isDeleted = _tmpIsDeleted;
              final boolean _tmpIsSignedUp;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIsSignedUp);
              _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
              _item.isSignedUp = _tmpIsSignedUp;
              final String _tmpProfilePicture;
              if (cursor.isNull(_cursorIndexOfProfilePicture)) {
                _tmpProfilePicture = null;
              } else {
                _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePicture);
              }
              _item.profilePicture = _tmpProfilePicture;
              final String _tmpProfileHash;
              if (cursor.isNull(_cursorIndexOfProfileHash)) {
                _tmpProfileHash = null;
              } else {
                _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
              }
              _item.profileHash = _tmpProfileHash;
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item.email = _tmpEmail;
              final String _tmpPhoneNumber;
              if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
              }
              _item.phoneNumber = _tmpPhoneNumber;
              final String _tmpSortOrder;
              if (cursor.isNull(_cursorIndexOfSortOrder)) {
                _tmpSortOrder = null;
              } else {
                _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
              }
              _item.sortOrder = _tmpSortOrder;
              final boolean _tmpIsBlocked;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsBlocked);
              _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
              _item.isBlocked = _tmpIsBlocked;
              final int _tmpOnlineStatus;
              // presencestate comes from the left-joined subscriber row, so it is NULL for
              // contacts with no matching subscriber.
              _tmpOnlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
              _item.onlineStatus = _tmpOnlineStatus;
              final String _tmpSubscribeNumber;
              // subscriber_number is NULL when no subscriber row matched this contact.
              if (cursor.isNull(_cursorIndexOfSubscribeNumber)) {
                _tmpSubscribeNumber = null;
              } else {
                _tmpSubscribeNumber = cursor.getString(_cursorIndexOfSubscribeNumber);
              }
              _item.subscribeNumber = _tmpSubscribeNumber;
              final boolean _tmpIsHeader;
              final int _tmp_4;
              // is_header is 1 only for the one contact per initial letter that the subquery
              // picked, and 0 for all others.
              _tmp_4 = cursor.getInt(_cursorIndexOfIsHeader);
              _tmpIsHeader = RoomBoolIntConverter.toBoolean(_tmp_4);
              _item.isHeader = _tmpIsHeader;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same filtering, ordering and bind layout as the DataSource variant, returned as a
   * PagingSource. With n numbers there are again 7 + 4n arguments.
   */
  @Override
  public PagingSource<Integer, QueryContactListItem> getAllLivePagedFilteredFlow(String query,
      List<String> processedNumbers) {
    final StringBuilder _stringBuilder = StringUtil.builderOf("SELECT c.*,s.presencestate, s.number as subscriber_number,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    final int _inputSize = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")  and c1.phoneNumber not in (");
    final int _inputSize_1 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    // This SELECT has no isBlocked column and never reads block. That is why only contacts and
    // subscriber are observed below.
    _stringBuilder.append(")      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header FROM contacts c left join subscriber s on  c.processed_number=s.number OR c.processed_number=s.callerid OR c.processed_number=s.number where (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    _stringBuilder.append("?").append(" OR processed_number like ").append("?").append(" or email like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ) and processed_number not in (");
    final int _inputSize_2 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_2, _stringBuilder);
    _stringBuilder.append(") and phoneNumber not in (");
    final int _inputSize_3 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_3, _stringBuilder);
    final String _sql = _stringBuilder.append(") and isSignedUp = 0 group by processed_number ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC")
        .toString();
    final int _baseArgCount = _inputSize + 7;
    final int _argCount = StringUtil.sum(_baseArgCount, _inputSize_1, _inputSize_2, _inputSize_3);
    // _argCount must equal the highest bind index used below, 7 + 4n.
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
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
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    for (String _item : processedNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 4 + _inputSize;
    for (String _item_1 : processedNumbers) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // The outer pattern arguments follow the two inner lists, at 4 + 2n through 7 + 2n.
    _argIndex = 4 + _inputSize + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = _inputSize + 5 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = _inputSize + 6 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = _baseArgCount + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Outer exclusion lists: 8 + 2n onward, then 8 + 3n onward.
    _argIndex = _inputSize + 8 + _inputSize;
    for (String _item_2 : processedNumbers) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex ++;
    }
    _argIndex = _inputSize + 8 + _inputSize + _inputSize;
    for (String _item_3 : processedNumbers) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex ++;
    }
    // Writes to contacts or subscriber invalidate this source. Writes to other tables do not.
    return new LimitOffsetPagingSource<QueryContactListItem>(_statement, __db, "contacts","subscriber") {
      @Override
      public List<QueryContactListItem> convertRows(Cursor cursor) {
        final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "number");
        final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndex(cursor, "name");
        final int _cursorIndexOfLookupKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
        final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndex(cursor, "contact_id");
        final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
        final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "processed_number");
        final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
        final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "publicKey");
        final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndex(cursor, "seed");
        final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndex(cursor, "designation");
        final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndex(cursor, "officeName");
        final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
        final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
        final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
        final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndex(cursor, "profileHash");
        final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndex(cursor, "email");
        final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
        final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
        final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
        final int _cursorIndexOfOnlineStatus = cursors.CursorColumnHelper.getColumnIndex(cursor, "presencestate");
        final int _cursorIndexOfSubscribeNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "subscriber_number");
        final int _cursorIndexOfIsHeader = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_header");
        final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
        while (cursor.moveToNext()) {
          final QueryContactListItem _item;
          _item = new QueryContactListItem();
          final String _tmpNumber;
          if (cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = cursor.getString(_cursorIndexOfNumber);
          }
          _item.number = _tmpNumber;
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          _item.name = _tmpName;
          final String _tmpLookupKey;
          if (cursor.isNull(_cursorIndexOfLookupKey)) {
            _tmpLookupKey = null;
          } else {
            _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
          }
          _item.lookupKey = _tmpLookupKey;
          final String _tmpContactId;
          if (cursor.isNull(_cursorIndexOfContactId)) {
            _tmpContactId = null;
          } else {
            _tmpContactId = cursor.getString(_cursorIndexOfContactId);
          }
          _item.contactId = _tmpContactId;
          final String _tmpPhotoUri;
          if (cursor.isNull(_cursorIndexOfPhotoUri)) {
            _tmpPhotoUri = null;
          } else {
            _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
          }
          _item.photoUri = _tmpPhotoUri;
          final String _tmpProcessedNumber;
          if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
            _tmpProcessedNumber = null;
          } else {
            _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
          }
          _item.processedNumber = _tmpProcessedNumber;
          final boolean _tmpIsFavorite;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_tmp);
          _item.isFavorite = _tmpIsFavorite;
          final String _tmpPublicKey;
          if (cursor.isNull(_cursorIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
          }
          _item.publicKey = _tmpPublicKey;
          final String _tmpSeed;
          if (cursor.isNull(_cursorIndexOfSeed)) {
            _tmpSeed = null;
          } else {
            _tmpSeed = cursor.getString(_cursorIndexOfSeed);
          }
          _item.seed = _tmpSeed;
          final String _tmpDesignation;
          if (cursor.isNull(_cursorIndexOfDesignation)) {
            _tmpDesignation = null;
          } else {
            _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
          }
          _item.designation = _tmpDesignation;
          final String _tmpOfficeName;
          if (cursor.isNull(_cursorIndexOfOfficeName)) {
            _tmpOfficeName = null;
          } else {
            _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
          }
          _item.officeName = _tmpOfficeName;
          final boolean _tmpIsDeleted;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
          _item.isDeleted = _tmpIsDeleted;
          final boolean _tmpIsSignedUp;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfIsSignedUp);
          _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
          _item.isSignedUp = _tmpIsSignedUp;
          final String _tmpProfilePicture;
          if (cursor.isNull(_cursorIndexOfProfilePicture)) {
            _tmpProfilePicture = null;
          } else {
            _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePicture);
          }
          _item.profilePicture = _tmpProfilePicture;
          final String _tmpProfileHash;
          if (cursor.isNull(_cursorIndexOfProfileHash)) {
            _tmpProfileHash = null;
          } else {
            _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
          }
          _item.profileHash = _tmpProfileHash;
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          _item.email = _tmpEmail;
          final String _tmpPhoneNumber;
          if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _item.phoneNumber = _tmpPhoneNumber;
          final String _tmpSortOrder;
          if (cursor.isNull(_cursorIndexOfSortOrder)) {
            _tmpSortOrder = null;
          } else {
            _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
          }
          _item.sortOrder = _tmpSortOrder;
          final boolean _tmpIsBlocked;
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
          _item.isBlocked = _tmpIsBlocked;
          final int _tmpOnlineStatus;
          _tmpOnlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
          _item.onlineStatus = _tmpOnlineStatus;
          final String _tmpSubscribeNumber;
          if (cursor.isNull(_cursorIndexOfSubscribeNumber)) {
            _tmpSubscribeNumber = null;
          } else {
            _tmpSubscribeNumber = cursor.getString(_cursorIndexOfSubscribeNumber);
          }
          _item.subscribeNumber = _tmpSubscribeNumber;
          final boolean _tmpIsHeader;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfIsHeader);
          _tmpIsHeader = RoomBoolIntConverter.toBoolean(_tmp_4);
          _item.isHeader = _tmpIsHeader;
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Emits the processed_number of each matching contact, one per number, in the same name order as
   * the paged list. It re-runs whenever contacts changes.
   */
  @Override
  public LiveData<List<String>> getAllStableIdsFiltered(String query,
      List<String> processedNumbers) {
    final StringBuilder _stringBuilder = StringUtil.builderOf("SELECT processed_number FROM contacts where name like ? OR number like ? OR processed_number like ? and processed_number not in (");
    final int _inputSize = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three pattern arguments plus one per list element. For n = 2 that is 5, with the list at
    // indexes 4–5.
    final int _argCount = 1 + 1 + 1 + _inputSize;
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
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
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    for (String _item : processedNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only contacts is observed, because this query reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // The same bound statement is re-run on every invalidation. The cursor is closed in
        // finally, even if reading a row throws.
        final Cursor _cursor = dbutil.ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A contact with a NULL processed_number yields a null entry in the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits names of contacts whose processed_number appears in subscriber, filtered by pattern and
   * exclusion list. A null name yields a null entry.
   */
  @Override
  public LiveData<List<String>> getAppContactNameFiltered(String query,
      List<String> processedNumbers) {
    // The three LIKE branches are parenthesised here, so both the subscriber check and the
    // exclusion list apply to every match.
    final StringBuilder _stringBuilder = StringUtil.builderOf("SELECT name FROM contacts where processed_number in (SELECT number from subscriber) and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    final int _inputSize = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three pattern arguments plus one per list element, with the list starting at index 4.
    final int _argCount = 1 + 1 + 1 + _inputSize;
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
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
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    for (String _item : processedNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // subscriber is observed too, because the IN subquery reads it. New subscribers change the
    // result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts","subscriber"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // The cursor is closed in finally, even if a read fails.
        final Cursor _cursor = dbutil.ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a raw cursor over subscribers that have a matching named contact with a lookup key.
   * The caller owns the cursor and must close it.
   */
  @Override
  public Cursor getAppContactsCursor(String query) {
    // Although this is a LEFT JOIN, the WHERE clause requires a non-null contact name and
    // lookup_key, so subscribers with no matching contact are dropped. phoneNumber is exposed
    // under the name processed_number. GROUP BY gives one row per subscriber number.
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(2,
        "SELECT CONTACTS.name AS name,CONTACTS.phoneNumber AS processed_number,CONTACTS.lookup_key AS lookup_key,CONTACTS.photo_uri AS photo_uri FROM SUBSCRIBER LEFT JOIN CONTACTS ON SUBSCRIBER.number = CONTACTS.phoneNumber WHERE (CONTACTS.name LIKE ? OR CONTACTS.phoneNumber LIKE ?) AND CONTACTS.name IS NOT NULL AND CONTACTS.lookup_key IS NOT NULL GROUP BY SUBSCRIBER.number ORDER BY (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC");
    // The same pattern fills both placeholders, name and phoneNumber. A null pattern matches
    // nothing.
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
    // The query runs immediately on the calling thread; no LiveData or observer is attached.
    return __db.query(_statement);
  }

    /**
     * Returns name, number, lookup key and photo for subscribers whose contact matches the search
     * text, leaving out the processed numbers in aValues. One row is returned per subscriber
     * number.
     */
    @Override
    public Cursor getAppContactsCursorExcludingSome(String searchText, String[] aValues) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder("SELECT CONTACTS.name AS name,CONTACTS.processed_number AS processed_number,CONTACTS.lookup_key AS lookup_key,CONTACTS.photo_uri AS photo_uri FROM SUBSCRIBER LEFT JOIN CONTACTS ON SUBSCRIBER.number = CONTACTS.processed_number WHERE (CONTACTS.name LIKE ? OR CONTACTS.number LIKE ?) AND CONTACTS.name IS NOT NULL AND CONTACTS.lookup_key IS NOT NULL AND processed_number NOT IN (");
        int length = aValues.length;
        // NOT IN takes one placeholder per excluded value. SQLite accepts an empty list here, so
        // with no values nothing is excluded. A null entry binds NULL, which makes NOT IN never
        // true and so drops every row.
        PlaceholderWriter.appendPlaceholders(length, stringBuilder);
        // Rows with a null or empty name sort after all others, and the rest sort by name ignoring
        // case. NOCASE folds ASCII letters only. Since name IS NOT NULL is already required, only
        // empty names reach the last group.
        stringBuilder.append(")GROUP BY SUBSCRIBER.number ORDER BY (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC");
        String sqlQuery = stringBuilder.toString();
        // The argument count is the two search values plus one per excluded value, matching the
        // placeholders above. Three excluded values give 5 arguments, bound at 3 to 5.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sqlQuery, 2 + length);
        // A null search text binds NULL, which makes both LIKE terms NULL, so the query returns no
        // rows. The text is bound as given, so any % or _ wildcards must already be in it.
        if (searchText == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, searchText);
        }
        if (searchText == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, searchText);
        }
        int i = 3;
        for (String value : aValues) {
            if (value == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, value);
            }
            i++;
        }
        // The caller owns the returned cursor and must close it.
        return this.__db.query(statement);
    }

    @Override
    public DataSource.Factory<Integer, QueryContactListItem> getAppLivePagedFiltered(String str, List<String> list) {
        // is_header is 1 for the contact whose upper-cased name, or number when the name is null,
        // is the smallest among rows sharing its first character. SQLite takes the bare
        // sq1.processed_number from the row that holds min(), so each initial letter yields one
        // header contact. The subquery has its own search and exclusion terms, bound separately
        // from the outer ones.
        StringBuilder stringBuilder = StringUtil.newStringBuilder("SELECT c.*, s.presencestate, s.number as subscriber_number,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.phoneNumber in (SELECT number from subscriber) AND (c1.processed_number in (SELECT callerid from subscriber) OR c1.processed_number in (SELECT number from subscriber))            and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
        int size = list.size();
        PlaceholderWriter.appendPlaceholders(size, stringBuilder);
        stringBuilder.append(")  and c1.phoneNumber not in (");
        int size2 = list.size();
        PlaceholderWriter.appendPlaceholders(size2, stringBuilder);
        stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header,(select count(*) from block b where b.number=c.processed_number) as isBlocked FROM contacts c inner join subscriber s on c.phoneNumber=s.number OR c.processed_number=s.callerid OR c.processed_number=s.number  where (c.name like ");
        stringBuilder.append("?");
        stringBuilder.append(" OR c.number like ");
        stringBuilder.append("?").append(" OR processed_number like ").append("?").append(" or email like ");
        stringBuilder.append("?");
        stringBuilder.append(" ) and processed_number not in (");
        int size3 = list.size();
        PlaceholderWriter.appendPlaceholders(size3, stringBuilder);
        stringBuilder.append(") and phoneNumber not in (");
        int size4 = list.size();
        PlaceholderWriter.appendPlaceholders(size4, stringBuilder);
        String sqlQuery = stringBuilder.append(") and isSignedUp = 0 group by processed_number ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC")
                .toString();
        // The statement takes 4n + 7 arguments for n list entries, numbered in the order the
        // placeholders appear. Positions 1 to 3 hold the search text for the inner LIKEs.
        // Positions 4 to n+3 and n+4 to 2n+3 hold the list for the two inner exclusions. Positions
        // 2n+4 to 2n+7 hold the search text for the outer LIKEs. Positions 2n+8 to 3n+7 and 3n+8
        // to 4n+7 hold the list for the two outer exclusions. With two entries that is 15
        // arguments, and the outer LIKEs sit at 8 to 11.
        int argCount = size + 7;
        // totalCount has to equal the 4n + 7 placeholders written above, or the bind positions
        // below stop lining up with the SQL.
        int totalCount = StringUtil.totalArgumentCount(argCount, size2, size3, size4);
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire(sqlQuery, totalCount);
        // A null str makes every LIKE in both the inner and outer search NULL, so no row passes
        // either search clause.
        if (str == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, str);
        }
        if (str == null) {
            rawQuery.bindNull(2);
        } else {
            rawQuery.bindString(2, str);
        }
        if (str == null) {
            rawQuery.bindNull(3);
        } else {
            rawQuery.bindString(3, str);
        }
        int innerProcessedArg = 4;
        // A null list entry binds NULL, and NOT IN with a NULL member is never true, so every row
        // is then excluded.
        for (String excludedNumber : list) {
            if (excludedNumber == null) {
                rawQuery.bindNull(innerProcessedArg);
            } else {
                rawQuery.bindString(innerProcessedArg, excludedNumber);
            }
            innerProcessedArg++;
        }
        // The second inner list, for c1.phoneNumber, starts at n + 4, one past the first copy of
        // the list at 4 to n + 3.
        int innerPhoneStart = size + 4;
        int innerPhoneArg = innerPhoneStart;
        for (String excludedNumber : list) {
            if (excludedNumber == null) {
                rawQuery.bindNull(innerPhoneArg);
            } else {
                rawQuery.bindString(innerPhoneArg, excludedNumber);
            }
            innerPhoneArg++;
        }
        // The search text is now bound four times in a row, at 2n+4 to 2n+7, for the outer name,
        // number, processed_number and email LIKEs. The last of these is outerEmailArg = argCount + size = n
        // + 7 + n.
        int outerNameArg = innerPhoneStart + size;
        if (str == null) {
            rawQuery.bindNull(outerNameArg);
        } else {
            rawQuery.bindString(outerNameArg, str);
        }
        int outerNumberArg = size + 5 + size;
        if (str == null) {
            rawQuery.bindNull(outerNumberArg);
        } else {
            rawQuery.bindString(outerNumberArg, str);
        }
        int outerProcessedLikeArg = size + 6 + size;
        if (str == null) {
            rawQuery.bindNull(outerProcessedLikeArg);
        } else {
            rawQuery.bindString(outerProcessedLikeArg, str);
        }
        int outerEmailArg = argCount + size;
        if (str == null) {
            rawQuery.bindNull(outerEmailArg);
        } else {
            rawQuery.bindString(outerEmailArg, str);
        }
        // The outer exclusion lists follow: 2n+8 to 3n+7 for processed_number, then 3n+8 to 4n+7
        // for phoneNumber. Adding a placeholder anywhere earlier in the SQL shifts every index
        // from here on.
        int outerProcessedStart = size + 8 + size;
        int outerProcessedArg = outerProcessedStart;
        for (String excludedNumber : list) {
            if (excludedNumber == null) {
                rawQuery.bindNull(outerProcessedArg);
            } else {
                rawQuery.bindString(outerProcessedArg, excludedNumber);
            }
            outerProcessedArg++;
        }
        int outerPhoneArg = outerProcessedStart + size;
        for (String excludedNumber : list) {
            if (excludedNumber == null) {
                rawQuery.bindNull(outerPhoneArg);
            } else {
                rawQuery.bindString(outerPhoneArg, excludedNumber);
            }
            outerPhoneArg++;
        }
        return new DataSource.Factory<Integer, QueryContactListItem>() {
            @Override
            public LimitOffsetDataSource<QueryContactListItem> create() {
                // Listing block makes the data source invalidate when a block row changes, because
                // the isBlocked subquery reads that table. Every data source this factory creates
                // reuses the same bound rawQuery.
                return new LimitOffsetDataSource<QueryContactListItem>(ContactDao_Impl.getDatabase(ContactDao_Impl.this), rawQuery, false, true,
                        "contacts", "subscriber", "block") {
                    @Override
                    public List<QueryContactListItem> convertRows(Cursor cursor) {
                        // Columns are looked up by name once per page rather than by position,
                        // because c.* makes the positions depend on the contacts table layout.
                        int _cursorIndexOfNumber = dbutil.CursorColumnHelper.getColumnIndex(cursor, "number");
                        int _cursorIndexOfName = dbutil.CursorColumnHelper.getColumnIndex(cursor, "name");
                        int _cursorIndexOfLookupKey = dbutil.CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
                        int _cursorIndexOfContactId = dbutil.CursorColumnHelper.getColumnIndex(cursor, "contact_id");
                        int _cursorIndexOfPhotoUri = dbutil.CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
                        int _cursorIndexOfProcessedNumber = dbutil.CursorColumnHelper.getColumnIndex(cursor, "processed_number");
                        int _cursorIndexOfIsFavorite = dbutil.CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
                        int _cursorIndexOfPublicKey = dbutil.CursorColumnHelper.getColumnIndex(cursor, "publicKey");
                        int _cursorIndexOfSeed = dbutil.CursorColumnHelper.getColumnIndex(cursor, "seed");
                        int _cursorIndexOfDesignation = dbutil.CursorColumnHelper.getColumnIndex(cursor, "designation");
                        int _cursorIndexOfOfficeName = dbutil.CursorColumnHelper.getColumnIndex(cursor, "officeName");
                        int _cursorIndexOfIsDeleted = dbutil.CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
                        int _cursorIndexOfIsSignedUp = dbutil.CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
                        int _cursorIndexOfProfilePicture = dbutil.CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
                        int _cursorIndexOfProfileHash = dbutil.CursorColumnHelper.getColumnIndex(cursor, "profileHash");
                        int _cursorIndexOfEmail = dbutil.CursorColumnHelper.getColumnIndex(cursor, "email");
                        int _cursorIndexOfPhoneNumber = dbutil.CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
                        int _cursorIndexOfSortOrder = dbutil.CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
                        int _cursorIndexOfIsBlocked = dbutil.CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
                        int _cursorIndexOfOnlineStatus = dbutil.CursorColumnHelper.getColumnIndex(cursor, "presencestate");
                        int _cursorIndexOfSubscribeNumber = dbutil.CursorColumnHelper.getColumnIndex(cursor, "subscriber_number");
                        int _cursorIndexOfIsHeader = dbutil.CursorColumnHelper.getColumnIndex(cursor, "is_header");
                        ArrayList<QueryContactListItem> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            QueryContactListItem queryContactListItem = new QueryContactListItem();
                            if (cursor.isNull(_cursorIndexOfNumber)) {
                                queryContactListItem.number = null;
                            } else {
                                queryContactListItem.number = cursor.getString(_cursorIndexOfNumber);
                            }
                            if (cursor.isNull(_cursorIndexOfName)) {
                                queryContactListItem.name = null;
                            } else {
                                queryContactListItem.name = cursor.getString(_cursorIndexOfName);
                            }
                            if (cursor.isNull(_cursorIndexOfLookupKey)) {
                                queryContactListItem.lookupKey = null;
                            } else {
                                queryContactListItem.lookupKey = cursor.getString(_cursorIndexOfLookupKey);
                            }
                            if (cursor.isNull(_cursorIndexOfContactId)) {
                                queryContactListItem.contactId = null;
                            } else {
                                queryContactListItem.contactId = cursor.getString(_cursorIndexOfContactId);
                            }
                            if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                                queryContactListItem.photoUri = null;
                            } else {
                                queryContactListItem.photoUri = cursor.getString(_cursorIndexOfPhotoUri);
                            }
                            if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                                queryContactListItem.processedNumber = null;
                            } else {
                                queryContactListItem.processedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
                            }
                            // The boolean columns and presencestate are read with getInt without
                            // the null check the string columns get.
                            queryContactListItem.isFavorite = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsFavorite));
                            if (cursor.isNull(_cursorIndexOfPublicKey)) {
                                queryContactListItem.publicKey = null;
                            } else {
                                queryContactListItem.publicKey = cursor.getString(_cursorIndexOfPublicKey);
                            }
                            if (cursor.isNull(_cursorIndexOfSeed)) {
                                queryContactListItem.seed = null;
                            } else {
                                queryContactListItem.seed = cursor.getString(_cursorIndexOfSeed);
                            }
                            if (cursor.isNull(_cursorIndexOfDesignation)) {
                                queryContactListItem.designation = null;
                            } else {
                                queryContactListItem.designation = cursor.getString(_cursorIndexOfDesignation);
                            }
                            if (cursor.isNull(_cursorIndexOfOfficeName)) {
                                queryContactListItem.officeName = null;
                            } else {
                                queryContactListItem.officeName = cursor.getString(_cursorIndexOfOfficeName);
                            }
                            queryContactListItem.isDeleted = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDeleted));
                            queryContactListItem.isSignedUp = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsSignedUp));
                            if (cursor.isNull(_cursorIndexOfProfilePicture)) {
                                queryContactListItem.profilePicture = null;
                            } else {
                                queryContactListItem.profilePicture = cursor.getString(_cursorIndexOfProfilePicture);
                            }
                            if (cursor.isNull(_cursorIndexOfProfileHash)) {
                                queryContactListItem.profileHash = null;
                            } else {
                                queryContactListItem.profileHash = cursor.getString(_cursorIndexOfProfileHash);
                            }
                            if (cursor.isNull(_cursorIndexOfEmail)) {
                                queryContactListItem.email = null;
                            } else {
                                queryContactListItem.email = cursor.getString(_cursorIndexOfEmail);
                            }
                            if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                                queryContactListItem.phoneNumber = null;
                            } else {
                                queryContactListItem.phoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                            }
                            if (cursor.isNull(_cursorIndexOfSortOrder)) {
                                queryContactListItem.sortOrder = null;
                            } else {
                                queryContactListItem.sortOrder = cursor.getString(_cursorIndexOfSortOrder);
                            }
                            queryContactListItem.isBlocked = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsBlocked));
                            queryContactListItem.onlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
                            if (cursor.isNull(_cursorIndexOfSubscribeNumber)) {
                                queryContactListItem.subscribeNumber = null;
                            } else {
                                queryContactListItem.subscribeNumber = cursor.getString(_cursorIndexOfSubscribeNumber);
                            }
                            queryContactListItem.isHeader = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsHeader));
                            arrayList.add(queryContactListItem);
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    /**
     * Uses the same SQL and bind layout as getAppLivePagedFiltered, minus the isBlocked column,
     * and returns the result as a PagingSource.
     */
    @Override
    public PagingSource<Integer, QueryContactListItem> getAppLivePagedFilteredFlow(String str, List<String> list) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder("SELECT c.*, s.presencestate, s.number as subscriber_number,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.phoneNumber in (SELECT number from subscriber) AND (c1.processed_number in (SELECT callerid from subscriber) OR c1.processed_number in (SELECT number from subscriber))            and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
        int size = list.size();
        PlaceholderWriter.appendPlaceholders(size, stringBuilder);
        stringBuilder.append(")  and c1.phoneNumber not in (");
        int size2 = list.size();
        PlaceholderWriter.appendPlaceholders(size2, stringBuilder);
        stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header FROM contacts c inner join subscriber s on c.phoneNumber=s.number OR c.processed_number=s.callerid OR c.processed_number=s.number  where (c.name like ");
        stringBuilder.append("?");
        stringBuilder.append(" OR c.number like ");
        stringBuilder.append("?").append(" OR processed_number like ").append("?").append(" or email like ");
        stringBuilder.append("?");
        stringBuilder.append(" ) and processed_number not in (");
        int size3 = list.size();
        PlaceholderWriter.appendPlaceholders(size3, stringBuilder);
        stringBuilder.append(") and phoneNumber not in (");
        int size4 = list.size();
        PlaceholderWriter.appendPlaceholders(size4, stringBuilder);
        String sqlQuery = stringBuilder.append(") and isSignedUp = 0 group by processed_number ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC")
                .toString();
        int argCount = size + 7;
        int totalCount = StringUtil.totalArgumentCount(argCount, size2, size3, size4);
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire(sqlQuery, totalCount);
        if (str == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, str);
        }
        if (str == null) {
            rawQuery.bindNull(2);
        } else {
            rawQuery.bindString(2, str);
        }
        if (str == null) {
            rawQuery.bindNull(3);
        } else {
            rawQuery.bindString(3, str);
        }
        int innerProcessedArg = 4;
        for (String excludedNumber : list) {
            if (excludedNumber == null) {
                rawQuery.bindNull(innerProcessedArg);
            } else {
                rawQuery.bindString(innerProcessedArg, excludedNumber);
            }
            innerProcessedArg++;
        }
        int innerPhoneStart = size + 4;
        int innerPhoneArg = innerPhoneStart;
        for (String excludedNumber : list) {
            if (excludedNumber == null) {
                rawQuery.bindNull(innerPhoneArg);
            } else {
                rawQuery.bindString(innerPhoneArg, excludedNumber);
            }
            innerPhoneArg++;
        }
        int outerNameArg = innerPhoneStart + size;
        if (str == null) {
            rawQuery.bindNull(outerNameArg);
        } else {
            rawQuery.bindString(outerNameArg, str);
        }
        int outerNumberArg = size + 5 + size;
        if (str == null) {
            rawQuery.bindNull(outerNumberArg);
        } else {
            rawQuery.bindString(outerNumberArg, str);
        }
        int outerProcessedLikeArg = size + 6 + size;
        if (str == null) {
            rawQuery.bindNull(outerProcessedLikeArg);
        } else {
            rawQuery.bindString(outerProcessedLikeArg, str);
        }
        int outerEmailArg = argCount + size;
        if (str == null) {
            rawQuery.bindNull(outerEmailArg);
        } else {
            rawQuery.bindString(outerEmailArg, str);
        }
        int outerProcessedStart = size + 8 + size;
        int outerProcessedArg = outerProcessedStart;
        for (String excludedNumber : list) {
            if (excludedNumber == null) {
                rawQuery.bindNull(outerProcessedArg);
            } else {
                rawQuery.bindString(outerProcessedArg, excludedNumber);
            }
            outerProcessedArg++;
        }
        int outerPhoneArg = outerProcessedStart + size;
        for (String excludedNumber : list) {
            if (excludedNumber == null) {
                rawQuery.bindNull(outerPhoneArg);
            } else {
                rawQuery.bindString(outerPhoneArg, excludedNumber);
            }
            outerPhoneArg++;
        }
        // This query reads only contacts and subscriber, so only those two tables invalidate the
        // source.
        return new LimitOffsetPagingSource<QueryContactListItem>(rawQuery, this.__db, "contacts", "subscriber") {
            @Override
            public List<QueryContactListItem> convertRows(Cursor cursor) {
                int _cursorIndexOfNumber = dbutil.CursorColumnHelper.getColumnIndex(cursor, "number");
                int _cursorIndexOfName = dbutil.CursorColumnHelper.getColumnIndex(cursor, "name");
                int _cursorIndexOfLookupKey = dbutil.CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
                int _cursorIndexOfContactId = dbutil.CursorColumnHelper.getColumnIndex(cursor, "contact_id");
                int _cursorIndexOfPhotoUri = dbutil.CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
                int _cursorIndexOfProcessedNumber = dbutil.CursorColumnHelper.getColumnIndex(cursor, "processed_number");
                int _cursorIndexOfIsFavorite = dbutil.CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
                int _cursorIndexOfPublicKey = dbutil.CursorColumnHelper.getColumnIndex(cursor, "publicKey");
                int _cursorIndexOfSeed = dbutil.CursorColumnHelper.getColumnIndex(cursor, "seed");
                int _cursorIndexOfDesignation = dbutil.CursorColumnHelper.getColumnIndex(cursor, "designation");
                int _cursorIndexOfOfficeName = dbutil.CursorColumnHelper.getColumnIndex(cursor, "officeName");
                int _cursorIndexOfIsDeleted = dbutil.CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
                int _cursorIndexOfIsSignedUp = dbutil.CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
                int _cursorIndexOfProfilePicture = dbutil.CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
                int _cursorIndexOfProfileHash = dbutil.CursorColumnHelper.getColumnIndex(cursor, "profileHash");
                int _cursorIndexOfEmail = dbutil.CursorColumnHelper.getColumnIndex(cursor, "email");
                int _cursorIndexOfPhoneNumber = dbutil.CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
                int _cursorIndexOfSortOrder = dbutil.CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
                int _cursorIndexOfIsBlocked = dbutil.CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
                int _cursorIndexOfOnlineStatus = dbutil.CursorColumnHelper.getColumnIndex(cursor, "presencestate");
                int _cursorIndexOfSubscribeNumber = dbutil.CursorColumnHelper.getColumnIndex(cursor, "subscriber_number");
                int _cursorIndexOfIsHeader = dbutil.CursorColumnHelper.getColumnIndex(cursor, "is_header");
                ArrayList<QueryContactListItem> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    QueryContactListItem queryContactListItem = new QueryContactListItem();
                    if (cursor.isNull(_cursorIndexOfNumber)) {
                        queryContactListItem.number = null;
                    } else {
                        queryContactListItem.number = cursor.getString(_cursorIndexOfNumber);
                    }
                    if (cursor.isNull(_cursorIndexOfName)) {
                        queryContactListItem.name = null;
                    } else {
                        queryContactListItem.name = cursor.getString(_cursorIndexOfName);
                    }
                    if (cursor.isNull(_cursorIndexOfLookupKey)) {
                        queryContactListItem.lookupKey = null;
                    } else {
                        queryContactListItem.lookupKey = cursor.getString(_cursorIndexOfLookupKey);
                    }
                    if (cursor.isNull(_cursorIndexOfContactId)) {
                        queryContactListItem.contactId = null;
                    } else {
                        queryContactListItem.contactId = cursor.getString(_cursorIndexOfContactId);
                    }
                    if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                        queryContactListItem.photoUri = null;
                    } else {
                        queryContactListItem.photoUri = cursor.getString(_cursorIndexOfPhotoUri);
                    }
                    if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                        queryContactListItem.processedNumber = null;
                    } else {
                        queryContactListItem.processedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
                    }
                    queryContactListItem.isFavorite = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsFavorite));
                    if (cursor.isNull(_cursorIndexOfPublicKey)) {
                        queryContactListItem.publicKey = null;
                    } else {
                        queryContactListItem.publicKey = cursor.getString(_cursorIndexOfPublicKey);
                    }
                    if (cursor.isNull(_cursorIndexOfSeed)) {
                        queryContactListItem.seed = null;
                    } else {
                        queryContactListItem.seed = cursor.getString(_cursorIndexOfSeed);
                    }
                    if (cursor.isNull(_cursorIndexOfDesignation)) {
                        queryContactListItem.designation = null;
                    } else {
                        queryContactListItem.designation = cursor.getString(_cursorIndexOfDesignation);
                    }
                    if (cursor.isNull(_cursorIndexOfOfficeName)) {
                        queryContactListItem.officeName = null;
                    } else {
                        queryContactListItem.officeName = cursor.getString(_cursorIndexOfOfficeName);
                    }
                    queryContactListItem.isDeleted = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDeleted));
                    queryContactListItem.isSignedUp = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsSignedUp));
                    if (cursor.isNull(_cursorIndexOfProfilePicture)) {
                        queryContactListItem.profilePicture = null;
                    } else {
                        queryContactListItem.profilePicture = cursor.getString(_cursorIndexOfProfilePicture);
                    }
                    if (cursor.isNull(_cursorIndexOfProfileHash)) {
                        queryContactListItem.profileHash = null;
                    } else {
                        queryContactListItem.profileHash = cursor.getString(_cursorIndexOfProfileHash);
                    }
                    if (cursor.isNull(_cursorIndexOfEmail)) {
                        queryContactListItem.email = null;
                    } else {
                        queryContactListItem.email = cursor.getString(_cursorIndexOfEmail);
                    }
                    if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                        queryContactListItem.phoneNumber = null;
                    } else {
                        queryContactListItem.phoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                    }
                    if (cursor.isNull(_cursorIndexOfSortOrder)) {
                        queryContactListItem.sortOrder = null;
                    } else {
                        queryContactListItem.sortOrder = cursor.getString(_cursorIndexOfSortOrder);
                    }
                    queryContactListItem.isBlocked = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsBlocked));
                    queryContactListItem.onlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
                    if (cursor.isNull(_cursorIndexOfSubscribeNumber)) {
                        queryContactListItem.subscribeNumber = null;
                    } else {
                        queryContactListItem.subscribeNumber = cursor.getString(_cursorIndexOfSubscribeNumber);
                    }
                    queryContactListItem.isHeader = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsHeader));
                    arrayList.add(queryContactListItem);
                }
                return arrayList;
            }
        };
    }

    /**
     * Returns the processed numbers of matching subscriber contacts, re-queried whenever contacts
     * or subscriber change. Unlike the paged queries, it has no isSignedUp or phoneNumber terms
     * and only one exclusion list.
     */
    @Override
    public LiveData<List<String>> getAppStableIdsFiltered(String str, List<String> list) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder("SELECT processed_number FROM contacts where processed_number in (SELECT number from subscriber) and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
        int size = list.size();
        PlaceholderWriter.appendPlaceholders(size, stringBuilder);
        stringBuilder.append(") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
        String sqlQuery = stringBuilder.toString();
        // The argument count is three search values plus one per list entry. With two entries that
        // gives 5 arguments, with the list at 4 and 5.
        final RoomSQLiteQuery rawQuery = RoomSQLiteQuery.acquire(sqlQuery, size + 3);
        if (str == null) {
            rawQuery.bindNull(1);
        } else {
            rawQuery.bindString(1, str);
        }
        if (str == null) {
            rawQuery.bindNull(2);
        } else {
            rawQuery.bindString(2, str);
        }
        if (str == null) {
            rawQuery.bindNull(3);
        } else {
            rawQuery.bindString(3, str);
        }
        int argIndex = 4;
        for (String excludedNumber : list) {
            if (excludedNumber == null) {
                rawQuery.bindNull(argIndex);
            } else {
                rawQuery.bindString(argIndex, excludedNumber);
            }
            argIndex++;
        }
        // The LiveData runs call() again on each change to contacts or subscriber, using the same
        // bound query every time.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts", "subscriber"}, new Callable<List<String>>() {
            @Override
            public void finalize() {
                rawQuery.release();
            }

            @Override
            public List<String> call() throws Exception {
                Cursor cursor = router.ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), rawQuery);
                // The cursor is closed even if reading a row throws.
                try {
                    List<String> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A null processed_number is kept as a null entry rather than skipped, so
                        // the list size always equals the row count.
                        String str = null;
                        if (!cursor.isNull(0)) {
                            str = cursor.getString(0);
                        }
                        arrayList.add(str);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        });
    }

  // Names of blocked contacts that match the filter, one per processed number. Empty or NULL names
  // come last, then names in case-insensitive order. Keep the WHERE, GROUP BY and ORDER BY
  // identical to getBlockedStableIdsFiltered so the two lists line up index for index.
  @Override
  public LiveData<List<String>> getBlockedContactNameFiltered(String match, List<String> numbers) {
    // match is bound as given to all three LIKEs and no % is added here, so any wildcards must
    // already be in it. A NULL match makes every LIKE yield NULL, which drops every row.
    final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT name FROM contacts where processed_number in (SELECT number from block)and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    // Appends one placeholder per number followed by the suffix; returns the number count
    final int _inputSize = numbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three match slots plus one slot per excluded number. Two numbers give 5 arguments. An empty
    // list gives 3, and the number loop below binds nothing.
    final RoomSQLiteQuery _statement = StatementFactory.acquire(_inputSize + 3, _sql);
    int _argIndex = 1;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 2;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 3;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 4;
    // Number slots start at 4, right after the three match slots, in list order. A null entry
    // binds NULL, and NOT IN with a NULL in its list is never true, so it removes every row.
    for (String _item : numbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Re-runs call() whenever contacts or block change. Any other table added to the query must be
    // listed here too, or the LiveData will not refresh for it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts","block"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(getDatabase(ContactDao_Impl.this), _statement);
        try {
          // Sized from the row count so the list does not grow while filling. Column 0 is the
          // single selected name column.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closed in finally so a failure while reading rows does not leak the cursor.
          _cursor.close();
        }
      }
    });
  }

  // Paged blocked contacts, with presence from subscriber, an is_header flag and an isBlocked
  // count. Each create() builds a new data source that shares the same bound statement, which
  // watches contacts, block and subscriber.
  @Override
  public DataSource.Factory<Integer, QueryContactListItem> getBlockedLivePagedFiltered(
      String match, List<String> numbers) {
    // is_header: the subquery gives each contact a sort value, the upper-cased name or else the
    // number. Its header is the first character of that value. For each header it keeps the row
    // with the smallest value. For example, "adam", "Alice" and "bob" give ADAM, ALICE and BOB.
    // ADAM and BOB are the minimums for A and B, so adam and bob are flagged. Every outer row
    // sharing a flagged processed_number is flagged too.
    final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.phoneNumber in (SELECT number from block) or c1.processed_number in (SELECT number from block) and           (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    final int _inputSize = numbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")  and c1.phoneNumber not in (");
    final int _listSize = numbers.size();
    // Second copy of the same number list, for the phoneNumber exclusion in the subquery.
    PlaceholderAppender.append(_listSize, _stringBuilder);
    // isBlocked counts block rows for the processed number, so it is 0 or more rather than
    // strictly 0 or 1.
    _stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header,(select count(*) from block b where b.number=c.processed_number) as isBlocked  FROM contacts c left join subscriber s on  c.phoneNumber=s.number where phoneNumber in (SELECT number from block) or processed_number in (SELECT number from block)and (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    _stringBuilder.append("?").append(" OR processed_number like ").append("?").append(")  and processed_number not in (");
    final int _inputSize2 = numbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize2, _stringBuilder);
    _stringBuilder.append(")  and phoneNumber not in (");
    final int _inputSize3 = numbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize3, _stringBuilder);
    _stringBuilder.append(") group by phoneNumber ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Six match slots plus four copies of the number list.
    final int _argCount = SqlText.sum(6 + _inputSize, _listSize, _inputSize2, _inputSize3);
    final RoomSQLiteQuery _statement = StatementFactory.acquire(_argCount, _sql);
    // Placeholders appear in this order in the text: 3 match, numbers, numbers, 3 match, numbers,
    // numbers. The indexes below assume every copy has _inputSize entries, which holds only
    // because all four copies come from the same list. With 2 numbers the slots are 1-3 match,
    // 4-5, 6-7, 8-10 match, 11-12, 13-14, for 14 in all.
    int _argIndex = 1;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 2;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 3;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 4;
    for (String _item : numbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 4 + _inputSize;
    for (String _item_1 : numbers) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // Outer query's match slots start after both subquery number copies.
    _argIndex = 4 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 5 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 6 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    // Outer query's two exclusion copies follow its three match slots.
    _argIndex = 7 + _inputSize + _inputSize;
    for (String _item_2 : numbers) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    _argIndex = 7 + _inputSize + _inputSize + _inputSize;
    for (String _item_3 : numbers) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex++;
    }
    return new DataSource.Factory<Integer, QueryContactListItem>() {
      @Override
      public LimitOffsetDataSource<QueryContactListItem> create() {
        // The table names given here decide which changes invalidate the data source. block and
        // subscriber are read by the query, so both must stay listed.
        return new LimitOffsetDataSource<QueryContactListItem>(getDatabase(ContactDao_Impl.this), _statement, false, true, "contacts","block","subscriber") {
          @Override
          public List<QueryContactListItem> convertRows(Cursor cursor) {
            // Column indexes are looked up by name once per page, not per row.
            final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "number");
            final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndex(cursor, "name");
            final int _cursorIndexOfLookupKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
            final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndex(cursor, "contact_id");
            final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
            final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "processed_number");
            final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
            final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "publicKey");
            final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndex(cursor, "seed");
            final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndex(cursor, "designation");
            final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndex(cursor, "officeName");
            final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
            final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
            final int _cursorIndexOfProfilePic = cursors.CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
            final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndex(cursor, "profileHash");
            final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndex(cursor, "email");
            final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
            final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
            final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
            final int _cursorIndexOfOnlineStatus = cursors.CursorColumnHelper.getColumnIndex(cursor, "presencestate");
            final int _cursorIndexOfIsHeader = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_header");
            final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final QueryContactListItem _item_4;
              _item_4 = new QueryContactListItem();
              final String _tmpNumber;
              if (cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = cursor.getString(_cursorIndexOfNumber);
              }
              _item_4.number = _tmpNumber;
              final String _tmpName;
              if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
              }
              _item_4.name = _tmpName;
              final String _tmpLookupKey;
              if (cursor.isNull(_cursorIndexOfLookupKey)) {
                _tmpLookupKey = null;
              } else {
                _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
              }
              _item_4.lookupKey = _tmpLookupKey;
              final String _tmpContactId;
              if (cursor.isNull(_cursorIndexOfContactId)) {
                _tmpContactId = null;
              } else {
                _tmpContactId = cursor.getString(_cursorIndexOfContactId);
              }
              _item_4.contactId = _tmpContactId;
              final String _tmpPhotoUri;
              if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                _tmpPhotoUri = null;
              } else {
                _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
              }
              _item_4.photoUri = _tmpPhotoUri;
              final String _tmpProcessedNumber;
              if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                _tmpProcessedNumber = null;
              } else {
                _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
              }
              _item_4.processedNumber = _tmpProcessedNumber;
              final boolean _tmpIsFavorite;
              // Boolean columns are stored as integers and mapped through the converter.
              _tmpIsFavorite = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsFavorite));
              _item_4.isFavorite = _tmpIsFavorite;
              final String _tmpPublicKey;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _tmpPublicKey = null;
              } else {
                _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
              }
              _item_4.publicKey = _tmpPublicKey;
              final String _tmpSeed;
              if (cursor.isNull(_cursorIndexOfSeed)) {
                _tmpSeed = null;
              } else {
                _tmpSeed = cursor.getString(_cursorIndexOfSeed);
              }
              _item_4.seed = _tmpSeed;
              final String _tmpDesignation;
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _tmpDesignation = null;
              } else {
                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
              }
              _item_4.designation = _tmpDesignation;
              final String _tmpOfficeName;
              if (cursor.isNull(_cursorIndexOfOfficeName)) {
                _tmpOfficeName = null;
              } else {
                _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
              }
              _item_4.officeName = _tmpOfficeName;
              final boolean _tmpIsDeleted;
              _tmpIsDeleted = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDeleted));
              _item_4.isDeleted = _tmpIsDeleted;
              final boolean _tmpIsSignedUp;
              _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsSignedUp));
              _item_4.isSignedUp = _tmpIsSignedUp;
              final String _tmpProfilePicture;
              if (cursor.isNull(_cursorIndexOfProfilePic)) {
                _tmpProfilePicture = null;
              } else {
                _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePic);
              }
              _item_4.profilePicture = _tmpProfilePicture;
              final String _tmpProfileHash;
              if (cursor.isNull(_cursorIndexOfProfileHash)) {
                _tmpProfileHash = null;
              } else {
                _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
              }
              _item_4.profileHash = _tmpProfileHash;
              final String _tmpEmail;
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
              }
              _item_4.email = _tmpEmail;
              final String _tmpPhoneNumber;
              if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _tmpPhoneNumber = null;
              } else {
                _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
              }
              _item_4.phoneNumber = _tmpPhoneNumber;
              final String _tmpSortOrder;
              if (cursor.isNull(_cursorIndexOfSortOrder)) {
                _tmpSortOrder = null;
              } else {
                _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
              }
              _item_4.sortOrder = _tmpSortOrder;
              final boolean _tmpIsBlocked;
              _tmpIsBlocked = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsBlocked));
              _item_4.isBlocked = _tmpIsBlocked;
              // presencestate comes from a LEFT JOIN, so it is NULL for contacts with no
              // subscriber row. It is read without a null check, so it takes whatever getInt
              // returns for NULL, which is 0 on SQLite cursors.
              final int _tmpOnlineStatus;
              _tmpOnlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
              _item_4.onlineStatus = _tmpOnlineStatus;
              final boolean _tmpIsHeader;
              _tmpIsHeader = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsHeader));
              _item_4.isHeader = _tmpIsHeader;
              _result.add(_item_4);
            }
            return _result;
          }
        };
      }
    };
  }

  // PagingSource form of the blocked list. It selects by the isBlocked column instead of the block
  // table, joins subscriber on processed_number, keeps only rows with isSignedUp = 0 and returns
  // one row per contact_id. It has no isBlocked count alias, so the isBlocked value comes from the
  // contacts column in c.*.
  @Override
  public PagingSource<Integer, QueryContactListItem> getBlockedLivePagedFilteredFlow(
      String match, List<String> numbers) {
    // Same is_header scheme as the DataSource version, but the candidates are contacts with
    // isBlocked=1.
    final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.isBlocked=1 and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    final int _inputSize = numbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")  and c1.phoneNumber not in (");
    final int _listSize = numbers.size();
    PlaceholderAppender.append(_listSize, _stringBuilder);
    _stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header  FROM contacts c left join subscriber s on  c.processed_number=s.number where isBlocked=1  and (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    _stringBuilder.append("?").append(" OR processed_number like ").append("?").append(") and processed_number not in (");
    final int _inputSize2 = numbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize2, _stringBuilder);
    _stringBuilder.append(")  and phoneNumber not in (");
    final int _inputSize3 = numbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize3, _stringBuilder);
    _stringBuilder.append(") and isSignedUp = 0 group by contact_id ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Six match slots plus four copies of the number list. The binding order below matches the
    // DataSource version.
    final int _argCount = SqlText.sum(6 + _inputSize, _listSize, _inputSize2, _inputSize3);
    final RoomSQLiteQuery _statement = StatementFactory.acquire(_argCount, _sql);
    int _argIndex = 1;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 2;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 3;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 4;
    for (String _item : numbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 4 + _inputSize;
    for (String _item_1 : numbers) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 4 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 5 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 6 + _inputSize + _inputSize;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 7 + _inputSize + _inputSize;
    for (String _item_2 : numbers) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    _argIndex = 7 + _inputSize + _inputSize + _inputSize;
    for (String _item_3 : numbers) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_3);
      }
      _argIndex++;
    }
    // Only contacts and subscriber are watched, because this query text never reads block. If
    // block is added to the query, it must be added here as well.
    return new LimitOffsetPagingSource<QueryContactListItem>(_statement, __db, "contacts","subscriber") {
      @Override
      public List<QueryContactListItem> convertRows(Cursor cursor) {
        final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "number");
        final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndex(cursor, "name");
        final int _cursorIndexOfLookupKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
        final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndex(cursor, "contact_id");
        final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
        final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "processed_number");
        final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
        final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "publicKey");
        final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndex(cursor, "seed");
        final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndex(cursor, "designation");
        final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndex(cursor, "officeName");
        final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
        final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
        final int _cursorIndexOfProfilePic = cursors.CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
        final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndex(cursor, "profileHash");
        final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndex(cursor, "email");
        final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
        final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
        final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
        final int _cursorIndexOfOnlineStatus = cursors.CursorColumnHelper.getColumnIndex(cursor, "presencestate");
        final int _cursorIndexOfIsHeader = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_header");
        final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
        while(cursor.moveToNext()) {
          final QueryContactListItem _item_4;
          _item_4 = new QueryContactListItem();
          final String _tmpNumber;
          if (cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = cursor.getString(_cursorIndexOfNumber);
          }
          _item_4.number = _tmpNumber;
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          _item_4.name = _tmpName;
          final String _tmpLookupKey;
          if (cursor.isNull(_cursorIndexOfLookupKey)) {
            _tmpLookupKey = null;
          } else {
            _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
          }
          _item_4.lookupKey = _tmpLookupKey;
          final String _tmpContactId;
          if (cursor.isNull(_cursorIndexOfContactId)) {
            _tmpContactId = null;
          } else {
            _tmpContactId = cursor.getString(_cursorIndexOfContactId);
          }
          _item_4.contactId = _tmpContactId;
          final String _tmpPhotoUri;
          if (cursor.isNull(_cursorIndexOfPhotoUri)) {
            _tmpPhotoUri = null;
          } else {
            _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
          }
          _item_4.photoUri = _tmpPhotoUri;
          final String _tmpProcessedNumber;
          if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
            _tmpProcessedNumber = null;
          } else {
            _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
          }
          _item_4.processedNumber = _tmpProcessedNumber;
          final boolean _tmpIsFavorite;
          _tmpIsFavorite = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsFavorite));
          _item_4.isFavorite = _tmpIsFavorite;
          final String _tmpPublicKey;
          if (cursor.isNull(_cursorIndexOfPublicKey)) {
            _tmpPublicKey = null;
          } else {
            _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
          }
          _item_4.publicKey = _tmpPublicKey;
          final String _tmpSeed;
          if (cursor.isNull(_cursorIndexOfSeed)) {
            _tmpSeed = null;
          } else {
            _tmpSeed = cursor.getString(_cursorIndexOfSeed);
          }
          _item_4.seed = _tmpSeed;
          final String _tmpDesignation;
          if (cursor.isNull(_cursorIndexOfDesignation)) {
            _tmpDesignation = null;
          } else {
            _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
          }
          _item_4.designation = _tmpDesignation;
          final String _tmpOfficeName;
          if (cursor.isNull(_cursorIndexOfOfficeName)) {
            _tmpOfficeName = null;
          } else {
            _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
          }
          _item_4.officeName = _tmpOfficeName;
          final boolean _tmpIsDeleted;
          _tmpIsDeleted = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDeleted));
          _item_4.isDeleted = _tmpIsDeleted;
          final boolean _tmpIsSignedUp;
          _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsSignedUp));
          _item_4.isSignedUp = _tmpIsSignedUp;
          final String _tmpProfilePicture;
          if (cursor.isNull(_cursorIndexOfProfilePic)) {
            _tmpProfilePicture = null;
          } else {
            _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePic);
          }
          _item_4.profilePicture = _tmpProfilePicture;
          final String _tmpProfileHash;
          if (cursor.isNull(_cursorIndexOfProfileHash)) {
            _tmpProfileHash = null;
          } else {
            _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
          }
          _item_4.profileHash = _tmpProfileHash;
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          _item_4.email = _tmpEmail;
          final String _tmpPhoneNumber;
          if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
          }
          _item_4.phoneNumber = _tmpPhoneNumber;
          final String _tmpSortOrder;
          if (cursor.isNull(_cursorIndexOfSortOrder)) {
            _tmpSortOrder = null;
          } else {
            _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
          }
          _item_4.sortOrder = _tmpSortOrder;
          final boolean _tmpIsBlocked;
          _tmpIsBlocked = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsBlocked));
          _item_4.isBlocked = _tmpIsBlocked;
          final int _tmpOnlineStatus;
          _tmpOnlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
          _item_4.onlineStatus = _tmpOnlineStatus;
          final boolean _tmpIsHeader;
          _tmpIsHeader = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsHeader));
          _item_4.isHeader = _tmpIsHeader;
          _result.add(_item_4);
        }
        return _result;
      }
    };
  }

  // Processed numbers of the blocked contacts, with the same filter, grouping and order as
  // getBlockedContactNameFiltered. Position i here is the key for name i there, so both queries
  // must change together.
  @Override
  public LiveData<List<String>> getBlockedStableIdsFiltered(String match, List<String> numbers) {
    final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT processed_number FROM contacts where processed_number in (SELECT number from block)and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    final int _inputSize = numbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three match slots plus one per excluded number, bound in that order below.
    final RoomSQLiteQuery _statement = StatementFactory.acquire(_inputSize + 3, _sql);
    int _argIndex = 1;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 2;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 3;
    if (match == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, match);
    }
    _argIndex = 4;
    for (String _item : numbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Refreshes whenever contacts or block change. The statement is shared by every run and
    // released only when the callable is collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts","block"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(getDatabase(ContactDao_Impl.this), _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
  @Override
  public LiveData<List<Contact>> getByContactId(final String contactId) {
    final String _sql = "SELECT * FROM contacts where contact_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null contactId is bound as SQL NULL, and contact_id=NULL is never true in SQL. So a null
    // argument yields an empty list, not the rows whose contact_id is null.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    // Room's invalidation tracker reruns the query whenever the contacts table changes, so
    // observers get a fresh list after each write to it. No query runs when this method returns;
    // the work happens in call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = dbquery.ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          // Column indexes are looked up by name once, before the row loop, so the mapping does
          // not depend on the column order that SELECT * returns.
          final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
          final int _cursorIndexOfName = CursorColumnHelper.columnIndex(_cursor, "name");
          final int _cursorIndexOfLookupKey = CursorColumnHelper.columnIndex(_cursor, "lookup_key");
          final int _cursorIndexOfContactId = CursorColumnHelper.columnIndex(_cursor, "contact_id");
          final int _cursorIndexOfPhotoUri = CursorColumnHelper.columnIndex(_cursor, "photo_uri");
          final int _cursorIndexOfProcessedNumber = CursorColumnHelper.columnIndex(_cursor, "processed_number");
          final int _cursorIndexOfIsFavourite = CursorColumnHelper.columnIndex(_cursor, "is_favourite");
          final int _cursorIndexOfPublicKey = CursorColumnHelper.columnIndex(_cursor, "publicKey");
          final int _cursorIndexOfSeed = CursorColumnHelper.columnIndex(_cursor, "seed");
          final int _cursorIndexOfDesignation = CursorColumnHelper.columnIndex(_cursor, "designation");
          final int _cursorIndexOfOfficeName = CursorColumnHelper.columnIndex(_cursor, "officeName");
          final int _cursorIndexOfIsDeleted = CursorColumnHelper.columnIndex(_cursor, "isDeleted");
          final int _cursorIndexOfIsSignedUp = CursorColumnHelper.columnIndex(_cursor, "isSignedUp");
          final int _cursorIndexOfProfilePicture = CursorColumnHelper.columnIndex(_cursor, "profilePicture");
          final int _cursorIndexOfProfileHash = CursorColumnHelper.columnIndex(_cursor, "profileHash");
          final int _cursorIndexOfEmail = CursorColumnHelper.columnIndex(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorColumnHelper.columnIndex(_cursor, "phoneNumber");
          final int _cursorIndexOfSortOrder = CursorColumnHelper.columnIndex(_cursor, "sortOrder");
          final int _cursorIndexOfIsBlocked = CursorColumnHelper.columnIndex(_cursor, "isBlocked");
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Contact _item;
            _item = new Contact();
            // Text columns keep SQL NULL as a Java null rather than relying on what getString
            // returns for it.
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
            // Flags are stored as integers and turned back into booleans through
            // RoomBoolIntConverter. Unlike the text columns they have no null branch, so a NULL in
            // the column is read through getInt.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _item.isDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSignedUp);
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
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _item.isBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays bound for the next run
          // and is released in finalize().
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is finalized, not after each run. The
        // LiveData may call call() again every time the contacts table changes, and each run
        // reuses this same bound statement.
        _statement.release();
      }
    });
  }

  /**
   * Looks up a single contact by exact phoneNumber, blocking the calling thread.
   */
  @Override
  public Contact getByPhoneNumber(final String phoneNumber) {
    final String _sql = "SELECT * FROM contacts where phoneNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    // Room rejects this blocking query when it is made inside a suspending transaction. The query
    // itself runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = dbquery.ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.columnIndex(_cursor, "name");
      final int _cursorIndexOfLookupKey = CursorColumnHelper.columnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.columnIndex(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.columnIndex(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.columnIndex(_cursor, "processed_number");
      final int _cursorIndexOfIsFavourite = CursorColumnHelper.columnIndex(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.columnIndex(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.columnIndex(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.columnIndex(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.columnIndex(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.columnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.columnIndex(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.columnIndex(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.columnIndex(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.columnIndex(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.columnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.columnIndex(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.columnIndex(_cursor, "isBlocked");
      final Contact _result;
      // Only the first row is mapped, even if several contacts share the phone number. When no row
      // matches, or phoneNumber is null, the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Contact();
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.number = null;
        } else {
          _result.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfLookupKey)) {
          _result.lookupKey = null;
        } else {
          _result.lookupKey = _cursor.getString(_cursorIndexOfLookupKey);
        }
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _result.contactId = null;
        } else {
          _result.contactId = _cursor.getString(_cursorIndexOfContactId);
        }
        if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
          _result.photoUri = null;
        } else {
          _result.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        }
        if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
          _result.processedNumber = null;
        } else {
          _result.processedNumber = _cursor.getString(_cursorIndexOfProcessedNumber);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _result.isFavorite = RoomBoolIntConverter.toBoolean(_tmp);
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _result.publicKey = null;
        } else {
          _result.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfSeed)) {
          _result.seed = null;
        } else {
          _result.seed = _cursor.getString(_cursorIndexOfSeed);
        }
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _result.designation = null;
        } else {
          _result.designation = _cursor.getString(_cursorIndexOfDesignation);
        }
        if (_cursor.isNull(_cursorIndexOfOfficeName)) {
          _result.officeName = null;
        } else {
          _result.officeName = _cursor.getString(_cursorIndexOfOfficeName);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.isDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSignedUp);
        _result.isSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _result.profilePicture = null;
        } else {
          _result.profilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        if (_cursor.isNull(_cursorIndexOfProfileHash)) {
          _result.profileHash = null;
        } else {
          _result.profileHash = _cursor.getString(_cursorIndexOfProfileHash);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _result.phoneNumber = null;
        } else {
          _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _result.sortOrder = null;
        } else {
          _result.sortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _result.isBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both are returned even when
      // mapping throws. Unlike the LiveData query, this statement is used for one run only.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one contact whose processed_number, phoneNumber or number equals the given value.
   */
  @Override
  public Contact getByProcessedNumber(final String processedNumber) {
    // The single argument is bound to all three placeholders, so a row matches if the value equals
    // its processed_number, phoneNumber or number. There is no ORDER BY, so the query does not fix
    // which matching row comes first.
    final String _sql = "SELECT * FROM contacts where processed_number=? or phoneNumber=? or number=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    // Placeholder indexes are 1-based and follow their order in the SQL, so 1, 2 and 3 stand for
    // processed_number, phoneNumber and number.
    _argIndex = 2;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    _argIndex = 3;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = dbquery.ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.columnIndex(_cursor, "name");
      final int _cursorIndexOfLookupKey = CursorColumnHelper.columnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.columnIndex(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.columnIndex(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.columnIndex(_cursor, "processed_number");
      final int _cursorIndexOfIsFavourite = CursorColumnHelper.columnIndex(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.columnIndex(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.columnIndex(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.columnIndex(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.columnIndex(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.columnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.columnIndex(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.columnIndex(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.columnIndex(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.columnIndex(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.columnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.columnIndex(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.columnIndex(_cursor, "isBlocked");
      final Contact _result;
      // Only the first matching row is mapped. When nothing matches, including for a null
      // argument, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Contact();
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _result.number = null;
        } else {
          _result.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfLookupKey)) {
          _result.lookupKey = null;
        } else {
          _result.lookupKey = _cursor.getString(_cursorIndexOfLookupKey);
        }
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _result.contactId = null;
        } else {
          _result.contactId = _cursor.getString(_cursorIndexOfContactId);
        }
        if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
          _result.photoUri = null;
        } else {
          _result.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        }
        if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
          _result.processedNumber = null;
        } else {
          _result.processedNumber = _cursor.getString(_cursorIndexOfProcessedNumber);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _result.isFavorite = RoomBoolIntConverter.toBoolean(_tmp);
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _result.publicKey = null;
        } else {
          _result.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfSeed)) {
          _result.seed = null;
        } else {
          _result.seed = _cursor.getString(_cursorIndexOfSeed);
        }
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _result.designation = null;
        } else {
          _result.designation = _cursor.getString(_cursorIndexOfDesignation);
        }
        if (_cursor.isNull(_cursorIndexOfOfficeName)) {
          _result.officeName = null;
        } else {
          _result.officeName = _cursor.getString(_cursorIndexOfOfficeName);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _result.isDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSignedUp);
        _result.isSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _result.profilePicture = null;
        } else {
          _result.profilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        if (_cursor.isNull(_cursorIndexOfProfileHash)) {
          _result.profileHash = null;
        } else {
          _result.profileHash = _cursor.getString(_cursorIndexOfProfileHash);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _result.phoneNumber = null;
        } else {
          _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _result.sortOrder = null;
        } else {
          _result.sortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _result.isBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the contacts whose processed_number is in the given list, one per processed_number,
   * with named contacts first.
   */
  @Override
  public List<Contact> getContactByFlatNumber(final List<String> flatNumbers) {
    // The SQL is assembled at run time because the IN list needs one placeholder per element of
    // flatNumbers, so it cannot be a fixed string like the other queries.
    StringBuilder _stringBuilder = StringUtil.startBuilder("SELECT distinct * from contacts where processed_number IN(");
    // Adds the IN(...) placeholders and the closing part of the query; yields the argument count
    final int _argCount = flatNumbers.size();
    PlaceholderWriter.appendPlaceholders(_argCount, _stringBuilder);
    _stringBuilder.append(") group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    // GROUP BY processed_number leaves one row per distinct processed_number. With SELECT *,
    // SQLite takes the other columns from one row of each group, and the query does not say which.
    // The ORDER BY puts contacts with a null or empty name last and sorts the rest by name,
    // ignoring case. For example, "bob", null and "Alice" come back as "Alice", "bob", null.
    final String _sql = _stringBuilder.toString();
    // The statement must be sized for exactly as many arguments as the loop below binds, one per
    // element, numbered from 1. For three numbers the loop binds indexes 1, 2 and 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The list is iterated here, so flatNumbers must not be null. Null elements are bound as SQL
    // NULL, which an IN comparison never matches.
    for (String _item : flatNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = dbquery.ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.columnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.columnIndex(_cursor, "name");
      final int _cursorIndexOfLookupKey = CursorColumnHelper.columnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = CursorColumnHelper.columnIndex(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = CursorColumnHelper.columnIndex(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = CursorColumnHelper.columnIndex(_cursor, "processed_number");
      final int _cursorIndexOfIsFavourite = CursorColumnHelper.columnIndex(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = CursorColumnHelper.columnIndex(_cursor, "publicKey");
      final int _cursorIndexOfSeed = CursorColumnHelper.columnIndex(_cursor, "seed");
      final int _cursorIndexOfDesignation = CursorColumnHelper.columnIndex(_cursor, "designation");
      final int _cursorIndexOfOfficeName = CursorColumnHelper.columnIndex(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = CursorColumnHelper.columnIndex(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = CursorColumnHelper.columnIndex(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = CursorColumnHelper.columnIndex(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = CursorColumnHelper.columnIndex(_cursor, "profileHash");
      final int _cursorIndexOfEmail = CursorColumnHelper.columnIndex(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = CursorColumnHelper.columnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = CursorColumnHelper.columnIndex(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = CursorColumnHelper.columnIndex(_cursor, "isBlocked");
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      // Rows arrive in the order set by the ORDER BY, and the cursor starts before the first row,
      // so moveToNext visits every row.
      while (_cursor.moveToNext()) {
        final Contact _item_1;
        _item_1 = new Contact();
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item_1.number = null;
        } else {
          _item_1.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfLookupKey)) {
          _item_1.lookupKey = null;
        } else {
          _item_1.lookupKey = _cursor.getString(_cursorIndexOfLookupKey);
        }
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _item_1.contactId = null;
        } else {
          _item_1.contactId = _cursor.getString(_cursorIndexOfContactId);
        }
        if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
          _item_1.photoUri = null;
        } else {
          _item_1.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        }
        if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
          _item_1.processedNumber = null;
        } else {
          _item_1.processedNumber = _cursor.getString(_cursorIndexOfProcessedNumber);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
        _item_1.isFavorite = RoomBoolIntConverter.toBoolean(_tmp);
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _item_1.publicKey = null;
        } else {
          _item_1.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfSeed)) {
          _item_1.seed = null;
        } else {
          _item_1.seed = _cursor.getString(_cursorIndexOfSeed);
        }
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _item_1.designation = null;
        } else {
          _item_1.designation = _cursor.getString(_cursorIndexOfDesignation);
        }
        if (_cursor.isNull(_cursorIndexOfOfficeName)) {
          _item_1.officeName = null;
        } else {
          _item_1.officeName = _cursor.getString(_cursorIndexOfOfficeName);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _item_1.isDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSignedUp);
        _item_1.isSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _item_1.profilePicture = null;
        } else {
          _item_1.profilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        if (_cursor.isNull(_cursorIndexOfProfileHash)) {
          _item_1.profileHash = null;
        } else {
          _item_1.profileHash = _cursor.getString(_cursorIndexOfProfileHash);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item_1.email = null;
        } else {
          _item_1.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item_1.phoneNumber = null;
        } else {
          _item_1.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _item_1.sortOrder = null;
        } else {
          _item_1.sortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _item_1.isBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Contact> getContactByProcessedNumber(final String processedNumber) {
    final String _sql = "SELECT * FROM contacts where processed_number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1,_sql);
    // A null argument is bound as SQL NULL. "processed_number = NULL" is never true in SQLite, so
    // a null number always yields a null Contact, not an error.
    if(processedNumber ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,processedNumber);
    }
    // The LiveData runs call() again whenever the contacts table changes. So the statement must
    // outlive a single query, and it is handed to g() only in finalize(), not after each read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"},new Callable<Contact>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Contact call() throws Exception {
        Contact _result = null;
        final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
        // SELECT * does not fix the column order, so every index is looked up by name. Adding or
        // reordering table columns does not break this mapping.
        try {
          final int _cursorIndexOfNumber = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "number");
          final int _cursorIndexOfName = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "name");
          final int _cursorIndexOfLookupKey = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "lookup_key");
          final int _cursorIndexOfContactId = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "contact_id");
          final int _cursorIndexOfPhotoUri = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "photo_uri");
          final int _cursorIndexOfProcessedNumber = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "processed_number");
          final int _cursorIndexOfIsFavorite = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "is_favourite");
          final int _cursorIndexOfPublicKey = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "publicKey");
          final int _cursorIndexOfSeed = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "seed");
          final int _cursorIndexOfDesignation = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "designation");
          final int _cursorIndexOfOfficeName = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "officeName");
          final int _cursorIndexOfIsDeleted = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "isDeleted");
          final int _cursorIndexOfIsSignedUp = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "isSignedUp");
          final int _cursorIndexOfProfilePicture = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "profilePicture");
          final int _cursorIndexOfProfileHash = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "profileHash");
          final int _cursorIndexOfEmail = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "phoneNumber");
          final int _cursorIndexOfSortOrder = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "sortOrder");
          final int _cursorIndexOfIsBlocked = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "isBlocked");
          // Only the first matching row is used. If several contacts share a processed_number, the
          // one returned is whichever SQLite yields first, since there is no ORDER BY.
          if(_cursor.moveToFirst()) {
            _result = new Contact();
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _result.number = null;
            } else {
              _result.number = _cursor.getString(_cursorIndexOfNumber);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfLookupKey)) {
              _result.lookupKey = null;
            } else {
              _result.lookupKey = _cursor.getString(_cursorIndexOfLookupKey);
            }
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _result.contactId = null;
            } else {
              _result.contactId = _cursor.getString(_cursorIndexOfContactId);
            }
            if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
              _result.photoUri = null;
            } else {
              _result.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            }
            if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
              _result.processedNumber = null;
            } else {
              _result.processedNumber = _cursor.getString(_cursorIndexOfProcessedNumber);
            }
            _result.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
            if (_cursor.isNull(_cursorIndexOfPublicKey)) {
              _result.publicKey = null;
            } else {
              _result.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfSeed)) {
              _result.seed = null;
            } else {
              _result.seed = _cursor.getString(_cursorIndexOfSeed);
            }
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _result.designation = null;
            } else {
              _result.designation = _cursor.getString(_cursorIndexOfDesignation);
            }
            if (_cursor.isNull(_cursorIndexOfOfficeName)) {
              _result.officeName = null;
            } else {
              _result.officeName = _cursor.getString(_cursorIndexOfOfficeName);
            }
            _result.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
            _result.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
            if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
              _result.profilePicture = null;
            } else {
              _result.profilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
            }
            if (_cursor.isNull(_cursorIndexOfProfileHash)) {
              _result.profileHash = null;
            } else {
              _result.profileHash = _cursor.getString(_cursorIndexOfProfileHash);
            }
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _result.email = null;
            } else {
              _result.email = _cursor.getString(_cursorIndexOfEmail);
            }
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _result.phoneNumber = null;
            } else {
              _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _result.sortOrder = null;
            } else {
              _result.sortOrder = _cursor.getString(_cursorIndexOfSortOrder);
            }
            _result.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<ContactDetailsItem> getContactDetailsByNumber(final String processedNumber) {
    // Five placeholders all take the same number. The first two feed the isSubscriber subquery,
    // and the last three match processed_number, phoneNumber or number in the WHERE clause. With
    // the LEFT JOIN, contacts with no subscriber row still come back, with the s.* columns NULL.
    // Because the join condition uses OR, one contact can match several subscriber rows.
    final String _sql = "SELECT c.name, c.isBlocked, c.number as contactNumber, COALESCE(c.profilePicture, c.photo_uri) as contactPhoto, c.processed_number as processedNumber, c.phoneNumber, s.presencestate, s.presencenote, s.last_online_time, s.isfavourite , (select count(*) from subscriber where number=? or callerid=?) as isSubscriber FROM contacts c LEFT JOIN subscriber s ON c.processed_number = s.number OR c.phoneNumber = s.callerid OR c.phoneNumber = s.number WHERE c.processed_number=? OR c.phoneNumber=? OR c.number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(5,_sql);
    // Each bind repeats the same null check, so a null argument binds NULL at all five positions
    // and no contact matches.
    if(processedNumber ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,processedNumber);
    }
    if(processedNumber ==null){
      _statement.bindNull(2);
    }else{
      _statement.bindString(2,processedNumber);
    }
    if(processedNumber ==null){
      _statement.bindNull(3);
    }else{
      _statement.bindString(3,processedNumber);
    }
    if(processedNumber ==null){
      _statement.bindNull(4);
    }else{
      _statement.bindString(4,processedNumber);
    }
    if(processedNumber ==null){
      _statement.bindNull(5);
    }else{
      _statement.bindString(5,processedNumber);
    }
    // Both tables are observed, so a change to presence in subscriber re-runs the query even when
    // contacts is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subscriber","contacts"},new Callable<ContactDetailsItem>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public ContactDetailsItem call() throws Exception {
        ContactDetailsItem _result = null;
        final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
        try {
          // Columns are read by fixed position, 0 to 10, in the order of the SELECT list. Adding,
          // removing or reordering a selected column shifts every later index. Only the first
          // joined row is used.
          if(_cursor.moveToFirst()) {
            _result = new ContactDetailsItem();
            if (_cursor.isNull(0)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(0);
            }
            _result.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(1));
            if (_cursor.isNull(2)) {
              _result.contactNumber = null;
            } else {
              _result.contactNumber = _cursor.getString(2);
            }
            if (_cursor.isNull(3)) {
              // The alias is COALESCE(profilePicture, photo_uri): profilePicture wins when it is
              // present, and the value is null only when both are null.
              _result.contactPhoto = null;
            } else {
              _result.contactPhoto = _cursor.getString(3);
            }
            if (_cursor.isNull(4)) {
              _result.processedNumber = null;
            } else {
              _result.processedNumber = _cursor.getString(4);
            }
            if (_cursor.isNull(5)) {
              _result.phoneNumber = null;
            } else {
              _result.phoneNumber = _cursor.getString(5);
            }
            _result.presencestate = _cursor.getInt(6);
            if (_cursor.isNull(7)) {
              _result.presencenote = null;
            } else {
              _result.presencenote = _cursor.getString(7);
            }
            _result.last_online_time = _cursor.getLong(8);
            _result.isfavourite = RoomBoolIntConverter.toBoolean(_cursor.getInt(9));
            // isSubscriber is a COUNT, so it can be 0, 1 or more. It is turned into a boolean here
            // rather than kept as a number.
            _result.isSubscriber = RoomBoolIntConverter.toBoolean(_cursor.getInt(10));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public String getContactIdByFlatNumber(final String flatNumber) {
    final String _sql = "SELECT contact_id from contacts where processed_number=? LIMIT 1";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1,_sql);
    if(flatNumber ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,flatNumber);
    }
    // Synchronous lookup: it runs the query on the calling thread instead of returning LiveData.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      // Returns null both when no row matches and when the matched row's contact_id is NULL;
      // callers cannot tell these cases apart.
      return _result;
    } finally {
      // The cursor is closed before the statement goes to g(), and both happen in finally so that
      // an exception while reading still runs them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getContactIdByNumber(final String number) {
    // The one argument is tried against number, processed_number and phoneNumber. LIMIT 1 keeps
    // only one row even when several columns or contacts match.
    final String _sql = "SELECT contact_id FROM CONTACTS WHERE number=? or processed_number=? or phoneNumber=? LIMIT 1";
    final RoomSQLiteQuery _statement = QueryPool.acquire(3,_sql);
    if(number ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,number);
    }
    if(number ==null){
      _statement.bindNull(2);
    }else{
      _statement.bindString(2,number);
    }
    if(number ==null){
      _statement.bindNull(3);
    }else{
      _statement.bindString(3,number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getContactIdByPhoneNumber(final String phoneNumber) {
    // Same three-column match as getContactIdByNumber, but without LIMIT. Every match is fetched
    // and only the first is read, and with no ORDER BY that first row is not fixed.
    final String _sql = "SELECT contact_id from contacts where number=? or phoneNumber=? or processed_number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(3,_sql);
    if(phoneNumber ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,phoneNumber);
    }
    if(phoneNumber ==null){
      _statement.bindNull(2);
    }else{
      _statement.bindString(2,phoneNumber);
    }
    if(phoneNumber ==null){
      _statement.bindNull(3);
    }else{
      _statement.bindString(3,phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getContactNameByPhoneNumberOrProcessNumber(final String number) {
    // Unlike the methods above, the number column is not checked here. A value stored only in
    // number will not be found.
    final String _sql = "SELECT name FROM CONTACTS WHERE phoneNumber=? OR processed_number=? LIMIT 1";
    final RoomSQLiteQuery _statement = QueryPool.acquire(2,_sql);
    if(number ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,number);
    }
    if(number ==null){
      _statement.bindNull(2);
    }else{
      _statement.bindString(2,number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getContactPhoneNumberByNumber(final String number) {
    // The selected phoneNumber may itself be NULL on a matching row, which gives the same null
    // result as no match.
    final String _sql = "SELECT phoneNumber from contacts where phoneNumber=? or processed_number=? or number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(3,_sql);
    if(number ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,number);
    }
    if(number ==null){
      _statement.bindNull(2);
    }else{
      _statement.bindString(2,number);
    }
    if(number ==null){
      _statement.bindNull(3);
    }else{
      _statement.bindString(3,number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getContactPhoneNumberByNumberCol(final String number) {
    // Matches the number column only. getContactPhoneNumberByNumber also tries phoneNumber and
    // processed_number.
    final String _sql = "SELECT phoneNumber from contacts where number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1,_sql);
    if(number ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getContactPhoneNumberByProcessedNumber(final String processedNumber) {
    final String _sql = "SELECT phoneNumber from contacts where processed_number=?";
    final RoomSQLiteQuery _statement = QueryPool.acquire(1,_sql);
    if(processedNumber ==null){
      _statement.bindNull(1);
    }else{
      _statement.bindString(1,processedNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Contact> getContactPhoneNumbersByFlatNumber(final List<String> flatNumbers) {
    // The list is matched against the phoneNumber column. SQLite accepts an empty IN(), so an
    // empty list returns an empty result rather than failing.
    StringBuilder _stringBuilder = StringUtil.newBuilder("SELECT distinct * from contacts where phoneNumber IN(");
    // builds the IN(...) placeholders plus the rest of the query and yields the bind argument count
    final int _argCount = flatNumbers.size();
    PlaceholderWriter.appendPlaceholders(_argCount, _stringBuilder);
    _stringBuilder.append(") group by phoneNumber ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // _argCount must equal flatNumbers.size(), because the loop below binds one value per list
    // item at indexes 1 to n in list order.
    final RoomSQLiteQuery _statement = QueryPool.acquire(_argCount,_sql);
    int _argIndex = 1;
    for(String _item: flatNumbers) {
      // A null item binds NULL, which no row can match through IN. It still takes its own
      // placeholder so that later items keep their positions.
      if(_item ==null){
        _statement.bindNull(_argIndex);
      }else{
        _statement.bindString(_argIndex,_item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
    try {
      final int _cursorIndexOfNumber = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "number");
      final int _cursorIndexOfName = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "name");
      final int _cursorIndexOfLookupKey = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "publicKey");
      final int _cursorIndexOfSeed = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "seed");
      final int _cursorIndexOfDesignation = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "designation");
      final int _cursorIndexOfOfficeName = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "profileHash");
      final int _cursorIndexOfEmail = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = dbutil.CursorColumnHelper.indexOfColumn(_cursor, "isBlocked");
      // The list is sized from the row count after grouping, so it holds at most one Contact per
      // distinct phoneNumber.
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Contact _item_1;
        _item_1 = new Contact();
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _item_1.number = null;
        } else {
          _item_1.number = _cursor.getString(_cursorIndexOfNumber);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfLookupKey)) {
          _item_1.lookupKey = null;
        } else {
          _item_1.lookupKey = _cursor.getString(_cursorIndexOfLookupKey);
        }
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _item_1.contactId = null;
        } else {
          _item_1.contactId = _cursor.getString(_cursorIndexOfContactId);
        }
        if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
          _item_1.photoUri = null;
        } else {
          _item_1.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        }
        if (_cursor.isNull(_cursorIndexOfProcessedNumber)) {
          _item_1.processedNumber = null;
        } else {
          _item_1.processedNumber = _cursor.getString(_cursorIndexOfProcessedNumber);
        }
        _item_1.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
          _item_1.publicKey = null;
        } else {
          _item_1.publicKey = _cursor.getString(_cursorIndexOfPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfSeed)) {
          _item_1.seed = null;
        } else {
          _item_1.seed = _cursor.getString(_cursorIndexOfSeed);
        }
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _item_1.designation = null;
        } else {
          _item_1.designation = _cursor.getString(_cursorIndexOfDesignation);
        }
        if (_cursor.isNull(_cursorIndexOfOfficeName)) {
          _item_1.officeName = null;
        } else {
          _item_1.officeName = _cursor.getString(_cursorIndexOfOfficeName);
        }
        _item_1.isDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item_1.isSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
        if (_cursor.isNull(_cursorIndexOfProfilePicture)) {
          _item_1.profilePicture = null;
        } else {
          _item_1.profilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
        }
        if (_cursor.isNull(_cursorIndexOfProfileHash)) {
          _item_1.profileHash = null;
        } else {
          _item_1.profileHash = _cursor.getString(_cursorIndexOfProfileHash);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item_1.email = null;
        } else {
          _item_1.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item_1.phoneNumber = null;
        } else {
          _item_1.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _item_1.sortOrder = null;
        } else {
          _item_1.sortOrder = _cursor.getString(_cursorIndexOfSortOrder);
        }
        _item_1.isBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getContactTableSize() {
    final String _sql = "SELECT COUNT(*) FROM CONTACTS";
    final RoomSQLiteQuery _statement = QueryPool.acquire(0,_sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.query(__db, _statement);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, even on an empty table. The 0 fallback only covers
      // a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every contact whose processed_number is in contacts, in the order the database yields
   * them, with no grouping or sorting. Duplicate entries in contacts do not duplicate rows, since
   * IN only tests membership.
   */
  @Override
  public List<Contact> getContactsByFlatNumber(List<String> contacts) {
    StringBuilder _stringBuilder_1 = StringUtil.builderOf("SELECT * from contacts where processed_number IN (");
    // The returned count sizes the statement, and the loop below binds exactly contacts.size()
    // arguments starting at slot 1. The two must agree, and the list must not change between here
    // and the loop.
    final int _inputSize_1 = contacts.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder_1);
    _stringBuilder_1.append(")");
    final String _sql_1 = _stringBuilder_1.toString();
    final RoomSQLiteQuery _statement_1 = RoomSQLiteQuery.acquire(_sql_1, _inputSize_1);
    int _argIndex_1 = 1;
    for (String _item_1 : contacts) {
      // SQL parameters are numbered from 1. A null entry is bound as NULL, and NULL never compares
      // equal inside IN. Such an entry matches no row at all, not the rows whose column is NULL.
      if (_item_1 == null) {
        _statement_1.bindNull(_argIndex_1);
      } else {
        _statement_1.bindString(_argIndex_1, _item_1);
      }
      _argIndex_1++;
    }
    // This blocking read must not run inside a suspending Room transaction. The check throws
    // before any query is issued.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor_1 = router.ActivityRouter.query(__db, _statement_1)
;
    // Everything that reads the cursor sits inside this try. The cursor and statement are then
    // released even when a column lookup or a read throws.
    try {
      // Column positions are resolved once per query, not once per row. The row loop reuses them.
      final int _cursorIndexOfNumber_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "number")
;
      final int _cursorIndexOfName_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "name")
;
      final int _cursorIndexOfLookupKey_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "lookup_key")
;
      final int _cursorIndexOfContactId_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "contact_id")
;
      final int _cursorIndexOfPhotoUri_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "photo_uri")
;
      final int _cursorIndexOfProcessedNumber_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "processed_number")
;
      // The column is spelled is_favourite while the field is isFavorite. The string must match
      // the table's column name, not the field name.
      final int _cursorIndexOfIsFavorite_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "is_favourite")
;
      final int _cursorIndexOfPublicKey_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "publicKey")
;
      final int _cursorIndexOfSeed_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "seed")
;
      final int _cursorIndexOfDesignation_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "designation")
;
      final int _cursorIndexOfOfficeName_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "officeName")
;
      final int _cursorIndexOfIsDeleted_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "isDeleted")
;
      final int _cursorIndexOfIsSignedUp_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "isSignedUp")
;
      final int _cursorIndexOfProfilePicture_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "profilePicture")
;
      final int _cursorIndexOfProfileHash_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "profileHash")
;
      final int _cursorIndexOfEmail_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "email")
;
      final int _cursorIndexOfPhoneNumber_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "phoneNumber")
;
      final int _cursorIndexOfSortOrder_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "sortOrder")
;
      final int _cursorIndexOfIsBlocked_1 = cursors.CursorColumnHelper.columnIndex(_cursor_1, "isBlocked")
;
      // Presized to the row count so that adding rows never grows the list.
      final List<Contact> _result_1 = new ArrayList<Contact>(_cursor_1.getCount());
      // When nothing matches, the loop is never entered and an empty list is returned, never null.
      while (_cursor_1.moveToNext()) {
        final Contact _item_2;
        _item_2 = new Contact();
        // Each string column is checked for NULL first, so a SQL NULL becomes a null field rather
        // than a read of a missing value.
        if (_cursor_1.isNull(_cursorIndexOfNumber_1)) {
          _item_2.number = null;
        } else {
          _item_2.number = _cursor_1.getString(_cursorIndexOfNumber_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfName_1)) {
          _item_2.name = null;
        } else {
          _item_2.name = _cursor_1.getString(_cursorIndexOfName_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfLookupKey_1)) {
          _item_2.lookupKey = null;
        } else {
          _item_2.lookupKey = _cursor_1.getString(_cursorIndexOfLookupKey_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfContactId_1)) {
          _item_2.contactId = null;
        } else {
          _item_2.contactId = _cursor_1.getString(_cursorIndexOfContactId_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfPhotoUri_1)) {
          _item_2.photoUri = null;
        } else {
          _item_2.photoUri = _cursor_1.getString(_cursorIndexOfPhotoUri_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfProcessedNumber_1)) {
          _item_2.processedNumber = null;
        } else {
          _item_2.processedNumber = _cursor_1.getString(_cursorIndexOfProcessedNumber_1);
        }
        // The flag columns have no NULL branch. The stored int always goes through
        // RoomBoolIntConverter, and the field is a primitive boolean.
        final boolean bool_1 = RoomBoolIntConverter.toBoolean(_cursor_1.getInt(_cursorIndexOfIsFavorite_1));
        _item_2.isFavorite = bool_1;
        if (_cursor_1.isNull(_cursorIndexOfPublicKey_1)) {
          _item_2.publicKey = null;
        } else {
          _item_2.publicKey = _cursor_1.getString(_cursorIndexOfPublicKey_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfSeed_1)) {
          _item_2.seed = null;
        } else {
          _item_2.seed = _cursor_1.getString(_cursorIndexOfSeed_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfDesignation_1)) {
          _item_2.designation = null;
        } else {
          _item_2.designation = _cursor_1.getString(_cursorIndexOfDesignation_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfOfficeName_1)) {
          _item_2.officeName = null;
        } else {
          _item_2.officeName = _cursor_1.getString(_cursorIndexOfOfficeName_1);
        }
        final boolean bool_2 = RoomBoolIntConverter.toBoolean(_cursor_1.getInt(_cursorIndexOfIsDeleted_1));
        _item_2.isDeleted = bool_2;
        final boolean bool_3 = RoomBoolIntConverter.toBoolean(_cursor_1.getInt(_cursorIndexOfIsSignedUp_1));
        _item_2.isSignedUp = bool_3;
        if (_cursor_1.isNull(_cursorIndexOfProfilePicture_1)) {
          _item_2.profilePicture = null;
        } else {
          _item_2.profilePicture = _cursor_1.getString(_cursorIndexOfProfilePicture_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfProfileHash_1)) {
          _item_2.profileHash = null;
        } else {
          _item_2.profileHash = _cursor_1.getString(_cursorIndexOfProfileHash_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfEmail_1)) {
          _item_2.email = null;
        } else {
          _item_2.email = _cursor_1.getString(_cursorIndexOfEmail_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfPhoneNumber_1)) {
          _item_2.phoneNumber = null;
        } else {
          _item_2.phoneNumber = _cursor_1.getString(_cursorIndexOfPhoneNumber_1);
        }
        if (_cursor_1.isNull(_cursorIndexOfSortOrder_1)) {
          _item_2.sortOrder = null;
        } else {
          _item_2.sortOrder = _cursor_1.getString(_cursorIndexOfSortOrder_1);
        }
        final boolean bool_4 = RoomBoolIntConverter.toBoolean(_cursor_1.getInt(_cursorIndexOfIsBlocked_1));
        _item_2.isBlocked = bool_4;
        _result_1.add(_item_2);
      }
      // The list holds plain Contact objects with no cursor references. It stays valid after the
      // finally block closes the cursor.
      return _result_1;
    } finally {
      // The cursor is closed before the statement is released. After release the statement goes
      // back to Room's shared pool and must not be touched again.
      _cursor_1.close();
      _statement_1.release();
    }
  }

  /**
   * Returns contacts whose processed_number or phoneNumber equals any entry of numbers, one row
   * per distinct pair, ordered by name. Each entry is bound twice, once for each column.
   */
  @Override
  public List<Contact> getContactsByNumber(String[] numbers) {
    StringBuilder _stringBuilder_2 = StringUtil.builderOf("select * from contacts where processed_number in(");
    // numbers must not be null; its length is read directly. Both IN lists use this same count.
    final int _inputSize_2 = numbers.length;
    PlaceholderWriter.appendPlaceholders(_inputSize_2, _stringBuilder_2);
    _stringBuilder_2.append(") or phoneNumber in(");
    final int _inputSize_3 = numbers.length;
    PlaceholderWriter.appendPlaceholders(_inputSize_3, _stringBuilder_2);
    // One row comes back per distinct (processed_number, phoneNumber) pair. With select *, the
    // other columns of that row come from one of the grouped rows, and the query does not fix
    // which one. Sorting is by name, ignoring case only for ASCII letters.
    _stringBuilder_2.append(") group by processed_number, phoneNumber order by name collate NOCASE asc");
    final String _sql_2 = _stringBuilder_2.toString();
    // The statement is sized for both IN lists together, twice numbers.length. This must equal the
    // number of placeholders written above, or the second binding loop runs past the last slot.
    final RoomSQLiteQuery _statement_2 = RoomSQLiteQuery.acquire(_sql_2, _inputSize_2+_inputSize_3);
    int _argIndex_2 = 1;
    for (String _item_3 : numbers) {
      if (_item_3 == null) {
        _statement_2.bindNull(_argIndex_2);
      } else {
        _statement_2.bindString(_argIndex_2, _item_3);
      }
      _argIndex_2++;
    }
    // The phoneNumber list reuses the same array, but its placeholders come after the
    // processed_number ones. Binding therefore restarts at 1 plus the first list's size. With 3
    // numbers, slots 1 to 3 hold them for processed_number and slots 4 to 6 hold them again for
    // phoneNumber.
    _argIndex_2 = 1 + _inputSize_2;
    for (String _item_4 : numbers) {
      if (_item_4 == null) {
        _statement_2.bindNull(_argIndex_2);
      } else {
        _statement_2.bindString(_argIndex_2, _item_4);
      }
      _argIndex_2++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor must be closed in the finally below on every path, including when mapping throws.
    final Cursor _cursor_2 = router.ActivityRouter.query(__db, _statement_2)
;
    try {
      final int _cursorIndexOfNumber_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "number")
;
      final int _cursorIndexOfName_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "name")
;
      final int _cursorIndexOfLookupKey_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "lookup_key")
;
      final int _cursorIndexOfContactId_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "contact_id")
;
      final int _cursorIndexOfPhotoUri_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "photo_uri")
;
      final int _cursorIndexOfProcessedNumber_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "processed_number")
;
      final int _cursorIndexOfIsFavorite_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "is_favourite")
;
      final int _cursorIndexOfPublicKey_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "publicKey")
;
      final int _cursorIndexOfSeed_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "seed")
;
      final int _cursorIndexOfDesignation_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "designation")
;
      final int _cursorIndexOfOfficeName_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "officeName")
;
      final int _cursorIndexOfIsDeleted_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "isDeleted")
;
      final int _cursorIndexOfIsSignedUp_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "isSignedUp")
;
      final int _cursorIndexOfProfilePicture_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "profilePicture")
;
      final int _cursorIndexOfProfileHash_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "profileHash")
;
      final int _cursorIndexOfEmail_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "email")
;
      final int _cursorIndexOfPhoneNumber_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "phoneNumber")
;
      final int _cursorIndexOfSortOrder_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "sortOrder")
;
      final int _cursorIndexOfIsBlocked_2 = cursors.CursorColumnHelper.columnIndex(_cursor_2, "isBlocked")
;
      // Presized to the row count. An empty result still yields an empty list, never null.
      final List<Contact> _result_2 = new ArrayList<Contact>(_cursor_2.getCount());
      while (_cursor_2.moveToNext()) {
        final Contact _item_5;
        _item_5 = new Contact();
        if (_cursor_2.isNull(_cursorIndexOfNumber_2)) {
          _item_5.number = null;
        } else {
          _item_5.number = _cursor_2.getString(_cursorIndexOfNumber_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfName_2)) {
          _item_5.name = null;
        } else {
          _item_5.name = _cursor_2.getString(_cursorIndexOfName_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfLookupKey_2)) {
          _item_5.lookupKey = null;
        } else {
          _item_5.lookupKey = _cursor_2.getString(_cursorIndexOfLookupKey_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfContactId_2)) {
          _item_5.contactId = null;
        } else {
          _item_5.contactId = _cursor_2.getString(_cursorIndexOfContactId_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfPhotoUri_2)) {
          _item_5.photoUri = null;
        } else {
          _item_5.photoUri = _cursor_2.getString(_cursorIndexOfPhotoUri_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfProcessedNumber_2)) {
          _item_5.processedNumber = null;
        } else {
          _item_5.processedNumber = _cursor_2.getString(_cursorIndexOfProcessedNumber_2);
        }
        final boolean bool_5 = RoomBoolIntConverter.toBoolean(_cursor_2.getInt(_cursorIndexOfIsFavorite_2));
        _item_5.isFavorite = bool_5;
        if (_cursor_2.isNull(_cursorIndexOfPublicKey_2)) {
          _item_5.publicKey = null;
        } else {
          _item_5.publicKey = _cursor_2.getString(_cursorIndexOfPublicKey_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfSeed_2)) {
          _item_5.seed = null;
        } else {
          _item_5.seed = _cursor_2.getString(_cursorIndexOfSeed_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfDesignation_2)) {
          _item_5.designation = null;
        } else {
          _item_5.designation = _cursor_2.getString(_cursorIndexOfDesignation_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfOfficeName_2)) {
          _item_5.officeName = null;
        } else {
          _item_5.officeName = _cursor_2.getString(_cursorIndexOfOfficeName_2);
        }
        final boolean bool_6 = RoomBoolIntConverter.toBoolean(_cursor_2.getInt(_cursorIndexOfIsDeleted_2));
        _item_5.isDeleted = bool_6;
        final boolean bool_7 = RoomBoolIntConverter.toBoolean(_cursor_2.getInt(_cursorIndexOfIsSignedUp_2));
        _item_5.isSignedUp = bool_7;
        if (_cursor_2.isNull(_cursorIndexOfProfilePicture_2)) {
          _item_5.profilePicture = null;
        } else {
          _item_5.profilePicture = _cursor_2.getString(_cursorIndexOfProfilePicture_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfProfileHash_2)) {
          _item_5.profileHash = null;
        } else {
          _item_5.profileHash = _cursor_2.getString(_cursorIndexOfProfileHash_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfEmail_2)) {
          _item_5.email = null;
        } else {
          _item_5.email = _cursor_2.getString(_cursorIndexOfEmail_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfPhoneNumber_2)) {
          _item_5.phoneNumber = null;
        } else {
          _item_5.phoneNumber = _cursor_2.getString(_cursorIndexOfPhoneNumber_2);
        }
        if (_cursor_2.isNull(_cursorIndexOfSortOrder_2)) {
          _item_5.sortOrder = null;
        } else {
          _item_5.sortOrder = _cursor_2.getString(_cursorIndexOfSortOrder_2);
        }
        // Like the other flags, isBlocked has no NULL branch and always passes through the
        // converter.
        final boolean bool_8 = RoomBoolIntConverter.toBoolean(_cursor_2.getInt(_cursorIndexOfIsBlocked_2));
        _item_5.isBlocked = bool_8;
        _result_2.add(_item_5);
      }
      return _result_2;
    } finally {
      _cursor_2.close();
      _statement_2.release();
    }
  }

  /**
   * Returns contacts whose phoneNumber is in phoneNumbers, at most one row per phoneNumber value,
   * sorted by name ignoring ASCII case.
   */
  @Override
  public List<Contact> getContactsByPhoneNumber(String[] phoneNumbers) {
    StringBuilder _stringBuilder_3 = StringUtil.builderOf("select * from contacts where phoneNumber in(");
    final int _inputSize_4 = phoneNumbers.length;
    PlaceholderWriter.appendPlaceholders(_inputSize_4, _stringBuilder_3);
    // Grouping on phoneNumber alone collapses every contact sharing a number into one row. With
    // select *, the query does not fix which of them supplies the other columns.
    _stringBuilder_3.append(") group by phoneNumber order by name collate NOCASE asc");
    final String _sql_3 = _stringBuilder_3.toString();
    // Sized to phoneNumbers.length, matching the single placeholder list written above and the one
    // binding loop below.
    final RoomSQLiteQuery _statement_3 = RoomSQLiteQuery.acquire(_sql_3, _inputSize_4);
    int _argIndex_3 = 1;
    for (String _item_6 : phoneNumbers) {
      if (_item_6 == null) {
        _statement_3.bindNull(_argIndex_3);
      } else {
        _statement_3.bindString(_argIndex_3, _item_6);
      }
      _argIndex_3++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor_3 = router.ActivityRouter.query(__db, _statement_3)
;
    try {
      final int _cursorIndexOfNumber_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "number")
;
      final int _cursorIndexOfName_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "name")
;
      final int _cursorIndexOfLookupKey_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "lookup_key")
;
      final int _cursorIndexOfContactId_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "contact_id")
;
      final int _cursorIndexOfPhotoUri_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "photo_uri")
;
      final int _cursorIndexOfProcessedNumber_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "processed_number")
;
      final int _cursorIndexOfIsFavorite_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "is_favourite")
;
      final int _cursorIndexOfPublicKey_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "publicKey")
;
      final int _cursorIndexOfSeed_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "seed")
;
      final int _cursorIndexOfDesignation_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "designation")
;
      final int _cursorIndexOfOfficeName_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "officeName")
;
      final int _cursorIndexOfIsDeleted_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "isDeleted")
;
      final int _cursorIndexOfIsSignedUp_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "isSignedUp")
;
      final int _cursorIndexOfProfilePicture_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "profilePicture")
;
      final int _cursorIndexOfProfileHash_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "profileHash")
;
      final int _cursorIndexOfEmail_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "email")
;
      final int _cursorIndexOfPhoneNumber_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "phoneNumber")
;
      final int _cursorIndexOfSortOrder_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "sortOrder")
;
      final int _cursorIndexOfIsBlocked_3 = cursors.CursorColumnHelper.columnIndex(_cursor_3, "isBlocked")
;
      final List<Contact> _result_3 = new ArrayList<Contact>(_cursor_3.getCount());
      while (_cursor_3.moveToNext()) {
        final Contact _item_7;
        _item_7 = new Contact();
        if (_cursor_3.isNull(_cursorIndexOfNumber_3)) {
          _item_7.number = null;
        } else {
          _item_7.number = _cursor_3.getString(_cursorIndexOfNumber_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfName_3)) {
          _item_7.name = null;
        } else {
          _item_7.name = _cursor_3.getString(_cursorIndexOfName_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfLookupKey_3)) {
          _item_7.lookupKey = null;
        } else {
          _item_7.lookupKey = _cursor_3.getString(_cursorIndexOfLookupKey_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfContactId_3)) {
          _item_7.contactId = null;
        } else {
          _item_7.contactId = _cursor_3.getString(_cursorIndexOfContactId_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfPhotoUri_3)) {
          _item_7.photoUri = null;
        } else {
          _item_7.photoUri = _cursor_3.getString(_cursorIndexOfPhotoUri_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfProcessedNumber_3)) {
          _item_7.processedNumber = null;
        } else {
          _item_7.processedNumber = _cursor_3.getString(_cursorIndexOfProcessedNumber_3);
        }
        final boolean bool_9 = RoomBoolIntConverter.toBoolean(_cursor_3.getInt(_cursorIndexOfIsFavorite_3));
        _item_7.isFavorite = bool_9;
        if (_cursor_3.isNull(_cursorIndexOfPublicKey_3)) {
          _item_7.publicKey = null;
        } else {
          _item_7.publicKey = _cursor_3.getString(_cursorIndexOfPublicKey_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfSeed_3)) {
          _item_7.seed = null;
        } else {
          _item_7.seed = _cursor_3.getString(_cursorIndexOfSeed_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfDesignation_3)) {
          _item_7.designation = null;
        } else {
          _item_7.designation = _cursor_3.getString(_cursorIndexOfDesignation_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfOfficeName_3)) {
          _item_7.officeName = null;
        } else {
          _item_7.officeName = _cursor_3.getString(_cursorIndexOfOfficeName_3);
        }
        final boolean bool_10 = RoomBoolIntConverter.toBoolean(_cursor_3.getInt(_cursorIndexOfIsDeleted_3));
        _item_7.isDeleted = bool_10;
        final boolean bool_11 = RoomBoolIntConverter.toBoolean(_cursor_3.getInt(_cursorIndexOfIsSignedUp_3));
        _item_7.isSignedUp = bool_11;
        if (_cursor_3.isNull(_cursorIndexOfProfilePicture_3)) {
          _item_7.profilePicture = null;
        } else {
          _item_7.profilePicture = _cursor_3.getString(_cursorIndexOfProfilePicture_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfProfileHash_3)) {
          _item_7.profileHash = null;
        } else {
          _item_7.profileHash = _cursor_3.getString(_cursorIndexOfProfileHash_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfEmail_3)) {
          _item_7.email = null;
        } else {
          _item_7.email = _cursor_3.getString(_cursorIndexOfEmail_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfPhoneNumber_3)) {
          _item_7.phoneNumber = null;
        } else {
          _item_7.phoneNumber = _cursor_3.getString(_cursorIndexOfPhoneNumber_3);
        }
        if (_cursor_3.isNull(_cursorIndexOfSortOrder_3)) {
          _item_7.sortOrder = null;
        } else {
          _item_7.sortOrder = _cursor_3.getString(_cursorIndexOfSortOrder_3);
        }
        final boolean bool_12 = RoomBoolIntConverter.toBoolean(_cursor_3.getInt(_cursorIndexOfIsBlocked_3));
        _item_7.isBlocked = bool_12;
        _result_3.add(_item_7);
      }
      return _result_3;
    } finally {
      _cursor_3.close();
      _statement_3.release();
    }
  }

  /**
   * Returns contacts whose processed_number is in processedNumbers, at most one row per
   * processed_number value, sorted by name ignoring ASCII case. Rows whose processed_number is
   * NULL are never matched.
   */
  @Override
  public List<Contact> getContactsByProcessedNumber(String[] processedNumbers) {
    StringBuilder _stringBuilder_4 = StringUtil.builderOf("select * from contacts where processed_number in(");
    final int _inputSize_5 = processedNumbers.length;
    PlaceholderWriter.appendPlaceholders(_inputSize_5, _stringBuilder_4);
    _stringBuilder_4.append(")  group by processed_number order by name collate NOCASE asc");
    final String _sql_4 = _stringBuilder_4.toString();
    // Sized to processedNumbers.length, matching the single placeholder list and the one binding
    // loop below.
    final RoomSQLiteQuery _statement_4 = RoomSQLiteQuery.acquire(_sql_4, _inputSize_5);
    int _argIndex_4 = 1;
    for (String _item_8 : processedNumbers) {
      // A null entry is bound as NULL and matches no row, because NULL never equals anything
      // inside IN.
      if (_item_8 == null) {
        _statement_4.bindNull(_argIndex_4);
      } else {
        _statement_4.bindString(_argIndex_4, _item_8);
      }
      _argIndex_4++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor_4 = router.ActivityRouter.query(__db, _statement_4)
;
    try {
      final int _cursorIndexOfNumber_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "number")
;
      final int _cursorIndexOfName_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "name")
;
      final int _cursorIndexOfLookupKey_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "lookup_key")
;
      final int _cursorIndexOfContactId_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "contact_id")
;
      final int _cursorIndexOfPhotoUri_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "photo_uri")
;
      final int _cursorIndexOfProcessedNumber_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "processed_number")
;
      final int _cursorIndexOfIsFavorite_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "is_favourite")
;
      final int _cursorIndexOfPublicKey_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "publicKey")
;
      final int _cursorIndexOfSeed_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "seed")
;
      final int _cursorIndexOfDesignation_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "designation")
;
      final int _cursorIndexOfOfficeName_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "officeName")
;
      final int _cursorIndexOfIsDeleted_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "isDeleted")
;
      final int _cursorIndexOfIsSignedUp_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "isSignedUp")
;
      final int _cursorIndexOfProfilePicture_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "profilePicture")
;
      final int _cursorIndexOfProfileHash_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "profileHash")
;
      final int _cursorIndexOfEmail_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "email")
;
      final int _cursorIndexOfPhoneNumber_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "phoneNumber")
;
      final int _cursorIndexOfSortOrder_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "sortOrder")
;
      final int _cursorIndexOfIsBlocked_4 = cursors.CursorColumnHelper.columnIndex(_cursor_4, "isBlocked")
;
      final List<Contact> _result_4 = new ArrayList<Contact>(_cursor_4.getCount());
      while (_cursor_4.moveToNext()) {
        final Contact _item_9;
        _item_9 = new Contact();
        if (_cursor_4.isNull(_cursorIndexOfNumber_4)) {
          _item_9.number = null;
        } else {
          _item_9.number = _cursor_4.getString(_cursorIndexOfNumber_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfName_4)) {
          _item_9.name = null;
        } else {
          _item_9.name = _cursor_4.getString(_cursorIndexOfName_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfLookupKey_4)) {
          _item_9.lookupKey = null;
        } else {
          _item_9.lookupKey = _cursor_4.getString(_cursorIndexOfLookupKey_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfContactId_4)) {
          _item_9.contactId = null;
        } else {
          _item_9.contactId = _cursor_4.getString(_cursorIndexOfContactId_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfPhotoUri_4)) {
          _item_9.photoUri = null;
        } else {
          _item_9.photoUri = _cursor_4.getString(_cursorIndexOfPhotoUri_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfProcessedNumber_4)) {
          _item_9.processedNumber = null;
        } else {
          _item_9.processedNumber = _cursor_4.getString(_cursorIndexOfProcessedNumber_4);
        }
        final boolean bool_13 = RoomBoolIntConverter.toBoolean(_cursor_4.getInt(_cursorIndexOfIsFavorite_4));
        _item_9.isFavorite = bool_13;
        if (_cursor_4.isNull(_cursorIndexOfPublicKey_4)) {
          _item_9.publicKey = null;
        } else {
          _item_9.publicKey = _cursor_4.getString(_cursorIndexOfPublicKey_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfSeed_4)) {
          _item_9.seed = null;
        } else {
          _item_9.seed = _cursor_4.getString(_cursorIndexOfSeed_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfDesignation_4)) {
          _item_9.designation = null;
        } else {
          _item_9.designation = _cursor_4.getString(_cursorIndexOfDesignation_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfOfficeName_4)) {
          _item_9.officeName = null;
        } else {
          _item_9.officeName = _cursor_4.getString(_cursorIndexOfOfficeName_4);
        }
        final boolean bool_14 = RoomBoolIntConverter.toBoolean(_cursor_4.getInt(_cursorIndexOfIsDeleted_4));
        _item_9.isDeleted = bool_14;
        final boolean bool_15 = RoomBoolIntConverter.toBoolean(_cursor_4.getInt(_cursorIndexOfIsSignedUp_4));
        _item_9.isSignedUp = bool_15;
        if (_cursor_4.isNull(_cursorIndexOfProfilePicture_4)) {
          _item_9.profilePicture = null;
        } else {
          _item_9.profilePicture = _cursor_4.getString(_cursorIndexOfProfilePicture_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfProfileHash_4)) {
          _item_9.profileHash = null;
        } else {
          _item_9.profileHash = _cursor_4.getString(_cursorIndexOfProfileHash_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfEmail_4)) {
          _item_9.email = null;
        } else {
          _item_9.email = _cursor_4.getString(_cursorIndexOfEmail_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfPhoneNumber_4)) {
          _item_9.phoneNumber = null;
        } else {
          _item_9.phoneNumber = _cursor_4.getString(_cursorIndexOfPhoneNumber_4);
        }
        if (_cursor_4.isNull(_cursorIndexOfSortOrder_4)) {
          _item_9.sortOrder = null;
        } else {
          _item_9.sortOrder = _cursor_4.getString(_cursorIndexOfSortOrder_4);
        }
        final boolean bool_16 = RoomBoolIntConverter.toBoolean(_cursor_4.getInt(_cursorIndexOfIsBlocked_4));
        _item_9.isBlocked = bool_16;
        _result_4.add(_item_9);
      }
      return _result_4;
    } finally {
      // The same close-then-release order applies here: the pooled statement must not be used once
      // released.
      _cursor_4.close();
      _statement_4.release();
    }
  }

  /**
   * Runs on the calling thread and returns every row with the given contact_id. A null contactId
   * binds NULL, and contact_id = NULL is never true, so the result is empty.
   */
  @Override
  public List<Contact> getContactsBytId(String contactId) {
    final String _sql = "SELECT * FROM contacts where contact_id=?";
    final RoomSQLiteQuery _statement = RoomQueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _statement);
    try {
      // Indices are looked up by name once, before the row loop, so the table's column order does
      // not matter here.
      final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLookupKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
      final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
      final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
      final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
      final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
      final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
      final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
      final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
      final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
      final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
      final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        // The boolean columns have no isNull check, so the primitive field always gets the
        // converted getInt value.
        final boolean _tmp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmp = RoomBoolIntConverter.toBoolean(_tmp_1);
        _item.isFavorite = _tmp;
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
        final boolean _tmp_2;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmp_2 = RoomBoolIntConverter.toBoolean(_tmp_3);
        _item.isDeleted = _tmp_2;
        final boolean _tmp_4;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSignedUp);
        _tmp_4 = RoomBoolIntConverter.toBoolean(_tmp_5);
        _item.isSignedUp = _tmp_4;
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
        final boolean _tmp_6;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmp_6 = RoomBoolIntConverter.toBoolean(_tmp_7);
        _item.isBlocked = _tmp_6;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Live search over signed-up contacts by name, number or processed_number. A null query binds
   * NULL to all three LIKE terms, which matches nothing, so the list is empty.
   */
  @Override
  public LiveData<List<DirectorySearchContact>> getEmergencyContacts(String query) {
    final String _sql = "SELECT email, processed_number as processedNumber, officeName, number as phoneNumber, isDeleted, name, designation, isSignedUp, photo_uri as photoUri FROM contacts WHERE isSignedUp = 1 AND (name like ? OR number like ? OR processed_number like ?)";
    final RoomSQLiteQuery _statement = RoomQueryFactory.acquire(3, _sql);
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
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<DirectorySearchContact>>() {
      @Override
      public List<DirectorySearchContact> call() throws Exception {
        // The statement is bound once above and re-run by every call, and call runs again whenever
        // contacts changes. Only the cursor is closed here; the statement is released in finalize.
        final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final List<DirectorySearchContact> _result = new ArrayList<DirectorySearchContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DirectorySearchContact _item;
            _item = new DirectorySearchContact();
            // Columns are read by position, so indices 0 to 8 must follow the order of the SELECT
            // list. Adding or moving a column there shifts every mapping after it.
            if (_cursor.isNull(0)) {
              _item.email = null;
            } else {
              _item.email = _cursor.getString(0);
            }
            if (_cursor.isNull(1)) {
              _item.processedNumber = null;
            } else {
              _item.processedNumber = _cursor.getString(1);
            }
            if (_cursor.isNull(2)) {
              _item.officeName = null;
            } else {
              _item.officeName = _cursor.getString(2);
            }
            if (_cursor.isNull(3)) {
              _item.phoneNumber = null;
            } else {
              _item.phoneNumber = _cursor.getString(3);
            }
            // isDeleted and isSignedUp are read as text here. The Contact mappings instead turn
            // the same columns into booleans with RoomBoolIntConverter.
            if (_cursor.isNull(4)) {
              _item.isDeleted = null;
            } else {
              _item.isDeleted = _cursor.getString(4);
            }
            if (_cursor.isNull(5)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(5);
            }
            if (_cursor.isNull(6)) {
              _item.designation = null;
            } else {
              _item.designation = _cursor.getString(6);
            }
            // Only rows with isSignedUp = 1 pass the WHERE clause, so this null branch is never
            // taken.
            if (_cursor.isNull(7)) {
              _item.isSignedUp = null;
            } else {
              _item.isSignedUp = _cursor.getString(7);
            }
            if (_cursor.isNull(8)) {
              _item.photoUri = null;
            } else {
              _item.photoUri = _cursor.getString(8);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized, because call may run many
      // times with the same bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns favourites, one row per contact_id. SQLite takes the other columns of SELECT * from
   * one row of each group without specifying which. All rows with a NULL contact_id fall into a
   * single group. Sorting is by name with NOCASE, which folds only ASCII letters.
   */
  @Override
  public LiveData<List<Contact>> getFavContactLiveData() {
    final String _sql = "SELECT * FROM CONTACTS WHERE is_favourite=1 GROUP BY contact_id order by name collate NOCASE asc";
    final RoomSQLiteQuery _statement = RoomQueryFactory.acquire(0, _sql);
    return __db.getInvalidationTracker().createLiveData(new String[]{"CONTACTS"}, new Callable<List<Contact>>() {
      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLookupKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
          final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
          final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
          final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
          final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
          final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
          final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
          final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
          final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
          final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            final boolean _tmp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmp = RoomBoolIntConverter.toBoolean(_tmp_1);
            _item.isFavorite = _tmp;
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
            final boolean _tmp_2;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmp_2 = RoomBoolIntConverter.toBoolean(_tmp_3);
            _item.isDeleted = _tmp_2;
            final boolean _tmp_4;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSignedUp);
            _tmp_4 = RoomBoolIntConverter.toBoolean(_tmp_5);
            _item.isSignedUp = _tmp_4;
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
            final boolean _tmp_6;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmp_6 = RoomBoolIntConverter.toBoolean(_tmp_7);
            _item.isBlocked = _tmp_6;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here rather than in call, since every re-run of call reuses the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns names only, one per contact_id, among matching favourites. Names may be NULL, and the
   * CASE in the ORDER BY puts NULL and empty names after the rest. NOCASE folds only ASCII
   * letters.
   */
  @Override
  public LiveData<List<String>> getFavoriteContactNameFiltered(String query,
      List<String> selectedList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder(" SELECT name FROM contacts  where is_favourite=1  and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    // The bind loop below starts the list at index 4 and _argCount adds _inputSize, so _inputSize
    // has to equal the size of selectedList. With two excluded numbers the statement takes 5
    // arguments: query at 1 to 3 and the numbers at 4 and 5.
    final int _inputSize = selectedList.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") group by contact_id ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomQueryFactory.acquire(_argCount, _sql);
    int _argIndex = 1;
    // The same query string fills all three LIKE terms as the whole pattern, so any wildcards must
    // already be in it. A null query binds NULL, no row matches, and the list is empty.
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
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    int _argIndex_1 = 4;
    // A null entry is bound as NULL. In SQL, NOT IN against a list holding NULL is never true, so
    // a single null entry makes the query return no names.
    for (String _item : selectedList) {
      if (_item == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindString(_argIndex_1, _item);
      }
      _argIndex_1 ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory getFavoriteLivePagedFiltered(String query, List<String> selectedList) {
    // The header subquery mirrors the outer search filter, so is_header is worked out over the
    // rows the list shows. A change to either filter has to be copied to the other, and the
    // argument offsets below moved with it.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder(" SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.is_favourite=1 and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    final int _inputSize = selectedList.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")  and c1.phoneNumber not in (");
    final int _inputSize_1 = selectedList.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    // is_header is 1 for a contact whose processed_number appears in the subquery. That subquery
    // groups the matching favourites by the upper-cased first character of name, or of number when
    // name is NULL. Any contact sharing that processed_number gets the flag as well. isBlocked
    // here is a count of block rows with this number, not a stored column.
    _stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header,(select count(*) from block b where b.number=c.processed_number) as isBlocked  FROM contacts c left join subscriber s on  c.processed_number=s.number where is_favourite=1  and (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    _stringBuilder.append("?").append(" OR processed_number like ").append("?").append(") and processed_number not in (");
    final int _inputSize_2 = selectedList.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_2, _stringBuilder);
    _stringBuilder.append(")  and phoneNumber not in (");
    final int _inputSize_3 = selectedList.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_3, _stringBuilder);
    _stringBuilder.append(")   group by contact_id ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // With n entries in selectedList the bind layout is: query at 1 to 3, the list at 4..n+3 and
    // again at n+4..2n+3, query again at 2n+4 to 2n+6, then the list at 2n+7..3n+6 and 3n+7..4n+6.
    // With n = 2 that is 14 arguments: query at 1, 2, 3, 8, 9 and 10, the list at 4-5, 6-7, 11-12
    // and 13-14.
    final int _outerQueryStart = _inputSize + 6;
    // The total is 4n + 6, but every offset below is computed from _inputSize alone. The statement
    // and the bindings only line up while _inputSize_1, _inputSize_2 and _inputSize_3 all equal
    // _inputSize.
    final int _argCount = StringUtil.sum(_outerQueryStart, _inputSize_1, _inputSize_2, _inputSize_3);
    final RoomSQLiteQuery _statement = RoomQueryFactory.acquire(_argCount, _sql);
    // Header subquery: three search terms and two exclusion lists; the outer query repeats both.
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
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    int _argIndex_1 = 4;
    for (String _item : selectedList) {
      if (_item == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindString(_argIndex_1, _item);
      }
      _argIndex_1 ++;
    }
    // The second copy of the list starts right after the first. With n = 2 the first fills 4-5 and
    // this one fills 6-7.
    final int _secondListStart = _inputSize + 4;
    _argIndex_1 = _secondListStart;
    for (String _item_1 : selectedList) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindString(_argIndex_1, _item_1);
      }
      _argIndex_1 ++;
    }
    // Index 2n + 4 is the first outer search term, just past both subquery lists.
    _argIndex_1 = _secondListStart + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex_1);
    } else {
      _statement.bindString(_argIndex_1, query);
    }
    // Index 2n + 5 is the second outer search term.
    _argIndex_1 = _inputSize + 5 + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex_1);
    } else {
      _statement.bindString(_argIndex_1, query);
    }
    // _outerQueryStart is n + 6, so this index is 2n + 6. It is the third outer search term, not
    // the first.
    _argIndex_1 = _outerQueryStart + _inputSize;
    if (query == null) {
      _statement.bindNull(_argIndex_1);
    } else {
      _statement.bindString(_argIndex_1, query);
    }
    // The outer exclusion lists follow the three outer terms. With n = 2 they fill 11-12 and
    // 13-14.
    final int _thirdListStart = _inputSize + 7 + _inputSize;
    int _argIndex_2 = _thirdListStart;
    for (String _item_3 : selectedList) {
      if (_item_3 == null) {
        _statement.bindNull(_argIndex_2);
      } else {
        _statement.bindString(_argIndex_2, _item_3);
      }
      _argIndex_2 ++;
    }
    _argIndex_2 = _thirdListStart + _inputSize;
    for (String _item_4 : selectedList) {
      if (_item_4 == null) {
        _statement.bindNull(_argIndex_2);
      } else {
        _statement.bindString(_argIndex_2, _item_4);
      }
      _argIndex_2 ++;
    }
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        // Every source this factory creates reads through the same bound statement. The query
        // reads contacts, block and subscriber, and the listed tables are the ones whose changes
        // invalidate a source. Dropping a name leaves pages stale after edits to that table.
        return new LimitOffsetDataSource(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement, false, true,
            "contacts", "block", "subscriber") {
          @Override
          public List<QueryContactListItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "number");
            final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfLookupKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "lookup_key");
            final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "contact_id");
            final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "photo_uri");
            final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "processed_number");
            final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "is_favourite");
            final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "publicKey");
            final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "seed");
            final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "designation");
            final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "officeName");
            final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "isDeleted");
            final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "isSignedUp");
            final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "profilePicture");
            final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "profileHash");
            final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "email");
            final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "phoneNumber");
            final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "sortOrder");
            final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "isBlocked");
            // presencestate comes through the left join with subscriber, so it is NULL for
            // contacts with no subscriber row. It is still read with getInt and no isNull check.
            final int _cursorIndexOfOnlineStatus = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "presencestate");
            // is_header is computed inside the SQL over the whole result, not per page. A header
            // row therefore keeps its flag whichever page it lands on.
            final int _cursorIndexOfIsHeader = cursors.CursorColumnHelper.getColumnIndexOrThrow(cursor, "is_header");
            final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
            while(cursor.moveToNext()) {
              final QueryContactListItem _item;
              _item = new QueryContactListItem();
              if (cursor.isNull(_cursorIndexOfNumber)) {
                _item.number = null;
              } else {
                _item.number = cursor.getString(_cursorIndexOfNumber);
              }
              if (cursor.isNull(_cursorIndexOfName)) {
                _item.name = null;
              } else {
                _item.name = cursor.getString(_cursorIndexOfName);
              }
              if (cursor.isNull(_cursorIndexOfLookupKey)) {
                _item.lookupKey = null;
              } else {
                _item.lookupKey = cursor.getString(_cursorIndexOfLookupKey);
              }
              if (cursor.isNull(_cursorIndexOfContactId)) {
                _item.contactId = null;
              } else {
                _item.contactId = cursor.getString(_cursorIndexOfContactId);
              }
              if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                _item.photoUri = null;
              } else {
                _item.photoUri = cursor.getString(_cursorIndexOfPhotoUri);
              }
              if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                _item.processedNumber = null;
              } else {
                _item.processedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
              }
              final boolean _tmp;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsFavorite);
              _tmp = RoomBoolIntConverter.toBoolean(_tmp_1);
              _item.isFavorite = _tmp;
              if (cursor.isNull(_cursorIndexOfPublicKey)) {
                _item.publicKey = null;
              } else {
                _item.publicKey = cursor.getString(_cursorIndexOfPublicKey);
              }
              if (cursor.isNull(_cursorIndexOfSeed)) {
                _item.seed = null;
              } else {
                _item.seed = cursor.getString(_cursorIndexOfSeed);
              }
              if (cursor.isNull(_cursorIndexOfDesignation)) {
                _item.designation = null;
              } else {
                _item.designation = cursor.getString(_cursorIndexOfDesignation);
              }
              if (cursor.isNull(_cursorIndexOfOfficeName)) {
                _item.officeName = null;
              } else {
                _item.officeName = cursor.getString(_cursorIndexOfOfficeName);
              }
              final boolean _tmp_2;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfIsDeleted);
              _tmp_2 = RoomBoolIntConverter.toBoolean(_tmp_3);
              _item.isDeleted = _tmp_2;
              final boolean _tmp_4;
              final int _tmp_5;
              _tmp_5 = cursor.getInt(_cursorIndexOfIsSignedUp);
              _tmp_4 = RoomBoolIntConverter.toBoolean(_tmp_5);
              _item.isSignedUp = _tmp_4;
              if (cursor.isNull(_cursorIndexOfProfilePicture)) {
                _item.profilePicture = null;
              } else {
                _item.profilePicture = cursor.getString(_cursorIndexOfProfilePicture);
              }
              if (cursor.isNull(_cursorIndexOfProfileHash)) {
                _item.profileHash = null;
              } else {
                _item.profileHash = cursor.getString(_cursorIndexOfProfileHash);
              }
              if (cursor.isNull(_cursorIndexOfEmail)) {
                _item.email = null;
              } else {
                _item.email = cursor.getString(_cursorIndexOfEmail);
              }
              if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                _item.phoneNumber = null;
              } else {
                _item.phoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
              }
              if (cursor.isNull(_cursorIndexOfSortOrder)) {
                _item.sortOrder = null;
              } else {
                _item.sortOrder = cursor.getString(_cursorIndexOfSortOrder);
              }
              final boolean _tmp_6;
              final int _tmp_7;
              _tmp_7 = cursor.getInt(_cursorIndexOfIsBlocked);
              _tmp_6 = RoomBoolIntConverter.toBoolean(_tmp_7);
              _item.isBlocked = _tmp_6;
              _item.onlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
              final boolean _tmp_8;
              final int _tmp_9;
              _tmp_9 = cursor.getInt(_cursorIndexOfIsHeader);
              _tmp_8 = RoomBoolIntConverter.toBoolean(_tmp_9);
              _item.isHeader = _tmp_8;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public PagingSource<Integer, QueryContactListItem> getFavoriteLivePagedFilteredFlow(String query,
      List<String> blockedNumbers) {
    // This SQL has four copies of the blocked-number list and two groups of three LIKE slots. The
    // layout is: query ×3, list, list, query ×3, list, list. The bind blocks below follow that
    // order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder(" SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.is_favourite=1 and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
    final int _inputSize = blockedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")  and c1.phoneNumber not in (");
    // blockedNumbers must not be null. Calling size() here, and the for-each loops below, would
    // throw NullPointerException.
    final int _inputSize_1 = blockedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    // The subquery groups matching favourites by the first letter of upper(ifnull(name, number)).
    // It keeps a group only where its value equals the group minimum. Any outer row whose
    // processed_number is returned gets is_header = 1, for example "Adam" ahead of "alice" under
    // "A".
    _stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header  FROM contacts c left join subscriber s on  c.processed_number=s.number where is_favourite=1  and (c.name like ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR c.number like ");
    _stringBuilder.append("?").append(" OR processed_number like ").append("?").append(") and processed_number not in (");
    final int _inputSize_2 = blockedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_2, _stringBuilder);
    _stringBuilder.append(")  and phoneNumber not in (");
    // Rows with a null or empty name sort last, then by name ignoring case. group by contact_id
    // keeps one row per contact, and the query does not say which of that contact's rows survives.
    final int _inputSize_3 = blockedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_3, _stringBuilder);
    _stringBuilder.append(") and isSignedUp = 0 group by contact_id ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // The statement's argument count must equal the number of ? marks: the six query slots plus
    // the four list sizes.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, StringUtil.sum(_inputSize + 6, _inputSize_1, _inputSize_2, _inputSize_3));
    int _argIndex = 1;
    // The query is bound as the LIKE pattern exactly as given, so callers add any % wildcards
    // themselves. A null query binds NULL, and LIKE NULL never matches.
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4;
    // A null entry binds NULL. Under SQL's three-valued logic, "x not in (..., NULL)" is never
    // true, so one null entry filters out every row.
    for (String _item : blockedNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Each start index is rebuilt from the earlier sizes, not carried over from the loop. With a
    // two-element list and every size equal to 2, the slots are: query 1–3, lists 4–5 and 6–7,
    // query 8–10, lists 11–12 and 13–14, for 14 arguments in total.
    _argIndex = 4 + _inputSize;
    for (String _item_1 : blockedNumbers) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // The second group of three query slots belongs to the outer WHERE. It comes right after the
    // two lists used inside the subquery.
    _argIndex = 4 + _inputSize + _inputSize_1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + 1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + 3;
    for (String _item_2 : blockedNumbers) {
      if (_item_2 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_2);
      }
      _argIndex++;
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + 3 + _inputSize_2;
    for (String _item_3 : blockedNumbers) {
      if (_item_3 == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item_3);
      }
      _argIndex++;
    }
    // The paging source pages this statement with LIMIT/OFFSET and invalidates when "contacts" or
    // "subscriber" changes. Both tables are listed because the left join reads subscriber.
    return new LimitOffsetPagingSource<QueryContactListItem>(_stmt, this.__db, "contacts", "subscriber") {
      @Override
      public List<QueryContactListItem> convertRows(Cursor cursor) {
        // These columns come from c.* plus the two computed columns, presencestate and is_header.
        // Renaming a column in contacts changes these lookups.
        final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndexOrThrow(cursor, "number");
        final int _cursorIndexOfName = CursorColumnHelper.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfLookupKey = CursorColumnHelper.getColumnIndexOrThrow(cursor, "lookup_key");
        final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndexOrThrow(cursor, "contact_id");
        final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndexOrThrow(cursor, "photo_uri");
        final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndexOrThrow(cursor, "processed_number");
        final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndexOrThrow(cursor, "is_favourite");
        final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndexOrThrow(cursor, "publicKey");
        final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndexOrThrow(cursor, "seed");
        final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndexOrThrow(cursor, "designation");
        final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndexOrThrow(cursor, "officeName");
        final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndexOrThrow(cursor, "isDeleted");
        final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndexOrThrow(cursor, "isSignedUp");
        final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndexOrThrow(cursor, "profilePicture");
        final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndexOrThrow(cursor, "profileHash");
        final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndexOrThrow(cursor, "phoneNumber");
        final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndexOrThrow(cursor, "sortOrder");
        final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndexOrThrow(cursor, "isBlocked");
        final int _cursorIndexOfOnlineStatus = CursorColumnHelper.getColumnIndexOrThrow(cursor, "presencestate");
        final int _cursorIndexOfIsHeader = CursorColumnHelper.getColumnIndexOrThrow(cursor, "is_header");
        final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
        while (cursor.moveToNext()) {
          final QueryContactListItem _item;
          _item = new QueryContactListItem();
          if (cursor.isNull(_cursorIndexOfNumber)) {
            _item.number = null;
          } else {
            _item.number = cursor.getString(_cursorIndexOfNumber);
          }
          if (cursor.isNull(_cursorIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = cursor.getString(_cursorIndexOfName);
          }
          if (cursor.isNull(_cursorIndexOfLookupKey)) {
            _item.lookupKey = null;
          } else {
            _item.lookupKey = cursor.getString(_cursorIndexOfLookupKey);
          }
          if (cursor.isNull(_cursorIndexOfContactId)) {
            _item.contactId = null;
          } else {
            _item.contactId = cursor.getString(_cursorIndexOfContactId);
          }
          if (cursor.isNull(_cursorIndexOfPhotoUri)) {
            _item.photoUri = null;
          } else {
            _item.photoUri = cursor.getString(_cursorIndexOfPhotoUri);
          }
          if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
            _item.processedNumber = null;
          } else {
            _item.processedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
          }
          // Boolean columns are read without an isNull check, so a NULL reaches the converter as
          // 0.
          final Boolean _tmp = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsFavorite));
          _item.isFavorite = _tmp;
          if (cursor.isNull(_cursorIndexOfPublicKey)) {
            _item.publicKey = null;
          } else {
            _item.publicKey = cursor.getString(_cursorIndexOfPublicKey);
          }
          if (cursor.isNull(_cursorIndexOfSeed)) {
            _item.seed = null;
          } else {
            _item.seed = cursor.getString(_cursorIndexOfSeed);
          }
          if (cursor.isNull(_cursorIndexOfDesignation)) {
            _item.designation = null;
          } else {
            _item.designation = cursor.getString(_cursorIndexOfDesignation);
          }
          if (cursor.isNull(_cursorIndexOfOfficeName)) {
            _item.officeName = null;
          } else {
            _item.officeName = cursor.getString(_cursorIndexOfOfficeName);
          }
          final Boolean _tmp_1 = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsDeleted));
          _item.isDeleted = _tmp_1;
          final Boolean _tmp_2 = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsSignedUp));
          _item.isSignedUp = _tmp_2;
          if (cursor.isNull(_cursorIndexOfProfilePicture)) {
            _item.profilePicture = null;
          } else {
            _item.profilePicture = cursor.getString(_cursorIndexOfProfilePicture);
          }
          if (cursor.isNull(_cursorIndexOfProfileHash)) {
            _item.profileHash = null;
          } else {
            _item.profileHash = cursor.getString(_cursorIndexOfProfileHash);
          }
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _item.email = null;
          } else {
            _item.email = cursor.getString(_cursorIndexOfEmail);
          }
          if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
            _item.phoneNumber = null;
          } else {
            _item.phoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
          }
          if (cursor.isNull(_cursorIndexOfSortOrder)) {
            _item.sortOrder = null;
          } else {
            _item.sortOrder = cursor.getString(_cursorIndexOfSortOrder);
          }
          final Boolean _tmp_3 = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsBlocked));
          _item.isBlocked = _tmp_3;
          // presencestate comes from the left join and is NULL when no subscriber row matches.
          // getInt then yields 0, so 0 also covers "no subscriber".
          _item.onlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
          final Boolean _tmp_4 = RoomBoolIntConverter.toBoolean(cursor.getInt(_cursorIndexOfIsHeader));
          _item.isHeader = _tmp_4;
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public LiveData<List<String>> getFavoriteStableIdsFiltered(String query,
                                                            List<String> blockedNumbers) {
    // Only processed_number is returned, with the same ORDER BY as the paged list. This query does
    // not check phoneNumber or isSignedUp.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder(" SELECT processed_number FROM contacts  where is_favourite=1  and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    final int _inputSize = blockedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") group by contact_id ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three query slots plus one slot per blocked number.
    final int _argCount = _inputSize + 3;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4;
    for (String _item : blockedNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // LiveData reruns call() each time "contacts" changes while it is observed. The same statement
    // is therefore reused across runs and released only in finalize.
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _stmt.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _stmt);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only selected column, processed_number. A NULL value is kept in the
            // list as null.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns every row of contacts with no filter or ordering.
   */
  @Override
  public LiveData<List<Contact>> getLiveContactRawDevTools() {
    final String _sql = "SELECT * FROM contacts";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-queries the whole table on every change to contacts.
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<Contact>>() {
      @Override
      public void finalize() {
        _stmt.release();
      }

      @Override
      public List<Contact> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _stmt);
        try {
          final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLookupKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "lookup_key");
          final int _cursorIndexOfContactId = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfPhotoUri = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "photo_uri");
          final int _cursorIndexOfProcessedNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "processed_number");
          final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "is_favourite");
          final int _cursorIndexOfPublicKey = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "publicKey");
          final int _cursorIndexOfSeed = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfDesignation = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "designation");
          final int _cursorIndexOfOfficeName = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "officeName");
          final int _cursorIndexOfIsDeleted = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfIsSignedUp = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isSignedUp");
          final int _cursorIndexOfProfilePicture = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profilePicture");
          final int _cursorIndexOfProfileHash = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "profileHash");
          final int _cursorIndexOfEmail = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfSortOrder = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfIsBlocked = CursorColumnHelper.getColumnIndexOrThrow(_cursor, "isBlocked");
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
            final Boolean _tmp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
            _item.isFavorite = _tmp;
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
            final Boolean _tmp_1 = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
            _item.isDeleted = _tmp_1;
            final Boolean _tmp_2 = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
            _item.isSignedUp = _tmp_2;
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
            final Boolean _tmp_3 = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
            _item.isBlocked = _tmp_3;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<String> getLiveGroupImage(String address) {
    // profilePicture wins over photo_uri. A match on any of the three number columns counts, and
    // only the first returned row is used.
    final String _sql = "SELECT COALESCE(profilePicture, photo_uri) as contactPhoto FROM contacts WHERE processed_number=? OR phoneNumber=? OR number=?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 3;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<String>() {
      @Override
      public void finalize() {
        _stmt.release();
      }

      @Override
      public String call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _stmt);
        try {
          final String _result;
          // With no matching row, the LiveData value is null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public String getNameByNumber(String address) {
    // COALESCE falls back to the address itself when no contact matches or the matched name is
    // NULL. For example, an unknown "555" returns "555". The outer SELECT has no FROM clause, so
    // it always yields exactly one row.
    final String _sql = "SELECT COALESCE((SELECT name FROM CONTACTS WHERE number=? or processed_number=? or phoneNumber=? LIMIT 1), ?) AS name";
    // Four slots: three for the number columns and one for the fallback value.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 2;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 3;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    _argIndex = 4;
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    // This is a blocking query. Room rejects it while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _stmt);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      // null only when both the name and the address are null.
      return _result;
    }  finally {
      // The cursor is closed before the statement is released. Once released, the statement must
      // not be reused.
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public String getNameByPhoneNumber(String number) {
    // Matches phoneNumber only, unlike getNameByNumber. Returns null when nothing matches or the
    // name is NULL.
    final String _sql = "SELECT name FROM CONTACTS WHERE phoneNumber=? LIMIT 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.query(__db, _stmt);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    }  finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public LiveData<List<ContactNameNumber>> getNameNumberPair() {
    // Columns are read by position (0–4), so reordering this SELECT changes which setter receives
    // which value. Index 1 is processed_number and goes to setNumber.
    final String _sql = "SELECT name,processed_number,phoneNumber,photo_uri,profilePicture from contacts";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<List<ContactNameNumber>>() {
      @Override
      public void finalize() {
        _stmt.release();
      }

      @Override
      public List<ContactNameNumber> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _stmt);
        try {
          final List<ContactNameNumber> _result = new ArrayList<ContactNameNumber>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactNameNumber _item;
            _item = new ContactNameNumber();
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            // A NULL column becomes a null field, never an empty string.
            _item.setName(_tmpName);
            final String _tmpNumber;
            if (_cursor.isNull(1)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(1);
            }
            _item.setNumber(_tmpNumber);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(2)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(2);
            }
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpPhoto_uri;
            if (_cursor.isNull(3)) {
              _tmpPhoto_uri = null;
            } else {
              _tmpPhoto_uri = _cursor.getString(3);
            }
            _item.setPhoto_uri(_tmpPhoto_uri);
            final String _tmpProfilePicture;
            if (_cursor.isNull(4)) {
              _tmpProfilePicture = null;
            } else {
              _tmpProfilePicture = _cursor.getString(4);
            }
            _item.setProfilePicture(_tmpProfilePicture);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<String>> getNotBlockedContactNameFiltered(String query,
                                                                List<String> blockedNumbers) {
    // Excludes numbers in the block table and in blockedNumbers, and keeps only numbers present in
    // subscriber. group by processed_number returns one name per number.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder("SELECT name FROM contacts where processed_number not in (SELECT number from block)  and processed_number in (SELECT number from subscriber) and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
    final int _inputSize = blockedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")  group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
    final String _sql = _stringBuilder.toString();
    // Three query slots plus one slot per blocked number. An empty list adds no bindings.
    final int _argCount = _inputSize + 3;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, query);
    }
    _argIndex = 4;
    for (String _item : blockedNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All three tables are observed because the query reads all three. A change to any of them
    // re-runs call().
    return this.__db.getInvalidationTracker().createLiveData(new String[]{"contacts","block","subscriber"}, new Callable<List<String>>() {
      @Override
      public void finalize() {
        _stmt.release();
      }

      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = ActivityRouter.query(__db, _stmt);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            // A contact without a name is still added as a null entry.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }


    /**
     * Paged contact list for the older paging API. It keeps contacts whose phoneNumber is a
     * subscriber and whose numbers are not in block. Matching uses the search pattern, and numbers
     * in callerList are left out. Rows are ordered by name, with unnamed contacts last.
     */
    @Override
    @NonNull
    public DataSource.Factory<Integer, QueryContactListItem> getNotBlockedLivePagedFiltered(@Nullable String search,
            @NonNull List<String> callerList) {
        // The is_header subquery groups matching contacts by the first upper-case letter of their
        // name, or of their number when the name is NULL. In each group it flags the row with the
        // smallest upper-cased value. Example: "adam", "Alice" and "bob" give groups A and B, and
        // "adam" and "bob" become headers. An empty name is not NULL, so ifnull keeps it, and it
        // forms its own empty-letter group.
        final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
        final int _inputSize = callerList.size();
        PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")  and c1.phoneNumber not in (");
        final int _inputSize_1 = callerList.size();
        PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
        // The outer query uses the same search pattern three times against name, number and
        // phoneNumber. It groups by phoneNumber, so each number yields one row. A NULL phoneNumber
        // fails the subscriber IN test, so such contacts never appear.
        _stringBuilder.append(")      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header,(select count(*) from block b where b.number=c.processed_number) as isBlocked  FROM contacts c left join subscriber s on  c.phoneNumber=s.number where phoneNumber not in (SELECT number from block)  and processed_number not in (SELECT number from block)  and phoneNumber in (SELECT number from subscriber) and (c.name like ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR c.number like ");
        _stringBuilder.append("?").append(" OR phoneNumber like ").append("?").append(")  and phoneNumber not in (");
        final int _inputSize_2 = callerList.size();
        PlaceholderWriter.appendPlaceholders(_inputSize_2, _stringBuilder);
        _stringBuilder.append(") group by phoneNumber ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
        final String _sql = _stringBuilder.toString();
        // The six fixed slots are the search term bound three times in the subquery and three
        // times in the outer query. Example: with two callers the count is 2 + (2 + 6) + 2 = 12.
        // Slots 1-3 take the search term, 4-7 take the list twice, 8-10 take the search term again
        // and 11-12 take the list.
        final int _argCount = _inputSize_1 + (_inputSize + 6) + _inputSize_2;
        final RoomSQLiteQuery _statement = QueryFactory.acquire(_argCount, _sql);
        // Bind order: three search terms, the list twice, three search terms, the list again
        int _argIndex = 1;
        // A null search binds NULL, and LIKE NULL is never true, so a null search returns no rows
        // rather than all rows. Callers need a pattern such as "%" to list everything. The pattern
        // is bound as given, so wildcards are the caller's job.
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 3;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4;
        // A null entry binds NULL into a NOT IN list. In SQL, a NOT IN list that holds NULL is
        // never true for any value. One null caller therefore empties every clause that uses this
        // list.
        for (String _item : callerList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // This offset assumes _inputSize equals callerList.size(), because the loop above binds
        // exactly that many items starting at 4.
        _argIndex = 4 + _inputSize;
        for (String _item_1 : callerList) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        // The search slots after the list offsets must follow both list blocks. If the SQL text
        // gains or loses a placeholder, every offset below shifts.
        _argIndex = 4 + _inputSize + _inputSize_1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1 + 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1 + 1 + 1;
        for (String _item_2 : callerList) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        // The statement is bound once here and shared by every data source the factory creates. A
        // new search term or caller list needs a new factory.
        return new DataSource.Factory<Integer, QueryContactListItem>() {
            @Override
            public LimitOffsetDataSource<QueryContactListItem> create() {
                // Room invalidates the data source when any listed table changes. A table added to
                // the SQL must also be added here, or the list will not refresh when that table
                // changes.
                return new LimitOffsetDataSource<QueryContactListItem>(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement, false, true, "contacts","block","subscriber") {
                    @Override
                    @NonNull
                    public List<QueryContactListItem> convertRows(@NonNull final Cursor cursor) {
                        // Columns are looked up by name once per page. The SQL must therefore keep
                        // these names: c.* supplies most of them, and presencestate, isBlocked and
                        // is_header come from the select list.
                        final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "number");
                        final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndex(cursor, "name");
                        final int _cursorIndexOfLookupKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
                        final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndex(cursor, "contact_id");
                        final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
                        final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "processed_number");
                        final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
                        final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "publicKey");
                        final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndex(cursor, "seed");
                        final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndex(cursor, "designation");
                        final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndex(cursor, "officeName");
                        final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
                        final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
                        final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
                        final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndex(cursor, "profileHash");
                        final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndex(cursor, "email");
                        final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
                        final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
                        final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
                        final int _cursorIndexOfOnlineStatus = cursors.CursorColumnHelper.getColumnIndex(cursor, "presencestate");
                        final int _cursorIndexOfIsHeader = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_header");
                        // The cursor holds one page (LIMIT/OFFSET), so the list is sized to that
                        // page, not to the whole result.
                        final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            QueryContactListItem _queryContactListItem;
                            _queryContactListItem = new QueryContactListItem();
                            final String _tmpNumber;
                            if (cursor.isNull(_cursorIndexOfNumber)) {
                                _tmpNumber = null;
                            } else {
                                _tmpNumber = cursor.getString(_cursorIndexOfNumber);
                            }
                            _queryContactListItem.number = _tmpNumber;
                            final String _tmpName;
                            if (cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = cursor.getString(_cursorIndexOfName);
                            }
                            _queryContactListItem.name = _tmpName;
                            final String _tmpLookupKey;
                            if (cursor.isNull(_cursorIndexOfLookupKey)) {
                                _tmpLookupKey = null;
                            } else {
                                _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
                            }
                            _queryContactListItem.lookupKey = _tmpLookupKey;
                            final String _tmpContactId;
                            if (cursor.isNull(_cursorIndexOfContactId)) {
                                _tmpContactId = null;
                            } else {
                                _tmpContactId = cursor.getString(_cursorIndexOfContactId);
                            }
                            _queryContactListItem.contactId = _tmpContactId;
                            final String _tmpPhotoUri;
                            if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                                _tmpPhotoUri = null;
                            } else {
                                _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
                            }
                            _queryContactListItem.photoUri = _tmpPhotoUri;
                            final String _tmpProcessedNumber;
                            if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                                _tmpProcessedNumber = null;
                            } else {
                                _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
                            }
                            _queryContactListItem.processedNumber = _tmpProcessedNumber;
                            final boolean _tmpIsFavorite;
                            final int _tmp;
                            // Flag columns are read with getInt without a null check. For a NULL
                            // value, the Cursor contract leaves the result to the implementation.
                            _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
                            _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_tmp);
                            _queryContactListItem.isFavorite = _tmpIsFavorite;
                            final String _tmpPublicKey;
                            if (cursor.isNull(_cursorIndexOfPublicKey)) {
                                _tmpPublicKey = null;
                            } else {
                                _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
                            }
                            _queryContactListItem.publicKey = _tmpPublicKey;
                            final String _tmpSeed;
                            if (cursor.isNull(_cursorIndexOfSeed)) {
                                _tmpSeed = null;
                            } else {
                                _tmpSeed = cursor.getString(_cursorIndexOfSeed);
                            }
                            _queryContactListItem.seed = _tmpSeed;
                            final String _tmpDesignation;
                            if (cursor.isNull(_cursorIndexOfDesignation)) {
                                _tmpDesignation = null;
                            } else {
                                _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
                            }
                            _queryContactListItem.designation = _tmpDesignation;
                            final String _tmpOfficeName;
                            if (cursor.isNull(_cursorIndexOfOfficeName)) {
                                _tmpOfficeName = null;
                            } else {
                                _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
                            }
                            _queryContactListItem.officeName = _tmpOfficeName;
                            final boolean _tmpIsDeleted;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
                            _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
                            _queryContactListItem.isDeleted = _tmpIsDeleted;
                            final boolean _tmpIsSignedUp;
                            final int _tmp_2;
                            _tmp_2 = cursor.getInt(_cursorIndexOfIsSignedUp);
                            _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
                            _queryContactListItem.isSignedUp = _tmpIsSignedUp;
                            final String _tmpProfilePicture;
                            if (cursor.isNull(_cursorIndexOfProfilePicture)) {
                                _tmpProfilePicture = null;
                            } else {
                                _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePicture);
                            }
                            _queryContactListItem.profilePicture = _tmpProfilePicture;
                            final String _tmpProfileHash;
                            if (cursor.isNull(_cursorIndexOfProfileHash)) {
                                _tmpProfileHash = null;
                            } else {
                                _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
                            }
                            _queryContactListItem.profileHash = _tmpProfileHash;
                            final String _tmpEmail;
                            if (cursor.isNull(_cursorIndexOfEmail)) {
                                _tmpEmail = null;
                            } else {
                                _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                            }
                            _queryContactListItem.email = _tmpEmail;
                            final String _tmpPhoneNumber;
                            if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                                _tmpPhoneNumber = null;
                            } else {
                                _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                            }
                            _queryContactListItem.phoneNumber = _tmpPhoneNumber;
                            final String _tmpSortOrder;
                            if (cursor.isNull(_cursorIndexOfSortOrder)) {
                                _tmpSortOrder = null;
                            } else {
                                _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
                            }
                            _queryContactListItem.sortOrder = _tmpSortOrder;
                            final boolean _tmpIsBlocked;
                            final int _tmp_3;
                            _tmp_3 = cursor.getInt(_cursorIndexOfIsBlocked);
                            _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
                            _queryContactListItem.isBlocked = _tmpIsBlocked;
                            // presencestate comes from the left-joined subscriber row and is read
                            // with getInt without a null check. If it is NULL, the value depends
                            // on the Cursor implementation.
                            _queryContactListItem.onlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
                            final boolean _tmpIsHeader;
                            final int _tmp_4;
                            _tmp_4 = cursor.getInt(_cursorIndexOfIsHeader);
                            _tmpIsHeader = RoomBoolIntConverter.toBoolean(_tmp_4);
                            _queryContactListItem.isHeader = _tmpIsHeader;
                            _result.add(_queryContactListItem);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * PagingSource variant of the contact list. It filters on the contacts.isBlocked column
     * instead of the block table. It joins subscriber on processed_number, keeps only contacts
     * with isSignedUp = 0, and leaves out callerList numbers by both processed_number and
     * phoneNumber.
     */
    @Override
    @NonNull
    public PagingSource<Integer, QueryContactListItem> getNotBlockedLivePagedFilteredFlow(@Nullable String search,
            @NonNull List<String> callerList) {
        // Here the subquery keeps c1.isBlocked=0 outside the parentheses, so that filter applies
        // to every header candidate whatever the search matches.
        final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT c.*,s.presencestate,CASE when c.processed_number in    (select sq1.processed_number from (select c1.*, upper(ifnull(c1.name,c1.number)) as value, substr( upper(ifnull(c1.name,c1.number))  ,1,1) as header from contacts c1           where c1.isBlocked=0 and (c1.name like ? OR c1.number like ? OR c1.processed_number like ? and c1.processed_number not in (");
        final int _inputSize = callerList.size();
        PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")  and c1.phoneNumber not in (");
        final int _inputSize_1 = callerList.size();
        PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
        // There is no subscriber membership filter here, so contacts without a subscriber row
        // still appear, with a NULL presencestate.
        _stringBuilder.append("))      )sq1 group by sq1.header having sq1.value=min(sq1.value))then 1 else 0 end as is_header  FROM contacts c left join subscriber s on  c.processed_number=s.number where isBlocked=0  and (c.name like ");
        _stringBuilder.append("?");
        _stringBuilder.append(" OR c.number like ");
        _stringBuilder.append("?").append(" OR processed_number like ").append("?").append(") and processed_number not in (");
        final int _inputSize_2 = callerList.size();
        PlaceholderWriter.appendPlaceholders(_inputSize_2, _stringBuilder);
        _stringBuilder.append(")  and phoneNumber not in (");
        // Grouping by contact_id yields one row per contact. SQLite takes the other c.* columns
        // from an arbitrary row of that contact, and all rows with a NULL contact_id collapse into
        // a single row.
        final int _inputSize_3 = callerList.size();
        PlaceholderWriter.appendPlaceholders(_inputSize_3, _stringBuilder);
        _stringBuilder.append(") and isSignedUp = 0 group by contact_id ORDER BY (case when c.name is null or c.name = ''  then 1 else 0 end), c.name COLLATE NOCASE ASC");
        final String _sql = _stringBuilder.toString();
        // The binds below reach 6 + four list lengths. With two callers that is 2 + 6 + 2 + 2 + 2
        // = 14, so the statement needs at least that many slots.
        final int _argCount = SqlText.sum(_inputSize + 6, _inputSize_1, _inputSize_2, _inputSize_3);
        final RoomSQLiteQuery _statement = QueryFactory.acquire(_argCount, _sql);
        // Bind order: three search terms, the list twice, three search terms, the list twice more
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 3;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4;
        for (String _item : callerList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Offsets assume each list block holds callerList.size() items, in the order of the
        // placeholders in the SQL.
        _argIndex = 4 + _inputSize;
        for (String _item_1 : callerList) {
            if (_item_1 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_1);
            }
            _argIndex++;
        }
        _argIndex = 4 + _inputSize + _inputSize_1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1 + 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4 + _inputSize + _inputSize_1 + 1 + 1 + 1;
        for (String _item_2 : callerList) {
            if (_item_2 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_2);
            }
            _argIndex++;
        }
        // The fourth copy of the list fills the phoneNumber NOT IN placeholders that close the
        // query.
        _argIndex = 4 + _inputSize + _inputSize_1 + 1 + 1 + 1 + _inputSize_2;
        for (String _item_3 : callerList) {
            if (_item_3 == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item_3);
            }
            _argIndex++;
        }
        // Only contacts and subscriber are listed because this query does not read the block
        // table. A change to block alone will not refresh this source.
        return new LimitOffsetPagingSource<QueryContactListItem>(_statement, __db, "contacts","subscriber") {
            @Override
            @NonNull
            public List<QueryContactListItem> convertRows(@NonNull final Cursor cursor) {
                final int _cursorIndexOfNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "number");
                final int _cursorIndexOfName = cursors.CursorColumnHelper.getColumnIndex(cursor, "name");
                final int _cursorIndexOfLookupKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "lookup_key");
                final int _cursorIndexOfContactId = cursors.CursorColumnHelper.getColumnIndex(cursor, "contact_id");
                final int _cursorIndexOfPhotoUri = cursors.CursorColumnHelper.getColumnIndex(cursor, "photo_uri");
                final int _cursorIndexOfProcessedNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "processed_number");
                final int _cursorIndexOfIsFavorite = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_favourite");
                final int _cursorIndexOfPublicKey = cursors.CursorColumnHelper.getColumnIndex(cursor, "publicKey");
                final int _cursorIndexOfSeed = cursors.CursorColumnHelper.getColumnIndex(cursor, "seed");
                final int _cursorIndexOfDesignation = cursors.CursorColumnHelper.getColumnIndex(cursor, "designation");
                final int _cursorIndexOfOfficeName = cursors.CursorColumnHelper.getColumnIndex(cursor, "officeName");
                final int _cursorIndexOfIsDeleted = cursors.CursorColumnHelper.getColumnIndex(cursor, "isDeleted");
                final int _cursorIndexOfIsSignedUp = cursors.CursorColumnHelper.getColumnIndex(cursor, "isSignedUp");
                final int _cursorIndexOfProfilePicture = cursors.CursorColumnHelper.getColumnIndex(cursor, "profilePicture");
                final int _cursorIndexOfProfileHash = cursors.CursorColumnHelper.getColumnIndex(cursor, "profileHash");
                final int _cursorIndexOfEmail = cursors.CursorColumnHelper.getColumnIndex(cursor, "email");
                final int _cursorIndexOfPhoneNumber = cursors.CursorColumnHelper.getColumnIndex(cursor, "phoneNumber");
                final int _cursorIndexOfSortOrder = cursors.CursorColumnHelper.getColumnIndex(cursor, "sortOrder");
                final int _cursorIndexOfIsBlocked = cursors.CursorColumnHelper.getColumnIndex(cursor, "isBlocked");
                final int _cursorIndexOfOnlineStatus = cursors.CursorColumnHelper.getColumnIndex(cursor, "presencestate");
                final int _cursorIndexOfIsHeader = cursors.CursorColumnHelper.getColumnIndex(cursor, "is_header");
                final List<QueryContactListItem> _result = new ArrayList<QueryContactListItem>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final QueryContactListItem _item;
                    _item = new QueryContactListItem();
                    final String _tmpNumber;
                    if (cursor.isNull(_cursorIndexOfNumber)) {
                        _tmpNumber = null;
                    } else {
                        _tmpNumber = cursor.getString(_cursorIndexOfNumber);
                    }
                    _item.number = _tmpNumber;
                    final String _tmpName;
                    if (cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(_cursorIndexOfName);
                    }
                    _item.name = _tmpName;
                    final String _tmpLookupKey;
                    if (cursor.isNull(_cursorIndexOfLookupKey)) {
                        _tmpLookupKey = null;
                    } else {
                        _tmpLookupKey = cursor.getString(_cursorIndexOfLookupKey);
                    }
                    _item.lookupKey = _tmpLookupKey;
                    final String _tmpContactId;
                    if (cursor.isNull(_cursorIndexOfContactId)) {
                        _tmpContactId = null;
                    } else {
                        _tmpContactId = cursor.getString(_cursorIndexOfContactId);
                    }
                    _item.contactId = _tmpContactId;
                    final String _tmpPhotoUri;
                    if (cursor.isNull(_cursorIndexOfPhotoUri)) {
                        _tmpPhotoUri = null;
                    } else {
                        _tmpPhotoUri = cursor.getString(_cursorIndexOfPhotoUri);
                    }
                    _item.photoUri = _tmpPhotoUri;
                    final String _tmpProcessedNumber;
                    if (cursor.isNull(_cursorIndexOfProcessedNumber)) {
                        _tmpProcessedNumber = null;
                    } else {
                        _tmpProcessedNumber = cursor.getString(_cursorIndexOfProcessedNumber);
                    }
                    _item.processedNumber = _tmpProcessedNumber;
                    final boolean _tmpIsFavorite;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
                    _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_tmp);
                    _item.isFavorite = _tmpIsFavorite;
                    final String _tmpPublicKey;
                    if (cursor.isNull(_cursorIndexOfPublicKey)) {
                        _tmpPublicKey = null;
                    } else {
                        _tmpPublicKey = cursor.getString(_cursorIndexOfPublicKey);
                    }
                    _item.publicKey = _tmpPublicKey;
                    final String _tmpSeed;
                    if (cursor.isNull(_cursorIndexOfSeed)) {
                        _tmpSeed = null;
                    } else {
                        _tmpSeed = cursor.getString(_cursorIndexOfSeed);
                    }
                    _item.seed = _tmpSeed;
                    final String _tmpDesignation;
                    if (cursor.isNull(_cursorIndexOfDesignation)) {
                        _tmpDesignation = null;
                    } else {
                        _tmpDesignation = cursor.getString(_cursorIndexOfDesignation);
                    }
                    _item.designation = _tmpDesignation;
                    final String _tmpOfficeName;
                    if (cursor.isNull(_cursorIndexOfOfficeName)) {
                        _tmpOfficeName = null;
                    } else {
                        _tmpOfficeName = cursor.getString(_cursorIndexOfOfficeName);
                    }
                    _item.officeName = _tmpOfficeName;
                    final boolean _tmpIsDeleted;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsDeleted);
                    _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_tmp_1);
                    _item.isDeleted = _tmpIsDeleted;
                    final boolean _tmpIsSignedUp;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsSignedUp);
                    _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_tmp_2);
                    _item.isSignedUp = _tmpIsSignedUp;
                    final String _tmpProfilePicture;
                    if (cursor.isNull(_cursorIndexOfProfilePicture)) {
                        _tmpProfilePicture = null;
                    } else {
                        _tmpProfilePicture = cursor.getString(_cursorIndexOfProfilePicture);
                    }
                    _item.profilePicture = _tmpProfilePicture;
                    final String _tmpProfileHash;
                    if (cursor.isNull(_cursorIndexOfProfileHash)) {
                        _tmpProfileHash = null;
                    } else {
                        _tmpProfileHash = cursor.getString(_cursorIndexOfProfileHash);
                    }
                    _item.profileHash = _tmpProfileHash;
                    final String _tmpEmail;
                    if (cursor.isNull(_cursorIndexOfEmail)) {
                        _tmpEmail = null;
                    } else {
                        _tmpEmail = cursor.getString(_cursorIndexOfEmail);
                    }
                    _item.email = _tmpEmail;
                    final String _tmpPhoneNumber;
                    if (cursor.isNull(_cursorIndexOfPhoneNumber)) {
                        _tmpPhoneNumber = null;
                    } else {
                        _tmpPhoneNumber = cursor.getString(_cursorIndexOfPhoneNumber);
                    }
                    _item.phoneNumber = _tmpPhoneNumber;
                    final String _tmpSortOrder;
                    if (cursor.isNull(_cursorIndexOfSortOrder)) {
                        _tmpSortOrder = null;
                    } else {
                        _tmpSortOrder = cursor.getString(_cursorIndexOfSortOrder);
                    }
                    _item.sortOrder = _tmpSortOrder;
                    final boolean _tmpIsBlocked;
                    final int _tmp_3;
                    _tmp_3 = cursor.getInt(_cursorIndexOfIsBlocked);
                    _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_tmp_3);
                    _item.isBlocked = _tmpIsBlocked;
                    // This query has no subscriber filter, so presencestate is NULL for many rows.
                    // getInt on NULL is implementation-defined in the Cursor contract.
                    _item.onlineStatus = cursor.getInt(_cursorIndexOfOnlineStatus);
                    final boolean _tmpIsHeader;
                    final int _tmp_4;
                    _tmp_4 = cursor.getInt(_cursorIndexOfIsHeader);
                    _tmpIsHeader = RoomBoolIntConverter.toBoolean(_tmp_4);
                    _item.isHeader = _tmpIsHeader;
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * Returns the processed numbers that the filtered list would show, without the other columns,
     * as LiveData. The search and callerList rules match the paged query: a null search gives an
     * empty list, and a null caller empties the result.
     */
    @Override
    @NonNull
    public LiveData<List<String>> getNotBlockedStableIdsFiltered(@Nullable String search,
            @NonNull List<String> callerList) {
        // A NULL processed_number fails the subscriber IN test, so every returned entry is
        // non-null. Grouping by processed_number keeps each number once.
        final StringBuilder _stringBuilder = SqlText.newBuilder("SELECT processed_number FROM contacts where processed_number not in (SELECT number from block)  and processed_number in (SELECT number from subscriber) and (name like ? OR number like ? OR processed_number like ?) and processed_number not in (");
        final int _inputSize = callerList.size();
        PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")  group by processed_number ORDER BY (case when name is null or name = ''  then 1 else 0 end), name COLLATE NOCASE ASC");
        final String _sql = _stringBuilder.toString();
        // Example: two callers give 2 + 3 = 5 slots. Slots 1-3 take the search term and slots 4-5
        // take the callers.
        final int _argCount = _inputSize + 3;
        final RoomSQLiteQuery _statement = QueryFactory.acquire(_argCount, _sql);
        int _argIndex = 1;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 3;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 4;
        for (String _item : callerList) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Room runs the callable whenever the LiveData is active and one of the three tables
        // changes. The list must name every table the SQL reads.
        return __db.getInvalidationTracker().createLiveData(new String[]{"contacts","block","subscriber"}, new Callable<List<String>>() {
            @Override
            @NonNull
            public List<String> call() throws Exception {
                // The same bound statement is run again on every invalidation, so it is not
                // released after the query.
                final Cursor _cursor = ActivityRouter.query(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
                try {
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when the callable is collected, because the LiveData
            // may rerun it at any time before then.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks up a processed number by trying the argument against phoneNumber, processed_number and
     * number. A null argument matches nothing, because "= NULL" is never true, and the method
     * returns null.
     */
    @Override
    @Nullable
    public String getProcessedNumberByNumber(@Nullable String processedNumber) {
        final String _sql = "SELECT processed_number from contacts where phoneNumber=? or processed_number=? or number=?";
        // The single argument is bound into all three placeholders.
        final RoomSQLiteQuery _statement = QueryFactory.acquire(3, _sql);
        int _argIndex = 1;
        if (processedNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, processedNumber);
        }
        _argIndex = 2;
        if (processedNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, processedNumber);
        }
        _argIndex = 3;
        if (processedNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, processedNumber);
        }
        // This is a blocking query. Room rejects it when it is called inside a coroutine-based
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            final String _result;
            // Only the first row is read. With no ORDER BY, which contact wins when several match
            // is up to SQLite. A null result means either no match or a stored NULL.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, because the released
            // statement must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The argument is compared with the phoneNumber column only, despite its name. The first
     * matching row is returned, or null when none matches.
     */
    @Override
    @Nullable
    public String getProcessedNumberByPhoneNumber(@Nullable String processedNumber) {
        final String _sql = "SELECT processed_number from contacts where phoneNumber=?";
        final RoomSQLiteQuery _statement = QueryFactory.acquire(1, _sql);
        int _argIndex = 1;
        if (processedNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, processedNumber);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists contacts that have no profileHash yet while a matching subscriber row has an image
     * hash. This gives the processed number and the hash to fetch.
     */
    @Override
    @NonNull
    public List<ContactNumberPicture> getSubscriberImageHash() {
        // A contact that matches a subscriber by both number and callerid, or several subscriber
        // rows, appears once per match, so the list can hold duplicates.
        final String _sql = "SELECT c.processed_number, s.subscriberimagehash FROM contacts c  join subscriber s on  c.processed_number=s.number OR c.processed_number=s.callerid OR c.processed_number=s.number WHERE s.subscriberimagehash IS NOT NULL AND c.profileHash IS NULL";
        final RoomSQLiteQuery _statement = QueryFactory.acquire(0, _sql);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            final List<ContactNumberPicture> _result = new ArrayList<ContactNumberPicture>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ContactNumberPicture _item;
                _item = new ContactNumberPicture();
                final String _tmpProcessed_number;
                if (_cursor.isNull(0)) {
                    _tmpProcessed_number = null;
                } else {
                    _tmpProcessed_number = _cursor.getString(0);
                }
                // Columns are read by position: 0 is processed_number and 1 is
                // subscriberimagehash, following the select list.
                _item.setProcessed_number(_tmpProcessed_number);
                final String _tmpSubscriberimagehash;
                if (_cursor.isNull(1)) {
                    _tmpSubscriberimagehash = null;
                } else {
                    _tmpSubscriberimagehash = _cursor.getString(1);
                }
                _item.setSubscriberimagehash(_tmpSubscriberimagehash);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts all contacts in one transaction and returns their row ids in list order.
     */
    @Override
    public List<Long> insertAll(List<Contact> contactList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back every row of this call.
            List<java.lang.Long> _result = __insertionAdapterOfContact.insertAndReturnIdsList(contactList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads the stored isBlocked flag of the first contact whose processed_number or phoneNumber
     * equals the argument. A null number matches nothing.
     */
    @Override
    public boolean isBlockedContact(String number) {
        final String _sql = "select isBlocked from contacts WHERE processed_number = ? OR phoneNumber=?";
        final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
        int _argIndex = 1;
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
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
            final boolean _result;
            // Only the first matching row counts. If several contacts match with different flags,
            // the row order is up to SQLite.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = RoomBoolIntConverter.toBoolean(_tmp);
            } else {
                // An unknown number counts as not blocked.
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  @Override
  public LiveData<Boolean> isBlockedContactLive(String processedNumber) {
    // The same argument is bound to both placeholders, so a number matches a row by either
    // processed_number or phoneNumber. If several rows match, only the first row's flag is used.
    final String _sql = "select isBlocked from contacts WHERE processed_number = ? OR phoneNumber=?";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    // A null argument binds NULL, and "= NULL" is never true in SQL, so no row matches and the
    // LiveData emits null.
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    _argIndex = 2;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    // The query runs again whenever the contacts table is invalidated, so the bound statement has
    // to outlive every run. It is released only in finalize(), never after a call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, new Callable<Boolean>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = router.ActivityRouter.queryCursor(ContactDao_Impl.getDatabase(ContactDao_Impl.this), _statement);
        try {
          final Boolean _result;
          // Null means either no matching row or a NULL isBlocked column. Only a non-null value
          // becomes true (non-zero) or false (zero).
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public boolean isContact(String phoneNumber) {
    // COUNT(*) without GROUP BY always returns exactly one row, so the else branch below only
    // guards against an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM CONTACTS WHERE processed_number=? OR phoneNumber=?";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    _argIndex = 2;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.queryCursor(__db, _statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // The raw count is passed to the converter, not a 0/1 flag. With two rows matching, the
        // value 2 reaches toBoolean.
        _tmp = _cursor.getInt(0);
        _result = RoomBoolIntConverter.toBoolean(_tmp);
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> isContactExists() {
    // Every processed_number is returned, one entry per row. Duplicates are kept, and NULL columns
    // become null list entries.
    final String _sql = "SELECT processed_number FROM CONTACTS";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.queryCursor(__db, _statement);
    try {
      // The list is presized to the row count, because every row adds exactly one entry.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isContactExistsByContactId(String contactId) {
    final String _sql = "SELECT COUNT(*) FROM CONTACTS WHERE contact_id=?";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.queryCursor(__db, _statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = RoomBoolIntConverter.toBoolean(_tmp);
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isContactExistsByProcessedNumber(String processedNumber) {
    final String _sql = "SELECT COUNT(*) FROM CONTACTS WHERE processed_number=?";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(1, _sql);
    int _argIndex = 1;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.queryCursor(__db, _statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = RoomBoolIntConverter.toBoolean(_tmp);
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String lookUpKeyByprocessed_number(String processedNumber) {
    // LIMIT 1 with no ORDER BY leaves the chosen row unspecified when several rows share the
    // number. Null is returned both for no match and for a NULL lookup_key.
    final String _sql = "SELECT lookup_key FROM CONTACTS WHERE processed_number=? OR phoneNumber=? LIMIT 1";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    _argIndex = 2;
    if (processedNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, processedNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.queryCursor(__db, _statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeFromFavoriteListByLookUpKey(String lookupkey) {
    // The check runs before the pooled statement is acquired, so a failing assertion never holds a
    // statement that is not released.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFromFavoriteListByLookUpKey.acquire();
    int _argIndex = 1;
    if (lookupkey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lookupkey);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction then
    // rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFromFavoriteListByLookUpKey.release(_stmt);
    }
  }

  @Override
  public void removeFromFavoriteListByProcessedNumber(String processedNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFromFavoriteListByProcessedNumber.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfRemoveFromFavoriteListByProcessedNumber.release(_stmt);
    }
  }

  @Override
  public void replaceModifiedContact(String name, String number, String lookUpKey, String contactId,
      String photoUri, String processedNumber, int isSignedUp) {
    // Bind positions must follow the placeholder order of the shared statement: name, number,
    // lookUpKey, contactId, photoUri, processedNumber, isSignedUp, then contactId again.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReplaceModifiedContact.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, number);
    }
    _argIndex = 3;
    if (lookUpKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lookUpKey);
    }
    _argIndex = 4;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    _argIndex = 5;
    if (photoUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoUri);
    }
    _argIndex = 6;
    if (processedNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, processedNumber);
    }
    _argIndex = 7;
    // The int is widened to long, and no null case exists for this argument.
    _stmt.bindLong(_argIndex, isSignedUp);
    _argIndex = 8;
    // contactId is bound a second time at position 8. Both positions must change together if the
    // argument changes.
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReplaceModifiedContact.release(_stmt);
    }
  }

  @Override
  public List<Contact> searchAllFavoriteContact(String searchKey) {
    // LIKE gets searchKey exactly as given, and the query adds no wildcards, so the caller
    // supplies any '%' it needs. GROUP BY contact_id keeps one row per contact. Rows with a NULL
    // or empty name sort last, and the rest sort case-insensitively.
    final String _sql = "SELECT * FROM CONTACTS WHERE is_favourite=1 AND (name like  ?  OR processed_number like ?) GROUP BY contact_id ORDER BY  (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.queryCursor(__db, _statement);
    try {
      // Column indexes are looked up once by name before the loop, so reordering the table's
      // columns does not break the reads below.
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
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
      while(_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _item.lookupKey = null;
        } else {
          _item.lookupKey = _cursor.getString(_cursorIndexOfLookUpKey);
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
        // The boolean columns are read with getInt and no null check, unlike the string columns.
        // They rely on the column holding a number.
        final boolean _tmpIsFavorite;
        _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        _item.isFavorite = _tmpIsFavorite;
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
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item.isDeleted = _tmpIsDeleted;
        final boolean _tmpIsSignedUp;
        _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
        _item.isSignedUp = _tmpIsSignedUp;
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
        final boolean _tmpIsBlocked;
        _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _item.isBlocked = _tmpIsBlocked;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor searchAllGroupedContact(String searchKey) {
    // This has the same filter and ordering as searchAllFavoriteContact, but without the
    // is_favourite condition.
    final String _sql = "SELECT * FROM CONTACTS WHERE name like  ?  OR processed_number like ? GROUP BY contact_id ORDER BY  (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    // The open cursor goes to the caller, who must close it. Rows are read lazily, not copied
    // here.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public List<Contact> searchContact(String userPubKey, String searchKey) {
    // Rows whose processed_number equals userPubKey are excluded. A null userPubKey makes "<>
    // NULL" never true, so the result is empty. Rows with a NULL processed_number are always
    // excluded. GROUP BY processed_number collapses duplicate numbers into one row.
    final String _sql = "SELECT * FROM CONTACTS WHERE processed_number <> ? AND ( name like ? OR processed_number like ? OR number like ? )GROUP BY processed_number ORDER BY (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(4, _sql);
    // Position 1 is userPubKey, and positions 2 to 4 all take searchKey for the name,
    // processed_number and number LIKE tests.
    int _argIndex = 1;
    if (userPubKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userPubKey);
    }
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 3;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 4;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = router.ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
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
      while(_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _item.lookupKey = null;
        } else {
          _item.lookupKey = _cursor.getString(_cursorIndexOfLookUpKey);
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
        final boolean _tmpIsFavorite;
        _tmpIsFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        _item.isFavorite = _tmpIsFavorite;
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
        final boolean _tmpIsDeleted;
        _tmpIsDeleted = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDeleted));
        _item.isDeleted = _tmpIsDeleted;
        final boolean _tmpIsSignedUp;
        _tmpIsSignedUp = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsSignedUp));
        _item.isSignedUp = _tmpIsSignedUp;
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
        final boolean _tmpIsBlocked;
        _tmpIsBlocked = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsBlocked));
        _item.isBlocked = _tmpIsBlocked;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor searchContactCursor(String userPubKey, String searchKey) {
    // This is the same SQL and binding order as searchContact, but the cursor is returned unread
    // and the caller must close it.
    final String _sql = "SELECT * FROM CONTACTS WHERE processed_number <> ? AND ( name like ? OR processed_number like ? OR number like ? )GROUP BY processed_number ORDER BY  (case when CONTACTS.name is null or CONTACTS.name = ''  then 1 else 0 end), CONTACTS.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(4, _sql);
    int _argIndex = 1;
    if (userPubKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userPubKey);
    }
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 3;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 4;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public Cursor searchFavoriteContacts(String searchKey) {
    // Unlike searchAllFavoriteContact, there is no GROUP BY here, so one contact can appear more
    // than once. There is also no empty-name rule: NULL names sort first in SQLite ascending
    // order.
    final String _sql = "SELECT * FROM CONTACTS WHERE is_favourite=1 AND (name LIKE ? OR processed_number LIKE ?)ORDER BY name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryFactory.acquire(2, _sql);
    int _argIndex = 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public void updateAllContactBlockedStatus(List<String> processedNumbers) {
    // There is no WHERE clause, so every row in contacts is rewritten. Rows matching either list
    // get 1, and all others are reset to 0. Passing a partial list therefore unblocks everyone not
    // in it.
    StringBuilder _stringBuilder = SqlStrings.startSql(__db, "UPDATE contacts SET isBlocked = CASE WHEN processed_number IN (");
    final int _inputSize = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") OR phoneNumber IN (");
    final int _inputSize_1 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    _stringBuilder.append(") THEN 1 ELSE 0 END");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each number is bound twice, once for processed_number and once for phoneNumber, in list
    // order both times.
    for (String _item : processedNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The second list's indexes start right after _inputSize, so the SQL must hold exactly
    // _inputSize placeholders before the phoneNumber list. For example, with three numbers and
    // _inputSize 3, the first loop binds 1 to 3 and the second binds 4 to 6.
    int _argIndex_1 = (1 + _inputSize);
    for (String _item_1 : processedNumbers) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex_1);
      } else {
        _stmt.bindString(_argIndex_1, _item_1);
      }
      _argIndex_1++;
    }
    // The single UPDATE runs in a transaction, so a failure leaves every row's isBlocked
    // unchanged.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBlockedStatus(List<String> processedNumbers) {
    // This only ever sets isBlocked to 1. Rows not in the list keep their current value, so it
    // cannot unblock anyone.
    StringBuilder _stringBuilder = SqlStrings.startSql(__db, "UPDATE contacts SET isBlocked = 1 WHERE processed_number IN (");
    final int _inputSize = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") OR phoneNumber IN (");
    final int _inputSize_1 = processedNumbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize_1, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : processedNumbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding follows the same two-pass layout as updateAllContactBlockedStatus: positions 1 to n
    // for processed_number, then 1 + _inputSize onward for phoneNumber.
    int _argIndex_1 = (1 + _inputSize);
    for (String _item_1 : processedNumbers) {
      if (_item_1 == null) {
        _stmt.bindNull(_argIndex_1);
      } else {
        _stmt.bindString(_argIndex_1, _item_1);
      }
      _argIndex_1++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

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
        final int _inputSize = numbers.size();
        PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(") OR phoneNumber IN (");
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
