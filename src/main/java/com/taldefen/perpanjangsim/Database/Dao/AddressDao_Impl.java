/*
 * Implements the address DAO directly on Room's statement API, so every read and write here is
 * plain SQL against one table. Reads go through __query, which binds string arguments in order and
 * turns each cursor row into an AddressEntity. Writes go through __update, which runs one of three
 * shared statements inside a transaction and returns how many rows changed. Batch inserts go
 * through the insertion adapter in their own transaction. The adapter and statements are built
 * once in the constructor and are all tied to the RoomDatabase passed in.
 */
package com.taldefen.perpanjangsim.Database.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taldefen.perpanjangsim.Database.Entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * All addresses live in the one addressDetail table; the gerai, keliling and drive-thru lists are
 * its rows of type GERAI, KELILING and SATPAS.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDao_Impl implements AddressDao {
  // Values stored in the type column. The typed getters and deletes match these exact strings, so
  // a row typed any other way appears only in getListOfAddress and is removed only by removeData.
  private static final String GERAI = "GERAI";

  private static final String KELILING = "KELILING";

  private static final String SATPAS = "SATPAS";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AddressEntity> __insertionAdapterOfAddressEntity;

  private final SharedSQLiteStatement __preparedStmtOfRemoveData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteType;

  private final SharedSQLiteStatement __preparedStmtOfUpdateInformationKeliling;

  public AddressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddressEntity = new EntityInsertionAdapter<AddressEntity>(__db) {
      @Override
      public String createQuery() {
        // A row whose id already exists is skipped, and its slot in the returned ids is -1.
        return "INSERT OR IGNORE INTO `addressDetail` (`id`,`city`,`addressTitle`,`address`,`type`,`latitude`,`longtitude`,`day`,`hour`,`information`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressEntity value) {
        // A null id is bound as NULL rather than 0. Binding 0 would give every new row the same
        // id, and under OR IGNORE all but the first would be dropped.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        bindString(stmt, 2, value.getCity());
        bindString(stmt, 3, value.getAddressTitle());
        bindString(stmt, 4, value.getAddress());
        bindString(stmt, 5, value.getType());
        if (value.getLatitude() == null) {
          stmt.bindNull(6);
        } else {
          // The Integer is widened to long for binding, and the converter reads it back with
          // getInt, so only int-range values round-trip unchanged.
          stmt.bindLong(6, value.getLatitude());
        }
        if (value.getLongtitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLongtitude());
        }
        bindString(stmt, 8, value.getDay());
        bindString(stmt, 9, value.getHour());
        bindString(stmt, 10, value.getInformation());
      }
    };
    // Takes no arguments and empties the whole table, whatever the type or city.
    this.__preparedStmtOfRemoveData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM addressDetail";
      }
    };
    this.__preparedStmtOfDeleteType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM addressDetail WHERE type = ?";
      }
    };
    // Changes rows of the bound type in every city. Arguments bind in placeholder order, so
    // information comes first and type second.
    this.__preparedStmtOfUpdateInformationKeliling = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE addressDetail SET information = ? WHERE type = ?";
      }
    };
  }

  @Override
  public long[] insertAddress(final List<AddressEntity> listOfAddress) {
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already written. Ignored duplicates do not
    // throw. The returned array has one id per input element, in the same order.
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfAddressEntity.insertAndReturnIdsArray(listOfAddress);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AddressEntity> getListOfAddress(final String location) {
    // Returns every type for the city. A null location binds NULL, and `city = NULL` is never true
    // in SQL, so the result is an empty list rather than an error.
    return __query("SELECT * FROM addressDetail WHERE city = ?", location);
  }

  @Override
  public List<AddressEntity> getGeraiList(final String location) {
    // Example: getGeraiList("Jakarta Timur") binds ?1 = "GERAI" and ?2 = "Jakarta Timur". The
    // varargs order must follow the placeholder order.
    return __query("SELECT * FROM addressDetail WHERE type = ? AND city = ?", GERAI, location);
  }

  @Override
  public List<AddressEntity> getKelilingList(final String location) {
    return __query("SELECT * FROM addressDetail WHERE type = ? AND city = ?", KELILING, location);
  }

  @Override
  public List<AddressEntity> getDriveThruList(final String location) {
    return __query("SELECT * FROM addressDetail WHERE type = ? AND city = ?", SATPAS, location);
  }

  @Override
  public List<AddressEntity> getAllGeraiList() {
    // The getAll variants ignore city and return the type's rows from every city.
    return __query("SELECT * FROM addressDetail WHERE type = ?", GERAI);
  }

  @Override
  public List<AddressEntity> getAllKelilingList() {
    return __query("SELECT * FROM addressDetail WHERE type = ?", KELILING);
  }

  @Override
  public List<AddressEntity> getAllDriveThruList() {
    return __query("SELECT * FROM addressDetail WHERE type = ?", SATPAS);
  }

  @Override
  public int removeData() {
    // Returns the number of rows deleted, which is 0 on an empty table.
    return __update(__preparedStmtOfRemoveData);
  }

  @Override
  public int deleteGerai() {
    return __update(__preparedStmtOfDeleteType, GERAI);
  }

  @Override
  public int deleteDriveThru() {
    return __update(__preparedStmtOfDeleteType, SATPAS);
  }

  @Override
  public int deleteKeliling() {
    return __update(__preparedStmtOfDeleteType, KELILING);
  }

  @Override
  public int updateInformationKeliling(final String information) {
    // Example: updateInformationKeliling("TUTUP") binds ?1 = "TUTUP" and ?2 = "KELILING", then
    // returns the count of KELILING rows changed across all cities.
    return __update(__preparedStmtOfUpdateInformationKeliling, information, KELILING);
  }

  // Nulls go through bindNull, so a missing field is stored as SQL NULL, and as a query argument
  // it matches nothing.
  private static void bindString(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Runs a shared statement with its arguments bound in order, and returns the rows it changed.
   */
  private int __update(SharedSQLiteStatement statement, String... args) {
    // The statement is acquired before the transaction begins. The finally block hands it back
    // after endTransaction so later calls can reuse the compiled statement.
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      // Arguments bind to 1-based positions. With no arguments, as for removeData, nothing is
      // bound.
      for (int _i = 0; _i < args.length; _i++) {
        bindString(_stmt, _i + 1, args[_i]);
      }
      // This returns the number of rows affected. If it throws, setTransactionSuccessful is never
      // reached and endTransaction rolls the change back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  private List<AddressEntity> __query(String _sql, String... args) {
    // The query object is sized by the argument count. The finally block closes the cursor and
    // then releases the query, even when conversion throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      bindString(_statement, _i + 1, args[_i]);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list's capacity comes from the cursor count. No matching rows give an empty list,
      // never null.
      final List<AddressEntity> _result = new ArrayList<AddressEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTaldefenPerpanjangsimDatabaseEntityAddressEntity(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private AddressEntity __entityCursorConverter_comTaldefenPerpanjangsimDatabaseEntityAddressEntity(
      Cursor cursor) {
    // Columns are looked up by name for each row. A missing column throws instead of reading the
    // wrong one.
    final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfLatitude = cursor.getColumnIndexOrThrow("latitude");
    final int _cursorIndexOfLongtitude = cursor.getColumnIndexOrThrow("longtitude");
    // getLong and getInt answer 0 for NULL, so the numeric columns are checked with isNull.
    final Long _tmpId = cursor.isNull(_cursorIndexOfId) ? null : cursor.getLong(_cursorIndexOfId);
    final Integer _tmpLatitude = cursor.isNull(_cursorIndexOfLatitude) ? null : cursor.getInt(_cursorIndexOfLatitude);
    final Integer _tmpLongtitude = cursor.isNull(_cursorIndexOfLongtitude) ? null : cursor.getInt(_cursorIndexOfLongtitude);
    return new AddressEntity(_tmpId,
        cursor.getString(cursor.getColumnIndexOrThrow("city")),
        cursor.getString(cursor.getColumnIndexOrThrow("addressTitle")),
        cursor.getString(cursor.getColumnIndexOrThrow("address")),
        cursor.getString(cursor.getColumnIndexOrThrow("type")),
        _tmpLatitude,
        _tmpLongtitude,
        cursor.getString(cursor.getColumnIndexOrThrow("day")),
        cursor.getString(cursor.getColumnIndexOrThrow("hour")),
        cursor.getString(cursor.getColumnIndexOrThrow("information")));
  }
}
