/*
 * Declares the Retrofit service for product, firmware, binding and frequency endpoints. Each
 * method returns a Call of a ResponseResult envelope, the type MyRetrofitCallback expects. The
 * caller enqueues it or runs it. Most methods send the session in a "token" header; a few send
 * none, and some add an "appSign" header. Requests are sent as a JSON @Body, as @FormUrlEncoded
 * @Field values, or as one @Multipart part. Every path starts with "/", so Retrofit resolves it
 * against the host root of the base URL and drops any path the base URL has.
 */
package com.valvolia.storagedb.webrequest

import androidx.annotation.Nullable

import com.valvolia.network.ResponseResult
import com.valvolia.storagedb.bean.k9Device.RequestFirmwareBean
import com.valvolia.storagedb.bean.productbean.ProductBean
import com.valvolia.storagedb.bean.productbean.ProductPostRequestMSG
import com.valvolia.storagedb.bean.response.FrequencyRequest
import com.valvolia.storagedb.bean.response.FrequencyResult
import com.valvolia.storagedb.bean.response.GetFirmwareResponse
import com.valvolia.storagedb.bean.response.WiTalk9BaseFirmwareResponseBean
import com.valvolia.storagedb.bean.response.WiTalk9BaseGetFirmwareInfoParamBean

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
 * getTestFirmwareCall is overloaded: both versions post the same pid and vid form fields to the
 * same path, and only one adds the token header. removeAllBindCall takes consumerName as a Long,
 * which Retrofit turns into its decimal string as a form field.
 */
interface ProductMSGRequest {
    ///产品信息登陆
    @POST("/api/bind/getProductMsgLogin")
    fun getProductMsgLoginCall(
        @Header("token") token: String,
        @Body productBean: ProductBean
    ): Call<ResponseResult<ProductPostRequestMSG.ProductMsgLoginBean>>


    ///产品信息未登陆
    @POST("/api/product/getProductMsgNotLogin")
    fun getProductMsgNotLoginCall(@Body productBean: ProductBean): Call<ResponseResult<ProductPostRequestMSG.ProductMsgLoginBean>>

    ///产品信息 测试查询
    @POST("/api/product/getProductMsgOnTest")
    fun getProductMsgOnTestCall(@Body productBean: ProductBean): Call<ResponseResult<ProductPostRequestMSG.ProductMsgLoginBean>>

    /**
     * This uses the same path as getCFDBlinkProductFirmwareDataCall with the same ProductBean body
     * and result type. The only difference is that this one sends the token header.
     */
    @POST("/api/product/getProductFirmware")
    fun getProductFirmwareDataCall(
        @Header("token") token: String,
        @Body productBean: ProductBean
    ): Call<ResponseResult<ProductPostRequestMSG.ProductFirmware>>


    ///获取测试固件
    @FormUrlEncoded
    @POST("/api/product/getTestFirmware")
    fun getTestFirmwareCall(
        @Field("pid") playProductID: String,
        @Field("vid") playProductVid: String
    ): Call<ResponseResult<String>>

    ///获取测试固件
    @FormUrlEncoded
    @POST("/api/product/getTestFirmware")
    fun getTestFirmwareCall(
        @Header("token") token: String,
        @Field("pid") playProductID: String,
        @Field("vid") playProductVid: String
    ): Call<ResponseResult<String>>

    //cfd获取固件版本
    @POST("/api/product/getProductFirmware")
    fun getCFDBlinkProductFirmwareDataCall(@Body productBean: ProductBean): Call<ResponseResult<ProductPostRequestMSG.ProductFirmware>>

    /**
     * Device Firmware
     *  非登录获取固件版本
     * */
    @POST("/kn/use/product/getProductFirmwareOnMacAddress")
    fun getK9ProductFirmware(
        @Body requestFrequencyBean: RequestFirmwareBean
    ): Call<ResponseResult<GetFirmwareResponse>>

    /**
     * get product function list
     * */
    @POST("/api/product/getProductFunctionList")
    fun getProductFunctionListCall(
        @Header("token") token: String,
        @Body productBody: ProductPostRequestMSG.ProductFunctionBean
    ): Call<ResponseResult<ProductPostRequestMSG.ProductFunctionListBean>>

    /**
     * Sends exactly one multipart part, the image file, with the token header. The server answers
     * with a plain string in the envelope's data.
     */
    @Multipart
    @POST("/api/product/themeImgConvert")
    fun getThemeImgConvertCall(
        @Header("token") token: String,
        @Part file: MultipartBody.Part
    ): Call<ResponseResult<String>>

    @FormUrlEncoded
    @POST("/api/bind/selectBindProductList")
    fun selectBindProductListCall(
        @Header("token") token: String,
        @Field("consumerName") consumerName: String,
        @Field("appName") appName: String,
        @Field("languageType") languageType: String
    ): Call<ResponseResult<List<ProductBean>>>

    ///获取产品列表
    @POST("/api/product/getProductList")
    fun getProductListDataCall(
        @Header("token") token: String,
        @Header("appSign") appSign: String,
        @Body productBean: ProductBean
    ): Call<ResponseResult<List<ProductBean>>>


    /**获取版本*/
    @POST("/api/product/getNewVersion")
    fun getNewVersionCall(
        @Header("token") token: String,
        @Body productBean: ProductBean
    ): Call<ResponseResult<ProductBean>>

    /**get witalk frequency*/
    @POST("/api/product/get/frequency")
    fun getWiTalkFrequency(
        @Header("appSign") appSign: String,
        @Body frequencyRequest: FrequencyRequest
    ): Call<ResponseResult<FrequencyResult>>

    /** GetProductByName **/
    @FormUrlEncoded
    @POST("/api/product/getProductByName")
    fun getProductByNameDataCall(
        @Header("token") token: String,
        @Field("productName") productName: String
    ): Call<ResponseResult<ProductBean>>

    /**
     * Form-encoded lookup by product name and serial, with the token header. It returns a single
     * ProductBean, not a list.
     */
    @FormUrlEncoded
    @POST("/api/product/getProductMsg")
    fun getProductMsgCall(
        @Header("token") token: String,
        @Field("productName") productName: String,
        @Field("productSn") productSn: String
    ): Call<ResponseResult<ProductBean>>

    /**解除所有绑定*/
    @FormUrlEncoded
    @POST("/api/bind/removeAllBind")
    fun removeAllBindCall(
        @Header("token") token: String,
        @Field("consumerName") consumerName: Long,
        @Field("appName") appName: String
    ): Call<ResponseResult<Nullable>>

    /** WiTalk9 Base 固件 **/
    @POST("/kn/use/product/getWitalkBaseFirmware")
    fun getWiTalk9BaseProductFirmware(
        @Body requestParam: WiTalk9BaseGetFirmwareInfoParamBean
    ): Call<ResponseResult<WiTalk9BaseFirmwareResponseBean>>

}
