/*
 * Singleton wrapping backend calls made through AppRetrofit: it uploads the locally stored BLE
 * connection records as a backup, fetches the user's saved backup, and fetches frequency ranges
 * and frequency/power lists for the current country code. Results land in mutable state on the
 * object (frequencyArray, frequencyBean, mPowerDataList and the frequency StateFlow), which the
 * request callbacks overwrite. getFrequencyListByCountryCode must have succeeded before
 * getPowerByIndex and getFrequencyBandByIndex return anything but their defaults, since both read
 * what its success callback stores. The two provision calls do nothing unless the account is an
 * official login.
 */
package com.valvolia.systemk9.util

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.valvolia.cfdevice.bean.ProductControlBean
import com.valvolia.storagedb.DBUtils.product.BLEConnectedDBUtils
import com.valvolia.storagedb.bean.TxPowerInfoBean
import com.valvolia.storagedb.bean.k9Device.ProvisionSaveBean
import com.valvolia.storagedb.bean.k9Device.RequestFrequencyBean
import com.valvolia.storagedb.bean.k9Device.RequestFrequencyListBean
import com.valvolia.storagedb.bean.response.GetFrequencyListResponse
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.webrequest.AppRetrofit
import com.valvolia.storagedb.webrequest.MyRetrofitCallback
import com.valvolia.systemk9.bean.DbProvisionUpdateBean
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**

 * 描述：获取设备属性的工具类

 */
object DeviceGetAttrsUtils: CoroutineScope by MainScope() {
    val TAG = DeviceGetAttrsUtils::class.java.simpleName
    /**
     * Sent as productVid in the frequency range request, and a valid productFlag for
     * getFrequencyListByCountryCode.
     */
    const val Product_TX = "1"
    const val Product_RX = "2"
    var k9ProductControlBeanList: List<ProductControlBean> = mutableListOf()
    /**
     * Power levels keyed by index. updateTxPowerList rebuilds it on each successful frequency list
     * response, and getPowerByIndex reads it.
     */
    val mPowerDataList: MutableList<TxPowerInfoBean> = ArrayList()
    /**
     * Holds the last non-null frequency list response. It stays null until the first success, and
     * failed requests leave it as it was.
     */
    var frequencyBean: GetFrequencyListResponse? = null
    /**
     * 用户绑定的设备配置信息
     */
    fun updateProvisionDb(callback: DeviceAttrsCallBack?) {
        //本地数据
        val queryAllProvisions = BLEConnectedDBUtils.queryAllBleConnectedBeans()
        // Nothing is uploaded when there are no local records. The callback is not invoked on this
        // path, nor on the non-official-login return below.
        if (null == queryAllProvisions || queryAllProvisions.size == 0) {
            return
        }

        if (!AccountSetting.isOfficialLogin) {//本地登录不请求
            return
        }

        val bleArrayJson = GsonUtils.toJson(queryAllProvisions)
        Log.d(TAG, "updateProvisionDb bleArrayJson=${bleArrayJson}")
        if (null != bleArrayJson) {//需要更新云端

            // The records are JSON-encoded once above and then again as a field of
            // DbProvisionUpdateBean, so backup holds a JSON object whose field is itself a JSON
            // string.
            val dbData = DbProvisionUpdateBean()
            dbData.bleBeanStr = bleArrayJson

            val provisionSaveBean = ProvisionSaveBean()
            provisionSaveBean.consumerName = AccountSetting.consumerName
            val gson = Gson()
            val backup = gson.toJson(dbData)
            provisionSaveBean.backup = backup
            LogUtil.d(TAG,"updateProvisionDb backup=${provisionSaveBean.backup}")
            val userProvisionCall = AppRetrofit.k9DeviceMSGRequest.userSaveProvisionInfo(AccountSetting.token,provisionSaveBean)

            // Server errors and thrown failures both reach the caller as onFailed. Their details
            // go only to the log.
            userProvisionCall.enqueue(object : MyRetrofitCallback<Any>() {
                override fun onSuccess(data: Any?) {
                    callback?.onSuccess()
                    Log.d(TAG,"updateProvisionDb onSuccess")
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    callback?.onFailed()
                    Log.d(TAG,"updateProvisionDb onFailed errorCode${errorCode},errorMsg${errorMsg}")
                }

                override fun onFailed(t: Throwable) {
                    callback?.onFailed()
                    Log.d(TAG,"updateProvisionDb onFailed")
                }
            })

        }


    }

