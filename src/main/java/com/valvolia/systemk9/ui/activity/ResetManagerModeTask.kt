package com.valvolia.systemk9.ui.activity

import com.valvolia.systemk9.adapter.DefaultCommonTagAdapter
import com.mitedex.commonres.R

class ResetManagerModeTask(private val activity:SystemDefaultTcDeviceDefaultActivity) {
    fun run(){
        // Empties the list and returns the screen to manager mode, with isSaveDefault false and the
        // manager title and button texts.
        activity.defaultAdapter.clear()
        activity.defaultAdapter.changeControlType(DefaultCommonTagAdapter.ControlType.MANAGER)
        activity.isSaveDefault = false
        activity.binding.viewTitle.tvSubtitle.text = activity.getString(R.string.common_manager)
        activity.binding.tvConfirm.text = activity.getString(R.string.common_save_to_default)
    }
}
