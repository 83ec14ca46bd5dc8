/*
 * Returns the TC parameter bean stored at the position marked selected in the inherited selection
 * map, or a fresh empty bean when no usable selection exists.
 */
package com.valvolia.systemk9.adapter

import android.util.Log
import com.valvolia.systemk9.bean.DefaultTCParamBean
import com.valvolia.utilskit.util.GsonUtils

/**
 * 管理TC 中的TCTag 集合
 */
class DefaultTCTagAdapter(txType: Int) : DefaultCommonTagAdapter(txType) {

    override fun getManagerData(): DefaultTCParamBean {
        var defaultParamBean = DefaultTCParamBean()
        //当前被选中的item 的position
        if (mapManager.size > 0) {
            for (entry in mapManager) {
                // When several entries are true, the last one iterated wins; keys at or beyond the
                // list size are skipped instead of indexing out of range.
                if (entry.value && entry.key < dataList.size) {
                    defaultParamBean = dataList[entry.key] as DefaultTCParamBean
                }
            }
        }
        Log.d(TAG, "getManagerData defaultParamBean=${GsonUtils.toJson(defaultParamBean)}")
        return defaultParamBean
    }

}
