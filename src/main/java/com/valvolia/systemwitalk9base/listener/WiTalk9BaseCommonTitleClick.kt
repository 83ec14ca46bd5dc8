/*
 * Declares click handlers for a shared title bar, covering a back action and three numbered
 * buttons.
 */
package com.valvolia.systemwitalk9base.listener

interface WiTalk9BaseCommonTitleClick {
    /**
     * 返回按钮
     */
    fun onBack()

    /**
     * 按键1响应
     */
    fun onClickButtonOne()

    /**
     * 按键2响应
     */
    fun onClickButtonTwo()

    /**
     * 按键3响应
     */
    fun onClickButtonThree()
}
