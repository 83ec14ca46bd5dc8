/*
 * Builds a firmware-update query from the K9 devices that are currently online, sends it to the
 * backend through Retrofit, and keeps the matched results in the shared k9UpdateFirmwareList. Each
 * device's firmwareVersion comes from parseVersion, which sums the major and minor parts of its
 * component versions into one "major.minor" string. getDeviceVersion builds a separate,
 * zero-padded display string and is not used by the request path. The list is cleared and refilled
 * only inside the response callback, so callers should read it after
 * GetK9ProductFirmwareCallBack.onSuccess fires. Failures report code 1 (no network), 2 (no device
 * online), 4 (transport failure) or the server's own error code.
 */
package com.valvolia.systemk9.util

import android.content.Context
import android.util.Log

import com.valvolia.storagedb.bean.k9Device.RequestFirmwareBean
import com.valvolia.storagedb.bean.k9Device.RequestFirmwareBean.UpdateK9ProductBean
import com.valvolia.storagedb.bean.response.GetFirmwareResponse
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.webrequest.AppRetrofit
import com.valvolia.storagedb.webrequest.MyRetrofitCallback
import com.valvolia.systemk9.bean.DeviceMsgBean
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.Utils
import com.valvolia.utilskit.checkNetWork
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * A singleton object, so k9UpdateFirmwareList is one list shared by every caller of
 * getUpdateMsgByBackstage.
 */
object GetDeviceProductMsgUtils : CoroutineScope by MainScope() {

    private const val TAG = "GetDeviceProductMsgUtils"

    //更新后台得到的固件数据
    var k9UpdateFirmwareList: MutableList<DeviceMsgBean> = ArrayList()

