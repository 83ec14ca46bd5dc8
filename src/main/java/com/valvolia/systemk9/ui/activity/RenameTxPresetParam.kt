/*
 * Saves a renamed Tx preset to the database, then updates the matching list row on the main
 * thread. As a CoroutineScope extension, the UI update launches in the caller's scope and runs
 * after the database write returns.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.storagedb.DBUtils.product.TxPresetParamDBUtils
import com.valvolia.storagedb.bean.k9Device.BasePresetParamBean
import com.valvolia.storagedb.bean.k9Device.TxPresetParamBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 重命名 Tx 预设参数：写入数据库后在主线程刷新列表中的当前项 */
class RenameTxPresetParam(
    private val txPresetParamBean: BasePresetParamBean,
    private val activity: SystemDefaultTxDeviceDefaultActivity,
    private val reNameText :String,
    private val position :Int

) {

    suspend fun CoroutineScope.rename(){

        // The cast throws ClassCastException if the bean is another BasePresetParamBean subtype.
        TxPresetParamDBUtils.updateTxPresetParamBean(txPresetParamBean as TxPresetParamBean)
        launch(Dispatchers.Main){

            // The position must match the row being renamed in the adapter.
            activity.defaultAdapter.updateCurrentSelect(reNameText,position)
        }
        return
    }

}
