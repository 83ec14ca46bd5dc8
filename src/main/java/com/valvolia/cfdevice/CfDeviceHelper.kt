/*
 * Holds, in one process-wide object, the state that the device-control screens share: the control
 * path list, the current device and its OTA flag, battery refresh settings, device and BLE lists,
 * and listener lists for set-value, alias and SN results. Callers store a control list with one of
 * the two start methods and read it back later, for example through getProductControlMainList,
 * which keeps only level-1 entries. Listener registration changes lists typed as read-only List by
 * casting them back to MutableList. Coroutines launched on this object run in MainScope, so they
 * run on the main dispatcher.
 */
package com.valvolia.cfdevice

import com.clj.fastble.data.BleDevice
import com.selteren.ble2.SoakBleCallBack
import com.valvolia.cfdevice.bean.ProductControlBean
import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.storagedb.bean.productbean.ProductBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * @description 设备操作接口类
 */
object CfDeviceHelper : CoroutineScope by MainScope() {
    val TAG = "CfDeviceHelper"

    //控制路径列表
    var productControlBeanList: List<ProductControlBean> = mutableListOf()

    //控制路径列表更新
    fun startDeviceControlActivity(productControlBeanList: List<ProductControlBean>) {
        // Stores the caller's list reference as it is, replacing the previous list, so later
        // changes the caller makes to a mutable list show up here.
        this.productControlBeanList = productControlBeanList
    }

    /**
     * 控制路径操作回调
     */
    interface DeviceControlSetValueListener {

        /**
         * 自定义设备类型（一般为蓝牙类型）的控制回调
         * @param [device] 设备对象
         * @param [path] 路径
         * @param [value] 修改值
         */
        fun onControlDeviceTypeChanged(device: CFDLinkDevice, path: ByteArray, value: String)

        /**
         * 公共控制路径改变回调
         * @param [path] 路径
         * @param [value] 修改值
         */
        fun onControlTypeChanged(path: ByteArray, value: String)
    }

    //控制路径操作回调对象
    var deviceControlSetValueListener: DeviceControlSetValueListener? = null

    //标记是否已进入二级界面
    var haveGotoDeviceControlSecondaryActivity: Boolean = false

    /**
     * 开启设备控制界面
     * @param [productControlBeanList] 控制路径列表
     * @param [isShowFirmUpdate] 是否显示固件升级（有无ota的功能）
     * @param [device] 设备信息
     */
    fun startDeviceControlSecondaryActivity(
        productControlBeanList: List<ProductControlBean>,
        isShowFirmUpdate: Boolean,
        device: CFDLinkDevice
    ) {
        // Sets the control list, OTA flag and current device in one call so all three describe the
        // same device; each call overwrites every one of them.
        this.productControlBeanList = productControlBeanList
        this.isShowFirmUpdate = isShowFirmUpdate
        this.device = device
    }

    /**
     * 主界面选择某个设备点击进入设备控制界面
     * @return [MutableList<ProductControlBean>]
     */
    fun getProductControlMainList(): MutableList<ProductControlBean> {
        // Builds a new list on each call, so callers may change it without touching
        // productControlBeanList; order is kept, e.g. levels [1, 2, 1] give the first and third
        // items, and an empty source gives an empty list.
        val controlMainList = mutableListOf<ProductControlBean>()
        for (item in productControlBeanList) {
            if (item.controlLevel == 1) {
                controlMainList.add(item)
            }
        }
        return controlMainList
    }

    /**
     * 固件版本升级参数信息
     */
    //是否显示ota固件升级，默认否
    var isShowFirmUpdate: Boolean = false

    /**
     * 当前蓝牙设备版本信息
     *
     * @param [device] 设备信息，从上一层的已连接设备列表获取进入下个界面时就有值，无需再赋值
     */
    var device: CFDLinkDevice? = null

    /**
     * 当前需要升级的目标版本信息
     */
    var nowUpdateNewVersionBean: ProductBean? = null

