/*
 * Base activity that times each visit to a page. onResume records a start time under the tag from
 * the subclass's ActivityTAG annotation. onPause turns that into elapsed milliseconds and saves a
 * PageOperationLogBean when the page mark is whitelisted. Classes without the annotation are only
 * logged. activityTAGString lets subclasses report several tags under one shared name.
 */
package com.valvolia.datacollection

import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import androidx.activity.ComponentActivity
import com.google.gson.Gson
import com.valvolia.datacollection.DBUtils.PageOperationLogUtils
import com.valvolia.datacollection.beans.PageOperationLogBean
import com.valvolia.datacollection.tagconstant.OtherModelMSG
import com.valvolia.utilskit.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

// 埋点
open class TrackAppCMActivity : ComponentActivity() {
    private var TAG  = "TrackAppCMActivity"
    protected var activityTAGString = "TrackAppCMActivity"
    /**
     * Per-instance map from tag to start time in epoch milliseconds; an absent entry or 0 means no
     * timing is running.
     */
    val activityStartTime = HashMap<String,Long>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }
    /**
     * Timing starts before super.onResume and is saved before super.onPause, so the span covers
     * the whole resumed period.
     */
    override fun onResume() {
        setPageStartTime()
        super.onResume()
    }
    override fun onPause() {
        setPageStateTimeToDB()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }
    // 设置页面开始时间
    fun setPageStartTime(){
        try {
            val annotation = this.javaClass.getAnnotation(ActivityTAG::class.java)
            if (annotation == null) {
                Log.i(TAG, "onResume: class ${this.javaClass.name} does not have require annotation MyAnnotation")
                return
            }
            // 获取注解  启动 计时
            var l = activityStartTime[annotation.tag]
            // An existing start time is kept, so a second resume without a pause does not restart
            // the clock.
            if (l == null || l == 0L){
                activityStartTime[annotation.tag] = System.currentTimeMillis()
            }
            Log.i(TAG, "onResume: startTime:${activityStartTime[annotation.tag]}")
        }catch (e:Exception){
            // 异常不处理
        }
    }
    // 计算时间 并存数据库
    fun setPageStateTimeToDB() {
        val annotation = this.javaClass.getAnnotation(ActivityTAG::class.java)
        if (annotation == null) {
            Log.e(TAG, "onResume: IllegalStateException class ${this.javaClass.name} does not have require annotation MyAnnotation")
            return
        }
        val l = activityStartTime[annotation.tag]
        // 计算 用了多少时间  activityStartTime 目前是以 毫秒为单位 存储时间的
        val l1 = if (l != null && l != 0L) {
            System.currentTimeMillis() - l
        } else {
            0L
        }
        // Zero means no start was recorded, so nothing is stored and the map is left as it is.
        if (l1 == 0L) {
            return
        }
        // Resetting to 0 lets the next onResume begin a fresh span instead of adding to this one.
        activityStartTime[annotation.tag] = 0L

        // 页面访问 上报
        val s = when(annotation.tag){
            "p_main_webpage&&网页"->activityTAGString  // 共用
            "p_account_privacy&&账号-隐私政策"->activityTAGString
            "p_account_codeLogin&&账号-验证码登录"->activityTAGString   // 共用
            "p_main_more&&首页更多列表"->activityTAGString               // 共用
            "p_set_about&&设置-关于"->activityTAGString                  // 同 上
            "p_main_productList&&产品列表页面"->activityTAGString        // 设置 页面名称 为 统一名称
            else -> annotation.tag
        }

        // The reported string must look like mark&&name: list[0] is checked against the whitelist
        // and list[1] becomes the page name.
        val list = s.split("&&")
        if (OtherModelMSG.dataIdentifierList.contains(list[0])){
            val bean = PageOperationLogBean().apply {
                consumerName = OtherModelMSG.consumerName//用户账号
                appVersion = "V${com.valvolia.utilskit.Utils.getVersionName(this@TrackAppCMActivity)}"//appVersion
                userType = OtherModelMSG.userType //用户类型
                reportTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())//上报时间
                pageMark = list[0]
                pageName = list[1]
                browseNum = 0//浏览量
                // The Long millisecond duration is narrowed to Int here.
                timeLength = l1.toInt()//停留时长
            }
            PageOperationLogUtils.insertPageOperationLogBean(bean)
            Log.i(TAG, "setPageStateTimeToDB: tag ${s}--bean:${Gson().toJson(bean)}")
        }
    }
}
