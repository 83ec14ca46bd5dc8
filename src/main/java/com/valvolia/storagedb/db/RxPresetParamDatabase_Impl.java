/*
 * Provides the Room database holding receiver presets in the single table RxPresetParamBean, at
 * schema version 2. RoomOpenHelper, built in createOpenHelper, drives the anonymous delegate:
 * createAllTables for a new file, dropAllTables on destructive migration, onValidateSchema after
 * opening or migrating, then onOpen. onOpen records the connection and starts the tracker that
 * watches RxPresetParamBean for the DAO's observers. clearAllTables deletes all rows, and
 * getRxPresetParamDao returns one lazily created DAO.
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
import com.valvolia.storagedb.dao.RxPresetParamDao;
import com.valvolia.storagedb.dao.RxPresetParamDao_Impl;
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
public final class RxPresetParamDatabase_Impl extends RxPresetParamDatabase {
  // Volatile so the double-checked read in getRxPresetParamDao sees a fully constructed object.
  private volatile RxPresetParamDao _rxPresetParamDao;

  // Combines the builder's DatabaseConfiguration with the schema delegate and returns the helper
  // that opens the actual SQLite file.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2; a file still at version 1 is upgraded by a 1-to-2 migration from the builder, or
    // recreated empty if destructive fallback is enabled.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Eight columns; every tx1/tx2 field may be null, while _id and serialTxTc are the only
        // NOT NULL ones; this must stay in step with onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RxPresetParamBean` (`tx1InputModel` INTEGER, `tx1InputGain` INTEGER, `tx2InputModel` INTEGER, `tx2InputGain` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mac` TEXT, `serialTxTc` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity in row 42, which RoomOpenHelper reads on later opens to spot
        // a schema changed without a new version number.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4409662be208874545735255afb43f5e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `RxPresetParamBean`");
        // Callbacks learn of the destructive reset only after the table is dropped; the list is
        // null when none were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once, right after the tables of a new file are created.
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
        mDatabase = db;
        // Starts change tracking on this connection so queries observing RxPresetParamBean are
        // notified after writes.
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
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty; with no FTS tables there are no triggers to put back.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 8 matches the 8 columns; _id alone has primary-key position 1 and a true
        // not-null flag alongside serialTxTc.
        final HashMap<String, TableInfo.Column> _columnsRxPresetParamBean = new HashMap<String, TableInfo.Column>(8);
        _columnsRxPresetParamBean.put("tx1InputModel", new TableInfo.Column("tx1InputModel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxPresetParamBean.put("tx1InputGain", new TableInfo.Column("tx1InputGain", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxPresetParamBean.put("tx2InputModel", new TableInfo.Column("tx2InputModel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxPresetParamBean.put("tx2InputGain", new TableInfo.Column("tx2InputGain", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxPresetParamBean.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxPresetParamBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxPresetParamBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxPresetParamBean.put("serialTxTc", new TableInfo.Column("serialTxTc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRxPresetParamBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRxPresetParamBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRxPresetParamBean = new TableInfo("RxPresetParamBean", _columnsRxPresetParamBean, _foreignKeysRxPresetParamBean, _indicesRxPresetParamBean);
        // Reads the real layout from the open file; equals compares columns, foreign keys and
        // indices.
        final TableInfo _existingRxPresetParamBean = TableInfo.read(db, "RxPresetParamBean");
        // Any difference, even one column's nullability, returns false with expected and found
        // layouts so the open fails with a readable message.
        if (!_infoRxPresetParamBean.equals(_existingRxPresetParamBean)) {
          return new RoomOpenHelper.ValidationResult(false, "RxPresetParamBean.\n"
                  + " Expected:\n" + _infoRxPresetParamBean + "\n"
                  + " Found:\n" + _existingRxPresetParamBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4409662be208874545735255afb43f5e", "d7efa02928fa3abcf3172dae820bda6f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the builder is used, so a custom SQLite implementation set there takes
    // effect.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no shadow tables and no views map to this table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RxPresetParamBean");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming can block, so calling on the main thread throws unless the builder
    // allowed it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs through the base class's transaction methods rather than directly on _db, so Room's
      // transaction handling applies to the delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RxPresetParamBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces a full WAL checkpoint so freed pages reach the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skips VACUUM while a transaction is still open on this connection, since SQLite rejects it
      // there.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converter classes it needs; the base class checks the builder
    // supplied them.
    _typeConvertersMap.put(RxPresetParamDao.class, RxPresetParamDao_Impl.getRequiredConverters());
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
    // Returns no automatic migrations; moving from version 1 depends on builder migrations or
    // destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RxPresetParamDao getRxPresetParamDao() {
    // Returns without locking once the DAO exists.
    if (_rxPresetParamDao != null) {
      return _rxPresetParamDao;
    } else {
      synchronized(this) {
        // Second check inside the lock stops two threads that both saw null from building separate
        // DAOs.
        if(_rxPresetParamDao == null) {
          _rxPresetParamDao = new RxPresetParamDao_Impl(this);
        }
        return _rxPresetParamDao;
      }
    }
  }
}
