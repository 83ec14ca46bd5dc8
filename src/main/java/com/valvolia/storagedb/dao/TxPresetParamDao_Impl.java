/*
 * Stores and reads TxPresetParamBean rows in a single SQLite table through Room. Beans are mapped
 * field by field to columns on the way in and rebuilt from cursor columns on the way out. The
 * constructor prepares an insert adapter, a delete adapter, an update adapter and four shared
 * delete statements, all tied to the one RoomDatabase held in __db. Every write runs inside a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction, so
 * an exception rolls the write back. Every read binds its arguments into a pooled query, walks the
 * cursor, and closes the cursor and releases the query in finally.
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

import com.valvolia.storagedb.bean.k9Device.TxPresetParamBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数据库操作方法实现
 */

@SuppressWarnings({"unchecked", "deprecation"})
public final class TxPresetParamDao_Impl implements TxPresetParamDao {

  // The database every adapter, statement and query in this class runs against. It is handed in
  // once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes a full bean as a new row and yields the row id of that insert. It is used only by
  // insert.
  private final EntityInsertionAdapter<TxPresetParamBean> __insertionAdapterOfTxPresetParamBean;

  // Deletes the one row whose _id equals the bean's id. No other field of the bean affects the
  // delete.
  private final EntityDeletionOrUpdateAdapter<TxPresetParamBean> __deletionAdapterOfTxPresetParamBean;

  // Rewrites every column of the row whose _id equals the bean's id. It returns the number of rows
  // changed, so 0 means no row had that id.
  private final EntityDeletionOrUpdateAdapter<TxPresetParamBean> __updateAdapterOfTxPresetParamBean;

  // Compiled once and shared between calls through acquire and release, with one bound argument:
  // the mac to match.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTxPresetParamBeanByMac;

  // Shared delete statement with one bound argument: the name to match exactly.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTxPresetParamBeanByName;

  // Shared delete statement keyed on _id. Unlike delete(bean), it needs only the integer id, not a
  // whole bean.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTxPresetParamBeanById;

  // Shared statement with no arguments that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBeans;