    /**
     * 获取用配置信息
     */
    fun getUserProvisionInfo(callback: UserProvisionInfoCallBack?) {

        // This returns without calling the callback, so a caller waiting on it gets no reply under
        // a local login.
        if (!AccountSetting.isOfficialLogin) {//本地登录不请求
            return
        }
        val provisionSaveBean = ProvisionSaveBean()
        provisionSaveBean.consumerName = AccountSetting.consumerName
        val userProvisionCall = AppRetrofit.k9DeviceMSGRequest.getUserProvisionInfo(AccountSetting.token,provisionSaveBean)

        userProvisionCall.enqueue(object : MyRetrofitCallback<ProvisionSaveBean>() {
            override fun onSuccess(data: ProvisionSaveBean?) {
                //成功回调
                Log.d(TAG,"getUserProvisionInfo Request onSuccess")
                LogUtil.d(TAG, "onSuccess backup=${data?.backup}")
                // data may be null and is forwarded unchanged.
                callback?.onSuccess(data)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                //失败回调
                callback?.onFailed()
                Log.d(TAG,"onError errorCode=${errorCode},errorMsg=${errorMsg}")
            }

            override fun onFailed(t: Throwable) {
                //失败回调
                callback?.onFailed()
                Log.d(TAG,"onFailed error message=${t.message}")
            }

        })
    }

    /**
     * 通过国家码获频率范围
     */

    var frequencyArray = mutableListOf<Float>()

