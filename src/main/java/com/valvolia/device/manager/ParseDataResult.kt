/*
 * Callback contract for a file transfer. It reports the file's size, MD5 and serial number, then
 * byte chunks at offsets, then the transfer's outcome, name listings, recording names, numeric
 * error codes and live byte streams.
 */
package com.valvolia.device.manager

interface ParseDataResult {
    fun fileSizeAndMd5(fileSize: Int, md5: String?, serialNumber: Int)
    fun fileBytes(
        fileSerialNumber: Int,
        offset: Long,
        sendDateLength: Int,
        dataBytes: ByteArray?
    )

    fun success(fileName: String?)

    fun transFailed(fileName: String?)

    fun listName(nameList: List<String>?)

    fun recordingFilename(fileName: String?)

    fun receiveComplete(fileName: String?)

    fun errorReport(errorCode: Int)

    fun realTimeFileBytes(dataBytes: ByteArray?)
}
