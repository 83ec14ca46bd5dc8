package com.valvolia.device.attrid

import android.util.Log
import com.valvolia.device.bean.BoYaAiRecDevice
import com.valvolia.device.bean.CFDLinkDevice

/**
 * Attribute ids exchanged with the recorder. combineBoYaAiRecDeviceAttribute copies a received
 * value into the matching BoYaAiRecDevice field.
 */
object BoYaAiRecAttrId {
    const val BATTERY = 1 //电池(7，33)%
    const val CHARGE_STATE = 2 //充电状态(0,1)%  1表示充电,
    const val RECORDING_MODE = 3 // 录音模式(0,1,2) 0高保真1噪音抵消2降噪 % 4
    const val MIC_GAIN = 4 // Mic增益(0,1,2) 0低1中2高%

    // SetDeviceAttributeDatagram, UpdateDeviceAttributeDatagram
    const val CALL_SENSITIVITY = 5 // 通话灵敏度(0,1)% //1减弱2增强%

    // SetDeviceAttributeDatagram, UpdateDeviceAttributeDatagram, GetDeviceAttributeDatagram, GetDeviceAttributeReplyDatagram
    const val RECORD_HIGH_FIDELITY_FILE = 6 // 高保真模式下，是否需要录制一个高保真的文件(0,1) % 1表示录制


    // SetDeviceAttributeReplyDatagram, SetDeviceAttributeDatagram, InquireDeviceAttributeDatagram,InquireDeviceAttributeReplyDatagram
    const val ACCESS_VIA_USB = 7 // 通过USB传送数据至电脑(0x00,0x01) //1开启录音笔USB的连线传送功能%
    const val FILE_TRANSFERRED_CLOUD = 8 // 文件传输到云(0x00,0x01 /0x02) //1开启录音笔的连线到云功能2要求录音笔立即打包文件传输到云%8

    const val FACTORY_RESET = 9 // 恢复录音笔出厂设置(0x01)%

    const val FORMAT = 10 // 格式化(0x01)% 只有修复的时候开放
    // UnBindDatagram
    const val UN_BIND = 11 // 解除绑定(0x01 or 0x02) //消除现有绑定用户%自动重启,清除所有信息，恢复出厂状态
    const val AUTO_DELETE_TRANSFERRED_FILES = 12 // 自动删除已传输文件(0x00 or 0x01) //1自动删除已传输文件%
    const val VERSION_NUMBER = 13 // 版本号(String) // format:version:0.0.0 %
    const val WIFI_NAME = 14 // wifi名称(String) //上传当前Wifi名字外设接收到后会缓存该名字% 14
    const val WIFI_PASSWORD = 15 // wifi密码(String) // 上传当前WiFi密码，外设接收到后会分程序做校验%
    const val HOTSPOT_NAME_AND_PASSWORD = 16 // 热点名称和密码(String)%
    const val USER_ID = 17 // 用户Id(String)% 不用理会
    const val BINDING_STATUS = 18 // 绑定状态(0,1)，绑定状态成功与失败%
    const val TIME_SETTING = 19 // 时间设置(8个Byte)% 手机直接上传时间
    const val TIME_SHUTDOWN = 20 // 定时关机(0x00,0x01,0x02,0x03) // 1,2,3 分别为一小时，两个小时 三个小时%
    const val MEMORY_CAPACITY = 21 // 内存容量(12 bytes)// 查询时应答(总容量，已使用容量，剩余容量) 运营上报时使用 %
    // 当前录音状态 0 开始音频 2 暂停音频 1录音结束%
    const val RECORDING_STATUS = 22
    const val HEADSET_CONNECT_STATUS = 26 //耳机连接状态 参考BoyaHeadsetStatus

    const val IS_POSSIBLE_FILE_TRANSFER = 27 // 是否正在传输文件(0x00,0x01)// %
    const val USB_MODEL = 28 // usb模式 参考BoyaUsbMode
    const val AP_NAME_PWD = 29 // 进入网络配置模式UDP广播的ssid 和pwd

    const val NOISE_REDUCTION = 40 // 噪声抑制 (0,1,2)


