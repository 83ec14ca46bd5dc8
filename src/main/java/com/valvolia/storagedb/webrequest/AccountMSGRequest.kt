/*
 * Declares the account-related HTTP endpoints as a Retrofit interface. Each method only builds an
 * unexecuted Call wrapping ResponseResult, and the caller must execute or enqueue it.
 * @FormUrlEncoded methods send their @Field values as a form body. The rest serialize their @Body
 * with the converter registered on the Retrofit instance that creates the proxy. Paths start with
 * a slash, so Retrofit resolves them against the host root of the base URL. Any path segment in
 * that base URL is dropped. Authentication travels per call in token or appSign headers, not
 * through shared state here.
 */
package com.valvolia.storagedb.webrequest

import com.valvolia.network.ResponseResult
import com.valvolia.storagedb.bean.accountbean.AppUpgradeCheckBackBean
import com.valvolia.storagedb.bean.accountbean.AppUpgradeCheckBean
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.bean.accountbean.EmailVerifyCodeBean
import com.valvolia.storagedb.bean.accountbean.LoginPostBean
import com.valvolia.storagedb.bean.accountbean.PostRequestFileMSG
import com.valvolia.storagedb.bean.accountbean.PostRequestLoginData
import com.valvolia.storagedb.bean.accountbean.QueryGson
import com.valvolia.storagedb.bean.accountbean.RemoveUserBean
import com.valvolia.storagedb.bean.accountbean.SetPasswordBean
import com.valvolia.storagedb.bean.accountbean.TokenBean
import com.valvolia.storagedb.bean.bulletinBoard.BulletinBoardRequest
import com.valvolia.storagedb.bean.bulletinBoard.BulletinBoardResponse
import com.valvolia.storagedb.bean.response.CheckVerifyResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 账号相关接口
 */
interface AccountMSGRequest {

    /**
     * 刷新token
     */
    @FormUrlEncoded
    @POST("/consumer/refreshToken")
    fun getRefreshTokenCall(
        @Field("token") token: String?,
        @Field("refreshToken") refreshToken: String?
    ): Call<ResponseResult<PostRequestLoginData>>

    /**
     * 获取邮箱验证码
     */
    @FormUrlEncoded
    @POST("/consumer/sendEmailCode")
    fun getEmailVerificationCodeCall(
        @Field("email") email: String,
        @Field("type") type: String
    ): Call<ResponseResult<Any>>

    /**
     * 获取用户登录信息
     */
    @POST("/api/kn/user/login")
    fun getLoginCall(@Body loginPostBean: LoginPostBean): Call<ResponseResult<PostRequestLoginData>>

    /**
     * 退出登录
     */
    @POST("/api/consumer/logout")
    fun getLogoffCall(
        @Header("appSign") appSign: String,
        @Header("token") token: String,
        @Body consumer: ConsumerBean
    ): Call<ResponseResult<Int>>

    /**
     * 撤销注销
     */
    @POST("/api/consumer/cancelLogout")
    fun getCancelLogoutCall(
        @Header("appSign") appSign: String,
        @Header("token") token: String,
        @Body consumer: ConsumerBean
    ): Call<ResponseResult<Any>>

    /**
     * 用户登出
     */
    @POST("/api/consumer/signout")
    fun getLogoutCall(
        @Header("appSign") appSign: String,
        @Header("token") token: String,
        @Body consumer: ConsumerBean
    ): Call<ResponseResult<Any>>

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("/api/consumer/getConsumerById")
    fun getGetConsumerByIdCall(
        @Header("appSign") appSign: String,
        @Header("token") token: String,
        @Field("id") id: Long
    ): Call<ResponseResult<ConsumerBean?>>

    /**
     * 收集用户信息
     */
    @POST("/api/consumer/collectConsumer")
    fun getCollectConsumerCall(
        @Header("appSign") appSign: String,
        @Header("token") token: String,
        @Body consumer: ConsumerBean?
    ): Call<ResponseResult<Any>>

    /**
     * 检查App是否升级
     */
    @POST("/appdata/checkAppUpgrade")
    fun getCheckAppUpgradeCall(@Body appUpgradeCheckBean: AppUpgradeCheckBean): Call<ResponseResult<AppUpgradeCheckBackBean>>

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("/api/consumer/upload")
    fun getUploadAvatarPortraitCall(
        @Header("token") token: String?,
        @Part file: MultipartBody.Part
    ): Call<ResponseResult<PostRequestFileMSG>>

    /**
     * Retrofit omits a header whose value is null, so a null token sends no token header. A null
     * TokenBean makes Retrofit reject the call while building the request.
     */
    @POST("/api/kn/user/sign/out")
    fun userLoginOutCall(
        @Header("token") token: String?,
        @Body tokenBean: TokenBean?
    ): Call<ResponseResult<Any>>

