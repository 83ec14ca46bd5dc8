/*
 * Runs the splash screen, which fetches a bulletin board, caches it, then runs the privacy and
 * login checks before opening the main screen. After a 500 ms delay, gainBulletinBoardData sends
 * the request and starts a 2000 ms timer. Whichever of the request callbacks or the timer comes
 * first clears canTimeoutDeal and calls initPrivacy. initPrivacy either shows the privacy dialog
 * or, once consent is stored, refreshes the logged-in user's data. Every path that enters the app
 * goes through closeFlashPage, and isNavigation stops it from navigating twice.
 */
package com.garneren.eco

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.valvolia.network.ResponseResult
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.bean.accountbean.QueryGson
import com.valvolia.storagedb.bean.bulletinBoard.BulletinBoardRequest
import com.valvolia.storagedb.bean.bulletinBoard.BulletinBoardResponse
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.config.BulletinBoardSetting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagedb.webrequest.AppRetrofit
import com.valvolia.storagedb.webrequest.MyRetrofitCallback
import com.valvolia.storagedb.webrequest.commonrequests.CommonUseRequests
import com.valvolia.utilskit.Utils
import com.valvolia.utilskit.VerifyUtils
import com.valvolia.utilskit.checkNetWork
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.view.WelComeDialog
import com.mitedex.commonres.utils.CommonUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call

class WelcomeActivity : BaseVMActivity() {

    private var tipDialog: WelComeDialog? = null
    /**
     * Set just before the request is sent. The first reader among the three callbacks and the
     * timer clears it, so initPrivacy runs only once per request.
     */
    var canTimeoutDeal = false// 是否可处理超时事件
    /**
     * Guard read by closeFlashPage so that navigation and finish() happen only once, even when
     * several paths reach it.
     */
    var isNavigation = false// 是否已跳转页面
    /**
     * Passed to the privacy dialog. Nothing in this class changes it.
     */
    private var appStoreType = "STORE_OTHER"
    private val dialogShowInvoke = AtomicBoolean(false)

    override fun create(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_welcome)

        window.statusBarColor = ContextCompat.getColor(this, com.mitedex.commonres.R.color.gray_13)
        window.navigationBarColor = ContextCompat.getColor(this, com.mitedex.commonres.R.color.gray_13)
        // The 500 ms wait runs off the main thread. The fetch then runs on Main because its
        // callbacks go on to show dialogs.
        launch (Dispatchers.IO){
            delay(500)
            launch (Dispatchers.Main){
                gainBulletinBoardData()
            }
        }

