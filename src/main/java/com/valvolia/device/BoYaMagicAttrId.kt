/*
 * Maps numeric attribute ids onto fields of a device object. The ids are mutable vars held in a
 * singleton, so reassigning one changes what the decoder matches for every caller.
 * combineBoyaMagicDeviceAttribute takes an id and its raw payload, picks the field whose id equals
 * it, and writes the decoded value into the given device. Most fields keep only the first payload
 * byte as an Int, while two keep the whole byte array.
 */
package com.valvolia.device

import com.valvolia.device.bean.BoYaMagicDevice
import com.valvolia.device.bean.CFDLinkDevice

/**
 * 这里就是对设备的所有操作，需要了解一个设备支持哪些命令，请看这个地方定义了哪些命令
 */

object BoYaMagicAttrId {
    // TX1&TX2(发射端)  远端电量显示(dB)-----返回值(0x00~0x07)
    var BMG_TX1_STA = 0x01
    /**
     * Each TX2 id is its TX1 counterpart plus 0x14: status 0x01 + 0x14 = 0x15, and likewise
     * charging 0x02 becomes 0x16, signal 0x04 becomes 0x18 and voice 0x07 becomes 0x1B.
     */
    var BMG_TX2_STA = 0x15

    // TX充电状态--------FC H1H2 L1L2   设备返回的是2个字节以16进制的形式
//    H1H2用来表示发射设备的充电状态  H1  0：非充电          H2   充电1~3
//    L1L2用来表示接收设备的充电状态  L1  0：非充电          L2   充电1~3
// （对于发射端而言，充电状态和充电档位都是由光接收端决定）
    var BMG_TX1_CHARGING = 0x02
    var BMG_TX2_CHARGING = 0x16

    // TX1/TX2 Signal (Local volume)(设置本地音量)----------返回值(0-3dB)
    var BMG_TX1_SIGNAL = 0x04
    var BMG_TX2_SIGNAL = 0x18

    // TX1/TX2  Remote volume(设置远端音量)----(0-63dB(0-3F)
    var BMG_TX1_VOICE = 0x07
    var BMG_TX2_VOICE = 0x1B

    // TX 音量模式    0x01：5档  0x02：64档(兼容,已经废弃) 10档
    var BMG_TX_VOL_MODEL = 0x29

    // TX 音量模式默认值    (本地发送到发射器)(操作数：参考TX Default sound mode 0 字节)
    // 0 字节-----0x01：中高频滤波模式    0x02：中低频滤波模式
    // 1 字节-----静音灯亮最小值(0~50%，默认：35%  参数区间：0~(0X32))
    // 2 字节-----静音灯亮最大值(50%~100%，默认：75%  参数区间：0X32~100)(0X64))
    // 3 字节-----灯闪烁最小值(0~50%，默认：10%   参数区间：0~(0X32))
    // 4 字节-----灯闪烁最大值(50%~100%，默认：50%  参数区间：0X32~100)(0X64))
    // 5 字节-----算法控制最小值(0~50%，默认：3%    参数区间：0~(0X32))
    // 6 字节-----算法控制最小值(50%~100%，默认：50% 参数区间：0X32~100)(0X64))
    var BMG_TX_SOUND_MODEL_DEF = 0x2A

    // TX LED指示灯模式(本地发送到发射器)(操作数：参考TX LED mode 0-1 字节)
    // 0 字节-----0x01：低亮度模式    0x02：高亮度模式
    // 1 字节-----0x00：静音灯模式    0x01：模拟RSSI频谱模式
    var BMG_TX_LED_MODEL = 0x2C

    // 自动静音开关设置：0x01打开，0x02关闭
    var BMG_TX_AUTO_CLOSE_MODEL = 0x2D

    // 自动增益开关设置：0x01打开，0x02关闭
    var BMG_TX_AUTO_GAIN_MODEL = 0x2E
    // 降噪开关等级；1/2/4/关闭(0x01/0x02/0x4/0x5
    var BMG_TX_NOISE_REDUCE_LEVEL = 0x2F

    // 设备静音：1：打开静音、2：解除静音(0x01/0x02)
    var BMG_TX_MUTE_MODEL = 0x30

    // RX 接收端   电量显示(dB)-----返回值(0x00~0x07)
    var BMG_RX_STA = 0x3D

    // 充电状态----    返回1字节：0：非充电状态；1-3：充电档位
    var BMG_RX_CHARGING = 0x3E

    // RX连接的TX1在线状态    1-有在线，2-无在线
    var BMG_RX_TX1_ONLINE_STATUS = 0x3F

    // RX连接的TX2在线状态    1-有在线，2-无在线
    var BMG_RX_TX2_ONLINE_STATUS = 0x40

    // 耳机播放音量(耳机音量) 前四位为左音量，后四位为右音量(对称操作)(耳机音量值/23得到总等级) 0x00-0x0E
    var BMG_RX_HP_GAIN = 0x41

    // 自动静音:0x01-关闭，0x02-打开
    var BMG_RX_AUTO_CLOSE_MODEL = 0x43

    // RX输出模式  设置输出音频通道：1：主+从         2：主           3：副
    var BMG_RX_CHANNEL_MODE = 0x44

    // 设置外部箱体静音（external A mute）0x01打开，接收端播放的音乐会从箱体输出；external B 0x02:打开，时什么都播放不了
    var BMG_RX_SPEAKER = 0x45

