/*
 * Builds a default timecode preset from the current device's settings and stores it. It then
 * reloads every stored preset for that device's MAC and hands them to ShowPresetsTask on the main
 * dispatcher before closing the loading dialog. run must be called from a coroutine, and the
 * caller's lifecycleScope only carries the UI refresh.
 */
package com.valvolia.systemk9.ui.activity

import android.util.Log
import com.valvolia.storagedb.DBUtils.product.TcPresetParamDBUtils
import com.valvolia.storagedb.bean.k9Device.TcPresetParamBean
import com.valvolia.systemk9.bean.DefaultTCParamBean
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreateDefaultPresetTask(private val activity:SystemDefaultTcDeviceDefaultActivity, private val currentDevice: SysMeshTcDevice) {
    suspend fun run(lifecycleScope:CoroutineScope){
        val presetId: Int = activity.getPresetId(currentDevice)
        val param = DefaultTCParamBean()
        val tcPresetParamBean = TcPresetParamBean()
        // The name is common_default, a space and the preset id, zero-padded below 10: id 7 gives
        // 07, and id 12 stays 12.
        tcPresetParamBean.name = (activity.getString(R.string.common_default) + " "
                + (if (presetId < 10) "0$presetId" else presetId))
        tcPresetParamBean.mac = currentDevice.mac
        tcPresetParamBean.timeCodeModel = currentDevice.timeCodeModel
        tcPresetParamBean.tcOutputModel = currentDevice.tcOutputModel
        tcPresetParamBean.tcFrameRateIndex = currentDevice.frameRateIndex
        tcPresetParamBean.tcLockScreenTime = currentDevice.tcLockScreenTime

        param.tcPresetParamBean = tcPresetParamBean

        Log.e(activity.TAG, "insertTCPresetParamBean TCPresetParamBean: ${GsonUtils.toJson(tcPresetParamBean)}")
        TcPresetParamDBUtils.insertTcPresetParamBean(tcPresetParamBean)
        delay(100)

        // Read after the insert and a 100 ms pause. A null or empty result skips the list refresh,
        // but the dialog is still dismissed 200 ms later.
        val list = TcPresetParamDBUtils.queryAllTcPresetParamsByMac(currentDevice.mac)
        Log.e(activity.TAG, "initView list: ${GsonUtils.toJson(list)}")
        if(list != null && list.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.Main) {
                ShowPresetsTask(list,activity).run()
            }
        }
        delay(200)
        activity.dismissBaseLoadingDialog()
    }
}
