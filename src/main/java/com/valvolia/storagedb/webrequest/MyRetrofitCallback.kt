/*
 * Handles every Retrofit reply whose body is a ResponseResult envelope. onResponse checks the
 * envelope code and calls onSuccess or onError, then shows a toast. The server message goes
 * through showToast(context, msg), which turns known code strings and fixed server texts into
 * resource strings. It then calls showToast(message, context), which holds the toastTimeMills
 * timestamp and limits toasts to one per two seconds for each callback instance. onFailure calls
 * onFailed and shows a generic network message. A failed token state is broadcast on the
 * "REFRESH_TOKEN_FAILED" event bus key across processes, not handled locally.
 */
package com.valvolia.storagedb.webrequest

import android.content.Context
import android.util.Log
import android.widget.Toast

import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.network.ApiException
import com.valvolia.network.ResponseResult
import com.valvolia.storagedb.R
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.webrequest.commonrequests.MyRetrofitCallBack
import com.valvolia.utilskit.ContinueToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * showSuccessToast controls every toast shown from onResponse and onFailure, error ones included,
 * not only success toasts. When context is null, all toasts are skipped, but the callbacks still
 * run.
 */
abstract class MyRetrofitCallback<T>(
    var context: Context? = null,
    var showSuccessToast: Boolean? = true
) : Callback<ResponseResult<T>>, MyRetrofitCallBack<T> {

    val TAG: String = "MyRetrofitCallback"

    override fun onResponse(
        call: Call<ResponseResult<T>>, response: Response<ResponseResult<T>>
    ) {
        // The body and the error body are checked separately, not as if/else. For a 2xx reply only
        // the body is normally set; for other status codes only errorBody is.
        val body = response.body()
        if (body != null) {

            Log.e(TAG, "onResponse: success body" + Gson().toJson(body))

            when (body.code) {
                0 -> {
                    // onSuccess runs before any toast, so the caller gets the data even when no
                    // context is set. body.data is passed as is and may be null.
                    onSuccess(body.data)
                    if (body.msg != null && showSuccessToast == true) {
                        showToast(context, body.msg!!)
                    }
                }
                // For 4001 to 4003 neither onSuccess nor onError is called. The raw message goes
                // straight to ContinueToast, with no translation and no two-second limit.
                4001, 4002, 4003 -> {
                    if (body.msg != null && showSuccessToast == true) {
                        context?.also {
                            ContinueToast.getInstance().show(it, body.msg!!, Toast.LENGTH_SHORT)
                        }
                    }
                }

                500 -> {
                    onError(500, body.msg)
                    if (body.msg != null && showSuccessToast == true) {
                        showToast(context, body.msg!!)
                    }
                }
                else -> {
                    // Any code other than 0, 500 and 4001 to 4003 is passed on unchanged. For
                    // example, code 1002 with msg "1002" calls onError(1002, "1002") and then
                    // shows the translated common_error_1002 text.
                    onError(body.code, body.msg)
                    if (body.msg != null && showSuccessToast == true) {
                        showToast(context, body.msg!!)
                    }
                }
            }
        }

        response.errorBody()?.let {
            // string() reads the error stream, so the error body can't be read again after this
            // log line.
            Log.e(TAG, "onResponse: success errorBody:" + it.string())
            // With an official login, the failure is broadcast as REFRESH_TOKEN_FAILED and onError
            // is not called. Otherwise the caller gets onError(500, null).
            if (AccountSetting.isOfficialLogin) {
                LiveEventBus.get<String>("REFRESH_TOKEN_FAILED").postAcrossProcess("REFRESH_TOKEN_FAILED")
            } else {
                onError(500, null)
            }
        }
    }

    override fun onFailure(call: Call<ResponseResult<T>>, t: Throwable) {
        val exception = ApiException.build(t)
        // onFailed is always called. The network toast appears only when the built exception has a
        // message and toasts are enabled.
        onFailed(t)

        exception.message?.run {
            Log.e(TAG, "onFailure: ${t.message}")
            Log.e(TAG, "onFailure: $this")
            if (showSuccessToast == true) {
                context?.let {
                    showToast(it, it.getString(R.string.can_not_use_network_check))
                }
            }
        }

    }

    /**
     * Only a failed refresh does anything here: it posts the same cross-process event as an error
     * body under an official login.
     */
    override fun refreshTokenSuccess(isSuccess: Boolean) {
        if (!isSuccess) {
            LiveEventBus.get<String>("REFRESH_TOKEN_FAILED").postAcrossProcess("REFRESH_TOKEN_FAILED")
        }
    }


    ///错误编码转变
    fun showToast(context: Context?, msg: String) {
        // msg is matched as an exact string. Listed codes such as "1002" become the shared
        // resource text. An unlisted code such as "1015" falls to else and is shown as the raw
        // "1015".
        if (context == null) {
            return
        }
        val message = when (msg) {
            "1002" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1002)
            }
            "1003" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1003)
            }
            "1004" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1004)
            }
            "1005" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1005)

            }
            "1006" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1006)

            }
            "1007" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1007)
            }
            "1008" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1008)
            }
            "1009" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1009)
            }
            "1010" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1010)
            }
            "1011" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1011)
            }
            "1012" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1012)
            }
            "1013" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1013)
            }
            "1014" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1014)
            }
            "1016" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1016)
            }
            "1017" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1017)
            }
            "1018" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1018)
            }
            "1019" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1019)
            }
            "1020" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1020)
            }
            "1021" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1021)
            }
            "1022" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1022)
            }
            "1023" -> {
                context.getString(com.mitedex.commonres.R.string.common_error_1023)
            }

            ///自定义
            "\u6570\u636e\u4e0d\u80fd\u4e3a\u7a7a" -> {
                context.getString(R.string.data_cannot_be_empty)
            }

            "\u4fdd\u5b58\u5931\u8d25" -> {
                context.getString(R.string.save_failed)
            }

            "\u4fdd\u5b58\u6210\u529f" -> {
                context.getString(R.string.save_success)
            }

            "\u64cd\u4f5c\u5931\u8d25" -> {
                context.getString(R.string.operation_failed)
            }

            "\u64cd\u4f5c\u6210\u529f" -> {
                context.getString(R.string.operation_success)
            }

            "\u5206\u4eab\u6210\u529f" -> {
                context.getString(R.string.share_success)
            }

            "Please register an account first" -> {
                context.getString(R.string.please_register_an_account_first)
            }

            else -> {
                msg
            }

        }
        message?.run {

            // A message equal to the sn_not_match_manufacturer text skips both the
            // showSuccessToast check and the two-second limit, and is shown by ContinueToast.
            if (this == context.getString(R.string.sn_not_match_manufacturer)) {
                ContinueToast.getInstance().show(context, this, Toast.LENGTH_SHORT)
                return
            }

            if (showSuccessToast == true) {
                // The swapped argument order picks the other overload, the one that applies the
                // time limit.
                showToast(message, context)
            }
        }
    }


    /**
     * Starts at 0, so the first toast always passes the limit. It is updated only when a toast is
     * really shown. Example: a toast at 10000 ms blocks one at 11500 ms, while one at 12000 ms is
     * shown.
     */
    var toastTimeMills: Long = 0

    ///显示toast
    fun showToast(message: String?, context: Context?) {

        //防止toast 过多发送
        if ((System.currentTimeMillis() - toastTimeMills) < 2 * 1000) {
            return
        }

        if (message.isNullOrEmpty()) {
            return
        }

        // A one-character message, such as "0", is dropped.
        if (message.isNotEmpty() && message.length < 2) {
            return
        }

        toastTimeMills = System.currentTimeMillis()
        context?.also {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

}
