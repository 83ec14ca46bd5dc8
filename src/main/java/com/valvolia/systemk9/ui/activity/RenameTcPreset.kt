/*
 * Saves a renamed preset to the database, then shows the new name at the given list position on
 * the main thread.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.storagedb.DBUtils.product.TcPresetParamDBUtils
import com.valvolia.storagedb.bean.k9Device.BasePresetParamBean
import com.valvolia.storagedb.bean.k9Device.TcPresetParamBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.renameTcPreset(
    tcPresetParamBean: BasePresetParamBean,
    activity: SystemDefaultTcDeviceDefaultActivity,
    reNameText: String,
    position: Int
) {
    // The cast throws if the bean is not a TcPresetParamBean.
    TcPresetParamDBUtils.updateTcPresetParamBean(tcPresetParamBean as TcPresetParamBean)

    launch(Dispatchers.Main) {
        activity.defaultAdapter.updateCurrentSelect(reNameText, position)
    }
}
