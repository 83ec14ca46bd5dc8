/*
 * Turns TC device mesh packets into fields on a SysMeshTcDevice and keeps a JSON copy of the
 * device in the database. A packet's type code (one of the 0x50xx update constants) selects a
 * parser in parseUpdateTcAttributes, and each parser reads fixed byte offsets from the payload.
 * The full-info packet fills most fields at once and hands its embedded time code to the same
 * parser that handles live time-code updates. That time-code parser corrects the received value
 * for transmission delay using the frame rate, and can start or feed the shared timer in
 * SaraSystemK9DeviceManager. After each dispatch the device is written back to its existing
 * database record.
 */
package com.valvolia.systemk9.util

import android.util.Log
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.utilskit.util.TimeUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar

object TcMeshCommand {

    val TAG = "TcMeshCommand"

    /**
     * 变量更新相关
     */
    //获取 TC 所有属性值，结构Type byte,分别为原有类型数据
    val tcInfo: Int = 0x5001
    val tcUpdateBattery: Int = 0x5002 //电池电量变化
    val tcUpdateCharge: Int = 0x5003  // 充电状态变化
    val tcUpdateAlias: Int = 0x5004

    // 其他同步更新
    val tcUpdateLanguage: Int = 0x5005 // 设备语言变化
    val tcUpdateScreenLock: Int = 0x5006 // 锁屏时间变化
    val tcUpdateTCModel: Int = 0x5007 // 时间码模式变化
    val tcUpdateTCFrameIndex: Int = 0x5008 // 时间码帧率变化
    val tcUpdateChannel: Int = 0x5009 // 通道变化
    val tcUpdateOutput: Int = 0x500a // TC 输出信号变化
    val tcUpdateHomeStyle: Int = 0x500b // 首页样式更新
    val tcUpdateTimeCode: Int = 0x500c // 时间码更新
    val tcUpdateLinePut: Int = 0x500d // 线路插入状态变化
    val tcUpdateRemainingTime: Int = 0x500e // 工作剩余时间变化
    val tcUpdateUbCode: Int = 0x500f // UB码变化
    val tcUpdateLockState: Int = 0x5010 // 锁定状态变化
    val TC_AUTO_SYNC_REMAINING_TIME: Int = 0x5011 // 自动同步剩余时间更新

    /**
     * 设备控制相关
     */
    val tcSetDeviceAliasName: Int = 0x6001 // 设置设备名称
    val tcSetTCModel: Int = 0x6002 // 设置 TC 模式
    val tcSetTCOutput: Int = 0x6003 // 设置 TC OUT 的输出模式
    val tcSetTCFrameIndex: Int = 0x6004 // 设置时间码帧率
    val tcSetTCScreenLock: Int = 0x6005 // 设置锁屏时间
    val tcSetTCHomeStyle: Int = 0x6006 // 设置首页样式
    val tcSetTimeCode: Int = 0x6007 // 设置时间码
    val tcSetTCChannel: Int = 0x6008 // 切换通道
    val tcSetScreenBrightness: Int = 0x6009 // 设置屏幕亮度
    val tcSetLanguage: Int = 0x600a // 设置语言
    val tcSetTime: Int = 0x600b // 同步时间
    val tcFactoryReset: Int = 0x600c // 恢复出厂设置
    val tcSyncTimeCode: Int = 0x600e // 同步时间码
    /**
     * This value sits outside the 0x60xx block used by the other control commands.
     */
    val tcSyncSignalTc: Int = 0x401f // 同步信号 TC
    val tcSetUBcode: Int = 0x6010  // 设置 UB 码
    val tcSetLock: Int = 0x6011  // 设置 TC 锁定功能
    val TC_SET_AUTO_SYNC: Int = 0x6012 // 设置自动同步

    //命令对应说明字典表
    val mapUpdateCommand = hashMapOf(
        tcInfo to "Tc 设备信息",
        tcUpdateBattery to "Tc 电池状态改变",
        tcUpdateCharge to "Tc 充电状态改变",
        tcUpdateAlias to "Tc 设备别名改变",
        tcUpdateLanguage to "Tc 设备语言改变",
        tcUpdateScreenLock to "Tc 锁屏时间改变",
        tcUpdateTCModel to "Tc 时间码模式改变",
        tcUpdateTCFrameIndex to "Tc 时间码帧率改变",
        tcUpdateChannel to "Tc 通道改变",
        tcUpdateOutput to "Tc 输出信号改变",
        tcUpdateHomeStyle to "Tc 首页样式改变",
        tcUpdateTimeCode to "Tc 时间码改变",
        tcUpdateLinePut to "Tc 线路插入状态改变",
        tcUpdateRemainingTime to "Tc 工作剩余时间",
        tcUpdateUbCode to "Tc UB码改变",
        tcUpdateLockState to "Tc 锁定状态改变",
        TC_AUTO_SYNC_REMAINING_TIME to "Tc 自动同步剩余时间改变"
    )

