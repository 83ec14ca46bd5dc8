/*
 * Builds device lists for firmware upgrades from two shared sources:
 * GetDeviceProductMsgUtils.k9UpdateFirmwareList and SaraSystemK9DeviceManager.systemDeviceList,
 * the live devices. SysMeshRxDevice and SysMeshTxDevice units whose mSpecialCountryVersion is 1 or
 * 2 are kept out of gainNeedUpgradeList. gainNewestList reports them instead when they are online.
 * The status methods wrap online devices in K9UpgradeBean objects carrying a status and progress.
 * Every result is a freshly built list sorted by natural ordering, which relies on DeviceMsgBean
 * and K9UpgradeBean being Comparable.
 */
package com.valvolia.systemk9.util

import android.util.Log

import com.valvolia.storagedb.bean.productbean.ProductBean
import com.valvolia.systemk9.bean.DeviceMsgBean
import com.valvolia.systemk9.bean.K9UpgradeBean
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

object K9UpgradeUtils {
    val TAG = "K9UpgradeUtils"

    /**
     * Entries whose cfDevice is null are dropped. Rx and Tx mesh devices are kept only when
     * mSpecialCountryVersion is neither 1 nor 2, so version 0 is kept and version 2 is skipped.
     * Any other device type is always kept.
     */
    fun gainNeedUpgradeList(): List<DeviceMsgBean> {
        val currentNeedUpgradeList = mutableListOf<DeviceMsgBean>()
        if (GetDeviceProductMsgUtils.k9UpdateFirmwareList.size > 0) {
            for (device in GetDeviceProductMsgUtils.k9UpdateFirmwareList) {
                val currentDevice = device.cfDevice
                currentDevice?.let {
                    LogUtil.d("Nickel","gainNeedUpgradeList device.mac = ${it.mac} device.mSpecialCountryVersion = ${it.mSpecialCountryVersion}")
                    if (it is SysMeshRxDevice) {
                        if (it.mSpecialCountryVersion != 1 && it.mSpecialCountryVersion != 2) {
                            currentNeedUpgradeList.add(device)
                        }
                    } else if (it is SysMeshTxDevice) {
                        if (it.mSpecialCountryVersion != 1 && it.mSpecialCountryVersion != 2) {
                            currentNeedUpgradeList.add(device)
                        }
                    } else {
                        currentNeedUpgradeList.add(device)
                    }
                }
            }
        }
        // sort() uses DeviceMsgBean's own compareTo, so the order comes from that class.
        currentNeedUpgradeList.sort()
        LogUtil.d("Nickel", "gainNeedUpgradeList currentNeedUpgradeList.size = ${currentNeedUpgradeList.size}")
        return currentNeedUpgradeList
    }

    fun gainNewestList(): List<DeviceMsgBean> {
        val currentAddList = mutableListOf<DeviceMsgBean>()
        // Keyed by productBean.macAddress, and entries with no product bean or no MAC are skipped.
        // A repeated MAC keeps the last entry but holds its first insertion position.
        val needUpgradeMacMap = linkedMapOf<String, DeviceMsgBean>()
        if (GetDeviceProductMsgUtils.k9UpdateFirmwareList.size > 0) {
            for (device in GetDeviceProductMsgUtils.k9UpdateFirmwareList) {
                val productMsgBean = device.productBean
                productMsgBean?.let { bean -> bean.macAddress?.let { mac -> needUpgradeMacMap[mac] = device } }
            }
        }
        Log.d(TAG,"gainNewestList needUpgradeMacMap=${GsonUtils.toJson(needUpgradeMacMap)}")

        val listDevice = mutableListOf<DeviceMsgBean>()
        for (device in SaraSystemK9DeviceManager.systemDeviceList) {
            var needAdd = false
            // Devices that are offline or report isBlueToothReset are never listed, whatever their
            // version.
            if (device.isOnLine && !device.isBlueToothReset()) {
                if (device is SysMeshRxDevice) {
                    if (device.mSpecialCountryVersion == 1 || device.mSpecialCountryVersion == 2) {
                        needAdd = true
                    }
                } else if (device is SysMeshTxDevice) {
                    if (device.mSpecialCountryVersion == 1 || device.mSpecialCountryVersion == 2) {
                        needAdd = true
                    }
                }

                if (needAdd) {
                    // Each qualifying device gets a new DeviceMsgBean whose productBean is filled
                    // from the live device. Its firmware version comes from
                    // GetDeviceProductMsgUtils.parseVersion.
                    listDevice.add(DeviceMsgBean().apply {
                        productBean = ProductBean().apply {
                            productSn = device.deviceSn
                            macAddress = device.mac
                            productPid = device.pid.toString()
                            productVid = device.vid.toString()
                            firmwareVersion = GetDeviceProductMsgUtils.parseVersion(device)
                        }
                        cfDevice = device
                    })
                }
            }
        }
        Log.d(TAG,"gainNewestList listDevice=${GsonUtils.toJson(listDevice)}")

        if (listDevice.size > 0) {
            for (device in listDevice) {
                var needSave = false
                if (device.cfDevice != null) {
                    // Only Rx/Tx devices with version 1 or 2 reached listDevice above, so needSave
                    // ends true for every entry here and the MAC check below excludes none of
                    // them.
                    device.cfDevice.let {
                        //特殊区域版本的设备无论是否在待升级列表中都加入addlist
                        if (it is SysMeshTxDevice) {
                            if (it.mSpecialCountryVersion == 1 || it.mSpecialCountryVersion == 2) {
                                needSave = true
                            }
                        }
                        if (it is SysMeshRxDevice) {
                            if (it.mSpecialCountryVersion == 1 || it.mSpecialCountryVersion == 2) {
                                needSave = true
                            }
                        }
                    }
                }
                // productBean was set for every entry built above, so the non-null assertion
                // holds.
                if (!needUpgradeMacMap.containsKey(device.productBean!!.macAddress) || needSave) {
                    currentAddList.add(device)
                }
            }
            if (currentAddList.size > 0) {
                currentAddList.sort()
            }
            Log.d(TAG,"gainNewestList currentAddList=${GsonUtils.toJson(currentAddList)}")
        }
        return currentAddList
    }

