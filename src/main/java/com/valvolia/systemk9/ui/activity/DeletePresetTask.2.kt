package com.valvolia.systemk9.ui.activity

import android.util.Log
import com.valvolia.storagedb.DBUtils.product.TxPresetParamDBUtils
import com.valvolia.systemk9.adapter.DefaultCommonTagAdapter
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeletePresetTask(
    private val data: DefaultCommonParamBean,
    private val activity: SystemDefaultTxDeviceDefaultActivity
) {
    suspend fun run(scope: CoroutineScope) {
        val basePresetParamBean = data.basePresetParamBean

        // With no basePresetParamBean, nothing is deleted and the delay is skipped.
        if (basePresetParamBean != null) {
            val id = basePresetParamBean.id

            //删除详细信息
            val rowId = TxPresetParamDBUtils.deleteTxPresetParamBeanById(id)
            Log.e(activity.TAG, "setListener rowId: $rowId")
            // The UI changes only when exactly one row was deleted; any other count leaves the
            // item in the adapter.
            if (rowId == 1) {
                scope.launch(Dispatchers.Main) {
                    activity.defaultAdapter.deleteCurrentSelect(id)

                    // Once the last item is removed, the screen returns to manager mode, the same
                    // state DeleteAllPresetsTask sets.
                    if (activity.defaultAdapter.dataList.isEmpty()) {
                        activity.defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
                        activity.saveDefault = false
                        activity.binding.viewTitle.tvSubtitle.text =
                            activity.getString(com.mitedex.commonres.R.string.common_manager)
                        activity.binding.tvConfirm.text =
                            activity.getString(com.mitedex.commonres.R.string.common_save_to_default)
                    } else {
                        // While items remain, the confirm button keeps acting as delete.
                        activity.binding.tvConfirm.text =
                            activity.getString(com.mitedex.commonres.R.string.common_delete)
                    }
                }
            }

            // This wait happens whether or not the delete matched a row.
            delay(100)
        }
    }
}
