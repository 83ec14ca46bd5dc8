/*
 * Holds observable state for a Bluetooth call-control screen: a Bluetooth state, an
 * add-in-progress flag and a request type, plus a tips image and subtitle loaded once from
 * resources.
 */
package com.valvolia.cfdevice.viewmodel

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.valvolia.zbase.arch.BaseViewModel
import com.mitedex.commonres.R

class CallControlHomeVM(context: Context?) : BaseViewModel() {
    val stateBle = MutableLiveData(1)
    val stateAddBleProgress = MutableLiveData(false)

    val requestType = MutableLiveData(1)
    /**
     * Both resource lookups use context!!, so building this view model with a null context throws
     * NullPointerException.
     */
    val requestTipsImageRes = MutableLiveData(ContextCompat.getDrawable(context!!,R.drawable.img_open_buletooth_tips))
    val requestTextSubtitle = MutableLiveData(context!!.getString(R.string.common_please_open_location))
}
