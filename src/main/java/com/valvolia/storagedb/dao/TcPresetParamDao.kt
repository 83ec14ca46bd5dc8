/*
 * Declares Room's SQL for the tcPresetParamBean table, reached through TcPresetParamDatabase.
 * Methods group rows by deviceMAC for per-device lists, deletes and counts. They address single
 * presets by name or primaryId, so a name can be turned into a key with queryPrimaryKeyByName and
 * then removed with deleteTcPresetParamBeanById.
 */
package com.valvolia.storagedb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valvolia.storagedb.bean.k9Device.TcPresetParamBean

@Dao
interface TcPresetParamDao {
    /**
     * On conflict nothing is written, and -1 comes back in place of the row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(tcPresetParamBean: TcPresetParamBean): Long

    @Delete
    fun delete(tcPresetParamBean: TcPresetParamBean): Int

    @Query("DELETE FROM tcPresetParamBean WHERE name = :name")
    fun deleteTcPresetParamBeanByName(name: String): Int

    /**
     * Removes all presets tied to one device MAC.
     */
    @Query("DELETE FROM tcPresetParamBean WHERE deviceMAC = :mac")
    fun deleteTcPresetParamBeanByMac(mac: String): Int

    @Query("DELETE FROM tcPresetParamBean ")
    fun deleteAllBeans()

    /**
     * If a MAC has several rows, only the first one read is returned, with no ORDER BY to fix
     * which.
     */
    @Query("SELECT * FROM tcPresetParamBean WHERE deviceMAC= :mac")
    fun queryTcPresetParamBeanByMac(mac: String): TcPresetParamBean?

    @Query("SELECT * from tcPresetParamBean where deviceMAC = :mac")
    fun getAllTcPresetParamBeans(mac: String): List<TcPresetParamBean>

    /**
     * 查询所有的数据
     */
    @Query("SELECT * FROM tcPresetParamBean")
    fun queryAllBeans(): List<com.valvolia.storagedb.bean.k9Device.TcPresetParamBean>

    /**
     * Filters on primaryId rather than an id column.
     */
    @Query("DELETE FROM tcPresetParamBean  WHERE primaryId = :id")
    fun deleteTcPresetParamBeanById(id: Int): Int


    /**
     * Updates the row with the bean's primary key; the result is 0 if no row has it.
     */
    @Update
    fun updateTcPresetParamBean(tcPresetParamBean: TcPresetParamBean): Int

    @Query("SELECT primaryId FROM tcPresetParamBean WHERE name = :name")
    fun queryPrimaryKeyByName(name: String): Int

    @Query("SELECT count(*) FROM tcPresetParamBean")
    fun queryAllBeansCount(): Int

    /**
     * Limited to one device, whereas queryAllBeansCount spans every device.
     */
    @Query("SELECT count(*) FROM tcPresetParamBean where deviceMAC = :mac")
    fun queryAllBeansCountByMac(mac: String): Int
}
