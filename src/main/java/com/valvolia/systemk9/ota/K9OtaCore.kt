/*
 * Runs over-the-air firmware upgrades of Bluetooth LE devices. It holds one state bean per target
 * device and builds the upgrade frames: bootloader entry, numbered data slices, CRC blocks for
 * groups of slices, and a final CRC. It sends these frames through BleMessageManager2, then reads
 * the device replies to move each device forward, rewind it or fail it. The usual order is
 * setK9OtaDevices (then setK9OtaDevicesParams if needed), then startUpgrade. A good bootloader
 * reply in recK9DeviceAck starts slice sending. Alternating processCrcVerify calls and their
 * replies move the step counters, and fileCompleteSend with its reply ends the run. Timeouts run
 * on this object's main coroutine scope, and every registered DeviceOtaUpdateProgress gets the
 * progress and failure reports.
 */
package com.valvolia.systemk9.ota

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.device.utils.FileUtils
import com.valvolia.downloader.Downloader
import com.valvolia.systemk9.bean.DeviceMsgBean
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.ota.listener.DeviceOtaUpdateProgress
import com.valvolia.systemk9.ota.model.PhyOtaBean
import com.valvolia.systemk9.ota.model.UpgradeResultMessage
import com.valvolia.systemk9.ota.model.UpgradeTimeOutStyle
import com.valvolia.systemk9.ota.utils.OtaUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemsetting.config.DirSetting
import com.valvolia.utilskit.permission.PermissionUtils
import com.k9.devicenative.K9NativeJni
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.MeshParserUtils.bytesToHex
import com.mitedex.commonres.utils.MeshParserUtils.bytesToInt
import com.mitedex.commonres.utils.MeshParserUtils.intToFourBytes
import com.mitedex.commonres.utils.MeshParserUtils.intToThreeBytes
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString
import java.io.File

/**
 * 功能：ota核心类
 *
 */
object K9OtaCore : CoroutineScope by MainScope() {

    val TAG = "K9OtaCore"
    var isAllNeedUpdateTerminal = false
    /**
     * recK9DeviceAck reads this context when a bootloader reply succeeds; while it is null, that
     * reply starts no slice sending.
     */
    var mContext: Context? = null
    /**
     * Holds one bean per target device, keyed by a MAC with its colons removed. Every lookup here
     * compares against a colon-free MAC.
     */
    var mOtaDevices = mutableListOf<PhyOtaBean>()
    /**
     * Points to the bean whose MAC matches BleConnectManager.connectDevice. It stays an empty
     * default bean, or the previous match, until a match is found.
     */
    var mCurrentOta: PhyOtaBean = PhyOtaBean()
    var deviceNeedUpdateList = mutableListOf<DeviceMsgBean>()
    /**
     * Listeners for progress and failure reports. add does no duplicate check, so a listener added
     * twice is notified twice.
     */
    val mProgressCallBacks: MutableList<DeviceOtaUpdateProgress> = ArrayList()
    var mTestTotalByteNum = 1000
    var mBleMTU = 247
    var mWriteType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
    /**
     * The firmware bytes that testStartSendFileData cuts into slices when isSend is true. They
     * must be loaded before the bootloader reply arrives.
     */
    var testFileCode = byteArrayOf()
    var mFileCode = byteArrayOf()

    /**
     * Both sides are compared with colons removed and trimmed, so "AA:BB:CC" matches a stored
     * "AABBCC". Only the first matching bean is removed, and an empty list is left as it is.
     */
    fun removeOtaDeviceByMac(mac: String) {
        if (mOtaDevices.size > 0) {
            loop@ for (index in mOtaDevices.indices) {
                LogUtil.d(
                    TAG,
                    "removeOtaDeviceByMac index=$index,mac=$mac,mOtaDevices.Mac=${mOtaDevices[index].macAddress},size=${mOtaDevices.size}"
                )
                if (mOtaDevices[index].macAddress?.replace(
                        ":",
                        ""
                    )?.trim() == mac.replace(":", "").trim()
                ) {
                    LogUtil.d(
                        TAG,
                        "removeOtaDeviceByMac removeAt index=$index,mOtaDevices.Mac=${mOtaDevices[index].macAddress}"
                    )
                    // The loop must stop right after removeAt. The index range was fixed from the
                    // old size, so going on after the list shrank could index past its end.
                    mOtaDevices.removeAt(index)
                    break@loop
                }
            }
            LogUtil.d(TAG, "removeOtaDeviceByMac size=${mOtaDevices.size}")
        }

    }

