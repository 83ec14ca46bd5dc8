/*
 * Saves the device's current transmitter settings as a new numbered preset and then reloads that
 * device's preset list. The insert and the follow-up query run on the caller's dispatcher, the
 * list reload is posted to Main, and the loading dialog is dismissed after a fixed pause.
 */
package com.valvolia.systemk9.ui.activity

import android.util.Log

import com.valvolia.storagedb.DBUtils.product.TxPresetParamDBUtils
import com.valvolia.storagedb.bean.k9Device.TxPresetParamBean
import com.valvolia.systemk9.bean.DefaultTXParamBean
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SysContant
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SaveDevicePresetBlock(
    private val activity: SystemDefaultTxDeviceDefaultActivity,
    private val device: SysMeshTxDevice
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val id = activity.getPresetId(device)
        LogUtil.e("SaveDevicePreset", "tvConfirm OnClickListener beansCount = $id")
        val defaultTXParamBean = DefaultTXParamBean()
        defaultTXParamBean.mIsXTX = device.deviceType == SysContant.TYPE_XTX
        val txPresetParamBean = TxPresetParamBean()
        // Ids below 10 get a leading zero, so id 7 gives the default label plus " 07" and id 12
        // gives the label plus " 12".
        txPresetParamBean.name = activity.getString(com.mitedex.commonres.R.string.common_default) + " " + (if (id < 10) "0$id" else id)
        txPresetParamBean.mac = device.mac
        txPresetParamBean.gain = device.gain //增益器
        // The stored volume is one above the device's value, so a device value of 3 is saved as 4.
        txPresetParamBean.listenerVol = device.listenerVol + 1
        txPresetParamBean.lowCut = device.lowCut
        txPresetParamBean.inputModel = device.inputModel
        txPresetParamBean.recordModel = device.recordModel
        txPresetParamBean.rfPower = device.rfPower
        txPresetParamBean.txType = activity.txTypeMsg
        // The time code fields are copied only for tx type 2; for other types they keep the new
        // bean's initial values.
        if (activity.txTypeMsg == 2) {
            txPresetParamBean.ubCodeWithDot = device.ubCodeWithDot
            txPresetParamBean.ubCode = device.ubCodeString
            txPresetParamBean.ubTypeInt = device.ubCodeType
            txPresetParamBean.txFrameRateIndex = device.frameRateIndex
            txPresetParamBean.txTCMode = device.timeCodeModel
        }
        defaultTXParamBean.txPresetParamBean = txPresetParamBean
        Log.e(
            activity.TAG,
            "insertTxPresetParamBean TxPresetParamBean: " + GsonUtils.toJson(
                txPresetParamBean
            )
        )
        TxPresetParamDBUtils.insertTxPresetParamBean(txPresetParamBean)
        // The query runs after a 100 ms pause following the insert, and it is filtered by this
        // device's mac and the same tx type.
        delay(100)
        val list =
            TxPresetParamDBUtils.queryAllTxWithTypeTcPresetParamsByMac(device.mac, activity.txTypeMsg)
        Log.e(activity.TAG, "initView list: " + GsonUtils.toJson(list))
        // A null or empty result skips the reload, but the dialog is still dismissed below.
        if (list != null && list.size > 0) {
            scope.launch(Dispatchers.Main) {
                ReloadDefaultTxTask(list, device, activity).run()
            }
        }
        delay(200)
        activity.dismissBaseLoadingDialog()
    }
}
