/*
 * Declares Room's SQL for the LocationCityBean table in DeviceDatabase. The search query binds one
 * GLOB pattern to both cityName and cityCode. GLOB is case-sensitive and uses * and ? wildcards,
 * so the caller must add them: "Ber*" matches Berlin but not berlin. Results are sorted by
 * orderedNum.
 */
package com.valvolia.storagedb.dao.product

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.valvolia.storagedb.bean.productbean.LocationCityBean

@Dao
interface LocationCityDao {
    /**
     * Conflicting rows are ignored, and -1 is returned for them.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(cityNameBean: LocationCityBean): Long

    /**
     * Each bean is matched by primary key, and the total removed is returned.
     */
    @Delete
    fun delete(vararg cityNameBean: LocationCityBean): Int

    @Query("SELECT * FROM LocationCityBean ")
    fun getAllLocationCityBeans(): List<LocationCityBean>?

    @Query("DELETE FROM LocationCityBean  WHERE id = :id")
    fun deleteLocationCityBeanById(id: Int): Int

    /**
     * Removes all rows with that exact name.
     */
    @Query("DELETE FROM LocationCityBean  WHERE cityName = :cityName")
    fun deleteCityNameBeanByName(cityName: String): Int

    /**
     * Empties the table and returns how many rows were removed.
     */
    @Query("DELETE FROM LocationCityBean")
    fun deleteAll(): Int

    @Update
    fun updateLocationCityBean(locationCityBean: LocationCityBean): Int

    /**
     * Null when no row has that id.
     */
    @Query("SELECT cityName FROM LocationCityBean WHERE id = :id")
    fun queryCityNameById(id: Int): String?

    // Matches the GLOB pattern against either the city name or the city code
    @Query("SELECT * FROM LocationCityBean WHERE cityName GLOB :text OR cityCode GLOB :text ORDER BY orderedNum ASC")
    fun queryAllLocationCityByWorld(text: String): MutableList<LocationCityBean>
}