    /**
     * An empty input leaves the current list and mCurrentOta unchanged. Otherwise the list is
     * rebuilt with every bean set to UNCONNECT and NO_START. A bean whose MAC matches the
     * connected device becomes CONNECT and the current bean. With no match, mCurrentOta keeps its
     * previous value.
     */
    fun setK9OtaDevices(devices: List<SaraSystemBaseK9Device>) {
        if (devices.size > 0) {
            if (mOtaDevices.size > 0) {
                mOtaDevices.clear()
            }
            for (device in devices) {
                val phyOtaBean = PhyOtaBean()
                phyOtaBean.connectState = PhyOtaBean.ConnectState.UNCONNECT
                phyOtaBean.upgradeState = PhyOtaBean.UpgradeState.NO_START
                phyOtaBean.saraSystemBaseK9Device = device
                phyOtaBean.macAddress = device.mac.replace(":", "").trim()//带冒号的mac转不带冒号判断
                mOtaDevices.add(phyOtaBean)
                val macAddress = phyOtaBean.macAddress
                // Only the colons are removed here, not surrounding spaces. The connected MAC must
                // already be trimmed to match.
                val connectDeviceMac = BleConnectManager.connectDevice?.mac?.replace(":", "")
                if (macAddress == connectDeviceMac) {
                    phyOtaBean.connectState = PhyOtaBean.ConnectState.CONNECT
                    mCurrentOta = phyOtaBean
                    phyOtaBean.connectBleDevice = BleConnectManager.connectDevice
                }
                OtaUtils.printLogInfo(
                    TAG,
                    "setK9OtaDevices mOtaDevices macAddress=${phyOtaBean.macAddress}"
                )
            }

            // These defaults replace all earlier per-bean settings: 170-byte slices, a 50 ms
            // pause, an 80 ms CRC wait, a CRC block every 50 slices, and CRC checking plus resend
            // both on. To use other values, call setK9OtaDevicesParams after this method.
            if (mOtaDevices.size > 0) {
                for (phyOtaBean in mOtaDevices) {
                    phyOtaBean.sliceFileByteNum = 170
                    phyOtaBean.sleepTimeMillis = 50
                    phyOtaBean.crcVerifyTimeMillis = 80
                    phyOtaBean.crcVerifyNum = 50
                    phyOtaBean.isCrcVerify = true
                    phyOtaBean.isCrcFailDataReSend = true
                }
            }
            OtaUtils.printLogInfo(
                TAG,
                "setK9OtaDevices mCurrentOta.mac=${mCurrentOta.macAddress},mCurrentOta.mac=${mCurrentOta.macAddress}"
            )
        }
    }

    /**
     * Call this after the BLE connection changes. It marks matching beans CONNECT and makes them
     * current, but never sets other beans back to UNCONNECT. If several beans match, the last one
     * becomes mCurrentOta.
     */
    fun updateCurrentOta() {
        LogUtil.d(TAG, "updateCurrentOta mOtaDevices size = ${mOtaDevices.size},connectDeviceMac=${BleConnectManager.connectDevice?.mac}")
        if (mOtaDevices.size > 0) {
            for (phyOtaBean: PhyOtaBean in mOtaDevices) {
                val macAddress = phyOtaBean.macAddress
                val connectDeviceMac = BleConnectManager.connectDevice?.mac?.replace(":", "")
                if (macAddress == connectDeviceMac) {
                    phyOtaBean.connectState = PhyOtaBean.ConnectState.CONNECT
                    mCurrentOta = phyOtaBean
                    phyOtaBean.connectBleDevice = BleConnectManager.connectDevice
                    LogUtil.d(TAG, "updateCurrentOta mOtaDevices connect macAddress=${phyOtaBean.macAddress}")
                }
            }
        }
    }

    /**
     * Applies one set of transfer settings to every bean. It does nothing while mOtaDevices is
     * empty, so it only works after setK9OtaDevices.
     */
    fun setK9OtaDevicesParams(
        sliceFileByteNum: Int,
        sleepTimeMillis: Long,
        crcVerifyTimeMillis: Long,
        crcVerifyNum: Int,
        cbCrcStatus: Boolean,
        cbCrcFailDataSendStatus: Boolean
    ) {
        OtaUtils.printLogInfo(
            TAG,
            "setK9OtaDevicesParams sliceFileByteNum:$sliceFileByteNum,sleepTimeMillis:$sleepTimeMillis," +
                    "crcVerifyNum:$crcVerifyNum,cbCrcStatus:$cbCrcStatus,cbCrcFailDataSendStatus:$cbCrcFailDataSendStatus"
        )

        if (mOtaDevices.size > 0) {
            for (phyOtaBean in mOtaDevices) {
                phyOtaBean.sliceFileByteNum = sliceFileByteNum
                phyOtaBean.sleepTimeMillis = sleepTimeMillis
                phyOtaBean.crcVerifyTimeMillis = crcVerifyTimeMillis
                phyOtaBean.crcVerifyNum = crcVerifyNum
                phyOtaBean.isCrcVerify = cbCrcStatus
                phyOtaBean.isCrcFailDataReSend = cbCrcFailDataSendStatus
            }
        }
    }

    fun addOnProgressCallback(deviceUpdateProgress: DeviceOtaUpdateProgress) {
        mProgressCallBacks.add(deviceUpdateProgress)
    }

    /**
     * The contains check leaves the list unchanged for an unknown listener. remove drops only one
     * occurrence.
     */
    fun removeProgressCallback(deviceUpdateProgress: DeviceOtaUpdateProgress) {
        if (mProgressCallBacks.contains(deviceUpdateProgress)) {
            mProgressCallBacks.remove(deviceUpdateProgress)
        }
    }

    /**
     * Shared by the control frames (bootloader, verification and completion). It only logs the
     * write result. The result of those frames is decided by the device reply handled in
     * recK9DeviceAck.
     */
    private val updateKeyMessageCallback = object : BleConnectManager.BleMessageCallBack {
        override fun onSendSuccess(justWrite: ByteArray) {
            Log.d(TAG, "Main step onSendSuccess ")
        }

        override fun onSendFailed(exception: BleException?) {
            Log.d(TAG, "Main step exception $exception")
        }
    }

    fun getUpdateKeyMessageCallback(): BleConnectManager.BleMessageCallBack {
        return updateKeyMessageCallback
    }

