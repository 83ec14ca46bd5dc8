/*
 * Starts firmware sending by requesting a slice from getSliceDataByIndex with both index arguments
 * set to 0.
 */
package com.valvolia.systemk9.ota

import com.valvolia.systemk9.ota.model.PhyOtaBean

/**
 * 先发送固件升级处理
 */
internal suspend fun firmwareUpgradeProcess(phyOtaBean: PhyOtaBean) {
    K9OtaCore.getSliceDataByIndex(phyOtaBean, 0, 0)
}
