/*
 * Holds editable transmitter settings. Name, frequency band and the two gains are display strings
 * with their units. Low cut, vocal tract, microphone volume, record model, RF power and battery
 * type are Int values that all start at 0.
 */
package com.valvolia.systemk9.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel

/**
 * TX名称
 * 频段
 */
class SystemTxSettingVModel(context: Context?) : BaseViewModel() {

    val deviceName: MutableLiveData<String> = MutableLiveData("")
    val frequencyBand: MutableLiveData<String> = MutableLiveData("630.0MHz")

    val micPhoneGain: MutableLiveData<String> = MutableLiveData("0dB")
    val earPhoneGain: MutableLiveData<String> = MutableLiveData("0dB")

    val lowCut: MutableLiveData<Int> = MutableLiveData(0)
    val vocalTract: MutableLiveData<Int> = MutableLiveData(0)
    val microphoneVol: MutableLiveData<Int> = MutableLiveData(0)

    val recordModel: MutableLiveData<Int> = MutableLiveData(0)
    val rfPower: MutableLiveData<Int> = MutableLiveData(0)
    val batteryType: MutableLiveData<Int> = MutableLiveData(0)


}
