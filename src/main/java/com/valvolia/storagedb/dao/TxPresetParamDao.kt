/*
 * Declares Room's SQL for the txPresetParamBean table. Rows are tied to a device through deviceMAC
 * and to a mode through txMode. Reads can be narrowed by both, but the typed count uses the mode
 * alone. Single presets are addressed by name or primaryId.
 */
package com.valvolia.storagedb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valvolia.storagedb.bean.k9Device.TxPresetParamBean

@Dao
interface TxPresetParamDao {
    /**
     * A conflicting insert is dropped, and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(txPresetParamBean: TxPresetParamBean): Long

    @Delete
    fun delete(txPresetParamBean: TxPresetParamBean): Int

    @Query("DELETE FROM txPresetParamBean WHERE name = :name")
    fun deleteTxPresetParamBeanByName(name: String): Int

    /**
     * Deletes every preset of one device and returns the count.
     */
    @Query("DELETE FROM txPresetParamBean WHERE deviceMAC = :mac")
    fun deleteTxPresetParamBeanByMac(mac: String): Int

    @Query("DELETE FROM txPresetParamBean")
    fun deleteAllBeans()

    /**
     * Several rows may share a MAC; this returns only the first row read, with no ORDER BY.
     */
    @Query("SELECT * FROM txPresetParamBean WHERE deviceMAC = :mac")
    fun queryTxPresetParamBeanByMac(mac: String): TxPresetParamBean?

    @Query("SELECT * FROM txPresetParamBean WHERE deviceMAC = :mac")
    fun getAllTxPresetParamBeans(mac: String): List<TxPresetParamBean>

    /**
     * Both filters apply together, so only presets of that device in that mode come back.
     */
    @Query("SELECT * FROM txPresetParamBean WHERE deviceMAC = :mac AND txMode = :txType")
    fun getAllTxWithTypeParamBeans(mac: String, txType: Int): List<TxPresetParamBean>

    /**
     * 查询所有的数据
     */
    @Query("SELECT * FROM txPresetParamBean")
    fun queryAllBeans(): List<TxPresetParamBean>

    /**
     * Keys on primaryId, the value queryPrimaryKeyByName yields.
     */
    @Query("DELETE FROM txPresetParamBean  WHERE primaryId = :id")
    fun deleteTxPresetParamBeanById(id: Int): Int

    /**
     * Matches by primary key; a return of 0 means nothing was updated.
     */
    @Update
    fun updateTxPresetParamBean(txPresetParamBean: TxPresetParamBean): Int

    @Query("SELECT primaryId FROM txPresetParamBean WHERE name = :name")
    fun queryPrimaryKeyByName(name: String): Int

    @Query("SELECT count(*) FROM txPresetParamBean")
    fun queryAllBeansCount(): Int

    /**
     * Not limited to one MAC: two devices each holding 3 presets of mode 1 give 6.
     */
    @Query("SELECT count(*) FROM txPresetParamBean where txMode=:txType")
    fun queryAllBeansCountByType(txType: Int): Int
}