    fun gainNeedUpgradeStatusList(listMac: MutableList<String>): List<K9UpgradeBean> {
        val listDevice = mutableListOf<SaraSystemBaseK9Device>()
        for (device in SaraSystemK9DeviceManager.systemDeviceList) {
            // Each device MAC is compared with its colons removed, and only online devices are
            // kept.
            if (listMac.contains(device.mac.replace(":", "")) && device.isOnLine) {
                listDevice.add(device)
            }
        }

        val newestList = mutableListOf<K9UpgradeBean>()
        val showList = mutableListOf<K9UpgradeBean>()
        if (listDevice.size > 0) {
            for (device in listDevice) {
                // Only vid 1 with pid 90, 91, 92 or 100 qualifies. For example, vid 1 pid 91 is
                // listed, while vid 1 pid 93 and vid 2 pid 90 are not. isOnLine was already
                // checked when listDevice was filled.
                if (
                    (device.vid == 1 && device.pid == 90 && device.isOnLine) ||
                    (device.vid == 1 && device.pid == 100 && device.isOnLine) ||
                    (device.vid == 1 && device.pid == 91 && device.isOnLine) ||
                    (device.vid == 1 && device.pid == 92 && device.isOnLine)) {
                    newestList.add(K9UpgradeBean().apply {
                        // Each entry starts at status 0 and progress 0, unlike
                        // gainNewestStatusList, which uses status 1 and the device's live
                        // progress.
                        currentStatus = 0
                        currentProgress = 0
                        deviceMsgBean = DeviceMsgBean().apply { cfDevice = device }
                    })
                }
            }
        }
        if (newestList.size > 0) {
            for (device in newestList) {
                showList.add(device)
            }
            showList.sort()
        }
        return showList
    }

    /**
     * Each online device is wrapped with status 1 and its upgrade progress. Only entries whose
     * progress is in 1..100 are returned.
     */
    fun gainNewestStatusList(): List<K9UpgradeBean> {
        // Reads the shared device list directly on each call, so the result follows the device
        // manager's current state.
        val systemList = SaraSystemK9DeviceManager.systemDeviceList
        val newestStatusList = mutableListOf<K9UpgradeBean>()
        val addList = mutableListOf<K9UpgradeBean>()
        if (systemList.size > 0) {
            for (device in systemList) {
                if (device.isOnLine) {
                    newestStatusList.add(K9UpgradeBean().apply {
                        currentStatus = 1
                        currentProgress = device.updateProgress
                        deviceMsgBean = DeviceMsgBean().apply { cfDevice = device }
                    })
                }
            }
        }
        if (newestStatusList.size > 0) {
            for (device in newestStatusList) {
                // Progress values 0, 100 and 101 come out as dropped, kept and dropped.
                if (device.currentProgress in 1..100) {
                    addList.add(device)
                }
            }
            addList.sort()
        }
        return addList
    }
}
