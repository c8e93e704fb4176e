/*
 * Stores and reads subscriber rows through Room: each write runs in its own database transaction,
 * and each read either maps rows of the subscriber table into Subscriber objects or returns a raw
 * Cursor or LiveData. The constructor builds the entity adapters and one SharedSQLiteStatement per
 * fixed write query. Write methods acquire a statement, bind arguments by 1-based position,
 * execute inside a transaction, and release the statement so later calls can reuse it. Reads bind
 * into a RoomSQLiteQuery and convert last_online_time and isfavourite through
 * RoomDateTypeConverter and RoomBoolIntConverter. List and single-value reads close the cursor and
 * release the query in a finally block.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.subscribe.Subscriber;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;
import com.solnetro.base.data.db.typeConverter.RoomDateTypeConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.common.PlaceholderWriter;

import querypool.QueryAcquirer;

import queryutil.ActivityRouter;

import androidx.room.util.StringUtil;

import sqlbuilder.SqlBuilders;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The only state is the database handle and the statement objects built once in the constructor. A
 * SharedSQLiteStatement lends its cached compiled statement to one caller at a time and compiles a
 * fresh one when it is already taken, so concurrent calls to the same method do not share bound
 * arguments.
 */
public final class SubscriberDao_Impl implements SubscriberDao {
  /**
   * Every method below runs against this handle: its begin, mark-successful and end calls frame
   * the writes, and its InvalidationTracker drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertAll. It binds all twelve Subscriber columns in the same positional
   * order as the column list in its SQL.
   */
  private final EntityInsertionAdapter<Subscriber> __insertionAdapterOfSubscriber;

  /**
   * Used by delete. It matches on _id alone, so the other fields of the Subscriber passed in have
   * no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Subscriber> __deletionAdapterOfSubscriber;

  /**
   * Used by update. It rewrites every column of the row whose _id matches, so a field left null on
   * the entity becomes NULL in the table.
   */
  private final EntityDeletionOrUpdateAdapter<Subscriber> __updateAdapterOfSubscriber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateE2EPublicKeyAndSeedForBuddy;

  private final SharedSQLiteStatement __preparedStmtOfCreateOrUpdateSubscriber;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriberHash;

