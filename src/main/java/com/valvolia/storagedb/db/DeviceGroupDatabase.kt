/*
 * Opens the database file that holds only the DeviceGroupBean table. Access goes through a lazily
 * built singleton using a WCDB open helper. Two migrations bring older files up to version 3. When
 * a version 1 file is opened, Room runs MIGRATION_1_2 and then MIGRATION_2_3 in order.
 */
package com.valvolia.storagedb.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.storagedb.dao.DeviceGroupDao
import com.valvolia.utilskit.Application
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory

/**
 * Raising this version needs another Migration passed to addMigrations, or opening older files
 * fails.
 */
@Database(entities = [DeviceGroupBean::class], version = 3, exportSchema = false)
abstract class DeviceGroupDatabase : RoomDatabase() {
    abstract val deviceGroupDao: DeviceGroupDao

    companion object {
        /**
         * The file is separate from DeviceDatabase, so groups live in their own store.
         */
        private const val DB_NAME = "deviceGroupDatabase.db"
        var factory: WCDBOpenHelperFactory = WCDBOpenHelperFactory()
            .writeAheadLoggingEnabled(true).asyncCheckpointEnabled(
                true
            )
        const val TAG = "DeviceGroupDatabase"
        private var instance: DeviceGroupDatabase? = null

        /**
         * Locks on the companion so that only one instance is ever built.
         */
        @Synchronized
        fun getInstance(): DeviceGroupDatabase {
            if (instance == null) {
                instance = create(Application.context)
            }
            return instance!!
        }

        private fun create(context: Context): DeviceGroupDatabase {
            // Both migrations must be registered, because Room needs a full path from the stored
            // version to 3.
            return Room.databaseBuilder(
                context.applicationContext,
                DeviceGroupDatabase::class.java,
                DB_NAME
            )
                .allowMainThreadQueries()
                .openHelperFactory(factory)
                .addMigrations(MIGRATION_1_2).addMigrations(MIGRATION_2_3)
                .build()
        }
        /**
         * Upgrades a version 1 file by adding the elementCount column.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE DeviceGroupBean ADD elementCount mac INTERGE")
            }
        }
        /**
         * Renames the column to groupId, which DeviceGroupDao queries by name; without it, version
         * 2 files would not match the DAO.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE DeviceGroupBean RENAME COLUMN groupMeshAddress TO groupId")
            }
        }
    }
}
