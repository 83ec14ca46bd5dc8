/*
 * Holds observable state for the system Bluetooth connect page, starting from the same defaults
 * and resources as the call-control view model and adding four numbered step codes.
 */
package com.valvolia.cfdevice.viewmodel

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.valvolia.zbase.arch.BaseViewModel
import com.mitedex.commonres.R

/**
 * 系统蓝牙连接页面
 */
class SystemBleConnectVM(context: Context?) : BaseViewModel() {
    /**
     * These are instance vals numbered 1 to 4, not constants, so they can only be read through a
     * view model instance.
     */
    val REQUEST_PERMISSION = 1
    val SCAN_DEVICE = 2
    val GET_DEVICE = 3
    val BLE_HAS_LOCATION_PERMISSION = 4
    val stateBle = MutableLiveData(1)
    val stateAddBleProgress = MutableLiveData(false)

    val requestType = MutableLiveData(1)
    /**
     * The context is dereferenced with !!, so a null context fails with NullPointerException.
     */
    val requestTipsImageRes = MutableLiveData(ContextCompat.getDrawable(context!!,R.drawable.img_open_buletooth_tips))
    val requestTextSubtitle = MutableLiveData(context!!.getString(R.string.common_please_open_location))
}
