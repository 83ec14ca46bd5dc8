/*
 * Callbacks a host implements for the group device screen's edit and device-type buttons.
 */
package com.valvolia.systemk9.listener

interface GroupDeviceClick {
    fun onConfirmClick() //编辑完成

    fun onCommonDeviceClick() //点击常用设备

    fun onRemoteDeviceClick() //点击远程设备
}
