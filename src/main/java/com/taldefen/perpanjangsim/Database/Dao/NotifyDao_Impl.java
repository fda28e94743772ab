/*
 * Implements NotifyDao with Room for the notificationDetail table. Rows are inserted from a
 * NotifyEntity through a prepared insert and deleted by key through a reusable shared statement,
 * each inside a transaction that commits only when setTransactionSuccessful runs before
 * endTransaction. The whole table is also exposed as LiveData, which is queried on the database's
 * query executor and queried again whenever the tracker reports the table changed.
 */
package com.taldefen.perpanjangsim.Database.Dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taldefen.perpanjangsim.Database.Entity.NotifyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotifyDao_Impl implements NotifyDao {
  private final RoomDatabase __db;

  // Binds a NotifyEntity's six fields to the insert's placeholders in the column order id, type,
  // date, reminder, repeater, key.
  private final EntityInsertionAdapter<NotifyEntity> __insertionAdapterOfNotifyEntity;

  // Compiled once and reused; every acquire must be matched by a release so the statement can be
  // handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotification;

  public NotifyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotifyEntity = new EntityInsertionAdapter<NotifyEntity>(__db) {
      @Override
      public String createQuery() {
        // The DAO's default ABORT strategy: a row whose id already exists fails the insert.
        return "INSERT OR ABORT INTO `notificationDetail`(`id`,`type`,`date`,`reminder`,`repeater`,`key`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotifyEntity value) {
        // Each nullable field is bound with bindNull instead of a value. Placeholder indexes
        // follow the column list in createQuery, so reordering columns there needs the same change
        // here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getReminder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReminder());
        }
        if (value.getRepeater() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRepeater());
        }
        if (value.getKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notificationDetail WHERE `key` =?";
        return _query;
      }
    };
  }

  @Override
  public long insertNotify(final NotifyEntity data) {
    __db.beginTransaction();
    try {
      // Returns the new row id. On a conflict the ABORT insert throws, setTransactionSuccessful is
      // skipped, and endTransaction rolls back.
      long _result = __insertionAdapterOfNotifyEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotification(final String key) {
    // Acquired before the transaction and released in finally, so the statement goes back even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotification.acquire();
    __db.beginTransaction();
    try {
      // A null key binds NULL, and `key` = NULL is never true in SQL, so no row is deleted.
      if (key == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, key);
      }
      // The count of deleted rows is discarded, so deleting a key that is absent is silently a
      // no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotification.release(_stmt);
    }
  }

  @Override
  public LiveData<List<NotifyEntity>> getListOfNotification() {
    final String _sql = "SELECT * FROM notificationDetail";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NotifyEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NotifyEntity> compute() {
        // The observer is registered on the first compute only. It is weakly held, so the tracker
        // does not keep this LiveData alive, and any change to notificationDetail calls invalidate
        // to schedule a fresh compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("notificationDetail") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
          final int _cursorIndexOfRepeater = _cursor.getColumnIndexOrThrow("repeater");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
          // Sized to the row count so the list does not have to grow while rows are added.
          final List<NotifyEntity> _result = new ArrayList<NotifyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpId;
            // Checked with isNull first because getLong has no way to report NULL, so a missing id
            // stays null instead of becoming a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpReminder;
            _tmpReminder = _cursor.getString(_cursorIndexOfReminder);
            final String _tmpRepeater;
            _tmpRepeater = _cursor.getString(_cursorIndexOfRepeater);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _result.add(new NotifyEntity(_tmpId,_tmpType,_tmpDate,_tmpReminder,_tmpRepeater,_tmpKey));
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when getColumnIndexOrThrow throws on
          // a missing column.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room's pool once this computable object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
