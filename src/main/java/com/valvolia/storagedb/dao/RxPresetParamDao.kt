/*
 * Declares Room's SQL for the rxPresetParamBean table, reached through RxPresetParamDatabase.
 * Per-device reads, deletes and counts filter on the deviceMAC column. Single presets are
 * addressed by name or primaryId, and queryPrimaryKeyByName together with
 * deleteRxPresetParamBeanById lets a caller go from a name to a removal.
 */
package com.valvolia.storagedb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valvolia.storagedb.bean.k9Device.RxPresetParamBean

@Dao
interface RxPresetParamDao {
    /**
     * A conflicting row is skipped, and the call returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(rxPresetParamBean: RxPresetParamBean): Long

    @Delete
    fun delete(rxPresetParamBean: RxPresetParamBean): Int

    @Query("DELETE FROM rxPresetParamBean WHERE name = :name")
    fun deleteRxPresetParamBeanByName(name: String): Int

    /**
     * Clears every preset stored for one device and returns how many went.
     */
    @Query("DELETE FROM rxPresetParamBean WHERE deviceMAC = :mac")
    fun deleteRxPresetParamBeanByMac(mac: String): Int

    @Query("DELETE FROM rxPresetParamBean ")
    fun deleteAllBeans()

    /**
     * With several rows for one MAC, the first row the cursor yields is returned, in no set order;
     * getAllRxPresetParamBeans returns them all.
     */
    @Query("SELECT * FROM rxPresetParamBean WHERE deviceMAC= :mac")
    fun queryRxPresetParamBeanByMac(mac: String): RxPresetParamBean?

    @Query("SELECT * from rxPresetParamBean where deviceMAC = :mac")
    fun getAllRxPresetParamBeans(mac: String): List<com.valvolia.storagedb.bean.k9Device.RxPresetParamBean>

    /**
     * 查询所有的数据
     */
    @Query("SELECT * FROM rxPresetParamBean")
    fun queryAllBeans(): List<com.valvolia.storagedb.bean.k9Device.RxPresetParamBean>

    /**
     * Filters on primaryId, the same column queryPrimaryKeyByName returns, not on an id column.
     */
    @Query("DELETE FROM rxPresetParamBean  WHERE primaryId = :id")
    fun deleteRxPresetParamBeanById(id: Int): Int


    /**
     * Matched by primary key; returns 0 when that key is not in the table.
     */
    @Update
    fun updateRxPresetParamBean(rxPresetParamBean: RxPresetParamBean): Int

    @Query("SELECT primaryId FROM rxPresetParamBean WHERE name = :name")
    fun queryPrimaryKeyByName(name: String): Int

    @Query("SELECT count(*) FROM rxPresetParamBean")
    fun queryAllBeansCount(): Int

    /**
     * Counts one device's presets only, unlike queryAllBeansCount, which counts the whole table.
     */
    @Query("SELECT count(*) FROM rxPresetParamBean where deviceMAC = :mac")
    fun queryAllBeansCountByMac(mac: String): Int
}
