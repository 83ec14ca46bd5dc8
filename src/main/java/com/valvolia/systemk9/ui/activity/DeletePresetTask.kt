/*
 * Deletes the selected item's preset from the database by id. When exactly one row was removed, it
 * updates the list on the main dispatcher.
 */
package com.valvolia.systemk9.ui.activity

import android.util.Log
import com.valvolia.storagedb.DBUtils.product.TcPresetParamDBUtils
import com.valvolia.systemk9.bean.DefaultCommonParamBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeletePresetTask(private val data: DefaultCommonParamBean, private val activity:SystemDefaultTcDeviceDefaultActivity) {
    suspend fun run(lifecycleScope:CoroutineScope){
        val bean = data.basePresetParamBean
        if (bean != null) {
            val id = bean.id

            val rowId: Int = TcPresetParamDBUtils.deleteTcPresetParamBeanById(id)
            Log.e(activity.TAG, "setListener rowId: $rowId")
            // Any other count, such as 0, leaves the list unchanged. A null bean skips everything,
            // including the pause.
            if (rowId == 1) {
                lifecycleScope.launch(Dispatchers.Main) {
                    UpdateAfterDeleteTask(activity, id).run()
                }
            }
            delay(100)
        }
    }
}
