/*
 * Holds observable state for a device list screen: header background, color and text, flags for
 * showing the header, the location and remote devices, and the record button's icon, label and
 * started flag. Each field is a MutableLiveData seeded from the context's resources when the
 * object is built.
 */
package com.valvolia.systemk9.viewmodel

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel
import com.mitedex.commonres.R

/**
 * Every resource lookup force-unwraps the context, so a null context makes construction fail with
 * NullPointerException.
 */
class AllDeviceFragmentVModel(context: Context?) : BaseViewModel() {
    var headerBarBg = MutableLiveData(
        AppCompatResources.getDrawable(
            context!!, R.drawable.common_bg_orange_a_19_3
        )
    )
    var timeCodeBg = MutableLiveData(
        AppCompatResources.getDrawable(
            context!!, R.drawable.common_board_orange_6b_5
        )
    )

    var isShowLocated = MutableLiveData(false)
    var isShowHeader = MutableLiveData(true)
    var headerText = MutableLiveData("china")
    var headerTextColor = MutableLiveData(
        ContextCompat.getColor(
            context!!,
            R.color.orange_6b
        )
    )
    var textColorBg = MutableLiveData(
        ContextCompat.getDrawable(
            context!!, R.drawable.common_bg_half_right_corner_orange
        )
    )

    var isRemoteDevice = MutableLiveData(false)

    var imgRecordState = MutableLiveData(
        AppCompatResources.getDrawable(
            context!!, R.drawable.ic_start_record_small
        )
    )
    var btnText = MutableLiveData(
        context!!.getString(R.string.common_sync_all)
    )
    /**
     * This flag is independent of imgRecordState and btnText, so changing it updates neither of
     * them.
     */
    var isStartRecord = MutableLiveData(false)

}
