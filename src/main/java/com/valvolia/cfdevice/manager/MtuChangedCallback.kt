/*
 * Only logs the result of an MTU request. The new MTU and any failure are not stored or passed on.
 */
package com.valvolia.cfdevice.manager

import android.util.Log
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.exception.BleException

class MtuChangedCallback :
    BleMtuChangedCallback() {
    override fun onSetMTUFailure(exception: BleException) {
        Log.d(BleConnectManager.TAG, "onSetMTUFailure")
    }

    override fun onMtuChanged(mtu: Int) {
        Log.d(BleConnectManager.TAG, "onMtuChanged mtu:$mtu")
    }
}
