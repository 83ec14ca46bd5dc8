/*
 * Notifies listeners of a changed device map keyed by Int, or of one device's change with raw
 * bytes.
 */
package com.valvolia.systemk9.listener

import com.valvolia.systemk9.bean.SaraSystemBaseK9Device

interface OnSaraSysDeviceListUpdateListener {
    fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>)

    fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    )
}
