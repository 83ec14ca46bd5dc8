package com.valvolia.systemk9.ui.fragment

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.storagedb.bean.productbean.BleConnectedBean
import com.valvolia.systemk9.R
import com.valvolia.systemk9.adapter.AllDeviceAdapter
import com.valvolia.systemk9.databinding.FragmentAllDeviceBinding
import com.valvolia.systemk9.listener.AllDeviceFragmentListener
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.TimeCoderUtils
import com.valvolia.systemk9.viewmodel.AllDeviceFragmentVModel
import com.valvolia.utilskit.Application
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.ui.listener.AllDeviceMenuListener
import com.mitedex.commonres.utils.logtool.LogUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable
import java.util.LinkedList

class GridAllDeviceFragment : BaseVMFragment<FragmentAllDeviceBinding>(
    R.layout.fragment_all_device
),
    AllDeviceMenuListener,
    BleMessageReceiver,
    TimeCoderUtils.TimeCodeListener,
    OnSaraSysDeviceListUpdateListener,
    AllDeviceFragmentListener {
    private var TIMECODE_FREETIME: Int = 0
    lateinit var allDeviceAdapter: AllDeviceAdapter
    private var currAlldisconnTime: Long = 0L
    private var currentTime: Long = 0L
    private var disconnectCount: Int = 0
    private var hasGetAllInfo: Boolean = false
    private var isAllRecord: Boolean = false
    private var isExitUpdateActivity: Boolean = false
    private var isPerformClick: Boolean = false
    private var isRun: Boolean = false
    private var isToastOpenBle: Boolean = false
    internal var mIsGoToProvisioning: Boolean = false
    private var mIsParentVisible: Boolean = false
    private var mLastDoNotConnectedTime: Long = 0L
    lateinit var mTextContext: Context
    private var timerCount: Int = 0

    val mAllDeviceFragmentVM: AllDeviceFragmentVModel by viewModel()

    var timeCoderRemote: TimeCoderUtils = TimeCoderUtils()
    val mapTvDevices: MutableMap<Int, TextView> = mutableMapOf()

    var fragmentType: Int? = null
    var groupDeviceInfo: DeviceGroupBean? = null
    /**
     * Read once when the fragment is constructed, from the application context, so the arrays
     * exist before the fragment is attached.
     */
    val frameArrays: Array<String> =
        Application.context.resources.getStringArray(com.mitedex.commonres.R.array.frame_rate)
    val frameTcArrays: Array<String> =
        Application.context.resources.getStringArray(com.mitedex.commonres.R.array.tc_frame_rate)
    var allOffline: Boolean = false

    /**
     * Holds only keys 6 and 7; looking up any other key returns null, so callers must handle a
     * missing entry.
     */
    val mapTcFrameIndex: MutableMap<Int, Int> = mutableMapOf(
        6 to 8,
        7 to 11,
    )

    /**
     * Read by the group reconnect callback on every retry, so changes made here affect later
     * reconnects.
     */
    internal val mMacList = java.util.ArrayList<String>()

    private var isScroll: Boolean = true
    private val infoMap: MutableMap<String, BleMessage> = mutableMapOf()

    private val mGroupBleConnectCallback = object : BleConnectManager.BleConnectCallBack() {
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            LogUtil.d("Marlow", "groupBleConnectCallback onConnectSuccess：" + bleDevice?.mac)
        }

        override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
            LogUtil.d("Marlow", "groupBleConnectCallback onConnectFailed：" + bleDevice?.mac)
            // Retries the group connection with this same callback and the current mMacList, so it
            // keeps retrying until a connect succeeds.
            BleConnectManager.groupConnectDevice(false, this, mMacList)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int,
        ) {
            LogUtil.d("Marlow", "groupBleConnectCallback 主节点断开：" + device?.mac)
            // A dropped main node triggers the same group reconnect as a failure, again using
            // whatever mMacList holds at that moment.
            BleConnectManager.groupConnectDevice(false, this, mMacList)
        }

        override fun onConnectScannerFinish(bleNum: Int) {
            LogUtil.d("Marlow", "groupBleConnectCallback onConnectScannerFinish：$bleNum")
        }
    }

    private val groupBleConnectCallback = object : BleConnectManager.BleConnectCallBack() {
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            Log.d(TAG, "groupBleConnectCallback onConnectSuccess：" + bleDevice?.mac)
            // Every outcome, including the scan finishing, closes the loading dialog, so it never
            // stays open after a group connect attempt.
            dismissBaseLoadingDialog()
        }

        override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
            Log.d(TAG, "groupBleConnectCallback onConnectFailed：" + bleDevice?.mac)
            dismissBaseLoadingDialog()
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int,
        ) {
            Log.d(TAG, "groupBleConnectCallback 主节点断开：" + device?.mac)
            dismissBaseLoadingDialog()
        }

        override fun onConnectScannerFinish(status: Int) {
            // Also fires when the scan ends without a connection, so the dialog closes even when
            // nothing was found.
            dismissBaseLoadingDialog()
            Log.d(TAG, "groupBleConnectCallback onConnectScannerFinish：$status")
        }
    }

    private val commonBleConnectCallback = object : BleConnectManager.BleConnectCallBack() {
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        }

        override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
            Log.d(TAG, "commonBleConnectCallback onConnectFailed：" + bleDevice?.mac)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int,
        ) {
            Log.d(TAG, "commonBleConnectCallback 主节点断开：" + device?.mac)
        }

        override fun onConnectScannerFinish(status: Int) {
            Log.d(TAG, "bleConnectCallback onConnectScannerFinish：$status")
        }
    }

    private val bleConnectCallback = object : BleConnectManager.BleConnectCallBack() {
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            Log.d(TAG, "切换成功：" + bleDevice?.mac)
        }

        override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
            // A failed switch clears the master time-code state and turns the online check back
            // on, so the device list is checked again.
            SaraSystemK9DeviceManager.setMasterTimeCodeStatus(false)
            SaraSystemK9DeviceManager.setCheckOnline(true)
            Log.d(TAG, "连接失败：" + bleDevice?.mac)
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int,
        ) {
            Log.d(TAG, "主节点断开：" + device?.mac)
        }

        override fun onConnectScannerFinish(status: Int) {
            Log.d(TAG, "bleConnectCallback onConnectScannerFinish：$status")
        }
    }

    private val bleConnectCallback2 = object : BleConnectManager.BleConnectCallBack() {
        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
            LogUtil.d(TAG, "连接成功：" + bleDevice?.mac)
            // Throws a NullPointerException if the device or its mac is null; a successful
            // connection is expected to always supply one.
            BleConnectManager.setMainPointIfAllDevice(bleDevice?.mac!!)
        }

        override fun onConnectFailed(bleDevice: BleDevice?, exception: BleException?) {
            SaraSystemK9DeviceManager.setMasterTimeCodeStatus(false)
            SaraSystemK9DeviceManager.setCheckOnline(true)
            LogUtil.d(TAG, "连接失败2：" + bleDevice?.mac)
            LogUtil.d("Marlow", "scanBleAndConnectTxDeviceIfExit 8")
            // The master time-code flag and the online check are reset first, so the new scan and
            // connect starts from a state with no master time code.
            BleConnectManager.scanBleAndConnectTxDeviceIfExit()
        }

        override fun onDisConnected(
            isActiveDisConnected: Boolean,
            device: BleDevice?,
            gatt: BluetoothGatt?,
            status: Int,
        ) {
            LogUtil.d(TAG, "连接断开2：" + device?.mac)
        }

        override fun onConnectScannerFinish(status: Int) {
            LogUtil.d(TAG, "bleConnectCallback2 onConnectScannerFinish：$status")
        }
    }

    private val bleMeshBeans: LinkedList<BleConnectedBean> = LinkedList()

    companion object {
        // Puts both values in the arguments Bundle so they are restored when the system recreates
        // the fragment. The keys "FragmentType" and "DeviceGroupBean" must match those used to
        // read them back.
        fun newInstance(fragmentType: Int, groupDeviceInfo: DeviceGroupBean?): GridAllDeviceFragment {
            val fragment = GridAllDeviceFragment()
            val args = Bundle()
            args.putInt("FragmentType", fragmentType)
            // A null group is stored as null. A non-null bean that is not Serializable throws
            // ClassCastException here.
            args.putSerializable("DeviceGroupBean", groupDeviceInfo as Serializable?)
            Log.d("GridAllDeviceFragment", "newInstance:" + fragmentType + ",fragment:" + fragment)
            fragment.setArguments(args)
            return fragment
        }
    }
}
