/*
 * Holds editable receiver settings as display strings: a device name, two frequency bands and two
 * output gains. Units stay inside the text, as in "630.0MHz" or "0dB", so numeric use must strip
 * them.
 */
package com.valvolia.systemk9.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel

/**
 * TX名称
 * 频段1
 * 频段2
 * output1Gain
 * output2Gain
 */
class SystemRxSettingVModel(context: Context?) : BaseViewModel() {
    val deviceName: MutableLiveData<String> = MutableLiveData("")

    val frequencyBand1: MutableLiveData<String> = MutableLiveData("630.0MHz")
    val frequencyBand2: MutableLiveData<String> = MutableLiveData("630.0MHz")

    val output1Gain: MutableLiveData<String> = MutableLiveData("0dB")
    val output2Gain: MutableLiveData<String> = MutableLiveData("0dB")

}
