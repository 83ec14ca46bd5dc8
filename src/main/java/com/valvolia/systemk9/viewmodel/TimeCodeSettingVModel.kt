/*
 * Holds two observable strings for time code settings, a device name and a UB-Code, both starting
 * empty.
 */
package com.valvolia.systemk9.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel

/**
 * TX名称
 * UB-Code
 */
class TimeCodeSettingVModel(context: Context?) : BaseViewModel() {
    val deviceName: MutableLiveData<String> = MutableLiveData("")
    val deviceUBCode: MutableLiveData<String> = MutableLiveData("")

}
