/*
 * Applies the result of an alias change. An ack of 0 shows the new name in the fragment's
 * device-name view, and any other ack shows a rename-failed toast.
 */
package com.garneren.eco.fragment

import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.utilskit.ToastUtil
import com.mitedex.commonres.R

/**
 * 类说明：设备别名修改回调
 */
class DeviceAliasUpdate(private val ack : Int, private val fragment : CallControlFragment, private val aliasName : String?, private val vid : Int, private val pid : Int, private val chId: Int) {

    operator fun invoke() {
        if (ack == 0) {
            // A successful ack with a null alias shows an empty name.
            fragment.binding.deviceNameTv.text = aliasName ?: ""
        } else {
            ToastUtil.showToast(fragment.getString(R.string.rename_failed))
        }
        // Every registered alias listener gets the same ack, whether or not the rename succeeded.
        for (item in CfDeviceHelper.setDeviceAliasNameListenerList){
            item.updateDeviceAliasCb(vid, pid, chId, ack, aliasName)
        }
    }
}
