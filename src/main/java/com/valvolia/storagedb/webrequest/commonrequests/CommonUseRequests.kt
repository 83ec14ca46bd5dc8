/*
 * Wraps the account endpoints of AppRetrofit.accountMSGRequest: each function builds one Retrofit
 * call, enqueues it with an anonymous MyRetrofitCallback, and passes the result to a small
 * listener interface declared beside it. The callback's three hooks map onto the listener:
 * onSuccess forwards data (or just success), while onError (a server-reported error code) and
 * onFailed (a thrown transport failure) both end in the same failure method, so callers cannot
 * tell them apart. Shared session state lives in AccountSetting: token and refreshToken are read
 * when calls are built, and consumerBean is rewritten after an avatar upload. Calls are
 * asynchronous, so listeners fire later, not before the function returns.
 */
package com.valvolia.storagedb.webrequest.commonrequests

import android.content.Context
import android.util.Log

import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.bean.accountbean.EmailVerifyCodeBean
import com.valvolia.storagedb.bean.accountbean.LoginPostBean
import com.valvolia.storagedb.bean.accountbean.PhoneVerifyCodeBean
import com.valvolia.storagedb.bean.accountbean.PostRequestFileMSG
import com.valvolia.storagedb.bean.accountbean.PostRequestLoginData
import com.valvolia.storagedb.bean.accountbean.QueryGson
import com.valvolia.storagedb.bean.accountbean.RemoveUserBean
import com.valvolia.storagedb.bean.accountbean.SetPasswordBean
import com.valvolia.storagedb.bean.accountbean.TokenBean
import com.valvolia.storagedb.bean.response.CheckVerifyResponse
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.webrequest.AppRetrofit
import com.valvolia.storagedb.webrequest.MyRetrofitCallback
import com.valvolia.utilskit.util.GsonUtils

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

object CommonUseRequests {
    /**
     * Log tag used by every request in this object, so all of their output can be filtered
     * together.
     */
    val TAG = "CommonUseRequests"

    /**
     * 刷新凭证
     */
    fun refreshToken(
        context: Context? = null,
        refreshTokenListener: RefreshTokenListener?
    ) {
        // Sends both the current token and the refresh token read from AccountSetting at call
        // time; RefreshTokenCallback receives the listener and handles the response.
        AppRetrofit.accountMSGRequest.getRefreshTokenCall(
            AccountSetting.token,
            AccountSetting.refreshToken
        ).enqueue(RefreshTokenCallback(refreshTokenListener))
    }


    /**
     * Receives one boolean once the refresh call completes.
     */
    interface RefreshTokenListener {

        fun refreshTokenSuccess(isSuccess: Boolean)
    }


    /**
     * 密码登录
     */
    fun loginByAccountAndPwd(
        isThird: Boolean,
        loginbean: LoginPostBean,
        context: Context,
        getLoginCallBack: GetLoginResponseCallBack?
    ) {
        // isThird picks the third-party login call instead of the ordinary one; both take the same
        // LoginPostBean and decode into PostRequestLoginData, so a single callback serves either
        // branch.
        Log.d(TAG, "isThird=$isThird")
        (if (isThird) AppRetrofit.accountMSGRequest.getThirdLoginCall(loginbean)
        else AppRetrofit.accountMSGRequest.getLoginCall(loginbean))
            .enqueue(object : MyRetrofitCallback<PostRequestLoginData>(context, true) {

                // data is forwarded as received, possibly null, so the listener must handle a null
                // bean.
                override fun onSuccess(data: PostRequestLoginData?) {
                    Log.d(TAG, "Login onSuccess")
                    getLoginCallBack?.onSuccess(data)
                }

                // Both failure paths call onFailed() without arguments, so the error code and
                // message appear only in the log.
                override fun onError(errorCode: Int, errorMsg: String?) {
                    Log.d(TAG, "Login onError errorMsg=$errorMsg")
                    getLoginCallBack?.onFailed()
                }

                override fun onFailed(t: Throwable) {
                    Log.d(TAG, "Login onFailed ${t.message}")
                    getLoginCallBack?.onFailed()
                }
            })
    }

