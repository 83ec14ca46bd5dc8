/*
 * Stores, changes, removes and reads TcPresetParamBean rows in the TcPresetParamBean table of one
 * RoomDatabase, moving nine columns between the bean's getters and setters and SQL. The
 * constructor builds three whole-bean adapters (insert, delete by key, update by key) and four
 * reusable DELETE statements, all tied to the same database handle. Every write runs in its own
 * begin, mark-successful, end transaction, so a thrown exception rolls that single write back.
 * Every read opens a cursor that is closed, with its query released, in a finally block. Reads
 * look up columns by name, and nullable columns come back as null fields rather than 0.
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

import com.valvolia.storagedb.bean.k9Device.TcPresetParamBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Instances keep no row data between calls; their only state is the database handle and the
 * statement holders made in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TcPresetParamDao_Impl implements TcPresetParamDao {
  // Every method runs against this handle, and the adapters and shared statements below are bound
  // to it in the constructor, so they belong to this database only.
  private final RoomDatabase __db;

  // Used only by insert; its SQL aborts on a constraint conflict instead of replacing the row
  // already stored.
  private final EntityInsertionAdapter<TcPresetParamBean> __insertionAdapterOfTcPresetParamBean;

  // Used only by delete(bean); it matches on _id alone, so the bean's other fields play no part in
  // which row goes.
  private final EntityDeletionOrUpdateAdapter<TcPresetParamBean> __deletionAdapterOfTcPresetParamBean;

  // Used only by updateTcPresetParamBean; it rewrites all nine columns of the row whose _id equals
  // the bean's id.
  private final EntityDeletionOrUpdateAdapter<TcPresetParamBean> __updateAdapterOfTcPresetParamBean;

  // Each of these four holders keeps one compiled DELETE statement that a method acquires, binds,
  // runs and then releases so that the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTcPresetParamBeanByMac;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTcPresetParamBeanByName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTcPresetParamBeanById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBeans;

  // No SQL runs here; the constructor only sets up the query objects that the methods below use.
  public TcPresetParamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTcPresetParamBean = new EntityInsertionAdapter<TcPresetParamBean>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indices used in bind below: timeCodeModel is 1 and
        // serialTxTc is 9. nullif(?, 0) turns an id of 0 into NULL, so a bean with id 0 is
        // inserted with a NULL key, while a bean with id 7 is stored with key 7.
        return "INSERT OR ABORT INTO `TcPresetParamBean` (`timeCodeModel`,`tcOutputModel`,`tcFrameRateIndex`,`tcLockScreenTime`,`tcScreenBrightness`,`_id`,`name`,`mac`,`serialTxTc`) VALUES (?,?,?,?,?,nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TcPresetParamBean value) {
        // The nullable Integer fields are checked before binding because bindLong takes a
        // primitive long, and unboxing a null would throw a NullPointerException.
        if (value.getTimeCodeModel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTimeCodeModel());
        }
        if (value.getTcOutputModel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTcOutputModel());
        }
        if (value.getTcFrameRateIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTcFrameRateIndex());
        }
        if (value.getTcLockScreenTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTcLockScreenTime());
        }
        if (value.getTcScreenBrightness() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTcScreenBrightness());
        }
        // The id is bound without a null check; an id of 0 reaches the table as NULL through the
        // nullif in the query above.
        stmt.bindLong(6, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMac());
        }
        // serialTxTc is bound directly with no null branch, in the same way as the id.
        stmt.bindLong(9, value.getSerialTxTc());
      }
    };
    this.__deletionAdapterOfTcPresetParamBean = new EntityDeletionOrUpdateAdapter<TcPresetParamBean>(__db) {
      @Override
      public String createQuery() {
        // Only the key is compared, so this removes at most the rows whose _id equals the bean's
        // id.
        return "DELETE FROM `TcPresetParamBean` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TcPresetParamBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTcPresetParamBean = new EntityDeletionOrUpdateAdapter<TcPresetParamBean>(__db) {
      @Override
      public String createQuery() {
        // _id is both set and matched, and both places bind getId. So a bean with id 5 binds 5 at
        // indices 6 and 10, and the key never changes. If no row has id 5, no row is updated and
        // nothing is inserted.
        return "UPDATE OR ABORT `TcPresetParamBean` SET `timeCodeModel` = ?,`tcOutputModel` = ?,`tcFrameRateIndex` = ?,`tcLockScreenTime` = ?,`tcScreenBrightness` = ?,`_id` = ?,`name` = ?,`mac` = ?,`serialTxTc` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TcPresetParamBean value) {
        if (value.getTimeCodeModel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTimeCodeModel());
        }
        if (value.getTcOutputModel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTcOutputModel());
        }
        if (value.getTcFrameRateIndex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTcFrameRateIndex());
        }
        if (value.getTcLockScreenTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTcLockScreenTime());
        }
        if (value.getTcScreenBrightness() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTcScreenBrightness());
        }
        stmt.bindLong(6, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMac());
        }
        stmt.bindLong(9, value.getSerialTxTc());
        // Index 10 is the WHERE key. It must be the same id bound at index 6, or the update would
        // try to move the row to a different key.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTcPresetParamBeanByMac = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Because the match uses "= ?", a null argument matches no row, since NULL = NULL is not
        // true in SQL.
        final String _query = "DELETE FROM TcPresetParamBean WHERE mac= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTcPresetParamBeanByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A name shared by several rows deletes all of them, not just the first.
        final String _query = "DELETE FROM TcPresetParamBean WHERE name= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTcPresetParamBeanById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TcPresetParamBean WHERE _id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBeans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row and leaves the table itself in place.
        final String _query = "DELETE FROM TcPresetParamBean";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction and returns the row id that the insertion adapter
  // reports for the new row. With id 0 this is the key the database picked.
  @Override
  public long insert(final TcPresetParamBean baseBean) {
    // Throws if called from inside a suspending Room transaction, where this blocking call cannot
    // take part.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTcPresetParamBean.insertAndReturnId(baseBean);
      // Marks the transaction successful only after the insert returned; if the insert throws,
      // endTransaction in the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed: 0 when no row has the bean's id.
  @Override
  public int delete(final TcPresetParamBean baseBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and receives a single handle call, so it equals the row count of that
      // one delete.
      _total +=__deletionAdapterOfTcPresetParamBean.handle(baseBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, which is 0 when no stored row has the bean's id. That 0 is
  // the only sign that nothing was written.
  @Override
  public int updateTcPresetParamBean(final TcPresetParamBean baseBean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTcPresetParamBean.handle(baseBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose mac equals the argument and returns how many went. A null mac is bound
  // as NULL and, under SQL equality, deletes nothing and returns 0.
  @Override
  public int deleteTcPresetParamBeanByMac(final String baseBeanMac) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and only its execution
    // sits inside the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTcPresetParamBeanByMac.acquire();
    int _argIndex = 1;
    if (baseBeanMac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, baseBeanMac);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction ends first, and the statement is released afterwards. Without the release
      // the holder would stay marked as in use, and each later call would compile a fresh
      // statement instead of reusing this one.
      __db.endTransaction();
      __preparedStmtOfDeleteTcPresetParamBeanByMac.release(_stmt);
    }
  }

  // Same pattern as deleteTcPresetParamBeanByMac, matched on name. It returns the number of rows
  // removed, and a null name removes none.
  @Override
  public int deleteTcPresetParamBeanByName(final String baseBeanName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTcPresetParamBeanByName.acquire();
    int _argIndex = 1;
    if (baseBeanName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, baseBeanName);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTcPresetParamBeanByName.release(_stmt);
    }
  }

  // The id is a primitive int, so it is bound as a long with no null branch; an id that matches
  // nothing returns 0.
  @Override
  public int deleteTcPresetParamBeanById(final int baseBeanId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTcPresetParamBeanById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, baseBeanId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTcPresetParamBeanById.release(_stmt);
    }
  }

  // Empties the table in one transaction; the row count from executeUpdateDelete is dropped, so
  // callers get no count back.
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

  // Reads every row into a new list, with rows in whatever order SQLite returns them, since the
  // SQL has no ORDER BY.
  @Override
  public List<TcPresetParamBean> queryAllBeans() {
    final String _sql = "SELECT * FROM TcPresetParamBean";
    // Acquired with 0 arguments because the SQL has no placeholders; it is given back to the pool
    // by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs with no cancellation signal and without copying the cursor, so the cursor must be read
    // fully before it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks one of the nine columns.
      final int _cursorIndexOfTimeCodeModel = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCodeModel");
      final int _cursorIndexOfTcOutputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "tcOutputModel");
      final int _cursorIndexOfTcFrameRateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tcFrameRateIndex");
      final int _cursorIndexOfTcLockScreenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLockScreenTime");
      final int _cursorIndexOfTcScreenBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "tcScreenBrightness");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialTxTc = CursorUtil.getColumnIndexOrThrow(_cursor, "serialTxTc");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<TcPresetParamBean> _result = new ArrayList<TcPresetParamBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TcPresetParamBean _item;
        _item = new TcPresetParamBean();
        final Integer _tmpTimeCodeModel;
        // Checking isNull first keeps a stored NULL as a null Integer instead of turning it into
        // 0.
        if (_cursor.isNull(_cursorIndexOfTimeCodeModel)) {
          _tmpTimeCodeModel = null;
        } else {
          _tmpTimeCodeModel = _cursor.getInt(_cursorIndexOfTimeCodeModel);
        }
        _item.setTimeCodeModel(_tmpTimeCodeModel);
        final Integer _tmpTcOutputModel;
        if (_cursor.isNull(_cursorIndexOfTcOutputModel)) {
          _tmpTcOutputModel = null;
        } else {
          _tmpTcOutputModel = _cursor.getInt(_cursorIndexOfTcOutputModel);
        }
        _item.setTcOutputModel(_tmpTcOutputModel);
        final Integer _tmpTcFrameRateIndex;
        if (_cursor.isNull(_cursorIndexOfTcFrameRateIndex)) {
          _tmpTcFrameRateIndex = null;
        } else {
          _tmpTcFrameRateIndex = _cursor.getInt(_cursorIndexOfTcFrameRateIndex);
        }
        _item.setTcFrameRateIndex(_tmpTcFrameRateIndex);
        final Integer _tmpTcLockScreenTime;
        if (_cursor.isNull(_cursorIndexOfTcLockScreenTime)) {
          _tmpTcLockScreenTime = null;
        } else {
          _tmpTcLockScreenTime = _cursor.getInt(_cursorIndexOfTcLockScreenTime);
        }
        _item.setTcLockScreenTime(_tmpTcLockScreenTime);
        final Integer _tmpTcScreenBrightness;
        if (_cursor.isNull(_cursorIndexOfTcScreenBrightness)) {
          _tmpTcScreenBrightness = null;
        } else {
          _tmpTcScreenBrightness = _cursor.getInt(_cursorIndexOfTcScreenBrightness);
        }
        _item.setTcScreenBrightness(_tmpTcScreenBrightness);
        // _id and serialTxTc are read with getInt and no null check, unlike the nullable columns
        // around them.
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
      // The cursor is closed before the query is released, on both the normal and the exception
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the _id of the first row whose name matches, or 0 when none match or the name is null.
  // Since the query has no ORDER BY, which duplicate comes first is not fixed.
  @Override
  public int queryPrimaryKeyByName(final String baseBeanName) {
    final String _sql = "SELECT _id FROM TcPresetParamBean WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (baseBeanName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, baseBeanName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is _id, the only selected column.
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

  // Reads every row whose mac equals tc_mac, mapping columns in the same way as queryAllBeans. A
  // null tc_mac matches no row and gives an empty list.
  @Override
  public List<TcPresetParamBean> getAllTcPresetParamBeans(final String tc_mac) {
    final String _sql = "SELECT * FROM TcPresetParamBean WHERE mac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tc_mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tc_mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeCodeModel = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCodeModel");
      final int _cursorIndexOfTcOutputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "tcOutputModel");
      final int _cursorIndexOfTcFrameRateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tcFrameRateIndex");
      final int _cursorIndexOfTcLockScreenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLockScreenTime");
      final int _cursorIndexOfTcScreenBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "tcScreenBrightness");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialTxTc = CursorUtil.getColumnIndexOrThrow(_cursor, "serialTxTc");
      // The capacity comes from the filtered count, so no matches gives an empty list.
      final List<TcPresetParamBean> _result = new ArrayList<TcPresetParamBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TcPresetParamBean _item;
        _item = new TcPresetParamBean();
        final Integer _tmpTimeCodeModel;
        if (_cursor.isNull(_cursorIndexOfTimeCodeModel)) {
          _tmpTimeCodeModel = null;
        } else {
          _tmpTimeCodeModel = _cursor.getInt(_cursorIndexOfTimeCodeModel);
        }
        _item.setTimeCodeModel(_tmpTimeCodeModel);
        final Integer _tmpTcOutputModel;
        if (_cursor.isNull(_cursorIndexOfTcOutputModel)) {
          _tmpTcOutputModel = null;
        } else {
          _tmpTcOutputModel = _cursor.getInt(_cursorIndexOfTcOutputModel);
        }
        _item.setTcOutputModel(_tmpTcOutputModel);
        final Integer _tmpTcFrameRateIndex;
        if (_cursor.isNull(_cursorIndexOfTcFrameRateIndex)) {
          _tmpTcFrameRateIndex = null;
        } else {
          _tmpTcFrameRateIndex = _cursor.getInt(_cursorIndexOfTcFrameRateIndex);
        }
        _item.setTcFrameRateIndex(_tmpTcFrameRateIndex);
        final Integer _tmpTcLockScreenTime;
        if (_cursor.isNull(_cursorIndexOfTcLockScreenTime)) {
          _tmpTcLockScreenTime = null;
        } else {
          _tmpTcLockScreenTime = _cursor.getInt(_cursorIndexOfTcLockScreenTime);
        }
        _item.setTcLockScreenTime(_tmpTcLockScreenTime);
        final Integer _tmpTcScreenBrightness;
        if (_cursor.isNull(_cursorIndexOfTcScreenBrightness)) {
          _tmpTcScreenBrightness = null;
        } else {
          _tmpTcScreenBrightness = _cursor.getInt(_cursorIndexOfTcScreenBrightness);
        }
        _item.setTcScreenBrightness(_tmpTcScreenBrightness);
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

  // Returns the total number of rows in the table.
  @Override
  public int queryAllBeansCount() {
    final String _sql = "SELECT COUNT(*) FROM TcPresetParamBean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, even for an empty table, where getInt(0) reads 0. The else
      // branch only covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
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

  // Counts the rows whose mac equals the argument. A null mac counts no rows and returns 0,
  // because NULL never equals NULL.
  @Override
  public int queryAllBeansCountByMac(final String mac) {
    final String _sql = "SELECT COUNT(*) FROM TcPresetParamBean WHERE mac = ?";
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
      if(_cursor.moveToFirst()) {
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

  // Runs the same query as getAllTcPresetParamBeans but builds a bean from the first row only. It
  // returns null when no row matches or the mac is null.
  @Override
  public TcPresetParamBean queryTcPresetParamBeanByMac(String mac) {
    final String _sql = "SELECT * FROM TcPresetParamBean WHERE mac = ?";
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
      final int _cursorIndexOfTimeCodeModel = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCodeModel");
      final int _cursorIndexOfTcOutputModel = CursorUtil.getColumnIndexOrThrow(_cursor, "tcOutputModel");
      final int _cursorIndexOfTcFrameRateIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tcFrameRateIndex");
      final int _cursorIndexOfTcLockScreenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tcLockScreenTime");
      final int _cursorIndexOfTcScreenBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "tcScreenBrightness");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfSerialTxTc = CursorUtil.getColumnIndexOrThrow(_cursor, "serialTxTc");
      final TcPresetParamBean _result;
      // Any rows after the first are ignored. With no ORDER BY, which of several rows sharing a
      // mac comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new TcPresetParamBean();
        final Integer _tmpTimeCodeModel;
        if (_cursor.isNull(_cursorIndexOfTimeCodeModel)) {
          _tmpTimeCodeModel = null;
        } else {
          _tmpTimeCodeModel = _cursor.getInt(_cursorIndexOfTimeCodeModel);
        }
        _result.setTimeCodeModel(_tmpTimeCodeModel);
        final Integer _tmpTcOutputModel;
        if (_cursor.isNull(_cursorIndexOfTcOutputModel)) {
          _tmpTcOutputModel = null;
        } else {
          _tmpTcOutputModel = _cursor.getInt(_cursorIndexOfTcOutputModel);
        }
        _result.setTcOutputModel(_tmpTcOutputModel);
        final Integer _tmpTcFrameRateIndex;
        if (_cursor.isNull(_cursorIndexOfTcFrameRateIndex)) {
          _tmpTcFrameRateIndex = null;
        } else {
          _tmpTcFrameRateIndex = _cursor.getInt(_cursorIndexOfTcFrameRateIndex);
        }
        _result.setTcFrameRateIndex(_tmpTcFrameRateIndex);
        final Integer _tmpTcLockScreenTime;
        if (_cursor.isNull(_cursorIndexOfTcLockScreenTime)) {
          _tmpTcLockScreenTime = null;
        } else {
          _tmpTcLockScreenTime = _cursor.getInt(_cursorIndexOfTcLockScreenTime);
        }
        _result.setTcLockScreenTime(_tmpTcLockScreenTime);
        final Integer _tmpTcScreenBrightness;
        if (_cursor.isNull(_cursorIndexOfTcScreenBrightness)) {
          _tmpTcScreenBrightness = null;
        } else {
          _tmpTcScreenBrightness = _cursor.getInt(_cursorIndexOfTcScreenBrightness);
        }
        _result.setTcScreenBrightness(_tmpTcScreenBrightness);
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
        // A missing row yields null, not an empty bean, so callers must check for null before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every column is bound and read as a plain long, int or string, so no
  // type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
