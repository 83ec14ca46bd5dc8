/*
 * Deletes the bean's preset from the preset table, then, on the main thread, removes it from the
 * activity's list and resets the confirm button label.
 */
package com.valvolia.systemk9.ui.activity

import android.util.Log

import com.valvolia.storagedb.DBUtils.product.TxPresetParamDBUtils
import com.valvolia.systemk9.bean.DefaultCommonParamBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DeleteCancelBlock(
    private val bean: DefaultCommonParamBean,
    private val activity: SystemDefaultTxDeviceDefaultActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val basePresetParamBean = bean.basePresetParamBean
        // With no preset in the bean, nothing is deleted and the UI is left unchanged.
        if (basePresetParamBean != null) {
            activity.let { activity ->
                val id = basePresetParamBean.id
                val rowId = TxPresetParamDBUtils.deleteTxPresetParamBeanById(id)
                Log.e(activity.TAG, "setListener rowId: $rowId")
                // The database delete runs on the caller's dispatcher; only the adapter and view
                // updates are switched to Main.
                scope.launch(Dispatchers.Main) {
                    activity.defaultAdapter.deleteCurrentSelect(id)
                    activity.binding.tvConfirm.text =
                        activity.getString(com.mitedex.commonres.R.string.common_delete)
                }
            }
        }
    }
}
