/*
 * Passes an offline notice for the device given by vid, pid and chId on to the fragment's refresh.
 */
package com.garneren.eco.fragment

internal class DeviceOfflineTask(
    private val fragment: CallControlFragment, private val vid: Int,
    private val pid: Int, private val chId: Int
) {
    operator fun invoke() {
        fragment.deviceOfflineRefresh(vid, pid, chId)
    }
}
