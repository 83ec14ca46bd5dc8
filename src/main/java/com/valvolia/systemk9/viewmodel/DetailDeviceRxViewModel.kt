/*
 * Holds observable detail state for one receiver and two transmitters: names, battery, signal and
 * charge levels, frequency, volume, gain and output fields, plus a header background and a sleep
 * flag. Numbers start at zero and strings start empty, except the receiver model.
 */
package com.valvolia.systemk9.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel
import com.mitedex.commonres.R

/**
 * A null context is tolerated here, and the header background then simply starts as null.
 */
class DetailDeviceRxViewModel(context: Context?) : BaseViewModel() {



    // 接收机相关
    var rxDeviceName: MutableLiveData<String> = MutableLiveData("")
    var rxDeviceModel: MutableLiveData<String> = MutableLiveData("K9Model")
    var rxBattery = MutableLiveData(0)
    var rxSignal = MutableLiveData(0)
    var rxCharge = MutableLiveData(0)

    //发射机1相关
    var tx1DeviceName: MutableLiveData<String> = MutableLiveData("")
    var tx1Battery = MutableLiveData(0)
    var tx1Signal = MutableLiveData(0)
    var tx1Charge = MutableLiveData(0)
    var tx1Frequency = MutableLiveData(0.0f)
    var tx1Volume = MutableLiveData(0.0f)
    var tx1Gain = MutableLiveData(0)
    /**
     * Computed once at construction from the current tx1Gain value, not observed. With the initial
     * 0 the takeIf fails, so the text is "0 dB", while a value such as 3 would give "+3 dB".
     */
    var tx1GainDb : String = "+${tx1Gain.value} dB".takeIf {tx1Gain.value != 0} ?: "${tx1Gain.value} dB"
    var tx1OutPutModel: MutableLiveData<String> = MutableLiveData("")

    //发射机2相关
    var tx2DeviceName: MutableLiveData<String> = MutableLiveData("")
    var tx2Battery = MutableLiveData(0)
    var tx2Signal = MutableLiveData(0)
    var tx2Charge = MutableLiveData(0)
    var tx2Frequency = MutableLiveData(0.0f)
    var tx2Volume = MutableLiveData(0.0f)
    var tx2Gain = MutableLiveData(0)
    /**
     * Same one-time formatting as tx1GainDb, read from tx2Gain.
     */
    var tx2GainDb : String = "+${tx2Gain.value} dB".takeIf {tx2Gain.value != 0} ?: "${tx2Gain.value} dB"
    var tx2OutPutModel: MutableLiveData<String> = MutableLiveData("")

    //提供发射机背景色
    var txHeaderBackground: MutableLiveData<Drawable?> =
        MutableLiveData(
            context?.getDrawable(
                R.drawable.common_bg_half_top_gray18
            )
        )
    var isRxSleep: MutableLiveData<Boolean> = MutableLiveData(false)


}
