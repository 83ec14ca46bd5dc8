/*
 * Provides the Room database for timecode presets, a single table TcPresetParamBean at schema
 * version 1. createOpenHelper passes RoomOpenHelper a delegate that holds the table's create, drop
 * and validate steps; the helper picks which to run when it opens the file. After a successful
 * open, onOpen stores the connection and starts the tracker that observes TcPresetParamBean.
 * clearAllTables wipes the table outside the main thread, and getTcPresetParamDao creates the DAO
 * on first use.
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
import com.valvolia.storagedb.dao.TcPresetParamDao;
import com.valvolia.storagedb.dao.TcPresetParamDao_Impl;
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
public final class TcPresetParamDatabase_Impl extends TcPresetParamDatabase {
  // Holds the single DAO; volatile because it is read without the lock in getTcPresetParamDao.
  private volatile TcPresetParamDao _tcPresetParamDao;

  // Builds the SQLite open helper, with RoomOpenHelper as its callback so opening the file runs
  // the schema delegate below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 1; a later change to the table needs this number raised plus a migration or
    // destructive fallback, otherwise the identity hash check on open fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Nine columns: the five timecode settings, name and mac may be null; _id is the
        // autoincrement key and serialTxTc is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TcPresetParamBean` (`timeCodeModel` INTEGER, `tcOutputModel` INTEGER, `tcFrameRateIndex` INTEGER, `tcLockScreenTime` INTEGER, `tcScreenBrightness` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mac` TEXT, `serialTxTc` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in row 42; INSERT OR REPLACE keeps one row even if tables are
        // created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8bc5d099c7c59e6f30af985c9c45a282')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used for destructive migration; every stored preset is lost.
        db.execSQL("DROP TABLE IF EXISTS `TcPresetParamBean`");
        // Snapshot of the registered callbacks, null if none were added on the builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Notifies callbacks after the table of a brand-new file exists, e.g. to insert default
      // rows.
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
        // Saved first so the tracker and callbacks work through this instance with an open
        // connection.
        mDatabase = db;
        // Prepares change tracking for TcPresetParamBean on this connection.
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
        // Removes full-text-search sync triggers ahead of a migration; this schema has none to
        // remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work after migration since nothing was dropped in onPreMigrate for this schema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 9 for 9 columns; each entry gives name, affinity, not-null flag, primary-key
        // position and default value (none).
        final HashMap<String, TableInfo.Column> _columnsTcPresetParamBean = new HashMap<String, TableInfo.Column>(9);
        _columnsTcPresetParamBean.put("timeCodeModel", new TableInfo.Column("timeCodeModel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTcPresetParamBean.put("tcOutputModel", new TableInfo.Column("tcOutputModel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTcPresetParamBean.put("tcFrameRateIndex", new TableInfo.Column("tcFrameRateIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTcPresetParamBean.put("tcLockScreenTime", new TableInfo.Column("tcLockScreenTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTcPresetParamBean.put("tcScreenBrightness", new TableInfo.Column("tcScreenBrightness", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Only _id has primary-key position 1; every other column is 0.
        _columnsTcPresetParamBean.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTcPresetParamBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTcPresetParamBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTcPresetParamBean.put("serialTxTc", new TableInfo.Column("serialTxTc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so adding either on disk fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcPresetParamBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcPresetParamBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcPresetParamBean = new TableInfo("TcPresetParamBean", _columnsTcPresetParamBean, _foreignKeysTcPresetParamBean, _indicesTcPresetParamBean);
        // Actual layout as read from the file, compared against the expected one.
        final TableInfo _existingTcPresetParamBean = TableInfo.read(db, "TcPresetParamBean");
        // A mismatch returns false with both layouts, and RoomOpenHelper stops the open with that
        // message.
        if (!_infoTcPresetParamBean.equals(_existingTcPresetParamBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TcPresetParamBean.\n"
                  + " Expected:\n" + _infoTcPresetParamBean + "\n"
                  + " Found:\n" + _existingTcPresetParamBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8bc5d099c7c59e6f30af985c9c45a282", "071f2c23aef89940d1ebe2545f723c85");
    // Name and context come from the builder configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Uses the builder's SQLite factory, so a custom factory set there is honoured.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so only the entity table is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TcPresetParamBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction through the base class so it commits or rolls back as
      // a whole.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TcPresetParamBean`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends, rolling back if the delete threw.
      super.endTransaction();
      // Checkpoints the WAL into the main file so VACUUM can reclaim the freed space; the cursor
      // is closed immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when none is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares the converter types the DAO needs, keyed by DAO class, so the base class can check
    // the builder provided them.
    _typeConvertersMap.put(TcPresetParamDao.class, TcPresetParamDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration spec classes are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist for this version-1 schema.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TcPresetParamDao getTcPresetParamDao() {
    // Lock-free return once the DAO is set.
    if (_tcPresetParamDao != null) {
      return _tcPresetParamDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so concurrent first calls still produce one DAO.
        if(_tcPresetParamDao == null) {
          _tcPresetParamDao = new TcPresetParamDao_Impl(this);
        }
        return _tcPresetParamDao;
      }
    }
  }
}