    /**
     * bootloader升级升级文件
     */
    fun firmwareUpgradeBootloader(phyOtaBean: PhyOtaBean, value: ByteArray) {
        // Sends the bootloader-entry frame with the caller's payload. Scanning is stopped and
        // writes switch to no-response first. Then a BOOTLOADER_TIMEOUT is scheduled using the
        // bean's bootloaderTimeOutMillis. The reply is handled in the bootloader branch of
        // recK9DeviceAck.
        OtaUtils.printLogInfo(
            TAG,
            "firmwareUpgradeBootloader value=${bytesToHex(value, false)}"
        )
        BleConnectManager.stopScan()
        BleConnectManager.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
        val message = BleMessageManager2.createUpdateMessage(
            0, OtaUtils.appUpgradeFileBootloader, value
        )
        BleMessageManager2.sendUpdatingData(message.readyData, updateKeyMessageCallback)
        calculateTime(
            phyOtaBean,
            phyOtaBean.bootloaderTimeOutMillis,
            emptyArray(),
            value,
            UpgradeTimeOutStyle.BOOTLOADER_TIMEOUT
        )
    }

    /**
     * 下发文件数据包
     */
    fun firmwareUpgradeDataSend(
        phyOtaBean: PhyOtaBean,
        dataArray: ByteArray,
        hasAck: Boolean,
        step: Int
    ) {
        // Builds the payload as a 3-byte step number, then a 1-byte slice length, then the slice
        // bytes. Both number fields are byte-reversed from what the MeshParserUtils helpers
        // return.
        var value = byteArrayOf()
        val stepByte = intToThreeBytes(step)
        // The length keeps only its low 8 bits, so a slice must be at most 255 bytes. The default
        // of 170 fits.
        val sizeByte = byteArrayOf(dataArray.size.toByte())
        // connectBleDevice must be set on the bean, which setK9OtaDevices and updateCurrentOta do.
        // Otherwise the !! on the next line throws.
        val mac = phyOtaBean.connectBleDevice?.mac?.replace(":", "")
        var controlData = 0
        // getDeviceTypeByMac needs an exact string match. The device list must therefore store
        // MACs in the same colon-free form, or the type comes back as 0.
        val type = getDeviceTypeByMac(mac!!)
        // The control code depends on both the device type and whether a reply is requested. Each
        // of the four known types has its own ack and no-ack code, and any other type gives 0.
        controlData = if (type == SysContant.TYPE_TX) {
            if (hasAck) {
                OtaUtils.appUpgradeFileSendAck
            } else {
                OtaUtils.appUpgradeFileNoAck
            }
        } else if (type == SysContant.TYPE_XTX) {
            if (hasAck) {
                OtaUtils.appUpgradeXTXFileSendAck
            } else {
                OtaUtils.appUpgradeXTXFileNoAck
            }
        } else if (type == SysContant.TYPE_RX) {
            if (hasAck) {
                OtaUtils.appUpgradeRXFileSendAck
            } else {
                OtaUtils.appUpgradeRXFileNoAck
            }
        } else if (type == SysContant.TYPE_TC) {
            if (hasAck) {
                OtaUtils.appUpgradeTCFileSendAck
            } else {
                OtaUtils.appUpgradeTCFileNoAck
            }
        } else{
            0
        }
        LogUtil.d(
            TAG,
            "firmwareUpgradeDataSend DeviceType type = $type ," +
                    "controlData = ${controlData.toHexString()}"
        )
        // A device of unknown type gets no frame at all. The method returns after logging the zero
        // code.
        if (controlData == 0) return
        stepByte.reverse()
        sizeByte.reverse()
        value = stepByte + sizeByte + dataArray
        OtaUtils.printLogInfo(TAG, "firmwareUpgradeDataSend 文件下发 value=${value.size}")
        val message =
            BleMessageManager2.createUpdateMessage(0, controlData, value)
        // Data frames get their own send callback, which carries the ack flag, the bean and the
        // MAC. The control frames share updateKeyMessageCallback instead.
        BleMessageManager2.sendUpdatingData(
            message.readyData,
            K9OtaCoreFirmwareUpgradeDataSend(hasAck, phyOtaBean, mac)
        )
    }

