/*
 * Delivers one device's firmware-upgrade event as a type, a code and a raw byte array.
 */
package com.valvolia.systemk9.listener

import com.valvolia.systemk9.bean.SaraSystemBaseK9Device

interface OnSaraSysFirmwareUpgradeListener {
    fun onDeviceFirmwareUpgradeChanged(device:SaraSystemBaseK9Device,type: Int, code: Int,dataArray: ByteArray)
}
