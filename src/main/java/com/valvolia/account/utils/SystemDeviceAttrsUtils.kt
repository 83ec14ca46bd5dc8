/*
 * Sends a device preset update through Retrofit and relays the outcome to a listener. Success,
 * server error and transport failure each map to one listener call. The error code, the error
 * message and the throwable are not passed on, so the listener cannot tell why a call failed.
 */
package com.valvolia.account.utils

import com.valvolia.storagedb.bean.k9Device.DevicePresetBean
import com.valvolia.storagedb.webrequest.AppRetrofit
import com.valvolia.storagedb.webrequest.BaseMsgRequests
import com.valvolia.storagedb.webrequest.MyRetrofitCallback

object SystemDeviceAttrsUtils {

    fun updateDeviceDefaultValue(presetBean: DevicePresetBean, listener: UpdateDefaultListener) {
        // enqueue returns at once, and the listener is called later from the Retrofit callback.
        AppRetrofit.k9DeviceMSGRequest.updateDeviceDefault(presetBean)
            .enqueue(object : MyRetrofitCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    // An empty payload on success is reported as Unit.
                    listener.onSuccess(data ?: Unit)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    listener.onError()
                }

                override fun onFailed(t: Throwable) {
                    listener.onFailed()
                }
            })
    }

    /**
     * Declares no methods of its own; the onSuccess, onError and onFailed called above come from
     * BaseMsgRequests.
     */
    interface UpdateDefaultListener : BaseMsgRequests<Any>{

    }


}
