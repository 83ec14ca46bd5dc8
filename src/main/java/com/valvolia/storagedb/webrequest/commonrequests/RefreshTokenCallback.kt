/*
 * Turns the reply to a token refresh into stored credentials and one yes-or-no report: a reply
 * counts only when its code is 0 and it holds a non-empty token, and a network failure reports
 * false.
 */
package com.valvolia.storagedb.webrequest.commonrequests

import com.valvolia.network.ResponseResult
import com.valvolia.storagedb.bean.accountbean.PostRequestLoginData
import com.valvolia.storagedb.config.AccountSetting
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the token pair the server hands out on refresh and tells the listener whether it worked.
 */
class RefreshTokenCallback(private val listener: CommonUseRequests.RefreshTokenListener?) :
    Callback<ResponseResult<PostRequestLoginData>> {

    override fun onResponse(
        call: Call<ResponseResult<PostRequestLoginData>>,
        response: Response<ResponseResult<PostRequestLoginData>>
    ) {
        // Retrofit gives a null body for a non-2xx reply, which makes ok false.
        val body = response.body()
        val data = body?.data
        val ok = body?.code == 0 && !data?.token.isNullOrEmpty()
        if (ok) {
            AccountSetting.token = data!!.token!!
            // A reply without a refresh token leaves the stored one unchanged.
            data.refreshToken?.let { AccountSetting.refreshToken = it }
        }
        listener?.refreshTokenSuccess(ok)
    }

    override fun onFailure(call: Call<ResponseResult<PostRequestLoginData>>, t: Throwable) {
        listener?.refreshTokenSuccess(false)
    }
}
