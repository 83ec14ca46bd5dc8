/*
 * Runs a firmware update across a queue of online Bluetooth devices and shows each device's
 * progress in two grids plus an overall percentage. At creation it collects online devices that
 * have a matching firmware entry and hands them to K9OtaCore as the update queue. It then either
 * reuses the current connection or disconnects and connects to the first queued device. Connection
 * steps, LiveEventBus events and onBleDataReceive are chained so that K9OtaCore.startUpgrade runs
 * only once firmware bytes are loaded. Progress and failure callbacks from K9OtaCore move entries
 * between the hold and newest lists, advance to the next queued device, and end in
 * dealUpdateComplete, which reports full or partial failure and offers a retry; shared
 * BleConnectManager and K9OtaCore flags are set on start and reset in onDestroy.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.adapter.SystemUpgradeProcessFollowAdapter
import com.valvolia.systemk9.bean.DeviceMsgBean
import com.valvolia.systemk9.bean.K9UpgradeBean
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.databinding.ActivityK9UpgradeBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.listener.OnSaraSysFirmwareUpgradeListener
import com.valvolia.systemk9.ota.K9OtaCore
import com.valvolia.systemk9.ota.listener.DeviceOtaUpdateProgress
import com.valvolia.systemk9.ota.model.UpgradeResultMessage
import com.valvolia.systemk9.ota.utils.OtaUtils
import com.valvolia.systemk9.util.DeviceUpdateUtils
import com.valvolia.systemk9.util.GetDeviceProductMsgUtils
import com.valvolia.systemk9.util.K9UpgradeUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.viewmodel.SystemUpgradeViewModel
import com.valvolia.utilskit.FileUtils
import com.valvolia.utilskit.util.ToastUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.k9.devicenative.K9NativeJni
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.view.UpdatePartialFailedDialog
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog
import com.mitedex.commonres.utils.GridSpacesItemDecoration
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.valvolia.systemk9.ui.activity.connectNextSecondStep as enterUpdateThenDownload

/**
 * Registered as device list, firmware upgrade and raw BLE message listener in create and
 * unregistered in onDestroy; of these, only onBleDataReceive acts on events, the other listener
 * overrides are empty.
 */
class SystemDeviceUpgradeActivity : BaseVMActivity(), OnSaraSysDeviceListUpdateListener, OnSaraSysFirmwareUpgradeListener, BleMessageReceiver {

    val binding by binding<ActivityK9UpgradeBinding>(com.valvolia.systemk9.R.layout.activity_k9_upgrade)
    val mSystemUpgradeViewModel: SystemUpgradeViewModel by viewModel()

    /**
     * Devices still waiting. An entry leaves this list when a progress value in 0..100 arrives for
     * its mac, and is re-added or updated when a value outside that range arrives.
     */
    val mHoldUpgradeFollowList: MutableList<K9UpgradeBean> = ArrayList()
    var mHoldUpgradeAdapter = SystemUpgradeProcessFollowAdapter()
    /**
     * Devices whose update has started, finished or failed. currentStatus 2 marks a failure
     * counted by dealUpdateComplete, and 1 marks a new or reset entry; progress stored here only
     * increases.
     */
    val mNewestFollowList: MutableList<K9UpgradeBean> = ArrayList()
    var mNewestAdapter = SystemUpgradeProcessFollowAdapter()
    /**
     * Set true when a pass starts or restarts and false in dealUpdateComplete; onBackPressed and
     * finishCurrentActivity refuse to close while it is true.
     */
    var mIsUpdating: Boolean = false

    // 已在线蓝牙设备列表
    val onlineDevices: MutableList<SaraSystemBaseK9Device> = ArrayList()
    /**
     * Macs of devices still to update, in the same form as the firmware entries' macAddress.
     * connectNextAndUpdate removes a finished mac, and a finished mac missing here makes it end
     * the run instead of connecting the next device.
     */
    var updateMacList: MutableList<String> = ArrayList()

    /**
     * Compared with CONNECT_SECOND_ENTER_UPDATE in onBleDataReceive; reset to 0 before each new
     * first-step connection and in onDestroy.
     */
    var connectUpdateCount = 0
    val CONNECT_FIRST_ENTER_UPDATE = 1
    val CONNECT_SECOND_ENTER_UPDATE = 2

