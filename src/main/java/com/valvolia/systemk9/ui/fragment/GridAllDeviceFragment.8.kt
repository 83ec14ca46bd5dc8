package com.valvolia.systemk9.ui.fragment

import android.util.Log
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.adapter.AllDeviceAdapter
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.listener.AllDeviceFragmentListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.listener.AllDeviceMenuListener
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString

class GridAllDeviceFragment : BaseVMFragment<FragmentAllDeviceBinding>(), AllDeviceMenuListener,
    BleMessageReceiver, TimeCoderUtils.TimeCodeListener, OnSaraSysDeviceListUpdateListener,
    AllDeviceFragmentListener {

    /**
     * Keyed by deviceSerial. Devices without an entry get no time code text.
     */
    private val mapTvDevices = mutableMapOf<Int, TextView?>()
    private var fragmentType: Int? = null
    /**
     * Set in onDeviceListChanged and cleared in onDeviceItemChanged. While true, onTimeCodeBack
     * returns before touching any row.
     */
    private var allOffline = false

    fun showOperationDialog(systemDevice: SaraSystemBaseK9Device, position: Int) {
        val isTheSameCountry = systemDevice.isSameCountryOrDefault(systemDevice)
        SystemBaseBottomEditDialog(requireContext(), false).apply {
            show()
            //在线的、相同国家的TX/RX设备 或 TC设备 才可以编辑
            setOffline(systemDevice.isOnLine && (((systemDevice is SysMeshTxDevice || systemDevice is SysMeshRxDevice) && isTheSameCountry) || systemDevice is SysMeshTcDevice))
            setLeftTextAndIcon(
                mTextContext.getString(com.mitedex.commonres.R.string.common_re_name),
                com.mitedex.commonres.R.drawable.ic_group_rename2
            )
            //若连接的设备不是本机，且设备在线的 设置自己为主code,相同国家才能设置
            val connectMac =
                BleConnectManager.getConnectDevice()?.mac?.replace(":", "")?.trim()
            // Colons and spaces are stripped so both MACs compare in the same form. A null
            // connectMac never matches, so the option shows when nothing is connected.
            val currMac = systemDevice.mac.replace(":", "").trim()
            if (((systemDevice is SysMeshTxDevice && isTheSameCountry) || systemDevice is SysMeshTcDevice) && currMac != connectMac && systemDevice.isOnLine) {
                setMiddleTextAndIcon(
                    mTextContext.getString(com.mitedex.commonres.R.string.common_set_main_code),
                    com.mitedex.commonres.R.drawable.ic_main_timecode2
                )
            }
            setRightTextAndIcon(
                mTextContext.getString(com.mitedex.commonres.R.string.common_delete),
                com.mitedex.commonres.R.drawable.ic_delete_group2
            )
            setOperateEvent(OperationDialogEvent(this, systemDevice, this@GridAllDeviceFragment, position))
        }
    }

    /**
     * 从所有包含该mac的分组中移除该设备
     */
    fun doGroupDeleteDevice(mac: String) {
        val groupList = GroupAttributeUtils.queryGroupList()
        for (groupEntity in groupList) {
            // This is a substring test on the raw JSON text. The exact removal happens on the
            // parsed list below, and only its first match is removed.
            if (groupEntity.macListString?.contains(mac) == true) {
                val jsonString: String = groupEntity.macListString ?: ""
                val elements: MutableList<String> =
                    com.mitedex.commonres.utils.GsonUtils.fromJsonToList<String>(jsonString, String::class.java)
                elements.remove(mac)
                groupEntity.macListString = GsonUtils.toJson(elements)
                // A null count stays null. Otherwise it drops by one per matching group.
                groupEntity.elementCount?.let {
                    groupEntity.elementCount = it.minus(1)
                }
                GroupAttributeUtils.saveGroup(groupEntity)
            }
        }
    }

    /**
     * 通知列表设备在线状态变化，刷新在线状态
     * @param offlineMap 表里是当前离线的设备
     */
    override fun onDeviceListChanged(
        offlineMap: MutableMap<Int, SaraSystemBaseK9Device>
    ) {
        // An empty map leaves the list, the scan and allOffline untouched.
        if (offlineMap.isNotEmpty()) {
            var hasOnLine = false
            var offlineCount = 0
            for (bean in allDeviceAdapter.getDataList()) {
                // Devices flagged isBlueToothReset keep their current isOnLine and are not updated
                // from the map.
                if (offlineMap.containsKey(bean.deviceSerial) && !bean.isBlueToothReset) {
                    // The !! cannot fail because containsKey was checked just above. The map
                    // entry's isOnLine is copied onto the list bean.
                    bean.isOnLine = offlineMap[bean.deviceSerial]!!.isOnLine
                    hasOnLine = true
                }
                // A reset device counts as offline even when isOnLine is still true.
                if (!(bean.isOnLine) || bean.isBlueToothReset) {
                    offlineCount++
                } else if (bean.isOnLine) {
                    bean.isBlueToothReset = false
                }
            }
            if (hasOnLine) {
                allDeviceAdapter.notifyDataSetChanged()
            }
            // Scanning is requested only while the fragment is resumed and at least one device is
            // offline.
            if (offlineCount > 0 && isResumed) {
                if (!SaraSystemK9DeviceManager.isFakeConnection) { //调试模式随机的设备不要扫描
                    LiveEventBus.get("MESH_START_OTHER_SCAN").postAcrossProcess("")
                }
            }
            // allOffline becomes true only when every entry is counted, including reset ones. With
            // 3 devices all offline, 3 == 3 and time code refresh stops. An empty list also gives
            // 0 == 0.
            allOffline = offlineCount == allDeviceAdapter.getDataList().size
        }
    }

    /**
     * 蓝牙传回的数据，设备对象属性变了
     */
    override fun onDeviceItemChanged(
        device: SaraSystemBaseK9Device,
        type: Int,
        code: Int,
        dataArray: ByteArray
    ) {
        Log.d(
            TAG,
            "onDeviceItemChanged AllDevice deviceSerial=" + device.deviceSerial + ",code=" + code.toHexString()
        )
        for (item in allDeviceAdapter.getDataList()) {
            if (item.deviceSerial == device.deviceSerial) {
                val index = allDeviceAdapter.getDataList().indexOf(item)
                // Setting an element while iterating does not change the list size, so the
                // for-each loop keeps going. indexOf gives the first entry equal to item.
                allDeviceAdapter.getDataList()[index] = device
                Log.d(
                    TAG,
                    "deviceSerial=" + item.deviceSerial + ",isOnLine=" + item.isOnLine + ",isBlueToothReset=" + item.isBlueToothReset + ",index=" + index
                )
                if (device is BaseTimeCodeDevice) {
                    if (item is BaseTimeCodeDevice) {
                        Log.d(
                            TAG,
                            "device.frame=" + device.frameRateIndex + ",it.frame=" + item.frameRateIndex
                        )
                    }
                }
                allDeviceAdapter.notifyItemChanged(index)
            }
            // This check reads the entry as it was before replacement. It can only clear
            // allOffline, never set it.
            if (item.isOnLine) {
                allOffline = false
            }
        }
        Log.d(TAG, " allOffline=$allOffline")
    }

    //页面隐藏、无设备 或 设备全部离线时 不刷新
    override fun onTimeCodeBack(timeText: String, list: MutableList<Int>, fpFloat: Float) {
        // Callbacks whose list does not hold exactly four values are ignored.
        if (list.size != 4) return
        if (isHidden) return
        // Which list counts as empty depends on fragmentType: the manager's list for the
        // all-device page, the adapter's list for the group page.
        if (fragmentType == SysContant.allDeviceType && SaraSystemK9DeviceManager.systemDeviceList.size == 0) {
            return
        }
        if (fragmentType == SysContant.groupDeviceType && allDeviceAdapter.getDataList().size == 0) {
            return
        }

        if (allOffline) {
            return
        }
        //顶部显示时间码
        enableTopTimeCodeUi(true)
        //recyclerview更新时间码
        for (item in allDeviceAdapter.getDataList()) {
            if (item !is BaseTimeCodeDevice) continue
            if (item.isOnLine && !item.isBlueToothReset && mapTvDevices.containsKey(
                    item.deviceSerial
                )
            ) {
                when (item) {
                    is SysMeshTcDevice -> {
                        item.calculateTimeCode(item.getFrameByIndex(item.frameRateIndex).toFloat())
                        setViewHolderTv(item, item.txTcTimeText)
                    }

                    //时间码模式为 0：默认关闭
                    is SysMeshTxDevice -> {
                        if (item.timeCodeModel != 0) {
                            // TX devices that are not activated, or from another country, show a
                            // gray "--" instead of a computed code.
                            if ((item.activationState == 0 || !item.isSameCountryOrDefault(item))) {
                                //其他国家TX,或未激活 显示--
                                setViewHolderTv(item, "--", true)
                                continue
                            }
                            item.calculateTimeCode(item.getFrameByIndex(item.frameRateIndex).toFloat())
                            setViewHolderTv(item, item.txTcTimeText)

                        } else {
                            val timeStr = "00:00:00:00"
                            setViewHolderTv(item, timeStr)
                        }
                    }

                    else -> setViewHolderTv(item, "00:00:00:00")
                }
            }
        }
    }

    fun setViewHolderTv(
        device: SaraSystemBaseK9Device, timeCode: String,
        needSetTextColorGray: Boolean = false
    ) {
        if (allDeviceAdapter.getDataList().contains(device)) {
            val index = allDeviceAdapter.getDataList().indexOf(device)
            // The view holder is null for rows not currently laid out. Those rows are skipped
            // until the next callback.
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(index) ?: return
            when (device) {
                is SysMeshTxDevice -> {
                    if (holder is AllDeviceAdapter.DeviceTXHolder) {
                        holder.binding.tvItemCode.text = timeCode
                        // Gray is only applied here, never cleared. Calls without the flag leave
                        // the current color.
                        if (needSetTextColorGray) {
                            holder.binding.tvItemCode.setTextColor(resources.getColor(com.mitedex.commonres.R.color.gray_49))
                        }
                    } else if (holder is AllDeviceAdapter.DeviceXTXHolder) {
                        holder.binding.tvItemCode.text = timeCode
                        if (needSetTextColorGray) {
                            holder.binding.tvItemCode.setTextColor(resources.getColor(com.mitedex.commonres.R.color.gray_49))
                        }
                    }
                }

                is SysMeshTcDevice -> {
                    if (holder is AllDeviceAdapter.DeviceTCHolder) {
                        holder.binding?.tvItemCode?.text = timeCode
                    }
                }
            }
        }
    }


    var currAlldisconnTime = 0L
    var isPerformClick = false
    var hasGetAllInfo = false

    /**
     * 一段时间主动读取一遍全部属性
     */
    fun getDeviceInfoByTimer2() {
        if (allDeviceAdapter.getDataList().size > 0) {
            calculateTime2(
                1000L, {
                    launch(Dispatchers.Main) {
                    }
                })
            LogUtil.e("Marlow", "开始获取设备属性")
            // The delay is 150 ms per device, for example 4 devices give 600 ms.
            val sum = SaraSystemK9DeviceManager.systemDeviceList.size * 150
            launch(Dispatchers.IO) {
                try {
                    // CancellationException is an Exception, so a cancelled delay is also caught
                    // and logged here.
                    delay(sum.toLong())
                } catch (e: java.lang.Exception) {
                    LogUtil.e("Marlow", "IO线程 delay 出错")
                }
            }
        }
    }
}
