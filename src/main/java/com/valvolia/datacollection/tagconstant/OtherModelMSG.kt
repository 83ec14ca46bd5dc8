package com.valvolia.datacollection.tagconstant

import com.valvolia.network.API
import com.valvolia.network.ResponseResult
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagedb.webrequest.AppRetrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Who the logs are about, and which page/key marks the server wants logged.
 */
object OtherModelMSG {
    val dataIdentifierList: MutableList<String> = mutableListOf()
    private var identifierListAsked = false

    val consumerName: String
        get() = if (AccountSetting.isOfficialLogin) AccountSetting.consumerName else AccountSetting.visitorConsumerName

    /** "1" a signed-in user, "2" a visitor. */
    val userType: String
        get() = if (AccountSetting.isOfficialLogin) "1" else "2"

    /** Asks the server once per process for the marks to log (/appdata/getIdentifierList), once web requests are set up. */
    fun loadDataIdentifierList() {
        if (identifierListAsked || !API.hasBaseUrl()) return
        identifierListAsked = true
        AppRetrofit.dataCollectionMSGRequest.getIdentifierListCall(AccountConstant.APP_SIGN)
            .enqueue(object : Callback<ResponseResult<List<String>>> {
                override fun onResponse(call: Call<ResponseResult<List<String>>>, response: Response<ResponseResult<List<String>>>) {
                    val list = response.body()?.takeIf { it.code == 0 }?.data
                    if (list == null) identifierListAsked = false
                    else synchronized(dataIdentifierList) { dataIdentifierList.clear(); dataIdentifierList.addAll(list) }
                }

                override fun onFailure(call: Call<ResponseResult<List<String>>>, t: Throwable) {
                    identifierListAsked = false
                }
            })
    }
}
