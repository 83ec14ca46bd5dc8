package com.valvolia.systemk9.ui.fragment

import android.os.Build
import android.util.Log
import android.view.View
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.bean.BaseTimeCodeDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.listener.AllDeviceFragmentListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.systemk9.view.AllDeviceSyncSettingDialog
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.utilskit.util.ToastUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.listener.AllDeviceMenuListener
import com.mitedex.commonres.utils.MeshParserUtils
import okhttp3.internal.Util

class GridAllDeviceFragment : BaseVMFragment<FragmentAllDeviceBinding>(), AllDeviceMenuListener, BleMessageReceiver, TimeCoderUtils.TimeCodeListener, OnSaraSysDeviceListUpdateListener,
    AllDeviceFragmentListener {

    private var fragmentType: Int? = null
    var mIsGoToProvisioning = false

    var isScroll = false

    private var groupDeviceInfo: DeviceGroupBean? = null

    /**
     * 是否获取到所有的信息
     */
    private var hasGetAllInfo = false


    fun showDeviceSyncSettingDialog() {
        val deviceSyncSettingDialog = AllDeviceSyncSettingDialog(requireContext(), 0)
        deviceSyncSettingDialog.show()
        // timeCodeList must have at least 4 entries here.
        deviceSyncSettingDialog.setTimeCode(
            SaraSystemK9DeviceManager.timeCoderUtils.timeCodeList[0].toInt(),
            SaraSystemK9DeviceManager.timeCoderUtils.timeCodeList[1].toInt(),
            SaraSystemK9DeviceManager.timeCoderUtils.timeCodeList[2].toInt(),
            SaraSystemK9DeviceManager.timeCoderUtils.timeCodeList[3].toInt()
        )
        deviceSyncSettingDialog.setAllDeviceSyncListener(object : AllDeviceSyncSettingDialog.AllDeviceSyncListener {
            override fun onSyncResult(frameIndex: Int, ubCodeStr: String, ubType: Int, timeList: List<Int>) {
                val tempFrameIndex = frameIndex
                val originalFrameRate = getFrameArrays()[tempFrameIndex]
                var tempFrameRate = originalFrameRate
                binding.tvFp.text = tempFrameRate
                // The "DF" suffix is stripped only for parsing, for example "29.97DF" becomes
                // 29.97. The label keeps the full text.
                if (tempFrameRate.contains("DF")) {
                    tempFrameRate = tempFrameRate.replace("DF", "")
                }
                SaraSystemK9DeviceManager.timeCoderUtils.setFrequency(tempFrameRate.toFloat())
                SaraSystemK9DeviceManager.timeCoderUtils.setTimes(timeList.toMutableList())
                Log.d(
                    TAG,
                    "onSyncResult timeList=${GsonUtils.toJson(timeList)} ,frameIndex=${frameIndex},ubCodeStr=${ubCodeStr},connectDevice=${BleConnectManager.getConnectDevice()?.mac}"
                )
                // Frequency and times are already applied locally above. Without exactly 4 values
                // or a connected device, nothing is sent.
                if (timeList.size == 4 && BleConnectManager.getConnectDevice() != null) {
                    // toByte keeps the low 8 bits, so 300 would become 44.
                    val timeCode = byteArrayOf(timeList[0].toByte(), timeList[1].toByte(), timeList[2].toByte(), timeList[3].toByte())
                    val saraAddressGroup = if (fragmentType == SysContant.groupDeviceType && groupDeviceInfo != null) {
                        // 组设备的 16进制组地址
                        byteArrayOf(0X00,0X00,0X00,groupDeviceInfo!!.groupId!!.toByte())
                    }else{
                        // 4U所有设备
                        byteArrayOf(0X00,0X00,0X00,SysContant.GROUP_BASE_SERIAL)
                    }

                    val commandId = TxMeshCommand.txSyncTimeCode
                    var isOldRkVersion = false
                    // This stays 0 (TX) unless an online main node is a SysMeshTcDevice. A missing
                    // or offline main node leaves it as TX.
                    var mainDeviceType = 0
                    // Read the main node's type and whether its RK version is below 1.6
                    for (singleDevice in SaraSystemK9DeviceManager.systemDeviceList) {
                        if (singleDevice.mac == SaraSystemK9DeviceManager.mainNodeDeviceMac && singleDevice.isOnLine) {
                            if (singleDevice is SysMeshTxDevice) {
                                // This only counts as old when versionRk is strictly between 0 and
                                // 1.6. A value of 0 is treated as a current version.
                                isOldRkVersion = singleDevice.versionRk.toFloat() > 0f && singleDevice.versionRk.toFloat() < 1.6f
                                mainDeviceType = 0
                                continue
                            }
                            if (singleDevice is SysMeshTcDevice) {
                                mainDeviceType = 1
                            }
                        }
                    }
                    showBaseProgressAndHide(2000)
                    // The reversal happens in place before the array goes into syncData, so the
                    // group byte goes first. For example, [00,00,00,groupId] becomes
                    // [groupId,00,00,00].
                    saraAddressGroup.reverse()
                    SystemK9Setting.setUBCodeLocal(ubCodeStr)
                    SystemK9Setting.setUBCodeType(ubType)
                    val ubCodeArray = if (isOldRkVersion) {
                        MeshParserUtils.toByteArray(ubCodeStr)
                    } else {
                        MeshParserUtils.asciiToByteArray(ubCodeStr) + byteArrayOf(ubType.toByte())
                    }
                    // Indexes 6 and 7 are translated through mapTcFrameIndex only for a TC main
                    // node, so the map must hold both keys or this throws.
                    val frameIndexDevice = if ((frameIndex == 0x06 || frameIndex == 0x07) && mainDeviceType == 1) {
                        mapTcFrameIndex[frameIndex]!!
                    } else {
                        frameIndex
                    }
                    Log.d(TAG, "onSyncResult mainDeviceType=·· $mainDeviceType , frameIndexDevice=$frameIndexDevice,addressGroup = ${MeshParserUtils.bytesToHex(saraAddressGroup, false)},commandId=${Util.toHexString(commandId)}")
                    // Frame layout: 4 time bytes, the UB code bytes (plus one type byte unless old
                    // RK), one frame-index byte, then the 4 reversed address bytes. The
                    // frame-index byte is remapped by the main node's type, not the receiving
                    // device's.
                    val syncData = timeCode + ubCodeArray + byteArrayOf(frameIndexDevice.toByte()) + saraAddressGroup
                    val useListByTx = SaraSystemK9DeviceManager.systemDeviceList
                    for (device in useListByTx) {
                        if (device is BaseTimeCodeDevice) {
                            val isTC = device is SysMeshTcDevice
                            // TC devices are always updated, and TX devices only when
                            // timeCodeModel is non-zero.
                            var canAdd = false
                            if (isTC) {
                                canAdd = true
                            } else if (device is SysMeshTxDevice) {
                                if (device.timeCodeModel != 0) {
                                    canAdd = true
                                }
                            }
                            if (canAdd) {
                                var myCommand = commandId
                                var deviceType = SysContant.TYPE_TC
                                if(device is SysMeshTxDevice){
                                    if(device.deviceType == SysContant.TYPE_TX){
                                        deviceType = SysContant.TYPE_TX
                                    }else{
                                        // XTX devices get their own command in the local update,
                                        // but the mesh broadcast below still sends commandId.
                                        myCommand = TxMeshCommand.XTX_SYNC_TIME_CODE
                                        deviceType =  SysContant.TYPE_XTX
                                    }
                                }
                                device.ubCodeType = ubType
                                device.ubCodeString = ubCodeStr
                                // ubCodeStr needs at least 8 characters, or substring throws. For
                                // example, "01234567" becomes "01:23:45:67".
                                val ubCode = "${ubCodeStr.substring(0, 2)}:${ubCodeStr.substring(2, 4)}:${ubCodeStr.substring(4, 6)}:${ubCodeStr.substring(6, 8)}"
                                device.ubCodeWithDot = ubCode
                                var tempFrameIndex = frameIndex
                                // Unlike the payload above, the per-device index is remapped
                                // whenever the device itself is TC.
                                if (tempFrameIndex == 0x06 || tempFrameIndex == 0x07) {
                                    if (isTC) {
                                        tempFrameIndex = mapTcFrameIndex[tempFrameIndex]!!
                                    }
                                }
                                device.frameRateIndex = tempFrameIndex
                                // Every updated device gets the same timeCode array.
                                // originalTimeCode is a separate copy, so the devices' shared
                                // array can change without touching it.
                                device.timeCode = timeCode
                                device.originalTimeCode = timeCode.copyOf()
                                device.originalPhoneTime = System.currentTimeMillis()
                                Log.d(
                                    TAG,
                                    "onSyncResult updateSingleDevice mac:${device.mac},frameRateIndex:${device.frameRateIndex},tx = ${MeshParserUtils.bytesToHex(timeCode,false)}"
                                )
                                SaraSystemK9DeviceManager.updateSingleDevice(device, deviceType, myCommand, syncData)
                            }
                        }
                    }
                    // This sends one broadcast to the mesh after all local device records are
                    // updated.
                    BleMessageManager2.sendMessageToMesh(0, commandId, syncData)
                }
            }

            override fun onUbCodeResult(ubCode: String) {
                Log.d(TAG, "onUbCodeResult ubCode=${ubCode}")
            }
        })
    }

    fun setIsGoToProvisioning(flag: Boolean) {
        mIsGoToProvisioning = flag
    }


    override fun initView() {
        // getInt gives 0 when the key is absent, and null only when there are no arguments.
        fragmentType = arguments?.getInt("FragmentType")
        groupDeviceInfo = arguments?.getSerializable("DeviceGroupBean") as DeviceGroupBean?
        hasGetAllInfo = false
        Log.d(TAG, "initView GridAllDeviceFragment:$fragmentType,hasGetAllInfo=$hasGetAllInfo,groupDeviceInfo=${GsonUtils.toJson(groupDeviceInfo)},sdk= ${Build.VERSION.SDK_INT}")
        mTextContext = requireContext()
        initUi()
        initListener()
        initLiveEventBus()
        setTestComponents()
        getDeviceListByFragmentType("initView")
    }

    fun setTestComponents() {
        binding.tvScroll.setOnClickListener {
            isScroll = !isScroll
            if (isScroll) {
                binding.tvScroll.text = "滚动"
            } else {
                binding.tvScroll.text = "停止"
            }
        }

        binding.tvClear.setOnClickListener {
            binding.tvReceive.text = ""
        }

        binding.tvClose.setOnClickListener {
            binding.tvReceive.text = ""
            BleConnectManager.setDebug(false)
            binding.llDebug.visibility = View.GONE
        }

        binding.tvSave.setOnClickListener {
            val mac = binding.etMac.text.toString().uppercase()
            // Any length other than 12 clears the stored test MAC instead of keeping the old one.
            if (mac.isNotEmpty() && mac.length == 12) {
                SystemK9Setting.setTestMac(mac)
                ToastUtils.showShort("save success : $mac")
            } else {
                SystemK9Setting.setTestMac("")
                ToastUtils.showShort("error mac!")
            }
        }


    }


    fun updateGroupDevice(groupDeviceInfoByEdit: DeviceGroupBean?) {
        if (groupDeviceInfoByEdit != null) {
            this.groupDeviceInfo = groupDeviceInfoByEdit
            // The list is cleared before reloading so entries from the previous group don't
            // remain. A null argument changes nothing.
            allDeviceAdapter.dataList.clear()
            getDeviceListByFragmentType("updateGroup")
        }
    }
}
