/*
 * Serializable option item; new instances start unselected and enabled, with empty text and index
 * 0.
 */
package com.valvolia.systemwitalk9base.bean

import java.io.Serializable

/**
 *@名称:SimpleSelectBean
 *@功能:多选框 单选框 的item
 */

class SimpleSelectBean : Serializable {
    var mText: String = ""
    var mIndex = 0
    var mIsSelected = false
    var mIsEnable = true
}