    /**
     * Dispatches an update packet to the parser for its type code, then always persists the
     * device. A type with no matching branch changes nothing but is still saved. For tcInfo the
     * device is saved inside the info parser and then saved again here.
     */
    fun parseUpdateTcAttributes(type: Int, array: ByteArray, device: SysMeshTcDevice) {
        when (type) {
            tcInfo -> { //所有属性
                parseTcAttributeFromMeshData(array, device)
            }
            tcUpdateBattery -> { //电池电量变化
                parseTcBatteryFromMeshData(array, device)
            }
            tcUpdateCharge -> { //充电状态变化
                parseTcChargeFromMeshData(array, device)
            }

            tcUpdateAlias -> { //设备别名
                parseTcAliasNameFromMeshData(array, device)
            }

            tcUpdateLanguage -> { // 语言变化
                parseTcLanguage(array, device)
            }

            tcUpdateScreenLock -> { // 锁屏时间改变
                parseTcScreenLock(array, device)
            }

            tcUpdateTCModel -> { // 时间码模式
                parseTcModelType(array, device)
            }

            tcUpdateTCFrameIndex -> { // 帧率改变
                parseTcFrameIndex(array, device)
            }

            tcUpdateChannel -> { // 通道改变
                parseTcChannel(array, device)
            }

            tcUpdateOutput -> { // 输出信号变化
                parseTcOutput(array, device)
            }

            tcUpdateHomeStyle -> { // 首页样式
                parseTcHomeStyle(array, device)
            }

            tcUpdateTimeCode -> { // 时间码改变
                parseTcTimeCode(array, device)
            }

            tcUpdateLinePut -> { // 线路插入状态
                parseTcLintInput(array, device)
            }

            tcUpdateRemainingTime -> { // 工作剩余时间
                parseTcRemainingTime(array, device)
            }

            tcUpdateUbCode -> { // UB码
                parseTcUbCode(array, device)
            }

            tcUpdateLockState -> { // 锁定状态
                parseTcLockState(array, device)
            }

            TC_AUTO_SYNC_REMAINING_TIME -> { // 自动同步剩余时间
                parseTcAutoSyncRemainingTime(array, device)
            }
        }
        saveDeviceStringToDB(device)
    }

