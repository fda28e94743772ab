/*
 * Room database implementation for two tables, addressDetail and notificationDetail.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and checks the schema, and
 * that forwards create and open events to registered callbacks. The InvalidationTracker watches
 * the same two tables. clearAllTables empties both inside one transaction. The DAO accessors
 * lazily build one instance each, shared by every caller of this database.
 */
package com.taldefen.perpanjangsim.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taldefen.perpanjangsim.Database.Dao.AddressDao;
import com.taldefen.perpanjangsim.Database.Dao.AddressDao_Impl;
import com.taldefen.perpanjangsim.Database.Dao.NotifyDao;
import com.taldefen.perpanjangsim.Database.Dao.NotifyDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so the unlocked read in addressDao sees a fully constructed instance once another
  // thread has published it.
  private volatile AddressDao _addressDao;

  private volatile NotifyDao _notifyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper checks the schema version 1 and the two hash strings passed after the
    // delegate against the database being opened. It compares the first hash with the value stored
    // in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run on a file that already holds the table without failing. The
        // column list must match what validateMigration expects below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addressDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `city` TEXT, `addressTitle` TEXT, `address` TEXT, `type` TEXT, `latitude` INTEGER, `longtitude` INTEGER, `day` TEXT, `hour` TEXT, `information` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notificationDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT, `date` TEXT, `reminder` TEXT, `repeater` TEXT, `key` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same identity hash that is passed to RoomOpenHelper. INSERT OR REPLACE
        // overwrites any earlier row, so a later open finds a matching hash and does not fail.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b270dda072d55edd02a58f663b31d66a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. room_master_table stays, and createAllTables
        // rewrites its row afterward.
        _db.execSQL("DROP TABLE IF EXISTS `addressDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `notificationDetail`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. Otherwise they are invoked in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run, so a
        // callback's onOpen can already use the database and observe changes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, not-null flag and primary-key position. id is position 1
        // and every other column is 0, so all ten columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsAddressDetail = new HashMap<String, TableInfo.Column>(10);
        _columnsAddressDetail.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAddressDetail.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsAddressDetail.put("addressTitle", new TableInfo.Column("addressTitle", "TEXT", false, 0));
        _columnsAddressDetail.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsAddressDetail.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAddressDetail.put("latitude", new TableInfo.Column("latitude", "INTEGER", false, 0));
        _columnsAddressDetail.put("longtitude", new TableInfo.Column("longtitude", "INTEGER", false, 0));
        _columnsAddressDetail.put("day", new TableInfo.Column("day", "TEXT", false, 0));
        _columnsAddressDetail.put("hour", new TableInfo.Column("hour", "TEXT", false, 0));
        _columnsAddressDetail.put("information", new TableInfo.Column("information", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressDetail = new TableInfo("addressDetail", _columnsAddressDetail, _foreignKeysAddressDetail, _indicesAddressDetail);
        // Reads the real schema of the table. Any difference in column set, type, nullability or
        // key throws. For example, a migration that creates notificationDetail.key without NOT
        // NULL gives notNull false where true is expected, and opening fails.
        final TableInfo _existingAddressDetail = TableInfo.read(_db, "addressDetail");
        if (! _infoAddressDetail.equals(_existingAddressDetail)) {
          throw new IllegalStateException("Migration didn't properly handle addressDetail(com.taldefen.perpanjangsim.Database.Entity.AddressEntity).\n"
                  + " Expected:\n" + _infoAddressDetail + "\n"
                  + " Found:\n" + _existingAddressDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationDetail = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationDetail.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNotificationDetail.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsNotificationDetail.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsNotificationDetail.put("reminder", new TableInfo.Column("reminder", "TEXT", false, 0));
        _columnsNotificationDetail.put("repeater", new TableInfo.Column("repeater", "TEXT", false, 0));
        // key is the only column in either table marked not-null, matching the NOT NULL in its
        // CREATE statement.
        _columnsNotificationDetail.put("key", new TableInfo.Column("key", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationDetail = new TableInfo("notificationDetail", _columnsNotificationDetail, _foreignKeysNotificationDetail, _indicesNotificationDetail);
        final TableInfo _existingNotificationDetail = TableInfo.read(_db, "notificationDetail");
        if (! _infoNotificationDetail.equals(_existingNotificationDetail)) {
          throw new IllegalStateException("Migration didn't properly handle notificationDetail(com.taldefen.perpanjangsim.Database.Entity.NotifyEntity).\n"
                  + " Expected:\n" + _infoNotificationDetail + "\n"
                  + " Found:\n" + _existingNotificationDetail);
        }
      }
    }, "b270dda072d55edd02a58f663b31d66a", "5546471718da0e5cbcb844bc23cd3a0e");
    // The name comes from the Room configuration. With the platform SQLite helper, a null name
    // opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Changes to these table names notify observers registered on the tracker.
    return new InvalidationTracker(this, "addressDetail","notificationDetail");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction. If either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `addressDetail`");
      _db.execSQL("DELETE FROM `notificationDetail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so the full checkpoint can copy the deletions from the
      // write-ahead log into the main file. The cursor is closed at once because its rows are not
      // used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when an enclosing transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AddressDao addressDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating one.
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public NotifyDao notifyDao() {
    // Same lazy, locked creation as addressDao, also locking on this database object.
    if (_notifyDao != null) {
      return _notifyDao;
    } else {
      synchronized(this) {
        if(_notifyDao == null) {
          _notifyDao = new NotifyDao_Impl(this);
        }
        return _notifyDao;
      }
    }
  }
}
