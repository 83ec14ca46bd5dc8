/*
 * Holds observable state for a transmitter detail screen: names, a model label, Int readings for
 * battery, signal, charge and gain, Float grequency and volume, an output label, a header
 * background and a sleep flag. Each field starts at a fixed default and is read or replaced
 * through its MutableLiveData.
 */
package com.valvolia.systemk9.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel
import com.mitedex.commonres.R

class DetailDeviceTxViewModel(context: Context?) : BaseViewModel() {
    var deviceName: MutableLiveData<String> = MutableLiveData("")
    var deviceAliasName: MutableLiveData<String> = MutableLiveData("")

    var deviceModel: MutableLiveData<String> = MutableLiveData("K9Model")

    var battery: MutableLiveData<Int> = MutableLiveData(0)
    var signal: MutableLiveData<Int> = MutableLiveData(0)
    var charge: MutableLiveData<Int> = MutableLiveData(0)
    var grequency: MutableLiveData<Float> = MutableLiveData(0F)
    var volume: MutableLiveData<Float> = MutableLiveData(0F)
    var gain: MutableLiveData<Int> = MutableLiveData(0)
    var outPutModel: MutableLiveData<String> = MutableLiveData("")

    /**
     * A null context leaves this drawable null, which the nullable type allows.
     */
    var txHeaderBackground: MutableLiveData<Drawable?> =
        MutableLiveData(context?.getDrawable(R.drawable.common_bg_half_top_gray18))

    var isDeviceSleep: MutableLiveData<Boolean> = MutableLiveData(false)

}
