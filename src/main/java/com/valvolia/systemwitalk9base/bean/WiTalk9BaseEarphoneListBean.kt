/*
 * Serializable wrapper around one mutable, initially empty list of earphone beans.
 */
package com.valvolia.systemwitalk9base.bean

import java.io.Serializable

class WiTalk9BaseEarphoneListBean : Serializable {
    val mList: MutableList<WiTalk9BaseEarphoneBean> = ArrayList()
}
