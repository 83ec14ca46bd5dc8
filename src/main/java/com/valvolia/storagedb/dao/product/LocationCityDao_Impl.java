/*
 * Stores and reads rows of the LocationCityBean table, implementing LocationCityDao against one
 * RoomDatabase. The constructor prepares the SQL for an insert adapter, an id-keyed delete adapter
 * and update adapter, and three reusable delete statements. The public methods only bind values
 * and run that SQL. Each write runs in its own transaction that is marked successful just before
 * returning, so an exception rolls it back, and the transaction is ended in finally. Reads turn
 * each cursor row into a new LocationCityBean, keep NULL text columns as null, and close the
 * cursor and release the query in finally.
 */
package com.valvolia.storagedb.dao.product;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.valvolia.storagedb.bean.productbean.LocationCityBean;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationCityDao_Impl implements LocationCityDao {
  // Every statement below runs on this database. Each public method first calls Room's check that
  // throws if this blocking call is made from inside a suspending transaction.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a bean whose id already exists is skipped rather than replacing the
  // stored row.
  private final EntityInsertionAdapter<LocationCityBean> __insertionAdapterOfLocationCityBean;

  private final EntityDeletionOrUpdateAdapter<LocationCityBean> __deletionAdapterOfLocationCityBean;

  private final EntityDeletionOrUpdateAdapter<LocationCityBean> __updateAdapterOfLocationCityBean;

  // Each shared statement is compiled once and handed out by acquire. Callers release it in
  // finally so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLocationCityBeanById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCityNameBeanByName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocationCityDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationCityBean = new EntityInsertionAdapter<LocationCityBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite's AUTOINCREMENT picks the next id,
        // while any other id is used as given. For example, a new bean with id 0 gets a fresh id,
        // but a bean with id 7 is ignored if row 7 exists. The primary key is the table's only
        // constraint, so it is the only conflict OR IGNORE can skip.
        return "INSERT OR IGNORE INTO `LocationCityBean` (`id`,`cityName`,`cityCode`,`orderedNum`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LocationCityBean value) {
        stmt.bindLong(1, value.getId());
        // The text columns are nullable, so a null name or code is stored as SQL NULL instead of
        // failing the bind.
        if (value.getCityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityName());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityCode());
        }
        stmt.bindLong(4, value.getOrderedNum());
      }
    };
    this.__deletionAdapterOfLocationCityBean = new EntityDeletionOrUpdateAdapter<LocationCityBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key only; the bean's other fields play no part in which row is
        // removed.
        return "DELETE FROM `LocationCityBean` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LocationCityBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocationCityBean = new EntityDeletionOrUpdateAdapter<LocationCityBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and undo the statement. The same id fills both
        // the SET and the WHERE placeholder, so an update never changes a row's id.
        return "UPDATE OR ABORT `LocationCityBean` SET `id` = ?,`cityName` = ?,`cityCode` = ?,`orderedNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LocationCityBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getCityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCityName());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityCode());
        }
        stmt.bindLong(4, value.getOrderedNum());
        // This is the WHERE id. A bean whose id has no row updates nothing, and the update yields
        // 0.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteLocationCityBeanById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocationCityBean  WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCityNameBeanByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with exactly this name, which can be several, because cityName has no
        // unique constraint.
        final String _query = "DELETE FROM LocationCityBean  WHERE cityName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocationCityBean";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LocationCityBean cityNameBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because its id was already
      // taken.
      final long _result = __insertionAdapterOfLocationCityBean.insertAndReturnId(cityNameBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final LocationCityBean... cityNameBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Runs the delete once per bean and sums the affected rows. An empty argument, or beans
      // whose ids have no row, add 0.
      _total += __deletionAdapterOfLocationCityBean.handleMultiple(cityNameBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocationCityBean> getAllLocationCityBeans() {
    // There is no ORDER BY, so row order is whatever SQLite returns, unlike
    // queryAllLocationCityByWorld, which sorts by orderedNum.
    final String _sql = "SELECT * FROM LocationCityBean ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, which throws if any of the four is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfOrderedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedNum");
      // The row count only sizes the list; an empty table gives an empty list, not null.
      final List<LocationCityBean> _result = new ArrayList<LocationCityBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationCityBean _item;
        _item = new LocationCityBean();
        // id and orderedNum are NOT NULL columns, so they are read without an isNull check.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmpCityName);
        final String _tmpCityCode;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCityCode = null;
        } else {
          _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        }
        _item.setCityCode(_tmpCityCode);
        _item.setOrderedNum(_cursor.getInt(_cursorIndexOfOrderedNum));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteLocationCityBeanById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts; the outer finally releases the statement
    // whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLocationCityBeanById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Gives 1 if a row had this id and 0 otherwise, because id is the primary key.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLocationCityBeanById.release(_stmt);
    }
  }

  @Override
  public int deleteCityNameBeanByName(final String cityName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCityNameBeanByName.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and cityName = NULL is never true in SQL. Nothing is deleted and 0
    // is returned, even for rows whose cityName is NULL.
    if (cityName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cityName);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCityNameBeanByName.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were removed; an already empty table gives 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int updateLocationCityBean(final LocationCityBean locationCityBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Gives the number of rows changed, which is 0 or 1 because the UPDATE matches on the
      // primary key.
      _total += __updateAdapterOfLocationCityBean.handle(locationCityBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String queryCityNameById(final int id) {
    final String _sql = "SELECT cityName FROM LocationCityBean WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // At most one row can match the primary key. A missing row and a NULL cityName both give
      // null, so callers cannot tell them apart.
      if (_cursor.moveToFirst()) {
        // Only cityName is selected, so it is read from column 0 without a name lookup.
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
  public List<LocationCityBean> queryAllLocationCityByWorld(final String text) {
    // GLOB is case-sensitive and treats * and ? as wildcards, so callers must put wildcards into
    // text themselves. For example, "Par*" matches "Paris" but not "paris", and text with no
    // wildcard must equal the whole name or code.
    final String _sql = "SELECT * FROM LocationCityBean WHERE cityName GLOB ? OR cityCode GLOB ? ORDER BY orderedNum ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null text binds NULL, and GLOB NULL never matches, so the result is an empty list.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // The same text fills the second placeholder, so a row matches when either its name or its
    // code fits the pattern.
    _argIndex = 2;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final int _cursorIndexOfOrderedNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderedNum");
      final List<LocationCityBean> _result = new ArrayList<LocationCityBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocationCityBean _item;
        _item = new LocationCityBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        _item.setCityName(_tmpCityName);
        final String _tmpCityCode;
        if (_cursor.isNull(_cursorIndexOfCityCode)) {
          _tmpCityCode = null;
        } else {
          _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        }
        _item.setCityCode(_tmpCityCode);
        _item.setOrderedNum(_cursor.getInt(_cursorIndexOfOrderedNum));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters; DeviceDatabase_Impl collects this empty list in
  // getRequiredTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
