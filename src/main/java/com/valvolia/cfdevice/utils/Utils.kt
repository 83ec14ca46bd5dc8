package com.valvolia.cfdevice.utils

import android.bluetooth.BluetoothAdapter
import com.mitedex.commonres.utils.MeshParserUtils
import com.valvolia.storagedb.config.SystemK9Setting
import kotlin.random.Random

/**
 * Bluetooth helpers of the device provisioning.
 */
object Utils {
    fun isBleEnabled(): Boolean {
        return BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
    }

    /**
     * The 4-byte code of this phone's K9 network. It is made up once, at the first provisioning, and kept in
     * SystemK9Setting.bleNetUnique as the hex text that provisioned devices advertise.
     */
    fun getBleNetWorkUnique(): ByteArray {
        if (SystemK9Setting.bleNetUnique.length != 8) {
            SystemK9Setting.bleNetUnique = MeshParserUtils.bytesToHex(Random.nextBytes(4), false)
        }
        return MeshParserUtils.toByteArray(SystemK9Setting.bleNetUnique)
    }
}
