/*
 * Holds observable state for recording across devices: an all-record flag, a text, a device count,
 * two labels read from string resources at construction, and two drawable resource ids.
 */
package com.valvolia.systemk9.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.valvolia.zbase.arch.BaseViewModel
import com.mitedex.commonres.R

class RecordDeviceViewModel(context: Context?) : BaseViewModel() {
    var isAllRecord: MutableLiveData<Boolean> = MutableLiveData(false)
    var textRecord: MutableLiveData<String> = MutableLiveData("")
    var textDeviceNum: MutableLiveData<Int> = MutableLiveData(0)


    /**
     * These two ids are plain Int fields, not LiveData, so setting them later notifies no
     * observer.
     */
    var ImageAllRecord: Int = 0
    var ImageStopRecord: Int = 0
    var textAllRecord: MutableLiveData<String> =
        MutableLiveData(context?.getString(R.string.common_all_device_recording))
    var textStopRecord: MutableLiveData<String?> =
        MutableLiveData(context?.getString(R.string.common_recording))

    /**
     * The init block runs after the property initializers above, so both ids read 0 until it
     * assigns them.
     */
    init {
        ImageAllRecord =
            R.drawable.ic_start_record
        ImageStopRecord =
            R.drawable.ic_stop_recording
    }
}
