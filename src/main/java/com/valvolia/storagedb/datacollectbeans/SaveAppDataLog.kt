/*
 * Mutable holder for one collected app log entry. Every field starts null except appName and
 * systemName, which take their defaults from AccountConstant. Fields are grouped by the kind of
 * entry they serve: errors, page visits, clicks, parameter settings, shares, app details and usage
 * time. Nothing here checks which groups are filled for a given type, so callers decide what to
 * set.
 */
package com.valvolia.storagedb.datacollectbeans

import com.valvolia.storagedb.constant.AccountConstant

class SaveAppDataLog {
    /**
     * Not tied by the class to any section; whatever the caller sets is carried as is.
     */
    var type: String? = null


    var userType: String? = null


    //================以下是设备信息 ==============================================================
    var visitorAccount: String? = null
    /**
     * Kept as a String, like every time field here, so no format is enforced.
     */
    var reportTime: String? = null


    //================以下是错误捕捉的数据 ==============================================================

    //类型
    var exceptionType: String? = null

    //添加时间
    var addTime: String? = null

    //描述
    var exceptionDescribe: String? = null

    //发生时间
    var exceptionTime: String? = null


    //================以下是访问日志的数据 ==============================================================
    var startupTime: String? = null

    //页面名称
    var pageName: String? = null

    //页面参数
    var pageMark: String? = null

    //================以下是点击日志的数据 ==============================================================
    var keyName: String? = null

    var keyMark: String? = null

    var productName: String? = null

    var productSn: String? = null


    //===========================参数设置=========================================
    var parameterName: String? = null

    var parameterValue: String? = null

    var parameterMark: String? = null


    //===========================分享日志=========================================
    var shareType: String? = null

    var shareContent: String? = null

    var shareTime: String? = null

    //===========================APP信息====================================
    var appName: String? = AccountConstant.APP_NAME

    var appVersion: String? = null

    /**
     * Set from AccountConstant.MOBILE_SYSTEM when an instance is built, but it can be overwritten
     * like any other field.
     */
    var systemName: String? = AccountConstant.MOBILE_SYSTEM

    var firmwareVersion: String? = null

    /**
     * Nullable, so an unset count stays null rather than reading as 0.
     */
    var browseNum: Int? = null
    var clickNum: Int? = null

    //===========================使用时长=====================================
    var timeLength: Int? = null


    var mallName: String? = null

    var consumerName: String? = null


}