    /**
     * Does nothing unless the device is a BoYaAiRecDevice. Ids with no branch are dropped
     * silently, such as USER_ID, BINDING_STATUS, TIME_SETTING and AP_NAME_PWD. Single-byte
     * attributes read values[0], so an empty array throws instead of being skipped.
     */
    fun combineBoYaAiRecDeviceAttribute(attrId: Int, boYaAiRecDevice: CFDLinkDevice, values: ByteArray) {
        if (boYaAiRecDevice !is BoYaAiRecDevice) return
        when (attrId) {
            NOISE_REDUCTION -> boYaAiRecDevice.apply {
                noiseReduction = values[0].toInt()
            }
            BATTERY -> boYaAiRecDevice.apply {
                battery = values[0].toInt()
            } // 电池(7，33)% //没有通过私有通道定时上报的，进入需要立即获取
            CHARGE_STATE -> boYaAiRecDevice.apply {
                chargeState = values[0].toInt()
            }//充电状态(0,1)% //> 0表示充电
            RECORDING_MODE -> boYaAiRecDevice.apply {
                recordingMode = values[0].toInt()
            } // 录音模式(0,1,2) 0高保真1噪音抵消2降噪 % 4
            MIC_GAIN -> boYaAiRecDevice.apply {
                micGain = values[0].toInt()
            } //Mic增益(0,1,2) 0低1中2高 %

            // SetDeviceAttributeDatagram, UpdateDeviceAttributeDatagram
            CALL_SENSITIVITY -> boYaAiRecDevice.apply {
                callSensitivity = values[0].toInt()
            } // 通话灵敏度(0,1)% //1减弱2增强%

            // SetDeviceAttributeDatagram, UpdateDeviceAttributeDatagram, GetDeviceAttributeDatagram, GetDeviceAttributeReplyDatagram
            RECORD_HIGH_FIDELITY_FILE -> boYaAiRecDevice.apply {
                recordHighFidelityFile = values[0].toInt()
            } // 高保真模式下，是否需要录制一个高保真的文件(0,1) % 1表示录制

            // SetDeviceAttributeReplyDatagram, SetDeviceAttributeDatagram, InquireDeviceAttributeDatagram,InquireDeviceAttributeReplyDatagram

            ACCESS_VIA_USB -> boYaAiRecDevice.apply {
                accessViaUSB = values[0].toInt()
            } // 通过USB传送数据至电脑(0x00,0x01) //1开启录音笔USB的连线传送功能%
            FILE_TRANSFERRED_CLOUD -> boYaAiRecDevice.apply {
                fileTransferredCloud = values[0].toInt()
            } // 文件传输到云(0x00,0x01 /0x02) //1开启录音笔的连线到云功能2要求录音笔立即打包文件传输到云%8

            FACTORY_RESET -> boYaAiRecDevice.apply {
                factoryReset = values[0].toInt()
            } // 恢复录音笔出厂设置(0x01)%

            FORMAT -> boYaAiRecDevice.apply {
                format = values[0].toInt()
            } // 格式化(0x01)% 只有修复的时候开放

            // UnBindDatagram
            UN_BIND -> boYaAiRecDevice.apply {
                unBind = values[0].toInt()
            } // 解除绑定(0x01 or 0x02) //消除现有绑定用户%自动重启,清除所有信息，恢复出厂状态

            AUTO_DELETE_TRANSFERRED_FILES -> boYaAiRecDevice.apply {
                autoDeleteTransferredFiles = values[0].toInt()
            } // 自动删除已传输文件(0x00 or 0x01) //1自动删除已传输文件%

            // String-typed attributes, here and in the next three branches, keep the whole payload
            // as raw bytes. Nothing decodes them or trims a trailing terminator.
            VERSION_NUMBER -> boYaAiRecDevice.apply {
                versionNumber = values
            } // 版本号(String) // format:version:0.0.0 %
            WIFI_NAME -> boYaAiRecDevice.apply {
                wifiName = values
            }// wifi名称(String) //上传当前Wifi名字外设接收到后会缓存该名字% 14
            WIFI_PASSWORD -> boYaAiRecDevice.apply {
                wifiPassword = values
            } // wifi密码(String) // 上传当前WiFi密码，外设接收到后会分程序做校验%
            HOTSPOT_NAME_AND_PASSWORD -> boYaAiRecDevice.apply {
                hotspotNameAndPassword = values
            } // 热点名称和密码(String)%
            TIME_SHUTDOWN -> boYaAiRecDevice.apply {
                timeShutdown = values[0].toInt()
            }// 定时关机(0x00,0x01,0x02,0x03) // 1,2,3 分别为一小时，两个小时 三个小时%

            MEMORY_CAPACITY -> {
                val memSpace = MemSpace.fromByteArray(values)
                // 总容量固定为64M
                boYaAiRecDevice.apply {
                    // The total is fixed at 1024 * 64 * 1024 = 67,108,864 whatever the payload
                    // says. Only the wave and free sizes from MemSpace are used.
                    totalMemoryCapacity = (1024 * 64 * 1024)
                    recordingFileCapacity = memSpace.waveSize
                    // Example: wave 10,000,000 and free 50,000,000 give other 67,108,864 -
                    // 60,000,000 = 7,108,864.
                    otherFileCapacity = (1024 * 64 * 1024) - memSpace.waveSize - memSpace.freeSize
                }
            }// 内存容量(12 bytes)// 查询时应答(总容量，已使用容量，剩余容量) 运营上报时使用 %

            RECORDING_STATUS -> boYaAiRecDevice.apply {
                recordingStatus = values[0].toInt() // 录音状态
            }

            // The payload is one status byte followed by a headset name that ends at the first
            // zero byte. The status is stored before the name is parsed.
            HEADSET_CONNECT_STATUS -> {
                boYaAiRecDevice.apply {
                    headsetStatus = values[0].toInt() // 耳机状态
                }
                //从索引1开始找到第一个值为0的元素
                val indexOf0 = (1 until values.size).firstOrNull { values[it] == 0.toByte() } ?: -1
                //第一个元素是耳机状态 第indexOf0个元素是字符串的结束标识
                val bytes = if (indexOf0 != -1) {
                    // The scan starts at index 1 so that a status of 0 is not taken as the
                    // terminator. Example: [1, 0x41, 0x42, 0, 0x43] gives status 1 and name "AB".
                    // With no zero byte the rest of the array is used, and a one-byte payload
                    // gives an empty name.
                    values.copyOfRange(1, indexOf0)
                } else {
                    values.copyOfRange(1, values.size)
                }
                // Malformed UTF-8 sequences are replaced rather than raising an error.
                val headsetName = String(bytes, Charsets.UTF_8)
                Log.d("TAG", "combineBoYaAiRecDeviceAttribute: 耳机名字是："+headsetName)
                boYaAiRecDevice.headsetName = headsetName //耳机名字
            } //1 耳机状态 0x00表示断开  0x01表示链接 2 耳机名字 字符串以\0结尾
            IS_POSSIBLE_FILE_TRANSFER -> boYaAiRecDevice.apply {
                isPossibleFileTransfer = values[0].toInt() // 是否可以进行文件传输 0x01表示可以 0x00表示不可以
            }

            USB_MODEL -> {
                boYaAiRecDevice.apply {
                    usbModel = values[0].toInt() // USB模式
                }
            }
        }
    }
}
