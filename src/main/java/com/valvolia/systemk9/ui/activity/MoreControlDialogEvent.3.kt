package com.valvolia.systemk9.ui.activity

import android.util.Log

import androidx.core.content.ContextCompat

import com.valvolia.storagedb.DBUtils.product.TxPresetParamDBUtils
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 更多操作 操作点击事件
 */
internal class MoreControlDialogEvent(
    private val dialogOperation: SystemBaseBottomEditDialog,
    private val activity: SystemDefaultTxDeviceDefaultActivity,
    private val bean: DefaultCommonParamBean,
    private val position: Int
) : SystemBaseBottomEditDialog.Event {

    /**
     * The bottom sheet is closed before the rename dialog opens.
     */
    override fun onRename() {
        dialogOperation.dismiss()
        activity.showReNameDialog(bean, position)
    }

    /**
     * Deletes the stored preset and resets the confirm button to "save to default". Without a
     * basePresetParamBean, only the sheet is dismissed.
     */
    override fun onDeleteGroup() {
        dialogOperation.dismiss()
        val basePresetParamBean = bean.basePresetParamBean
        if (basePresetParamBean != null) {
            activity.let {
                val id = basePresetParamBean.id
                // The database delete runs on the caller's thread; only the view updates are
                // posted to Main, using the activity as scope.
                val rowId = TxPresetParamDBUtils.deleteTxPresetParamBeanById(id)
                Log.e(it.TAG, "setListener rowId: $rowId")
                it.launch(Dispatchers.Main) {
                    it.defaultAdapter.deleteCurrentSelect(id)
                    // Cleared so the re-enabled button acts as a save again.
                    it.saveDefault = false
                    it.binding.tvConfirm.isEnabled = true
                    it.binding.tvConfirm.text =
                        it.getString(com.mitedex.commonres.R.string.common_save_to_default)
                    it.binding.tvConfirm.background =
                        ContextCompat.getDrawable(
                            it,
                            com.mitedex.commonres.R.drawable.common_bg_orange_6b_23
                        )
                }
            }
        }
    }

    /**
     * Colour and middle actions are not handled here.
     */
    override fun onColorChanged(index: Int) {}

    override fun onMiddleClick() {}
}
