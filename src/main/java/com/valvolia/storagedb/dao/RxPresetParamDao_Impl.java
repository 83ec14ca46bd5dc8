/*
 * Stores and reads RxPresetParamBean rows in an SQLite table through the Room database passed to
 * the constructor. The constructor builds reusable insert, update and delete adapters and shared
 * statements. Each write method binds either the bean's fields or a single key into one of them
 * and runs it inside a transaction, which commits only if execution does not throw. Read methods
 * bind their argument into a pooled query object and walk the cursor, copying each row into a new
 * bean; SQL NULL stays Java null for the boxed and string fields. Every read method closes the
 * cursor and releases the query, even on failure.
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
import com.valvolia.storagedb.bean.k9Device.RxPresetParamBean;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each instance method first asserts that no suspending transaction is active, then runs
 * synchronously on the calling thread. Callers therefore block until the SQL finishes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RxPresetParamDao_Impl implements RxPresetParamDao {
  // The one database that every adapter and statement below is compiled against, and whose
  // transactions wrap the write methods.
  private final RoomDatabase __db;

  // Turns a bean into one INSERT row. The column order in its SQL fixes the bind positions used by
  // its bind method.
  private final EntityInsertionAdapter<RxPresetParamBean> __insertionAdapterOfRxPresetParamBean;

  // Deletes by the _id value alone. Every other field of the bean passed in is ignored when
  // choosing the row.
  private final EntityDeletionOrUpdateAdapter<RxPresetParamBean> __deletionAdapterOfRxPresetParamBean;

  // Rewrites every column of the row whose _id equals the bean's id.
  private final EntityDeletionOrUpdateAdapter<RxPresetParamBean> __updateAdapterOfRxPresetParamBean;

  // Each shared statement is compiled once and reused. A method takes it with acquire and must
  // hand it back with release, which the methods below do in an outer finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRxPresetParamBeanByName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRxPresetParamBeanByMac;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBeans;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRxPresetParamBeanById;

  public RxPresetParamDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRxPresetParamBean = new EntityInsertionAdapter<RxPresetParamBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new bean with id 0 stores NULL in _id
        // instead of 0. OR IGNORE makes a constraint conflict skip the row silently instead of
        // throwing.
        return "INSERT OR IGNORE INTO `RxPresetParamBean` (`tx1InputModel`,`tx1InputGain`,`tx2InputModel`,`tx2InputGain`,`_id`,`name`,`mac`,`serialTxTc`) VALUES (?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RxPresetParamBean value) {
        // Positions 1 to 4 follow the column list. A null boxed Integer is written as SQL NULL,
        // because unboxing it for bindLong would throw.
        if (value.getTx1InputModel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTx1InputModel());
        }
        if (value.getTx1InputGain() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTx1InputGain());
        }
        if (value.getTx2InputModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTx2InputModel());
        }
        if (value.getTx2InputGain() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTx2InputGain());
        }
        // The id and serialTxTc getters are bound without a null check. Example: id 0 reaches _id
        // as NULL through nullif, while id 7 is stored as 7.
        stmt.bindLong(5, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMac());
        }
        stmt.bindLong(8, value.getSerialTxTc());
      }
    };
    this.__deletionAdapterOfRxPresetParamBean = new EntityDeletionOrUpdateAdapter<RxPresetParamBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RxPresetParamBean` WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RxPresetParamBean value) {
        // The single placeholder is the _id in the WHERE clause, so two beans with the same id but
        // different names delete the same row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRxPresetParamBean = new EntityDeletionOrUpdateAdapter<RxPresetParamBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo just this statement and throw, unlike the
        // insert, which ignores conflicts. _id appears both in SET and in WHERE.
        return "UPDATE OR ABORT `RxPresetParamBean` SET `tx1InputModel` = ?,`tx1InputGain` = ?,`tx2InputModel` = ?,`tx2InputGain` = ?,`_id` = ?,`name` = ?,`mac` = ?,`serialTxTc` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RxPresetParamBean value) {
        // Positions 1 to 8 mirror the insert bind order exactly. Changing the SET column list
        // means renumbering all of these.
        if (value.getTx1InputModel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTx1InputModel());
        }
        if (value.getTx1InputGain() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTx1InputGain());
        }
        if (value.getTx2InputModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTx2InputModel());
        }
        if (value.getTx2InputGain() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTx2InputGain());
        }
        stmt.bindLong(5, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMac());
        }
        stmt.bindLong(8, value.getSerialTxTc());
        // Position 9 is the WHERE key. Because positions 5 and 9 both take getId(), the key itself
        // never changes. For example, id 5 gives SET _id = 5 WHERE _id = 5.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteRxPresetParamBeanByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, name = NULL is never true, so binding a null name deletes no rows.
        final String _query = "DELETE FROM RxPresetParamBean WHERE name = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRxPresetParamBeanByMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // As with name, a null mac matches no row here.
        final String _query = "DELETE FROM RxPresetParamBean WHERE mac = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBeans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the table in one statement.
        final String _query = "DELETE FROM RxPresetParamBean";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRxPresetParamBeanById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is bound as a long, so any int value is accepted unchanged.
        final String _query = "DELETE FROM RxPresetParamBean WHERE _id = ?";
        return _query;
      }
    };
  }

  // Returns the row id that SQLite assigned or received. When OR IGNORE skips the row, no row is
  // inserted and Android reports -1.
  @Override
  public long insert(final RxPresetParamBean rxPresetParamBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRxPresetParamBean.insertAndReturnId(rxPresetParamBean);
      // If insertAndReturnId throws, this line is skipped, and endTransaction then rolls the
      // transaction back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows had the bean's _id. It returns 0 when none did, for example when the
  // bean was never stored.
  @Override
  public int delete(final RxPresetParamBean rxPresetParamBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfRxPresetParamBean.handle(rxPresetParamBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteRxPresetParamBeanByName(final String name) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. The outer try only starts after
    // binding, so a binding error here would leave the statement unreleased.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRxPresetParamBeanByName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // The inner finally ends the transaction before the outer finally releases the statement. This
    // order keeps the statement held until the SQL and its commit or rollback have finished.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed. This becomes the method's
        // result.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing returns the statement for the next caller. Skipping it would stop the statement
      // from being reused.
      __preparedStmtOfDeleteRxPresetParamBeanByName.release(_stmt);
    }
  }

  @Override
  public int deleteRxPresetParamBeanByMac(final String mac) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transaction and release sequence as deletion by name, with
    // mac as the single bound value.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRxPresetParamBeanByMac.acquire();
    int _argIndex = 1;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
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
      __preparedStmtOfDeleteRxPresetParamBeanByMac.release(_stmt);
    }
  }

  // Unlike the other deletes, this discards the row count and returns nothing.
  @Override
  public void deleteAllBeans() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBeans.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllBeans.release(_stmt);
    }
  }

  // Returns at most one bean. It returns null when no row has that mac, and always null for a null
  // mac.
  @Override
  public RxPresetParamBean queryRxPresetParamBeanByMac(final String mac) {
    final String _sql = "SELECT * FROM RxPresetParamBean WHERE mac = ?";
    // The query comes from a shared pool. The argument count 1 matches the single placeholder and
    // must change if placeholders are added.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    // Reads rows straight from the database cursor, without a cancellation signal. A long query
    // therefore cannot be interrupted from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before reading. getColumnIndexOrThrow throws
      // if the table lacks any listed column.
      final int _cursorIndexOfTx1InputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "tx1InputModel");
      final int _cursorIndexOfTx1InputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "tx1InputGain");
      final int _cursorIndexOfTx2InputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "tx2InputModel");
      final int _cursorIndexOfTx2InputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "tx2InputGain");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialTxTc = CursorUtil.getColumnIndexOrThrow(_cursor, "serialTxTc");
      final RxPresetParamBean _result;
      // Only the first row is read. Without ORDER BY, which row comes first is not defined when
      // several rows share the mac.
      if (_cursor.moveToFirst()) {
        _result = new RxPresetParamBean();
        final Integer _tmpTx1InputModel;
        // isNull is checked before getInt, so a stored NULL stays null in the bean instead of
        // turning into a number.
        if (_cursor.isNull(_cursorIndexOfTx1InputModel)) {
          _tmpTx1InputModel = null;
        } else {
          _tmpTx1InputModel = _cursor.getInt(_cursorIndexOfTx1InputModel);
        }
        _result.setTx1InputModel(_tmpTx1InputModel);
        final Integer _tmpTx1InputGain;
        if (_cursor.isNull(_cursorIndexOfTx1InputGain)) {
          _tmpTx1InputGain = null;
        } else {
          _tmpTx1InputGain = _cursor.getInt(_cursorIndexOfTx1InputGain);
        }
        _result.setTx1InputGain(_tmpTx1InputGain);
        final Integer _tmpTx2InputModel;
        if (_cursor.isNull(_cursorIndexOfTx2InputModel)) {
          _tmpTx2InputModel = null;
        } else {
          _tmpTx2InputModel = _cursor.getInt(_cursorIndexOfTx2InputModel);
        }
        _result.setTx2InputModel(_tmpTx2InputModel);
        final Integer _tmpTx2InputGain;
        if (_cursor.isNull(_cursorIndexOfTx2InputGain)) {
          _tmpTx2InputGain = null;
        } else {
          _tmpTx2InputGain = _cursor.getInt(_cursorIndexOfTx2InputGain);
        }
        _result.setTx2InputGain(_tmpTx2InputGain);
        // _id and serialTxTc are read without a null check, because the bean takes them as plain
        // ints.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _result.setMac(_tmpMac);
        _result.setSerialTxTc(_cursor.getInt(_cursorIndexOfSerialTxTc));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both happen even if a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Filters by mac with the same SQL as the single-row query, but keeps every matching row. A null
  // or unknown mac yields an empty list, not null.
  @Override
  public List<RxPresetParamBean> getAllRxPresetParamBeans(final String mac) {
    final String _sql = "SELECT * FROM RxPresetParamBean WHERE mac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTx1InputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "tx1InputModel");
      final int _cursorIndexOfTx1InputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "tx1InputGain");
      final int _cursorIndexOfTx2InputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "tx2InputModel");
      final int _cursorIndexOfTx2InputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "tx2InputGain");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialTxTc = CursorUtil.getColumnIndexOrThrow(_cursor, "serialTxTc");
      // The list is sized to the cursor's row count, so adding every row never makes it grow.
      final List<RxPresetParamBean> _result = new ArrayList<RxPresetParamBean>(_cursor.getCount());
      // moveToNext starts before the first row, so each row, including the first, is visited
      // exactly once.
      while (_cursor.moveToNext()) {
        final RxPresetParamBean _item;
        _item = new RxPresetParamBean();
        final Integer _tmpTx1InputModel;
        if (_cursor.isNull(_cursorIndexOfTx1InputModel)) {
          _tmpTx1InputModel = null;
        } else {
          _tmpTx1InputModel = _cursor.getInt(_cursorIndexOfTx1InputModel);
        }
        _item.setTx1InputModel(_tmpTx1InputModel);
        final Integer _tmpTx1InputGain;
        if (_cursor.isNull(_cursorIndexOfTx1InputGain)) {
          _tmpTx1InputGain = null;
        } else {
          _tmpTx1InputGain = _cursor.getInt(_cursorIndexOfTx1InputGain);
        }
        _item.setTx1InputGain(_tmpTx1InputGain);
        final Integer _tmpTx2InputModel;
        if (_cursor.isNull(_cursorIndexOfTx2InputModel)) {
          _tmpTx2InputModel = null;
        } else {
          _tmpTx2InputModel = _cursor.getInt(_cursorIndexOfTx2InputModel);
        }
        _item.setTx2InputModel(_tmpTx2InputModel);
        final Integer _tmpTx2InputGain;
        if (_cursor.isNull(_cursorIndexOfTx2InputGain)) {
          _tmpTx2InputGain = null;
        } else {
          _tmpTx2InputGain = _cursor.getInt(_cursorIndexOfTx2InputGain);
        }
        _item.setTx2InputGain(_tmpTx2InputGain);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        _item.setSerialTxTc(_cursor.getInt(_cursorIndexOfSerialTxTc));
        // Each row becomes its own new bean, so the list holds no shared instances.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row in the table as a separate bean. The list is empty when the table has no
  // rows.
  @Override
  public List<RxPresetParamBean> queryAllBeans() {
    final String _sql = "SELECT * FROM RxPresetParamBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTx1InputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "tx1InputModel");
      final int _cursorIndexOfTx1InputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "tx1InputGain");
      final int _cursorIndexOfTx2InputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "tx2InputModel");
      final int _cursorIndexOfTx2InputGain = CursorUtil.getColumnIndexOrThrow(_cursor, "tx2InputGain");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialTxTc = CursorUtil.getColumnIndexOrThrow(_cursor, "serialTxTc");
      final List<RxPresetParamBean> _result = new ArrayList<RxPresetParamBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RxPresetParamBean _item;
        _item = new RxPresetParamBean();
        final Integer _tmpTx1InputModel;
        if (_cursor.isNull(_cursorIndexOfTx1InputModel)) {
          _tmpTx1InputModel = null;
        } else {
          _tmpTx1InputModel = _cursor.getInt(_cursorIndexOfTx1InputModel);
        }
        _item.setTx1InputModel(_tmpTx1InputModel);
        final Integer _tmpTx1InputGain;
        if (_cursor.isNull(_cursorIndexOfTx1InputGain)) {
          _tmpTx1InputGain = null;
        } else {
          _tmpTx1InputGain = _cursor.getInt(_cursorIndexOfTx1InputGain);
        }
        _item.setTx1InputGain(_tmpTx1InputGain);
        final Integer _tmpTx2InputModel;
        if (_cursor.isNull(_cursorIndexOfTx2InputModel)) {
          _tmpTx2InputModel = null;
        } else {
          _tmpTx2InputModel = _cursor.getInt(_cursorIndexOfTx2InputModel);
        }
        _item.setTx2InputModel(_tmpTx2InputModel);
        final Integer _tmpTx2InputGain;
        if (_cursor.isNull(_cursorIndexOfTx2InputGain)) {
          _tmpTx2InputGain = null;
        } else {
          _tmpTx2InputGain = _cursor.getInt(_cursorIndexOfTx2InputGain);
        }
        _item.setTx2InputGain(_tmpTx2InputGain);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        _item.setMac(_tmpMac);
        _item.setSerialTxTc(_cursor.getInt(_cursorIndexOfSerialTxTc));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows deleted with that _id. A row stored through nullif with a NULL _id
  // never matches.
  @Override
  public int deleteRxPresetParamBeanById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRxPresetParamBeanById.acquire();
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
      __preparedStmtOfDeleteRxPresetParamBeanById.release(_stmt);
    }
  }

  // Returns the number of rows rewritten, which is 0 when no stored row has the bean's id. The
  // update then changes nothing and does not throw.
  @Override
  public int updateRxPresetParamBean(final RxPresetParamBean rxPresetParamBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfRxPresetParamBean.handle(rxPresetParamBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the _id of the first row with that name, or 0 when none matches or name is null.
  @Override
  public int queryPrimaryKeyByName(final String name) {
    final String _sql = "SELECT _id FROM RxPresetParamBean WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Index 0 is the only selected column, _id.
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
  public int queryAllBeansCount() {
    // COUNT(*) always yields exactly one row, even on an empty table, so the fallback to 0 below
    // is only a guard.
    final String _sql = "SELECT COUNT(*) FROM RxPresetParamBean";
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
  public int queryAllBeansCountByMac(final String mac) {
    // A null mac counts 0 rows, because mac = NULL is never true.
    final String _sql = "SELECT COUNT(*) FROM RxPresetParamBean WHERE mac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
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

  // Reports an empty list, because every column maps directly to an integer or a string without
  // any type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
