/*
 * Provides the Room database for device groups: one table, DeviceGroupBean, at schema version 3.
 * createOpenHelper hands RoomOpenHelper a delegate that creates, drops and checks that table, and
 * the helper calls into it whenever the file is created, migrated or opened. On open, the
 * connection is stored and the tracker from createInvalidationTracker starts watching
 * DeviceGroupBean. clearAllTables empties the table, and getDeviceGroupDao lazily builds one DAO
 * shared by all callers.
 */
package com.valvolia.storagedb.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.valvolia.storagedb.dao.DeviceGroupDao;
import com.valvolia.storagedb.dao.DeviceGroupDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceGroupDatabase_Impl extends DeviceGroupDatabase {
  // Set once under the lock in getDeviceGroupDao; volatile so a thread on the unlocked fast path
  // never sees a half-built DAO.
  private volatile DeviceGroupDao _deviceGroupDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version; a file stored at version 2 needs a 2-to-3 migration from the
    // builder, or with destructive fallback goes through dropAllTables then createAllTables. The
    // two strings after the delegate are the expected identity hash and its legacy form.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns, types and nullability must match onValidateSchema exactly or the next open
        // fails validation; only groupName and macListString may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceGroupBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `groupName` TEXT, `primaryId` INTEGER NOT NULL, `colorType` INTEGER NOT NULL, `elementCount` INTEGER NOT NULL, `macListString` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so recreating tables overwrites the
        // stored hash; a later open finding a different hash treats it as a schema change made
        // without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '190633839e8c45a53039677fc887ee76')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Destructive path: the table and all its rows are gone before callbacks hear about it.
        db.execSQL("DROP TABLE IF EXISTS `DeviceGroupBean`");
        // Copied to a local once; null when the builder registered no callbacks.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before the tracker starts and callbacks run, so both see an open database through
        // this instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops any full-text-search sync triggers before migrating; no FTS table is declared
        // here, so normally none exist.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected layout, 7 entries for 7 columns; each gives name, affinity, not-null flag,
        // primary-key position (1 only for id) and default (none).
        final HashMap<String, TableInfo.Column> _columnsDeviceGroupBean = new HashMap<String, TableInfo.Column>(7);
        _columnsDeviceGroupBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGroupBean.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGroupBean.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGroupBean.put("primaryId", new TableInfo.Column("primaryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGroupBean.put("colorType", new TableInfo.Column("colorType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGroupBean.put("elementCount", new TableInfo.Column("elementCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceGroupBean.put("macListString", new TableInfo.Column("macListString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so any foreign key or index found on disk fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceGroupBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceGroupBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceGroupBean = new TableInfo("DeviceGroupBean", _columnsDeviceGroupBean, _foreignKeysDeviceGroupBean, _indicesDeviceGroupBean);
        final TableInfo _existingDeviceGroupBean = TableInfo.read(db, "DeviceGroupBean");
        // On mismatch both layouts go into the message and RoomOpenHelper refuses to open the
        // file.
        if (!_infoDeviceGroupBean.equals(_existingDeviceGroupBean)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceGroupBean.\n"
                  + " Expected:\n" + _infoDeviceGroupBean + "\n"
                  + " Found:\n" + _existingDeviceGroupBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "190633839e8c45a53039677fc887ee76", "4546e8139ed8ff2c3de23e2b9e2655c0");
    // Context and file name come from the builder; RoomOpenHelper becomes the SQLite callback,
    // which is how the delegate gets invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only DeviceGroupBean is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeviceGroupBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DeviceGroupBean`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so a failed delete rolls back and the connection is not left in a transaction.
      super.endTransaction();
      // Full checkpoint writes the WAL back into the main file so VACUUM can shrink it; the cursor
      // is closed at once since no rows are read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer one is still open,
      // e.g. when called from within runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class; tells the base class which converter types the builder must supply.
    _typeConvertersMap.put(DeviceGroupDao.class, DeviceGroupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so version changes rely on builder migrations or destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DeviceGroupDao getDeviceGroupDao() {
    if (_deviceGroupDao != null) {
      return _deviceGroupDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO after the
        // first check, keeping one instance.
        if(_deviceGroupDao == null) {
          _deviceGroupDao = new DeviceGroupDao_Impl(this);
        }
        return _deviceGroupDao;
      }
    }
  }
}