  // Only SQL text and bind logic are set up here. Each statement runs against the database later,
  // inside the DAO methods.
  public TxPresetParamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTxPresetParamBean = new EntityInsertionAdapter<TxPresetParamBean>(__db) {
      @Override
      public String createQuery() {
        // The sixteen columns listed here must keep the same order as the bind indices 1 to 16
        // below. Position 13 is _id wrapped in nullif(?, 0), so an id of 0 is written as NULL and
        // not as an explicit key of 0. OR ABORT makes a constraint conflict fail the statement
        // with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `TxPresetParamBean` (`gain`,`listenerVol`,`lowCut`,`inputModel`,`recordModel`,`rfPower`,`ubCode`,`ubTypeInt`,`ubCodeWithDot`,`txFrameRateIndex`,`txTCMode`,`txType`,`_id`,`name`,`mac`,`serialTxTc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TxPresetParamBean value) {
        if (value.getGain() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGain());
        }
        if (value.getListenerVol() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getListenerVol());
        }
        if (value.getLowCut() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLowCut());
        }
        if (value.getInputModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getInputModel());
        }
        if (value.getRecordModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRecordModel());
        }
        if (value.getRfPower() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRfPower());
        }
        if (value.getUbCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUbCode());
        }
        if (value.getUbTypeInt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUbTypeInt());
        }
        if (value.getUbCodeWithDot() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUbCodeWithDot());
        }
        if (value.getTxFrameRateIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTxFrameRateIndex());
        }
        if (value.getTxTCMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTxTCMode());
        }
        if (value.getTxType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTxType());
        }
        // The id is bound without a null check and passes through the nullif in the SQL. For
        // example, a new bean with id 0 is stored with a NULL key, while id 7 is stored as 7.
        stmt.bindLong(13, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMac());
        }
        // serialTxTc is bound without a null check, so it is always stored as a number and never
        // as NULL.
        stmt.bindLong(16, value.getSerialTxTc());
      }
    };
    this.__deletionAdapterOfTxPresetParamBean = new EntityDeletionOrUpdateAdapter<TxPresetParamBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on the key alone, so a bean whose other fields differ from the stored row still
        // deletes that row.
        return "DELETE FROM `TxPresetParamBean` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TxPresetParamBean value) {
        // Only the id is bound; the bean's other fields are never read here.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTxPresetParamBean = new EntityDeletionOrUpdateAdapter<TxPresetParamBean>(__db) {
      @Override
      public String createQuery() {
        // There are seventeen placeholders: sixteen for the SET list in the insert's column order
        // and a seventeenth for the WHERE key. _id is also set, but to the same value it is
        // matched on, so the key does not change.
        return "UPDATE OR ABORT `TxPresetParamBean` SET `gain` = ?,`listenerVol` = ?,`lowCut` = ?,`inputModel` = ?,`recordModel` = ?,`rfPower` = ?,`ubCode` = ?,`ubTypeInt` = ?,`ubCodeWithDot` = ?,`txFrameRateIndex` = ?,`txTCMode` = ?,`txType` = ?,`_id` = ?,`name` = ?,`mac` = ?,`serialTxTc` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TxPresetParamBean value) {
        if (value.getGain() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGain());
        }
        if (value.getListenerVol() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getListenerVol());
        }
        if (value.getLowCut() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLowCut());
        }
        if (value.getInputModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getInputModel());
        }
        if (value.getRecordModel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRecordModel());
        }
        if (value.getRfPower() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRfPower());
        }
        if (value.getUbCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUbCode());
        }
        if (value.getUbTypeInt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getUbTypeInt());
        }
        if (value.getUbCodeWithDot() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUbCodeWithDot());
        }
        if (value.getTxFrameRateIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTxFrameRateIndex());
        }
        if (value.getTxTCMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTxTCMode());
        }
        if (value.getTxType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTxType());
        }
        stmt.bindLong(13, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMac());
        }
        stmt.bindLong(16, value.getSerialTxTc());
        // The WHERE key reuses getId, so the update can only touch the row the bean already
        // identifies. To move a row to a new key you must delete and re-insert it.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTxPresetParamBeanByMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Exact string match on mac, so every row sharing that mac is removed, not just one.
        final String _query = "DELETE FROM TxPresetParamBean WHERE mac= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTxPresetParamBeanByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with this exact name. Rows whose name is NULL never match a bound
        // value.
        final String _query = "DELETE FROM TxPresetParamBean WHERE name= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTxPresetParamBeanById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row when _id is unique, and none when the id is absent.
        final String _query = "DELETE FROM TxPresetParamBean WHERE _id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBeans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this clears every row in the table.
        final String _query = "DELETE FROM TxPresetParamBean";
        return _query;
      }
    };
  }

  // Wraps insertAndReturnId in a transaction. On success it returns the row id SQLite reports for
  // the new row. If the insert aborts on a conflict it throws, setTransactionSuccessful is
  // skipped, and endTransaction rolls back.
  @Override
  public long insert(final TxPresetParamBean TxPresetParamBean) {
    // Throws if called from inside a suspending (coroutine) Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTxPresetParamBean.insertAndReturnId(TxPresetParamBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows the key-based delete removed: 1 when the bean's id exists, 0 when it
  // does not.
  @Override
  public int delete(final TxPresetParamBean TxPresetParamBean) {
    // Starts at 0 and adds the single handle result; the running total is how a batch of beans
    // would be summed.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfTxPresetParamBean.handle(TxPresetParamBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the update changed. A result of 0 means no row had the bean's id,
  // and nothing is inserted in that case.
  @Override
  public int updateTxPresetParamBean(final TxPresetParamBean TxPresetParamBean) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfTxPresetParamBean.handle(TxPresetParamBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were deleted for this mac. A null mac binds SQL NULL, and since mac =
  // NULL is never true in SQL, nothing is deleted and the result is 0.
  @Override
  public int deleteTxPresetParamBeanByMac(final String mac) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens. Its release sits in finally so the
    // shared statement is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTxPresetParamBeanByMac.acquire();
    int _argIndex = 1;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows the DELETE removed. For example, three rows
      // with the same mac yield 3.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned only once the transaction
      // is closed or rolled back.
      __preparedStmtOfDeleteTxPresetParamBeanByMac.release(_stmt);
    }
  }

  // Same flow as the mac delete but keyed on name. A null name also binds SQL NULL and so deletes
  // nothing and returns 0.
  @Override
  public int deleteTxPresetParamBeanByName(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTxPresetParamBeanByName.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTxPresetParamBeanByName.release(_stmt);
    }
  }

  // The int id is bound as a long, so there is no null case. An id of 0 matches only a row
  // actually stored with key 0.
  @Override
  public int deleteTxPresetParamBeanById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTxPresetParamBeanById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTxPresetParamBeanById.release(_stmt);
    }
  }

  // Clears the table inside a transaction. The number of deleted rows is thrown away, since the
  // method returns nothing.
  @Override
  public void deleteAllBeans() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBeans.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBeans.release(_stmt);
    }
  }

  // Loads every row into a new list, in whatever order the cursor yields, since there is no ORDER
  // BY. An empty table gives an empty list, never null.
  @Override
  public List<TxPresetParamBean> queryAllBeans() {
    final String _sql = "SELECT * FROM TxPresetParamBean";
    // The 0 is the number of argument slots to reserve; this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws at
      // this point rather than midway through reading rows.
      final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "gain");
      final int _cursorIndexOfListenerVol = CursorUtil.getColumnIndexOrThrow(_cursor, "listenerVol");
      final int _cursorIndexOfLowCut = CursorUtil.getColumnIndexOrThrow(_cursor, "lowCut");
      final int _cursorIndexOfInputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "inputModel");
      final int _cursorIndexOfRecordModel = CursorUtil.getColumnIndexOrThrow(_cursor, "recordModel");
      final int _cursorIndexOfRfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "rfPower");
      final int _cursorIndexOfUbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ubCode");
      final int _cursorIndexOfUbTypeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "ubTypeInt");
      final int _cursorIndexOfUbCodeWithDot = CursorUtil.getColumnIndexOrThrow(_cursor, "ubCodeWithDot");
      final int _cursorIndexOfTxFrameRateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "txFrameRateIndex");
      final int _cursorIndexOfTxTCMode = CursorUtil.getColumnIndexOrThrow(_cursor, "txTCMode");
      final int _cursorIndexOfTxType = CursorUtil.getColumnIndexOrThrow(_cursor, "txType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialTxTc = CursorUtil.getColumnIndexOrThrow(_cursor, "serialTxTc");
      // The list is presized to the cursor's row count, so it does not grow while rows are added.
      final List<TxPresetParamBean> _result = new ArrayList<TxPresetParamBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TxPresetParamBean _item;
        _item = new TxPresetParamBean();
        final Integer _tmpGain;
        // isNull is checked before getInt so that a NULL column comes back as a null Integer and
        // not as 0. The same pattern repeats for every boxed or String field below.
        if (_cursor.isNull(_cursorIndexOfGain)) {
          _tmpGain = null;
        } else {
          _tmpGain = _cursor.getInt(_cursorIndexOfGain);
        }
        _item.setGain(_tmpGain);
        final Integer _tmpListenerVol;
        if (_cursor.isNull(_cursorIndexOfListenerVol)) {
          _tmpListenerVol = null;
        } else {
          _tmpListenerVol = _cursor.getInt(_cursorIndexOfListenerVol);
        }
        _item.setListenerVol(_tmpListenerVol);
        final Integer _tmpLowCut;
        if (_cursor.isNull(_cursorIndexOfLowCut)) {
          _tmpLowCut = null;
        } else {
          _tmpLowCut = _cursor.getInt(_cursorIndexOfLowCut);
        }
        _item.setLowCut(_tmpLowCut);
        final Integer _tmpInputModel;
        if (_cursor.isNull(_cursorIndexOfInputModel)) {
          _tmpInputModel = null;
        } else {
          _tmpInputModel = _cursor.getInt(_cursorIndexOfInputModel);
        }
        _item.setInputModel(_tmpInputModel);
        final Integer _tmpRecordModel;
        if (_cursor.isNull(_cursorIndexOfRecordModel)) {
          _tmpRecordModel = null;
        } else {
          _tmpRecordModel = _cursor.getInt(_cursorIndexOfRecordModel);
        }
        _item.setRecordModel(_tmpRecordModel);
        final Integer _tmpRfPower;
        if (_cursor.isNull(_cursorIndexOfRfPower)) {
          _tmpRfPower = null;
        } else {
          _tmpRfPower = _cursor.getInt(_cursorIndexOfRfPower);
        }
        _item.setRfPower(_tmpRfPower);
        final String _tmpUbCode;
        if (_cursor.isNull(_cursorIndexOfUbCode)) {
          _tmpUbCode = null;
        } else {
          _tmpUbCode = _cursor.getString(_cursorIndexOfUbCode);
        }
        _item.setUbCode(_tmpUbCode);
        final Integer _tmpUbTypeInt;
        if (_cursor.isNull(_cursorIndexOfUbTypeInt)) {
          _tmpUbTypeInt = null;
        } else {
          _tmpUbTypeInt = _cursor.getInt(_cursorIndexOfUbTypeInt);
        }
        _item.setUbTypeInt(_tmpUbTypeInt);
        final String _tmpUbCodeWithDot;
        if (_cursor.isNull(_cursorIndexOfUbCodeWithDot)) {
          _tmpUbCodeWithDot = null;
        } else {
          _tmpUbCodeWithDot = _cursor.getString(_cursorIndexOfUbCodeWithDot);
        }
        _item.setUbCodeWithDot(_tmpUbCodeWithDot);
        final Integer _tmpTxFrameRateIndex;
        if (_cursor.isNull(_cursorIndexOfTxFrameRateIndex)) {
          _tmpTxFrameRateIndex = null;
        } else {
          _tmpTxFrameRateIndex = _cursor.getInt(_cursorIndexOfTxFrameRateIndex);
        }
        _item.setTxFrameRateIndex(_tmpTxFrameRateIndex);
        final Integer _tmpTxTCMode;
        if (_cursor.isNull(_cursorIndexOfTxTCMode)) {
          _tmpTxTCMode = null;
        } else {
          _tmpTxTCMode = _cursor.getInt(_cursorIndexOfTxTCMode);
        }
        _item.setTxTCMode(_tmpTxTCMode);
        final Integer _tmpTxType;
        if (_cursor.isNull(_cursorIndexOfTxType)) {
          _tmpTxType = null;
        } else {
          _tmpTxType = _cursor.getInt(_cursorIndexOfTxType);
        }
        _item.setTxType(_tmpTxType);
        // _id is read without a null check, unlike the boxed columns, and passed straight to
        // setId.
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
        // serialTxTc is likewise read without a null check. This matches the insert, which always
        // binds a number to this column.
        _item.setSerialTxTc(_cursor.getInt(_cursorIndexOfSerialTxTc));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, so neither leaks when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the _id of the first row whose name matches, or 0 when none does. With no ORDER BY,
  // the row chosen among duplicate names is whichever the cursor yields first. A null name binds
  // NULL and so always returns 0.
  @Override
  public int queryPrimaryKeyByName(final String name) {
    final String _sql = "SELECT _id FROM TxPresetParamBean WHERE name = ?";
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
        // Column 0 is the only selected column, _id, so no lookup by name is needed.
        _result = _cursor.getInt(0);
      } else {
        // A result of 0 signals "not found". Callers cannot tell this apart from a row whose key
        // really is 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows for one mac, or an empty list when none match. A null mac matches nothing,
  // because SQL never treats mac = NULL as true.
  @Override
  public List<TxPresetParamBean> getAllTxPresetParamBeans(final String mac) {
    // This is the same SQL as queryTxPresetParamBeanByMac, but here every matching row is
    // collected instead of just the first.
    final String _sql = "SELECT * FROM TxPresetParamBean WHERE mac = ?";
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
      final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "gain");
      final int _cursorIndexOfListenerVol = CursorUtil.getColumnIndexOrThrow(_cursor, "listenerVol");
      final int _cursorIndexOfLowCut = CursorUtil.getColumnIndexOrThrow(_cursor, "lowCut");
      final int _cursorIndexOfInputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "inputModel");
      final int _cursorIndexOfRecordModel = CursorUtil.getColumnIndexOrThrow(_cursor, "recordModel");
      final int _cursorIndexOfRfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "rfPower");
      final int _cursorIndexOfUbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ubCode");
      final int _cursorIndexOfUbTypeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "ubTypeInt");
      final int _cursorIndexOfUbCodeWithDot = CursorUtil.getColumnIndexOrThrow(_cursor, "ubCodeWithDot");
      final int _cursorIndexOfTxFrameRateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "txFrameRateIndex");
      final int _cursorIndexOfTxTCMode = CursorUtil.getColumnIndexOrThrow(_cursor, "txTCMode");
      final int _cursorIndexOfTxType = CursorUtil.getColumnIndexOrThrow(_cursor, "txType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialTxTc = CursorUtil.getColumnIndexOrThrow(_cursor, "serialTxTc");
      final List<TxPresetParamBean> _result = new ArrayList<TxPresetParamBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TxPresetParamBean _item;
        _item = new TxPresetParamBean();
        final Integer _tmpGain;
        if (_cursor.isNull(_cursorIndexOfGain)) {
          _tmpGain = null;
        } else {
          _tmpGain = _cursor.getInt(_cursorIndexOfGain);
        }
        _item.setGain(_tmpGain);
        final Integer _tmpListenerVol;
        if (_cursor.isNull(_cursorIndexOfListenerVol)) {
          _tmpListenerVol = null;
        } else {
          _tmpListenerVol = _cursor.getInt(_cursorIndexOfListenerVol);
        }
        _item.setListenerVol(_tmpListenerVol);
        final Integer _tmpLowCut;
        if (_cursor.isNull(_cursorIndexOfLowCut)) {
          _tmpLowCut = null;
        } else {
          _tmpLowCut = _cursor.getInt(_cursorIndexOfLowCut);
        }
        _item.setLowCut(_tmpLowCut);
        final Integer _tmpInputModel;
        if (_cursor.isNull(_cursorIndexOfInputModel)) {
          _tmpInputModel = null;
        } else {
          _tmpInputModel = _cursor.getInt(_cursorIndexOfInputModel);
        }
        _item.setInputModel(_tmpInputModel);
        final Integer _tmpRecordModel;
        if (_cursor.isNull(_cursorIndexOfRecordModel)) {
          _tmpRecordModel = null;
        } else {
          _tmpRecordModel = _cursor.getInt(_cursorIndexOfRecordModel);
        }
        _item.setRecordModel(_tmpRecordModel);
        final Integer _tmpRfPower;
        if (_cursor.isNull(_cursorIndexOfRfPower)) {
          _tmpRfPower = null;
        } else {
          _tmpRfPower = _cursor.getInt(_cursorIndexOfRfPower);
        }
        _item.setRfPower(_tmpRfPower);
        final String _tmpUbCode;
        if (_cursor.isNull(_cursorIndexOfUbCode)) {
          _tmpUbCode = null;
        } else {
          _tmpUbCode = _cursor.getString(_cursorIndexOfUbCode);
        }
        _item.setUbCode(_tmpUbCode);
        final Integer _tmpUbTypeInt;
        if (_cursor.isNull(_cursorIndexOfUbTypeInt)) {
          _tmpUbTypeInt = null;
        } else {
          _tmpUbTypeInt = _cursor.getInt(_cursorIndexOfUbTypeInt);
        }
        _item.setUbTypeInt(_tmpUbTypeInt);
        final String _tmpUbCodeWithDot;
        if (_cursor.isNull(_cursorIndexOfUbCodeWithDot)) {
          _tmpUbCodeWithDot = null;
        } else {
          _tmpUbCodeWithDot = _cursor.getString(_cursorIndexOfUbCodeWithDot);
        }
        _item.setUbCodeWithDot(_tmpUbCodeWithDot);
        final Integer _tmpTxFrameRateIndex;
        if (_cursor.isNull(_cursorIndexOfTxFrameRateIndex)) {
          _tmpTxFrameRateIndex = null;
        } else {
          _tmpTxFrameRateIndex = _cursor.getInt(_cursorIndexOfTxFrameRateIndex);
        }
        _item.setTxFrameRateIndex(_tmpTxFrameRateIndex);
        final Integer _tmpTxTCMode;
        if (_cursor.isNull(_cursorIndexOfTxTCMode)) {
          _tmpTxTCMode = null;
        } else {
          _tmpTxTCMode = _cursor.getInt(_cursorIndexOfTxTCMode);
        }
        _item.setTxTCMode(_tmpTxTCMode);
        final Integer _tmpTxType;
        if (_cursor.isNull(_cursorIndexOfTxType)) {
          _tmpTxType = null;
        } else {
          _tmpTxType = _cursor.getInt(_cursorIndexOfTxType);
        }
        _item.setTxType(_tmpTxType);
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

  // Filters on both mac and txType. Rows whose txType is NULL never match, because the bound int
  // cannot equal NULL. For example, mac "A" with txType 2 returns only rows stored with both
  // values.
  @Override
  public List<TxPresetParamBean> getAllTxWithTypeParamBeans(final String mac, final int txType) {
    final String _sql = "SELECT * FROM TxPresetParamBean WHERE mac = ? AND txType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    // The second placeholder gets the int txType, bound as a long with no null case.
    _argIndex = 2;
    _statement.bindLong(_argIndex, txType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "gain");
      final int _cursorIndexOfListenerVol = CursorUtil.getColumnIndexOrThrow(_cursor, "listenerVol");
      final int _cursorIndexOfLowCut = CursorUtil.getColumnIndexOrThrow(_cursor, "lowCut");
      final int _cursorIndexOfInputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "inputModel");
      final int _cursorIndexOfRecordModel = CursorUtil.getColumnIndexOrThrow(_cursor, "recordModel");
      final int _cursorIndexOfRfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "rfPower");
      final int _cursorIndexOfUbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ubCode");
      final int _cursorIndexOfUbTypeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "ubTypeInt");
      final int _cursorIndexOfUbCodeWithDot = CursorUtil.getColumnIndexOrThrow(_cursor, "ubCodeWithDot");
      final int _cursorIndexOfTxFrameRateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "txFrameRateIndex");
      final int _cursorIndexOfTxTCMode = CursorUtil.getColumnIndexOrThrow(_cursor, "txTCMode");
      final int _cursorIndexOfTxType = CursorUtil.getColumnIndexOrThrow(_cursor, "txType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialTxTc = CursorUtil.getColumnIndexOrThrow(_cursor, "serialTxTc");
      final List<TxPresetParamBean> _result = new ArrayList<TxPresetParamBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TxPresetParamBean _item;
        _item = new TxPresetParamBean();
        final Integer _tmpGain;
        if (_cursor.isNull(_cursorIndexOfGain)) {
          _tmpGain = null;
        } else {
          _tmpGain = _cursor.getInt(_cursorIndexOfGain);
        }
        _item.setGain(_tmpGain);
        final Integer _tmpListenerVol;
        if (_cursor.isNull(_cursorIndexOfListenerVol)) {
          _tmpListenerVol = null;
        } else {
          _tmpListenerVol = _cursor.getInt(_cursorIndexOfListenerVol);
        }
        _item.setListenerVol(_tmpListenerVol);
        final Integer _tmpLowCut;
        if (_cursor.isNull(_cursorIndexOfLowCut)) {
          _tmpLowCut = null;
        } else {
          _tmpLowCut = _cursor.getInt(_cursorIndexOfLowCut);
        }
        _item.setLowCut(_tmpLowCut);
        final Integer _tmpInputModel;
        if (_cursor.isNull(_cursorIndexOfInputModel)) {
          _tmpInputModel = null;
        } else {
          _tmpInputModel = _cursor.getInt(_cursorIndexOfInputModel);
        }
        _item.setInputModel(_tmpInputModel);
        final Integer _tmpRecordModel;
        if (_cursor.isNull(_cursorIndexOfRecordModel)) {
          _tmpRecordModel = null;
        } else {
          _tmpRecordModel = _cursor.getInt(_cursorIndexOfRecordModel);
        }
        _item.setRecordModel(_tmpRecordModel);
        final Integer _tmpRfPower;
        if (_cursor.isNull(_cursorIndexOfRfPower)) {
          _tmpRfPower = null;
        } else {
          _tmpRfPower = _cursor.getInt(_cursorIndexOfRfPower);
        }
        _item.setRfPower(_tmpRfPower);
        final String _tmpUbCode;
        if (_cursor.isNull(_cursorIndexOfUbCode)) {
          _tmpUbCode = null;
        } else {
          _tmpUbCode = _cursor.getString(_cursorIndexOfUbCode);
        }
        _item.setUbCode(_tmpUbCode);
        final Integer _tmpUbTypeInt;
        if (_cursor.isNull(_cursorIndexOfUbTypeInt)) {
          _tmpUbTypeInt = null;
        } else {
          _tmpUbTypeInt = _cursor.getInt(_cursorIndexOfUbTypeInt);
        }
        _item.setUbTypeInt(_tmpUbTypeInt);
        final String _tmpUbCodeWithDot;
        if (_cursor.isNull(_cursorIndexOfUbCodeWithDot)) {
          _tmpUbCodeWithDot = null;
        } else {
          _tmpUbCodeWithDot = _cursor.getString(_cursorIndexOfUbCodeWithDot);
        }
        _item.setUbCodeWithDot(_tmpUbCodeWithDot);
        final Integer _tmpTxFrameRateIndex;
        if (_cursor.isNull(_cursorIndexOfTxFrameRateIndex)) {
          _tmpTxFrameRateIndex = null;
        } else {
          _tmpTxFrameRateIndex = _cursor.getInt(_cursorIndexOfTxFrameRateIndex);
        }
        _item.setTxFrameRateIndex(_tmpTxFrameRateIndex);
        final Integer _tmpTxTCMode;
        if (_cursor.isNull(_cursorIndexOfTxTCMode)) {
          _tmpTxTCMode = null;
        } else {
          _tmpTxTCMode = _cursor.getInt(_cursorIndexOfTxTCMode);
        }
        _item.setTxTCMode(_tmpTxTCMode);
        final Integer _tmpTxType;
        if (_cursor.isNull(_cursorIndexOfTxType)) {
          _tmpTxType = null;
        } else {
          _tmpTxType = _cursor.getInt(_cursorIndexOfTxType);
        }
        _item.setTxType(_tmpTxType);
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

  // COUNT(*) always produces exactly one row, so moveToFirst succeeds and the 0 fallback is only
  // defensive. An empty table returns 0 through the count itself.
  @Override
  public int queryAllBeansCount() {
    final String _sql = "SELECT COUNT(*) FROM TxPresetParamBean";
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

  // Counts rows with this txType across every mac. Rows with a NULL txType are never counted.
  @Override
  public int queryAllBeansCountByType(final int txType) {
    final String _sql = "SELECT COUNT(*) FROM TxPresetParamBean WHERE txType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, txType);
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

  // Returns one bean for the mac, or null when no row matches. If several rows share the mac, only
  // the first the cursor yields is returned and the rest are ignored.
  @Override
  public TxPresetParamBean queryTxPresetParamBeanByMac(final String mac) {
    final String _sql = "SELECT * FROM TxPresetParamBean WHERE mac = ?";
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
      final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "gain");
      final int _cursorIndexOfListenerVol = CursorUtil.getColumnIndexOrThrow(_cursor, "listenerVol");
      final int _cursorIndexOfLowCut = CursorUtil.getColumnIndexOrThrow(_cursor, "lowCut");
      final int _cursorIndexOfInputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "inputModel");
      final int _cursorIndexOfRecordModel = CursorUtil.getColumnIndexOrThrow(_cursor, "recordModel");
      final int _cursorIndexOfRfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "rfPower");
      final int _cursorIndexOfUbCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ubCode");
      final int _cursorIndexOfUbTypeInt = CursorUtil.getColumnIndexOrThrow(_cursor, "ubTypeInt");
      final int _cursorIndexOfUbCodeWithDot = CursorUtil.getColumnIndexOrThrow(_cursor, "ubCodeWithDot");
      final int _cursorIndexOfTxFrameRateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "txFrameRateIndex");
      final int _cursorIndexOfTxTCMode = CursorUtil.getColumnIndexOrThrow(_cursor, "txTCMode");
      final int _cursorIndexOfTxType = CursorUtil.getColumnIndexOrThrow(_cursor, "txType");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialTxTc = CursorUtil.getColumnIndexOrThrow(_cursor, "serialTxTc");
      final TxPresetParamBean _result;
      // moveToFirst is false on an empty result, which sends control to the null return below
      // instead of building a bean.
      if (_cursor.moveToFirst()) {
        _result = new TxPresetParamBean();
        final Integer _tmpGain;
        if (_cursor.isNull(_cursorIndexOfGain)) {
          _tmpGain = null;
        } else {
          _tmpGain = _cursor.getInt(_cursorIndexOfGain);
        }
        _result.setGain(_tmpGain);
        final Integer _tmpListenerVol;
        if (_cursor.isNull(_cursorIndexOfListenerVol)) {
          _tmpListenerVol = null;
        } else {
          _tmpListenerVol = _cursor.getInt(_cursorIndexOfListenerVol);
        }
        _result.setListenerVol(_tmpListenerVol);
        final Integer _tmpLowCut;
        if (_cursor.isNull(_cursorIndexOfLowCut)) {
          _tmpLowCut = null;
        } else {
          _tmpLowCut = _cursor.getInt(_cursorIndexOfLowCut);
        }
        _result.setLowCut(_tmpLowCut);
        final Integer _tmpInputModel;
        if (_cursor.isNull(_cursorIndexOfInputModel)) {
          _tmpInputModel = null;
        } else {
          _tmpInputModel = _cursor.getInt(_cursorIndexOfInputModel);
        }
        _result.setInputModel(_tmpInputModel);
        final Integer _tmpRecordModel;
        if (_cursor.isNull(_cursorIndexOfRecordModel)) {
          _tmpRecordModel = null;
        } else {
          _tmpRecordModel = _cursor.getInt(_cursorIndexOfRecordModel);
        }
        _result.setRecordModel(_tmpRecordModel);
        final Integer _tmpRfPower;
        if (_cursor.isNull(_cursorIndexOfRfPower)) {
          _tmpRfPower = null;
        } else {
          _tmpRfPower = _cursor.getInt(_cursorIndexOfRfPower);
        }
        _result.setRfPower(_tmpRfPower);
        final String _tmpUbCode;
        if (_cursor.isNull(_cursorIndexOfUbCode)) {
          _tmpUbCode = null;
        } else {
          _tmpUbCode = _cursor.getString(_cursorIndexOfUbCode);
        }
        _result.setUbCode(_tmpUbCode);
        final Integer _tmpUbTypeInt;
        if (_cursor.isNull(_cursorIndexOfUbTypeInt)) {
          _tmpUbTypeInt = null;
        } else {
          _tmpUbTypeInt = _cursor.getInt(_cursorIndexOfUbTypeInt);
        }
        _result.setUbTypeInt(_tmpUbTypeInt);
        final String _tmpUbCodeWithDot;
        if (_cursor.isNull(_cursorIndexOfUbCodeWithDot)) {
          _tmpUbCodeWithDot = null;
        } else {
          _tmpUbCodeWithDot = _cursor.getString(_cursorIndexOfUbCodeWithDot);
        }
        _result.setUbCodeWithDot(_tmpUbCodeWithDot);
        final Integer _tmpTxFrameRateIndex;
        if (_cursor.isNull(_cursorIndexOfTxFrameRateIndex)) {
          _tmpTxFrameRateIndex = null;
        } else {
          _tmpTxFrameRateIndex = _cursor.getInt(_cursorIndexOfTxFrameRateIndex);
        }
        _result.setTxFrameRateIndex(_tmpTxFrameRateIndex);
        final Integer _tmpTxTCMode;
        if (_cursor.isNull(_cursorIndexOfTxTCMode)) {
          _tmpTxTCMode = null;
        } else {
          _tmpTxTCMode = _cursor.getInt(_cursorIndexOfTxTCMode);
        }
        _result.setTxTCMode(_tmpTxTCMode);
        final Integer _tmpTxType;
        if (_cursor.isNull(_cursorIndexOfTxType)) {
          _tmpTxType = null;
        } else {
          _tmpTxType = _cursor.getInt(_cursorIndexOfTxType);
        }
        _result.setTxType(_tmpTxType);
        // The key and serialTxTc are set without null checks, the same as in the list queries.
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
        // Null means no matching row, so callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because none of the columns here need a Room type converter. Every field
  // binds directly as a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
