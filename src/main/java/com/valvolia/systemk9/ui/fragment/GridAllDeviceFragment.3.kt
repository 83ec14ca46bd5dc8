package com.valvolia.systemk9.ui.fragment

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import com.clj.fastble.data.BleDevice
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleConnectManager.BleConnectCallBack
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.cfdevice.utils.BleScanUtils
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.listener.AllDeviceFragmentListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.MeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.util.TxMeshCommand
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.utilskit.util.TimeUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.listener.AllDeviceMenuListener
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.internal.Util

@SuppressLint("NotifyDataSetChanged")
class GridAllDeviceFragment : BaseVMFragment<FragmentAllDeviceBinding>(),
    AllDeviceMenuListener,
    BleMessageReceiver, TimeCoderUtils.TimeCodeListener,
    OnSaraSysDeviceListUpdateListener, AllDeviceFragmentListener {

    private var TIMECODE_FREETIME = 0

    //对讲机的群组
    private var groupDeviceInfo: DeviceGroupBean? = null

    private var fragmentType: Int? = null

    private var hasGetAllInfo = false

    private val mMacList: MutableList<String> = ArrayList()

    private var isScroll = false

    /**
     * Connect results are ignored here.
     */
    private val commonBleConnectCallback = object : BleConnectCallBack {
        override fun onConnectSuccess(device: BleDevice?, status: Int) {

        }

        override fun onConnectFailed(device: BleDevice?, needCallBackSelf: Boolean) {
        }
    }

    /**
     * 根据所属界面获取对应的设备列表
     */
    private fun getDeviceListByFragmentType(fromWhere: String = "") {
        if (fragmentType != SysContant.groupDeviceType) {
            // For non-group screens, a TX scan-and-connect starts only if the database returns
            // stored devices.
            if (initBleDeviceFromDb(true).isNotEmpty()) {
                LogUtil.d("Nickel", "scanBleAndConnectTxDeviceIfExit 5")
                BleConnectManager.scanBleAndConnectTxDeviceIfExit(commonBleConnectCallback)
            }
        } else {
            groupDeviceInfo?.let {
                it.groupId?.let { groupId->
                    val list = GroupAttributeUtils.queryGroupBindDeviceList(groupId)
                    LogUtil.d("Nickel","getDeviceListByFragmentType list="+list.size+",groupId="+groupDeviceInfo!!.groupId)
                    if(list.size>0){
                        TIMECODE_FREETIME = 0
                        // Colons are removed before this mac is compared with the group's member
                        // macs.
                        val connectMac = BleConnectManager.getConnectDevice()?.mac?.replace(":", "")
                        val hasConnectMacList = mutableListOf<String>()
                        mMacList.clear()
                        BleConnectManager.mDeviceGroupMacList.clear()
                        allDeviceAdapter.dataList.addAll(list)
                        list.forEach {bean->
                            Log.d(TAG,"getDeviceListByFragmentType mac=${bean.mac}")
                            // Devices marked as Bluetooth reset are left out of both mac lists,
                            // and they can never count as the connected member.
                            if(!bean.isBlueToothReset){
                                if(bean.isOnLine){
                                    hasConnectMacList.add(bean.mac)
                                }
                                mMacList.add(bean.mac)
                                BleConnectManager.mDeviceGroupMacList.add(bean.mac)
                            }
                        }
                        val contains = hasConnectMacList.contains(connectMac)
                        LogUtil.d("Nickel","getDeviceListByFragmentType hasConnect = $contains, connectMac = $connectMac, mMacList=$mMacList")
                        if (BleConnectManager.isBleEnable && BleScanUtils.bleCheckDeviceCanConnect(requireContext()) == 0) {
                            // If the current connection is not an online group member, all links
                            // are dropped and scanning and timeout checks are stopped. The list is
                            // refreshed 200 ms later on the main thread.
                            if (!contains) {
                                BleConnectManager.disconnectAllDevice()
                                SaraSystemK9DeviceManager.stopCheckTimeOut()
                                BleConnectManager.stopScan()
                                launch(Dispatchers.IO) {
                                    delay(200)
                                    launch(Dispatchers.Main) {
                                        refreshDeviceListAsync()
                                    }
                                }
                            } else {
                                LogUtil.d(TAG,"getDeviceListByFragmentType groupDeviceInfo:"+GsonUtils.toJson(groupDeviceInfo))
                                if(groupDeviceInfo!=null){
                                    // `shl` binds more loosely than `-`, so this is 1 shl (groupId
                                    // - 1), one bit per group. For example, groupId 3 gives 0x4
                                    // and groupId 1 gives 0x1.
                                    val valueAdd =  1 shl  groupDeviceInfo!!.groupId!!-1
                                    // %08X always pads to eight hex digits, so the byte array
                                    // below is exactly four bytes.
                                    val groupIdStr = String.format("%08X", valueAdd)
                                    val groupIdByte = MeshParserUtils.toByteArray(groupIdStr)
                                    // The reversal puts the least significant byte first. For
                                    // groupId 3, 00 00 00 04 becomes 04 00 00 00.
                                    groupIdByte.reverse()
                                    // The group command goes only to devices in mMacList, which
                                    // are group members not marked as Bluetooth reset.
                                    SaraSystemK9DeviceManager.getSystemDeviceList().forEach {
                                        if(mMacList.contains(it.mac)){
                                            BleMessageManager2.sendMessageToMesh(it.deviceSerial,MeshCommand.addOrDeleteGroup,groupIdByte)
                                        }

                                    }
                                    LogUtil.d(TAG,"getDeviceListByFragmentType valueAdd:${BigInteger.valueOf(valueAdd.toLong())}, groupId:"+groupDeviceInfo!!.groupId+" ,groupIdStr="+groupIdStr)
                                }

                            }
                        }
                    }
                }


            }


        }

        // The network identifier is cleared only when both the manager's list and the adapter's
        // list are empty.
        if (SaraSystemK9DeviceManager.getSystemDeviceList().size == 0 && allDeviceAdapter.dataList.size == 0) {
            SystemK9Setting.bleNetUnique = ""
            LogUtil.d(TAG, "init 无设备，清除网络标识")
        }
    }


    override fun onBleDataReceive(
        deviceSerial: Int,
        dataType: Int,
        serialNum: Int,
        array: ByteArray,
        originArray: ByteArray
    ) {
        Log.d(
            TAG,
            "onBleDataReceive AllDevice deviceSerial=$deviceSerial, dataType=${
                Util.toHexString(
                    dataType
                )
            },hasGetAllInfo =$hasGetAllInfo, serialNum=$serialNum, array:${
                MeshParserUtils.bytesToHex(array, false)
            }"
        )
        // Payloads shorter than two bytes are dropped before any indexing, and they leave the
        // loading dialog showing.
        if (array.size < 2) {
            return
        } else {
            dismissBaseLoadingDialog()
        }
        when (dataType) {
            BleMessageManager2.BLE_REQUEST_USER, BleMessageManager2.BLE_ACK_USER -> {
                // The message type comes from the first two payload bytes.
                val msgType = MeshParserUtils.bytesToInt(array[1], array[0])
                if (isResumed) {
                    // These replies are sent only while the fragment is resumed. Each sends the
                    // matching ask command with payload 1 to serial 0xFF.
                    if (msgType == TxMeshCommand.txUpdateVolWave) {
                        Log.d(TAG, "TX关闭音浪上报")
                        BleMessageManager2.sendMessageToMesh(
                            0xFF, TxMeshCommand.txAskVolWave, byteArrayOf(1)
                        )
                    } else if (msgType == TxMeshCommand.XTX_UPDATE_VOL_WAVE) {
                        Log.d(TAG, "XTX关闭音浪上报")
                        BleMessageManager2.sendMessageToMesh(
                            0xFF, TxMeshCommand.XTX_ASK_VOL_WAVE, byteArrayOf(1)
                        )
                    }
                }
            }
            BleMessageManager2.BLE_HEART -> {
                Log.d(TAG, " hasGetAllInfo =$hasGetAllInfo")
            }
        }
        // Provision acks are ignored while an update is running.
        if (dataType == BleMessageManager2.BLE_ACK_PROVISION && !BleConnectManager.isUpdating()) {
            val bleLocal = BLEConnectedDBUtils.queryAllBleConnectedBeans()
            // A provision ack counts as success when array[0] is 0 with up to 30 stored
            // connections, or 4 with up to 60, and array[2] is 0 in both cases.
            if (((array[0].toInt() == 0 && array[2].toInt() == 0 && bleLocal.size <= 30) || (array[0].toInt() == 4 && array[2].toInt() == 0 && bleLocal.size <= 60))
            ) {
                dismissBaseLoadingDialog()
                Log.d(TAG, " 发送组网成功 bleLocal.size=${bleLocal.size}")
                // Without a connected device, none of the follow-up steps (event post, main node,
                // info timer) happen.
                BleConnectManager.getConnectDevice()?.let {
                    val replace = it.mac.replace(":", "")
                    LiveEventBus.get<String>(
                        "RECONNECT_BLE_COMPLETE"
                    ).postAcrossProcess(replace)
                    SaraSystemK9DeviceManager.setMainNodeMac(replace)
                    getDeviceInfoByTimer2()
                }


            }
        }
        if (BleConnectManager.isDebug()&&!BleConnectManager.isUpdating() && binding.llDebug.visibility == View.VISIBLE) {

            binding.tvMainFrame.text = SaraSystemK9DeviceManager.getTimeCoderUtils().getFrequency()
                .toString()
            val text = binding.tvReceive.text
            // The split count minus one is the number of newlines. The log is wiped at 200 lines,
            // but only while auto-scroll is on.
            if (text.split("\n").size - 1 >= 200 && isScroll){
                binding.tvReceive.text = ""
            }
            val timeStr = TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm:ss")
            // Acks are labelled 应答, heartbeats whose first byte is 2 are labelled 心跳, and
            // everything else is labelled 数据.
            if(dataType==BleMessageManager2.BLE_ACK_USER||dataType==BleMessageManager2.BLE_ACK_PROVISION){
                binding.tvReceive.append("应答：${MeshParserUtils.bytesToHex(originArray, false)} $timeStr\n")
            }else if(dataType==BleMessageManager2.BLE_HEART&&array[0].toInt() == 2){
                binding.tvReceive.append("心跳：${MeshParserUtils.bytesToHex(originArray, false)} $timeStr\n")
            }else{
                binding.tvReceive.append("数据：${MeshParserUtils.bytesToHex(originArray, false)} $timeStr\n")
            }

            if (isScroll){
                // scroll the debug log to its bottom
                launch(Dispatchers.Main) {
                    val childAt: View = binding.scTest.getChildAt(0)
                    // The offset is the content height minus the viewport height, which is the
                    // bottom of the log.
                    val off: Int = childAt.measuredHeight - binding.scTest.height
                    binding.scTest.smoothScrollTo(0, off)
                }
            }

        }
    }


}
