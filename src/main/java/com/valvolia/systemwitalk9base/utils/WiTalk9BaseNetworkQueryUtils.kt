/*
 * Queries the server for firmware information and reports the outcome through a small callback
 * interface. Each public method first checks connectivity on the given Context. It then builds a
 * request bean with a fixed product pid, a vid of 1 and the caller's serial number and current
 * version, and enqueues it on the shared productMSGRequest service. An anonymous
 * MyRetrofitCallback passes the returned data on, or maps each failure to an integer code. The two
 * methods differ only in the pid they send (98 or 74) and in the log tag they use.
 */
package com.valvolia.systemwitalk9base.utils

import android.content.Context
import com.valvolia.storagedb.bean.response.WiTalk9BaseFirmwareResponseBean
import com.valvolia.storagedb.bean.response.WiTalk9BaseGetFirmwareInfoParamBean
import com.valvolia.storagedb.webrequest.AppRetrofit
import com.valvolia.storagedb.webrequest.MyRetrofitCallback
import com.valvolia.utilskit.checkNetWork
import com.valvolia.utilskit.util.GsonUtils as UtilsGsonUtils
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

object WiTalk9BaseNetworkQueryUtils {
    private const val TAG = "WiTalk9BaseNetworkQueryUtils"

    /**
     * Each query calls exactly one of these methods once. The query methods accept a null
     * listener, in which case the outcome is silently dropped.
     */
    interface QueryResultCallBack {
        /**
         * 1：无网络；4：请求失败；其他为服务器返回的错误码
         */
        fun onFailed(code: Int)

        fun onSuccess(data: WiTalk9BaseFirmwareResponseBean?)
    }

    fun getBaseFirmwareInfo(
        context: Context, version: String,
        sn: String, callback: QueryResultCallBack?
    ) {
        //判断网络
        if (!context.checkNetWork()) {
            // Returning here means no request is built or sent, and the caller gets code 1 before
            // this method returns. Every other outcome arrives later through the enqueued call.
            callback?.onFailed(1)
            return
        }
        // Only the pid differs between the two query methods; vid is 1 in both, and serial and
        // version come straight from the arguments.
        val requestFirmwareBean = WiTalk9BaseGetFirmwareInfoParamBean().apply {
            productPid = 98
            productVid = 1
            productSn = sn
            firmwareVersion = version
        }
        LogUtil.d("Nickel", "getBaseFirmwareInfo requestFirmwareBean = ${GsonUtils.toJson(requestFirmwareBean)}")
        val retrofitCallBack = object :
            MyRetrofitCallback<WiTalk9BaseFirmwareResponseBean>(context, false) {
            override fun onSuccess(data: WiTalk9BaseFirmwareResponseBean?) {
                // deal with request successful data
                LogUtil.d("Nickel", "getBaseFirmwareInfo onSuccess :${UtilsGsonUtils.toJson(data)}")
                callback?.onSuccess(data)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                // deal with error
                LogUtil.d("Nickel", "getBaseFirmwareInfo onError errorCode:$errorCode,errorMsg=$errorMsg")
                // The server's own error code is passed through unchanged, so callers may see any
                // code the server returns, not just 1 or 4.
                callback?.onFailed(errorCode)
            }

            override fun onFailed(t: Throwable) {
                // deal with failure
                LogUtil.d("Nickel", "getBaseFirmwareInfo onFailed :${t.message}")
                // Any Throwable reported for the call becomes code 4, and the exception message
                // survives only in the log.
                callback?.onFailed(4)
            }
        }
        // enqueue runs the request asynchronously, so this method returns before any of the three
        // callback methods above fires.
        AppRetrofit.productMSGRequest
            .getWiTalk9BaseProductFirmware(requestFirmwareBean)
            .enqueue(retrofitCallBack)
    }

    fun getEarphoneFirmwareInfo(
        context: Context, version: String,
        sn: String, callback: QueryResultCallBack?
    ) {
        //判断网络
        if (!context.checkNetWork()) {
            callback?.onFailed(1)
            return
        }
        val requestFirmwareBean = WiTalk9BaseGetFirmwareInfoParamBean().apply {
            // This is the same request as the base query except for this pid. The endpoint and
            // response type are shared, so this reply is also parsed as
            // WiTalk9BaseFirmwareResponseBean.
            productPid = 74
            productVid = 1
            productSn = sn
            firmwareVersion = version
        }
        val retrofitCallBack = object :
            MyRetrofitCallback<WiTalk9BaseFirmwareResponseBean>(context, false) {
            override fun onSuccess(data: WiTalk9BaseFirmwareResponseBean?) {
                // deal with request successful data
                LogUtil.d(TAG, "getEarphoneFirmwareInfo onSuccess :${UtilsGsonUtils.toJson(data)}")
                callback?.onSuccess(data)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                // deal with error
                LogUtil.d(TAG, "getEarphoneFirmwareInfo onError errorCode:$errorCode,errorMsg=$errorMsg")
                callback?.onFailed(errorCode)
            }

            override fun onFailed(t: Throwable) {
                // deal with failure
                LogUtil.d(TAG, "getEarphoneFirmwareInfo onFailed :${t.message}")
                callback?.onFailed(4)

            }
        }
        AppRetrofit.productMSGRequest
            .getWiTalk9BaseProductFirmware(requestFirmwareBean)
            .enqueue(retrofitCallBack)
    }
}
