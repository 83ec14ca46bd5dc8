/*
 * Times one page between resume and pause and, on pause, stores the visit length in milliseconds
 * through PageOperationLogUtils. The tag comes from the page's runtime class; ActivityTAG is not
 * marked @Inherited, so a subclass needs its own annotation or nothing is timed.
 */
package com.valvolia.datacollection

import android.content.Context
import com.valvolia.datacollection.DBUtils.PageOperationLogUtils
import com.valvolia.datacollection.beans.PageOperationLogBean
import com.valvolia.datacollection.tagconstant.OtherModelMSG
import com.valvolia.utilskit.Utils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Page timing of the screens and fragments marked with @ActivityTAG: started on resume, stored on pause
 * when the page mark is one the server asked for. Pages that share one tag log under activityTAGString.
 */
internal class PageVisit(private val page: Any) {
    /**
     * Holds the start time in ms for each tag, with 0 meaning no visit is running.
     */
    private val startTime = HashMap<String, Long>()

    private fun tag(): String? = page.javaClass.getAnnotation(ActivityTAG::class.java)?.tag

    fun start() {
        val tag = tag() ?: return
        // A second resume without a pause keeps the first start time.
        if ((startTime[tag] ?: 0L) == 0L) startTime[tag] = System.currentTimeMillis()
    }

    fun stop(context: Context, activityTAGString: String) {
        val tag = tag() ?: return
        val start = startTime[tag] ?: 0L
        val length = if (start != 0L) System.currentTimeMillis() - start else 0L
        if (length == 0L) return
        startTime[tag] = 0L
        val s = when (tag) {
            "p_main_webpage&&网页", "p_account_privacy&&账号-隐私政策", "p_account_codeLogin&&账号-验证码登录",
            "p_main_more&&首页更多列表", "p_set_about&&设置-关于", "p_main_productList&&产品列表页面" -> activityTAGString
            else -> tag
        }
        val list = s.split("&&")
        // For example, "a&&B" stores mark a and name B. The default activityTAGString
        // "TrackAppActivity" has no "&&", so a listed tag without an override is dropped. The lock
        // matches the one OtherModelMSG takes when it replaces the list.
        if (list.size < 2 || !synchronized(OtherModelMSG.dataIdentifierList) { OtherModelMSG.dataIdentifierList.contains(list[0]) }) return
        PageOperationLogUtils.insertPageOperationLogBean(PageOperationLogBean().apply {
            consumerName = OtherModelMSG.consumerName
            appVersion = "V${Utils.getVersionName(context)}"
            userType = OtherModelMSG.userType
            reportTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            pageMark = list[0]
            pageName = list[1]
            timeLength = length.toInt()
        })
    }
}
