/*
 * Opens the database file for the TcPresetParamBean table at version 1. It is built once through a
 * WCDB open helper with write-ahead logging and kept in a synchronized singleton.
 */
package com.valvolia.storagedb.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.valvolia.storagedb.bean.k9Device.TcPresetParamBean
import com.valvolia.storagedb.dao.TcPresetParamDao
import com.valvolia.utilskit.Application
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory

/**
 * At version 1 no migrations exist; any version bump must register one.
 */
@Database(entities = [TcPresetParamBean::class], version = 1, exportSchema = false)
abstract class TcPresetParamDatabase : RoomDatabase() {
    abstract val tcPresetParamDao: TcPresetParamDao

    companion object {
        private const val DB_NAME = "tcPresetParamBean.db"
        /**
         * Used only when create runs, so later changes do not affect the existing instance.
         */
        var factory: WCDBOpenHelperFactory = WCDBOpenHelperFactory().writeAheadLoggingEnabled(true).asyncCheckpointEnabled(true)
        const val TAG = "TcPresetParamDatabase"
        private var instance: TcPresetParamDatabase? = null

        @Synchronized
        fun getInstance(): TcPresetParamDatabase {
            // Runs under the companion lock, so concurrent first callers share the same database.
            if (instance == null) {
                instance = create(Application.context)
            }
            return instance!!
        }

        private fun create(context: Context): TcPresetParamDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                TcPresetParamDatabase::class.java,
                DB_NAME
            )
                .allowMainThreadQueries()
                .openHelperFactory(factory)
                .build()
        }
    }
}
