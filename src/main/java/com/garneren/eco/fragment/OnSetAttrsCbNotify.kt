/*
 * Reports a failed attribute write to listeners. For a nonzero ack it finds the registered device,
 * scans every attribute map for entries whose path equals the given bytes, logs each match and
 * passes its name and value to every callback in CfDeviceHelper's list.
 */
package com.garneren.eco.fragment

import com.valvolia.device.DeviceManager
import com.valvolia.device.bean.DeviceAttribute
import com.valvolia.cfdevice.CfDeviceHelper
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.Arrays

suspend fun onSetAttrsCbNotify(ack: Int, vid: Int, pid: Int, chId: Int, path: ByteArray) {
    // An ack of 0 is treated as success and needs no refresh.
    if (ack == 0) {
        return
    }
    // If the device is no longer registered under these IDs, the callback is ignored.
    val cfdLinkDevice = DeviceManager.getCFDLinkByID(vid, pid, chId) ?: return
    var deviceAttributes: DeviceAttribute? = null
    /**
     * 当设置失败时，需要回调刷新状态
     */
    cfdLinkDevice.apply {
        deviceAttributesByPath.forEach {
            it.values.forEach { attr ->
                if (Arrays.equals(attr.path, path)) {
                    deviceAttributes = attr
                    LogUtil.d("InteractiveConnection","onSetAttrsCb: failed path:" + Arrays.toString(path) + "--value" + attr.value)
                    CfDeviceHelper.deviceControlSetValueCallBackList.forEach { callBack ->
                        callBack.onSetAttrsCb(ack, vid, pid, chId, path, deviceAttributes!!.name, deviceAttributes!!.value.toString()
                        )
                    }
                }
            }
        }
    }

}
