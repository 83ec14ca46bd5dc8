/*
 * Prepares and starts a trial firmware transfer to the connected BLE device. It first checks that
 * mFileCode holds at least mTestTotalByteNum bytes and that a device is connected, and otherwise
 * reports failure on the main thread. It then picks a file name from the device type, copies the
 * leading bytes into testFileCode and marks phyOtaBean as started. Progress handling runs on the
 * main thread while this coroutine builds a header of length, CRC, padding, control byte and name
 * for firmwareUpgradeBootloader.
 */
package com.valvolia.systemk9.ota

import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.ota.model.PhyOtaBean
import com.valvolia.systemk9.ota.utils.OtaUtils
import com.valvolia.systemk9.util.SysContant
import com.k9.devicenative.K9NativeJni
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun K9OtaCore.testStartSendFileData(
    coroutineScope: CoroutineScope,
    fileName: String,
    phyOtaBean: PhyOtaBean
) {
    OtaUtils.printLogInfo(TAG, "firmwareUpgradeBootloader mFileCode.size=${mFileCode.size}" +
            ",mTestTotalByteNum=$mTestTotalByteNum,fileName=$fileName")
    // A short file or no connected device reports the failure on the main thread and sends nothing.
    if (mFileCode.size < mTestTotalByteNum || BleConnectManager.connectDevice == null) {
        coroutineScope.launch(Dispatchers.Main) {
            updateFirmwareFailProcess()
        }
        return
    }
    // CMD
    val fileControlArray = byteArrayOf(0x01)
    // file stays empty when fileName is empty or the type matches none of the four, so the name
    // field is then only the terminating zero byte.
    var file = ""
    if (fileName.isNotEmpty()) {
        // The type lookup takes the MAC with its colons removed.
        val connectMac = BleConnectManager.connectDevice?.mac?.replace(":", "")
        val type = getDeviceTypeByMac(connectMac!!)
        LogUtil.d(TAG, "DeviceType type = $type, connectMac = $connectMac")
        if (type == SysContant.TYPE_TX) {
            file = SysContant.FILE_TX
        } else if (type == SysContant.TYPE_RX) {
            file = SysContant.FILE_RX
        } else if (type == SysContant.TYPE_TC) {
            file = SysContant.FILE_TC
        } else if (type == SysContant.TYPE_XTX) {
            file = SysContant.FILE_XTX
        }
    }
    LogUtil.d(TAG, "fileDfuName = $file")
    // 文件名
    val fileNameArray = file.toByteArray() + byteArrayOf(0x00)
    // The earlier size check keeps this range valid: with 1000 bytes in mFileCode and a total of
    // 800, only the first 800 are sent.
    testFileCode = mFileCode.copyOfRange(0, mTestTotalByteNum)
    phyOtaBean.upgradeState = PhyOtaBean.UpgradeState.START
    phyOtaBean.isBootLoader = false
    delay(20)
    OtaUtils.printLogInfo(TAG, "firmwareUpgradeBootloader isBootLoader=${phyOtaBean.isBootLoader}," +
            "isAllNeedUpdateTerminal=$isAllNeedUpdateTerminal,connectBleDeviceMac=${BleConnectManager.connectDevice?.mac}")

    // isBootLoader was just set false, so this branch depends only on isAllNeedUpdateTerminal;
    // otherwise nothing is sent.
    if (!phyOtaBean.isBootLoader && !isAllNeedUpdateTerminal) {
        coroutineScope.launch(Dispatchers.Main) {
            firmwareUpgradeProcess(phyOtaBean)
        }
        // 固件升级文件
        val fileLenArray = MeshParserUtils.intToFourBytes(testFileCode.size)
        // The CRC covers only the truncated testFileCode and is kept on the bean.
        val crc = K9NativeJni.checkFileCRC(testFileCode)
        OtaUtils.printLogInfo(TAG, "firmwareUpgradeBootloader crc=$crc")
        phyOtaBean.mCrcCode = MeshParserUtils.intToFourBytes(crc)

        val bootloaderCode = MeshParserUtils.intToTwoBytes(OtaUtils.appUpgradeFileBootloader)
        val other = byteArrayOf(0x00, 0x00, 0x00, 0x00)
        OtaUtils.printLogInfo(TAG, "firmwareUpgradeBootloader dataArray:${testFileCode.size}")
        OtaUtils.printLogInfo(TAG, "firmwareUpgradeBootloader bootloaderCode=${MeshParserUtils.bytesToHex(bootloaderCode, false)}")
        OtaUtils.printLogInfo(TAG, "firmwareUpgradeBootloader fileLenArray=${MeshParserUtils.bytesToHex(fileLenArray, false)}")
        OtaUtils.printLogInfo(TAG, "firmwareUpgradeBootloader mCrcCode=${MeshParserUtils.bytesToHex(phyOtaBean.mCrcCode, false)}")
        OtaUtils.printLogInfo(TAG, "firmwareUpgradeBootloader other=${MeshParserUtils.bytesToHex(other, false)}")
        OtaUtils.printLogInfo(TAG, "firmwareUpgradeBootloader fileControlArray=${MeshParserUtils.bytesToHex(fileControlArray, false)}")
        OtaUtils.printLogInfo(TAG, "firmwareUpgradeBootloader fileName=${MeshParserUtils.bytesToHex(fileNameArray, false)}")

        // Each field's byte order is reversed in place; mCrcCode is reversed inside the bean
        // itself, so later readers see the reversed order.
        bootloaderCode.reverse()
        fileLenArray.reverse()
        phyOtaBean.mCrcCode.reverse()
        other.reverse()

        // Layout is 4 length bytes, 4 CRC bytes, 4 zero bytes, 1 control byte, then the name and
        // its zero byte; an 8-byte name gives 22 bytes.
        val mixture = fileLenArray + phyOtaBean.mCrcCode + other + fileControlArray + fileNameArray
        if (mCurrentOta.macAddress != null) {
            firmwareUpgradeBootloader(phyOtaBean, mixture)
        }
    }
}
