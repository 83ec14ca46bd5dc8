/*
 * Deletes every stored preset for the activity's current device, when there is one, then resets
 * the screen to manager mode on the main dispatcher.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.storagedb.DBUtils.product.TcPresetParamDBUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteAllPresetsTask(private val activity:SystemDefaultTcDeviceDefaultActivity) {
    fun run(lifecycleScope:CoroutineScope){
        activity.currTcDevice?.let { TcPresetParamDBUtils.deleteTcPresetParamBeanByMAC(it.mac) }
        lifecycleScope.launch(Dispatchers.Main) {
            ResetManagerModeTask(activity).run()
        }
    }
}
