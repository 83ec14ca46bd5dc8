/*
 * Groups the LiveData fields a device control screen binds to. The class has no methods, so every
 * change comes from outside it. At start, the name shows a placeholder and the type is B but
 * hidden. The battery text is 100% but hidden, and every connection, mute and colour flag is
 * false.
 */
package com.valvolia.systemwitalk9base.view_model

import androidx.lifecycle.MutableLiveData
import com.valvolia.zbase.arch.BaseViewModel

class DeviceControlViewModel : BaseViewModel() {

    val tvDeviceName = MutableLiveData<String>("Blink 900 TX")
    val tvDeviceType = MutableLiveData<String>("B")//设备类型
    val tvDeviceTypeShow = MutableLiveData<Boolean>(false)//设备类型显示

    val haveMoreDevicesConnect = MutableLiveData<Boolean>(false)//有多个设备连接

    val volumeLevelProgressStr = MutableLiveData<String>("")//音量提示
    val volumeLevelShow = MutableLiveData<Boolean>(false)//音量显示

    /**
     * Only the TX1/RX code starts empty; the TX2 field starts with its own label text.
     */
    val tvMatchCodeTX1RX = MutableLiveData<String>("")//MatchCode
    val tvMatchCodeTX2 = MutableLiveData<String>("TX2")//MatchCode
    val isMatchCodeFinish = MutableLiveData<Boolean>(false)//已设置MatchCode
    val isBatteryLevelShow = MutableLiveData<Boolean>(false)//显示电池电量
    val tvBatteryLevel = MutableLiveData<String>("100%")//电池电量
    val isMUTEShow = MutableLiveData<Boolean>(false)//是否显示静音控件
    val isMUTEOpen = MutableLiveData<Boolean>(false)//静音是否打开

    /**
     * The TX1 and TX2 flags come in matching pairs, one for connecting and one for colour, so code
     * that updates one transmitter must update the other's fields separately.
     */
    val isTX1Connecting = MutableLiveData<Boolean>(false)//TX1正在连接
    val isTX2Connecting = MutableLiveData<Boolean>(false)
    val isConnectToRX = MutableLiveData<Boolean>(false)//接收器连接指示
    val isTX1ColorWhite = MutableLiveData<Boolean>(false)//设备前的灯颜色
    val isTX2ColorWhite = MutableLiveData<Boolean>(false)
}