    /**
     * Login result listener: the bean on success, nothing on any failure.
     */
    interface GetLoginResponseCallBack {
        fun onSuccess(bean: PostRequestLoginData?)
        fun onFailed()
    }


    /**
     * send the verification code to email
     */
    fun getEmailVerificationCode(
        verifyBean: EmailVerifyCodeBean,
        context: Context,
        getStatusCallBack: GetStatusCallBack?
    ) {
        // The response body is typed Any, and nothing in it is read; only whether the call
        // succeeded matters.
        AppRetrofit.accountMSGRequest.getEmailVerifyCodeCall(verifyBean)
            .enqueue(object : MyRetrofitCallback<Any>(context, true) {

                override fun onSuccess(data: Any?) {
                    Log.d(TAG, "onSuccess")
                    getStatusCallBack?.onSuccess()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    Log.d(TAG, "onError errorMsg=$errorMsg")
                    getStatusCallBack?.onFailed()
                }

                override fun onFailed(t: Throwable) {
                    Log.d(TAG, "onFailed ${t.message}")
                    getStatusCallBack?.onFailed()
                }
            })
    }

    /**
     * send the verification code to phone
     */
    fun getPhoneVerificationCode(
        verifyBean: PhoneVerifyCodeBean,
        context: Context,
        getStatusCallBack: GetStatusCallBack?
    ) {
        // Unlike the email variant, the bean is not sent whole: only its phone and type fields are
        // passed as separate arguments.
        AppRetrofit.accountMSGRequest.getPhoneVerifyCodeCall(
            verifyBean.phone,
            verifyBean.type
        ).enqueue(object : MyRetrofitCallback<Any>(context, true) {

            override fun onSuccess(data: Any?) {
                Log.d(TAG, "onSuccess")
                getStatusCallBack?.onSuccess()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Log.d(TAG, "onError errorMsg=$errorMsg")
                getStatusCallBack?.onFailed()
            }

            override fun onFailed(t: Throwable) {
                Log.d(TAG, "onFailed ${t.message}")
                getStatusCallBack?.onFailed()
            }
        })
    }

    /**
     * Plain success or failure signal, shared by the verification-code requests, setPassword,
     * loginOut and removeUser.
     */
    interface GetStatusCallBack {
        fun onSuccess()
        fun onFailed()
    }

    /**
     * @param consumerName: emailAddress
     * @param vCode: emailVerificationCode
     */
    fun checkEmailVCode(
        consumerName: String,
        type: String,
        vCode: String,
        context: Context,
        checkVerifyCodeCallBack: CheckVerifyCodeCallBack?
    ) {
        // consumerName is the email address and vCode the code the user typed; type is passed
        // through unchanged.
        AppRetrofit.accountMSGRequest
            .checkEmailVerifyCall(consumerName, type, vCode)
            .enqueue(object : MyRetrofitCallback<CheckVerifyResponse>(context, true) {

                override fun onSuccess(data: CheckVerifyResponse?) {
                    Log.d(TAG, "checkVCode onSuccess data:${GsonUtils.toJson(data)}")
                    // Only loginUUid from the response reaches the listener, as the uid argument
                    // of checkVerifyCodeSuccess.
                    checkVerifyCodeCallBack?.checkVerifyCodeSuccess(data!!.loginUUid)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    Log.d(
                        TAG,
                        "checkVCode onError errorCode=$errorCode,errorMsg=$errorMsg"
                    )
                    // Server errors and transport failures both report through
                    // checkVerifyCodeField.
                    checkVerifyCodeCallBack?.checkVerifyCodeField()
                }

                override fun onFailed(t: Throwable) {
                    Log.d(TAG, "checkVCode onFailed ${t.message}")
                    checkVerifyCodeCallBack?.checkVerifyCodeField()
                }
            })
    }


    /**
     * Shared by the email and phone checks; success carries the uid returned by the server.
     */
    interface CheckVerifyCodeCallBack {
        fun checkVerifyCodeSuccess(uid: String)
        fun checkVerifyCodeField()
    }

