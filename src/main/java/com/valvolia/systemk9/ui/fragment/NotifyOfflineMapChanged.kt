/*
 * Hands the offline map unchanged to onDeviceListChanged; nothing is filtered or copied here.
 */
package com.valvolia.systemk9.ui.fragment

import com.valvolia.systemk9.bean.SaraSystemBaseK9Device

internal fun GridAllDeviceFragment.notifyOfflineMapChanged(
    offlineMap: MutableMap<Int, SaraSystemBaseK9Device>
) {
    onDeviceListChanged(offlineMap)
}