    private val _frequency = MutableStateFlow<List<Any>?>(null)
    val frequency= _frequency.asStateFlow()
    /**
     * Fetches the allowed frequency ranges for the current country code and expands them into
     * frequencyArray in 0.1 steps, storing the first and last values as
     * SystemK9Setting.frequencyMin and frequencyMax. It does nothing when no country code is set.
     * On error or failure, frequencyArray is rebuilt from the previously stored min and max
     * instead.
     */
    fun getFrequencyByCountryCode() {

        if (SystemSetting.countryCode.isEmpty()) {
            return
        }

        val requestBean = RequestFrequencyBean()
        requestBean.productVid = Product_TX
        requestBean.productPid = "91"
        requestBean.countryCode = SystemSetting.countryCode
        val call = AppRetrofit.k9DeviceMSGRequest.getFrequencyByCountryCode(requestBean)
        call.enqueue(object : MyRetrofitCallback<Any>() {
            override fun onSuccess(data: Any?) {



                // Only a non-empty list response changes anything. Other shapes or an empty list
                // leave frequencyArray and the stored limits untouched.
                if (data is ArrayList<*>){

                    @Suppress("UNCHECKED_CAST")
                    val list = data as ArrayList<Any?>

                    if (list.size > 0) {
                        frequencyArray.clear()
                        // The loosely typed response is round-tripped through JSON so each range
                        // can be read as a JsonArray whose first two elements are start and end.
                        val frequencyJsonArray = GsonUtils.fromJson(GsonUtils.toJson(data),JsonArray::class.java)
                        if (frequencyJsonArray != null) {
                            for (outArray in frequencyJsonArray) {
                                val regionArray = mutableListOf<Float>()
                                val inArray = outArray as JsonArray
                                val start =  inArray[0]
                                val end = inArray[1]
                                // JsonElement.toString yields JSON text, so numbers parse while
                                // quoted strings or nulls fail. In that case the whole range is
                                // skipped.
                                if (start.toString().toFloatOrNull() == null || end.toString().toFloatOrNull() == null) {
                                    continue
                                }
                                val startF = start.toString().toFloat()
                                val endF = end.toString().toFloat()
                                // Ranges are stepped in integer tenths. For example, 470.0..471.0
                                // gives minF 4700 and maxF 4710, so the loop yields 470.0, 470.1,
                                // ..., 471.0 (11 values). A range whose start exceeds its end adds
                                // nothing.
                                val minF = (startF * 10).toInt()
                                val maxF = (endF * 10).toInt()
                                if (minF <=  maxF) {
                                    for (i in minF .. maxF) {
                                        // 与上一段末尾重合的起点不重复添加
                                        if (frequencyArray.size <= 0 || !(frequencyArray[frequencyArray.size - 1] == startF && i == minF)) {
                                            // Values are computed from startF, not from i / 10.
                                            // For a start of 470.05, minF truncates to 4700 and
                                            // the first value is 470.05 + (4700 - 4700.5) * 0.1 =
                                            // 470.0.
                                            regionArray.add(startF + (i - startF * 10) * 0.1f)
                                        }
                                    }
                                }
                                // Consecutive ranges append in order. For example, 470..471
                                // followed by 471..472 stores 471.0 once, giving 21 values.
                                frequencyArray.addAll(regionArray)
                            }
                        }
                        Log.d("FreqTrace","getFrequency onSuccess size:${frequencyArray.size}")

                        if(frequencyArray.size > 0 ) {
                            // The first and last values become the stored limits, which the error
                            // paths below fall back on.
                            SystemK9Setting.frequencyMin = frequencyArray[0]
                            SystemK9Setting.frequencyMax = frequencyArray[frequencyArray.size - 1]
                        }
                        if (SystemSetting.countryCode == "CN") {
                            list.add(0,"[630.0, 698.0, 50.0]")
                        }

                    }


                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Log.d(TAG,"getFrequency Request onError")
                frequencyArray.clear()
                // frequencyArray is rebuilt from the last stored limits, so it reflects them
                // rather than being left as it was.
                frequencyArray.addAll(CommonUtils.getFrequencyRangeFloatArray(SystemK9Setting.frequencyMin,SystemK9Setting.frequencyMax))
            }

            override fun onFailed(t: Throwable) {
                Log.d(TAG,"getFrequency Request onFailed")
                frequencyArray.clear()
                frequencyArray.addAll(CommonUtils.getFrequencyRangeFloatArray(SystemK9Setting.frequencyMin,SystemK9Setting.frequencyMax))
            }
        })
    }


    /**
     * 通过productFlag 1- TX , 2- RX 和 国家码  获频率列表
     */
    fun getFrequencyListByCountryCode(productFlag: String,callback: GetFrequencyCallBack? = null) {

        // Unlike getFrequencyByCountryCode, this sends the request even when the country code is
        // empty.
        val requestBean = RequestFrequencyListBean()
        requestBean.productFlag = productFlag
        requestBean.countryCode = SystemSetting.countryCode
        val call = AppRetrofit.k9DeviceMSGRequest.getFrequencyListByCountryCode(requestBean)
        call.enqueue(object : MyRetrofitCallback<GetFrequencyListResponse>() {
            override fun onSuccess(data: GetFrequencyListResponse?) {

                val msg = GsonUtils.toJson(data)
                // A null body calls no callback at all. frequencyBean must be set before
                // updateTxPowerList, which reads it. The StateFlow then receives a new list built
                // from frequencyLists.
                if (data != null) {
                    frequencyBean = data
                    updateTxPowerList()
                    _frequency.value = data.frequencyLists.toMutableList()
                    callback?.onSuccess()
                }
                Log.d(TAG, "getFrequencyListByCountryCode onSuccess : ${msg} , _frequency=${GsonUtils.toJson(_frequency)},value=${GsonUtils.toJson(_frequency.value)}")
            }

            // Errors and failures go to separate callbacks here. frequencyBean, the power list and
            // the StateFlow keep their previous values.
            override fun onError(errorCode: Int, errorMsg: String?) {
                callback?.onError()
                Log.d(TAG, "getFrequencyListByCountryCode onError code=:${errorCode},errorMsg:${errorMsg}")
            }

            override fun onFailed(t: Throwable) {
                callback?.onFailed()
                Log.d(TAG, "getFrequencyListByCountryCode onFailed:${t.message}")
            }
        })
    }

    /**
     * Returns 0 when no entry has that index. This includes the time before any list has loaded,
     * and index 1 in the four-level layout below.
     */
    fun getPowerByIndex(index: Int):Int {
        val bean = mPowerDataList.find { it.mIndex == index }
        return bean?.mPower ?:0
    }


    /**
     * 更新发射功率列表
     */
    private fun updateTxPowerList(){

        // The list is cleared first, so a missing response or unexpected levels leave it empty
        // rather than stale.
        mPowerDataList.clear()
        val bean = frequencyBean ?: return
        // Levels are used only when exactly four are present and powerCount is positive.
        if (bean.powerCount > 0 && bean.powerLevels.size == 4) {
            val num = bean.powerCount
            // 四档且最高档为100时，索引跳过1
            if (num == 4 && (bean.powerLevels[3] == 100)) {
                // For example, levels [10, 25, 50, 100] give index/power pairs (0,10), (2,25),
                // (3,50), (4,100), so getPowerByIndex(1) returns 0.
                for (i in 0 until num) {
                    val mTxPowerInfoBean = TxPowerInfoBean()
                    mTxPowerInfoBean.mPower = bean.powerLevels[i]
                    if (i == 0) {
                        mTxPowerInfoBean.mIndex = 0
                    } else {
                        mTxPowerInfoBean.mIndex = i + 1
                    }
                    mPowerDataList.add(mTxPowerInfoBean)
                }
            } else {
                // Otherwise each index equals its position, so powerCount 3 stores indices 0 to 2.
                for (i in 0 until num) {
                    val mTxPowerInfoBean = TxPowerInfoBean()
                    mTxPowerInfoBean.mPower = bean.powerLevels[i]
                    mTxPowerInfoBean.mIndex = i
                    mPowerDataList.add(mTxPowerInfoBean)
                }
            }
        }
    }

    /**
     * 按索引获取频段范围
     */
    fun getFrequencyBandByIndex(index: Int): IntArray {
        // Defaults to [0, 0], which is returned whenever no band matches the index.
        var frequency = IntArray(2)

        // Under CN, index 0 is a fixed 6300..6980 band that is not in the response, so response
        // entries start at index 1.
        if (SystemSetting.countryCode == "CN") {
            if (index == 0) {
                frequency[0] = (6300)
                frequency[1] = (6980)
                return frequency
            }
        }

        val frequencyBeanList = frequencyBean ?: return frequency
        if (SystemSetting.countryCode == "CN") {
            // This is why the index is shifted by one: CN index 2 reads frequencyLists[1]. An
            // entry is used only with exactly four values, and the values at positions 1 and 2
            // become start and end.
            if(frequencyBeanList.frequencyLists.size > index - 1  && frequencyBeanList.frequencyLists[index - 1].size == 4){
                frequency[0] = (frequencyBeanList.frequencyLists[index - 1][1])
                frequency[1] = (frequencyBeanList.frequencyLists[index - 1][2])
            }
        } else {
            // Other countries map the index directly, so index 0 reads frequencyLists[0].
            if(frequencyBeanList.frequencyLists.size > index  && frequencyBeanList.frequencyLists[index].size == 4){
                frequency[0] = (frequencyBeanList.frequencyLists[index][1])
                frequency[1] = (frequencyBeanList.frequencyLists[index][2])
            }
        }


        return frequency


    }

    /**
     * Listener for updateProvisionDb. Error responses and thrown failures both arrive as onFailed.
     */
    interface DeviceAttrsCallBack{
        fun onSuccess()
        fun onFailed()
    }
    /**
     * Listener for getUserProvisionInfo. onSuccess may receive null.
     */
    interface UserProvisionInfoCallBack{
        fun onSuccess(data: ProvisionSaveBean?)
        fun onFailed()
    }
    /**
     * Listener for getFrequencyListByCountryCode. It keeps server error responses (onError) apart
     * from failures reported with a Throwable (onFailed).
     */
    interface GetFrequencyCallBack{
        fun onSuccess()
        fun onError()
        fun onFailed()
    }
}