    //tc所有属性信息
    fun parseTcAttributeFromMeshData(array: ByteArray, device: SysMeshTcDevice?): SysMeshTcDevice? {
        // Payload offsets are fixed. Each field below is read only when the array is long enough
        // to hold it, so a short packet fills just the leading fields and leaves the rest as they
        // were.
        Log.d(TAG, "TCinfo parseTcAttributeFromMeshData array  = " + MeshParserUtils.bytesToHex(array, false))
        // Fewer than 2 bytes gives null. Exactly 2 bytes returns the device, or a new empty one,
        // untouched: no defaults are set, isHasInfo stays unset and nothing is saved.
        if (array.size < 2) return null

        val newDevice = if (device == null) {
            SysMeshTcDevice()
        } else {
            device
        }

        // Identity fields are reset to fixed values first; pid and vid are overwritten later if
        // bytes 49–52 are present.
        if (array.size > 2) {
            newDevice.deviceAttribute = 0x01
            newDevice.vid = 0x0001
            newDevice.pid = 0x005C
            newDevice.ch_id = 0x0001
            newDevice.deviceSerial = newDevice.deviceSerial
            newDevice.deviceName = "TC-NEO"

            Log.d(TAG, "deviceSerial=" + newDevice.deviceSerial)
            //电池
            if (array.size > 3) {
                // Bytes are signed, so a raw value above 127 is stored as a negative number; the
                // same holds for every single-byte field here.
                newDevice.battery = array[3].toInt()
                Log.d(TAG, "battery=" + newDevice.battery)
            }

            //充电状态
            if (array.size > 4) {
                newDevice.charge = array[4].toInt()
                Log.d(TAG, "charge=" + newDevice.charge)
            }

            //设备语言
            if (array.size > 5) {
                newDevice.deviceLanguage = array[5].toInt()
                Log.d(TAG, "deviceLanguage=" + newDevice.deviceLanguage)
            }

            //设备别名
            if (array.size > 11) {
                // Six bytes 6–11 are turned into hex and back into a string to form the alias.
                newDevice.deviceAliasName = MeshParserUtils.hexToString(
                    MeshParserUtils.bytesToHex(
                        byteArrayOf(
                            array[6], array[7], array[8], array[9], array[10], array[11]
                        ), false
                    )
                )
                Log.d(TAG, "deviceAliasName=" + newDevice.deviceAliasName)
            }

            // 12~17 mac
            if (array.size > 17) {
                // The MAC bytes are only logged; no field is set from them.
                val str = MeshParserUtils.bytesToHex(
                    byteArrayOf(
                        array[12], array[13], array[14], array[15], array[16], array[17]
                    ), false
                )
                Log.d(TAG, "bytesToHex mac=" + str)
            }

            if (array.size > 18) {
                newDevice.tcLockScreenTime = array[18].toInt()
                Log.d(TAG, "tcLockScreenTime=" + newDevice.tcLockScreenTime)
            }

            if (array.size > 19) {
                newDevice.timeCodeModel = array[19].toInt()
                Log.d(TAG, "timeCodeModel=" + newDevice.timeCodeModel)
            }

            if (array.size > 20) {
                newDevice.frameRateIndex = array[20].toInt()
                Log.d(TAG, "frameRateIndex=" + newDevice.frameRateIndex)
            }

            //versionST
            if (array.size > 22) {
                // Each version is two raw bytes joined by a dot, e.g. bytes 1 and 12 give "1.12".
                newDevice.versionST = "" + array[21] + "." + array[22]
                Log.d(TAG, "version ST=" + newDevice.versionST)
            }
            //version2.4
            if (array.size > 24) {
                newDevice.version2_4 = "" + array[23] + "." + array[24]
                Log.d(TAG, "version 2.4=" + newDevice.version2_4)
            }

            //versionMesh
            if (array.size > 26) {
                newDevice.versionMesh = "" + array[25] + "." + array[26]
                Log.d(TAG, "version mesh=" + newDevice.versionMesh)
            }

            //设备频道
            if (array.size > 27) {
                // The channel is stored as the character whose code is the byte, not as a number.
                newDevice.tcChannel = "" + array[27].toInt().toChar()
                Log.d(TAG, "tcChannel=" + newDevice.tcChannel)
            }

            //设备时间
            if (array.size > 34) {
                newDevice.deviceTime = byteArrayOf(array[28], array[29], array[30], array[31], array[32], array[33])
                Log.d(TAG, "deviceTime=" + MeshParserUtils.bytesToHex(newDevice.deviceTime, false))

                // A year byte of 0–99 is read as 2000 plus that value. Any other byte (100–127 or
                // negative) falls back to the phone's current year.
                val head1 = if (array[28] in 0..99) {
                    val head2 = 2000 + array[28]
                    head2.toString()
                } else Calendar.getInstance().get(Calendar.YEAR).toString()

                val head3 = array[29]
                val head4 = array[30]
                val head5 = array[31]
                val head6 = array[32]
                val head7 = array[33]
                // Month, day, hour, minute and second below 10 get a leading zero, e.g. bytes
                // 24,3,5,9,7,30 give "2024/03/05 09:07:30".
                newDevice.deviceDateStr = head1 + '/' +
                        (if (head3 < 10) "0${head3.toInt()}" else head3) + '/' +
                        (if (head4 < 10) "0${head4.toInt()}" else head4) + ' ' +
                        (if (head5 < 10) "0${head5.toInt()}" else head5) + ':' +
                        (if (head6 < 10) "0${head6.toInt()}" else head6) + ':' +
                        (if (head7 < 10) "0${head7.toInt()}" else head7)

                Log.d(TAG, "deviceDateStr=" + newDevice.deviceDateStr)
            }

            //TC 输出模式
            if (array.size > 34) {
                newDevice.tcOutputModel = array[34].toInt()
                Log.d(TAG, "tcOutputModel=" + newDevice.tcOutputModel)
            }

            //首页样式
            if (array.size > 35) {
                newDevice.tcHomeStyle = array[35].toInt()
                Log.d(TAG, "tcHomeStyle=" + newDevice.tcHomeStyle)
            }

            //sn
            if (array.size > 49) {
                val byteArray = byteArrayOf(
                    array[36],
                    array[37],
                    array[38],
                    array[39],
                    array[40],
                    array[41],
                    array[42],
                    array[43],
                    array[44],
                    array[45],
                    array[46],
                    array[47],
                    array[48]
                )

                val snHexStr = MeshParserUtils.bytesToHex(byteArray, false)

                // A serial whose 13 bytes contain a run of ten hex zeros is replaced by a fixed
                // string instead of being decoded.
                val needFilter = snHexStr.isNotEmpty() && snHexStr.contains("0000000000")
                if (needFilter) {
                    newDevice.deviceSn = "K9TCSMQ123456" // sn 含连续的 0 时使用固定值
                } else {
                    newDevice.deviceSn = MeshParserUtils.hexToString(MeshParserUtils.bytesToHex(byteArray, false))
                }
                Log.d(TAG, "deviceSn=" + newDevice.deviceSn + ",snHexStr=" + snHexStr)
            }

            //pid
            if (array.size > 50) {
                val pidHexStr = MeshParserUtils.bytesToHex(byteArrayOf(array[50], array[49]), false)
                // pid and vid are each built from two bytes, passed with the higher index first.
                newDevice.pid = MeshParserUtils.bytesToInt(array[50], array[49])
                Log.d(TAG, "pid=" + newDevice.pid + " ,pidHexStr=" + pidHexStr)
            }
            //vid
            if (array.size > 52) {
                val vidHexStr = MeshParserUtils.bytesToHex(byteArrayOf(array[52], array[51]), false)
                newDevice.vid = MeshParserUtils.bytesToInt(array[52], array[51])
                Log.d(TAG, "vid=" + newDevice.vid + " ,vidHexStr=" + vidHexStr)
            }

            //TcTimecode ubCodeNew
            if (array.size > 60) {
                val head = 53
                // Eight bytes, each converted to one character, starting at offset 53.
                val ubCodeNew = "" + array[head].toInt().toChar() + array[head + 1].toInt()
                    .toChar() + array[head + 2].toInt().toChar() + array[head + 3].toInt()
                    .toChar() + array[head + 4].toInt().toChar() + array[head + 5].toInt()
                    .toChar() + array[head + 6].toInt().toChar() + array[head + 7].toInt()
                    .toChar()
                Log.d(TAG, "TC ubCodeNew = $ubCodeNew")
                // Concatenating eight characters always yields length 8, so this branch is always
                // taken. The string is split into pairs, e.g. "12345678" becomes "12:34:56:78".
                if (ubCodeNew.length == 8) {
                    newDevice.ubCodeString = ubCodeNew
                    val c1 = ubCodeNew.substring(0, 2)
                    val c2 = ubCodeNew.substring(2, 4)
                    val c3 = ubCodeNew.substring(4, 6)
                    val c4 = ubCodeNew.substring(6, 8)

                    newDevice.ubCodeWithDot = "$c1:$c2:$c3:$c4"
                }


                Log.d(TAG, "parseTcAttributeFromMeshData ubCodeNew = $ubCodeNew")
                Log.d(TAG, "parseTcAttributeFromMeshData it.ubCode = ${newDevice.ubCodeWithDot}")
            }

            //TcTimecode ubCodeType
            if (array.size > 61) {
                newDevice.ubCodeType = array[61].toInt()
                Log.d(TAG, "ubCodeType = " + newDevice.ubCodeType)
            }

            //TcTimecode lineInput
            if (array.size > 62) {
                newDevice.tcLineInput = array[62].toInt()
                Log.d(TAG, "lineInput = " + newDevice.tcLineInput)
            }

            //TcTimecode remainingTime
            if (array.size > 66) {
                // 倒序取出工作剩余时长(按秒计算)
                val arrayTime = byteArrayOf(array[63], array[64], array[65], array[66])
                // The four bytes are reversed before conversion, so the integer is built from
                // bytes 66, 65, 64, 63 in that order.
                arrayTime.reverse()

                newDevice.remainingTime = MeshParserUtils.byteArrayToInt(arrayTime, false)
                // Whole hours and leftover minutes, e.g. 5430 s gives 1 h, then 5430 % 3600 / 60 =
                // 30 min, formatted as "01h30min".
                val hours = newDevice.remainingTime / 3600
                var minutes = 0
                val x = newDevice.remainingTime.toFloat() / 3600.toFloat()
                // A Float's string form always contains a dot, so minutes are always computed;
                // minutes2 and minutes3 are only logged.
                if (x.toString().contains(".")) {
                    val minutes2 = x - x.toInt()
                    minutes = newDevice.remainingTime % 3600 / 60
                    val minutes3 = x - hours
                    Log.d(TAG, "minutes2=" + minutes2 + ",minutes3=" + minutes3)
                }

                newDevice.remainingTimeStr = String.format("%02dh%02dmin", hours, minutes)
                Log.d(TAG, "hours=" + hours + ",minutes=" + minutes + ",%3600=" + newDevice.remainingTime % 3600)
                Log.d(
                    TAG,
                    "arrayTime=" + MeshParserUtils.bytesToHex(arrayTime, false) + ",remainingTime = " + newDevice.remainingTime + " ,TimeStr=" + newDevice.remainingTimeStr
                )
            }

            if (array.size > 67) { //TC lockState
                newDevice.lockState = array[67].toInt()
                Log.d(TAG, "lockState = " + newDevice.lockState)
            }

            //时间码信息  前面补 0, 0, 0，与时间码更新包的格式对齐
            if (array.size > 75) {
                // Bytes 68–75 carry hour, minute, second, frame and a 4-byte delay. Three zero
                // bytes are prepended so the array is 11 long with the time code at index 3, the
                // exact layout parseTcTimeCode requires.
                val timeCodeArray = byteArrayOf(0, 0, 0) +
                        array.copyOfRange(68, 76) // 不包含 76
                Log.d(TAG, "TC infoTimeCode timeCodeArray=" + MeshParserUtils.bytesToHex(timeCodeArray, false))
                // This goes through the same 3-second throttle and delay correction as a live
                // time-code update, so the info packet's time code can be ignored if one arrived
                // recently.
                TcMeshCommand.parseTcTimeCode(timeCodeArray, newDevice)
            }

            if (array.size > 76) {
                // Auto-sync state, interval and remaining time come at the end of the packet. The
                // interval and remaining time are 2-byte values, passed higher index first.
                newDevice.mTcAutoSyncState = array[76].toInt()
            }

            if (array.size > 78) {
                newDevice.mAutoSyncInterval = MeshParserUtils.bytesToInt(array[78], array[77])
            }

            if (array.size > 80) {
                newDevice.mAutoSyncRemainingTime = MeshParserUtils.bytesToInt(array[80], array[79])
            }
            LogUtil.d(
                "Tobin", "TcInformation " +
                        "mTcAutoSyncState = ${newDevice.mTcAutoSyncState} " +
                        "mAutoSyncInterval = ${newDevice.mAutoSyncInterval} " +
                        "mAutoSyncRemainingTime = ${newDevice.mAutoSyncRemainingTime}"
            )

            // This is set only for payloads longer than 2 bytes, i.e. only after this block ran.
            newDevice.isHasInfo = true
            Log.d(TAG, "Tc isHasInfo=" + newDevice.isHasInfo)

            //存一下
            saveDeviceStringToDB(newDevice)
        }
        // Returns the same object that was passed in when it was non-null, so the caller's device
        // is mutated in place.
        return newDevice
    }

