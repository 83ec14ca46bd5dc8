/*
 * Rebuilds the default adapter's rows from the given presets and resets the confirm button. Rows
 * are built and ordered as in DefaultTxParamLoader: each preset is wrapped with the device's XTX
 * flag, sorted by the bean's natural order, then reversed. Unlike that loader, the existing rows
 * are replaced rather than appended to.
 */
package com.valvolia.systemk9.ui.activity

import androidx.core.content.ContextCompat
import com.valvolia.storagedb.bean.k9Device.TxPresetParamBean
import com.valvolia.systemk9.bean.DefaultTXParamBean
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SysContant

class ReloadDefaultTxTask(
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

        // With no presets nothing below runs, so the old rows and the button state stay as they
        // were.
        if (temDefaultTxParamBeanList.isNotEmpty()) {
            temDefaultTxParamBeanList.sort()
            temDefaultTxParamBeanList.reverse()

            if (activity.defaultAdapter.dataList.size > 0) {
                activity.defaultAdapter.dataList.clear()
            }

            activity.defaultAdapter.apply {
                dataList.addAll(temDefaultTxParamBeanList)
                notifyDataSetChanged()
            }

            activity.binding.apply {
                tvConfirm.background = ContextCompat.getDrawable(
                    activity,
                    com.mitedex.commonres.R.drawable.common_bg_orange_78_23
                )
                tvConfirm.text =
                    activity.getString(com.mitedex.commonres.R.string.common_save_to_default)
                // After every non-empty reload, the button is left disabled with the orange
                // background and the save-to-default label.
                tvConfirm.isEnabled = false
            }
        }
    }
}
