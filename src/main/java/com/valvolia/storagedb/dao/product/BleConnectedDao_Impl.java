/*
 * Persists and reads BleConnectedBean rows in the SQLite table BleConnected through a Room
 * database. The constructor builds reusable insert, delete and update adapters plus two shared
 * delete statements, all tied to the same RoomDatabase. Each write method runs inside a begin,
 * mark-successful, end transaction, so an exception thrown midway rolls the change back. Each read
 * method acquires a pooled query, runs it, copies cursor columns by name into new bean objects,
 * and closes the cursor and releases the query in a finally block. The cached statements are
 * shared across calls and must be returned after each use.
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

import com.valvolia.storagedb.bean.productbean.BleConnectedBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the BleConnectedDao operations against one RoomDatabase; every public method is
 * synchronous and blocks the calling thread until SQLite finishes.
 */
public final class BleConnectedDao_Impl implements BleConnectedDao {
  /**
   * Database that owns the connection and transactions; every adapter and shared statement below
   * is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT for a whole bean; held for the object's lifetime so the compiled
   * statement can be reused across inserts.
   */
  private final EntityInsertionAdapter<BleConnectedBean> __insertionAdapterOfBleConnectedBean;

  /**
   * Deletes by primary key only; the other fields of the bean passed in play no part in which row
   * is removed.
   */
  private final EntityDeletionOrUpdateAdapter<BleConnectedBean> __deletionAdapterOfBleConnectedBean;

