/*
 * Removes the deleted preset from the adapter, then chooses the screen state from what remains.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.systemk9.adapter.DefaultCommonTagAdapter
import com.mitedex.commonres.R

class UpdateAfterDeleteTask(private val activity:SystemDefaultTcDeviceDefaultActivity, private val id:Int) {
    fun run(){
        activity.defaultAdapter.deleteCurrentSelect(id)
        // With nothing left, the screen returns to manager mode with isSaveDefault false.
        // Otherwise the confirm button keeps the delete label.
        if (activity.defaultAdapter.dataList.isEmpty()) {
            activity.defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)

            activity.isSaveDefault = false
            activity.binding.viewTitle.tvSubtitle.text = activity.getString(R.string.common_manager)
            activity.binding.tvConfirm.text = activity.getString(R.string.common_save_to_default)
        }else{

            activity.binding.tvConfirm.text = activity.getString(R.string.common_delete)
        }
    }
}
