package com.valvolia.systemk9.ui.activity

import android.util.Log
import androidx.core.content.ContextCompat
import com.valvolia.storagedb.DBUtils.product.TcPresetParamDBUtils
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the bottom edit dialog's actions for the preset shown at position in defaultAdapter;
 * colour and middle clicks do nothing.
 */
class MoreControlDialogEvent(
    private val dialogOperation: SystemBaseBottomEditDialog,
    private val activity: SystemDefaultTcDeviceDefaultActivity,
    private val bean: DefaultCommonParamBean,
    private val position: Int
) : SystemBaseBottomEditDialog.Event {

    override fun onColorChanged(index: Int) {

    }

    override fun onMiddleClick() {

    }

    override fun onRename() {
        dialogOperation.dismiss()
        activity.showReNameDialog(bean, position)
    }

    override fun onDeleteGroup() {
        dialogOperation.dismiss()
        // A null basePresetParamBean deletes nothing, but the dialog is still dismissed.
        bean.basePresetParamBean?.let {
            val id = it.id
            // The database delete runs on the calling thread; only the adapter and button changes
            // are posted to Main.
            val rowId: Int = TcPresetParamDBUtils.deleteTcPresetParamBeanById(id)
            Log.e(activity.TAG, "setListener rowId: $rowId")

            activity.launch(Dispatchers.Main) {
                activity.defaultAdapter.deleteCurrentSelect(id)
                // After a deletion the confirm button is re-enabled as "save to default".
                activity.saveDefault = false
                activity.binding.tvConfirm.isEnabled = true
                activity.binding.tvConfirm.text = activity.getString(R.string.common_save_to_default)
                activity.binding.tvConfirm.background = ContextCompat.getDrawable(activity, R.drawable.common_bg_orange_6b_23)
            }
        }
    }
}
