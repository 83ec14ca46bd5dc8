/*
 * Fixes txType at 0, so fallback titles number by id, and turns the MANAGER selection into a
 * DefaultRXParamBean.
 */
package com.valvolia.systemk9.adapter

import android.util.Log
import com.valvolia.systemk9.bean.DefaultRXParamBean
import com.valvolia.utilskit.util.GsonUtils

class DefaultRXTagAdapter : DefaultCommonTagAdapter(0) {
    override fun getManagerData(): DefaultRXParamBean {
        var defaultParamBean = DefaultRXParamBean()
        // Takes the bean at a true key that is still inside the list; with no such key, a new
        // empty bean is returned.
        if (mapManager.size > 0){

            mapManager.forEach { entry ->
                val key = entry.key
                val value = entry.value
                if (value && key < dataList.size){
                    defaultParamBean = dataList[key] as DefaultRXParamBean
                }
            }
        }
        Log.d(TAG, "getManagerData defaultParamBean=${GsonUtils.toJson(defaultParamBean)}")
        return defaultParamBean
    }
}
