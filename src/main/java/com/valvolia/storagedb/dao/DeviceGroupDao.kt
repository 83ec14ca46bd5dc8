/*
 * Declares Room's SQL for the deviceGroupBean table, which DeviceGroupDatabase hands out as
 * deviceGroupDao; each call runs synchronously on the calling thread. Rows can be found by id,
 * groupId or groupName. When several rows share a name, the name lookups pick one by sorting on
 * id, and different methods sort in opposite directions.
 */
package com.valvolia.storagedb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean

@Dao
interface DeviceGroupDao {
    /**
     * A conflicting row is skipped, and the call then returns -1 instead of the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(deviceGroupBean: DeviceGroupBean): Long

    /**
     * Matches on the entity's primary key and returns the number of rows removed, which is 0 when
     * none matched.
     */
    @Delete
    fun delete(deviceGroupBean: DeviceGroupBean): Int

    /**
     * Removes every row with that name, so the count can be above 1.
     */
    @Query("DELETE FROM deviceGroupBean WHERE groupName = :groupName")
    fun deleteDeviceGroupBeanByGroupName(groupName: String): Int

    @Query("DELETE FROM deviceGroupBean ")
    fun deleteAllBeans()

    @Query("SELECT * FROM deviceGroupBean WHERE id = :id")
    fun queryDeviceGroupBeanById(id: Int): com.valvolia.storagedb.bean.k9Device.DeviceGroupBean?

    @Query("SELECT * FROM deviceGroupBean WHERE groupId = :groupId")
    fun queryDeviceGroupBeanByGroupId(groupId: Int): com.valvolia.storagedb.bean.k9Device.DeviceGroupBean?

    @Query("SELECT * FROM deviceGroupBean WHERE groupName= :groupName ORDER BY id DESC LIMIT 1")
    fun queryDeviceGroupBeanByGroupName(groupName: String): com.valvolia.storagedb.bean.k9Device.DeviceGroupBean?

    @Query("SELECT * FROM deviceGroupBean")
    fun queryAllBeans(): List<DeviceGroupBean>

    @Query("DELETE FROM deviceGroupBean  WHERE id = :id")
    fun deleteDeviceGroupBeanById(id: Int): Int

    /**
     * Rows are matched by primary key; the result is 0 when the bean's key is not stored.
     */
    @Update
    fun updateDeviceGroupBean(deviceGroupBean: DeviceGroupBean): Int

    @Query("SELECT count(*) FROM deviceGroupBean")
    fun queryAllBeansCount(): Int

    /**
     * Takes the smallest id, while queryDeviceGroupBeanByGroupName takes the largest: with ids 3
     * and 7 under one name, this reads row 3 and that reads row 7.
     */
    @Query("SELECT groupId FROM deviceGroupBean WHERE groupName= :groupName ORDER BY id LIMIT 1")
    fun queryPrimaryGroupIdByGroupName(groupName: String): Int

    @Query("SELECT primaryId FROM deviceGroupBean WHERE groupName = :groupName")
    fun queryPrimaryKeyByGroupName(groupName: String): Int
}
