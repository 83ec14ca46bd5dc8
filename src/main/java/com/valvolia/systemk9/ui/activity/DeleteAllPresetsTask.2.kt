package com.valvolia.systemk9.ui.activity

import com.valvolia.storagedb.DBUtils.product.TxPresetParamDBUtils
import com.valvolia.systemk9.adapter.DefaultCommonTagAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteAllPresetsTask(private val activity: SystemDefaultTxDeviceDefaultActivity) {
    suspend fun run(scope: CoroutineScope) {
        // The database delete runs on the caller's dispatcher; the UI reset below is posted only
        // after it returns.
        TxPresetParamDBUtils.deleteAllTxPresetParamBean()

        // Adapter and view changes must run on the main thread.
        scope.launch(Dispatchers.Main) {
            activity.defaultAdapter.clear()
            activity.defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
            activity.saveDefault = false
            activity.binding.viewTitle.tvSubtitle.text = activity.getString(com.mitedex.commonres.R.string.common_manager)
            activity.binding.tvConfirm.text = activity.getString(com.mitedex.commonres.R.string.common_save_to_default)
        }
    }
}