    /**
     * 创建文件校验码数据包
     */
    fun fileVerificationCodeSend(
        phyOtaBean: PhyOtaBean,
        checkAddressArray: ByteArray,
        checkLengthArray: ByteArray,
        checkCodeArray: ByteArray
    ) {
        // The payload is 12 bytes: the start address, the length and the CRC, each 4 bytes. The
        // logs below show the arrays before reversal.
        var value = byteArrayOf()
        OtaUtils.printLogInfo(
            TAG,
            "firmwareUpgradeDataSend checkAddressArray=${bytesToHex(
                checkAddressArray,
                false
            )}"
        )
        OtaUtils.printLogInfo(
            TAG,
            "firmwareUpgradeDataSend checkLengthArray=${bytesToHex(
                checkLengthArray,
                false
            )}"
        )
        OtaUtils.printLogInfo(
            TAG,
            "firmwareUpgradeDataSend checkCodeArray=${bytesToHex(
                checkCodeArray,
                false
            )}"
        )
        // Reverses the caller's arrays in place. processCrcVerify builds new arrays on each call,
        // so nothing is reversed twice.
        checkAddressArray.reverse()
        checkLengthArray.reverse()
        checkCodeArray.reverse()
        value = checkAddressArray + checkLengthArray + checkCodeArray
        OtaUtils.printLogInfo(
            TAG,
            "firmwareUpgradeDataSend 文件校验码下发 value=${bytesToHex(
                value,
                false
            )}"
        )
        // No timeout is scheduled here. processCrcVerify schedules the CRC timeout after calling
        // this method.
        BleConnectManager.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
        val message = BleMessageManager2.createUpdateMessage(
            0, OtaUtils.appUpgradeFileVerification, value
        )
        BleMessageManager2.sendUpdatingData(message.readyData, updateKeyMessageCallback)
    }

    /**
     * 创建文件传送完成crc码数据包
     */
    fun fileCompleteSend(phyOtaBean: PhyOtaBean) {
        // The payload is the bean's precomputed mCrcCode. A COMPLETE_VERIFY_TIMEOUT is scheduled
        // using fileCompleteCrcTimeOutMillis, and the reply is handled in the completion branch of
        // recK9DeviceAck.
        val value = phyOtaBean.mCrcCode
        OtaUtils.printLogInfo(TAG, "fileCompleteSend value=${bytesToHex(value, false)}")
        BleConnectManager.stopScan()
        BleConnectManager.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE)
        val message = BleMessageManager2.createUpdateMessage(
            0, OtaUtils.appUpgradeFileSendComplete, value
        )
        BleMessageManager2.sendUpdatingData(message.readyData, updateKeyMessageCallback)
        calculateTime(
            phyOtaBean,
            phyOtaBean.fileCompleteCrcTimeOutMillis,
            emptyArray(),
            byteArrayOf(),
            UpgradeTimeOutStyle.COMPLETE_VERIFY_TIMEOUT
        )
    }

    /**
     * 读取Asset目录文件
     */
    fun readAssetFile(context: Context, fileName: String): ByteArray {
        // Sizes the buffer from available() and reads the whole asset into it. Any exception, such
        // as a missing asset, is printed and turns into an empty array, so callers must treat
        // empty as failure.
        Log.d(TAG, "readAssetFile start")
        val resources = context.assets
        try {
            val buffer = resources.open(fileName).use { input ->
                val size = input.available()
                val buffer = ByteArray(size)
                input.read(buffer)
                buffer
            }
            Log.d(TAG, "readAssetFile End")
            return buffer
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return byteArrayOf()
    }


    /**
     * Does exactly what readAssetFile does: it reads the named asset from the APK and downloads
     * nothing. An error also gives an empty array here.
     */
    fun downloadAndParseFirmWare(context: Context, fileName: String): ByteArray {
        Log.d(TAG, "downloadFirmWare start")
        val resources = context.assets
        try {
            val buffer = resources.open(fileName).use { input ->
                val size = input.available()
                val buffer = ByteArray(size)
                input.read(buffer)
                buffer
            }
            Log.d(TAG, "downloadFirmWare End")
            return buffer
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return byteArrayOf()
    }

    private fun calculateTime(
        phyOtaBean: PhyOtaBean,
        interVal: Long,
        source: Array<ByteArray>,
        bootloaderArr: ByteArray,
        upgradeTimeOutStyle: UpgradeTimeOutStyle
    ) {
        // Runs the calculateTime overload that takes the timeout style second, in a coroutine on
        // this object's main scope, so this call returns at once.
        launch { calculateTime(phyOtaBean, upgradeTimeOutStyle, interVal, bootloaderArr, source) }
    }

    /**
     * Walks the whole device list with exact string equality, so the last matching entry wins. It
     * returns 0 when nothing matches.
     */
    fun getDeviceTypeByMac(mac: String): Int {
        var type = 0
        for (device in SaraSystemK9DeviceManager.systemDeviceList) {
            if (device.mac == mac) {
                type = device.deviceType
            }
        }
        return type
    }

    /**
     * The two flags act independently. isVer starts the scope-receiver overload with fileName on
     * the IO dispatcher. isSend cuts testFileCode into slices of sliceFileByteNum bytes and starts
     * writing them. Before writing, it clears the CRC-pending, complete-sent and terminal flags
     * and marks the bean as in bootloader.
     */
    fun testStartSendFileData(
        context: Context,
        phyOtaBean: PhyOtaBean,
        isVer: Boolean,
        isSend: Boolean,
        fileName: String
    ) {
        LogUtil.d(TAG, "testStartSendFileData isVer=$isVer,isSend=$isSend,fileName=$fileName,phyOtaBean=${phyOtaBean.macAddress}")
        if (isVer) {
            launch(Dispatchers.IO) { testStartSendFileData(this, fileName, phyOtaBean) }
        }
        if (isSend) {
            val sliceFileByte = FileUtils.sliceBytes(testFileCode, phyOtaBean.sliceFileByteNum)
            LogUtil.d(
                TAG,
                "sliceFileByte size = ${sliceFileByte.size}," +
                        " sliceFileByteNum = ${phyOtaBean.sliceFileByteNum}"
            )
            if (sliceFileByte != null) {
                phyOtaBean.isFileCrcCheck = false
                phyOtaBean.isFileCompleteSend = false
                phyOtaBean.needUpdateTerminal = false
                phyOtaBean.isBootLoader = true
                writeUpdateFirmwareToGatt(
                    phyOtaBean,
                    sliceFileByte,
                    phyOtaBean.sliceFileByteNum,
                    phyOtaBean.sleepTimeMillis
                )
            }
        }
    }

    private fun writeUpdateFirmwareToGatt(
        phyOtaBean: PhyOtaBean,
        source: Array<ByteArray>,
        sliceFileByteNum: Int,
        sleepTimeMillis: Long
    ) {
        // An empty slice array sends nothing. Otherwise writing is handed to the
        // writeUpdateFirmwareToGatt that takes the launched scope as receiver, on the IO
        // dispatcher.
        if (source.isNotEmpty()) {
            launch(Dispatchers.IO) { this.writeUpdateFirmwareToGatt(phyOtaBean, source, sliceFileByteNum, sleepTimeMillis) }
        }
    }

    /**
     * 处理crc校验
     */
    fun processCrcVerify(phyOtaBean: PhyOtaBean, source: Array<ByteArray>) {
        // Joins the slices from startVerifyStep through step, inclusive, into one block. It sends
        // the block's address, length and native CRC, then sets isFileCrcCheck until the reply
        // arrives. Example: slices of 170 bytes with startVerifyStep 50 and step 99 give address
        // 8500 and 50 slices of data.
        BleConnectManager.stopScan()
        //选出从下一步对于的要校验的数据
        var fileCode = byteArrayOf()
        for (i in phyOtaBean.startVerifyStep..phyOtaBean.step) {
            if (phyOtaBean.step < source.size) {
                fileCode += source[i]
            }
        }
        // The address assumes every slice before startVerifyStep is exactly sliceFileByteNum
        // bytes, so it is the byte offset where the block starts.
        val checkAddress: Int =
            phyOtaBean.startVerifyStep * phyOtaBean.sliceFileByteNum
        val checkAddressArray = intToFourBytes(checkAddress)
        val checkLengthArray = intToFourBytes(fileCode.size)
        val crc = K9NativeJni.checkFileCRC(fileCode)
        //crc循环校验
        OtaUtils.printLogInfo(
            TAG,
            "fileVerificationCodeSend.....crc=$crc,step=${phyOtaBean.step},crcVerifyCounts=" +
                    "${phyOtaBean.crcVerifyCounts},startVerifyStep=${phyOtaBean.startVerifyStep},fileCode.size=${fileCode.size}"
        )
        val checkCodeArray = intToFourBytes(crc)
        fileVerificationCodeSend(
            phyOtaBean,
            checkAddressArray,
            checkLengthArray,
            checkCodeArray
        )
        phyOtaBean.isFileCrcCheck = true
        //仅循环校验次数为0时才记录
        if (phyOtaBean.crcVerifyCounts == 0) {
            phyOtaBean.startVerifyBeforeStep = phyOtaBean.startVerifyStep
            phyOtaBean.startVerifyStep = phyOtaBean.step + 1
            phyOtaBean.step = phyOtaBean.step + 1
        }
        // The timeout is only scheduled when the bean has isCrcVerifyTimeOutCheck set. Otherwise
        // the code waits for the reply without a limit.
        if (phyOtaBean.isCrcVerifyTimeOutCheck) {
            calculateTime(
                phyOtaBean,
                phyOtaBean.crcVerifyTimeOutMillis,
                source,
                byteArrayOf(),
                UpgradeTimeOutStyle.CRC_VERIFY_TIMEOUT
            )
        }
    }

    /**
     * Converts a slice index into a progress fraction for each listener. Index 0 reports 0. The
     * last index, or any ratio at or above 0.99, reports 0.99. Other indexes report index/total,
     * so 85 of 170 reports 0.5. Only the completion reply reports 1.
     */
    internal fun getSliceDataByIndex(phyOtaBean: PhyOtaBean, index: Int, totalSliceSize: Int) {
        OtaUtils.printLogInfo(
            TAG,
            "getSliceDataByIndex macAddress=${phyOtaBean.macAddress},index=$index,totalSliceSize=$totalSliceSize"
        )
        try {
            val macAddress = phyOtaBean.macAddress
            if (macAddress != null && mProgressCallBacks.size > 0) {
                for (callBack in mProgressCallBacks) {
                    // Listeners get the device's own MAC, which may contain colons. Beans with no
                    // device skip reporting entirely.
                    val mac = phyOtaBean.saraSystemBaseK9Device?.mac ?: continue
                    if (index == 0) {
                        callBack.onDeviceUpdateProgress(mac, index, totalSliceSize, 0f)
                    } else if (index == totalSliceSize - 1) {
                        callBack.onDeviceUpdateProgress(mac, index, totalSliceSize, 0.99f)
                    } else if (index / totalSliceSize.toFloat() >= 0.99f) {
                        callBack.onDeviceUpdateProgress(mac, index, totalSliceSize, 0.99f)
                    } else {
                        val f: Float = index / totalSliceSize.toFloat()
                        callBack.onDeviceUpdateProgress(mac, index, totalSliceSize, f)
                    }
                }
            }

        } catch (e: Exception) {
            OtaUtils.printLogInfo(TAG, "getSliceDataByIndex Exception=$e")
        }
    }

    /**
     * Counts repeated verification failures, keyed by the full hex text of the failing reply. A
     * bootloader reply clears it, and a success reply with identical hex removes its entry.
     */
    val mapF3FF: MutableMap<String, Int> = mutableMapOf()

    /**
     * Handles every upgrade reply from a device. Bytes 0 and 1 select the branch, and a result
     * byte of 0 means success: byte 2 for bootloader replies, byte 6 for verification and
     * completion replies. Each handled reply clears isRun on the matching bean.
     */
    fun recK9DeviceAck(bleDevice: BleDevice, dataArray: ByteArray) {
        // A reply whose whole hex text equals this constant is reported to each listener as a
        // non-fatal BLE_ACK_69. A one-byte reply like this is then dropped by the length check
        // below.
        if ("69" == MeshParserUtils.bytesToHex(dataArray, false)){
            for (callBack in mProgressCallBacks) {
                bleDevice.mac?.let {
                     callBack.onDeviceUpdateFail(it, UpgradeResultMessage.BLE_ACK_69, false)
                }
            }
        }
        LogUtil.d(
            "UpgradeDevice",
            "recK9DeviceAck  dataArray=${bytesToHex(dataArray, false)}"
        )
        if (dataArray.isEmpty() || dataArray.size < 2) {
            return
        }
        // Byte 1 goes first into bytesToInt and byte 0 second. This swaps the two bytes as they
        // arrived before comparing them with the OtaUtils control codes.
        val firstByte = dataArray[1]
        val secondByte = dataArray[0]
        val controlData = bytesToInt(firstByte, secondByte)
        //bootloader升级升级文件的回复
        if (controlData == OtaUtils.appUpgradeFileBootloader) {
            val mac = bleDevice.mac.replace(":", "")
            mapF3FF.clear()
            val phyOtaBean = gainCurrentPhyOtaBean(mac)
            if (phyOtaBean != null) {
                phyOtaBean.isBootLoader = true
                phyOtaBean.bootloaderTryCounts = 0
                phyOtaBean.isRun = false
                // A reply with no third byte counts as a failure. A failure marks the bean
                // COMPLETE_FAIL, disconnects every device and reports a fatal BOOTLOADER_ACK_FAIL.
                if (dataArray.size > 2 && dataArray[2].toInt() == 0) {
                    OtaUtils.printLogInfo(TAG, "appUpgradeFileBootloader FR_OK..............")
                    mContext?.let { testStartSendFileData(it, phyOtaBean, false, true, "") }
                } else {
                    phyOtaBean.upgradeState = PhyOtaBean.UpgradeState.COMPLETE_FAIL
                    LogUtil.e("UpgradeDevice","disconnectAllDevice 12")
                    BleConnectManager.disconnectAllDevice()
                    if (mProgressCallBacks.size > 0) {
                        for (callBack in mProgressCallBacks) {
                            bleDevice.mac?.let {
                                callBack.onDeviceUpdateFail(
                                    it,
                                    UpgradeResultMessage.BOOTLOADER_ACK_FAIL,
                                    true
                                )
                            }
                        }
                    }
                    OtaUtils.printLogInfo(
                        TAG,
                        "appUpgradeFileBootloader FR_ERROR dataArray=${bytesToHex(dataArray, false)}"
                    )
                }
            }
        }
        //文件校验码的回复服务
        else if (controlData == OtaUtils.appUpgradeFileVerification) {
            OtaUtils.printLogInfo(
                TAG,
                "appUpgradeFileVerification dataArray=${bytesToHex(dataArray, false)}"
            )
            LogUtil.e(
                "UpgradeDevice",
                "appUpgradeFileVerification dataArray=${bytesToHex(dataArray, false)}"
            )
            val mac = bleDevice.mac.replace(":", "")
            val phyOtaBean = gainCurrentPhyOtaBean(mac)
            if (phyOtaBean != null) {
                val errorKey = bytesToHex(dataArray, false)
                phyOtaBean.isRun = false
                // crcVerifyCounts is reset just above, so the rewind block below runs on each
                // failed reply.
                phyOtaBean.crcVerifyCounts = 0
                if (dataArray.size > 6 && dataArray[6].toInt() == 0) {
                    phyOtaBean.isFileCrcCheck = false
                    OtaUtils.printLogInfo(
                        TAG,
                        "appUpgradeFileVerification FR_OK........................................."
                    )
                    // Once step reaches fileTotalSize, or the value just below it, the last block
                    // has passed and isFileCompleteSend is set.
                    if (phyOtaBean.step == phyOtaBean.fileTotalSize || phyOtaBean.step == phyOtaBean.fileTotalSize - 1) {
                        phyOtaBean.isFileCompleteSend = true
                    }
                    if (mapF3FF.containsKey(errorKey)) {
                        mapF3FF.remove(errorKey)

                    }
                } else {
                    //verify重发,需要之前crc出错时的步数
                    OtaUtils.printLogInfo(
                        TAG,
                        "appUpgradeFileVerification FR_ERROR0000............. step=${phyOtaBean.step}" +
                                ",startVerifyBeforeStep=${phyOtaBean.startVerifyBeforeStep},startVerifyStep=${phyOtaBean.startVerifyStep}"
                    )
                    //仅重试次数为0时标记
                    if (phyOtaBean.crcVerifyCounts == 0) {
                        // When the last block was the one that failed, step is rewound to the
                        // saved start of that block. Otherwise both counters go back by
                        // crcVerifyNum where they are large enough. Example: step 100 and
                        // startVerifyStep 100 with crcVerifyNum 50 both become 50, so slices 50 to
                        // 99 are resent.
                        if (phyOtaBean.step == phyOtaBean.fileTotalSize) {
                            phyOtaBean.step = phyOtaBean.startVerifyBeforeStep
                            phyOtaBean.startVerifyStep = phyOtaBean.startVerifyBeforeStep
                        } else {
                            if (phyOtaBean.step >= phyOtaBean.crcVerifyNum) {
                                phyOtaBean.step = phyOtaBean.step - phyOtaBean.crcVerifyNum
                            }
                            if (phyOtaBean.startVerifyStep >= phyOtaBean.crcVerifyNum) {
                                phyOtaBean.startVerifyStep =
                                    phyOtaBean.startVerifyStep - phyOtaBean.crcVerifyNum
                            }
                            OtaUtils.printLogInfo(
                                TAG,
                                "appUpgradeFileVerification FR_ERROR11111111......................... step=${phyOtaBean.step}" +
                                        ",startVerifyStep=${phyOtaBean.startVerifyStep}"
                            )
                        }
                    }
                    // Only when resend is on does clearing isFileCrcCheck let sending continue.
                    // Otherwise the bean stays marked as waiting on a CRC.
                    if (phyOtaBean.isCrcFailDataReSend) phyOtaBean.isFileCrcCheck =
                        false//当校验crc出错时，需要停止校验tc
                    // The first failure for a reply stores 0, and each repeat adds 1. The stored
                    // count therefore reaches 11, passing the limit of 10, on the twelfth
                    // identical failure.
                    var F3FFErrorCount = 0
                    if (mapF3FF.containsKey(errorKey)) {
                        F3FFErrorCount = mapF3FF[errorKey]!!.plus(1)

                        mapF3FF[errorKey] = F3FFErrorCount
                    }else{
                        F3FFErrorCount = 0
                        mapF3FF[errorKey] = F3FFErrorCount
                    }
                    OtaUtils.printLogInfo(
                        TAG,
                        "appUpgradeFileVerification FR_ERROR11111111......................... step=${phyOtaBean.step}" +
                                ",startVerifyStep=${phyOtaBean.startVerifyStep}" +
                                " , F3FFErrorCount=$F3FFErrorCount"+" ,mapF3FF=$mapF3FF"
                    )

                    // Each failure is reported as SPLIT_CRC_ACK_FAIL. It is marked fatal only once
                    // the count for that reply passes 10.
                    if (mProgressCallBacks.size > 0) {
                        var error = false
                        if (F3FFErrorCount > 10){
                            error = true
                        }
                        for (callBack in mProgressCallBacks) {
                            bleDevice.mac?.let {
                                callBack.onDeviceUpdateFail(
                                    it,
                                    UpgradeResultMessage.SPLIT_CRC_ACK_FAIL,
                                    error
                                )
                            }
                        }
                    }
                }
            }
        }
        //文件下发的回复服务
        else if (controlData == OtaUtils.appUpgradeFileSendAck) {
            // Only this TX ack clears isFileCrcCheck on the bean. The RX, TC and XTX ack branches
            // below only log.
            OtaUtils.printLogInfo(
                TAG,
                "appUpgradeFileSendAck dataArray=${bytesToHex(dataArray, false)}"
            )
            val mac = bleDevice.mac.replace(":", "")
            val phyOtaBean = gainCurrentPhyOtaBean(mac)
            if (phyOtaBean != null) {
                phyOtaBean.isFileCrcCheck = false
            }
        }
        else if (controlData == OtaUtils.appUpgradeFileNoAck) {
            OtaUtils.printLogInfo(
                TAG,
                "appUpgradeFileNoAck dataArray=${bytesToHex(dataArray, false)}"
            )
        }
        //文件传送完成的回复服务
        else if (controlData == OtaUtils.appUpgradeFileSendComplete) {
            // isFileCompleteCrc is set whether the result is success or failure, marking that the
            // completion reply came in. Success sets progress to 100 and COMPLETE_SUCCESS and
            // reports 1 with index and total 0. Failure sets COMPLETE_FAIL and reports a fatal
            // FIRMWARE_CRC_ACK_FAIL.
            OtaUtils.printLogInfo(
                TAG,
                "appUpgradeFileSendComplete dataArray=${bytesToHex(dataArray, false)}"
            )
            val mac = bleDevice.mac.replace(":", "")
            val phyOtaBean = gainCurrentPhyOtaBean(mac)
            if (phyOtaBean != null) {
                phyOtaBean.isFileCompleteCrc = true
                phyOtaBean.isRun = false
                phyOtaBean.fileCompleteCrcTryCounts = 0
                if (dataArray.size > 6 && dataArray[6].toInt() == 0) {
                    OtaUtils.printLogInfo(
                        TAG,
                        "appUpgradeFileSendComplete success.... macAddress=${phyOtaBean.macAddress},dataArray=${bytesToHex(
                            dataArray,
                            false
                        )}"
                    )
                    phyOtaBean.progress = 100
                    phyOtaBean.upgradeState = PhyOtaBean.UpgradeState.COMPLETE_SUCCESS

                    if (mProgressCallBacks.size > 0) {
                        for (callBack in mProgressCallBacks) {
                            phyOtaBean.saraSystemBaseK9Device?.mac?.let {
                                callBack.onDeviceUpdateProgress(
                                    it,
                                    0, 0, 1f
                                )
                            }
                        }
                    }
                } else {
                    OtaUtils.printLogInfo(
                        TAG,
                        "appUpgradeFileSendComplete fail.... macAddress=${phyOtaBean.macAddress},dataArray=${bytesToHex(
                            dataArray,
                            false
                        )}"
                    )
                    phyOtaBean.upgradeState = PhyOtaBean.UpgradeState.COMPLETE_FAIL
                    if (mProgressCallBacks.size > 0) {
                        for (callBack in mProgressCallBacks) {
                            phyOtaBean.saraSystemBaseK9Device?.mac?.let {
                                callBack.onDeviceUpdateFail(
                                    it,
                                    UpgradeResultMessage.FIRMWARE_CRC_ACK_FAIL,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
        //文件下发的回复服务
        else if (controlData == OtaUtils.appUpgradeRXFileSendAck) {
            OtaUtils.printLogInfo(
                TAG,
                "appUpgradeRXFileSendAck dataArray=${bytesToHex(dataArray, false)}"
            )
        }
        else if (controlData == OtaUtils.appUpgradeRXFileNoAck) {
            OtaUtils.printLogInfo(
                TAG,
                "appUpgradeRXFileNoAck dataArray=${bytesToHex(dataArray, false)}"
            )
        }
        //文件下发的回复服务
        else if (controlData == OtaUtils.appUpgradeTCFileSendAck) {
            OtaUtils.printLogInfo(
                TAG,
                "appUpgradeTCFileSendAck dataArray=${bytesToHex(dataArray, false)}"
            )
        }
        else if (controlData == OtaUtils.appUpgradeTCFileNoAck) {
            OtaUtils.printLogInfo(
                TAG,
                "appUpgradeTCFileNoAck dataArray=${bytesToHex(dataArray, false)}"
            )
        }
        //文件下发的回复服务
        else if (controlData == OtaUtils.appUpgradeXTXFileSendAck) {
            OtaUtils.printLogInfo(
                TAG,
                "appUpgradeXTXFileSendAck dataArray=${bytesToHex(dataArray, false)}"
            )
        }
        else if (controlData == OtaUtils.appUpgradeXTXFileNoAck) {
            OtaUtils.printLogInfo(
                TAG,
                "appUpgradeXTXFileNoAck dataArray=${bytesToHex(dataArray, false)}"
            )
        }
    }

    /**
     * Does nothing while mOtaDevices is empty. A null mContext is only logged, and the
     * package-level startUpgrade still runs on the IO dispatcher.
     */
    fun startUpgrade() {
        if (mOtaDevices.isEmpty()) {
            OtaUtils.printLogInfo(TAG, "startUpgrade mOtaDevices.isEmpty().......... ")
            return
        } else {
            if (mContext == null) {
                OtaUtils.printLogInfo(TAG, "startUpgrade mContext==null")
            } else {
                OtaUtils.printLogInfo(TAG, "startUpgrade mContext!=null")
            }
            launch(Dispatchers.IO) { com.valvolia.systemk9.ota.startUpgrade() }
        }
    }

    /**
     * Returns the first bean whose stored MAC equals the address exactly, or null when none does.
     * Callers must pass a colon-free MAC, as recK9DeviceAck does.
     */
    internal fun gainCurrentPhyOtaBean(address: String): PhyOtaBean? {
        var phyOtaBean: PhyOtaBean? = null
        if (mOtaDevices.size > 0) {
            for (index in 0 until mOtaDevices.size) {
                val phyOtaBean2 = mOtaDevices[index]
                if (phyOtaBean2.macAddress == address) {
                    phyOtaBean = phyOtaBean2
                    break
                }
            }
            return phyOtaBean
        } else {
            return phyOtaBean
        }
    }

    /**
     * True only when the list is not empty and no bean is still UNCONNECT.
     */
    private fun calculateConnectDeviceStatus(): Boolean {
        var result = false
        if (mOtaDevices.size > 0) {
            var num = 0
            for (index in 0 until mOtaDevices.size) {
                val phyOtaBean = mOtaDevices[index]
                if (phyOtaBean.connectState != PhyOtaBean.ConnectState.UNCONNECT) {
                    num++
                }
            }
            OtaUtils.printLogInfo(TAG, "dealScanAndConnectBle num:$num mOtaDevices.size:${mOtaDevices.size}")
            if (num == mOtaDevices.size) {
                result = true
            }
        }
        return result
    }

    /**
     * Returns false for an empty list. Otherwise it returns whether every bean passes the state
     * test below.
     */
    private fun checkAllDeviceUpgradeStatus(): Boolean {
        var result = false
        if (mOtaDevices.size > 0) {
            var num = 0
            for (index in 0 until mOtaDevices.size) {
                val phyOtaBean = mOtaDevices[index]
                if (phyOtaBean.upgradeState != PhyOtaBean.UpgradeState.NO_START || phyOtaBean.upgradeState != PhyOtaBean.UpgradeState.START || phyOtaBean.upgradeState != PhyOtaBean.UpgradeState.PROCESS) {
                    num++
                }
            }
            OtaUtils.printLogInfo(TAG, "dealScanAndConnectBle num:$num mOtaDevices.size:${mOtaDevices.size}")
            if (num == mOtaDevices.size) {
                result = true
            }
        }
        return result
    }

    fun onlyDownloadFirmware(firmWareURL: String, context: Context) {

        // Returns the refused permissions, so the download goes ahead only when both storage
        // permissions are granted. If they are not, the method does nothing and reports nothing.
        val refusePermission = PermissionUtils.checkMorePermissions(
            context,
            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        )
        if (refusePermission.isEmpty()) {
            // The target path comes from the URL inside the firmware cache directory. A null path
            // means no download.
            val fileSavePath =
                com.valvolia.utilskit.FileUtils.getDownloadFilePath(firmWareURL, DirSetting.firmwareFileCacheDir, null)
            if (fileSavePath != null) {

                // Downloads to a separate file named with a timestamp and ".cache". The final path
                // is skipped when it already exists, so a cached firmware file is never downloaded
                // again. The completion handler receives both paths.
                val tempSavePath = fileSavePath + System.currentTimeMillis() + ".cache"
                val file = File(fileSavePath)
                if (!file.exists()) {
                    Downloader.execute(firmWareURL, tempSavePath, K9OtaCoreOnlyDownloadFirmware(fileSavePath, tempSavePath))
                }
            }
        }

    }
}
