/*
 * Wraps each stored preset in a DefaultTCParamBean, sorts them by that type's ordering, reverses
 * them, and appends them to the adapter's list.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.storagedb.bean.k9Device.TcPresetParamBean
import com.valvolia.systemk9.bean.DefaultTCParamBean

class LoadDefaultListTask(
    private val presets: List<TcPresetParamBean>,
    private val activity:SystemDefaultTcDeviceDefaultActivity
) {
    fun run(){
        val list = mutableListOf<DefaultTCParamBean>()
        for (i in presets.indices) {
            val param = DefaultTCParamBean()
            param.tcPresetParamBean = presets[i]
            list.add(param)
        }
        if (list.isNotEmpty()) {
            list.sort()
            list.reverse()
            // Appends without clearing, unlike ShowPresetsTask. An empty preset list changes
            // nothing and sends no notify.
            activity.defaultAdapter.dataList.addAll(list)
            activity.defaultAdapter.notifyDataSetChanged()
        }
    }
}