    /**
     * Must run before initTestView and initUpgradeAdapter, which read onlineDevices and
     * updateMacList. Because the loops walk every device against every firmware entry, a device
     * matched by two entries is added twice to both lists.
     */
    override fun create(savedInstanceState: Bundle?) {
        SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
        SaraSystemK9DeviceManager.registerSaraSysFirmwareUpgradeListener(this)
        BleConnectManager.registerBleMessageReceiver(this)
        BleConnectManager.stopScan()
        // isUpdating stays raised for the life of this screen; onDestroy is where it is cleared
        // again.
        BleConnectManager.isUpdating = true
        initLiveEventBus()
        // 获取在线蓝牙设备列表
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            for (k9devcie in SaraSystemK9DeviceManager.systemDeviceList) {
                for (k9bean in GetDeviceProductMsgUtils.k9UpdateFirmwareList) {
                    val macAddress = k9devcie.mac
                    val isOnLine = k9devcie.isOnLine && !k9devcie.isBlueToothReset
                    // The device mac must equal the firmware entry's macAddress exactly;
                    // updateMacList keeps that same form and is later matched against connected
                    // macs with colons removed.
                    val isTheSameDevice = k9bean.productBean?.macAddress == macAddress
                    if (isOnLine && isTheSameDevice) {
                        onlineDevices.add(k9devcie)
                        updateMacList.add(macAddress)
                    }
                }
            }
            Log.d(
                TAG,
                "getOnlineDevices onlineDevices=" + onlineDevices.size + ",updateMacList=" + updateMacList,
            )
        }
    }

    /**
     * Both the back arrow and the system back key ask for confirmation, but the arrow finishes
     * after confirmation even while mIsUpdating is true, whereas onBackPressed then only shows a
     * toast.
     */
    override fun initView() {
        binding.systemUpgradeViewModel = mSystemUpgradeViewModel
        mSystemUpgradeViewModel.titleName.value = getString(R.string.common_firmware_update)
        binding.ivBack.setOnClickListener {
            showExitDialog {
                finish()
            }
        }

        initTestView()
    }

    var isDownloadSuccess = false
    /**
     * Starts the first pass by registering the progress callback, queueing onlineDevices in
     * K9OtaCore and choosing how to connect. If the current connection is already to a device in
     * updateMacList, the first connection step is skipped and connectNextSecondStep gets that mac;
     * otherwise everything is disconnected and the head of K9OtaCore.mOtaDevices is connected
     * after 2 s.
     */
    private fun initTestView() {
        mIsUpdating = true
        // K9OtaCore keeps this activity as its context for the run.
        K9OtaCore.mContext = this
        K9OtaCore.addOnProgressCallback(onDeviceUpdateProgressCallBack)
        Log.d(TAG, "initTestView isConnect=" + BleConnectManager.isConnect())
        // setK9OtaDevices is called only when at least one device qualifies; otherwise no connection is
        // attempted.
        if (onlineDevices.size > 0) {
            K9OtaCore.setK9OtaDevices(onlineDevices)
        }
        BleConnectManager.setWriteType(1)
        var connectMac: String = ""
        if (onlineDevices.size > 0) {
            K9OtaCore.setK9OtaDevices(onlineDevices)
            connectUpdateCount = 0
            BleConnectManager.isUpdating = true
            // Clears the terminate flag that the failure events and onDestroy raise, so a new pass
            // can proceed.
            K9OtaCore.isAllNeedUpdateTerminal = false
            var isHaveTheDevice = false
            if (BleConnectManager.connectDevice != null) {
                if (BleConnectManager.isConnect()) {
                    // connectDevice.mac carries colons while updateMacList holds colonless macs,
                    // so colons are stripped before the lookup.
                    if (updateMacList.contains(BleConnectManager.connectDevice?.mac?.replace(":", ""))) {
                        isHaveTheDevice = true
                    }
                }
            }
            if (isHaveTheDevice) {
                connectMac = BleConnectManager.connectDevice!!.mac
                connectNextSecondStep(connectMac)
            } else {
                LogUtil.e("UpgradeDevice", "disconnectAllDevice 1")
                BleConnectManager.disconnectAllDevice()
                // The connection attempt starts only 2 s after disconnectAllDevice, in a coroutine
                // launched on this activity.
                launch {
                    delay(2000)
                    // 首先连接onlineDevices列表中的第一个设备
                    var mac = K9OtaCore.mOtaDevices[0].macAddress!!
                    // The queued macAddress is colonless; it is cut into six two-character groups
                    // joined with colons, e.g. abcdefghijkl becomes ab:cd:ef:gh:ij:kl. A value
                    // shorter than ten characters makes substring throw.
                    val str1 = mac.substring(0, 2)
                    val str2 = mac.substring(2, 4)
                    val str3 = mac.substring(4, 6)
                    val str4 = mac.substring(6, 8)
                    val str5 = mac.substring(8, 10)
                    val str6 = mac.substring(10)
                    mac = "$str1:$str2:$str3:$str4:$str5:$str6"
                    // Three is the retry count handed on to ConnectNextFirstStepCallback.
                    connectNextFirstStep(mac, 3)
                }

            }
        }
    }

    /**
     * Looks up the first entry of k9UpdateFirmwareList whose macAddress equals macNoDot and
     * downloads its filePath; if no entry matches, nothing happens and callBack is never called.
     * Success stores the file bytes in K9OtaCore and calls callBack.onDownloadSuccess, while
     * failure is reported only by posting DOWNLOAD_FIRMWARE_FAILED, which initLiveEventBus turns
     * into the download-failed dialog.
     */
    fun downloadFirmware(macNoDot: String?, callBack: OnDownloadFirmwareCallBack) {
        // A null or empty mac only shows a disconnected toast; no callback runs.
        if (macNoDot.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.common_device_disconnect))
            LogUtil.d(TAG, "downloadFirmware 设备未连接 macNoDot=" + macNoDot)
        } else {
            val productBean = GetDeviceProductMsgUtils.k9UpdateFirmwareList
            val count = productBean.size
            for (i in 0 until count) {
                if (macNoDot == productBean[i].productBean!!.macAddress) {
                    // Emptied before the download so onBleDataReceive, which tests mFileCode.size,
                    // sees no firmware rather than a previous device's bytes until this download
                    // succeeds.
                    K9OtaCore.mFileCode = byteArrayOf()
                    LogUtil.d(
                        TAG,
                        "downloadFirmwareCallBack connectMac=" + macNoDot + ",mFileCode:" + K9OtaCore.mFileCode.size,
                    )

                    DeviceUpdateUtils.downloadFirmwareCallBack(productBean[i].productBean!!.filePath,
                        this@SystemDeviceUpgradeActivity, object : DeviceUpdateUtils.DownloadResultBack {
                            override fun onDownloadSuccess(firmwareFilepath: String) {
                                isDownloadSuccess = true
                                LogUtil.d(
                                    TAG,
                                    "downloadFirmwareCallBack onDownloadSuccess firmwareFilepath=$firmwareFilepath",
                                )
                                K9OtaCore.mFileCode = FileUtils.getBytesByFile(firmwareFilepath)
                                // Mirrors the firmware length, e.g. a 65536-byte file sets
                                // mTestTotalByteNum to 65536.
                                K9OtaCore.mTestTotalByteNum = K9OtaCore.mFileCode.size
                                LogUtil.d(
                                    TAG,
                                    "downloadFirmwareCallBack onDownloadSuccess mFileCode=" + K9OtaCore.mFileCode.size,
                                )
                                // Both CRC values below cover the whole file, since copyOfRange(0,
                                // size) is a full copy, so they are equal; they are only logged
                                // and do not gate the callback.
                                val crcDownloadInt =
                                    K9NativeJni.checkFileCRC(K9OtaCore.mFileCode)
                                val crcDownload =
                                    MeshParserUtils.intToFourBytes(crcDownloadInt)
                                LogUtil.d(
                                    TAG,
                                    "firmwareUpgradeBootloader crcDownloadInt=" + crcDownloadInt + ",crcDownload=" + MeshParserUtils.bytesToHex(
                                        crcDownload,
                                        false,
                                    ),
                                )
                                val crc: Int = K9NativeJni.checkFileCRC(
                                    K9OtaCore.mFileCode.copyOfRange(
                                        0,
                                        K9OtaCore.mFileCode.size,
                                    ),
                                )
                                val checkCodeArray = MeshParserUtils.intToFourBytes(crc)
                                LogUtil.d(
                                    TAG,
                                    "firmwareUpgradeBootloader crc=" + crc + ",checkCodeArray=" + MeshParserUtils.bytesToHex(
                                        checkCodeArray,
                                        false,
                                    ),
                                )
                                callBack.onDownloadSuccess()
                            }

                            override fun onDownloadFailed() {
                                isDownloadSuccess = false
                                LogUtil.d(
                                    TAG,
                                    "downloadFirmwareCallBack onDownloadFailed ",
                                )
                                // Posted across processes with the colonless mac;
                                // callBack.onDownloadFailed is not called from here.
                                LiveEventBus.get<String>("DOWNLOAD_FIRMWARE_FAILED")
                                    .postAcrossProcess(macNoDot)
                            }
                        })
                    // Stops at the first matching entry, so one call starts at most one download.
                    break
                }
            }
        }
    }


    /**
     * Download outcome for downloadFirmware callers; in this code only onDownloadSuccess is
     * invoked.
     */
    interface OnDownloadFirmwareCallBack {
        fun onDownloadSuccess()
        fun onDownloadFailed()
    }

    /**
     * Set in onDestroy. Coroutines from startConnectAndUpdate and connectNextSecondStep check it
     * once at their start, so work already past that check keeps going.
     */
    var isStop = false

    /**
     * 连接升级
     *
     * @param mac
     * @param retryNum      重试次数
     */
    fun startConnectAndUpdate(mac: String, retryNum: Int) {
        LogUtil.d(TAG, "connectAndUpdate start mac=$mac,retryNum:$retryNum")
        // SystemDeviceUpgradeConnectAndUpdate.run executes inside this IO coroutine, off the main
        // thread, and is skipped entirely once isStop is set.
        launch(Dispatchers.IO) {
            if (isStop) return@launch
            SystemDeviceUpgradeConnectAndUpdate(mac, this@SystemDeviceUpgradeActivity, retryNum).run()
        }
    }

    /**
     * These listener callbacks are accepted but ignored, so device list changes during the update
     * do not alter the lists shown here.
     */
    override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
    }

    override fun onDeviceItemChanged(device: SaraSystemBaseK9Device, type: Int, code: Int, dataArray: ByteArray) {
    }

    override fun onDeviceFirmwareUpgradeChanged(device: SaraSystemBaseK9Device, type: Int, code: Int, dataArray: ByteArray) {
    }

    /**
     * Fills both grids; initUpgradeAdapter reads updateMacList, so create must already have filled
     * it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initNewestAdapter()
        initUpgradeAdapter()

    }

    /**
     * Seeds the completed grid from K9UpgradeUtils.gainNewestStatusList. The adapter holds the
     * live mNewestFollowList, so later edits appear after notifyDataSetChanged; the grid has four
     * columns with dp3 spacing and no nested scrolling.
     */
    private fun initNewestAdapter() {
        val mNewestList = K9UpgradeUtils.gainNewestStatusList()
        mNewestFollowList.addAll(mNewestList)
        if (mNewestFollowList.size > 0) {
            binding.rlCompleteUpgrade.visibility = View.VISIBLE
        } else {
            binding.rlCompleteUpgrade.visibility = View.GONE
        }
        mNewestAdapter.mContext = this
        mNewestAdapter.upgradeFollowList = mNewestFollowList
        binding.rvCompleteUpgrade.adapter = mNewestAdapter

        binding.rvCompleteUpgrade.layoutManager = GridLayoutManager(this, 4)
        binding.rvCompleteUpgrade.addItemDecoration(
            GridSpacesItemDecoration(
                binding.rvCompleteUpgrade.resources.getDimension(R.dimen.dp3).toInt(),
            ),
        )
        binding.rvCompleteUpgrade.setHasFixedSize(true)
        binding.rvCompleteUpgrade.isNestedScrollingEnabled = false
    }

    private fun initUpgradeAdapter() {
        // With no macs to update the method returns before attaching an adapter or layout manager,
        // so rvHoldUpgrade stays empty and rlHoldUpgrade keeps its layout visibility.
        if (updateMacList.size == 0) return
        val mHoldUpgrade = K9UpgradeUtils.gainNeedUpgradeStatusList(updateMacList)
        mHoldUpgradeFollowList.addAll(mHoldUpgrade)
        if (mHoldUpgradeFollowList.size > 0) {
            binding.rlHoldUpgrade.visibility = View.VISIBLE
        } else {
            binding.rlHoldUpgrade.visibility = View.GONE
        }
        mHoldUpgradeAdapter.mContext = this
        mHoldUpgradeAdapter.upgradeFollowList = mHoldUpgradeFollowList
        binding.rvHoldUpgrade.adapter = mHoldUpgradeAdapter

        binding.rvHoldUpgrade.layoutManager = GridLayoutManager(this, 4)
        binding.rvHoldUpgrade.addItemDecoration(
            GridSpacesItemDecoration(
                binding.rvHoldUpgrade.resources.getDimension(R.dimen.dp3).toInt(),
            ),
        )
        binding.rvHoldUpgrade.setHasFixedSize(true)
        binding.rvHoldUpgrade.isNestedScrollingEnabled = false
        // When the connected device is in the hold list, the header shows its alias at 0% before
        // any progress arrives; the connected mac is compared without colons.
        if (mHoldUpgradeFollowList.size > 0) {
            BleConnectManager.connectDevice?.let {
                for (device in mHoldUpgradeFollowList) {
                    if (it.mac.replace(":", "") == device.deviceMsgBean?.cfDevice?.mac) {
                        binding.tvPreparingFirmwareUpdate.text =
                            device.deviceMsgBean?.cfDevice?.deviceAliasName + "  0%"
                        binding.cvProgress.setProgress(0)
                    }
                }
            }
        }

    }

    /**
     * The confirmation dialog comes first; only after confirming does mIsUpdating decide between
     * closing and a still-updating toast.
     */
    override fun onBackPressed() {
        showExitDialog {
            if (!mIsUpdating) {
                super.onBackPressed()
                finish()
            } else {
                ToastUtils.showLong(getString(R.string.common_device_updateing))
            }
            Log.d(TAG, "onBackPressed exit")
        }
    }

    /**
     * Observers use this activity as lifecycle owner. UPDATE_NEXT_DEVICE continues to the second
     * connection step, while both failure events raise isAllNeedUpdateTerminal before showing
     * their dialog.
     */
    fun initLiveEventBus() {
        LiveEventBus.get<String>("UPDATE_NEXT_DEVICE")
            .observe(this@SystemDeviceUpgradeActivity) {
                LogUtil.d(TAG, "receive UPDATE_NEXT_DEVICE it=$it")
                connectNextSecondStep(it)
            }
        LiveEventBus.get<String>("DOWNLOAD_FIRMWARE_FAILED")
            .observe(this@SystemDeviceUpgradeActivity) {
                LogUtil.d(TAG, "receive DOWNLOAD_FIRMWARE_FAILED it=$it")
                K9OtaCore.isAllNeedUpdateTerminal = true
                launch(Dispatchers.Main) {
                    showDownloadFailedDialog()
                }
            }
        LiveEventBus.get<String>("UPDATE_SCANNING_NO_TARGET")
            .observe(this@SystemDeviceUpgradeActivity) {
                LogUtil.d(TAG, "receive UPDATE_SCANNING_NO_TARGET it=$it")
                K9OtaCore.isAllNeedUpdateTerminal = true
                launch(Dispatchers.Main) {
                    // The mac may arrive with colons; it is reduced to the colonless form that the
                    // retry in showPartialFailureDialog matches against systemDeviceList macs.
                    val newConnectMac = it.replace(":", "").trim()
                    val mutableListOf = mutableListOf<String>()
                    mutableListOf.add(newConnectMac)
                    showPartialFailureDialog(mutableListOf)
                }
            }
    }

    /**
     * Confirm closes the whole activity; cancel only hides the dialog and leaves the screen as it
     * is.
     */
    fun showDownloadFailedDialog() {
        val downloadSimpleDialog = CommonSimpleDialog(this, false)
        downloadSimpleDialog.show()
        downloadSimpleDialog.setTitleAndContent(
            null, getString(R.string.common_firmware_download_failed),
        )
        downloadSimpleDialog.setBtnOkBg(R.drawable.common_bg_rightbottom_orange_46)
        downloadSimpleDialog.event = object : CommonSimpleDialog.Event {
            override fun onConfirm() {
                downloadSimpleDialog.dismiss()
                finish()
            }

            override fun onCancel() {
                downloadSimpleDialog.dismiss()
            }
        }
    }

    /**
     * Only three-byte frames ending in a zero byte are examined. A first byte of 6 is only logged.
     * A first byte of 0 starts K9OtaCore.startUpgrade when connectUpdateCount equals
     * CONNECT_SECOND_ENTER_UPDATE and firmware bytes are loaded, shows the download-failed dialog
     * when the count matches but mFileCode is empty, and is ignored for any other count.
     */
    override fun onBleDataReceive(
        deviceSerial: Int, dataType: Int, serialNum: Int, array: ByteArray,
        originArray: ByteArray,
    ) {
        // Frames arriving while the activity is finishing or destroyed are dropped, so no dialog
        // or upgrade is started from them.
        if (isFinishing || isDestroyed) return
        if (array.size == 3 && (array[0] == 6.toByte()) && array[2] == 0.toByte()) {
            LogUtil.d(
                TAG,
                "onBleDataReceive Update 进入升级 deviceSerial=" + deviceSerial + ", array:" + MeshParserUtils.bytesToHex(
                    array,
                    false,
                ),
            )
        } else if (array.size == 3 && (array[0] == 0.toByte()) && array[2] == 0.toByte()) {
            LogUtil.d(
                TAG,
                "onBleDataReceive Update mac列表 deviceSerial=" + deviceSerial + ",connectUpdateCount=" + connectUpdateCount + ", mFileCode.size = " + K9OtaCore.mFileCode.size + " ,array:" + MeshParserUtils.bytesToHex(
                    array,
                    false,
                ),
            )
            if (connectUpdateCount == CONNECT_SECOND_ENTER_UPDATE && K9OtaCore.mFileCode.size != 0) {
                K9OtaCore.startUpgrade()
            } else if (connectUpdateCount == CONNECT_SECOND_ENTER_UPDATE) {
                showDownloadFailedDialog()
            }
        }
    }

    /**
     * The caller's action runs before the dialog is dismissed; cancel runs nothing.
     */
    fun showExitDialog(confirmClick: () -> Unit) {
        val otaExitSimpleDialog = CommonSimpleDialog(this)
        otaExitSimpleDialog.show()
        otaExitSimpleDialog.setTitleAndContent(
            null, getString(R.string.common_exit_update_tips),
        )
        otaExitSimpleDialog.setBtnOkBg(R.drawable.common_bg_rightbottom_orange_46)
        otaExitSimpleDialog.event = object : CommonSimpleDialog.Event {
            override fun onConfirm() {
                confirmClick()
                otaExitSimpleDialog.dismiss()
            }

            override fun onCancel() {
                otaExitSimpleDialog.dismiss()
            }
        }
    }

    /**
     * Added to K9OtaCore in initTestView and removed in onDestroy.
     */
    val onDeviceUpdateProgressCallBack = object : DeviceOtaUpdateProgress {
        // progress is a fraction turned into a whole percent, e.g. 0.457f becomes 45. Only an
        // exact 1f counts as finished: the device leaves the OTA queue, then either the next
        // queued device is connected or, with an empty queue, dealUpdateComplete runs.
        override fun onDeviceUpdateProgress(
            deviceMac: String,
            currentIndex: Int,
            totalIndexSize: Int,
            progress: Float,
        ) {
            LogUtil.d(
                TAG,
                "onDeviceUpdateProgress deviceMac=$deviceMac,progress=$progress,currentIndex=$currentIndex",
            )
            updateDeviceList(
                deviceMac,
                currentIndex,
                totalIndexSize,
                (progress * 100.0).toInt(),
            )
            if (progress == 1f) {
                K9OtaCore.removeOtaDeviceByMac(deviceMac)
                if (K9OtaCore.mOtaDevices.size > 0) {
                    launch {
                        connectNextAndUpdate(deviceMac)
                    }
                } else {
                    dealUpdateComplete()
                }
            }
        }

        // Handled on the main thread. With isFreshUi set, the matching newest entry gets status 2
        // and progress 0, which dealUpdateComplete later counts as failed; a device absent from
        // mNewestFollowList is not added. The flow then moves on as after a success, to the next
        // device or to completion.
        override fun onDeviceUpdateFail(
            deviceMac: String,
            upgradeResultMessage: UpgradeResultMessage,
            isFreshUi: Boolean,
        ) {
            LogUtil.d(
                TAG,
                "onDeviceUpdateFail deviceMac=$deviceMac,upgradeResultMessage=${upgradeResultMessage.name},isFreshUi=$isFreshUi,size=${mNewestFollowList.size}",
            )
            launch(Dispatchers.Main) {
                // dealUpgradeToast only writes the reason to the log.
                dealUpgradeToast(upgradeResultMessage)
                if (isFreshUi) {
                    var isHaveTheDevice = false
                    if (mNewestFollowList.size > 0) {
                        for (k9Bean in mNewestFollowList) {
                            if ((deviceMac.replace(
                                    ":",
                                    "",
                                )) == k9Bean.deviceMsgBean?.cfDevice?.mac
                            ) {
                                isHaveTheDevice = true
                                LogUtil.d(
                                    TAG,
                                    "onDeviceUpdateFail isHaveTheDevice=$isHaveTheDevice",
                                )
                                k9Bean.apply {
                                    currentStatus = 2
                                    currentProgress = 0
                                }
                                break
                            }
                        }
                        mNewestAdapter.notifyDataSetChanged()
                    }
                }
                checkLayoutVisibility()

                if (K9OtaCore.mOtaDevices.size > 0) {
                    connectNextAndUpdate(deviceMac)
                } else {
                    dealUpdateComplete()
                }
            }
        }
    }

    /**
     * Wraps the device in a fresh DeviceMsgBean so lookups by deviceMsgBean.cfDevice.mac find the
     * new entry.
     */
    private fun createCurrentK9UpgradeBean(
        currentStatus: Int,
        device: SaraSystemBaseK9Device,
        progress: Int,
    ): K9UpgradeBean {
        val k9UpgradeBean = K9UpgradeBean()
        k9UpgradeBean.currentStatus = currentStatus
        k9UpgradeBean.currentProgress = progress
        val deviceMsg = DeviceMsgBean()
        deviceMsg.cfDevice = device
        k9UpgradeBean.deviceMsgBean = deviceMsg
        return k9UpgradeBean
    }

    /**
     * Takes the mac that just finished, with or without colons, and always disconnects first. When
     * the queue is not empty and that mac is still in updateMacList, the mac is dropped from
     * updateMacList and the head of K9OtaCore.mOtaDevices is connected 10 s later; otherwise
     * dealUpdateComplete runs, even if devices remain queued.
     */
    fun connectNextAndUpdate(deviceMacComplete: String) {
        LogUtil.e("UpgradeDevice", "disconnectAllDevice 15")
        BleConnectManager.disconnectAllDevice()
        val newConnectMac = deviceMacComplete.replace(":", "").trim()
        LogUtil.d(
            "UpgradeDevice",
            "connectNextAndUpdate disconnectAllDevice deviceMacComplete=${deviceMacComplete}, onlineDevices size=${onlineDevices.size},updateMacList size=${updateMacList.size},mOtaDevices size=${K9OtaCore.mOtaDevices.size}",
        )
        if (K9OtaCore.mOtaDevices.size > 0 && updateMacList.contains(
                newConnectMac,
            )
        ) {
            updateMacList.remove(newConnectMac)
            LogUtil.d(
                TAG,
                "updateMacList remove ${newConnectMac}, size=${updateMacList.size},updateMacList=$updateMacList",
            )
            // 连接mOtaDevices列表中的下一个设备
            var newMac: String = K9OtaCore.mOtaDevices[0].macAddress!!
            val str1: String = newMac.substring(0, 2)
            val str2: String = newMac.substring(2, 4)
            val str3: String = newMac.substring(4, 6)
            val str4: String = newMac.substring(6, 8)
            val str5: String = newMac.substring(8, 10)
            val str6: String = newMac.substring(10)
            newMac = "$str1:$str2:$str3:$str4:$str5:$str6"
            LogUtil.d(TAG, "connectNextAndUpdate mac = $newMac")
            launch(Dispatchers.IO) {
                // The 10 s wait and the reset of connectUpdateCount both happen on the IO
                // dispatcher before the first connection step.
                delay(10000L)
                LogUtil.d(
                    TAG,
                    "connectNextAndUpdate connectUpdateDevice at 10s mac = $newMac",
                )
                connectUpdateCount = 0

                connectNextFirstStep(newMac, 3)
            }
        } else {
            dealUpdateComplete()
        }
    }

    /**
     * Created once by showPartialFailureDialog and dismissed in onDestroy.
     */
    var failedDialog: UpdatePartialFailedDialog? = null
    /**
     * Read by the dialog's onConfirm, so each call to showPartialFailureDialog replaces the list a
     * retry will use.
     */
    private var latestFailedMac: MutableList<String> = mutableListOf()

    /**
     * macWithDot must be colon-separated. The literal 3 always goes to connectUpdateDevice;
     * retryNum reaches only ConnectNextFirstStepCallback, together with this activity and the mac.
     */
    fun connectNextFirstStep(macWithDot: String, retryNum: Int) {
        BleConnectManager.connectUpdateDevice(macWithDot, 3, ConnectNextFirstStepCallback(retryNum, this, macWithDot))
    }

    /**
     * Runs the imported top-level connectNextSecondStep, aliased as enterUpdateThenDownload, on
     * the IO dispatcher; a plain call by the same name would resolve to this member and call
     * itself.
     */
    fun connectNextSecondStep(mac: String) {
        launch(Dispatchers.IO) {
            if (isStop) return@launch
            LogUtil.d(TAG, "connectNextSecondStep count=$connectUpdateCount")
            enterUpdateThenDownload(mac)
        }
    }

    /**
     * The when lists every UpgradeResultMessage without an else, so a new enum constant needs a
     * branch here before the code compiles. The message only goes to the log; nothing is shown on
     * screen.
     */
    fun dealUpgradeToast(upgradeResultMessage: UpgradeResultMessage) {
        val message = when (upgradeResultMessage) {
            UpgradeResultMessage.SPLIT_CRC_NO_ACK_FAIL -> "分包校验CRC，设备无应答，升级失败"
            UpgradeResultMessage.SPLIT_CRC_ACK_FAIL -> "分包校验错误"
            UpgradeResultMessage.FIRMWARE_CRC_ACK_FAIL -> "整包校验错误"
            UpgradeResultMessage.BOOTLOADER_NO_ACK_FAIL -> "Bootloader下发，设备无应答，升级失败"
            UpgradeResultMessage.BOOTLOADER_ACK_FAIL -> "Bootloader下发，设备数据上报错误"
            UpgradeResultMessage.BLE_CHARACTERISTIC_HAVE_NULL -> "蓝牙读写特征获取失败，升级失败"
            UpgradeResultMessage.BLE_CONNECT_FAIL -> "蓝牙连接失败，升级失败"
            UpgradeResultMessage.BLE_DISCONNECT -> "蓝牙连接断开，升级失败"
            UpgradeResultMessage.BLE_NOTIFY_FAIL -> "蓝牙订阅失败，升级失败"
            UpgradeResultMessage.BLE_ACK_69 -> "69"
            UpgradeResultMessage.BLE_SEND_DATA_FAIL -> "发送数据失败，升级失败"
            UpgradeResultMessage.Download_Failed -> "固件下载失败，升级失败"
        }
        if (!TextUtils.isEmpty(message)) {
            LogUtil.d("UpgradeDevice", "dealUpgradeToast message = $message")
        }

    }

    /**
     * 更新实时数据
     */
    fun updateDeviceList(
        deviceMac: String,
        currentIndex: Int,
        totalIndexSize: Int,
        progress: Int,
    ) {
        // A progress within 0..100 moves the device out of the hold list and into the newest list,
        // creating an entry from OtaUtils.gainDeviceFromMac if absent; stored progress there never
        // drops, e.g. 60 then 40 keeps 60. A value outside 0..100 does the reverse, removing the
        // device from the newest list and writing it into the hold list, where an equal or higher
        // value replaces the old one. Macs are compared exactly as passed.
        LogUtil.d("K9OtaCore", "updateDeviceList: deviceMac= $deviceMac progress= $progress")
        if (progress in 0..100) {
            var isHaveTheDevice = false
            if (mHoldUpgradeFollowList.size > 0) {
                //待升级的设备
                for (k9Bean in mHoldUpgradeFollowList) {
                    if (k9Bean.deviceMsgBean?.cfDevice?.mac == deviceMac) {
                        isHaveTheDevice = true
                        break
                    }
                }
                if (isHaveTheDevice) {
                    val iterrator = mHoldUpgradeFollowList.iterator()
                    while (iterrator.hasNext()) {
                        if (iterrator.next().deviceMsgBean?.cfDevice?.mac == deviceMac) {
                            iterrator.remove()
                            break
                        }
                    }
                    mHoldUpgradeAdapter.notifyDataSetChanged()
                }
            }

            if (mNewestFollowList.size > 0) {
                var isHaveTheDevice = false
                for (k9Bean in mNewestFollowList) {
                    if (k9Bean.deviceMsgBean?.cfDevice?.mac == deviceMac) {
                        isHaveTheDevice = true
                        break
                    }
                }
                if (isHaveTheDevice) {
                    for (i in mNewestFollowList.indices) {
                        if (mNewestFollowList[i].deviceMsgBean?.cfDevice?.mac == deviceMac) {
                            if (mNewestFollowList[i].currentProgress < progress) {
                                mNewestFollowList[i].currentProgress = progress
                            }
                            break
                        }
                    }
                } else {
                    // A mac that gainDeviceFromMac cannot resolve adds nothing, so that device
                    // stays out of the totals.
                    val device: SaraSystemBaseK9Device? = OtaUtils.gainDeviceFromMac(deviceMac)
                    if (null != device) {
                        val createK9UpgradeBean = createCurrentK9UpgradeBean(
                            1,
                            device,
                            progress,
                        )
                        mNewestFollowList.add(createK9UpgradeBean)
                    }
                }
            } else {
                val device: SaraSystemBaseK9Device? = OtaUtils.gainDeviceFromMac(deviceMac)
                if (null != device) {
                    val createK9UpgradeBean = createCurrentK9UpgradeBean(
                        1,
                        device,
                        progress,
                    )
                    mNewestFollowList.add(createK9UpgradeBean)
                }
            }
            mNewestAdapter.notifyDataSetChanged()
        } else {

            var isHaveTheDevice = false

            if (mNewestFollowList.size > 0) {
                //升级完成设备列表
                for (k9Bean in mNewestFollowList) {
                    if (k9Bean.deviceMsgBean?.cfDevice?.mac == deviceMac) {
                        isHaveTheDevice = true
                        break
                    }
                }
                if (isHaveTheDevice) {
                    val iterrator = mNewestFollowList.iterator()
                    while (iterrator.hasNext()) {
                        if (iterrator.next().deviceMsgBean?.cfDevice?.mac == deviceMac) {
                            iterrator.remove()
                            break
                        }
                    }
                    mNewestAdapter.notifyDataSetChanged()
                }

            }
            if (mHoldUpgradeFollowList.size > 0) {
                isHaveTheDevice = false
                for (k9Bean in mHoldUpgradeFollowList) {
                    if (k9Bean.deviceMsgBean?.cfDevice?.mac == deviceMac) {
                        isHaveTheDevice = true
                        break
                    }
                }
                if (isHaveTheDevice) {
                    for (i in mHoldUpgradeFollowList.indices) {
                        if (mHoldUpgradeFollowList[i].deviceMsgBean?.cfDevice?.mac == deviceMac) {
                            if (mHoldUpgradeFollowList[i].currentProgress <= progress) {
                                mHoldUpgradeFollowList[i].currentProgress = progress
                            }
                            break
                        }
                    }
                } else {
                    val device: SaraSystemBaseK9Device? = OtaUtils.gainDeviceFromMac(deviceMac)
                    if (null != device) {
                        val createK9UpgradeBean = createCurrentK9UpgradeBean(
                            1,
                            device,
                            progress,
                        )
                        mHoldUpgradeFollowList.add(createK9UpgradeBean)
                    }
                }
            } else {
                val device: SaraSystemBaseK9Device? = OtaUtils.gainDeviceFromMac(deviceMac)
                if (null != device) {
                    val createK9UpgradeBean = createCurrentK9UpgradeBean(
                        1,
                        device,
                        progress,
                    )
                    mHoldUpgradeFollowList.add(createK9UpgradeBean)
                }
            }
            mHoldUpgradeAdapter.notifyDataSetChanged()
        }
        //计算并更新蓝牙当前升级设备的总进度
        val totalProgress = gainAllOtaProgress()
        // Each listed device counts as 100 units; e.g. newest entries at 100 and 50 with one hold
        // entry at 0 give 150 / 300 * 100 = 50%. With both lists empty the division is 0f / 0,
        // which is NaN, fails the 100 check and converts to 0 for the views.
        val totalSize = (mNewestFollowList.size + mHoldUpgradeFollowList.size) * 100
        val currentProgress: Float = totalProgress.toFloat() / totalSize * 100
        LogUtil.d(
            TAG,
            "currentProgress =" + currentProgress + ",mNewestFollowList.size:" + mNewestFollowList.size + ",mHoldUpgradeFollowList.size:" + mHoldUpgradeFollowList.size + ",totalSize" + totalSize,
        )
        // Reaching 100% hides the status row and calls dealUpdateComplete on the main thread after
        // 5 s; dealUpdateComplete can also be reached from the progress and failure callbacks.
        if (currentProgress >= 100f) {
            binding.ivMidStatus.visibility = View.GONE
            binding.tvPreparingUpdating.visibility = View.GONE
            launch {
                delay(5000)
                launch(Dispatchers.Main) {
                    dealUpdateComplete()
                }
            }
        } else {
            binding.tvPreparingUpdating.text =
                getString(R.string.common_device_updateing)
            binding.ivMidStatus.visibility = View.VISIBLE
            binding.tvPreparingUpdating.visibility = View.VISIBLE
        }
        // The header shows the alias of whichever online device is currently connected, paired
        // with the overall percentage rather than that device's own.
        val connectDevice = BleConnectManager.connectDevice
        for (device in onlineDevices) {
            if (connectDevice?.mac?.replace(":", "") == device.mac) {
                binding.tvPreparingFirmwareUpdate.text =
                    device.deviceAliasName + " " + currentProgress.toInt() + "%"
            }
        }
        binding.cvProgress.setProgress(currentProgress.toInt())
        checkLayoutVisibility()
    }

    /**
     * Sums currentProgress over both lists with no clamping, so an entry holding a value above 100
     * pushes the total past the device count times 100.
     */
    fun gainAllOtaProgress(): Int {
        var totalProgress = 0

        LogUtil.d(
            TAG,
            "mNewestFollowList.size=" + mNewestFollowList.size + ",mHoldUpgradeFollowList.size=" + mHoldUpgradeFollowList.size + "," + "",
        )

        if (mNewestFollowList.size > 0) {
            for (info in mNewestFollowList) {
                LogUtil.d(
                    TAG,
                    "mNewestFollowList currentStatus=" + info.currentStatus + ",currentProgress=" + info.currentProgress + "," + "mac=" + info.deviceMsgBean?.cfDevice?.mac + "",
                )
                totalProgress += info.currentProgress
            }
        }
        if (mHoldUpgradeFollowList.size > 0) {
            for (info in mHoldUpgradeFollowList) {
                LogUtil.d(
                    TAG,
                    "mHoldUpgradeFollowList currentStatus=" + info.currentStatus + ",currentProgress=" + info.currentProgress + "," + "mac=" + info.deviceMsgBean?.cfDevice?.mac + "",
                )
                totalProgress += info.currentProgress
            }
        }

        return totalProgress
    }

    /**
     * Clears mIsUpdating, then counts newest entries with status 2. E.g. three newest and no hold
     * entries with one failure open the partial dialog for that mac, while two newest entries that
     * both failed show the failure view. With no failures, or an empty newest list, only the flag
     * changes.
     */
    fun dealUpdateComplete() {
        mIsUpdating = false
        var allFailed: Int = 0
        var listFailedMac: MutableList<String> = mutableListOf()
        LogUtil.d(
            TAG,
            "dealUpdateComplete Newes.size=" + mNewestFollowList.size + "，HoldUpgrade.size=" + mHoldUpgradeFollowList.size,
        )
        if (mNewestFollowList.size > 0) {
            for (update in mNewestFollowList) {
                if (update.currentStatus == 2) {
                    allFailed++
                    update.deviceMsgBean?.cfDevice?.mac?.let { listFailedMac.add(it) }
                }
            }
            LogUtil.d(
                TAG,
                "dealUpdateComplete allFailed=$allFailed,listFailedMac=$listFailedMac",
            )
            if (allFailed != 0) {
                if (allFailed == (mNewestFollowList.size + mHoldUpgradeFollowList.size)) {
                    showUpdateFailed()
                } else if (listFailedMac.size > 0) {
                    showPartialFailureDialog(listFailedMac)
                } else {
                    showUpdateFailed()
                }
            }
        }

    }

    private fun showPartialFailureDialog(listFailedMac: MutableList<String>) {
        LogUtil.d(TAG, "showPartialFailureDialog  null? :${failedDialog == null} ")
        latestFailedMac = listFailedMac
        if (failedDialog == null) {
            // The dialog and its Event are built only on the first call. Later calls only show it
            // again, and onConfirm uses the list passed on the latest call.
            failedDialog = UpdatePartialFailedDialog(
                this@SystemDeviceUpgradeActivity,
                getString(R.string.common_some_update_failed),
                getString(R.string.common_click_to_update_again),
                getString(R.string.common_re_update),
                getString(R.string.common_cancel),
            )
            failedDialog?.setEvent(object : UpdatePartialFailedDialog.Event {
                // Rebuilds onlineDevices and updateMacList from every system device whose mac is
                // in the failed list, without checking online state, resets failed newest entries
                // to status 1 and 0%, then restarts the queue. An empty list only dismisses the
                // dialog.
                override fun onConfirm() {
                    val listFailedMac = latestFailedMac
                    LogUtil.d(
                        TAG,
                        "showPartialFailureDialog onConfirm listFailedMac=" + listFailedMac.toString(),
                    )
                    if (listFailedMac.size > 0) {
                        onlineDevices.clear()
                        updateMacList.clear()
                        for (systemDevice in SaraSystemK9DeviceManager.systemDeviceList) {
                            if (listFailedMac.contains(systemDevice.mac)) {
                                onlineDevices.add(systemDevice)
                                updateMacList.add(systemDevice.mac)
                            }
                        }
                        if (mNewestFollowList.size > 0) {
                            for (k9Bean in mNewestFollowList) {
                                if (k9Bean.currentStatus == 2) {
                                    k9Bean.currentStatus = 1
                                    k9Bean.currentProgress = 0
                                }
                            }
                        }
                        LogUtil.d(
                            TAG,
                            "showPartialFailureDialog updateMacList updateMacList=$updateMacList",
                        )
                        setReUpdateMission()
                    }
                    failedDialog?.dismiss()
                }

                override fun onCancel() {
                    // finishCurrentActivity closes the screen only when no update is running.
                    finishCurrentActivity()
                }

            })
        }
        LogUtil.d(
            TAG,
            "showPartialFailureDialog  isShowing = ${failedDialog?.isShowing}",
        )
        // Calling show only when not already visible keeps repeated failure events from re-showing
        // an open dialog.
        if (failedDialog != null && failedDialog?.isShowing == false) {
            failedDialog?.show()
        }
    }

    /**
     * Same guard as onBackPressed: a running update yields a short toast instead of closing.
     */
    fun finishCurrentActivity() {
        LogUtil.e("UpgradeDevice", "mIsUpdating = $mIsUpdating")
        if (!mIsUpdating) {
            finish()
        } else {
            Toast.makeText(
                this,
                getString(R.string.common_device_updateing),
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    /**
     * Restores the progress view and completed-state texts, raises the update flags and requeues
     * onlineDevices, then connects the head of the new queue after 2 s. K9OtaCore.mOtaDevices must
     * be non-empty after setK9OtaDevices, because index 0 is read unchecked.
     */
    fun setReUpdateMission() {
        binding.rlProgress.visibility = View.VISIBLE
        binding.tvPreparingFirmwareUpdate.text = ""
        binding.ivComplete.setImageResource(R.drawable.iv_complete_upgrade)
        binding.tvCompleteState.text = getString(R.string.common_device_complete_upgrade)
        mIsUpdating = true
        BleConnectManager.isUpdating = true
        K9OtaCore.isAllNeedUpdateTerminal = false
        K9OtaCore.setK9OtaDevices(onlineDevices)
        var newMac: String = K9OtaCore.mOtaDevices[0].macAddress!!
        val str1: String = newMac.substring(0, 2)
        val str2: String = newMac.substring(2, 4)
        val str3: String = newMac.substring(4, 6)
        val str4: String = newMac.substring(6, 8)
        val str5: String = newMac.substring(8, 10)
        val str6: String = newMac.substring(10)
        newMac = "$str1:$str2:$str3:$str4:$str5:$str6"
        LogUtil.d(TAG, "setReUpdateMission mac = $newMac")
        launch {
            delay(2000L)
            LogUtil.d(TAG, "setReUpdateMission connectUpdateDevice mac = $newMac")
            connectUpdateCount = 0

            connectNextFirstStep(newMac, 3)
        }
    }

    /**
     * Each section is visible exactly when its list has at least one entry.
     */
    private fun checkLayoutVisibility() {
        if (mNewestFollowList.size > 0) {
            binding.rlCompleteUpgrade.visibility = View.VISIBLE
        } else {
            binding.rlCompleteUpgrade.visibility = View.GONE
        }
        if (mHoldUpgradeFollowList.size > 0) {
            binding.rlHoldUpgrade.visibility = View.VISIBLE
        } else {
            binding.rlHoldUpgrade.visibility = View.GONE
        }
    }

    /**
     * Swaps the completed icon and text for the failure ones and hides the progress block;
     * setReUpdateMission restores them.
     */
    private fun showUpdateFailed() {
        binding.ivComplete.setImageResource(R.drawable.ic_failed_red)
        binding.tvCompleteState.text = getString(R.string.common_update_fail)
        binding.rlProgress.visibility = View.GONE
    }

    override fun startObserve() {
    }

    /**
     * Undoes the shared state set for the update: raises isAllNeedUpdateTerminal, disconnects,
     * clears both BLE characteristics, unregisters every listener and the progress callback, and
     * lowers BleConnectManager.isUpdating. isStop keeps queued IO coroutines from starting their
     * work, and EXIT_UPDATE_ACTIVITY is posted across processes for other observers.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d(TAG, "Update onDestroy")
        K9OtaCore.isAllNeedUpdateTerminal = true
        connectUpdateCount = 0
        LogUtil.e("UpgradeDevice", "disconnectAllDevice 16")
        BleConnectManager.disconnectAllDevice()
        BleConnectManager.writeCharacteristic = null
        BleConnectManager.readCharacteristic = null
        SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
        SaraSystemK9DeviceManager.unRegisterSaraSysFirmwareUpgradeListener(this)
        BleConnectManager.unRegisterBleMessageReceiver(this)
        K9OtaCore.removeProgressCallback(onDeviceUpdateProgressCallBack)
        BleConnectManager.isUpdating = false
        failedDialog?.dismiss()
        isStop = true
        LiveEventBus.get<String>("EXIT_UPDATE_ACTIVITY").postAcrossProcess("")
    }
}