  /**
   * Rewrites every column of the row whose _id matches the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<BleConnectedBean> __updateAdapterOfBleConnectedBean;

  /**
   * Pooled DELETE keyed on the MAC column; it must be acquired and then released after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBleConnectedBeanByMAC;

  /**
   * Pooled DELETE keyed on the meshAddress column, used with the same acquire and release pattern.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBleConnectedBeanByMeshAddress;

  /**
   * Only creates the adapter objects; no SQL runs here, because each statement is compiled the
   * first time it is used.
   */
  public BleConnectedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBleConnectedBean = new EntityInsertionAdapter<BleConnectedBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a fresh bean with id 0 inserts NULL for _id and
        // SQLite picks the key when _id is an integer primary key, while id 7 is stored as 7. OR
        // ABORT makes a constraint clash throw instead of replacing a row.
        return "INSERT OR ABORT INTO `BleConnected` (`_id`,`bleName`,`bleMAC`,`bleDeviceString`,`theLastConnectedTime`,`meshAddress`,`mainDevice`,`rssi`,`deviceIdType`,`deviceSerial`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleConnectedBean value) {
        // Placeholder numbers are 1-based and must match the column order in the INSERT text
        // above; shifting one column shifts every value after it.
        stmt.bindLong(1, value.getId());
        if (value.getBleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBleName());
        }
        if (value.getBleMAC() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBleMAC());
        }
        if (value.getBleDeviceString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBleDeviceString());
        }
        // The time is a boxed Long, so it is checked for null first; calling bindLong on a null
        // Long would unbox it and throw a NullPointerException.
        if (value.getTheLastConnectedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTheLastConnectedTime());
        }
        stmt.bindLong(6, value.getMeshAddress());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back later as true
        // for any non-zero value.
        _tmp = value.isMainDevice() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getRssi());
        stmt.bindLong(9, value.getDeviceIdType());
        stmt.bindLong(10, value.getDeviceSerial());
      }
    };
    this.__deletionAdapterOfBleConnectedBean = new EntityDeletionOrUpdateAdapter<BleConnectedBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by _id alone, so a bean that was never inserted, for example one still
        // holding id 0, matches nothing.
        return "DELETE FROM `BleConnected` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleConnectedBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBleConnectedBean = new EntityDeletionOrUpdateAdapter<BleConnectedBean>(__db) {
      @Override
      public String createQuery() {
        // SET includes _id and WHERE also uses _id; both receive the same id, so for a bean with
        // id 5 the statement becomes SET _id = 5 ... WHERE _id = 5 and the key does not change.
        return "UPDATE OR ABORT `BleConnected` SET `_id` = ?,`bleName` = ?,`bleMAC` = ?,`bleDeviceString` = ?,`theLastConnectedTime` = ?,`meshAddress` = ?,`mainDevice` = ?,`rssi` = ?,`deviceIdType` = ?,`deviceSerial` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleConnectedBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getBleName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBleName());
        }
        if (value.getBleMAC() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBleMAC());
        }
        if (value.getBleDeviceString() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBleDeviceString());
        }
        if (value.getTheLastConnectedTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTheLastConnectedTime());
        }
        stmt.bindLong(6, value.getMeshAddress());
        final int _tmp;
        _tmp = value.isMainDevice() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getRssi());
        stmt.bindLong(9, value.getDeviceIdType());
        stmt.bindLong(10, value.getDeviceSerial());
        // Eleventh placeholder is the WHERE key; it is bound separately from placeholder 1 even
        // though both hold the same value.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBleConnectedBeanByMAC = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a null MAC the comparison becomes bleMAC = NULL, which is never true in SQL, so
        // nothing is deleted and the method returns 0.
        final String _query = "DELETE FROM BleConnected WHERE bleMAC= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBleConnectedBeanByMeshAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BleConnected WHERE meshAddress= ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(BleConnectedBean bleConnectedBean) {
    // Room check that throws when a blocking call is made from inside a suspending transaction
    // context, where it would not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row; a constraint failure under OR ABORT throws
      // instead, and the finally block then rolls the transaction back.
      long _result = __insertionAdapterOfBleConnectedBean.insertAndReturnId(bleConnectedBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths; if setTransactionSuccessful was not reached, ending the transaction
      // discards the insert.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(BleConnectedBean... bleConnectedBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the rows removed for each bean in one transaction; an empty argument list gives 0,
      // and beans whose id is not in the table add 0.
      _total += __deletionAdapterOfBleConnectedBean.handleMultiple(bleConnectedBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBleConnectedBean(BleConnectedBean bleConnectedBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Count of rows changed: 1 when a row with the bean's id exists, 0 when none does, so
      // callers can detect a missing row.
      _total += __updateAdapterOfBleConnectedBean.handle(bleConnectedBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBleConnectedBeanByMAC(String bleMAC) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement; the argument is bound before the
    // transaction starts, and release in finally returns the statement for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBleConnectedBeanByMAC.acquire();
    int _argIndex = 1;
    if (bleMAC == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bleMAC);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows the DELETE removed; several rows sharing one MAC
      // all go and all count.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBleConnectedBeanByMAC.release(_stmt);
    }
  }

  @Override
  public int deleteBleConnectedBeanByMeshAddress(int meshAddress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBleConnectedBeanByMeshAddress.acquire();
    int _argIndex = 1;
    // The int address is widened to long for binding; every row holding that address is deleted.
    _stmt.bindLong(_argIndex, meshAddress);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBleConnectedBeanByMeshAddress.release(_stmt);
    }
  }

  @Override
  public List<BleConnectedBean> getAllBleConnectedBeans() {
    // SQLite ranks NULL below every number, so with DESC the rows whose time is NULL come last and
    // the newest time comes first.
    final String _sql = "SELECT * FROM BleConnected ORDER BY theLastConnectedTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Query runs outside an explicit transaction; the returned cursor must be closed, which the
    // finally block guarantees.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBleMAC = CursorUtil.getColumnIndexOrThrow(_cursor, "bleMAC");
      final int _cursorIndexOfBleDeviceString = CursorUtil.getColumnIndexOrThrow(_cursor, "bleDeviceString");
      final int _cursorIndexOfTheLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "theLastConnectedTime");
      final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "meshAddress");
      final int _cursorIndexOfMainDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDevice");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _cursorIndexOfDeviceIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIdType");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
      // List is presized to the cursor's row count; an empty table yields an empty list, never
      // null.
      final List<BleConnectedBean> _result = new ArrayList<BleConnectedBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BleConnectedBean _item;
        _item = new BleConnectedBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBleName;
        if (_cursor.isNull(_cursorIndexOfBleName)) {
          _tmpBleName = null;
        } else {
          _tmpBleName = _cursor.getString(_cursorIndexOfBleName);
        }
        _item.setBleName(_tmpBleName);
        final String _tmpBleMAC;
        if (_cursor.isNull(_cursorIndexOfBleMAC)) {
          _tmpBleMAC = null;
        } else {
          _tmpBleMAC = _cursor.getString(_cursorIndexOfBleMAC);
        }
        _item.setBleMAC(_tmpBleMAC);
        final String _tmpBleDeviceString;
        if (_cursor.isNull(_cursorIndexOfBleDeviceString)) {
          _tmpBleDeviceString = null;
        } else {
          _tmpBleDeviceString = _cursor.getString(_cursorIndexOfBleDeviceString);
        }
        _item.setBleDeviceString(_tmpBleDeviceString);
        // Boxed Long keeps a stored NULL distinct from a time of 0.
        final Long _tmpTheLastConnectedTime;
        if (_cursor.isNull(_cursorIndexOfTheLastConnectedTime)) {
          _tmpTheLastConnectedTime = null;
        } else {
          _tmpTheLastConnectedTime = _cursor.getLong(_cursorIndexOfTheLastConnectedTime);
        }
        _item.setTheLastConnectedTime(_tmpTheLastConnectedTime);
        final int _tmpMeshAddress;
        _tmpMeshAddress = _cursor.getInt(_cursorIndexOfMeshAddress);
        _item.setMeshAddress(_tmpMeshAddress);
        final boolean _tmpMainDevice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMainDevice);
        // Any non-zero stored value maps to true, for example 1 and 2 alike; only 0 maps to false.
        _tmpMainDevice = _tmp != 0;
        _item.setMainDevice(_tmpMainDevice);
        final int _tmpRssi;
        _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
        _item.setRssi(_tmpRssi);
        final int _tmpDeviceIdType;
        _tmpDeviceIdType = _cursor.getInt(_cursorIndexOfDeviceIdType);
        _item.setDeviceIdType(_tmpDeviceIdType);
        final int _tmpDeviceSerial;
        _tmpDeviceSerial = _cursor.getInt(_cursorIndexOfDeviceSerial);
        _item.setDeviceSerial(_tmpDeviceSerial);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor is closed and the pooled query released even when mapping throws, so neither is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String queryBleNameByMAC(String bleMAC) {
    // Reads only the name column, so the cursor has one column and it is read at index 0.
    final String _sql = "SELECT bleName FROM BleConnected WHERE bleMAC = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bleMAC == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bleMAC);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // With no matching row the result is null, and a matching row whose name is NULL also gives
      // null, so callers cannot tell the two apart; if several rows share the MAC, only the first
      // one the cursor returns is used.
      if(_cursor.moveToFirst()) {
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
  public BleConnectedBean queryBleConnectedBeanByMAC(String bleMAC) {
    // Returns the full row for the MAC; a null MAC matches nothing because = NULL is never true.
    final String _sql = "SELECT * FROM BleConnected WHERE bleMAC = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bleMAC == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bleMAC);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBleMAC = CursorUtil.getColumnIndexOrThrow(_cursor, "bleMAC");
      final int _cursorIndexOfBleDeviceString = CursorUtil.getColumnIndexOrThrow(_cursor, "bleDeviceString");
      final int _cursorIndexOfTheLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "theLastConnectedTime");
      final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "meshAddress");
      final int _cursorIndexOfMainDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDevice");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _cursorIndexOfDeviceIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIdType");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
      final BleConnectedBean _result;
      // Only the first row is mapped; any further rows with the same MAC are ignored.
      if(_cursor.moveToFirst()) {
        _result = new BleConnectedBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpBleName;
        if (_cursor.isNull(_cursorIndexOfBleName)) {
          _tmpBleName = null;
        } else {
          _tmpBleName = _cursor.getString(_cursorIndexOfBleName);
        }
        _result.setBleName(_tmpBleName);
        final String _tmpBleMAC;
        if (_cursor.isNull(_cursorIndexOfBleMAC)) {
          _tmpBleMAC = null;
        } else {
          _tmpBleMAC = _cursor.getString(_cursorIndexOfBleMAC);
        }
        _result.setBleMAC(_tmpBleMAC);
        final String _tmpBleDeviceString;
        if (_cursor.isNull(_cursorIndexOfBleDeviceString)) {
          _tmpBleDeviceString = null;
        } else {
          _tmpBleDeviceString = _cursor.getString(_cursorIndexOfBleDeviceString);
        }
        _result.setBleDeviceString(_tmpBleDeviceString);
        final Long _tmpTheLastConnectedTime;
        if (_cursor.isNull(_cursorIndexOfTheLastConnectedTime)) {
          _tmpTheLastConnectedTime = null;
        } else {
          _tmpTheLastConnectedTime = _cursor.getLong(_cursorIndexOfTheLastConnectedTime);
        }
        _result.setTheLastConnectedTime(_tmpTheLastConnectedTime);
        final int _tmpMeshAddress;
        _tmpMeshAddress = _cursor.getInt(_cursorIndexOfMeshAddress);
        _result.setMeshAddress(_tmpMeshAddress);
        final boolean _tmpMainDevice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMainDevice);
        _tmpMainDevice = _tmp != 0;
        _result.setMainDevice(_tmpMainDevice);
        final int _tmpRssi;
        _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
        _result.setRssi(_tmpRssi);
        final int _tmpDeviceIdType;
        _tmpDeviceIdType = _cursor.getInt(_cursorIndexOfDeviceIdType);
        _result.setDeviceIdType(_tmpDeviceIdType);
        final int _tmpDeviceSerial;
        _tmpDeviceSerial = _cursor.getInt(_cursorIndexOfDeviceSerial);
        _result.setDeviceSerial(_tmpDeviceSerial);
      } else {
        // No row matched, so the caller receives null rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BleConnectedBean queryTheLastConnectedBean() {
    // Subquery finds the newest time and the outer query selects rows holding it; if the table is
    // empty or every time is NULL, MAX is NULL, the = comparison never holds, and the method
    // returns null.
    final String _sql = "SELECT * FROM BleConnected WHERE theLastConnectedTime = (SELECT MAX(theLastConnectedTime) FROM BleConnected)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bleName");
      final int _cursorIndexOfBleMAC = CursorUtil.getColumnIndexOrThrow(_cursor, "bleMAC");
      final int _cursorIndexOfBleDeviceString = CursorUtil.getColumnIndexOrThrow(_cursor, "bleDeviceString");
      final int _cursorIndexOfTheLastConnectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "theLastConnectedTime");
      final int _cursorIndexOfMeshAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "meshAddress");
      final int _cursorIndexOfMainDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "mainDevice");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _cursorIndexOfDeviceIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIdType");
      final int _cursorIndexOfDeviceSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSerial");
      final BleConnectedBean _result;
      // When several rows tie on the newest time, only the first one the cursor returns becomes
      // the result.
      if(_cursor.moveToFirst()) {
        _result = new BleConnectedBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpBleName;
        if (_cursor.isNull(_cursorIndexOfBleName)) {
          _tmpBleName = null;
        } else {
          _tmpBleName = _cursor.getString(_cursorIndexOfBleName);
        }
        _result.setBleName(_tmpBleName);
        final String _tmpBleMAC;
        if (_cursor.isNull(_cursorIndexOfBleMAC)) {
          _tmpBleMAC = null;
        } else {
          _tmpBleMAC = _cursor.getString(_cursorIndexOfBleMAC);
        }
        _result.setBleMAC(_tmpBleMAC);
        final String _tmpBleDeviceString;
        if (_cursor.isNull(_cursorIndexOfBleDeviceString)) {
          _tmpBleDeviceString = null;
        } else {
          _tmpBleDeviceString = _cursor.getString(_cursorIndexOfBleDeviceString);
        }
        _result.setBleDeviceString(_tmpBleDeviceString);
        final Long _tmpTheLastConnectedTime;
        if (_cursor.isNull(_cursorIndexOfTheLastConnectedTime)) {
          _tmpTheLastConnectedTime = null;
        } else {
          _tmpTheLastConnectedTime = _cursor.getLong(_cursorIndexOfTheLastConnectedTime);
        }
        _result.setTheLastConnectedTime(_tmpTheLastConnectedTime);
        final int _tmpMeshAddress;
        _tmpMeshAddress = _cursor.getInt(_cursorIndexOfMeshAddress);
        _result.setMeshAddress(_tmpMeshAddress);
        final boolean _tmpMainDevice;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMainDevice);
        _tmpMainDevice = _tmp != 0;
        _result.setMainDevice(_tmpMainDevice);
        final int _tmpRssi;
        _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
        _result.setRssi(_tmpRssi);
        final int _tmpDeviceIdType;
        _tmpDeviceIdType = _cursor.getInt(_cursorIndexOfDeviceIdType);
        _result.setDeviceIdType(_tmpDeviceIdType);
        final int _tmpDeviceSerial;
        _tmpDeviceSerial = _cursor.getInt(_cursorIndexOfDeviceSerial);
        _result.setDeviceSerial(_tmpDeviceSerial);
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
   * Reports that no type converters are needed; the list is empty because every column maps
   * directly to a string, number or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
