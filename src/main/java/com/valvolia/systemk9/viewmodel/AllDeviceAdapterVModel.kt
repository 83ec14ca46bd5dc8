/*
 * Holds observable display state for one device entry, such as name, mode, frequencies, type label
 * and the signal, power and device icons. Each field is a MutableLiveData with a default value,
 * and the drawables and type label are read from the context once, at construction, and not
 * refreshed afterwards.
 */
package com.valvolia.systemk9.viewmodel

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel
import com.mitedex.commonres.R

/**
 * The context is force-unwrapped, so passing null throws NullPointerException while the first
 * drawable field initializes.
 */
class AllDeviceAdapterVModel(context: Context?) : BaseViewModel() {
    var deviceName = MutableLiveData("TX")
    var isMainDevice = MutableLiveData(false)
    var deviceMode = MutableLiveData("DBTX/0012")
    var imgSignalRes = MutableLiveData(
        AppCompatResources.getDrawable(
            context!!, R.drawable.ic_signal_one
        )
    )
    var isShowBattery = MutableLiveData(false)
    var isShowCharge = MutableLiveData(true)
    var imgPowerRes = MutableLiveData(
        AppCompatResources.getDrawable(
            context!!, R.drawable.ic_power_three
        )
    )
    var frequencyBrandA = MutableLiveData("615MHz")
    var frequencyBrandB = MutableLiveData("615MHz")
    var imgDeviceRes = MutableLiveData(
        AppCompatResources.getDrawable(
            context!!, R.drawable.icon_tx_gray
        )
    )

    var deviceTypeName = MutableLiveData(context!!.getString(R.string.common_device_launcher))
    var deviceType = MutableLiveData(1)

}
