package com.valvolia.systemk9.ui.fragment

import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.valvolia.systemk9.adapter.AllDeviceAdapter
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.listener.AllDeviceFragmentListener
import com.valvolia.systemk9.listener.AllDeviceTouchListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.listener.RecycleAllDeviceItemTouchCallback
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.listener.AllDeviceMenuListener
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.ArrayList
import java.util.LinkedList

class GridAllDeviceFragment : BaseVMFragment<FragmentAllDeviceBinding>(), AllDeviceMenuListener,
    BleMessageReceiver, TimeCoderUtils.TimeCodeListener, OnSaraSysDeviceListUpdateListener,
    AllDeviceFragmentListener {

    private var fragmentType: Int? = null

    private var groupDeviceInfo: DeviceGroupBean? = null

    private val bleMeshBeans:LinkedList<BleConnectedBean> = LinkedList<BleConnectedBean>()

    private fun initBleDeviceFromDb(
        needGetInfo: Boolean = false,
        macConnect: String? = null
    ): List<BleConnectedBean> {
        bleMeshBeans.clear()
        LogUtil.w("Orrin", "systemDeviceList.clear()2")
        // Snapshot the shared list before clearing it, so the online state of the previous entries
        // can still be copied onto the rebuilt ones below.
        val systemDeviceListTemp: ArrayList<SaraSystemBaseK9Device> = ArrayList()
        systemDeviceListTemp.addAll(SaraSystemK9DeviceManager.systemDeviceList)
        SaraSystemK9DeviceManager.systemDeviceList.clear()
        val list = BLEConnectedDBUtils.queryAllBleConnectedBeans()
        LogUtil.d(TAG,"initBleDeviceFromDb needGetInfo=$needGetInfo,list=${list.size}")
        for (it in list) {
            // Unknown deviceIdType values fall back to the Tc model. XTX uses the same Tx model as
            // TX but gets its own pid and deviceType below.
            val mSysDeviceModel: SaraSystemBaseK9Device =
                if (it.deviceIdType == BleConnectManager.K9_RX) {
                    SysMeshRxDevice()
                } else if (it.deviceIdType == BleConnectManager.K9_TX) {
                    SysMeshTxDevice()
                } else if (it.deviceIdType == BleConnectManager.K9_XTX) {
                    SysMeshTxDevice()
                } else {
                    SysMeshTcDevice()
                }
            if (it.deviceIdType == BleConnectManager.K9_RX) {
                // An empty or null stored string skips parsing, and the model keeps its default
                // fields. vid, pid and deviceType are still set after this.
                if (it.bleDeviceString != null && it.bleDeviceString.isNotEmpty()) {
                    Log.d(TAG, "parseRxDeviceString bleDeviceString=${it.bleDeviceString}")
                    (mSysDeviceModel as SysMeshRxDevice).parseRxDeviceString(
                        mSysDeviceModel,
                        it.bleDeviceString
                    )
                }
                (mSysDeviceModel as SysMeshRxDevice).vid = 0x01
                mSysDeviceModel.pid = 0x5B
                mSysDeviceModel.deviceType = SysContant.TYPE_RX
            } else if (it.deviceIdType == BleConnectManager.K9_TX) {
                if (it.bleDeviceString != null && it.bleDeviceString.isNotEmpty()) {
                    Log.d(TAG, "parseTxDeviceString bleDeviceString=${it.bleDeviceString}")
                    (mSysDeviceModel as SysMeshTxDevice).parseTxDeviceString(
                        mSysDeviceModel,
                        it.bleDeviceString
                    )
                }
                (mSysDeviceModel as SysMeshTxDevice).vid = 0x01
                mSysDeviceModel.pid = 0x5A
                mSysDeviceModel.deviceType = SysContant.TYPE_TX
            }else if (it.deviceIdType == BleConnectManager.K9_XTX) {
                if (it.bleDeviceString != null && it.bleDeviceString.isNotEmpty()) {
                    Log.d(TAG, "parseTxDeviceString bleDeviceString=${it.bleDeviceString}")
                    (mSysDeviceModel as SysMeshTxDevice).parseTxDeviceString(
                        mSysDeviceModel,
                        it.bleDeviceString
                    )
                }
                (mSysDeviceModel as SysMeshTxDevice).vid = 0x01
                mSysDeviceModel.pid = 0x64
                mSysDeviceModel.deviceType = SysContant.TYPE_XTX
            } else {
                if (it.bleDeviceString != null && it.bleDeviceString.isNotEmpty()) {
                    Log.d(TAG, "parseTcDeviceString bleDeviceString=${it.bleDeviceString}")
                    (mSysDeviceModel as SysMeshTcDevice).parseTcDeviceString(
                        mSysDeviceModel,
                        it.bleDeviceString
                    )

                }
                (mSysDeviceModel as SysMeshTcDevice).vid = 0x01
                mSysDeviceModel.pid = 0x5C
                mSysDeviceModel.deviceType = SysContant.TYPE_TC
            }
            mSysDeviceModel.setDeviceName(it.bleName)
            mSysDeviceModel.mac = it.bleMAC
            mSysDeviceModel.setRssi(it.rssi)
            mSysDeviceModel.mainDevice = it.isMainDevice
            mSysDeviceModel.deviceSerial = it.deviceSerial
            // Every rebuilt entry starts offline and without info. Only the fake-connection branch
            // below marks entries online again.
            mSysDeviceModel.hasInfo = false
            mSysDeviceModel.isOnLine = false
            mSysDeviceModel.activationState = 1
            LogUtil.d(TAG,"deviceSerial=${mSysDeviceModel.deviceSerial} ,rssi=${mSysDeviceModel.rssi} ,pid=${mSysDeviceModel.pid},mac=${mSysDeviceModel.mac},bleName=${mSysDeviceModel.deviceName}")
            bleMeshBeans.addLast(it)
            SaraSystemK9DeviceManager.systemDeviceList.add(mSysDeviceModel)
        }
        // keep the online state of devices that were already in the list
        if(systemDeviceListTemp.size > 0 && SaraSystemK9DeviceManager.getIsFakeConnection()){
            // Entries are matched by mac, old against new. If several old entries share a mac, the
            // last match supplies lastOnLineTime.
            SaraSystemK9DeviceManager.systemDeviceList.forEach{its->
                systemDeviceListTemp.forEach{item->
                    if(its.mac == item.mac){
                        its.lastOnLineTime = item.lastOnLineTime
                        its.isOnLine = true
                    }
                }
            }
        }
        LogUtil.d(TAG, "bleMeshBeans size=${bleMeshBeans.size}")
        Log.d(TAG, "bleMeshBeans new listBle=${GsonUtils.toJson(bleMeshBeans)}")
        // With no stored devices, the adapter is neither cleared nor notified, so it keeps its
        // previous rows.
        if (bleMeshBeans.size > 0) {
            allDeviceAdapter.dataList.clear()
            LogUtil.d(TAG, "systemDeviceList.size=${SaraSystemK9DeviceManager.systemDeviceList.size},fragmentType=$fragmentType,groupDeviceInfo=${GsonUtils.toJson(groupDeviceInfo)}")
            // A group fragment lists only the devices bound to its groupId, not systemDeviceList.
            // mainNodeMac is not updated on this path.
            if (fragmentType == SysContant.groupDeviceType && groupDeviceInfo != null && groupDeviceInfo!!.groupId != null) {
                val boundList = GroupAttributeUtils.queryGroupBindDeviceList(groupDeviceInfo!!.groupId!!)
                if (!boundList.isNullOrEmpty()) {
                    allDeviceAdapter.dataList.addAll(boundList)
                }
            } else if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
                SaraSystemK9DeviceManager.systemDeviceList.forEach{
                    // If more than one entry is flagged as main, the last one in list order
                    // becomes mainNodeMac.
                    if(it.isMainDevice){
                        SaraSystemK9DeviceManager.mainNodeMac = it.mac
                        Log.d(TAG, "mainDeviceMac=${it.mac},deviceSerial=${it.deviceSerial}")
                    }
                    allDeviceAdapter.dataList.add(it)
                    Log.d(TAG, "dataList.add,isMainDevice=${it.isMainDevice} ,name=${it.deviceAliasName} ,address=${it.address},mac=${it.mac}")
                }

            }
            LogUtil.d(TAG,"allDeviceAdapter.dataList.size=${allDeviceAdapter.dataList.size}")
            allDeviceAdapter.notifyDataSetChanged()
        }
        // This returns the field itself, so the next call's clear() also empties a list a caller
        // still holds.
        return bleMeshBeans
    }


    /**
     * Updates serials and the main-device flag on adapter rows from the stored beans. With a null
     * or empty macStr, the main device is taken from the stored flags. Otherwise the bean whose
     * bleMAC equals macStr becomes main.
     */
    fun refreshMainDeviceUi(macStr: String? = null) {
        var mainBleDevice: BleConnectedBean? = null
        // With no rows there is nothing to update, so the database is not queried.
        if (allDeviceAdapter.dataList.size == 0) {
            return
        }
        val list = BLEConnectedDBUtils.queryAllBleConnectedBeans()
        list.forEach { it ->
            if (macStr.isNullOrEmpty()) {
                if (it.isMainDevice) {
                    Log.d(TAG, "is mainDevice:${it.bleMAC}")
                    mainBleDevice = it
                }
            } else {
                // The flag is changed only on the queried beans; this method does not write them
                // back.
                it.isMainDevice = it.bleMAC == macStr
                if (it.isMainDevice) {
                    mainBleDevice = it
                }
            }
            // Serials are copied for every mac match, whether or not that bean is the main device.
            allDeviceAdapter.dataList.forEach { dv ->
                if (it.bleMAC == dv.mac) {
                    Log.d(TAG, "device Serial:${dv.deviceSerial},mac:${dv.mac}, it.bleSerial:${it.deviceSerial}, it.mac:${it.bleMAC}")
                    dv.deviceSerial = it.deviceSerial
                }
            }
        }
        // If no main device is found, the main flags on the rows stay as they were. No notify is
        // sent, so serial changes stay unseen until the next refresh.
        if (mainBleDevice != null) {
            allDeviceAdapter.dataList.forEach { dv ->
                dv.isMainDevice = mainBleDevice!!.bleMAC == dv.mac
                Log.d(TAG, "refreshMainDeviceUi deviceSerial:${dv.deviceSerial},mac:${dv.mac}")
            }
            allDeviceAdapter.notifyDataSetChanged()
        }
    }

    private fun initUi() {
        binding.let {
            it.allDeviceListener = this
            it.allDeviceFragmentVM = mAllDeviceFragmentVM
            // The record control starts disabled.
            it.llRecord.isEnabled = false
        }
        val mContext = requireContext()
        val linearLayoutManager = LinearLayoutManager(context)
        // The adapter mode is 0 for the all-device list and 1 for the group and remote lists. Any
        // other fragmentType leaves the adapter unassigned here.
        if (fragmentType != null && fragmentType == SysContant.allDeviceType) {
            mAllDeviceFragmentVM.isShowHeader.value = true
            mAllDeviceFragmentVM.isShowLocated.value = false
            mAllDeviceFragmentVM.isRemoteDevice.value = false
            mAllDeviceFragmentVM.headerTextColor.value = ContextCompat.getColor(requireContext(),
                R.color.orange_6b)
            mAllDeviceFragmentVM.textColorBg.value = AppCompatResources.getDrawable(requireContext(),
                R.drawable.common_bg_half_right_corner_orange)
            mAllDeviceFragmentVM.headerBarBg.value = AppCompatResources.getDrawable(requireContext(),
                R.drawable.common_bg_orange_a_19_3)
            allDeviceAdapter = AllDeviceAdapter(mContext, 0)
        } else if (fragmentType != null && fragmentType == SysContant.groupDeviceType) {
            mAllDeviceFragmentVM.isShowHeader.value = false
            mAllDeviceFragmentVM.isShowLocated.value = false
            mAllDeviceFragmentVM.isRemoteDevice.value = false
            mAllDeviceFragmentVM.textColorBg.value = AppCompatResources.getDrawable(requireContext(),
                R.drawable.common_bg_half_right_corner_orange)
            allDeviceAdapter = AllDeviceAdapter(mContext, 1)
        } else if (fragmentType != null && fragmentType == SysContant.groupRemoteType) {
            mAllDeviceFragmentVM.isShowHeader.value = true
            mAllDeviceFragmentVM.isShowLocated.value = false
            mAllDeviceFragmentVM.isRemoteDevice.value = true
            mAllDeviceFragmentVM.headerText.value = mTextContext.getString(R.string.common_record_time)
            mAllDeviceFragmentVM.headerTextColor.value = ContextCompat.getColor(requireContext(),
                R.color.white)
            mAllDeviceFragmentVM.textColorBg.value = AppCompatResources.getDrawable(requireContext(),
                R.drawable.common_bg_half_right_corner_gray)
            mAllDeviceFragmentVM.imgRecordState.value =
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_start_record_small)
            mAllDeviceFragmentVM.headerBarBg.value = AppCompatResources.getDrawable(requireContext(),
                R.drawable.common_bg_red_a_33_3)
            allDeviceAdapter = AllDeviceAdapter(mContext, 1)
        }

        binding.recyclerView.let {
            it.layoutManager = linearLayoutManager
            it.adapter = allDeviceAdapter
            it.setHasFixedSize(true)
        }
        val callback =
            RecycleAllDeviceItemTouchCallback(mContext, allDeviceAdapter, false, true)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        // Rows are redrawn without change animations when the adapter is notified.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addOnItemTouchListener(
            object :AllDeviceTouchListener(mContext,itemTouchHelper,binding.recyclerView){
                // Both long-press callbacks do nothing in this fragment.
                override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                }

                override fun onItemLongPressClick(vh: RecyclerView.ViewHolder?) {
                }

            }
        )
    }
}