    /**
     * Returns at once with code 1 or 2 on the early checks; otherwise the result arrives later on
     * the Retrofit callback, and a null callback just drops the outcome.
     */
    fun getUpdateMsgByBackstage(context: Context, callback: GetK9ProductFirmwareCallBack?) {
        if (!context.checkNetWork()) {
            callback?.onFailed(1)
            return
        }

        // Only online devices are sent, and the same filtered list is later used to match the
        // response by MAC address.
        val listDevice = mutableListOf<SaraSystemBaseK9Device>()
        val systemDeviceList = SaraSystemK9DeviceManager.systemDeviceList
        for (device in systemDeviceList) {
            if (device.isOnLine) {
                listDevice.add(device)
            }
        }
        Log.d(TAG, "getUpdateMsgByBackstage listDevice: ${GsonUtils.toJson(listDevice)}")
        // An empty online list never reaches the network and reports code 2.
        if (listDevice.size == 0) {
            Log.d(TAG, "设备都不在线")
            callback?.onFailed(2)
            return
        }
        val requestFirmwareBean = RequestFirmwareBean()
        requestFirmwareBean.appName = "Mitedex System"
        requestFirmwareBean.appVersion = Utils.getVersionName(Application.context)
        requestFirmwareBean.languageType = SystemSetting.language

        val list = mutableListOf<UpdateK9ProductBean>()
        listDevice.forEach {
            val updateK9ProductBean = UpdateK9ProductBean()
            updateK9ProductBean.productSn = it.deviceSn
            updateK9ProductBean.macAddress = it.mac
            updateK9ProductBean.productPid = it.pid.toString()
            updateK9ProductBean.productVid = it.vid.toString()
            // parseVersion returns "" when any component version lacks a dot, and such devices are
            // left out of the request at the check below.
            updateK9ProductBean.firmwareVersion = parseVersion(it)
            // Missing or placeholder serial numbers are replaced with a default one per device type
            if (it.deviceSn == null || it.deviceSn == "null" || it.deviceSn == "NULL" || it.deviceSn == "" || it.deviceSn.contains(
                    "0000000000"
                )
            ) {
                // Only the placeholder serial is replaced: TX and RX devices each get their own
                // default, and every other device type gets the third one.
                if (it.deviceType == SysContant.TYPE_TX) {
                    updateK9ProductBean.productSn = "K9TX20250212J"
                } else if (it.deviceType == SysContant.TYPE_RX) {
                    updateK9ProductBean.productSn = "K9RX20250212J"
                } else {
                    updateK9ProductBean.productSn = "K9TCSMQ123456"
                }
            }
            // Devices left out here stay in listDevice, so they can still be matched if the
            // response happens to carry their MAC.
            if (updateK9ProductBean.firmwareVersion.isNotEmpty()) {
                list.add(updateK9ProductBean)
            }
        }
        requestFirmwareBean.products = list
        // enqueue runs the call asynchronously, so this method returns before any callback below
        // is invoked.
        AppRetrofit.productMSGRequest.getK9ProductFirmware(requestFirmwareBean).enqueue(
            object : MyRetrofitCallback<GetFirmwareResponse>(context, false) {
                override fun onSuccess(data: GetFirmwareResponse?) {
                    LogUtil.d(TAG, "getUpdateMsgByBackstage onSuccess :${GsonUtils.toJson(data)}")
                    // Cleared before refilling so entries from an earlier query never survive; if
                    // data is null the list stays empty but onSuccess is still reported.
                    k9UpdateFirmwareList.clear()
                    data?.let {
                        listDevice.forEach { cfDevice ->
                            if (it.forceFirmware.size > 0) { //强制升级优先
                                it.forceFirmware.forEach { productBean ->
                                    if (cfDevice.mac == productBean.macAddress) {
                                        val deviceMsgBean = DeviceMsgBean()
                                        deviceMsgBean.isNeedToForceUpdate = true
                                        deviceMsgBean.productBean = productBean
                                        deviceMsgBean.cfDevice = cfDevice
                                        k9UpdateFirmwareList.add(deviceMsgBean)
                                        // return@forEach ends only the current lambda call, so the
                                        // remaining entries are still checked, and a second entry
                                        // with the same MAC adds a second item.
                                        return@forEach
                                    }
                                }
                            } else {
                                // Reached only when forceFirmware is empty; matched entries are
                                // added with isNeedToForceUpdate left at its default.
                                if (it.firmware.size > 0) {
                                    it.firmware.forEach { productBean ->
                                        if (cfDevice.mac == productBean.macAddress) {
                                            val deviceMsgBean = DeviceMsgBean()
                                            deviceMsgBean.productBean = productBean
                                            deviceMsgBean.cfDevice = cfDevice
                                            k9UpdateFirmwareList.add(deviceMsgBean)
                                            return@forEach
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Called after the list is rebuilt, so the callback sees the new contents,
                    // including the empty case.
                    callback?.onSuccess()
                    LogUtil.d(TAG, "getUpdateMsgByBackstage onSuccess size:${k9UpdateFirmwareList.size}")
                }

                // The server's error code is passed through unchanged and can therefore overlap
                // with the local codes 1, 2 and 4.
                override fun onError(errorCode: Int, errorMsg: String?) {
                    LogUtil.d(
                        TAG,
                        "getUpdateMsgByBackstage onError errorCode:$errorCode,errorMsg=$errorMsg"
                    )
                    callback?.onFailed(errorCode)
                }

                override fun onFailed(t: Throwable) {
                    LogUtil.d(TAG, "getUpdateMsgByBackstage onFailed :${t.message}")
                    // Any transport-level exception is reduced to code 4, and its message is only
                    // logged.
                    callback?.onFailed(4)
                }

            }
        )
    }


    /**
     * get device version(keep 3 digits behind the decimal point)
     */
    fun getDeviceVersion(device: SaraSystemBaseK9Device): String {
        // Stays "" for SysMeshTcDevice and for any device whose four version strings do not all
        // contain a dot. Example: versionRk "1.2", versionKT "3.4", version2_4 "5.7", versionMesh
        // "6.12" gives "(1.2.4.007.012)".
        var mVersionStr = ""
        if (device !is SysMeshTcDevice) {
            if (device.versionRk != null && device.versionRk.contains(".") && device.version2_4 != null && device.version2_4.contains(
                    "."
                ) && device.versionMesh != null && device.versionMesh.contains(".")
                && device.versionKT != null && device.versionKT.contains(".")
            ) {
                // The minor parts of version2_4 and versionMesh are padded to three digits, while
                // the versionKT minor is used as is; toInt throws NumberFormatException if a part
                // is not numeric.
                val product2Small = String.format("%03d", device.version2_4.split(".")[1].toInt())
                val productSmall = String.format("%03d", device.versionMesh.split(".")[1].toInt())
                mVersionStr =
                    "(" + device.versionRk + "." + device.versionKT.split(".")[1] + "." + product2Small + "." + productSmall + ")"
                Log.d(
                    TAG,
                    "getDeviceVersion versionRk=${device.versionRk},version2_4=${device.version2_4},versionMesh=${device.versionMesh},versionKT=${device.versionKT}"
                )
            }
        }
        return mVersionStr
    }

    //获取device版本
    fun parseVersion(device: SaraSystemBaseK9Device): String {
        // Returns "" unless every component version contains a dot, and the result is what decides
        // whether a device is included in the firmware request.
        var versionStr = ""
        if (device is SysMeshTcDevice) {
            if (device.versionST.contains(".") && device.version2_4 != null && device.version2_4.contains(
                    "."
                ) && device.versionMesh != null && device.versionMesh.contains(".")
            ) {
                // TC devices sum three components. For example, versionST "1.5", version2_4 "2.10"
                // and versionMesh "3.1" give major 6 and minor 16, so the result is "6.16".
                val versionBig =
                    device.versionST.split(".")[0].toInt() + device.version2_4.split(
                        "."
                    )[0].toInt() + device.versionMesh.split(".")[0].toInt()
                val versionSmall =
                    device.versionST.split(".")[1].toInt() + device.version2_4.split(
                        "."
                    )[1].toInt() + device.versionMesh.split(".")[1].toInt()
                versionStr = "$versionBig.$versionSmall"
                Log.d(
                    TAG,
                    "Tc versionST=${device.versionST},version2_4=${device.version2_4},versionMesh=${device.versionMesh},versionBig=$versionBig,versionSmall=$versionSmall"
                )
            }
        } else {
            // Other devices sum four components, adding versionRk and versionKT to version2_4 and
            // versionMesh, each split at its first dot.
            if (device.versionRk != null && device.versionRk.contains(".") && device.version2_4 != null && device.version2_4.contains(
                    "."
                ) && device.versionMesh != null && device.versionMesh.contains(".")
                && device.versionKT != null && device.versionKT.contains(".")
            ) {
                val versionBig =
                    device.versionRk.split(".")[0].toInt() + device.version2_4.split(
                        "."
                    )[0].toInt() + device.versionMesh.split(".")[0].toInt() + device.versionKT.split(
                        "."
                    )[0].toInt()
                val versionSmall =
                    device.versionRk.split(".")[1].toInt() + device.version2_4.split(
                        "."
                    )[1].toInt() + device.versionMesh.split(".")[1].toInt() + device.versionKT.split(
                        "."
                    )[1].toInt()
                versionStr = "$versionBig.$versionSmall"
                Log.d(
                    TAG,
                    "versionRk=${device.versionRk},version2_4=${device.version2_4},versionMesh=${device.versionMesh},versionKT=${device.versionKT},versionBig=$versionBig,versionSmall=$versionSmall"
                )
            }
        }
        return versionStr
    }


    /**
     * onFailed receives 1, 2 or 4 from local checks, or the server's error code; onSuccess carries
     * no data, so results are read from k9UpdateFirmwareList.
     */
    interface GetK9ProductFirmwareCallBack {
        fun onFailed(code: Int)
        fun onSuccess()
    }

}
