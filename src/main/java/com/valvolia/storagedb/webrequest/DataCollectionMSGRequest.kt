package com.valvolia.storagedb.webrequest

import com.valvolia.network.ResponseResult
import com.valvolia.storagedb.datacollectbeans.SaveAppDataLog
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 数据收集相关接口
 */
interface DataCollectionMSGRequest {

    /**
     * 保存App启动记录
     */
    @POST("/appdata/saveAppStartupLog")
    fun getSaveAppStartupLogCall(
        @Header("appSign") appSign: String,
        @Body saveAppShareLog: SaveAppDataLog
    ): Call<ResponseResult<Any>>

    /**
     * 保存App启动记录 List
     */
    @POST("/appdata/saveAppStartupLogList")
    fun getSaveAppStartupLogListCall(
        @Header("appSign") appSign: String,
        @Body saveAppShareLog: List<SaveAppDataLog>
    ): Call<ResponseResult<Any>>

    /**
     * 保存App来源记录
     */
    @POST("/appdata/saveAppSourceLog")
    fun getSaveAppSourceLogCall(
        @Header("appSign") appSign: String,
        @Body saveAppSourceLog: SaveAppDataLog
    ): Call<ResponseResult<Any>>

    /**
     * 保存游客访问记录
     */
    @POST("/appdata/saveAppVisitorLog")
    fun getSaveAppVisitorLogCall(
        @Header("appSign") appSign: String,
        @Body saveAppVisitorLog: SaveAppDataLog
    ): Call<ResponseResult<Any>>

    /**
     * 保存游客访问记录 List
     */
    @POST("/appdata/saveAppVisitorLogList")
    fun getSaveAppVisitorLogListCall(
        @Header("appSign") appSign: String,
        @Body saveAppVisitorLog: List<SaveAppDataLog>
    ): Call<ResponseResult<Any>>

    /**
     * 保存App交互(Share)记录
     */
    @POST("/appdata/saveAppShareLog")
    fun getSaveAppShareLogCall(
        @Header("appSign") appSign: String,
        @Body saveAppShareLog: SaveAppDataLog
    ): Call<ResponseResult<Any>>

    /**
     * 保存App交互(Share)记录 List
     */
    @POST("/appdata/saveAppShareLogList")
    fun getSaveAppShareLogListCall(
        @Header("appSign") appSign: String,
        @Body saveAppShareLog: List<SaveAppDataLog>
    ): Call<ResponseResult<Any>>

    /**
     * 在线心跳
     */
    @POST("/appdata/onlineHeartbeat")
    @FormUrlEncoded
    fun getOnlineHeartbeatCall(
        @Header("appSign") appSign: String,
        @Field("consumerName") consumerName: String
    ): Call<ResponseResult<Any>>

    /**
     * 上报App异常log
     */
    @POST("/appdata/saveAppExceptionLog")
    fun getSaveAppExceptionLogCall(
        @Header("appSign") appSign: String,
        @Body saveAppShareLog: SaveAppDataLog
    ): Call<ResponseResult<Any>>

    /**
     * 保存App异常(Exception)记录 List
     */
    @POST("/appdata/saveAppExceptionLogList")
    fun getSaveAppExceptionLogListCall(
        @Header("appSign") appSign: String,
        @Body saveAppShareLog: List<SaveAppDataLog>
    ): Call<ResponseResult<Any>>

    /**
     * 获取标识列表
     */
    @POST("/appdata/getIdentifierList")
    fun getIdentifierListCall(@Header("appSign") appSign: String): Call<ResponseResult<List<String>>>

    /**
     * 保存页面操作记录
     */
    @POST("/appdata/savePageOperationLogList")
    fun getSavePageOperationLogListCall(
        @Header("appSign") appSign: String,
        @Body saveAppShareLog: List<SaveAppDataLog>
    ): Call<ResponseResult<Any>>

    /**
     * 保存参数设置记录
     */
    @POST("/appdata/saveParameterSettingLogList")
    fun getSaveParameterSettingLogListCall(
        @Header("appSign") appSign: String,
        @Body saveAppShareLog: List<SaveAppDataLog>
    ): Call<ResponseResult<Any>>

    /**
     * 保存按键操作记录
     */
    @POST("/appdata/saveKeyOperationLogList")
    fun getSaveKeyOperationLogListCall(
        @Header("appSign") appSign: String,
        @Body saveAppShareLog: List<SaveAppDataLog>
    ): Call<ResponseResult<Any>>
}