    /**
     * 设置电量修改时间
     * @param [isRefreshBatteryLevel] 是否需要获取电量
     * @param [refreshTimeOfBatteryLevel] 电量刷新时间
     */
    var isRefreshBatteryLevel: Boolean? = null
    /**
     * Both stay null until setBatteryLevelRefreshTime is first called.
     */
    var refreshTimeOfBatteryLevel: Long? = null

    /**
     * With no second argument the time becomes 60 * 1000 = 60000; passing null explicitly leaves
     * the previous time unchanged.
     */
    fun setBatteryLevelRefreshTime(
        isRefreshBatteryLevel: Boolean,
        refreshTimeOfBatteryLevel: Long? = 60 * 1000L
    ) {
        this.isRefreshBatteryLevel = isRefreshBatteryLevel
        if (refreshTimeOfBatteryLevel != null) {
            this.refreshTimeOfBatteryLevel = refreshTimeOfBatteryLevel
        }
    }

    //设备列表
    var deviceList: MutableList<CFDLinkDevice> = mutableListOf()
    //设备蓝牙列表
    var bleDeviceList: MutableList<BleDevice> = mutableListOf()
    //当前连接的蓝牙设备
    var bleDevice: BleDevice? = null
    //当前接收 SoakBle 事件的回调（主页自动连接或添加设备页）
    var soakBleCallBack: SoakBleCallBack? = null
    //是否在添加设备流程中，其间主页不发起扫描连接
    var mIsAddDevice: Boolean = false

    /**
     * 通知建立设备控制设置Value回调接口
     */
    interface DeviceControlSetValueCallBack {
        /**
         * 返回 ack、path、value
         */
        fun onSetAttrsCb(
            ack: Int,
            vid: Int,
            pid: Int,
            ch_id: Int,
            path: ByteArray?,
            name: String?,
            value: String
        )
    }

    /**
     * Typed as List but created mutable; the register methods cast it to MutableList, so any list
     * assigned here must also be mutable.
     */
    var deviceControlSetValueCallBackList: List<DeviceControlSetValueCallBack> =
        mutableListOf<DeviceControlSetValueCallBack>()

    /**
     * Does not check for duplicates, so registering the same callback twice adds it twice.
     */
    fun registerDeviceControlSetValueCallBack(deviceControlSetValueCallBack: DeviceControlSetValueCallBack) {
        (deviceControlSetValueCallBackList as MutableList).add(deviceControlSetValueCallBack)
    }

    /**
     * Removes only the first element equal to the argument, so a callback registered twice needs
     * two calls.
     */
    fun unRegisterDeviceControlSetValueCallBack(deviceControlSetValueCallBack: DeviceControlSetValueCallBack) {
        (deviceControlSetValueCallBackList as MutableList).remove(deviceControlSetValueCallBack)
    }

    //是否所有设备都读取到属性了，(所有设备既可以成功设备，也可以是失败设备)默认是，等待属性读取则是否
    var allDeviceAttributeReady: Boolean = true
    //所有设备属性读取完成之后的广播则是设置已完成
    var allDeviceAttributeReadyBleComplete: Boolean = false

    //设置设备别名成功失败回调
    interface SetDeviceAliasNameListener {
        fun updateDeviceAliasCb(vid: Int, pid: Int, ch_id: Int, ack: Int, aliasName: String?)
    }

    var setDeviceAliasNameListenerList: MutableList<SetDeviceAliasNameListener> =
        mutableListOf<SetDeviceAliasNameListener>()

    //设置设备sn码失败回调
    interface SetDeviceSNCodeListener {
        //扫码完成返回code码
        fun scanSNCodeSuccess(sn: String)

        //SN成功或失败
        fun updateDeviceAliasCb(vid: Int, pid: Int, ch_id: Int, ack: Int, sn: String)
    }

    /**
     * Typed as read-only List over a mutable list; adding listeners needs the same MutableList
     * cast as the set-value callbacks.
     */
    var setDeviceSNCodeListenerList: List<SetDeviceSNCodeListener> =
        mutableListOf<SetDeviceSNCodeListener>()

}