        // Cleared straight away, whatever the bulletin fetch returns.
        SystemSetting.isFirstStart = false

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        initLiveEvents()
        SystemSetting.packageName = packageName
    }

    override fun startObserve() {

    }

    fun initLiveEvents() {
    }

    //获取公告信息
    fun gainBulletinBoardData() {
        // When offline, no request or timer is started and the privacy flow runs at once.
        if (!checkNetWork()) {
            initPrivacy()
            return
        }
        // "zh" maps to "1" and any other language, such as "en", maps to "2".
        val language = if (SystemSetting.language == "zh") "1" else "2"
        // For example, a versionName of 2.3.1 gives "V2.3.1".
        val platform = "V" + Utils.getVersionName(this)
        val request = BulletinBoardRequest(
            AccountConstant.APP_NAME, platform, language, "Android"
        )
        // Must be set before enqueue and before the timer starts, because both read it.
        canTimeoutDeal = true
        val call: Call<ResponseResult<BulletinBoardResponse>>? = AppRetrofit.accountMSGRequest.getBulletinBoard(request)
        call?.enqueue(object : MyRetrofitCallback<BulletinBoardResponse>(
            this, false
        ) {
            override fun onSuccess(data: BulletinBoardResponse?) {
                Log.d(TAG, "gainBulletinBoardData onSuccess")
                if (data != null) {
                    // If the cached JSON fails to parse, the exception is swallowed and the cache
                    // is left as it was. Startup still goes on below.
                    try {
                        // Frequency "1" always overwrites the cached bulletin.
                        if (data.popupFrequency == "1") {
                            BulletinBoardSetting.bulletinBoardStr = Gson().toJson(data)
                        } else {
                            val dataStr = BulletinBoardSetting.bulletinBoardStr
                            if (!TextUtils.isEmpty(dataStr)) {
                                val originData =
                                    Gson().fromJson(dataStr, BulletinBoardResponse::class.java)
                                // A new id replaces the cache. With the same id, the cached copy
                                // is kept only when both frequencies are "0". For example, cached
                                // id 5 with "0" and new id 5 with "0" are kept, while new id 5
                                // with "2" is stored.
                                if (originData.id != data.id) {
                                    BulletinBoardSetting.bulletinBoardStr = Gson().toJson(data)
                                } else if (data.popupFrequency == "0" && originData.popupFrequency == "0") {
                                } else {
                                    BulletinBoardSetting.bulletinBoardStr = Gson().toJson(data)
                                }
                            } else {
                                // No cached bulletin yet, so this one is stored.
                                BulletinBoardSetting.bulletinBoardStr = Gson().toJson(data)
                            }
                        }
                    } catch (e: java.lang.Exception) {

                    }
                }
                // If the timer has already fired, the privacy flow has already started, so it is
                // not started again. The cache above is still updated when the response arrives
                // late.
                if (!canTimeoutDeal) return
                canTimeoutDeal = false
                initPrivacy()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                // Same single-run guard as onSuccess, so an error after the timeout is ignored.
                if (!canTimeoutDeal) return
                canTimeoutDeal = false
                Log.d(
                    TAG,
                    "gainBulletinBoardData onError : $canTimeoutDeal , errorMsg=$errorMsg"
                )
                initPrivacy()
            }

            override fun onFailed(t: Throwable) {
                if (!canTimeoutDeal) return
                canTimeoutDeal = false
                Log.d(TAG, "gainBulletinBoardData onFailed : $canTimeoutDeal")
                initPrivacy()
            }

        })
        // Waits 2000 ms without blocking the calling thread; if no callback has arrived by then,
        // the app is entered.
        launch(Dispatchers.Main) {
            delay(2000)
            Log.d(TAG, "gainBulletinBoardData countDown : $canTimeoutDeal")
            if (canTimeoutDeal) {//需要处理超时事件，如：超时，进入app
                // Clearing the flag here makes any response that arrives later return early.
                canTimeoutDeal = false
                initPrivacy()
            }
        }
    }

    fun initPrivacy(){
        // Stored consent decides between the dialog and the login refresh.
        val privacy = AccountSetting.appPrivacyAgreed
        Log.e(TAG, "initPrivacy privacy:$privacy,canTimeoutDeal=$canTimeoutDeal")
        if (privacy) {
            //已同意政策
            Log.e(TAG, "initPrivacy init IsOfficialLogin:${AccountSetting.isOfficialLogin}")
            // With a stored login and a network, user info is fetched before entering the app.
            // Offline, the app is entered straight away.
            if (AccountSetting.isOfficialLogin) {
                //已经登录
                if (checkNetWork()) {
                    // The loading dialog is dismissed in closeFlashPage, which both query
                    // callbacks reach.
                    showBaseLoadingDialog()
                    val queryGson = QueryGson()
                    queryGson.consumerName = AccountSetting.consumerName
                    val isPhone: Boolean
                    if (VerifyUtils.isEmailSample(AccountSetting.consumerName)) {
                        AccountSetting.accountType = AccountConstant.ACCOUNT_TYPE_EMAIL
                        isPhone = false
                    } else {
                        AccountSetting.accountType = AccountConstant.ACCOUNT_TYPE_PHONE
                        isPhone = true
                    }
                    Log.d(
                        TAG,
                        "queryGson.consumerName=" + queryGson.consumerName + ",isPhone=" + isPhone
                    )
                    val token: String = AccountSetting.token
                    // Success and failure both end in closeFlashPage, so a failed query does not
                    // stop entry into the app.
                    CommonUseRequests.queryUser(
                        token,
                        queryGson,
                        applicationContext,
                        object : CommonUseRequests.GetUserInfoCallBack {
                            override fun onSuccess(bean: ConsumerBean?) {
                                if (bean != null) {
                                    // The saved bean keeps the locally stored account number and
                                    // password, not the values in the response.
                                    bean.consumerName = AccountSetting.accountNumber
                                    bean.password = AccountSetting.loginPassword
                                    AccountSetting.consumerBean = bean
                                    CommonUseRequests.refreshToken(null, null)
                                }
                                closeFlashPage()
                            }

                            override fun onFailed() {
                                closeFlashPage()
                                Log.d(TAG, "queryGson onFailed")
                            }
                        })
                } else {//判断网络
                    //仍然可以进入APP
                    closeFlashPage()
                }
            } else {
                //未登录
                closeFlashPage()
            }
        } else {    //未同意，弹出弹框提示
            Log.d(TAG, "getAccountType = " + AccountSetting.accountType)
            // With no consent yet, the dialog's buttons decide what happens next.
            showPrivacy()
        }
    }

    /**
     * Opens the main route and finishes the splash screen so that Back does not return to it.
     * Later calls do nothing.
     */
    private fun closeFlashPage() {
        Log.d(TAG, "closeFlashPage begin isNavigation=" + isNavigation)
        if (isNavigation) {
            return
        }
        isNavigation = true
        dismissBaseLoadingDialog()

        ARouter.getInstance().build("/app/main").navigation()
        Log.d(TAG, "closeFlashPage navigation AppMain")

        finish()
        Log.d(TAG, "closeFlashPage finish")
    }

    private fun showPrivacy() {
        tipDialog = WelComeDialog(this, SystemSetting.language)
        tipDialog?.setEvent(object : WelComeDialog.Event {

            override fun onConfirm() {
                tipDialog?.dismiss()
                // Consent is stored before initPrivacy runs again, so that call takes the agreed
                // branch and does not reopen the dialog.
                AccountSetting.appPrivacyAgreed = true
                initPrivacy()
            }

            override fun onCancel() {
                tipDialog?.dismiss()
                // On a Google Play build, declining still enters the app. Otherwise the whole
                // process exits.
                if (CommonUtils.isGooglePlay()) {
                    closeFlashPage()
                } else {
                    System.exit(0)
                }
            }

            // Closes only the splash screen, without navigating to the main screen.
            override fun onExit() {
                finish()
            }

            override fun onTextClick() {
                val bundle = Bundle()
                bundle.putString("webPageContent", "webPagePrivacyPolicy")
                // Opens the privacy policy page on top. The dialog is not dismissed, so it is
                // still there afterwards.
                ARouter.getInstance().build("/systemsetting/activity/WebPagePrivacyActivity")
                    .withBundle("bundle", bundle).navigation()
            }
        })
        if (tipDialog != null) {
            tipDialog?.show()
            tipDialog?.setAppStoreType(appStoreType)
            // If the dialog is not showing 200 ms after show(), the app is entered so the user is
            // not left on the splash screen.
            launch {
                delay(200)
                if (tipDialog != null && !tipDialog!!.isShowing){
                    closeFlashPage()
                }
            }
        } else {
            closeFlashPage()
        }
    }
}
