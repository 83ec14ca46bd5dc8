/*
 * Assembles bytes into an Int, first byte lowest: [0x01,0x02] gives 513.
 */
package com.valvolia.device.attrid

fun byteArrayToInt(byteArray: ByteArray): Int {
    var result = 0
    for (i in byteArray.indices) {
        result = result or (byteArray[i].toInt() and 0xFF shl (i * 8))
    }
    return result
}
