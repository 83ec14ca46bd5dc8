/*
 * Implements DeviceDatabase as a Room database at schema version 3 with the tables BleConnected,
 * LocationCityBean and UnTipBindDeviceBean. createOpenHelper gives RoomOpenHelper a delegate that
 * creates or drops these tables, forwards lifecycle events to registered callbacks, and checks the
 * on-disk schema against the expected columns. The invalidation tracker watches the same three
 * tables, and clearAllTables empties them in one transaction. Each DAO getter builds its
 * implementation lazily, once per database instance, and passes this database so the DAOs share
 * its connection and transactions.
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
import com.valvolia.storagedb.dao.product.BleConnectedDao;
import com.valvolia.storagedb.dao.product.BleConnectedDao_Impl;
import com.valvolia.storagedb.dao.product.LocationCityDao;
import com.valvolia.storagedb.dao.product.LocationCityDao_Impl;
import com.valvolia.storagedb.dao.product.UnTipBindDeviceDao;
import com.valvolia.storagedb.dao.product.UnTipBindDeviceDao_Impl;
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
public final class DeviceDatabase_Impl extends DeviceDatabase {
  // volatile lets the double-checked locking in the getters publish a fully built DAO to other
  // threads without taking the lock on every call.
  private volatile BleConnectedDao _bleConnectedDao;

  private volatile LocationCityDao _locationCityDao;

  private volatile UnTipBindDeviceDao _unTipBindDeviceDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version; when the stored version differs, RoomOpenHelper runs migrations or,
    // if destructive fallback is allowed, drops and recreates tables through this delegate. The
    // two hash strings passed after the delegate are what RoomOpenHelper compares with the value
    // stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a file that already holds some tables. Every INTEGER
        // column except theLastConnectedTime is NOT NULL, and every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BleConnected` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bleName` TEXT, `bleMAC` TEXT, `bleDeviceString` TEXT, `theLastConnectedTime` INTEGER, `meshAddress` INTEGER NOT NULL, `mainDevice` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `deviceIdType` INTEGER NOT NULL, `deviceSerial` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocationCityBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cityName` TEXT, `cityCode` TEXT, `orderedNum` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UnTipBindDeviceBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mac` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE overwrites the single row, so recreating the tables never leaves two stored
        // hashes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6066df6197bba867a3fc59de5085ad1a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the three entity tables are dropped; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `BleConnected`");
        db.execSQL("DROP TABLE IF EXISTS `LocationCityBean`");
        db.execSQL("DROP TABLE IF EXISTS `UnTipBindDeviceBean`");
        // Registered callbacks are told of the destructive migration only after all three tables
        // are gone.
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
        // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
        // that queries or observes tables finds them ready.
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
        // Removes Room's FTS sync triggers before any migration runs; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column is (name, type, notNull, primary key position, default, origin). Position 1
        // marks the single primary key column, and 0 marks a plain column.
        final HashMap<String, TableInfo.Column> _columnsBleConnected = new HashMap<String, TableInfo.Column>(10);
        _columnsBleConnected.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleConnected.put("bleName", new TableInfo.Column("bleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleConnected.put("bleMAC", new TableInfo.Column("bleMAC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleConnected.put("bleDeviceString", new TableInfo.Column("bleDeviceString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleConnected.put("theLastConnectedTime", new TableInfo.Column("theLastConnectedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleConnected.put("meshAddress", new TableInfo.Column("meshAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleConnected.put("mainDevice", new TableInfo.Column("mainDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleConnected.put("rssi", new TableInfo.Column("rssi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleConnected.put("deviceIdType", new TableInfo.Column("deviceIdType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleConnected.put("deviceSerial", new TableInfo.Column("deviceSerial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBleConnected = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBleConnected = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBleConnected = new TableInfo("BleConnected", _columnsBleConnected, _foreignKeysBleConnected, _indicesBleConnected);
        // Reads the live table's columns, foreign keys and indices so equals can compare them with
        // the expected TableInfo.
        final TableInfo _existingBleConnected = TableInfo.read(db, "BleConnected");
        if (!_infoBleConnected.equals(_existingBleConnected)) {
          return new RoomOpenHelper.ValidationResult(false, "BleConnected.\n"
                  + " Expected:\n" + _infoBleConnected + "\n"
                  + " Found:\n" + _existingBleConnected);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationCityBean = new HashMap<String, TableInfo.Column>(4);
        _columnsLocationCityBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCityBean.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCityBean.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationCityBean.put("orderedNum", new TableInfo.Column("orderedNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationCityBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationCityBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationCityBean = new TableInfo("LocationCityBean", _columnsLocationCityBean, _foreignKeysLocationCityBean, _indicesLocationCityBean);
        final TableInfo _existingLocationCityBean = TableInfo.read(db, "LocationCityBean");
        // The check stops at the first table that differs, and RoomOpenHelper then refuses to open
        // the database. For example, a file whose LocationCityBean lacks orderedNum fails here
        // with Expected and Found listings, and any later table is not checked.
        if (!_infoLocationCityBean.equals(_existingLocationCityBean)) {
          return new RoomOpenHelper.ValidationResult(false, "LocationCityBean.\n"
                  + " Expected:\n" + _infoLocationCityBean + "\n"
                  + " Found:\n" + _existingLocationCityBean);
        }
        final HashMap<String, TableInfo.Column> _columnsUnTipBindDeviceBean = new HashMap<String, TableInfo.Column>(2);
        _columnsUnTipBindDeviceBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnTipBindDeviceBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnTipBindDeviceBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnTipBindDeviceBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnTipBindDeviceBean = new TableInfo("UnTipBindDeviceBean", _columnsUnTipBindDeviceBean, _foreignKeysUnTipBindDeviceBean, _indicesUnTipBindDeviceBean);
        final TableInfo _existingUnTipBindDeviceBean = TableInfo.read(db, "UnTipBindDeviceBean");
        if (!_infoUnTipBindDeviceBean.equals(_existingUnTipBindDeviceBean)) {
          return new RoomOpenHelper.ValidationResult(false, "UnTipBindDeviceBean.\n"
                  + " Expected:\n" + _infoUnTipBindDeviceBean + "\n"
                  + " Found:\n" + _existingUnTipBindDeviceBean);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6066df6197bba867a3fc59de5085ad1a", "44f43fc8c22a6eb0d3642798b40be976");
    // The helper gets the configured file name and the RoomOpenHelper callback, and the factory
    // from the configuration builds it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Watches the three entity tables. No FTS shadow tables or views exist, so both maps are
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BleConnected","LocationCityBean","UnTipBindDeviceBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since deleting and vacuuming block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BleConnected`");
      _db.execSQL("DELETE FROM `LocationCityBean`");
      _db.execSQL("DELETE FROM `UnTipBindDeviceBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, even when a delete threw. The FULL checkpoint writes WAL
      // content back into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter list its implementation reports;
    // LocationCityDao_Impl and UnTipBindDeviceDao_Impl both report empty lists.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BleConnectedDao.class, BleConnectedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationCityDao.class, LocationCityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnTipBindDeviceDao.class, UnTipBindDeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list whatever specs are passed in, because no automatic migrations are
    // defined.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BleConnectedDao getBleConnectedDao() {
    // Lock-free fast path once the DAO exists. The synchronized block rechecks the field, so two
    // racing first calls still create only one instance.
    if (_bleConnectedDao != null) {
      return _bleConnectedDao;
    } else {
      synchronized(this) {
        if(_bleConnectedDao == null) {
          _bleConnectedDao = new BleConnectedDao_Impl(this);
        }
        return _bleConnectedDao;
      }
    }
  }

  @Override
  public LocationCityDao getLocationCityDao() {
    // Same double-checked pattern, yielding one LocationCityDao_Impl per database.
    if (_locationCityDao != null) {
      return _locationCityDao;
    } else {
      synchronized(this) {
        if(_locationCityDao == null) {
          _locationCityDao = new LocationCityDao_Impl(this);
        }
        return _locationCityDao;
      }
    }
  }

  @Override
  public UnTipBindDeviceDao getUnTipBindDeviceDao() {
    // Same double-checked pattern, yielding one UnTipBindDeviceDao_Impl per database.
    if (_unTipBindDeviceDao != null) {
      return _unTipBindDeviceDao;
    } else {
      synchronized(this) {
        if(_unTipBindDeviceDao == null) {
          _unTipBindDeviceDao = new UnTipBindDeviceDao_Impl(this);
        }
        return _unTipBindDeviceDao;
      }
    }
  }
}
