/*
 * Implements DeviceGroupDao over Room for the DeviceGroupBean table. The constructor prepares the
 * insert, delete and update adapters and three reusable DELETE statements once. Each write then
 * runs inside its own transaction. Each read binds its arguments into a pooled RoomSQLiteQuery,
 * maps cursor columns by name onto new DeviceGroupBean objects, and closes the cursor and releases
 * the query in finally. Every method first asserts that no suspending transaction is open, so all
 * of them are blocking calls.
 */
package com.valvolia.storagedb.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceGroupDao_Impl implements DeviceGroupDao {
  // Every statement and transaction in this class goes through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceGroupBean> __insertionAdapterOfDeviceGroupBean;

  private final EntityDeletionOrUpdateAdapter<DeviceGroupBean> __deletionAdapterOfDeviceGroupBean;

  private final EntityDeletionOrUpdateAdapter<DeviceGroupBean> __updateAdapterOfDeviceGroupBean;

  // A SharedSQLiteStatement hands out its cached compiled statement while it is free and a fresh
  // one while it is busy. Each acquire below is therefore paired with a release in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceGroupBeanByGroupName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBeans;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceGroupBeanById;

  // Only builds the statement holders; the SQL is compiled the first time a statement is acquired.
  public DeviceGroupDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceGroupBean = new EntityInsertionAdapter<DeviceGroupBean>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR IGNORE, a row that breaks a constraint, such as an id already taken, is
        // skipped without an error, and insertAndReturnId then returns -1. nullif(?, 0) turns id 0
        // into NULL so SQLite assigns the next key. For example, a bean with id 0 gets a new id,
        // while id 7 is stored as 7 if that id is free.
        return "INSERT OR IGNORE INTO `DeviceGroupBean` (`id`,`groupId`,`groupName`,`primaryId`,`colorType`,`elementCount`,`macListString`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeviceGroupBean value) {
        // Bind indices follow the column list above: 1 id, 2 groupId, 3 groupName, 4 primaryId, 5
        // colorType, 6 elementCount, 7 macListString.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupId());
        // Android's bindString rejects null, so a null string is bound with bindNull and stored as
        // NULL.
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getPrimaryId());
        stmt.bindLong(5, value.getColorType());
        stmt.bindLong(6, value.getElementCount());
        if (value.getMacListString() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacListString());
        }
      }
    };
    this.__deletionAdapterOfDeviceGroupBean = new EntityDeletionOrUpdateAdapter<DeviceGroupBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key only; the bean's other fields are not compared.
        return "DELETE FROM `DeviceGroupBean` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeviceGroupBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDeviceGroupBean = new EntityDeletionOrUpdateAdapter<DeviceGroupBean>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint failure throws and undoes that statement. Index 8
        // selects the row by the bean's current id, and index 1 writes the same id back, so the
        // key never moves.
        return "UPDATE OR ABORT `DeviceGroupBean` SET `id` = ?,`groupId` = ?,`groupName` = ?,`primaryId` = ?,`colorType` = ?,`elementCount` = ?,`macListString` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final DeviceGroupBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        stmt.bindLong(4, value.getPrimaryId());
        stmt.bindLong(5, value.getColorType());
        stmt.bindLong(6, value.getElementCount());
        if (value.getMacListString() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMacListString());
        }
        // Fills WHERE id = ?, again from getId.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteDeviceGroupBeanByGroupName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so deviceGroupBean names the same table as
        // `DeviceGroupBean` above.
        final String _query = "DELETE FROM deviceGroupBean WHERE groupName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBeans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row.
        final String _query = "DELETE FROM deviceGroupBean ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeviceGroupBeanById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM deviceGroupBean  WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the new row's id, or -1 when OR IGNORE skipped the row. Without
  // setTransactionSuccessful before endTransaction, the insert would be rolled back.
  @Override
  public long insert(final DeviceGroupBean deviceGroupBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDeviceGroupBean.insertAndReturnId(deviceGroupBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed, which is 0 when no row has the bean's id.
  @Override
  public int delete(final DeviceGroupBean deviceGroupBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfDeviceGroupBean.handle(deviceGroupBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteDeviceGroupBeanByGroupName(final String groupName) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins. The outer finally releases the statement
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceGroupBeanByGroupName.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and groupName = NULL is never true in SQL, so a null name deletes
    // nothing and returns 0.
    if (groupName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupName);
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
      __preparedStmtOfDeleteDeviceGroupBeanByGroupName.release(_stmt);
    }
  }

  @Override
  public void deleteAllBeans() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBeans.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of affected rows is dropped because the method returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBeans.release(_stmt);
    }
  }

  // Returns the row with this id, or null when there is none.
  @Override
  public DeviceGroupBean queryDeviceGroupBeanById(final int id) {
    final String _sql = "SELECT * FROM deviceGroupBean WHERE id = ?";
    // Takes a pooled query with room for one argument; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false asks DBUtil not to copy the cursor into memory, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a table
      // without any of these seven columns fails here instead of yielding wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfMacListString = CursorUtil.getColumnIndexOrThrow(_cursor, "macListString");
      final DeviceGroupBean _result;
      // moveToFirst is false on an empty result, which gives null. id is the key, so at most one
      // row matches.
      if (_cursor.moveToFirst()) {
        _result = new DeviceGroupBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        final String _tmpGroupName;
        // A NULL column stays null in the bean instead of being read as a string.
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        _result.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _result.setColorType(_cursor.getInt(_cursorIndexOfColorType));
        _result.setElementCount(_cursor.getInt(_cursorIndexOfElementCount));
        final String _tmpMacListString;
        if (_cursor.isNull(_cursorIndexOfMacListString)) {
          _tmpMacListString = null;
        } else {
          _tmpMacListString = _cursor.getString(_cursorIndexOfMacListString);
        }
        _result.setMacListString(_tmpMacListString);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // groupId is not the key, and the query has no ORDER BY, so when several rows share a groupId
  // the first row SQLite returns wins. No match gives null.
  @Override
  public DeviceGroupBean queryDeviceGroupBeanByGroupId(final int groupId) {
    final String _sql = "SELECT * FROM deviceGroupBean WHERE groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfMacListString = CursorUtil.getColumnIndexOrThrow(_cursor, "macListString");
      final DeviceGroupBean _result;
      if (_cursor.moveToFirst()) {
        _result = new DeviceGroupBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        _result.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _result.setColorType(_cursor.getInt(_cursorIndexOfColorType));
        _result.setElementCount(_cursor.getInt(_cursorIndexOfElementCount));
        final String _tmpMacListString;
        if (_cursor.isNull(_cursorIndexOfMacListString)) {
          _tmpMacListString = null;
        } else {
          _tmpMacListString = _cursor.getString(_cursorIndexOfMacListString);
        }
        _result.setMacListString(_tmpMacListString);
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
  public DeviceGroupBean queryDeviceGroupBeanByGroupName(final String groupName) {
    // ORDER BY id DESC LIMIT 1 returns the newest row with this name. For example, rows with ids 3
    // and 9 both named "A" give row 9. A null name matches nothing and gives null.
    final String _sql = "SELECT * FROM deviceGroupBean WHERE groupName= ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfMacListString = CursorUtil.getColumnIndexOrThrow(_cursor, "macListString");
      final DeviceGroupBean _result;
      if (_cursor.moveToFirst()) {
        _result = new DeviceGroupBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _result.setGroupName(_tmpGroupName);
        _result.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _result.setColorType(_cursor.getInt(_cursorIndexOfColorType));
        _result.setElementCount(_cursor.getInt(_cursorIndexOfElementCount));
        final String _tmpMacListString;
        if (_cursor.isNull(_cursorIndexOfMacListString)) {
          _tmpMacListString = null;
        } else {
          _tmpMacListString = _cursor.getString(_cursorIndexOfMacListString);
        }
        _result.setMacListString(_tmpMacListString);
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
  public List<DeviceGroupBean> queryAllBeans() {
    final String _sql = "SELECT * FROM deviceGroupBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfElementCount = CursorUtil.getColumnIndexOrThrow(_cursor, "elementCount");
      final int _cursorIndexOfMacListString = CursorUtil.getColumnIndexOrThrow(_cursor, "macListString");
      // Sized from getCount so the list never grows while it is filled. An empty table gives an
      // empty list, never null.
      final List<DeviceGroupBean> _result = new ArrayList<DeviceGroupBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once.
      while (_cursor.moveToNext()) {
        final DeviceGroupBean _item;
        _item = new DeviceGroupBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setGroupId(_cursor.getInt(_cursorIndexOfGroupId));
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        _item.setGroupName(_tmpGroupName);
        _item.setPrimaryId(_cursor.getInt(_cursorIndexOfPrimaryId));
        _item.setColorType(_cursor.getInt(_cursorIndexOfColorType));
        _item.setElementCount(_cursor.getInt(_cursorIndexOfElementCount));
        final String _tmpMacListString;
        if (_cursor.isNull(_cursorIndexOfMacListString)) {
          _tmpMacListString = null;
        } else {
          _tmpMacListString = _cursor.getString(_cursorIndexOfMacListString);
        }
        _item.setMacListString(_tmpMacListString);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns 1 when the row existed and 0 otherwise, because id is the key.
  @Override
  public int deleteDeviceGroupBeanById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceGroupBeanById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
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
      __preparedStmtOfDeleteDeviceGroupBeanById.release(_stmt);
    }
  }

  // Returns the number of rows changed, which is 0 when no row has the bean's id, since UPDATE
  // never inserts.
  @Override
  public int updateDeviceGroupBean(final DeviceGroupBean deviceGroupBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfDeviceGroupBean.handle(deviceGroupBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int queryAllBeansCount() {
    // count(*) always yields exactly one row, so the fallback to 0 applies only if the cursor
    // unexpectedly holds none.
    final String _sql = "SELECT count(*) FROM deviceGroupBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryPrimaryGroupIdByGroupName(final String groupName) {
    // ORDER BY id LIMIT 1 picks the oldest row with this name, the opposite end from
    // queryDeviceGroupBeanByGroupName. For example, rows 3 and 9 named "A" give row 3's groupId.
    // No match returns 0, the same as a stored groupId of 0.
    final String _sql = "SELECT groupId FROM deviceGroupBean WHERE groupName= ? ORDER BY id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryPrimaryKeyByGroupName(final String groupName) {
    // There is no ORDER BY or LIMIT, so when several rows share the name only the first one the
    // cursor returns is read. No match, including a null name, gives 0.
    final String _sql = "SELECT primaryId FROM deviceGroupBean WHERE groupName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
