/*
 * Opens the Room database file that holds the BleConnectedBean, LocationCityBean and
 * UnTipBindDeviceBean tables. It is built once through a WCDB open helper and kept in a companion
 * singleton. Callers get the DAOs through getInstance(), which builds the database on first use
 * from Application.context.
 */
package com.valvolia.storagedb.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.valvolia.storagedb.bean.productbean.LocationCityBean
import com.valvolia.storagedb.bean.productbean.UnTipBindDeviceBean
import com.valvolia.storagedb.dao.product.BleConnectedDao
import com.valvolia.storagedb.dao.product.LocationCityDao
import com.valvolia.storagedb.dao.product.UnTipBindDeviceDao
import com.valvolia.utilskit.Application
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory

/**
 * No migrations are registered, so raising this version needs a Migration added to the builder.
 */
@Database(entities = [BleConnectedBean::class, LocationCityBean::class, UnTipBindDeviceBean::class], version = 3, exportSchema = false)
abstract class DeviceDatabase : RoomDatabase() {
    abstract val bleConnectedDao: BleConnectedDao
    abstract val locationCityDao: LocationCityDao
    abstract val unTipBindDeviceDao: UnTipBindDeviceDao
    companion object {
        /**
         * This file is separate from the other databases, so these tables never share a connection
         * with theirs.
         */
        private const val DB_NAME = "meshDevice.db"
        /**
         * Turns on write-ahead logging and asynchronous checkpointing. It is read only inside
         * create, so replacing it after the first getInstance call changes nothing.
         */
        var factory: WCDBOpenHelperFactory = WCDBOpenHelperFactory().writeAheadLoggingEnabled(true).asyncCheckpointEnabled(true)
        const val TAG = "DeviceDatabase"
        /**
         * Holds the built database between calls.
         */
        private var instance: DeviceDatabase? = null

        // Lazily creates the single database instance on first use
        @Synchronized
        fun getInstance(): DeviceDatabase {
            // The check and the build run under one lock on the companion, so callers that race on
            // first use all get the same object.
            if (instance == null) {
                instance = create(Application.context)
            }
            // Non-null here, because it was assigned above while the lock was held.
            return instance!!
        }

        private fun create(context: Context): DeviceDatabase {
            // Uses the application context so the database does not keep a shorter-lived context
            // alive. allowMainThreadQueries stops Room from throwing when DAO methods run on the
            // UI thread.
            return Room.databaseBuilder(context.applicationContext, DeviceDatabase::class.java, DB_NAME)
                            .allowMainThreadQueries()
                            .openHelperFactory(factory)
                .build()
        }
    }
}
