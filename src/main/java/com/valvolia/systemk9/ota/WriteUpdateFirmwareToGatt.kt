/*
 * Streams firmware slices to the connected BLE device one at a time, then finishes the upgrade
 * once the file is reported as sent. Each slice goes out through K9OtaCore, and the loop then
 * polls the shared PhyOtaBean until its ret field leaves -1 before it advances step or runs a CRC
 * check. A second loop then polls every 500 ms for completion, sends the completion command and
 * returns. The bean's flags and K9OtaCore.isAllNeedUpdateTerminal can stop either loop.
 */
package com.valvolia.systemk9.ota

import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.systemk9.ota.model.PhyOtaBean
import com.valvolia.systemk9.ota.utils.OtaUtils
import com.mitedex.commonres.utils.MeshParserUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.writeUpdateFirmwareToGatt(
    phyOtaBean: PhyOtaBean,
    source: Array<ByteArray>,
    sliceFileByteNum: Int,
    sleepTimeMillis: Long
) {
    var nextStep: Int
    delay(500)
    // Resets the bean so a run starts at slice 0 with zero progress; fileTotalSize counts slices,
    // not bytes.
    phyOtaBean.upgradeState = PhyOtaBean.UpgradeState.PROCESS
    phyOtaBean.step = 0
    phyOtaBean.progress = 0
    phyOtaBean.startVerifyStep = 0
    phyOtaBean.startVerifyBeforeStep = 0
    phyOtaBean.fileTotalSize = source.size
    val sb = StringBuilder()
    sb.append("isPauseSendData sourceLength=").append(source.size)
        .append(", connectMac=")
    val connectDevice = BleConnectManager.connectDevice
    sb.append(connectDevice?.mac)
    OtaUtils.printLogInfo(K9OtaCore.TAG, sb.toString())
    // While isFileCrcCheck is true, nothing is sent and each pass only sleeps.
    while (phyOtaBean.step <= source.size && !phyOtaBean.needUpdateTerminal && !K9OtaCore.isAllNeedUpdateTerminal && !phyOtaBean.isFileCompleteSend) {
        try {
            if (!phyOtaBean.isFileCrcCheck && phyOtaBean.step < source.size) {
                val bytes: ByteArray = source[phyOtaBean.step]
                // Set before sending, so a reply that arrives during the send is not overwritten
                // and the wait below sees it.
                phyOtaBean.ret = -1
                // Offsets assume every slice is the same size: step 3 with 16-byte slices gives
                // offset 48.
                val offsetAddress = phyOtaBean.step * sliceFileByteNum
                OtaUtils.printLogInfo(
                    K9OtaCore.TAG, "isPauseSendData isFileCheck=" + phyOtaBean.isFileCrcCheck +
                            ",step=" + phyOtaBean.step + ",totalSize=" + source.size + ",offsetAddress=" + offsetAddress
                )
                K9OtaCore.firmwareUpgradeDataSend(phyOtaBean, bytes, false, offsetAddress)
                // Wait until the device answers the slice (ret leaves -1) or the update is aborted
                while (phyOtaBean.ret == -1) {
                    OtaUtils.printLogInfo(K9OtaCore.TAG, "holdOn phyOtaBean.ret:" + phyOtaBean.ret)
                    delay(1)
                    // The all-terminal flag or this bean's own needUpdateTerminal ends this
                    // wait early.
                    if (phyOtaBean.needUpdateTerminal || K9OtaCore.isAllNeedUpdateTerminal) {
                        break
                    }
                }
                // Any other result leaves step unchanged, so the same slice is sent again after
                // the sleep.
                if (phyOtaBean.ret == 0) {
                    // Launched without waiting, so the progress update does not hold up the next
                    // slice.
                    launch(Dispatchers.Main) {
                        K9OtaCore.writeUpdateFirmwareToGattSlice(phyOtaBean, source.size)
                    }
                    if (!phyOtaBean.isCrcVerify) {
                        nextStep = phyOtaBean.step + 1
                        phyOtaBean.step = nextStep
                    } else if (phyOtaBean.step <= 0) {
                        nextStep = phyOtaBean.step + 1
                        phyOtaBean.step = nextStep
                    } else if (phyOtaBean.step % phyOtaBean.crcVerifyNum == phyOtaBean.crcVerifyNum - 1) {
                        delay(phyOtaBean.crcVerifyTimeMillis)
                        K9OtaCore.processCrcVerify(phyOtaBean, source)
                    } else {
                        if (phyOtaBean.step != source.size - 1) {
                            nextStep = phyOtaBean.step + 1
                            phyOtaBean.step = nextStep
                        } else {
                            delay(phyOtaBean.crcVerifyTimeMillis)
                            K9OtaCore.processCrcVerify(phyOtaBean, source)
                        }
                    }
                }
            }
            delay(sleepTimeMillis)
        } catch (e: Exception) {
            OtaUtils.printLogInfo(K9OtaCore.TAG, "writeUpdateFirmwareToGatt Exception=$e")
            // Setting the flag ends the send loop, and the final loop returns on its first pass.
            phyOtaBean.needUpdateTerminal = true
        }
    }
    OtaUtils.printLogInfo(
        K9OtaCore.TAG, "writeUpdateFirmwareToDevice_fileCompleteSend isFileCheck=" + phyOtaBean.isFileCrcCheck +
                ",isFileComplete=" + phyOtaBean.isFileCompleteSend + ",step=" + phyOtaBean.step + ",source.size=" + source.size
    )
    var checkComplete = false
    // Alternates a 500 ms wait with a completion check; continue jumps to the while(true) test, so
    // the pass after each check tests the stop flags first.
    do {
        if (checkComplete) {
            OtaUtils.printLogInfo(
                K9OtaCore.TAG, "writeUpdateFirmwareToDevice_fileCompleteSend isFileCheck=" + phyOtaBean.isFileCrcCheck +
                        ",isFileComplete=" + phyOtaBean.isFileCompleteSend + ",step=" + phyOtaBean.step + ",source.size=" + source.size
            )
            if ((phyOtaBean.step == source.size || phyOtaBean.step == source.size - 1) && phyOtaBean.isFileCompleteSend && !phyOtaBean.isFileCrcCheck && !phyOtaBean.needUpdateTerminal) {
                phyOtaBean.isFileCompleteSend = false
                OtaUtils.printLogInfo(
                    K9OtaCore.TAG,
                    "writeUpdateFirmwareToDevice_fileCompleteSend mCrcCode=" + MeshParserUtils.bytesToHex(
                        phyOtaBean.mCrcCode, false
                    )
                )
                phyOtaBean.isFileCompleteCrc = false
                K9OtaCore.fileCompleteSend(phyOtaBean)
                // Marks the run finished so that the next pass returns.
                phyOtaBean.needUpdateTerminal = true
            }
            checkComplete = false
            continue
        } else if (phyOtaBean.needUpdateTerminal || K9OtaCore.isAllNeedUpdateTerminal) {
            return
        }
        delay(500)
        checkComplete = true
    } while (true)
}
