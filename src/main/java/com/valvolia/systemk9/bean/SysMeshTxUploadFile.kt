/*
 * One recorded-file entry for a transmitter: serial, name, time, duration and sizes.
 */
package com.valvolia.systemk9.bean

class SysMeshTxUploadFile(
) {
    var serialNumber =0
    var fileName: String = ""//文件名字
    var createTime: String = ""//文件创建时间
    var totalTime:Long = 0
    var fileSize:String=""
    var fileLength:Long = 0
}
