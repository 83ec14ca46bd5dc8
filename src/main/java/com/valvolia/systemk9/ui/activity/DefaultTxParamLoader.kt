/*
 * Turns the given presets into rows for the activity's default adapter. Each preset is wrapped in
 * a DefaultTXParamBean that is flagged with whether the current device is an XTX type. The rows
 * are then ordered and appended to the adapter.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.storagedb.bean.k9Device.TxPresetParamBean
import com.valvolia.systemk9.bean.DefaultTXParamBean
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SysContant

class DefaultTxParamLoader(
    private val presets: List<TxPresetParamBean>,
    private val currentDevice: SysMeshTxDevice,
    private val activity: SystemDefaultTxDeviceDefaultActivity
) {
    suspend fun run() {
        val temDefaultTxParamBeanList = arrayListOf<DefaultTXParamBean>()
        for (index in 0 until presets.size) {
            val defaultTXParamBean = DefaultTXParamBean().apply {
                mIsXTX = currentDevice.deviceType == SysContant.TYPE_XTX
                txPresetParamBean = presets[index]
            }
            temDefaultTxParamBeanList.add(defaultTXParamBean)
        }

        if (temDefaultTxParamBeanList.isNotEmpty()) {
            // Sorting and then reversing gives descending order under the bean's own comparison.
            // Rows already in dataList are kept, and the new ones are added after them.
            temDefaultTxParamBeanList.sort()
            temDefaultTxParamBeanList.reverse()

            activity.defaultAdapter.apply {
                dataList.addAll(temDefaultTxParamBeanList)
                notifyDataSetChanged()
            }
        }
    }
}
