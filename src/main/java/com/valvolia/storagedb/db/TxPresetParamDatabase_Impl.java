/*
 * Provides the Room database for transmitter presets in one table, TxPresetParamBean, at schema
 * version 3. RoomOpenHelper, set up in createOpenHelper, calls the delegate to create, drop or
 * validate that table depending on the stored version and identity hash, then calls onOpen. onOpen
 * keeps the connection and starts the tracker built in createInvalidationTracker, which reports
 * writes to TxPresetParamBean. clearAllTables removes all rows and compacts the file, and
 * getTxPresetParamDao returns one DAO created on first use.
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
import com.valvolia.storagedb.dao.TxPresetParamDao;
import com.valvolia.storagedb.dao.TxPresetParamDao_Impl;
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
public final class TxPresetParamDatabase_Impl extends TxPresetParamDatabase {
  // Volatile backing field for the lazily built DAO; read without locking, written only under the
  // lock.
  private volatile TxPresetParamDao _txPresetParamDao;

  // Returns the helper that opens the SQLite file; RoomOpenHelper sits between it and the schema
  // delegate.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version; a file at version 1 needs migrations 1-to-2 and 2-to-3 from the
    // builder, or is dropped and recreated when destructive fallback is allowed. The hash and
    // legacy hash follow the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Sixteen columns: the twelve preset settings, name and mac may be null, ubCode and
        // ubCodeWithDot being TEXT; _id is the autoincrement key and serialTxTc the only other NOT
        // NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TxPresetParamBean` (`gain` INTEGER, `listenerVol` INTEGER, `lowCut` INTEGER, `inputModel` INTEGER, `recordModel` INTEGER, `rfPower` INTEGER, `ubCode` TEXT, `ubTypeInt` INTEGER, `ubCodeWithDot` TEXT, `txFrameRateIndex` INTEGER, `txTCMode` INTEGER, `txType` INTEGER, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mac` TEXT, `serialTxTc` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash in row 42; a later open that finds a different stored
        // hash fails instead of using a mismatched table.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ef7260a6ea4e4b38c726c7498a6a878')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the only entity table during destructive migration, losing all presets, and then
        // tells callbacks.
        db.execSQL("DROP TABLE IF EXISTS `TxPresetParamBean`");
        // Local copy of the callback list; null means nothing was registered on the builder.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Forwards the creation event once a new file's table exists.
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
        // Assigned before the tracker starts and callbacks run, so both can reach the open
        // database through this instance.
        mDatabase = db;
        // Starts tracking changes to TxPresetParamBean on this connection.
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
        // Drops full-text-search sync triggers before migrating; no FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 16 matches the 16 columns; the map must list exactly what createAllTables
        // declares.
        final HashMap<String, TableInfo.Column> _columnsTxPresetParamBean = new HashMap<String, TableInfo.Column>(16);
        // Each Column gives name, affinity, not-null flag, primary-key position (0 here) and
        // default value (none).
        _columnsTxPresetParamBean.put("gain", new TableInfo.Column("gain", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("listenerVol", new TableInfo.Column("listenerVol", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("lowCut", new TableInfo.Column("lowCut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("inputModel", new TableInfo.Column("inputModel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("recordModel", new TableInfo.Column("recordModel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("rfPower", new TableInfo.Column("rfPower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("ubCode", new TableInfo.Column("ubCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("ubTypeInt", new TableInfo.Column("ubTypeInt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("ubCodeWithDot", new TableInfo.Column("ubCodeWithDot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("txFrameRateIndex", new TableInfo.Column("txFrameRateIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("txTCMode", new TableInfo.Column("txTCMode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("txType", new TableInfo.Column("txType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only primary-key column, at position 1, and not-null like serialTxTc.
        _columnsTxPresetParamBean.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTxPresetParamBean.put("serialTxTc", new TableInfo.Column("serialTxTc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: an extra foreign key or index on disk makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTxPresetParamBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTxPresetParamBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTxPresetParamBean = new TableInfo("TxPresetParamBean", _columnsTxPresetParamBean, _foreignKeysTxPresetParamBean, _indicesTxPresetParamBean);
        // Reads the table as it actually exists in the opened file.
        final TableInfo _existingTxPresetParamBean = TableInfo.read(db, "TxPresetParamBean");
        // Any difference returns false with expected and found layouts, and RoomOpenHelper then
        // refuses to open the database.
        if (!_infoTxPresetParamBean.equals(_existingTxPresetParamBean)) {
          return new RoomOpenHelper.ValidationResult(false, "TxPresetParamBean.\n"
                  + " Expected:\n" + _infoTxPresetParamBean + "\n"
                  + " Found:\n" + _existingTxPresetParamBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2ef7260a6ea4e4b38c726c7498a6a878", "df389aa858664c66534192c8d77f6dae");
    // Takes context and file name from the builder and routes SQLite's lifecycle events through
    // RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Built by the builder's factory, so a custom SQLite backend set there is used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so the tracker observes just the one table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TxPresetParamBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since delete and
    // VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through the base class so the delete joins Room's transaction handling.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TxPresetParamBean`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case; without a successful mark the delete is rolled back.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file so VACUUM can shrink it; the
      // cursor holds no needed rows and is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped if an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO requires, keyed by DAO class, for the base class to
    // check against the builder.
    _typeConvertersMap.put(TxPresetParamDao.class, TxPresetParamDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the builder need not supply any.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations, so earlier versions reach 3 only through builder migrations or
    // destructive fallback.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TxPresetParamDao getTxPresetParamDao() {
    // Fast path once the DAO exists, with no lock taken.
    if (_txPresetParamDao != null) {
      return _txPresetParamDao;
    } else {
      synchronized(this) {
        // Second null check under the lock keeps a single DAO when several threads race on the
        // first call.
        if(_txPresetParamDao == null) {
          _txPresetParamDao = new TxPresetParamDao_Impl(this);
        }
        return _txPresetParamDao;
      }
    }
  }
}
