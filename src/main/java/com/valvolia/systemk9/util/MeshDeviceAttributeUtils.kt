/*
 * Derives pairing views from the shared SaraSystemK9DeviceManager.systemDeviceList: for a receiver
 * it collects its two paired transmitters, either as devices or wrapped in FrequencyParamBean. For
 * a transmitter it finds the receiver it is paired with. It also resolves the main node device,
 * turns a raw level into a 0–100 volume and turns a channel output mode into a label. Every lookup
 * scans the list in order and compares MAC strings, so the first match wins and the results follow
 * the list's current contents.
 */
package com.valvolia.systemk9.util

import com.valvolia.systemk9.bean.FrequencyParamBean
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import kotlin.coroutines.CoroutineContext
import kotlin.math.log10
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object MeshDeviceAttributeUtils : CoroutineScope {
    val TAG = "MeshDeviceAttributeUtils"

    private val mainScope = MainScope()


    /**
     * Coroutines started on this object use MainScope's context, so they run on the main
     * dispatcher under mainScope's single supervisor job.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Returns the receiver's transmitters in slot order: first the online, activated
     * SysMeshTxDevice entries whose mac equals tx1Mac, then those matching tx2Mac. An empty slot
     * gets a blank SysMeshTxDevice that carries the receiver's frequencyBrandIndex and
     * mSpecialCountryVersion, so the result always has at least two entries.
     */
    fun gainTxWirelessList(rxDevice: SysMeshRxDevice): List<SysMeshTxDevice> {

        val txDeviceList = mutableListOf<SysMeshTxDevice>()

        // 设备列表有数据
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                // TX1
                if (device.isOnLine && device is SysMeshTxDevice) {
                    if (device.activationState != 0 && device.mac == rxDevice.tx1Mac) {
                        txDeviceList.add(device)
                    }
                }
            }
        }
        // This runs before the TX2 pass, so a missing TX1 still takes index 0 and a TX2 that is
        // found lands at index 1.
        if (txDeviceList.size == 0) {
            val emptyDevice = SysMeshTxDevice()
            emptyDevice.frequencyBrandIndex = rxDevice.frequencyBrandIndex
            emptyDevice.mSpecialCountryVersion = rxDevice.mSpecialCountryVersion
            txDeviceList.add(emptyDevice)
        }
        // 如果有数据 查找TX2的设备
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                if (device.isOnLine && device is SysMeshTxDevice) {
                    if (device.activationState != 0 && device.mac == rxDevice.tx2Mac) {
                        txDeviceList.add(device)
                    }
                }
            }
        }

        // A size of 1 here means the TX2 pass found nothing, so a placeholder fills index 1. For
        // example, TX1 online with TX2 offline gives [tx1, placeholder].
        if (txDeviceList.size == 1) {
            val emptyDevice = SysMeshTxDevice()
            emptyDevice.frequencyBrandIndex = rxDevice.frequencyBrandIndex
            emptyDevice.mSpecialCountryVersion = rxDevice.mSpecialCountryVersion
            txDeviceList.add(emptyDevice)
        }
        return txDeviceList
    }


    /**
     * Uses the same slot scheme as gainTxWirelessList, but wraps each match in a TYPE_TX
     * FrequencyParamBean with txType 1 or 2 and the receiver's tx1Color or tx2Color. Unlike that
     * method it skips the activationState check, so an online transmitter that is not activated
     * still fills its slot.
     */
    fun gainTxFreGroupList(rxDevice: SysMeshRxDevice): List<FrequencyParamBean> {

        val txDeviceList = mutableListOf<FrequencyParamBean>()
        // 设备列表有数据
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                // TX1
                if (device.isOnLine && device is SysMeshTxDevice) {
                    if (device.mac == rxDevice.tx1Mac) {

                        val tx1Param = FrequencyParamBean()
                        tx1Param.deviceType = SysContant.TYPE_TX
                        // 主从标志位
                        tx1Param.txType = 1
                        // 颜色
                        tx1Param.colorType = rxDevice.tx1Color
                        // Tx设备
                        tx1Param.txDevice = device
                        // Rx设备
                        tx1Param.rxDevice = rxDevice
                        txDeviceList.add(tx1Param)
                    }
                }
            }
        }
        // The TX1 placeholder keeps txType 1 and tx1Color but holds a fresh SysMeshTxDevice, so
        // callers always get a non-null txDevice.
        if (txDeviceList.size == 0) {
            val emptyDevice = FrequencyParamBean()
            emptyDevice.deviceType = SysContant.TYPE_TX
            // 主从标志位
            emptyDevice.txType = 1
            // 颜色
            emptyDevice.colorType = rxDevice.tx1Color
            // Tx设备
            emptyDevice.txDevice = SysMeshTxDevice()
            // Rx设备
            emptyDevice.rxDevice = rxDevice
            txDeviceList.add(emptyDevice)
        }
        // 如果有数据 查找TX2的设备
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            for (device in SaraSystemK9DeviceManager.systemDeviceList) {
                if (device.isOnLine && device is SysMeshTxDevice) {
                    if (device.mac == rxDevice.tx2Mac) {

                        val tx2Param = FrequencyParamBean()
                        tx2Param.deviceType = SysContant.TYPE_TX
                        // 主从标志位
                        tx2Param.txType = 2
                        // 颜色
                        tx2Param.colorType = rxDevice.tx2Color
                        // Tx设备
                        tx2Param.txDevice = device
                        // Rx设备
                        tx2Param.rxDevice = rxDevice
                        txDeviceList.add(tx2Param)
                    }
                }
            }
        }

        // This adds the TX2 placeholder only when exactly one entry exists, which keeps two slots
        // when TX2 is absent.
        if (txDeviceList.size == 1) {
            val emptyDevice = FrequencyParamBean()
            emptyDevice.deviceType = SysContant.TYPE_TX
            // 主从标志位
            emptyDevice.txType = 2
            // 颜色
            emptyDevice.colorType = rxDevice.tx2Color
            // Tx设备
            emptyDevice.txDevice = SysMeshTxDevice()
            // Rx设备
            emptyDevice.rxDevice = rxDevice

            txDeviceList.add(emptyDevice)
        }

        return txDeviceList
    }

    /**
     * Returns the first online receiver whose tx1Mac or tx2Mac equals this transmitter's mac. It
     * returns null when the list is empty or nothing matches. The MACs are compared exactly as
     * stored, with no separator stripping as in gainMainNodeDevice.
     */
    fun gainGroupRxDevice(txDevice: SysMeshTxDevice): SysMeshRxDevice? {
        // 设备列表有数据
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            for (i in 0 until SaraSystemK9DeviceManager.systemDeviceList.size) {
                val device = SaraSystemK9DeviceManager.systemDeviceList[i]
                // Rx
                if (device.isOnLine && device is SysMeshRxDevice) {
                    if (txDevice.mac == (device as SysMeshRxDevice).tx1Mac
                        || txDevice.mac == (device as SysMeshRxDevice).tx2Mac
                    ) {
                        return device
                    }
                }
            }
        }
        return null
    }

    /**
     * Gives the slot the transmitter holds on the receiver, using the same numbering as txType: 1
     * for tx1Mac, 2 for tx2Mac, otherwise -1. tx1Mac is checked first, so a MAC stored in both
     * slots yields 1.
     */
    fun gainGroupTxType(txDevice: SysMeshTxDevice, rxDevice: SysMeshRxDevice): Int {
        if (txDevice.mac == rxDevice.tx1Mac) {
            return 1
        } else if (txDevice.mac == rxDevice.tx2Mac) {
            return 2
        }
        return -1
    }


    /**
     * Maps a level relative to 32768 onto 0–100, linear over -40..0 dB. Example: 3277 gives
     * 20·log10(0.1) = -20 dB, so the result is (1 - (-20/-40))·100 = 50. Positive levels up to
     * about 327 (-40 dB or lower) give 0, and 32768 or more gives 100.
     */
    fun calculateDeviceVol(realTimeVol: Int): Float {
        var deviceVol = 0f
        // Zero is skipped because log10(0) would give negative infinity dB; it stays at 0.
        if (realTimeVol != 0) {
            // db = 20 * log10(分子/分母)
            val db = 20 * log10(realTimeVol.toDouble() / 32768)
            if (db < 0) {
                deviceVol = if (db <= -40) {
                    0f
                } else {
                    (1 - db.toFloat() / -40f) * 100
                }
            } else {
                deviceVol = 100f
            }
        }
        return deviceVol
    }


    /**
     * Finds the online device whose MAC equals the manager's main node MAC, with ':' removed and
     * both sides trimmed, so "AA:BB" matches "AABB". It returns null if the main node MAC is null,
     * the list is empty or no online device matches.
     */
    fun gainMainNodeDevice(): SaraSystemBaseK9Device? {

        val mainNodeDeviceMac = SaraSystemK9DeviceManager.getMainNodeDeviceMac()
        val nodeDevice = mainNodeDeviceMac?.replace(":", "")?.trim()

        // 设备列表有数据
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            for (i in 0 until SaraSystemK9DeviceManager.systemDeviceList.size) {
                val device = SaraSystemK9DeviceManager.systemDeviceList[i]

                val mac = device.mac.replace(":", "").trim()

                if (device.isOnLine && mac == nodeDevice) {
                    return device
                }
            }
        }
        return null
    }




    /**
     * Mode 0 gives "RX1" only when type is 0, else "RX2". Mode 1 gives "RX1+RX2" and mode 2 gives
     * "MONITOR". Any other mode falls back to the initial "RX2".
     */
    fun getChannelModel(type: Int, channelOutModel: Int): String {
        var model = "RX2"
        when (channelOutModel) {
            0 -> {
                if (type == 0) {
                    model = "RX1"
                }
            }
            1 -> {
                model = "RX1+RX2"
            }
            2 -> {
                model = "MONITOR"
            }
        }
        return model
    }
}
