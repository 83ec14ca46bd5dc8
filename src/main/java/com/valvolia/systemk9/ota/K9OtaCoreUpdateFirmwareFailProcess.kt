/*
 * Shows a short toast saying the data sent was shorter than mTestTotalByteNum.
 */
package com.valvolia.systemk9.ota

import com.valvolia.utilskit.util.ToastUtils

/**
 * 更新固件失败处理
 */
internal suspend fun updateFirmwareFailProcess() {
    ToastUtils.showShort("下发数据长度小于${K9OtaCore.mTestTotalByteNum}")
}
