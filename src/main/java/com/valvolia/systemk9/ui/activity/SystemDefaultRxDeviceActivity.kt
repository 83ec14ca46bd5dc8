package com.valvolia.systemk9.ui.activity

import android.util.Log
import androidx.core.content.ContextCompat
import com.valvolia.storagedb.DBUtils.product.RxPresetParamDBUtils
import com.valvolia.storagedb.bean.k9Device.RxPresetParamBean
import com.valvolia.systemk9.adapter.DefaultCommonTagAdapter
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import com.valvolia.systemk9.bean.DefaultRXParamBean
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun SystemDefaultRxDeviceActivity.addPresetsToAdapter(presets: List<RxPresetParamBean>) {
    val beans = presets.map { preset -> DefaultRXParamBean().apply { rxPresetParamBean = preset } }.toMutableList()
    // An empty result returns before touching the adapter, so no refresh is sent.
    if (beans.isEmpty()) return
    // Sorting and then reversing leaves the presets in descending order of the bean's own
    // comparison.
    beans.sort()
    beans.reverse()
    defaultAdapter.dataList.addAll(beans)
    defaultAdapter.notifyDataSetChanged()
}

private suspend fun SystemDefaultRxDeviceActivity.resetToManagerMode() {
    defaultAdapter.clear()
    defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
    saveDefault = false
    binding.viewTitle.tvSubtitle.text = getString(R.string.common_manager)
    binding.tvConfirm.text = getString(R.string.common_save_to_default)
}

private suspend fun SystemDefaultRxDeviceActivity.clearDefaultPresets(scope: CoroutineScope) {
    RxPresetParamDBUtils.deleteAllRxPresetParamBean()
    // The database work runs on the caller's coroutine, and only the UI reset is posted to Main.
    scope.launch(Dispatchers.Main) {
        resetToManagerMode()
    }
}

private suspend fun SystemDefaultRxDeviceActivity.deleteDefaultPreset(scope: CoroutineScope, data: DefaultCommonParamBean) {
    // With no preset id, nothing is deleted and the delay is skipped.
    val presetId = data.basePresetParamBean?.id ?: return
    val rowId = RxPresetParamDBUtils.deleteRxPresetParamBeanById(presetId)
    Log.e(TAG, "setListener rowId: $rowId")
    // The adapter is only updated when exactly one row was deleted.
    if (rowId == 1) {
        scope.launch(Dispatchers.Main) {
            afterPresetDeleted(presetId)
        }
    }
    delay(100)
}

private suspend fun SystemDefaultRxDeviceActivity.afterPresetDeleted(presetId: Int) {
    defaultAdapter.deleteCurrentSelect(presetId)
    // Removing the last entry returns to manager mode, as resetToManagerMode does, without
    // clearing the adapter.
    if (defaultAdapter.dataList.isEmpty()) {
        defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
        saveDefault = false
        binding.viewTitle.tvSubtitle.text = getString(R.string.common_manager)
        binding.tvConfirm.text = getString(R.string.common_save_to_default)
    } else {
        binding.tvConfirm.text = getString(R.string.common_delete)
    }
}

private suspend fun SystemDefaultRxDeviceActivity.showPresetList(presets: List<RxPresetParamBean>) {
    val beans = presets.map { preset -> DefaultRXParamBean().apply { rxPresetParamBean = preset } }.toMutableList()
    if (beans.isEmpty()) return
    beans.sort()
    beans.reverse()
    // The shown list is replaced rather than appended to, unlike addPresetsToAdapter.
    if (defaultAdapter.dataList.isNotEmpty()) {
        defaultAdapter.dataList.clear()
    }
    defaultAdapter.dataList.addAll(beans)
    defaultAdapter.notifyDataSetChanged()
    binding.tvConfirm.background = ContextCompat.getDrawable(this, R.drawable.common_bg_orange_78_23)
    binding.tvConfirm.text = getString(R.string.common_save_to_default)
    binding.tvConfirm.isEnabled = false
}

private suspend fun SystemDefaultRxDeviceActivity.createDefaultPreset(
    scope: CoroutineScope,
    currentDevice: SysMeshRxDevice,
    count: Int,
) {
    val i = getPresetId(currentDevice)
    val defaultRxBean = DefaultRXParamBean()
    val presetBean = RxPresetParamBean()

    // Pad the preset number with a leading zero while there are fewer than ten presets
    presetBean.name = getString(R.string.common_default) + " " + if (count < 10) {
        "0$i"
    } else {
        "$i"
    }
    presetBean.tx1InputModel = currentDevice.channel1OutModel
    // For example, a channel1Gain of 25 is stored as 5.
    presetBean.tx1InputGain = currentDevice.channel1Gain - 20
    presetBean.tx2InputModel = currentDevice.channel2OutModel
    // In model 2, the second gain comes from the listener volume plus one instead of channel2Gain.
    if (currentDevice.channel2OutModel == 2) {
        presetBean.tx2InputGain =
            currentDevice.channel2ListenerVol + 1
    } else {
        presetBean.tx2InputGain = currentDevice.channel2Gain - 20
    }
    presetBean.mac = currentDevice.mac
    defaultRxBean.rxPresetParamBean = presetBean

    Log.e("Quill", "insertRxPresetParamBean rxPresetParamBean: ${GsonUtils.toJson(presetBean)}")
    RxPresetParamDBUtils.insertRxPresetParamBean(presetBean)
    delay(100)
    // This reads back every preset for this mac, and the list is redrawn only when that result is
    // non-empty.
    val list = RxPresetParamDBUtils.queryAllRxPresetParamsByMac(currentDevice.mac)
    Log.e(TAG, "initView list: ${GsonUtils.toJson(list)}")
    if (list != null && list.size > 0) {
        scope.launch(Dispatchers.Main) {
            showPresetList(list)
        }
    }
    delay(200)
    // The loading dialog is dismissed whether or not anything was read back.
    dismissBaseLoadingDialog()
}
