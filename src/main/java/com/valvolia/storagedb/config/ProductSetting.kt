/*
 * Holds Bluetooth product state in memory: the scan flag, the scanned and connected device lists,
 * the connected address and the connect times. Only the auto-connect choice is persisted through
 * MMKVHelper. Removal and lookups on productConnectList lock on the object held by
 * PRODUCT_CONNECT_LIST, and a successful lookup also records the match in productConnect.
 */
package com.valvolia.storagedb.config

import com.valvolia.storagedb.bean.productbean.ProductBean
import com.valvolia.storagekit.MMKVHelper

object ProductSetting {
    var isBleScanning = false

    var productConnect: ProductBean? = null

    //蓝牙B 两路设备的名称
    var PRODUCT_B_TWO_DEVICE = "PRODUCT_B_TWO_DEVICE"

    //BlinkMe 设备的名称
    var PRODUCT_BLINK_ME_DEVICE = "PRODUCT_BLINK_ME_DEVICE"

    //当前连接的蓝牙设备类信息 唯一
    var productConnectList: MutableList<ProductBean> = mutableListOf()
    var PRODUCT_CONNECT_LIST = "PRODUCT_CONNECT_LIST"

    //扫描到的蓝牙设备
    var productList = mutableListOf<ProductBean>()

    //当前实际智能连接上的蓝牙设备的Mac地址（唯一）
    var connectedBleDeviceAddress = ""

    //蓝牙设备的连接时间记录
    var deviceConnectTimeHashMap = HashMap<String, Long>()

    //delete
    fun productConnectListRemove(productBean: ProductBean) {
        synchronized(PRODUCT_CONNECT_LIST) {
            productConnectList.remove(productBean)
        }
    }

    //检查当前连接的蓝牙中是否存在该设备【一个设备有多个通道】
    fun checkProductConnectListHaveIt(
        pid: String,
        vid: String,
        chid: String
    ): ProductBean? {
        synchronized(PRODUCT_CONNECT_LIST) {
            for (bean in productConnectList) {
                // The first match in list order wins; with beans (A,B,1) and (A,B,2), asking for
                // channel 2 returns the second bean.
                if (bean.productPid == pid && bean.productVid == vid && bean.productCHid == chid) {
                    productConnect = bean
                    return bean
                }
            }
        }
        return null
    }

    //检查当前连接的蓝牙中是否存在该设备
    fun checkProductConnectListHaveIt(pid: String, vid: String): ProductBean? {
        synchronized(PRODUCT_CONNECT_LIST) {
            for (bean in productConnectList) {
                // Channel is ignored here, so for a device with several channels this returns
                // whichever channel bean was added first; no match leaves productConnect
                // unchanged.
                if (bean.productPid == pid && bean.productVid == vid) {
                    productConnect = bean
                    return bean
                }
            }
        }
        return null
    }

    //是否自动连接ble
    fun setIsAutoConnectBle(isAutoConnectBle: Boolean) {
        MMKVHelper.encodeBool("isAutoConnectBle", isAutoConnectBle)
    }

    fun getIsAutoConnectBle(): Boolean {
        return MMKVHelper.decodeBool("isAutoConnectBle", true)
    }
}
