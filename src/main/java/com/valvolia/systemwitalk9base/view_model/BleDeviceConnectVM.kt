/*
 * Holds the LiveData flags and texts that drive a Bluetooth search-and-connect screen.
 * setViewStatus treats four flags as one page state, keyed by the companion constants. Nothing in
 * this class changes the remaining flags or the two text fields, so other code must set those.
 */
package com.valvolia.systemwitalk9base.view_model

import androidx.lifecycle.MutableLiveData
import com.valvolia.zbase.arch.BaseViewModel

class BleDeviceConnectVM : BaseViewModel() {
    companion object {
        const val BLE_START_SEARCH = 0
        const val BLE_IS_SEARCHING = 1
        const val BLE_SEARCH_FINISHED = 2
        const val BLE_DEVICE_DETAIL = 3
    }

    val isBleStartSearch = MutableLiveData<Boolean>(true)
    val isBleSearching = MutableLiveData<Boolean>(false)
    val isFirstSearching = MutableLiveData<Boolean>(true)
    val isFirstSearchBlueViewShow = MutableLiveData<Boolean>(true)
    val bleSearchFinished = MutableLiveData<Boolean>(false)
    val bleScanLoading = MutableLiveData<Boolean>(false)

    val scanNoBleDevice = MutableLiveData<Boolean>(false)
    val bleDeviceDetail = MutableLiveData<Boolean>(false)
    val bleDeviceConnectSuccessful = MutableLiveData<Boolean>(false)
    val bleDeviceReadyToControl = MutableLiveData<Boolean>(false)
    val bleClickToControl = MutableLiveData<Boolean>(false)

    val deviceName = MutableLiveData("")
    val deviceType = MutableLiveData("Blink900 B2 \n 双通道无线麦克风")

    /**
     * Clears isBleStartSearch, isBleSearching, bleSearchFinished and bleDeviceDetail first, so
     * only the requested state's flags end up true. For example, status 1 leaves start and
     * searching true and the other two false, while an unknown status leaves all four false. It
     * assigns value directly, so it must run on the main thread.
     */
    fun setViewStatus(status: Int) {
        isBleStartSearch.value = false
        isBleSearching.value = false
        bleSearchFinished.value = false
        bleDeviceDetail.value = false
        when (status) {
            BLE_START_SEARCH -> {
                isBleStartSearch.value = true
            }

            BLE_IS_SEARCHING -> {
                isBleStartSearch.value = true
                isBleSearching.value = true
            }

            BLE_SEARCH_FINISHED -> {
                bleSearchFinished.value = true
            }

            BLE_DEVICE_DETAIL -> {
                bleDeviceDetail.value = true
            }
        }
    }


}
