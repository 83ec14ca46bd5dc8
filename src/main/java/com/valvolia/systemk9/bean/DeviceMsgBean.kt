/*
 * Holds one device's update details and orders entries through compareTo, which compares the
 * attached cfDevice objects by pid and sometimes by ch_id.
 */
package com.valvolia.systemk9.bean

import com.valvolia.storagedb.bean.productbean.ProductBean
import com.valvolia.storagedb.bean.productbean.ProductPostRequestMSG

open class DeviceMsgBean : Comparable<DeviceMsgBean> {
    var isNeedToForceUpdate = false
    var updateSort: Int? = null
    var cfDevice: SaraSystemBaseK9Device? = null
    var deviceUpdateType = 1
    var productName: String? = null
    var productBean: ProductBean? = null
    var special: ProductPostRequestMSG.ProductSpecial? = null

    /**
     * Returns 0 when either cfDevice is null. When the pids differ, pid 91 sorts before all others
     * and the rest go in ascending order, so 91 precedes 5 and 5 precedes 40. When the pids match,
     * ch_id decides the order only if the other device has vid 1 and pid 90 or 100; any other
     * shared pid compares equal.
     */
    override fun compareTo(other: DeviceMsgBean): Int {
        other.cfDevice?.let {
            this.cfDevice?.let { deviceBean ->
                //pid 相同
                if (deviceBean.pid == it.pid) {
                    //同系列设备按 ch_id 从小到大排序
                    if (it.vid == 1 && (it.pid == 90 || it.pid == 100)) {
                        //前面传过来的数据的ch_id减新来的数据ch_id有正负，
                        //根据重写compare返回正负值排序：负值在左边，正值在右边，0不动
                        return deviceBean.ch_id - it.ch_id
                    }
                } else {
                    //pid 为 91 的设备放在第一位
                    return when {
                        deviceBean.pid == 91 -> -1
                        it.pid == 91 -> 1
                        else -> deviceBean.pid.compareTo(it.pid)
                    }
                }
                return 0
            }
        }
        return 0
    }
}