    /**
     * @param phoneNumber: phoneNumber
     * @param vCode: phoneVerificationCode
     */
    fun checkPhoneVCode(
        phoneNumber: String,
        vCode: String,
        context: Context,
        checkVerifyCodeCallBack: CheckVerifyCodeCallBack?
    ) {
        // Same flow as checkEmailVCode, but the phone check sends no type argument.
        AppRetrofit.accountMSGRequest
            .checkPhoneVerifyCall(phoneNumber, vCode)
            .enqueue(object : MyRetrofitCallback<CheckVerifyResponse>(context, true) {

                override fun onSuccess(data: CheckVerifyResponse?) {
                    Log.d(TAG, "checkVCode onSuccess data:${GsonUtils.toJson(data)}")
                    checkVerifyCodeCallBack?.checkVerifyCodeSuccess(data!!.loginUUid)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    Log.d(
                        TAG,
                        "checkVCode onError errorCode=$errorCode,errorMsg=$errorMsg"
                    )
                    checkVerifyCodeCallBack?.checkVerifyCodeField()
                }

                override fun onFailed(t: Throwable) {
                    Log.d(TAG, "checkVCode onFailed ${t.message}")
                    checkVerifyCodeCallBack?.checkVerifyCodeField()
                }
            })
    }


    /**
     * set password
     */
    fun setPassword(
        setPasswordBean: SetPasswordBean,
        context: Context,
        getStatusCallBack: GetStatusCallBack?
    ) {
        // The whole SetPasswordBean is sent as given; the response body is ignored and only the
        // outcome is reported.
        AppRetrofit.accountMSGRequest.setPwdCall(setPasswordBean)
            .enqueue(object : MyRetrofitCallback<Any>(context, true) {

                override fun onSuccess(data: Any?) {
                    Log.d(TAG, "setPassword onSuccess")
                    getStatusCallBack?.onSuccess()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    Log.d(
                        TAG,
                        "setPassword onError errorCode=$errorCode,errorMsg=$errorMsg"
                    )
                    getStatusCallBack?.onFailed()
                }

                override fun onFailed(t: Throwable) {
                    Log.d(TAG, "setPassword onFailed ${t.message}")
                    getStatusCallBack?.onFailed()
                }
            })
    }


    /**
     * The listener here is non-null, so its methods are called directly, and this call passes
     * false as the second MyRetrofitCallback argument where most others pass true.
     */
    fun queryUser(
        token: String,
        consumerName: QueryGson,
        context: Context,
        getUserInfoCallBack: GetUserInfoCallBack
    ) {
        // The token is passed in explicitly rather than read from AccountSetting, and the query
        // body is a QueryGson.
        AppRetrofit.accountMSGRequest
            .queryUserInfoCall(token, consumerName)
            .enqueue(object : MyRetrofitCallback<ConsumerBean>(context, false) {

                override fun onSuccess(data: ConsumerBean?) {
                    Log.d(TAG, "queryUser onSuccess")
                    // Only non-null data reaches onSuccess; if the body is null, neither listener
                    // method is called.
                    data?.let { getUserInfoCallBack.onSuccess(it) }
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    Log.d(
                        TAG,
                        "queryUser onError errorCode=$errorCode,errorMsg=$errorMsg"
                    )
                    getUserInfoCallBack.onFailed()
                }

                override fun onFailed(t: Throwable) {
                    Log.d(TAG, "queryUser onFailed ${t.message}")
                    getUserInfoCallBack.onFailed()
                }
            })
    }


    /**
     * Delivers a ConsumerBean; used by both queryUser and saveUserInfo.
     */
    interface GetUserInfoCallBack {
        fun onSuccess(bean: ConsumerBean?)
        fun onFailed()
    }

    /**
     * Although named getStatusCallBack, the listener is a GetUserInfoCallBack, so success delivers
     * the bean returned by the server.
     */
    fun saveUserInfo(
        token: String,
        consumerBean: ConsumerBean,
        context: Context,
        getStatusCallBack: GetUserInfoCallBack?
    ) {
        AppRetrofit.accountMSGRequest
            .setUserInfoCall(token, consumerBean)
            .enqueue(object : MyRetrofitCallback<ConsumerBean>(context, true) {

                override fun onSuccess(data: ConsumerBean?) {
                    Log.d(TAG, "saveUserInfo onSuccess")
                    // The returned bean may be null and is forwarded unchecked; both failure hooks
                    // report onFailed without logging.
                    getStatusCallBack?.onSuccess(data)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    getStatusCallBack?.onFailed()
                }

                override fun onFailed(t: Throwable) {
                    getStatusCallBack?.onFailed()
                }
            })
    }

