/*
 * Owns one SQLite file holding two tables, page visits and key clicks, opened lazily on first use
 * through the app-wide context. Pages insert through insertPageOperationLogBean, while
 * TrackAppViewClickUtils writes the key table through the shared helper with its own column names,
 * so both must match the CREATE statements here.
 */
package com.valvolia.datacollection.DBUtils

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.valvolia.datacollection.beans.PageOperationLogBean
import com.valvolia.utilskit.Application

/**
 * The local log store (dataCollection.db): page visits and key clicks waiting to be reported.
 */
object PageOperationLogUtils {
    const val DB_NAME = "dataCollection.db"
    const val PAGE_TABLE = "PageOperationLog"
    const val KEY_TABLE = "KeyOperationLog"

    val helper: SQLiteOpenHelper by lazy {
        // At version 1, onCreate runs only when the file does not yet exist; editing a CREATE
        // statement does not alter a file already on the device.
        object : SQLiteOpenHelper(Application.context, DB_NAME, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL("CREATE TABLE $PAGE_TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, consumerName TEXT, appVersion TEXT, userType TEXT, reportTime TEXT, pageMark TEXT, pageName TEXT, browseNum INTEGER, timeLength INTEGER)")
                db.execSQL("CREATE TABLE $KEY_TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, consumerName TEXT, appVersion TEXT, userType TEXT, reportTime TEXT, keyMark TEXT, keyName TEXT, clickNum INTEGER)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
    }

    @JvmStatic
    fun insertPageOperationLogBean(bean: PageOperationLogBean): Long {
        val values = ContentValues().apply {
            put("consumerName", bean.consumerName)
            put("appVersion", bean.appVersion)
            put("userType", bean.userType)
            put("reportTime", bean.reportTime)
            put("pageMark", bean.pageMark)
            put("pageName", bean.pageName)
            put("browseNum", bean.browseNum)
            put("timeLength", bean.timeLength)
        }
        // Returns the new row id, or -1 when the insert fails. browseNum is taken from the bean as
        // is, so it is 0 unless a caller sets it.
        return helper.writableDatabase.insert(PAGE_TABLE, null, values)
    }
}
