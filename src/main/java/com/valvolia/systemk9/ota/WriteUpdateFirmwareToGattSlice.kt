/*
 * Fetches the slice for the bean's current step, passing the total size along.
 */
package com.valvolia.systemk9.ota

import com.valvolia.systemk9.ota.model.PhyOtaBean

/*
 写更新固件到ota分片
 */
internal fun K9OtaCore.writeUpdateFirmwareToGattSlice(phyOtaBean: PhyOtaBean, totalSize: Int) {
    getSliceDataByIndex(phyOtaBean, phyOtaBean.step, totalSize)
}
