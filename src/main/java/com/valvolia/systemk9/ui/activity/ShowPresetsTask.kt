/*
 * Replaces the adapter's contents with the given presets, wrapped and ordered as in
 * LoadDefaultListTask, and sets the confirm button to a disabled save-to-default state.
 */
package com.valvolia.systemk9.ui.activity

import androidx.core.content.ContextCompat
import com.valvolia.storagedb.bean.k9Device.TcPresetParamBean
import com.valvolia.systemk9.bean.DefaultTCParamBean
import com.mitedex.commonres.R

class ShowPresetsTask(private val presets:List<TcPresetParamBean>,
                      private val activity:SystemDefaultTcDeviceDefaultActivity) {
    fun run(){
        val list = mutableListOf<DefaultTCParamBean>()
        for (i in presets.indices) {
            val param = DefaultTCParamBean()
            param.tcPresetParamBean = presets[i]
            list.add(param)
        }
        // An empty preset list leaves both the list and the button as they were.
        if (list.isNotEmpty()) {
            // sort needs DefaultTCParamBean to be Comparable, and reverse turns its order into
            // descending.
            list.sort()
            list.reverse()

            if (activity.defaultAdapter.dataList.isNotEmpty()) activity.defaultAdapter.dataList.clear()
            activity.defaultAdapter.dataList.addAll(list)
            activity.defaultAdapter.notifyDataSetChanged()
            activity.binding.tvConfirm.background = ContextCompat.getDrawable(activity, R.drawable.common_bg_orange_78_23)
            activity.binding.tvConfirm.text = activity.getString(R.string.common_save_to_default)
            activity.binding.tvConfirm.isEnabled = false
        }
    }
}
