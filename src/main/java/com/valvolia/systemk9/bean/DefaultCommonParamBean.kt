package com.valvolia.systemk9.bean

import android.content.Context
import com.valvolia.storagedb.bean.k9Device.BasePresetParamBean

abstract class DefaultCommonParamBean() : Comparable<DefaultCommonParamBean> {

    abstract fun getValueList(context: Context): List<String?>

    var isSelectTypeSelected: Boolean = false


    var basePresetParamBean: BasePresetParamBean? = null

    fun setBaseBean(child: BasePresetParamBean) {
        basePresetParamBean = child
    }

    /**
     * Sorts by descending id and returns 0 for equal ids when both beans are set. Both
     * ids must then be non-null. A missing bean compares as equal.
     */
    override fun compareTo(other: DefaultCommonParamBean): Int {
        if (basePresetParamBean != null && other.basePresetParamBean != null) {
            return other.basePresetParamBean?.id!!.compareTo(basePresetParamBean?.id!!)
        } else {
            return 0
        }
    }
}
