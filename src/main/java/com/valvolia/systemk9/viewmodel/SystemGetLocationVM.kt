/*
 * Holds the state of a location permission prompt: a permission state and a request result, both
 * starting at REQUEST_PERMISSION, plus a tips image and a subtitle read from resources.
 */
package com.valvolia.systemk9.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel
import com.mitedex.commonres.R

class SystemGetLocationVM(context: Context?) :
    BaseViewModel() {

    val REQUEST_PERMISSION = 1
    val HAS_LOCATION_PERMISSION = 2

    val statePermission: MutableLiveData<Int> = MutableLiveData(REQUEST_PERMISSION)
    val requestResult: MutableLiveData<Int> = MutableLiveData(REQUEST_PERMISSION)
    /**
     * Needs a non-null context: the !! here throws NullPointerException during construction
     * otherwise.
     */
    val requestTipsImageRes: MutableLiveData<Drawable?> =
        MutableLiveData(ContextCompat.getDrawable(context!!, R.drawable.img_open_location_tips))
    val requestTextSubtitle: MutableLiveData<String> =
        MutableLiveData(context!!.getString(R.string.common_please_open_location))
}
