/*
 * Keeps TxPresetParamBean rows in a Room database opened through the WCDB open-helper factory,
 * with write-ahead logging and async checkpoints enabled. getInstance builds a single process-wide
 * instance from the application context on first call, and later callers reuse it. Callers reach
 * the table through getTxPresetParamDao. The schema is at version 3. A store at version 2 is
 * upgraded by MIGRATION_2_3, and an older store has no registered path here, so Room throws when
 * it opens.
 */
package com.valvolia.storagedb.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.valvolia.storagedb.bean.k9Device.TxPresetParamBean
import com.valvolia.storagedb.dao.TxPresetParamDao
import com.valvolia.utilskit.Application
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory

/**
 * 创建数据库
 */
@Database(
    entities = [TxPresetParamBean::class],
    version = 3, // 新加一列ubTypeInt，数据库版本升级为3
    exportSchema = false
)
abstract class TxPresetParamDatabase : RoomDatabase() {

    /**
     * Room generates the implementation when it builds the database, so callers must go through
     * getInstance rather than constructing this class.
     */
    abstract fun getTxPresetParamDao(): TxPresetParamDao

    companion object {
        private const val DB_NAME = "txPresetParamBean.db"
        private var instance: TxPresetParamDatabase? = null

        const val TAG = "TxPresetParamDatabase"

        // 定义WCDB本地库支持
        var factory =
            WCDBOpenHelperFactory().writeAheadLoggingEnabled(true).asyncCheckpointEnabled(true)

        /**
         * The lock is the companion object, so two threads that both find instance null cannot
         * build two databases on the same file.
         */
        @Synchronized
        fun getInstance(): TxPresetParamDatabase {
            val context = Application.context
            if (instance == null) {
                instance = create(context)
            }
            // The non-null assertion cannot fail here, because the assignment above runs under the
            // same lock.
            return instance!!
        }

        private fun create(context: Context): TxPresetParamDatabase {
            // The application context is used so the cached singleton does not hold on to a
            // shorter-lived context.
            return Room.databaseBuilder(
                context.applicationContext,
                // Room专属抽象数据库类
                TxPresetParamDatabase::class.java,
                DB_NAME
            ).allowMainThreadQueries() // 是否允许在主线程中查询
                // 使用WCDB本地库访问数据库
                .openHelperFactory(factory as SupportSQLiteOpenHelper.Factory)
                // 版本升级时轻量级映射,针对列数少的表。注意：新添加的字段要设置默认值
                .addMigrations(MIGRATION_2_3)
                .build()
        }

        /**
         * 从版本2升级到3，新加一个字段ubTypeInt
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The DEFAULT is required because SQLite rejects adding a NOT NULL column without
                // a non-null default. Existing rows get 0. The type and nullability must match
                // what Room expects for the entity field, or Room's post-migration schema check
                // fails.
                database.execSQL("ALTER TABLE TxPresetParamBean ADD COLUMN ubTypeInt INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
