/*
 * Answers device-group questions by combining group records from DeviceGroupDBUtils with the
 * in-memory SaraSystemK9DeviceManager.systemDeviceList. Each group record stores its member MACs
 * as a JSON array string in macListString. The two lookup methods parse that string and match it
 * against each device's MAC with colons removed. The save, update and remove methods pass straight
 * through to the database helper, and update and remove report success as a changed-row count
 * above zero. Nothing is cached, so every call reflects the current database and device list.
 */
package com.valvolia.systemk9.util

import android.util.Log

import com.valvolia.storagedb.DBUtils.product.DeviceGroupDBUtils
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.utilskit.util.GsonUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object GroupAttributeUtils : CoroutineScope by MainScope() {
    val TAG = "GroupAttributeUtils"

    //查询系统中的全部群组
    fun queryGroupList(): List<DeviceGroupBean> {
        val deviceGroupList = DeviceGroupDBUtils.queryDeviceGroupBeans()
        return deviceGroupList
    }

    //获取已经连接的、被系统绑定的设备
    fun queryHoldOnGroupBindDeviceList(): List<SaraSystemBaseK9Device> {
        val groupBindDeviceList = mutableListOf<SaraSystemBaseK9Device>()
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                // A device counts only when it is online and its activationState is anything other
                // than 0, so offline devices are left out even when activated.
                if (device.isOnLine && device.activationState != 0) {
                    groupBindDeviceList.add(device)
                }
            }
        }
        return groupBindDeviceList
    }

    //查询绑定在群中设备
    fun queryGroupBindDeviceList(groupId: Int): List<SaraSystemBaseK9Device> {
        val groupBindDeviceList = mutableListOf<SaraSystemBaseK9Device>()
        val macList = mutableListOf<String>()
        // A group id with no stored record falls through to the empty result.
        val group = DeviceGroupDBUtils.queryDeviceGroupBeanByGroupIdId(groupId)
        Log.d(TAG, "queryGroupBindDeviceList groupId=$groupId,group=${GsonUtils.toJson(group)}")
        if (group != null) {
            if (!group.macListString.isNullOrEmpty()) {
                // Gson fills an untyped ArrayList here, so only String entries can equal the
                // String MAC compared against them below.
                val tmpMacList = GsonUtils.fromJson(DeviceGroupDBUtils.queryDeviceGroupBeanByGroupIdId(groupId).macListString, ArrayList::class.java)
                tmpMacList.forEach {
                    if (it is String) {
                        macList.add(it)
                    }
                }
                Log.d(TAG, "macList=$tmpMacList")
                if (SaraSystemK9DeviceManager.systemDeviceList.size > 0 && tmpMacList.size > 0) {
                    for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                        // Stored MACs are compared without separators, so the colons are removed
                        // before the lookup. The match is an exact, case-sensitive string
                        // equality.
                        val reMac = device.mac.replace(":", "")
                        Log.d(TAG, "device.mac=$reMac")
                        if (tmpMacList.contains(reMac)) {
                            groupBindDeviceList.add(device)
                        }
                    }
                }
            }
        }
        return groupBindDeviceList
    }

    //查询绑定在群中设备
    fun queryGroupBindDeviceListByMac(group: DeviceGroupBean): List<SaraSystemBaseK9Device> {
        val groupBindDeviceList = mutableListOf<SaraSystemBaseK9Device>()
        val macList = mutableListOf<String>()
        Log.d(TAG, "queryGroupBindDeviceListByMac group=${GsonUtils.toJson(group)}")
        // Uses the same matching as queryGroupBindDeviceList, but on a group bean already in hand,
        // so no database read happens. A null or empty macListString yields an empty list.
        if (!group.macListString.isNullOrEmpty()) {
            val tmpMacList = GsonUtils.fromJson(group.macListString, ArrayList::class.java)
            tmpMacList.forEach {
                if (it is String) {
                    macList.add(it)
                }
            }
            Log.d(TAG, "macList=$tmpMacList")
            if (SaraSystemK9DeviceManager.systemDeviceList.size > 0 && tmpMacList.size > 0) {
                for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                    val reMac = device.mac.replace(":", "")
                    Log.d(TAG, "device.mac=$reMac")
                    if (tmpMacList.contains(reMac)) {
                        groupBindDeviceList.add(device)
                    }
                }
            }
        }
        return groupBindDeviceList
    }

    //保存群信息
    fun saveGroup(group: DeviceGroupBean) {
        DeviceGroupDBUtils.insertDeviceGroupBeanByGroupName(group)
    }

    //更新分组信息
    fun updateGroupBean(info: DeviceGroupBean): Boolean {
        val updateNum = DeviceGroupDBUtils.updateDeviceGroupBean(info)
        // Any updated-row count of 1 or more gives true, and 0 gives false.
        return updateNum > 0
    }

    //移除分组
    fun removeGroupByAddress(info: DeviceGroupBean): Boolean {
        val resultNum = DeviceGroupDBUtils.deleteDeviceGroupBean(info)
        // A deleted-row count of 0 gives false.
        return resultNum > 0
    }
}