    /**
     * upload the avatar which is selected or taken of consumer
     */
    fun uploadAvatar(
        avatarFilePath: String,
        context: Context,
        accountListener: AccountListener?
    ) {
        // The path is wrapped as a File without checking that it exists; the file's contents are
        // read only when the request body is written.
        val file = File(avatarFilePath)
        val fileBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        Log.e(TAG, "onCreate: $file ---")
        Log.e(TAG, "onCreate: $fileBody ---")
        // The form field is named "file" and carries the file's own name, so the server receives
        // the original file name.
        val part = MultipartBody.Part.createFormData("file", file.name, fileBody)
        // The token is read from AccountSetting each time this function runs, which lets the retry
        // below pick up a newly refreshed token.
        AppRetrofit.accountMSGRequest.getUploadAvatarPortraitCall(AccountSetting.token, part)
            .enqueue(object : MyRetrofitCallback<PostRequestFileMSG>(context, false) {
                override fun onSuccess(data: PostRequestFileMSG?) {
                    // Reads the stored bean, changes its avatar to the returned url, and assigns
                    // it back, so the updated bean goes through AccountSetting's setter instead of
                    // only being changed in place.
                    val consumerBean = AccountSetting.consumerBean
                    consumerBean.avatar = data?.url.toString()
                    AccountSetting.consumerBean = consumerBean
                    accountListener?.uploadAvatar(true)
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    accountListener?.uploadAvatar(false)
                }

                override fun onFailed(t: Throwable) {
                    accountListener?.uploadAvatar(false)
                }

                // Runs after MyRetrofitCallback's own refresh handling; the super call comes first
                // so that handling is kept.
                override fun refreshTokenSuccess(isSuccess: Boolean) {
                    super.refreshTokenSuccess(isSuccess)
                    if (isSuccess) {
                        // Retries by calling uploadAvatar again from the start, which rebuilds the
                        // multipart part and the call with the current token; if the refresh
                        // fails, this hook does not notify accountListener.
                        uploadAvatar(avatarFilePath, context, accountListener)
                    }
                }
            })
    }

    /**
     * uploadAvatar(success) reports the upload outcome; this object never calls uploadMsgSuccess.
     */
    interface AccountListener {
        fun uploadAvatar(success: Boolean)
        fun uploadMsgSuccess()
    }


    /**
     * log out the current token on the server
     */
    fun loginOut(
        context: Context,
        getStatusCallBack: GetStatusCallBack?
    ) {
        // The current token is sent twice, as the call's token argument and inside the TokenBean
        // body.
        val bean = TokenBean()
        bean.token = AccountSetting.token
        AppRetrofit.accountMSGRequest
            .userLoginOutCall(AccountSetting.token, bean)
            .enqueue(object : MyRetrofitCallback<Any>(context, true) {

                override fun onSuccess(data: Any?) {
                    getStatusCallBack?.onSuccess()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    getStatusCallBack?.onFailed()
                }

                override fun onFailed(t: Throwable) {
                    getStatusCallBack?.onFailed()
                }
            })
    }

    fun removeUser(
        removeBean: RemoveUserBean,
        context: Context,
        getStatusCallBack: GetStatusCallBack?
    ) {
        // Sends the RemoveUserBean as given with no token argument; the outcome is reported
        // through GetStatusCallBack just like loginOut.
        AppRetrofit.accountMSGRequest
            .removeUserAccountCall(removeBean)
            .enqueue(object : MyRetrofitCallback<Any>(context, true) {

                override fun onSuccess(data: Any?) {
                    getStatusCallBack?.onSuccess()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    getStatusCallBack?.onFailed()
                }

                override fun onFailed(t: Throwable) {
                    getStatusCallBack?.onFailed()
                }
            })
    }


}
