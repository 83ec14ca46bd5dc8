/*
 * Returns the TX parameter bean at the position marked selected in the inherited selection map, or
 * a fresh empty bean when none is usable.
 */
package com.valvolia.systemk9.adapter

import android.util.Log
import com.valvolia.systemk9.bean.DefaultTXParamBean
import com.valvolia.utilskit.util.GsonUtils

/**
 * 管理TX 中的TXTag 集合
 */
 class DefaultTXTagAdapter(txType: Int,private val mIsXTX:Boolean =false) : DefaultCommonTagAdapter(txType) {

     override fun getManagerData(): DefaultTXParamBean {
         var defaultParamBean = DefaultTXParamBean()
         if (mapManager.size > 0) {
             for (entry in mapManager) {
                 if (entry.value && entry.key < dataList.size) {
                     val bean = dataList[entry.key] as DefaultTXParamBean
                     // The adapter's own flag is written onto the list element itself, so the
                     // stored bean keeps this value after the call.
                     bean.mIsXTX = mIsXTX
                     defaultParamBean = bean
                 }
             }
         }
         Log.d(TAG, "getManagerData defaultParamBean=${GsonUtils.toJson(defaultParamBean)}")
         return defaultParamBean
     }


}
