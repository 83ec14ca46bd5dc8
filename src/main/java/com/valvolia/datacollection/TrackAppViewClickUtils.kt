/*
 * Turns one click tag into one row of the key table, written on the calling thread through the
 * shared helper; repeated clicks make repeated rows, each with clickNum 1.
 */
package com.valvolia.datacollection

import android.content.ContentValues
import com.valvolia.datacollection.DBUtils.PageOperationLogUtils
import com.valvolia.datacollection.tagconstant.OtherModelMSG
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.Utils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Click log: a view's tag "mark@@name" is stored as one key operation when the server asked for the mark.
 */
object TrackAppViewClickUtils {
    @JvmStatic
    fun saveClickMsgToDB(tag: String) {
        val list = tag.split("@@")
        // For "k1@@Save", keyMark is k1 and keyName is Save; a tag without "@@", or with a mark
        // the server did not list, stores nothing.
        if (list.size < 2 || !synchronized(OtherModelMSG.dataIdentifierList) { OtherModelMSG.dataIdentifierList.contains(list[0]) }) return
        val values = ContentValues().apply {
            put("consumerName", OtherModelMSG.consumerName)
            put("appVersion", "V${Utils.getVersionName(Application.context)}")
            put("userType", OtherModelMSG.userType)
            put("reportTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()))
            put("keyMark", list[0])
            put("keyName", list[1])
            put("clickNum", 1)
        }
        PageOperationLogUtils.helper.writableDatabase.insert(PageOperationLogUtils.KEY_TABLE, null, values)
    }
}
