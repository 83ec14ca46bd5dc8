/*
 * Writes a renamed preset to storage, then launches a main-thread job in the caller's scope that
 * shows the new name in the adapter row at the given position.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.storagedb.DBUtils.product.RxPresetParamDBUtils
import com.valvolia.storagedb.bean.k9Device.BasePresetParamBean
import com.valvolia.storagedb.bean.k9Device.RxPresetParamBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenamePresetTask(
    private val rxPresetParamBean: BasePresetParamBean,
    private val activity: SystemDefaultRxDeviceActivity,
    private val reNameText: String,
    private val position: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast throws if the bean is any other BasePresetParamBean subtype. reNameText goes
        // only to the list, and the stored record is written from the bean as given.
        RxPresetParamDBUtils.updateRxPresetParamBean(rxPresetParamBean as RxPresetParamBean)
        scope.launch(Dispatchers.Main) {
            activity.defaultAdapter.updateCurrentSelect(reNameText, position)
        }
    }
}