    // rx恢复出厂设置
    var BMG_RX_RESET = 0x47

    // rx预设位指向(imbBytes:byte[8])位置信息（默认已预设好一系列大数组）
    var BMG_RX_CAMERA_PRESETS = 0x4A


    // dealwith boya device attribteDeviceBean
    fun combineBoyaMagicDeviceAttribute(attrId: Int, cfdLinkDevice: CFDLinkDevice, values: ByteArray) {
        // Devices of any other type are left untouched and no error is raised; the type check also
        // smart-casts the device so the fields below can be set.
        if (cfdLinkDevice is BoYaMagicDevice) {
            // Ids are tested in order and only the first equal one is applied, so an id that
            // matches none of them changes nothing. Because the ids are vars, each comparison uses
            // their current values.
            if(attrId == BMG_TX1_STA) {
                // Byte.toInt() sign-extends, so a payload byte of 0x80 is stored as -128, not 128.
                // Every single-byte branch reads values[0], so an empty array throws
                // ArrayIndexOutOfBoundsException before anything is stored.
                cfdLinkDevice.BMG_TX1_STA = values[0].toInt()
            } else if(attrId == BMG_TX1_CHARGING) {
                // Only the first payload byte is kept here, so if the device sends two bytes for
                // the charging state, the second one is dropped.
                cfdLinkDevice.BMG_TX1_CHARGING = values[0].toInt()
            } else if(attrId == BMG_TX1_SIGNAL) {
                cfdLinkDevice.BMG_TX1_SIGNAL = values[0].toInt()
            } else if(attrId == BMG_TX1_VOICE) {
                cfdLinkDevice.BMG_TX1_VOICE = values[0].toInt()
            } else if (attrId == BMG_TX2_STA) {
                cfdLinkDevice.BMG_TX2_STA = values[0].toInt()
            } else if (attrId == BMG_TX2_CHARGING) {
                cfdLinkDevice.BMG_TX2_CHARGING = values[0].toInt()
            } else if (attrId == BMG_TX2_SIGNAL) {
                cfdLinkDevice.BMG_TX2_SIGNAL = values[0].toInt()
            } else if (attrId == BMG_TX2_VOICE) {
                cfdLinkDevice.BMG_TX2_VOICE = values[0].toInt()
            } else if (attrId == BMG_TX_VOL_MODEL) {
                cfdLinkDevice.BMG_TX_VOL_MODEL = values[0].toInt()
            } else if (attrId == BMG_TX_SOUND_MODEL_DEF) {
                // This id keeps the whole payload rather than one byte, and its length is not
                // checked here, so an array of any size is stored as it is.
                cfdLinkDevice.BMG_TX_SOUND_MODEL_DEF = values
            } else if (attrId == BMG_TX_LED_MODEL) {
                cfdLinkDevice.BMG_TX_LED_MODEL = values[0].toInt()
            } else if (attrId == BMG_TX_AUTO_CLOSE_MODEL) {
                cfdLinkDevice.BMG_TX_AUTO_CLOSE_MODEL = values[0].toInt()
            } else if (attrId == BMG_TX_AUTO_GAIN_MODEL) {
                cfdLinkDevice.BMG_TX_AUTO_GAIN_MODEL = values[0].toInt()
            } else if (attrId == BMG_TX_NOISE_REDUCE_LEVEL) {
                cfdLinkDevice.BMG_TX_NOISE_REDUCE_LEVEL = values[0].toInt()
            } else if (attrId == BMG_TX_MUTE_MODEL) {
                cfdLinkDevice.BMG_TX_MUTE_MODEL = values[0].toInt()
            } else if (attrId == BMG_RX_STA) {
                cfdLinkDevice.BMG_RX_STA = values[0].toInt()
            } else if (attrId == BMG_RX_CHARGING) {
                cfdLinkDevice.BMG_RX_CHARGING = values[0].toInt()
            } else if (attrId == BMG_RX_TX1_ONLINE_STATUS) {
                cfdLinkDevice.BMG_RX_TX1_ONLINE_STATUS = values[0].toInt()
            } else if (attrId == BMG_RX_TX2_ONLINE_STATUS) {
                cfdLinkDevice.BMG_RX_TX2_ONLINE_STATUS = values[0].toInt()
            } else if (attrId == BMG_RX_HP_GAIN) {
                // The byte is stored unsplit, so both halves stay together in one Int; for
                // example, 0x3A becomes 58.
                cfdLinkDevice.BMG_RX_HP_GAIN = values[0].toInt()
            } else if (attrId == BMG_RX_AUTO_CLOSE_MODEL) {
                cfdLinkDevice.BMG_RX_AUTO_CLOSE_MODEL = values[0].toInt()
            } else if (attrId == BMG_RX_CHANNEL_MODE) {
                cfdLinkDevice.BMG_RX_CHANNEL_MODE = values[0].toInt()
            } else if (attrId == BMG_RX_SPEAKER) {
                cfdLinkDevice.BMG_RX_SPEAKER = values[0].toInt()
            } else if (attrId == BMG_RX_RESET) {
                cfdLinkDevice.BMG_RX_RESET = values[0].toInt()
            } else if (attrId == BMG_RX_CAMERA_PRESETS) {
                // Like the sound-mode id, the full payload array is stored here with no length
                // check.
                cfdLinkDevice.BMG_RX_CAMERA_PRESETS = values
            }
        }
    }
}