    //[3] 电池电量
    fun parseTcBatteryFromMeshData(array: ByteArray, device: SysMeshTcDevice) {
        // The single-value update parsers below all read their value at index 3 and need at least
        // 4 bytes; shorter packets are ignored without any change.
        if (array.size < 4) {
            return
        }
        //电池电量
        device.battery = array[3].toInt()
        Log.d(TAG, "电池状态改变 battery=" + device.battery)
    }

    //[3] 充电状态
    fun parseTcChargeFromMeshData(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 4) {
            return
        }
        //充电状态
        device.charge = array[3].toInt()
        Log.d(TAG, "电池充电改变 charge=" + device.charge + ",battery=" + device.battery)
    }

    //[3]~[8] 设备别名
    fun parseTcAliasNameFromMeshData(array: ByteArray, device: SysMeshTcDevice) {
        // Needs bytes 3–8, the same six-byte alias layout as in the info packet, shifted to start
        // at 3.
        if (array.size < 9) {
            return
        }
        //设备别名
        device.deviceAliasName = MeshParserUtils.hexToString(
            MeshParserUtils.bytesToHex(
                byteArrayOf(
                    array[3], array[4], array[5], array[6], array[7], array[8]
                ), false
            )
        )
        Log.d(TAG, "设备别名改变 deviceAliasName=" + device.deviceAliasName)
    }

    //[3] 设备语言
    fun parseTcLanguage(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 4) {
            return
        }
        //设备语言
        device.deviceLanguage = array[3].toInt()
        Log.d(TAG, "设备语言改变 deviceLanguage=" + device.deviceLanguage)
    }

    //[3] 锁屏时间
    fun parseTcScreenLock(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 4) {
            return
        }
        //锁屏时间
        device.tcLockScreenTime = array[3].toInt()
        Log.d(TAG, "设备语言改变 tcLockScreenTime=" + device.tcLockScreenTime)
    }

    //tc 时间码模式
    fun parseTcModelType(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 4) {
            return
        }
        //时间码模式
        device.timeCodeModel = array[3].toInt()
        Log.d(TAG, "tc时间码模式 timeCodeModel=" + device.timeCodeModel)
        // Switching to mode 0 clears the stored time code to 00:00:00:00.
        if (device.timeCodeModel == 0x00) {
            //模式为 0 时时间码清零
            device.timeCode = byteArrayOf(0, 0, 0, 0)
        }
    }

    //tc 时间码帧率
    fun parseTcFrameIndex(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 4) {
            return
        }
        //帧率索引
        device.frameRateIndex = array[3].toInt()
        Log.d(TAG, "时间码帧率改变 frameRateIndex=" + device.frameRateIndex)
    }

    //tc 通道
    fun parseTcChannel(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 4) {
            return
        }
        //通道ID，按字符保存
        device.tcChannel = array[3].toInt().toChar().toString()
        Log.d(TAG, "通道改变 tcChannel=" + device.tcChannel)
    }

    // tc 输出信号
    fun parseTcOutput(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 4) {
            return
        }
        //输出模式
        device.tcOutputModel = array[3].toInt()
        Log.d(TAG, "输出信号改变 tcOutputModel=" + device.tcOutputModel)
    }

    //tc 首页样式
    fun parseTcHomeStyle(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 4) {
            return
        }
        //首页样式
        device.tcHomeStyle = array[3].toInt()
        Log.d(TAG, "首页样式改变 tcHomeStyle=" + device.tcHomeStyle)
    }

    //tc 时间码  触发更新
    fun parseTcTimeCode(array: ByteArray, device: SysMeshTcDevice) {
        // Only an 11-byte packet is accepted: time code in bytes 3–6 and a 4-byte delay in bytes
        // 7–10.
        if (array.size != 11) {
            return
        }

        // Throttles updates: a packet arriving under 3000 ms after the last accepted one is
        // dropped, so the stored time code and the timer are left as they were.
        if (System.currentTimeMillis() - device.originalPhoneTime < 3000L) {
            //距上次时间码不足3秒直接返回
            Log.d(TAG,
                "parseTcTimeCode return ：currentTimeMillis=${System.currentTimeMillis()} , originalPhoneTime=${device.originalPhoneTime}}"
            )
            return
        }

        // Keeps the received values unmodified for the final "before" log, since device.timeCode
        // is adjusted below.
        val timeCodeArray = ByteArray(4)
        //时分秒帧
        timeCodeArray[0] = array[3]
        timeCodeArray[1] = array[4]
        timeCodeArray[2] = array[5]
        timeCodeArray[3] = array[6]

        // A fresh array is assigned, so the in-place adjustments that follow never touch
        // timeCodeArray.
        device.timeCode =
            byteArrayOf(array[3], timeCodeArray[1], timeCodeArray[2], timeCodeArray[3])
        //记录收到时间码时的手机时间
        device.originalPhoneTime = System.currentTimeMillis()

        // 倒序取出毫秒差值
        val diffArray = byteArrayOf(array[10], array[9], array[8], array[7])
        // Reversing the reversed order restores bytes 7, 8, 9, 10, which is the order handed to
        // the converter.
        diffArray.reverse()
        var diffMilliseconds = MeshParserUtils.byteArray32ToIntBest(diffArray)

        Log.d(TAG,
            "parseTcTimeCode device.mac=${device.mac}, mainDeviceMac= ${SaraSystemK9DeviceManager.getMainNodeDeviceMac()}," +
                    "diffMilliseconds=$diffMilliseconds " + ",diffArray=${MeshParserUtils.bytesToHex(diffArray, false)},phoneTime=" + TimeUtils.millis2String(
                device.originalPhoneTime,
                "yyyy/MM/dd HH:mm:ss"
            )
        )

        //根据帧率把毫秒差值换算成帧数加到时间码上
        val tcFrameRateArray = Application.context.resources.getStringArray(R.array.tc_frame_rate)
        // The frame-rate index picks an entry from a string-array resource. An index outside the
        // array skips the whole correction, the timer handling and the update of originalTimeCode,
        // leaving the raw received time code in place.
        val tcFrameRateSize = tcFrameRateArray.size
        if (device.frameRateIndex >= 0 && device.frameRateIndex < tcFrameRateSize) {
            Log.d(TAG, "parseTcFrame frameRateIndex=" + device.frameRateIndex)
            var tcFrameRateValue: String = tcFrameRateArray[device.frameRateIndex.toInt()]
            // Entries may carry a "DF" suffix, which is removed so the rest parses as a number.
            if (tcFrameRateValue.contains("DF")) {
                //去掉 DF
                tcFrameRateValue = tcFrameRateValue.replace("DF", "")
            }

            // 差值超过 1s 时先把整秒加到秒位，剩下的毫秒再换算成帧
            if (diffMilliseconds > 1000) {
                // Example: a delay of 2350 ms becomes 2 whole seconds plus 350 ms, the remainder
                // later converted to frames. A delay of exactly 1000 ms skips this and is
                // converted entirely to frames.
                var diffSeconds = diffMilliseconds / 1000 // 差值是整秒
                diffMilliseconds -= diffSeconds * 1000 // 差值的非整秒的毫秒

                Log.d(TAG, "parseTcTimeCode diffSeconds=$diffSeconds ,millsTime=$diffMilliseconds")

                //整秒差值超过 0xFF 时截断
                if (diffSeconds > 0xFF) {
                    LogUtil.e(TAG, "parseTcTimeCode diffSeconds > 0xff : $diffSeconds")
                    // Keeps only the low 8 bits, e.g. 300 s becomes 44.
                    diffSeconds = diffSeconds and 0xFF
                }

                // Carries roll seconds into minutes and minutes into hours, each at most once, and
                // wrap hours past 23 to 0.
                device.timeCode[2] = (device.timeCode[2] + diffSeconds).toByte()
                if (device.timeCode[2] > 59) {
                    device.timeCode[2] = (device.timeCode[2] - 60).toByte()
                    device.timeCode[1] = (device.timeCode[1] + 1).toByte()
                }
                if (device.timeCode[1] > 59) {
                    device.timeCode[1] = (device.timeCode[1] - 60).toByte()
                    device.timeCode[0] = (device.timeCode[0] + 1).toByte()
                }
                if (device.timeCode[0] > 23) {
                    device.timeCode[0] = 0
                }
            }

            Log.d(TAG,
                "parseTcTimeCode Main 222 frame=" + tcFrameRateValue + "，"
                        + device.timeCode[0].toInt() + "：" + device.timeCode[1] + "：" + device.timeCode[2] + "：" + device.timeCode[3]
            )
            val milliPerFrame = 1000 / tcFrameRateValue.toFloat()
            // Milliseconds per frame are rounded to two decimals, e.g. a rate of 30 gives 33.333…
            // and then "33.33".
            val formattedNumber = DecimalFormat("#.##").format(milliPerFrame)
            //部分语言环境下小数点为逗号
            val milliPerFrameFloat = if (formattedNumber.contains(",")) {
                formattedNumber.replace(",", ".").toFloat()
            } else {
                formattedNumber.toFloat()
            }

            // The remaining milliseconds are divided by the frame length and rounded half-up, e.g.
            // 350 / 40 (a rate of 25) = 8.75, which rounds to 9 frames.
            val diffFrameCount = diffMilliseconds / milliPerFrameFloat
            val diffFrameDouble = diffFrameCount.toDouble()
            val diffRoundedNumber = BigDecimal(diffFrameDouble).setScale(0, RoundingMode.HALF_UP)
            var number = diffRoundedNumber.toInt()
            // As with the seconds, a frame count above 255 keeps only its low 8 bits.
            if (number > 0xFF) {
                LogUtil.e(TAG, "parseTcTimeCode diffRoundedNumber > 0xff : $number")
                number = number and 0xFF
            }

            Log.d(TAG,
                "parseTcTimeCode millsTime=$diffMilliseconds ,milliPerFrame=$milliPerFrame" + ",formattedNumber=$formattedNumber" +
                        ",milliPerFrameFloat=$milliPerFrameFloat" + ",diffFrameCount=$diffFrameCount" +
                        ",diffFrameDouble=$diffFrameDouble" + ",diffRoundedNumber=$number"
            )

            //frame
            if (device.timeCode[3] + number >= tcFrameRateValue.toFloat()) {
                // On overflow the frame wraps and one second is added, e.g. frame 20 + 9 = 29 at
                // rate 25 becomes frame 4 with a second carried. The second, minute and hour
                // carries follow the same rules as above.
                device.timeCode[3] =
                    (device.timeCode[3] + number - tcFrameRateValue.toFloat()).toInt()
                        .toByte()
                device.timeCode[2] = (device.timeCode[2] + 1).toByte()
                if (device.timeCode[2] > 59) {
                    device.timeCode[2] = (device.timeCode[2] - 60).toByte()
                    device.timeCode[1] = (device.timeCode[1] + 1).toByte()
                }
                if (device.timeCode[1] > 59) {
                    device.timeCode[1] = (device.timeCode[1] - 60).toByte()
                    device.timeCode[0] = (device.timeCode[0] + 1).toByte()
                }
                if (device.timeCode[0] > 23) {
                    device.timeCode[0] = 0
                }
                Log.d(TAG,
                    "parseTcTimeCode 1 ,[帧]=" + device.timeCode[3].toInt() + "，[秒]=" + device.timeCode[2].toInt() + "，[分]=" + device.timeCode[1].toInt()
                )
            } else {
                //帧数直接累加
                device.timeCode[3] = (device.timeCode[3] + number).toByte()
                Log.d(TAG,
                    "parseTcTimeCode 2 ,[帧]=" + device.timeCode[3].toInt() + "，[秒]=" + device.timeCode[2].toInt() + "，[分]=" + device.timeCode[1].toInt()
                )
            }

            //设备原始时间码
            device.originalTimeCode = byteArrayOf(
                device.timeCode[0], device.timeCode[1], device.timeCode[2], device.timeCode[3]
            )

            //定时器未运行时才启动
            if (!SaraSystemK9DeviceManager.timeCoderUtils.isRun) {

                // The timer gets the phone time of this start before startTask runs. If the timer
                // is already running, neither is touched.
                SaraSystemK9DeviceManager.timeCoderUtils.originalPhoneTime =
                    System.currentTimeMillis()
                SaraSystemK9DeviceManager.timeCoderUtils.startTask()
            }

            //主控设备的时间码同步给定时器
            if (device.mac == SaraSystemK9DeviceManager.getMainNodeDeviceMac()) {
                // Only the device whose MAC equals the main node's MAC pushes its corrected hour,
                // minute, second and frame into the shared timer; the other devices only update
                // their own fields.
                SaraSystemK9DeviceManager.timeCoderUtils.setTimes(
                    mutableListOf(
                        device.timeCode[0].toInt(), device.timeCode[1].toInt(),
                        device.timeCode[2].toInt(), device.timeCode[3].toInt()
                    )
                )
            }
        }


        // Logs the received values next to the corrected ones. When the frame-rate index was out
        // of range, both show the same time code.
        Log.d(TAG,
            "parseTcTimeCode before timeCode:" + timeCodeArray[0] + "："
                    + timeCodeArray[1] + "：" + timeCodeArray[2] + "：" + timeCodeArray[3] + ""
                    + " , after timeCode=" + device.timeCode[0] + "："
                    + device.timeCode[1] + "：" + device.timeCode[2] + "：" + device.timeCode[3]
        )
    }

    //线路插入状态
    fun parseTcLintInput(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 4) {
            return
        }
        //线路插入状态
        device.tcLineInput = array[3].toInt()
        Log.d(TAG, "线路插入状态改变 tcLineInput=" + device.tcLineInput)
    }

    //工作剩余时长
    fun parseTcRemainingTime(array: ByteArray, device: SysMeshTcDevice) {
        // Needs bytes 3–6. They are decoded the same way as the remaining-time field of the info
        // packet, offset to start at 3.
        if (array.size < 7) {
            return
        }

        // 倒序取出工作剩余时长(按秒计算)
        val arrayTime = ByteArray(4)
        arrayTime[0] = array[3]
        arrayTime[1] = array[4]
        arrayTime[2] = array[5]
        arrayTime[3] = array[6]

        // After reversal the integer is built from bytes 6, 5, 4, 3 in that order.
        arrayTime.reverse()
        device.remainingTime = MeshParserUtils.byteArrayToInt(arrayTime, false)
        val x = device.remainingTime.toFloat() / 3600.toFloat()
        val hours = device.remainingTime / 3600
        var minutes = 0
        if (x.toString().contains(".")) {
            val minutes2 = x - x.toInt()
            minutes = device.remainingTime % 3600 / 60

            val minutes3 = x - hours
            Log.d(TAG, "minutes2=" + minutes2 + ",minutes3=" + minutes3)
        }

        // For example, 7260 s gives 2 h and 1 min, formatted as "02h01min".
        device.remainingTimeStr = String.format("%02dh%02dmin", hours, minutes)

        Log.d(TAG, "工作剩余时长改变 remainingTime=" + device.remainingTime + ",str=" + device.remainingTimeStr)
    }

    //ub码
    fun parseTcUbCode(array: ByteArray, device: SysMeshTcDevice) {
        // Needs bytes 3–11: eight characters of UB code followed by the UB type byte at index 11.
        if (array.size < 12) {
            return
        }

        val ubCode = "" + array[3].toInt().toChar() + array[4].toInt().toChar() +
                array[5].toInt().toChar() + array[6].toInt().toChar() + array[7].toInt()
            .toChar() + array[8].toInt().toChar() + array[9].toInt()
            .toChar() + array[10].toInt().toChar()

        // 12 byte 设备端下发的 Ub类型
        device.ubCodeType = array[11].toInt()

        // Eight concatenated characters always have length 8, so the pairs are always rebuilt,
        // e.g. "AB12CD34" becomes "AB:12:CD:34".
        if (ubCode.length == 8) {
            device.ubCodeString = ubCode
            val c1 = ubCode.substring(0, 2)
            val c2 = ubCode.substring(2, 4)
            val c3 = ubCode.substring(4, 6)
            val c4 = ubCode.substring(6, 8)

            device.ubCodeWithDot = "$c1:$c2:$c3:$c4"
        }
        Log.d(TAG, "Ub码改变 ubCodeString=" + device.ubCodeString + ",ubCodeType=" + device.ubCodeType)
    }

    //锁定是否改变
    fun parseTcLockState(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 4) {
            return
        }
        val lockState = array[3]
        device.lockState = lockState.toInt()
        Log.d(TAG, "TC锁定改变 lockState=$lockState")
    }

    //自动同步剩余时间是否改变
    fun parseTcAutoSyncRemainingTime(array: ByteArray, device: SysMeshTcDevice) {
        if (array.size < 5) {
            return
        }
        // A 2-byte value from bytes 3–4, passed with byte 4 first, the same order the info packet
        // uses for this field.
        device.mAutoSyncRemainingTime = MeshParserUtils.bytesToInt(array[4], array[3])
        LogUtil.d(
            "Tobin",
            "Tc 自动同步剩余时间改变 mAutoSyncRemainingTime = " + device.mAutoSyncRemainingTime
        )
    }

    //设备信息存到数据库
    private fun saveDeviceStringToDB(tcDevice: SysMeshTcDevice?) {
        // A null device or an empty MAC does nothing.
        tcDevice?.apply {
            if (this.mac.isNotEmpty()) {
                //数据存数据库
                val deviceFromDB = BLEConnectedDBUtils.queryBleConnectedBeanByMac(this.mac)
                // Only updates a record that already exists for this MAC. A device with no stored
                // record is never inserted here.
                deviceFromDB?.let {
                    // The whole device object is serialized to JSON, so every field set by the
                    // parsers is persisted together.
                    it.bleDeviceString = GsonUtils.toJson(this)
                    Log.d(TAG, "saveTcDeviceStringToDB bleDeviceString=" + it.bleDeviceString)
                    // The queried record is passed back to the insert call with its updated JSON
                    // string.
                    BLEConnectedDBUtils.insertBleConnectedBean(deviceFromDB)
                }
            }
        }
    }
}
