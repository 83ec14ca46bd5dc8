/*
 * Declares Room's SQL for the BleConnectedBean table inside DeviceDatabase. Rows are looked up or
 * removed by bleMAC or meshAdress. The newest-row queries treat the highest id as most recent.
 */
package com.valvolia.storagedb.dao.product

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valvolia.storagedb.bean.productbean.BleConnectedBean

@Dao
interface BleConnectedDao {

    /**
     * A conflicting row is skipped, and -1 is returned.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(bleConnectedBean: BleConnectedBean): Long

    /**
     * Accepts any number of beans, matches each by primary key and returns the total removed.
     */
    @Delete
    fun delete(vararg bleConnectedBean: BleConnectedBean): Int

    @Query("DELETE FROM BleConnectedBean  WHERE meshAdress = :meshAddress")
    fun deleteBleConnectedBeanByMeshAddress(meshAddress: Int): Int

    @Query("DELETE FROM BleConnectedBean  WHERE bleMAC = :bleMAC")
    fun deleteBleConnectedBeanByMAC(bleMAC: String): Int

    /**
     * Among rows with this MAC, reads the name from the one with the highest id, or null when none
     * exist.
     */
    @Query("SELECT bleName FROM BleConnectedBean WHERE bleMAC= :bleMAC ORDER BY id DESC LIMIT 1")
    fun queryBleNameByMAC(bleMAC: String): String?

    @Update
    fun updateBleConnectedBean(bleConnectedBean: BleConnectedBean): Int

    /**
     * Returns null when no row matches; with several matches, the first row read is used.
     */
    @Query("SELECT * FROM BleConnectedBean WHERE bleMAC= :bleMAC")
    fun queryBleConnectedBeanByMAC(bleMAC: String): com.valvolia.storagedb.bean.productbean.BleConnectedBean?
    @Query(" SELECT * FROM BleConnectedBean ORDER BY id DESC LIMIT 1")
    fun queryTheLastConnectedBean(): BleConnectedBean?
    @Query(" SELECT * FROM BleConnectedBean ")
    fun getAllBleConnectedBeans(): List<BleConnectedBean>
}
