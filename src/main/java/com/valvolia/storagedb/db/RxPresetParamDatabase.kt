/*
 * Opens the database file for the RxPresetParamBean table. It is created once, through a WCDB open
 * helper, behind a synchronized singleton. One migration lifts version 1 files to version 2.
 */
package com.valvolia.storagedb.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.valvolia.storagedb.bean.k9Device.RxPresetParamBean
import com.valvolia.storagedb.dao.RxPresetParamDao
import com.valvolia.utilskit.Application
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory

/**
 * Moving past version 2 requires another registered migration.
 */
@Database(entities = [RxPresetParamBean::class], version = 2, exportSchema = false)
abstract class RxPresetParamDatabase : RoomDatabase() {
    abstract val rxPresetParamDao: RxPresetParamDao
    companion object {
        /**
         * The file holds only this table, apart from the other preset databases.
         */
        private const val DB_NAME = "rxPresetParamBean.db"
        var factory: WCDBOpenHelperFactory = WCDBOpenHelperFactory().writeAheadLoggingEnabled(true).asyncCheckpointEnabled(
            true
        )
        const val TAG = "RxPresetParamDatabase"
        private var instance: RxPresetParamDatabase? = null

        /**
         * The null check and the build happen under the same lock, so only one instance is
         * created.
         */
        @Synchronized
        fun getInstance(): RxPresetParamDatabase {
            if (instance == null) {
                instance = create(Application.context)
            }
            return instance!!
        }

        /**
         * Allows main-thread queries and registers MIGRATION_1_2, which Room runs when it finds a
         * version 1 file.
         */
        private fun create(context: Context): RxPresetParamDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                RxPresetParamDatabase::class.java,
                DB_NAME
            )
                .allowMainThreadQueries()
                .openHelperFactory(factory)
                .addMigrations(MIGRATION_1_2)
                .build()
        }
        /**
         * Adds a nullable text column named mac to rows that already exist in version 1 files.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE RxPresetParamBean ADD COLUMN mac TEXT")
            }
        }
    }
}
