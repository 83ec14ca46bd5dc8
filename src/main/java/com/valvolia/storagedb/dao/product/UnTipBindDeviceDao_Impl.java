/*
 * Implements the empty UnTipBindDeviceDao: it keeps the database reference and reports that no
 * type converters are required.
 */
package com.valvolia.storagedb.dao.product;

import androidx.room.RoomDatabase;
import java.lang.Class;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnTipBindDeviceDao_Impl implements UnTipBindDeviceDao {
  private final RoomDatabase __db;

  public UnTipBindDeviceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