    /**
     * Unlike the older consumer endpoints, this sends only a token header, with no appSign. The
     * updated ConsumerBean comes back inside the ResponseResult.
     */
    @POST("/api/kn/edit/user")
    fun setUserInfoCall(
        @Header("token") token: String,
        @Body consumer: ConsumerBean?
    ): Call<ResponseResult<ConsumerBean>>

    /**
     * No token header is sent, so anything the server needs to identify the account has to travel
     * inside SetPasswordBean.
     */
    @POST("/api/kn/user/password")
    fun setPwdCall(@Body setPasswordBean: SetPasswordBean?): Call<ResponseResult<Any>>

    /**
     * Like setPwdCall, this carries no headers, so the RemoveUserBean body is the whole request
     * payload.
     */
    @POST("/api/kn/user/remove")
    fun removeUserAccountCall(@Body removeBean: RemoveUserBean?): Call<ResponseResult<Any>>

    @FormUrlEncoded
    @POST("/api/kn/user/validate/code")
    fun checkEmailVerifyCall(
        @Field("consumerName") consumerName: String?,
        @Field("type") type: String?,
        @Field("code") code: String?
    ): Call<ResponseResult<CheckVerifyResponse>>

    /**
     * This is the phone counterpart of checkEmailVerifyCall. Both parameters are non-null here, so
     * both fields are always sent.
     */
    @FormUrlEncoded
    @POST("/api/kn/user/validate/phoneCode")
    fun checkPhoneVerifyCall(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Call<ResponseResult<CheckVerifyResponse>>

    /**
     * This uses the same request and response types as getLoginCall and differs only in the path,
     * so any change to LoginPostBean affects both logins.
     */
    @POST("/api/kn/user/mitedex/login")
    fun getThirdLoginCall(@Body loginPostBean: LoginPostBean): Call<ResponseResult<PostRequestLoginData>>

    /**
     * The QueryGson object is serialized as the JSON body, whatever the parameter name suggests.
     * An absent token drops the header.
     */
    @POST("/api/kn/info/user")
    fun queryUserInfoCall(
        @Header("token") token: String?,
        @Body consumerName: QueryGson?
    ): Call<ResponseResult<ConsumerBean>>

    /**
     * The Kotlin name is phoneNumber, but the form field sent is "phone".
     */
    @FormUrlEncoded
    @POST("/api/kn/user/send/phoneCode")
    fun getPhoneVerifyCodeCall(
        @Field("phone") phoneNumber: String,
        @Field("type") type: String
    ): Call<ResponseResult<Any>>

    /**
     * This differs from getEmailVerificationCodeCall: it sends a JSON body under the /api/kn path
     * instead of form fields under /consumer.
     */
    @POST("/api/kn/user/sendEmailCode")
    fun getEmailVerifyCodeCall(@Body verifyCodeBean: EmailVerifyCodeBean): Call<ResponseResult<Any>>

    /**
     * 获取公告栏
     */
    @POST("/appdata/getBulletinBoard")
    fun getBulletinBoard(@Body bulletinBoardRequest: BulletinBoardRequest?): Call<ResponseResult<BulletinBoardResponse>>

    /**
     * 创建游客账户
     */
    @FormUrlEncoded
    @POST("/appdata/creatVisitorAccount")
    fun createVisitorAccountCall(
        @Field("appName") appName: String,
        @Field("appVersion") appVersion: String,
        @Field("systemName") systemName: String
    ): Call<ResponseResult<String>>

    /**
     * These hold the server base addresses for the different environments. Nothing in this
     * interface reads them; only the Retrofit instance's base URL decides where the relative paths
     * above go.
     */
    companion object {
        /**
         * 服务器物理地址-发布版本
         */
        const val URL_RELEASE = "https://app.release.example"

        /**
         * 服务器物理地址
         */
        const val BASE_URL = "http://192.168.3.43"

        /**
         * 服务器物理地址-后台
         */
        const val BASE_URL_HOUTAI = "http://192.168.88.32:8080/"

        /**
         * 服务器物理地址-CS测试服
         */
        const val BASE_URL_CS = "http://192.168.3.22"

        /**
         * 服务器物理地址-TICE测试服
         */
        const val BASE_URL_TICE = "http://203.0.113.10:8081"

        /**
         * 服务器地址-CS到聊天室的URL
         */
        const val TO_CHAT_CS = "http://192.168.3.43:8035"

        /**
         * 服务器地址-TICE到聊天室的URL
         */
        const val TO_CHAT_TICE = "http://203.0.113.10:8035"
    }
}