  /**
   * Shared by deleteSubscriberByNumber and _deleteSubscriber, which run the same DELETE by number.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriberByNumber;

  /**
   * Backs the four-argument updateSubscriber overload that takes a presence note and a last online
   * time. The _1 to _4 fields back the other overloads, which differ in the columns they set.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscriber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscriber_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscriber_2;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscriber_3;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscriber_4;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubscriberName;

  private final SharedSQLiteStatement __preparedStmtOf_deleteAllSubscribers;

  /**
   * resetSubscriber and makeAllUserOffline, through the next field, both write presencestate=1 on
   * every row. That is the same value createOrUpdateSubscriber uses as the default for a number
   * with no earlier row.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetSubscriber;

  private final SharedSQLiteStatement __preparedStmtOfMakeAllUserOffline;

  /**
   * Only creates the adapter and statement objects. Each one hands its SQL over through
   * createQuery, and Room compiles it when the statement is first acquired, so nothing touches the
   * database here.
   */
  public SubscriberDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriber = new EntityInsertionAdapter<Subscriber>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, which lets the database assign the key. For
        // example, _id 0 binds as NULL and produces a new row, while _id 7 targets row 7. OR
        // REPLACE removes any row that conflicts on a unique constraint before inserting, so
        // re-inserting an existing _id overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `subscriber` (`_id`,`number`,`name`,`lookup_key`,`presencestate`,`presencenote`,`subscriberimagehash`,`last_online_time`,`isfavourite`,`buddy_public_key`,`buddy_seed`,`callerid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Subscriber entity) {
        // Position 1 is the raw _id. Whether 0 means "new row" is decided by the nullif in the
        // SQL, not by this bind.
        statement.bindLong(1, entity._id);
        // Each nullable String column binds an explicit SQL NULL because
        // SupportSQLiteStatement.bindString does not accept a Java null.
        if (entity.number == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.number);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        if (entity.lookUpKey == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.lookUpKey);
        }
        // presencesState is a primitive int, so it is always bound as a number and can never be
        // written as NULL by this adapter.
        statement.bindLong(5, entity.presencesState);
        if (entity.presenceNote == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.presenceNote);
        }
        if (entity.subscriberImageHash == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.subscriberImageHash);
        }
        // A null lastOnlineTime converts to a null Long and is stored as NULL. The query methods
        // read it back through RoomDateTypeConverter.toDate, so both directions must go through
        // the same converter pair.
        final Long _tmp = RoomDateTypeConverter.toLong(entity.lastOnlineTime);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        // The boolean is stored as the integer RoomBoolIntConverter.toInt returns. Every read
        // reverses it with RoomBoolIntConverter.toBoolean.
        statement.bindLong(9, RoomBoolIntConverter.toInt(entity.isFavorite));
        if (entity.buddyPublicKey == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.buddyPublicKey);
        }
        if (entity.buddySeed == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.buddySeed);
        }
        if (entity.callerId == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.callerId);
        }
      }
    };
    this.__deletionAdapterOfSubscriber = new EntityDeletionOrUpdateAdapter<Subscriber>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes at most the row with this key. A Subscriber whose _id matches no row deletes
        // nothing, and handle then reports 0.
        return "DELETE FROM `subscriber` WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Subscriber entity) {
        statement.bindLong(1, entity._id);
      }
    };
    this.__updateAdapterOfSubscriber = new EntityDeletionOrUpdateAdapter<Subscriber>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. In update that exception skips
        // setTransactionSuccessful, so endTransaction rolls the update back.
        return "UPDATE OR ABORT `subscriber` SET `_id` = ?,`number` = ?,`name` = ?,`lookup_key` = ?,`presencestate` = ?,`presencenote` = ?,`subscriberimagehash` = ?,`last_online_time` = ?,`isfavourite` = ?,`buddy_public_key` = ?,`buddy_seed` = ?,`callerid` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Subscriber entity) {
        // _id is bound twice: here as the SET value and at position 13 as the WHERE key. Both come
        // from the same field, so this path never changes a row's key.
        statement.bindLong(1, entity._id);
        if (entity.number == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.number);
        }
        if (entity.name == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.name);
        }
        if (entity.lookUpKey == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.lookUpKey);
        }
        statement.bindLong(5, entity.presencesState);
        if (entity.presenceNote == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.presenceNote);
        }
        if (entity.subscriberImageHash == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.subscriberImageHash);
        }
        final Long _tmp = RoomDateTypeConverter.toLong(entity.lastOnlineTime);
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        statement.bindLong(9, RoomBoolIntConverter.toInt(entity.isFavorite));
        if (entity.buddyPublicKey == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.buddyPublicKey);
        }
        if (entity.buddySeed == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.buddySeed);
        }
        if (entity.callerId == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.callerId);
        }
        // The WHERE key. If no row has this _id, nothing is written and the returned count is 0.
        statement.bindLong(13, entity._id);
      }
    };
    this.__preparedStmtOfUpdateE2EPublicKeyAndSeedForBuddy = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on number, so every row with that number receives the key and seed. A null
        // number binds NULL, and number=NULL is never true in SQL, so no row changes.
        final String _query = "UPDATE SUBSCRIBER SET buddy_public_key=?, buddy_seed=? WHERE number=?";
        return _query;
      }
    };
    this.__preparedStmtOfCreateOrUpdateSubscriber = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Upsert keyed by phone number. The first subquery reuses the existing row's _id, so
        // INSERT OR REPLACE overwrites that row; with no such row it yields NULL, the same value
        // nullif gives an unsaved entity. The COALESCE subqueries read the old row before it is
        // replaced, so presence, note, hash, last online time, favourite, key and seed carry over.
        // Otherwise the defaults apply: presencestate 1, strings '', numbers 0. VALUES has no
        // column list, so the twelve values must follow the table's column order.
        final String _query = "INSERT OR REPLACE INTO subscriber VALUES (   (SELECT _id FROM subscriber WHERE number = ?),   ?,   COALESCE((SELECT name FROM contacts WHERE processed_number = ? OR phoneNumber = ? OR processed_number = ?), ''),   COALESCE((SELECT lookup_key FROM contacts WHERE processed_number = ? OR phoneNumber = ? OR processed_number = ?), ''),   COALESCE((SELECT presencestate FROM subscriber WHERE number = ?), 1),   COALESCE((SELECT presencenote FROM subscriber WHERE number = ?), ''),   COALESCE((SELECT subscriberimagehash FROM subscriber WHERE number = ?), ''),   COALESCE((SELECT last_online_time FROM subscriber WHERE number = ?), 0),   COALESCE((SELECT isfavourite FROM subscriber WHERE number = ?), 0),   COALESCE((SELECT buddy_public_key FROM subscriber WHERE number = ?), ''),   COALESCE((SELECT buddy_seed FROM subscriber WHERE number = ?), ''),   ? );";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubscriberHash = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both placeholders receive the same senderNumber, so number is rewritten to its own
        // value. The net effect is an empty subscriberimagehash on the matching rows.
        final String _query = "UPDATE SUBSCRIBER SET number=?,subscriberimagehash='' WHERE number=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubscriberByNumber = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row with the given number, not just the first one.
        final String _query = "DELETE FROM SUBSCRIBER WHERE number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubscriber = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets three columns at once. The last online time is stored as passed, without
        // RoomDateTypeConverter.
        final String _query = "UPDATE SUBSCRIBER SET presencestate=?,presencenote=?,last_online_time=? WHERE number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubscriber_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Touches presencestate only and leaves the note and last online time as they were.
        final String _query = "UPDATE SUBSCRIBER SET presencestate=? WHERE number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubscriber_2 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets presence and last online time together but keeps the stored presence note.
        final String _query = "UPDATE SUBSCRIBER SET presencestate=?,last_online_time=? WHERE number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubscriber_3 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the contact lookup key and image hash. Presence columns are left untouched.
        final String _query = "UPDATE SUBSCRIBER SET lookup_key=?, subscriberimagehash=? WHERE number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubscriber_4 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Besides the bound columns, it sets presencenote to a literal single space, not an empty
        // string, so a later read returns " ".
        final String _query = "UPDATE SUBSCRIBER SET presencestate=?,presencenote=' ',lookup_key=?,subscriberimagehash=? WHERE number=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubscriberName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets lookup_key and name for rows matching number. Placeholder order is lookup_key,
        // name, number.
        final String _query = "UPDATE SUBSCRIBER SET lookup_key=?,name=? WHERE number=?";
        return _query;
      }
    };
    this.__preparedStmtOf_deleteAllSubscribers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row in the table, with no WHERE clause.
        final String _query = "DELETE FROM SUBSCRIBER";
        return _query;
      }
    };
    this.__preparedStmtOfResetSubscriber = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Applies to every row, whatever its current presence value.
        final String _query = "UPDATE SUBSCRIBER SET presencestate=1";
        return _query;
      }
    };
    this.__preparedStmtOfMakeAllUserOffline = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE subscriber set presencestate=1";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite reports for the insert. Because of OR REPLACE, inserting an existing
   * _id returns the id of the replacement row rather than throwing.
   */
  @Override
  public long insert(final Subscriber subscriber) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking call
    // is not allowed. The other blocking methods make the same check before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSubscriber.insertAndReturnId(subscriber);
      // Only marks the transaction successful after the insert returns. If the adapter throws,
      // endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is inserted in one transaction, so if any row throws, none of the list is kept.
   * The returned ids follow the list's order, one per entity.
   */
  @Override
  public List<Long> insertAll(final List<Subscriber> subscribers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfSubscriber.insertAndReturnIdsList(subscribers);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed: 1 when a row had the entity's _id, 0 otherwise.
   */
  @Override
  public int delete(final Subscriber subscriber) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfSubscriber.handle(subscriber);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the full-row update changed, which is 0 when no row has the entity's
   * _id.
   */
  @Override
  public int update(final Subscriber subscriber) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfSubscriber.handle(subscriber);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Parameter order (number, key, seed) differs from bind order: key at 1, seed at 2, number at 3
   * for the WHERE clause.
   */
  @Override
  public void updateE2EPublicKeyAndSeedForBuddy(final String number, final String buddyPublicKey,
      final String buddySeed) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after endTransaction, so the
    // statement returns to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateE2EPublicKeyAndSeedForBuddy.acquire();
    int _argIndex = 1;
    if (buddyPublicKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, buddyPublicKey);
    }
    _argIndex = 2;
    if (buddySeed == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, buddySeed);
    }
    _argIndex = 3;
    if (number == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, number);
    }
    // The single update still runs in its own transaction. A failing update leaves the table
    // unchanged and the exception reaches the caller.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateE2EPublicKeyAndSeedForBuddy.release(_stmt);
    }
  }

  /**
   * Binds 16 placeholders. userPhoneNumber fills the existing-_id lookup (1), the number column
   * (2), every contacts phoneNumber/processed_number match except the first of each group (4, 5,
   * 7, 8), and the seven carry-over subqueries (9 to 15). callerId fills the first
   * processed_number match in the name and lookup_key groups (3, 6) and the callerid column (16).
   */
  @Override
  public void createOrUpdateSubscriber(final String userPhoneNumber, final String callerId) {
    // The name and lookup_key are always recomputed from the contacts table on this path. A name
    // set earlier with updateSubscriberName is therefore replaced by the contacts value, or by ''
    // when no contact matches.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCreateOrUpdateSubscriber.acquire();
    int _argIndex = 1;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    _argIndex = 2;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    // Position 3 is the first processed_number test in the name subquery. A contact whose
    // processed_number equals the caller id supplies the name even if its phone number differs.
    _argIndex = 3;
    if (callerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, callerId);
    }
    _argIndex = 4;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    _argIndex = 5;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    // Same pattern as position 3, for the lookup_key subquery.
    _argIndex = 6;
    if (callerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, callerId);
    }
    _argIndex = 7;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    _argIndex = 8;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    // Positions 9 to 15 all receive userPhoneNumber. Each feeds one "WHERE number = ?" carry-over
    // subquery. With a null number, all seven find nothing and the defaults are written.
    _argIndex = 9;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    _argIndex = 10;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    _argIndex = 11;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    _argIndex = 12;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    _argIndex = 13;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    _argIndex = 14;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    _argIndex = 15;
    if (userPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userPhoneNumber);
    }
    // The last value written is callerid. It always comes from the argument, unlike the other
    // columns, which may carry over from the old row.
    _argIndex = 16;
    if (callerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, callerId);
    }
    __db.beginTransaction();
    try {
      // executeInsert is used because the statement is an INSERT. Its returned row id is not
      // passed back to the caller.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCreateOrUpdateSubscriber.release(_stmt);
    }
  }

  /**
   * Takes a single number and binds it to both placeholders, so the number stays the same and only
   * the hash is cleared.
   */
  @Override
  public void deleteSubscriberHash(final String senderNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriberHash.acquire();
    int _argIndex = 1;
    if (senderNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderNumber);
    }
    _argIndex = 2;
    if (senderNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubscriberHash.release(_stmt);
    }
  }

  /**
   * A null number binds NULL, which matches no row, so nothing is deleted.
   */
  @Override
  public void deleteSubscriberByNumber(final String number) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriberByNumber.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteSubscriberByNumber.release(_stmt);
    }
  }

  /**
   * Builds the SQL per call because the number of placeholders depends on the list size. The
   * binding loop below fills positions 1 through numbers.size(), so the placeholder count written
   * here must equal that size.
   */
  @Override
  public void deleteOldSubscriberByNumberList(final List<String> numbers) {
    final StringBuilder _stringBuilder = SqlBuilders.newDbQueryBuilder(__db, "DELETE FROM SUBSCRIBER WHERE number IN (");
    final int _inputSize = numbers.size();
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on the database directly instead of through a SharedSQLiteStatement, since the SQL
    // text differs for each list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Positions start at 1 and advance once per element. For example, ["a", null, "b"] binds "a"
    // at 1, NULL at 2 and "b" at 3. The NULL entry matches nothing inside IN.
    for (String _item : numbers) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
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
   * Updates only presencestate for rows whose number equals senderNumber exactly (= comparison,
   * not LIKE).
   */
  @Override
  public void updateSubscriber(final String senderNumber, final int presencesStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubscriber_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, presencesStatus);
    _argIndex = 2;
    if (senderNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubscriber_1.release(_stmt);
    }
  }

  /**
   * lastOnlineTime is bound as a raw long or NULL. Because the column is read back with
   * RoomDateTypeConverter.toDate, the value passed must be in the form
   * RoomDateTypeConverter.toLong writes.
   */
  @Override
  public void updateSubscriber(final String senderNumber, final int presencesStatus,
      final Long lastOnlineTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubscriber_2.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, presencesStatus);
    _argIndex = 2;
    if (lastOnlineTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastOnlineTime);
    }
    _argIndex = 3;
    if (senderNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubscriber_2.release(_stmt);
    }
  }

  /**
   * Writes the lookup key and image hash. Null for either stores NULL, which getSubscriberHash
   * then returns as null.
   */
  @Override
  public void updateSubscriber(final String senderNumber, final String subscribersLookUpKey,
      final String subscriberHash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubscriber_3.acquire();
    int _argIndex = 1;
    if (subscribersLookUpKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subscribersLookUpKey);
    }
    _argIndex = 2;
    if (subscriberHash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subscriberHash);
    }
    _argIndex = 3;
    if (senderNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubscriber_3.release(_stmt);
    }
  }

  /**
   * Besides the three bound values, this overload overwrites the presence note with a single
   * space.
   */
  @Override
  public void updateSubscriber(final String senderNumber, final int presencesStatus,
      final String subscribersLookUpKey, final String subscriberHash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubscriber_4.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, presencesStatus);
    _argIndex = 2;
    if (subscribersLookUpKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subscribersLookUpKey);
    }
    _argIndex = 3;
    if (subscriberHash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subscriberHash);
    }
    _argIndex = 4;
    if (senderNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubscriber_4.release(_stmt);
    }
  }

  /**
   * Matches the statement's placeholder order: presence, note, last online time, then number in
   * the WHERE clause.
   */
  @Override
  public void updateSubscriber(final String senderNumber, final int presenceStatus,
      final String presenceNote, final Long lastOnlineTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubscriber.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, presenceStatus);
    _argIndex = 2;
    if (presenceNote == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, presenceNote);
    }
    _argIndex = 3;
    if (lastOnlineTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastOnlineTime);
    }
    _argIndex = 4;
    if (senderNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubscriber.release(_stmt);
    }
  }

  /**
   * The caller passes number, name, key, but the statement binds key at 1, name at 2 and number at
   * 3. Reordering the parameters here without reordering the binds would write the values into the
   * wrong columns.
   */
  @Override
  public void updateSubscriberName(final String subscribersPhoneNumber,
      final String name, final String subscribersLookUpKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubscriberName.acquire();
    int _argIndex = 1;
    if (subscribersLookUpKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subscribersLookUpKey);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (subscribersPhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, subscribersPhoneNumber);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubscriberName.release(_stmt);
    }
  }

  /**
   * Empties the subscriber table in one transaction. Rows in the contacts table are untouched.
   */
  @Override
  public void _deleteAllSubscribers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteAllSubscribers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOf_deleteAllSubscribers.release(_stmt);
    }
  }

  /**
   * Runs the same shared DELETE-by-number statement as deleteSubscriberByNumber, with identical
   * results for the same argument.
   */
  @Override
  public void _deleteSubscriber(final String phoneNumberBuddy) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscriberByNumber.acquire();
    int _argIndex = 1;
    if (phoneNumberBuddy == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phoneNumberBuddy);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubscriberByNumber.release(_stmt);
    }
  }

  /**
   * Writes presencestate 1 on every row in one statement. makeAllUserOffline runs the same update
   * through its own statement object.
   */
  @Override
  public void resetSubscriber() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetSubscriber.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetSubscriber.release(_stmt);
    }
  }

  @Override
  public void makeAllUserOffline() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMakeAllUserOffline.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMakeAllUserOffline.release(_stmt);
    }
  }

  /**
   * Ordered by presencestate, then by name with the default binary collation. For example, names
   * "bob", "Alice" and "Carl" with equal presence come back as "Alice", "Carl", "bob", since
   * uppercase sorts before lowercase.
   */
  @Override
  public List<Subscriber> getSubscriber() {
    final String _sql = "SELECT * FROM SUBSCRIBER ORDER BY presencestate ASC, name ASC";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(0, _sql);
    __db.assertNotSuspendingTransaction();
    // Column indexes are resolved once by name before the loop. The reads inside then go by
    // position, whatever column order SELECT * returns.
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfPresencesState = CursorColumnHelper.getColumnIndex(_cursor, "presencestate");
      final int _cursorIndexOfPresenceNote = CursorColumnHelper.getColumnIndex(_cursor, "presencenote");
      final int _cursorIndexOfSubscriberImageHash = CursorColumnHelper.getColumnIndex(_cursor, "subscriberimagehash");
      final int _cursorIndexOfLastOnlineTime = CursorColumnHelper.getColumnIndex(_cursor, "last_online_time");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "isfavourite");
      final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "buddy_public_key");
      final int _cursorIndexOfBuddySeed = CursorColumnHelper.getColumnIndex(_cursor, "buddy_seed");
      final int _cursorIndexOfCallerId = CursorColumnHelper.getColumnIndex(_cursor, "callerid");
      // getCount sizes the list up front. For an SQLite cursor, counting runs the query through to
      // the end before the first row is read.
      final List<Subscriber> _result = new ArrayList<Subscriber>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Subscriber _item;
        _item = new Subscriber();
        // _id is read as an int. The entity field receives getInt, so a key beyond int range would
        // not round-trip.
        _item._id = _cursor.getInt(_cursorIndexOfId);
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
          _item.lookUpKey = null;
        } else {
          _item.lookUpKey = _cursor.getString(_cursorIndexOfLookUpKey);
        }
        // presencesState is read without a NULL check because the entity field is a primitive int.
        _item.presencesState = _cursor.getInt(_cursorIndexOfPresencesState);
        if (_cursor.isNull(_cursorIndexOfPresenceNote)) {
          _item.presenceNote = null;
        } else {
          _item.presenceNote = _cursor.getString(_cursorIndexOfPresenceNote);
        }
        if (_cursor.isNull(_cursorIndexOfSubscriberImageHash)) {
          _item.subscriberImageHash = null;
        } else {
          _item.subscriberImageHash = _cursor.getString(_cursorIndexOfSubscriberImageHash);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastOnlineTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastOnlineTime);
        }
        // A NULL column becomes a null Long and goes through toDate, mirroring the insert path's
        // toLong.
        _item.lastOnlineTime = RoomDateTypeConverter.toDate(_tmp);
        // isfavourite is read as an int and turned back into a boolean with the converter that
        // wrote it.
        _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
          _item.buddyPublicKey = null;
        } else {
          _item.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
          _item.buddySeed = null;
        } else {
          _item.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
        }
        if (_cursor.isNull(_cursorIndexOfCallerId)) {
          _item.callerId = null;
        } else {
          _item.callerId = _cursor.getString(_cursorIndexOfCallerId);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if a column read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unlike getSubscriber, names compare with NOCASE, so "Alice", "bob", "Carl" keep that order.
   * The caller owns the returned Cursor and must close it.
   */
  @Override
  public Cursor getSubscriberCursor() {
    final String _sql = "SELECT * FROM SUBSCRIBER ORDER BY presencestate ASC, name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(0, _sql);
    return __db.query(_statement);
  }

  /**
   * Returns full rows for the listed numbers, sorted like getSubscriber. Numbers with no row are
   * simply absent, and the result is not in input order.
   */
  @Override
  public List<Subscriber> getSubscribersHavingSpecifiedNumbers(final String[] subscribersNumbers) {
    final StringBuilder _stringBuilder = SqlBuilders.newQueryBuilder("SELECT * FROM SUBSCRIBER WHERE number IN (");
    final int _inputSize = subscribersNumbers.length;
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") ORDER BY presencestate ASC, name ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the array length: three numbers give three bind positions. Each
    // array element fills one placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
    int _argIndex = 1;
    for (String _item : subscribersNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfPresencesState = CursorColumnHelper.getColumnIndex(_cursor, "presencestate");
      final int _cursorIndexOfPresenceNote = CursorColumnHelper.getColumnIndex(_cursor, "presencenote");
      final int _cursorIndexOfSubscriberImageHash = CursorColumnHelper.getColumnIndex(_cursor, "subscriberimagehash");
      final int _cursorIndexOfLastOnlineTime = CursorColumnHelper.getColumnIndex(_cursor, "last_online_time");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "isfavourite");
      final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "buddy_public_key");
      final int _cursorIndexOfBuddySeed = CursorColumnHelper.getColumnIndex(_cursor, "buddy_seed");
      final int _cursorIndexOfCallerId = CursorColumnHelper.getColumnIndex(_cursor, "callerid");
      final List<Subscriber> _result = new ArrayList<Subscriber>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Subscriber _item_1;
        _item_1 = new Subscriber();
        _item_1._id = _cursor.getInt(_cursorIndexOfId);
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
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _item_1.lookUpKey = null;
        } else {
          _item_1.lookUpKey = _cursor.getString(_cursorIndexOfLookUpKey);
        }
        _item_1.presencesState = _cursor.getInt(_cursorIndexOfPresencesState);
        if (_cursor.isNull(_cursorIndexOfPresenceNote)) {
          _item_1.presenceNote = null;
        } else {
          _item_1.presenceNote = _cursor.getString(_cursorIndexOfPresenceNote);
        }
        if (_cursor.isNull(_cursorIndexOfSubscriberImageHash)) {
          _item_1.subscriberImageHash = null;
        } else {
          _item_1.subscriberImageHash = _cursor.getString(_cursorIndexOfSubscriberImageHash);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastOnlineTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastOnlineTime);
        }
        _item_1.lastOnlineTime = RoomDateTypeConverter.toDate(_tmp);
        _item_1.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
          _item_1.buddyPublicKey = null;
        } else {
          _item_1.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
          _item_1.buddySeed = null;
        } else {
          _item_1.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
        }
        if (_cursor.isNull(_cursorIndexOfCallerId)) {
          _item_1.callerId = null;
        } else {
          _item_1.callerId = _cursor.getString(_cursorIndexOfCallerId);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose number is not in the array, as a Cursor the caller must close. A null
   * element binds NULL, and NOT IN against a list that contains NULL is never true, so such a call
   * yields no rows.
   */
  @Override
  public Cursor getSubscribersExcludingSpecifiedNumbers(final String[] subscribersNumbers) {
    final StringBuilder _stringBuilder = SqlBuilders.newQueryBuilder("SELECT * FROM SUBSCRIBER WHERE number NOT IN (");
    final int _inputSize = subscribersNumbers.length;
    PlaceholderWriter.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(") ORDER BY presencestate ASC, name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
    int _argIndex = 1;
    for (String _item : subscribersNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.query(_statement);
  }

  @Override
  public Subscriber getSubscriberByNumber(final String number) {
    // LIKE without wildcards in the argument matches the whole value; by SQLite's default it
    // ignores ASCII case. Wildcards such as % in the argument widen the match. The number is
    // tested against both number and callerid, and LIMIT 1 without ORDER BY returns whichever
    // match comes first.
    final String _sql = "SELECT * FROM SUBSCRIBER WHERE number LIKE ? OR callerid LIKE ? LIMIT 1";
    // Two positions, both filled with the same number, for the number and callerid tests.
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(2, _sql);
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
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfPresencesState = CursorColumnHelper.getColumnIndex(_cursor, "presencestate");
      final int _cursorIndexOfPresenceNote = CursorColumnHelper.getColumnIndex(_cursor, "presencenote");
      final int _cursorIndexOfSubscriberImageHash = CursorColumnHelper.getColumnIndex(_cursor, "subscriberimagehash");
      final int _cursorIndexOfLastOnlineTime = CursorColumnHelper.getColumnIndex(_cursor, "last_online_time");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "isfavourite");
      final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "buddy_public_key");
      final int _cursorIndexOfBuddySeed = CursorColumnHelper.getColumnIndex(_cursor, "buddy_seed");
      final int _cursorIndexOfCallerId = CursorColumnHelper.getColumnIndex(_cursor, "callerid");
      final Subscriber _result;
      // moveToFirst is false when nothing matched, and the method then returns null rather than an
      // empty Subscriber.
      if (_cursor.moveToFirst()) {
        _result = new Subscriber();
        _result._id = _cursor.getInt(_cursorIndexOfId);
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
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _result.lookUpKey = null;
        } else {
          _result.lookUpKey = _cursor.getString(_cursorIndexOfLookUpKey);
        }
        _result.presencesState = _cursor.getInt(_cursorIndexOfPresencesState);
        if (_cursor.isNull(_cursorIndexOfPresenceNote)) {
          _result.presenceNote = null;
        } else {
          _result.presenceNote = _cursor.getString(_cursorIndexOfPresenceNote);
        }
        if (_cursor.isNull(_cursorIndexOfSubscriberImageHash)) {
          _result.subscriberImageHash = null;
        } else {
          _result.subscriberImageHash = _cursor.getString(_cursorIndexOfSubscriberImageHash);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastOnlineTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastOnlineTime);
        }
        _result.lastOnlineTime = RoomDateTypeConverter.toDate(_tmp);
        _result.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
          _result.buddyPublicKey = null;
        } else {
          _result.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
          _result.buddySeed = null;
        } else {
          _result.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
        }
        if (_cursor.isNull(_cursorIndexOfCallerId)) {
          _result.callerId = null;
        } else {
          _result.callerId = _cursor.getString(_cursorIndexOfCallerId);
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
  public Subscriber checkForSubscriberNumberAndKey(final String phNumber, final String lookUpKey) {
    // Requires both an exact lookup_key match and a LIKE match on number. A null lookUpKey binds
    // NULL, and lookup_key=NULL never matches, so the result is null.
    final String _sql = "SELECT * FROM SUBSCRIBER WHERE lookup_key=? AND number LIKE ?";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(2, _sql);
    int _argIndex = 1;
    if (lookUpKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lookUpKey);
    }
    _argIndex = 2;
    if (phNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfPresencesState = CursorColumnHelper.getColumnIndex(_cursor, "presencestate");
      final int _cursorIndexOfPresenceNote = CursorColumnHelper.getColumnIndex(_cursor, "presencenote");
      final int _cursorIndexOfSubscriberImageHash = CursorColumnHelper.getColumnIndex(_cursor, "subscriberimagehash");
      final int _cursorIndexOfLastOnlineTime = CursorColumnHelper.getColumnIndex(_cursor, "last_online_time");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "isfavourite");
      final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "buddy_public_key");
      final int _cursorIndexOfBuddySeed = CursorColumnHelper.getColumnIndex(_cursor, "buddy_seed");
      final int _cursorIndexOfCallerId = CursorColumnHelper.getColumnIndex(_cursor, "callerid");
      final Subscriber _result;
      // There is no LIMIT, so several matching rows may exist; only the first one the cursor
      // returns is mapped.
      if (_cursor.moveToFirst()) {
        _result = new Subscriber();
        _result._id = _cursor.getInt(_cursorIndexOfId);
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
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _result.lookUpKey = null;
        } else {
          _result.lookUpKey = _cursor.getString(_cursorIndexOfLookUpKey);
        }
        _result.presencesState = _cursor.getInt(_cursorIndexOfPresencesState);
        if (_cursor.isNull(_cursorIndexOfPresenceNote)) {
          _result.presenceNote = null;
        } else {
          _result.presenceNote = _cursor.getString(_cursorIndexOfPresenceNote);
        }
        if (_cursor.isNull(_cursorIndexOfSubscriberImageHash)) {
          _result.subscriberImageHash = null;
        } else {
          _result.subscriberImageHash = _cursor.getString(_cursorIndexOfSubscriberImageHash);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastOnlineTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastOnlineTime);
        }
        _result.lastOnlineTime = RoomDateTypeConverter.toDate(_tmp);
        _result.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
          _result.buddyPublicKey = null;
        } else {
          _result.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
          _result.buddySeed = null;
        } else {
          _result.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
        }
        if (_cursor.isNull(_cursorIndexOfCallerId)) {
          _result.callerId = null;
        } else {
          _result.callerId = _cursor.getString(_cursorIndexOfCallerId);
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
   * Both LIKE tests receive the same text, so a row matches when either its number or its name
   * matches. The caller supplies any % wildcards, and must close the returned Cursor.
   */
  @Override
  public Cursor _searchSubscriberCursor(final String searchNumberOrName) {
    final String _sql = "SELECT * FROM SUBSCRIBER WHERE number LIKE ? OR name LIKE ? ORDER BY presencestate ASC, name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(2, _sql);
    int _argIndex = 1;
    if (searchNumberOrName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchNumberOrName);
    }
    _argIndex = 2;
    if (searchNumberOrName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchNumberOrName);
    }
    return __db.query(_statement);
  }

  /**
   * Returns the subset of the given numbers that have a subscriber row. Duplicate input numbers do
   * not duplicate output, but duplicate rows in the table would. No ORDER BY is applied, so the
   * list order is whatever the database produces.
   */
  @Override
  public List<String> isSubscriber(final List<String> setNumbers) {
    final StringBuilder _stringBuilder = SqlBuilders.newQueryBuilder("SELECT number FROM SUBSCRIBER WHERE number IN (");
    // appends the placeholders and the closing ")", returns the argument count
    final int _inputSize = setNumbers.size();
    // Room's StringUtil writes one "?" per element, comma-separated. Two numbers give "IN (?,?)",
    // matching the two positions the loop below binds.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(_argCount, _sql);
    int _argIndex = 1;
    for (String _item : setNumbers) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      // Reads column 0, the only selected column. A NULL number is added to the list as null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
      _statement.release();
    }
  }

  @Override
  public Subscriber getSubscriberByCallerId(final String subscriberNumber) {
    // Matches callerid only. With LIMIT 1, only the first matching row is considered, and null
    // comes back when nothing matches.
    final String _sql = "SELECT * FROM SUBSCRIBER WHERE callerid LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(1, _sql);
    int _argIndex = 1;
    if (subscriberNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subscriberNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
      final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
      final int _cursorIndexOfPresencesState = CursorColumnHelper.getColumnIndex(_cursor, "presencestate");
      final int _cursorIndexOfPresenceNote = CursorColumnHelper.getColumnIndex(_cursor, "presencenote");
      final int _cursorIndexOfSubscriberImageHash = CursorColumnHelper.getColumnIndex(_cursor, "subscriberimagehash");
      final int _cursorIndexOfLastOnlineTime = CursorColumnHelper.getColumnIndex(_cursor, "last_online_time");
      final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "isfavourite");
      final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "buddy_public_key");
      final int _cursorIndexOfBuddySeed = CursorColumnHelper.getColumnIndex(_cursor, "buddy_seed");
      final int _cursorIndexOfCallerId = CursorColumnHelper.getColumnIndex(_cursor, "callerid");
      final Subscriber _result;
      if (_cursor.moveToFirst()) {
        _result = new Subscriber();
        _result._id = _cursor.getInt(_cursorIndexOfId);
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
        if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
          _result.lookUpKey = null;
        } else {
          _result.lookUpKey = _cursor.getString(_cursorIndexOfLookUpKey);
        }
        _result.presencesState = _cursor.getInt(_cursorIndexOfPresencesState);
        if (_cursor.isNull(_cursorIndexOfPresenceNote)) {
          _result.presenceNote = null;
        } else {
          _result.presenceNote = _cursor.getString(_cursorIndexOfPresenceNote);
        }
        if (_cursor.isNull(_cursorIndexOfSubscriberImageHash)) {
          _result.subscriberImageHash = null;
        } else {
          _result.subscriberImageHash = _cursor.getString(_cursorIndexOfSubscriberImageHash);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastOnlineTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastOnlineTime);
        }
        _result.lastOnlineTime = RoomDateTypeConverter.toDate(_tmp);
        _result.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
        if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
          _result.buddyPublicKey = null;
        } else {
          _result.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
        }
        if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
          _result.buddySeed = null;
        } else {
          _result.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
        }
        if (_cursor.isNull(_cursorIndexOfCallerId)) {
          _result.callerId = null;
        } else {
          _result.callerId = _cursor.getString(_cursorIndexOfCallerId);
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
  public String getSubscriberCallerId(final String callerIdOrSubscriberNumber) {
    // The argument is tried against both callerid and number. Null is returned both when no row
    // matches and when the matched row's callerid is NULL, so a caller cannot tell the two apart.
    final String _sql = "SELECT callerid FROM SUBSCRIBER WHERE callerid=? OR number=?";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(2, _sql);
    int _argIndex = 1;
    if (callerIdOrSubscriberNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callerIdOrSubscriberNumber);
    }
    _argIndex = 2;
    if (callerIdOrSubscriberNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callerIdOrSubscriberNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final String _result;
      // There is no LIMIT in the SQL; moveToFirst takes the first matching row and the rest are
      // ignored.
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

  @Override
  public String getSubscriberNumber(final String callerIdOrSubscriberNumber) {
    // Mirror of getSubscriberCallerId, returning number instead. The same argument fills both
    // positions.
    final String _sql = "SELECT number FROM SUBSCRIBER WHERE callerid=? OR number=? ";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(2, _sql);
    int _argIndex = 1;
    if (callerIdOrSubscriberNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callerIdOrSubscriberNumber);
    }
    _argIndex = 2;
    if (callerIdOrSubscriberNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, callerIdOrSubscriberNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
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
   * Returns every number in the table, unsorted. Rows with a NULL number appear as null entries.
   */
  @Override
  public List<String> getSubscriberNumbers() {
    final String _sql = "SELECT number FROM SUBSCRIBER";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(0, _sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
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
      _statement.release();
    }
  }

  @Override
  public String getPresenceNote(final String senderNumber) {
    // Exact match on number. The result is null when no row exists and when the stored note is
    // NULL.
    final String _sql = "SELECT presencenote FROM SUBSCRIBER WHERE number=?";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(1, _sql);
    int _argIndex = 1;
    if (senderNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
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
   * Runs the same SQL as getPresenceNote and returns the same value for the same argument.
   */
  @Override
  public String presenceNoteByNumber(final String senderNumber) {
    final String _sql = "SELECT presencenote FROM SUBSCRIBER WHERE number=?";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(1, _sql);
    int _argIndex = 1;
    if (senderNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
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
   * Returns 0 when no row matches. A caller cannot tell that case from a row whose stored
   * presencestate is 0.
   */
  @Override
  public int getPresenceStatus(final String senderNumber) {
    final String _sql = "SELECT presencestate FROM SUBSCRIBER WHERE number=?";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(1, _sql);
    int _argIndex = 1;
    if (senderNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public String getSubscriberHash(final String senderNumber) {
    // Returns the stored hash or null. After deleteSubscriberHash it returns the empty string, not
    // null.
    final String _sql = "SELECT subscriberimagehash FROM SUBSCRIBER WHERE number=?";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(1, _sql);
    int _argIndex = 1;
    if (senderNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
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
   * Returns the raw stored long, not converted through RoomDateTypeConverter, and 0 when no row
   * matches.
   */
  @Override
  public long getLastOnlineTime(final String senderNumber) {
    final String _sql = "SELECT last_online_time FROM SUBSCRIBER WHERE number=?";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(1, _sql);
    int _argIndex = 1;
    if (senderNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor getNonSubscriberContacts() {
    // Selects contacts whose processed_number is not any subscriber's number, one row per number
    // through GROUP BY, sorted by Android's locale-aware LOCALIZED collation. If any subscriber
    // row has a NULL number, NOT IN yields no rows. The caller must close the returned Cursor.
    final String _sql = "SELECT DISTINCT  name,  number, is_favourite, contact_id, lookup_key, photo_uri, processed_number FROM contacts WHERE processed_number not in (SELECT number from subscriber) GROUP BY number ORDER BY name COLLATE LOCALIZED ASC";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(0, _sql);
    return __db.query(_statement);
  }

  @Override
  public Cursor _getNonSubscriberContacts(final String queryText) {
    // Same contact filter and grouping as getNonSubscriberContacts, narrowed by LIKE on name or
    // number. The same queryText fills both LIKE positions.
    final String _sql = "SELECT DISTINCT  name,  number, is_favourite, contact_id, lookup_key, photo_uri, processed_number FROM contacts WHERE (name LIKE ? OR number LIKE ?) AND processed_number not in (SELECT number from subscriber) GROUP BY number ORDER BY name COLLATE LOCALIZED ASC";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(2, _sql);
    int _argIndex = 1;
    if (queryText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryText);
    }
    _argIndex = 2;
    if (queryText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryText);
    }
    return __db.query(_statement);
  }

  /**
   * Returns a LiveData that re-runs the query whenever Room's InvalidationTracker reports a change
   * to the subscriber table, with the same ordering as getSubscriber.
   */
  @Override
  public LiveData<List<Subscriber>> getSubscriberLive() {
    final String _sql = "SELECT * FROM SUBSCRIBER ORDER BY presencestate ASC, name ASC";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(0, _sql);
    // The query is bound once and held by the Callable, which Room calls on its background
    // executor each time the data must be reloaded.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SUBSCRIBER"}, new Callable<List<Subscriber>>() {
      @Override
      @Nullable
      public List<Subscriber> call() throws Exception {
        // Each reload opens a new cursor and closes it in finally. The query itself stays open for
        // later reloads.
        final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
          final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
          final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
          final int _cursorIndexOfPresencesState = CursorColumnHelper.getColumnIndex(_cursor, "presencestate");
          final int _cursorIndexOfPresenceNote = CursorColumnHelper.getColumnIndex(_cursor, "presencenote");
          final int _cursorIndexOfSubscriberImageHash = CursorColumnHelper.getColumnIndex(_cursor, "subscriberimagehash");
          final int _cursorIndexOfLastOnlineTime = CursorColumnHelper.getColumnIndex(_cursor, "last_online_time");
          final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "isfavourite");
          final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "buddy_public_key");
          final int _cursorIndexOfBuddySeed = CursorColumnHelper.getColumnIndex(_cursor, "buddy_seed");
          final int _cursorIndexOfCallerId = CursorColumnHelper.getColumnIndex(_cursor, "callerid");
          final List<Subscriber> _result = new ArrayList<Subscriber>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Subscriber _item;
            _item = new Subscriber();
            _item._id = _cursor.getInt(_cursorIndexOfId);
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
              _item.lookUpKey = null;
            } else {
              _item.lookUpKey = _cursor.getString(_cursorIndexOfLookUpKey);
            }
            _item.presencesState = _cursor.getInt(_cursorIndexOfPresencesState);
            if (_cursor.isNull(_cursorIndexOfPresenceNote)) {
              _item.presenceNote = null;
            } else {
              _item.presenceNote = _cursor.getString(_cursorIndexOfPresenceNote);
            }
            if (_cursor.isNull(_cursorIndexOfSubscriberImageHash)) {
              _item.subscriberImageHash = null;
            } else {
              _item.subscriberImageHash = _cursor.getString(_cursorIndexOfSubscriberImageHash);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastOnlineTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastOnlineTime);
            }
            _item.lastOnlineTime = RoomDateTypeConverter.toDate(_tmp);
            _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
            if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
              _item.buddyPublicKey = null;
            } else {
              _item.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
              _item.buddySeed = null;
            } else {
              _item.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
            }
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _item.callerId = null;
            } else {
              _item.callerId = _cursor.getString(_cursorIndexOfCallerId);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable object is finalized, since every
      // reload reuses it until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same row mapping and change tracking as getSubscriberLive, but the SQL has no ORDER BY, so
   * rows come in the database's own order.
   */
  @Override
  public LiveData<List<Subscriber>> getLiveSubscriberRawDevTools() {
    final String _sql = "SELECT * FROM subscriber";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(0, _sql);
    return __db.getInvalidationTracker().createLiveData(new String[]{"subscriber"}, new Callable<List<Subscriber>>() {
      @Override
      @Nullable
      public List<Subscriber> call() throws Exception {
        final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
          final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
          final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
          final int _cursorIndexOfPresencesState = CursorColumnHelper.getColumnIndex(_cursor, "presencestate");
          final int _cursorIndexOfPresenceNote = CursorColumnHelper.getColumnIndex(_cursor, "presencenote");
          final int _cursorIndexOfSubscriberImageHash = CursorColumnHelper.getColumnIndex(_cursor, "subscriberimagehash");
          final int _cursorIndexOfLastOnlineTime = CursorColumnHelper.getColumnIndex(_cursor, "last_online_time");
          final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "isfavourite");
          final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "buddy_public_key");
          final int _cursorIndexOfBuddySeed = CursorColumnHelper.getColumnIndex(_cursor, "buddy_seed");
          final int _cursorIndexOfCallerId = CursorColumnHelper.getColumnIndex(_cursor, "callerid");
          final List<Subscriber> _result = new ArrayList<Subscriber>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Subscriber _item;
            _item = new Subscriber();
            _item._id = _cursor.getInt(_cursorIndexOfId);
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
              _item.lookUpKey = null;
            } else {
              _item.lookUpKey = _cursor.getString(_cursorIndexOfLookUpKey);
            }
            _item.presencesState = _cursor.getInt(_cursorIndexOfPresencesState);
            if (_cursor.isNull(_cursorIndexOfPresenceNote)) {
              _item.presenceNote = null;
            } else {
              _item.presenceNote = _cursor.getString(_cursorIndexOfPresenceNote);
            }
            if (_cursor.isNull(_cursorIndexOfSubscriberImageHash)) {
              _item.subscriberImageHash = null;
            } else {
              _item.subscriberImageHash = _cursor.getString(_cursorIndexOfSubscriberImageHash);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastOnlineTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastOnlineTime);
            }
            _item.lastOnlineTime = RoomDateTypeConverter.toDate(_tmp);
            _item.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
            if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
              _item.buddyPublicKey = null;
            } else {
              _item.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
              _item.buddySeed = null;
            } else {
              _item.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
            }
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _item.callerId = null;
            } else {
              _item.callerId = _cursor.getString(_cursorIndexOfCallerId);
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
   * Tracks a single row: a LIKE match on number with LIMIT 1. It emits null while no matching row
   * exists and a new Subscriber each time the table changes.
   */
  @Override
  public LiveData<Subscriber> getLiveSubscriberInfo(final String buddyNumber) {
    // Only the number column is matched here, unlike getSubscriberByNumber, which also tries
    // callerid.
    final String _sql = "SELECT * FROM SUBSCRIBER WHERE number like ? LIMIT 1";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(1, _sql);
    int _argIndex = 1;
    if (buddyNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, buddyNumber);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"SUBSCRIBER"}, new Callable<Subscriber>() {
      @Override
      @Nullable
      public Subscriber call() throws Exception {
        final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
          final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
          final int _cursorIndexOfName = CursorColumnHelper.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfLookUpKey = CursorColumnHelper.getColumnIndex(_cursor, "lookup_key");
          final int _cursorIndexOfPresencesState = CursorColumnHelper.getColumnIndex(_cursor, "presencestate");
          final int _cursorIndexOfPresenceNote = CursorColumnHelper.getColumnIndex(_cursor, "presencenote");
          final int _cursorIndexOfSubscriberImageHash = CursorColumnHelper.getColumnIndex(_cursor, "subscriberimagehash");
          final int _cursorIndexOfLastOnlineTime = CursorColumnHelper.getColumnIndex(_cursor, "last_online_time");
          final int _cursorIndexOfIsFavorite = CursorColumnHelper.getColumnIndex(_cursor, "isfavourite");
          final int _cursorIndexOfBuddyPublicKey = CursorColumnHelper.getColumnIndex(_cursor, "buddy_public_key");
          final int _cursorIndexOfBuddySeed = CursorColumnHelper.getColumnIndex(_cursor, "buddy_seed");
          final int _cursorIndexOfCallerId = CursorColumnHelper.getColumnIndex(_cursor, "callerid");
          final Subscriber _result;
          if (_cursor.moveToFirst()) {
            _result = new Subscriber();
            _result._id = _cursor.getInt(_cursorIndexOfId);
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
            if (_cursor.isNull(_cursorIndexOfLookUpKey)) {
              _result.lookUpKey = null;
            } else {
              _result.lookUpKey = _cursor.getString(_cursorIndexOfLookUpKey);
            }
            _result.presencesState = _cursor.getInt(_cursorIndexOfPresencesState);
            if (_cursor.isNull(_cursorIndexOfPresenceNote)) {
              _result.presenceNote = null;
            } else {
              _result.presenceNote = _cursor.getString(_cursorIndexOfPresenceNote);
            }
            if (_cursor.isNull(_cursorIndexOfSubscriberImageHash)) {
              _result.subscriberImageHash = null;
            } else {
              _result.subscriberImageHash = _cursor.getString(_cursorIndexOfSubscriberImageHash);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastOnlineTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastOnlineTime);
            }
            _result.lastOnlineTime = RoomDateTypeConverter.toDate(_tmp);
            _result.isFavorite = RoomBoolIntConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsFavorite));
            if (_cursor.isNull(_cursorIndexOfBuddyPublicKey)) {
              _result.buddyPublicKey = null;
            } else {
              _result.buddyPublicKey = _cursor.getString(_cursorIndexOfBuddyPublicKey);
            }
            if (_cursor.isNull(_cursorIndexOfBuddySeed)) {
              _result.buddySeed = null;
            } else {
              _result.buddySeed = _cursor.getString(_cursorIndexOfBuddySeed);
            }
            if (_cursor.isNull(_cursorIndexOfCallerId)) {
              _result.callerId = null;
            } else {
              _result.callerId = _cursor.getString(_cursorIndexOfCallerId);
            }
          } else {
            _result = null;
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
   * Emits whether at least one row has exactly this number, re-evaluated on every change to the
   * subscriber table.
   */
  @Override
  public LiveData<Boolean> isSubscriberLiveData(final String phoneNumber) {
    final String _sql = "SELECT COUNT(*) FROM SUBSCRIBER WHERE number=?";
    final RoomSQLiteQuery _statement = QueryAcquirer.acquire(1, _sql);
    int _argIndex = 1;
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"SUBSCRIBER"}, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = ActivityRouter.queryCursor(__db, _statement);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // COUNT(*) always yields one non-null row, so the result is true for one or more
            // matches and false for none. For example, 2 matching rows give true and 0 give false.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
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
   * Returns an empty list because both converters are called as static methods above, so Room has
   * no converter instances to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
