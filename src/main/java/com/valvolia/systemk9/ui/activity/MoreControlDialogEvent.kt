/*
 * Handles the actions chosen in a preset's bottom edit dialog. Rename hands the bean and list
 * position to the activity's rename dialog. Delete removes the stored preset, then updates the
 * list and the save button on the main thread. Middle-click and colour changes do nothing.
 */
package com.valvolia.systemk9.ui.activity

import android.util.Log
import androidx.core.content.ContextCompat
import com.valvolia.storagedb.DBUtils.product.RxPresetParamDBUtils
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreControlDialogEvent(
    private val dialogOperation: SystemBaseBottomEditDialog,
    private val activity: SystemDefaultRxDeviceActivity,
    private val bean: DefaultCommonParamBean,
    private val position: Int
) : SystemBaseBottomEditDialog.Event {
    override fun onMiddleClick() {
    }

    override fun onRename() {
        // Each action closes this dialog before anything else.
        dialogOperation.dismiss()
        activity.showReNameDialog(bean, position)
    }

    override fun onDeleteGroup() {
        dialogOperation.dismiss()
        val basePresetParamBean = bean.basePresetParamBean
        // A bean without a stored preset has nothing to delete, so the dialog just closes.
        if (basePresetParamBean != null) {
            val id = basePresetParamBean.id
            // This runs on the caller's thread, and the returned row value is only logged.
            val deleteRxPresetParamBeanById = RxPresetParamDBUtils.deleteRxPresetParamBeanById(id)
            Log.e(activity.TAG, "setListener rowId: $deleteRxPresetParamBeanById")
            // The activity serves as the coroutine scope, so these UI updates run on the main
            // dispatcher.
            activity.launch(Dispatchers.Main) {
                activity.defaultAdapter.deleteCurrentSelect(id)
                // After a delete, the list no longer matches the saved default, so the confirm
                // button is re-enabled as an orange save-to-default action.
                activity.isSaveDefault = false
                activity.binding.tvConfirm.isEnabled = true
                activity.binding.tvConfirm.text =
                    activity.getString(R.string.common_save_to_default)
                activity.binding.tvConfirm.background =
                    ContextCompat.getDrawable(activity, R.drawable.common_bg_orange_6b_23)
            }
        }

    }

    override fun onColorChanged(index: Int) {
    }
}
