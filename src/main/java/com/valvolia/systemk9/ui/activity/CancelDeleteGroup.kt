/*
 * Deletes the selected preset from the database on the caller's thread, then removes it from the
 * adapter and resets the confirm button text on the main thread.
 */
package com.valvolia.systemk9.ui.activity

import android.util.Log
import com.valvolia.storagedb.DBUtils.product.TcPresetParamDBUtils
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import com.mitedex.commonres.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.cancelDeleteGroup(
    bean: DefaultCommonParamBean,
    activity: SystemDefaultTcDeviceDefaultActivity
) {
    // Nothing happens when the bean has no base preset.
    bean.basePresetParamBean?.let {
        val id = it.id
        val rowId: Int = TcPresetParamDBUtils.deleteTcPresetParamBeanById(id)
        Log.e(activity.TAG, "setListener rowId: $rowId")

        // Views and the adapter are changed only on the main thread.
        launch(Dispatchers.Main) {
            activity.defaultAdapter.deleteCurrentSelect(id)
            activity.binding.tvConfirm.text = activity.getString(R.string.common_delete)
        }
    }
}
