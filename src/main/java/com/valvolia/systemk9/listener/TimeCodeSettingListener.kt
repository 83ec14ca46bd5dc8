/*
 * Declares six parameterless callbacks: five onUbCode actions plus onDeviceNameClick.
 */
package com.valvolia.systemk9.listener

interface TimeCodeSettingListener {
    fun onUbCodeDMY()
    fun onUbCodeMDY()
    fun onUbCodeYMD()
    fun onUbCodeEdit()
    fun onUbCodeSync()

    fun onDeviceNameClick()//大标题的device name
}
