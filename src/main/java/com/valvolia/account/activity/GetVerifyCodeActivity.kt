/*
 * Drives a screen that sends and checks a verification code for an email or phone account. create
 * reads the account, its kind and a screen mode from the launching intent, then sets the Compose
 * UI. The countdown text's click sends a new code through CommonUseRequests, and a code of exactly
 * VERIFYCODE_NUM characters is sent for checking; on success the returned uid and a timestamp go
 * into the shared AccountConstant.loginuidMap. An SMSSDK event handler is registered by initView
 * through setListener and unregistered in onDestroy; its callbacks only log, close the loading
 * dialog or show an error toast.
 */
package com.valvolia.account.activity

import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK

import com.valvolia.account.base.AcconutBaseVMActivity
import com.valvolia.account.utils.checkEmail
import com.valvolia.account.utils.checkNet
import com.valvolia.account.utils.checkPhoneNum
import com.valvolia.storagedb.bean.accountbean.EmailVerifyCodeBean
import com.valvolia.storagedb.bean.accountbean.PhoneVerifyCodeBean
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagedb.webrequest.commonrequests.CommonUseRequests
import com.valvolia.utilskit.ContinueToast
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.theme.bg_gray_main_20
import com.mitedex.commonres.ui.theme.white
import com.mitedex.commonres.ui.view.compose.BaseTextWithModifier
import com.mitedex.commonres.ui.view.compose.BaseTextWithStyle
import com.mitedex.commonres.ui.view.compose.TimerVerifyText
import com.mitedex.commonres.ui.view.compose.VERIFYCODE_NUM
import com.mitedex.commonres.ui.view.compose.VerifyCodeTextField
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetVerifyCodeActivity: AcconutBaseVMActivity()  {

    //账号类型
    private var isPhone = false
    //验证的账号
    var accountStr = ""
    //验证码类型
    var setType = ""

    /**
     * Picks the email or phone sender from isPhone; nothing is sent when checkNet fails, and each
     * sender repeats that check itself before validating the account.
     */
    private fun getEmailOrPhoneVerifyCode(isPhone :Boolean, account: String) {
        if (!checkNet(this)) {
            return
        }
        if (!isPhone) {
            getEmailVerifyCode(account)
        } else {
            getPhoneVerifyCode(account)
        }
    }

    /**
     * Callback for SMSSDK requests, held in a field so that onDestroy unregisters the same
     * instance that setListener registered.
     */
    private val eventHandler: EventHandler = object : EventHandler() {
        override fun afterEvent(event: Int, result: Int, data: Any) {
            // Only a result of -1 takes this branch; within it, event 2 also closes the loading
            // dialog, and the other listed events only log.
            if (result == -1) {
                when (event) {
                    2 -> {
                        Log.e(TAG, "afterEvent: 获取短信验证码成功")
                        // UI work is posted with runOnUiThread, so the dialog is closed on the UI
                        // thread whatever thread delivers afterEvent.
                        runOnUiThread {
                            dismissBaseLoadingDialog()
                        }
                    }

                    3 -> {
                        Log.e(TAG, "afterEvent: 提交短信、语音验证码成功")
                    }

                    8 -> {
                        Log.e(TAG, "afterEvent: 获取语音验证码成功")
                    }

                    9 -> {
                        Log.e(TAG, "afterEvent: 本机验证获取token成功")
                    }

                    10 -> {
                        Log.e(TAG, "afterEvent: 本机验证登录成功")
                    }

                }
            } else {
                (data as Throwable).printStackTrace()
                // Any result other than -1 is handled as a failure: data is read as a Throwable,
                // and its message, when non-null, is shown as a toast after the dialog closes.
                Log.e(TAG, "afterEvent: 其他失败回调--$data")
                runOnUiThread {
                    dismissBaseLoadingDialog()
                    data.message?.let {
                        ContinueToast.getInstance().show(this@GetVerifyCodeActivity, it,Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }

    override fun initView() {
        setListener()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * When the "bundle" extra is absent, the fields keep their defaults: isPhone is false and
     * accountStr is empty, so checkVerifyCode later sends nothing.
     */
    override fun create(savedInstanceState: Bundle?) {
        intent?.getBundleExtra("bundle") ?.let {
            isPhone = it.getBoolean("register_type")
            // Both strings must be in the bundle whenever the bundle itself is present, since !!
            // throws on a missing key.
            accountStr = it.getString("register_email")!!
            setType =  it.getString("event_type")!!
            Log.d(TAG, "create isPhone=$isPhone，accountStr=$accountStr，setType=$setType")
        }
        setContent {
                VerifyCodeUI()
        }
    }

    val TAG = "GetVerifyCodeActivity"

    var verifyCodeResult: VerifyCodeResult? = null

    /**
     * Holds the uid returned by the last successful check; it is also copied into
     * AccountConstant.loginuidMap.
     */
    private var loginUUid ="";

    override fun startObserve() {
    }

    /**
     * Called from initView; onDestroy undoes this registration.
     */
    fun setListener() {
        // 注册一个事件回调，用于处理SMSSDK接口请求的结果
        SMSSDK.registerEventHandler(eventHandler)
    }

    interface VerifyCodeResult {
        fun onVerifySuccess();
        fun onVerifyFailed()
    }

    /**
     * Does nothing while accountStr is empty. Otherwise it shows the loading dialog and passes
     * "phone" or "email", chosen by isPhone, to the request step.
     */
    fun checkVerifyCode(vCode:String, result:VerifyCodeResult?) {
        Log.e(TAG, "checkVerifyCode" )
        if (accountStr.isNotEmpty()) {
            val getVerifyCodeType = if (isPhone) "phone" else "email"
            showBaseLoadingDialog()
            checkEmailOrPhoneVerifyCode(getVerifyCodeType,vCode,result)

        }
    }

    /**
     * Only the exact string "email" selects the email request, which also receives the type; any
     * other value goes to the phone request, which is not given the type.
     */
    private fun checkEmailOrPhoneVerifyCode(
        type: String,
        vCode: String,
        result: VerifyCodeResult?
    ) {
        if (type == "email") {
            CommonUseRequests.checkEmailVCode(
                accountStr,
                type,
                vCode,
                this,
                object : CommonUseRequests.CheckVerifyCodeCallBack {
                    override fun checkVerifyCodeSuccess(uid: String) {
                        // The uid is stored together with the current time in milliseconds,
                        // written as a decimal string, under the LoginUUidTimeStamp key. Readers
                        // of loginuidMap can then tell when it was obtained.
                        loginUUid = uid;
                        AccountConstant.loginuidMap[AccountConstant.LoginUUid] =
                            loginUUid;
                        AccountConstant.loginuidMap[AccountConstant.LoginUUidTimeStamp] =
                            System.currentTimeMillis().toString()
                        Log.d(TAG, "checkVerifyCodeSuccess")
                        // The result handling runs in a coroutine on Dispatchers.IO, with result
                        // and this activity passed along.
                        launch(Dispatchers.IO) { checkVerifyCodeSuccessDelayFirst(result, this@GetVerifyCodeActivity) }
                    }

                    override fun checkVerifyCodeField() {
                        Log.d(TAG, "checkVerifyCodeField")
                        launch(Dispatchers.IO) { checkVerifyCodeFieldDelayFirst(result, this@GetVerifyCodeActivity) }
                    }
                }
            )
        } else {
            CommonUseRequests.checkPhoneVCode(
                accountStr,
                vCode,
                this,
                object : CommonUseRequests.CheckVerifyCodeCallBack {
                    // Mirrors the email callback: it stores the same keys in loginuidMap and hands
                    // off to the same IO coroutines.
                    override fun checkVerifyCodeSuccess(uid: String) {
                        loginUUid = uid;
                        AccountConstant.loginuidMap[AccountConstant.LoginUUid] =
                            loginUUid;
                        AccountConstant.loginuidMap[AccountConstant.LoginUUidTimeStamp] =
                            System.currentTimeMillis().toString()
                        Log.d(TAG, "checkVerifyCodeSuccess")
                        launch(Dispatchers.IO) { checkVerifyCodeSuccessDelayFirst(result, this@GetVerifyCodeActivity) }
                    }

                    override fun checkVerifyCodeField() {
                        Log.d(TAG, "checkVerifyCodeField")
                        launch(Dispatchers.IO) { checkVerifyCodeFieldDelayFirst(result, this@GetVerifyCodeActivity) }
                    }
                }
            )
        }
    }

    /**
     * Unregistering here keeps SMSSDK from calling an eventHandler that belongs to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        SMSSDK.unregisterEventHandler(eventHandler)
    }

    @Preview(showSystemUi = true)
    @Composable
    fun PreviewUI() {
        VerifyCodeUI()
    }

    @Composable
    fun VerifyCodeUI() {
        var inputValue by remember { mutableStateOf("") }
        Column(modifier = Modifier
            .background(bg_gray_main_20)
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(
                WindowInsets.systemBars
                    .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                    .asPaddingValues()
            )
            .padding(
                bottom = WindowInsets.navigationBars.asPaddingValues()
                    .calculateBottomPadding()
            )
            .padding(start = 15.dp, end = 15.dp)

        ) {
            Spacer(modifier = Modifier.height(15.dp))
            Row(modifier = Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top) {
                // The back icon and, in APP_FIRST_SET mode, the "just login" text both call
                // onBackPressed.
                Image(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription ="back",
                    alignment = Alignment.CenterStart,
                    modifier = Modifier
                        .clickable {
                            onBackPressed()
                        })
                if(setType == AccountConstant.APP_FIRST_SET)
                    BaseTextWithModifier(R.string.common_just_login, white, 13.sp, Modifier
                        .clickable {
                            onBackPressed()
                        })
            }

            // The title follows setType. For example, APP_RESET_PASSWORD2 shows
            // common_reset_password, and any value that matches none of the three constants falls
            // through to the delete_account title.
            var titleText:Int
            if(setType == AccountConstant.APP_FIRST_SET) {
                titleText = R.string.common_text_register
            } else if(setType == AccountConstant.APP_RESET_PASSWORD) {
                titleText = R.string.common_change_password
            } else if(setType == AccountConstant.APP_RESET_PASSWORD2) {//忘记密码
                titleText = R.string.common_reset_password
            } else  //删除账号
                titleText = com.valvolia.systemsetting.R.string.delete_account
            Spacer(modifier = Modifier.height(19.dp))
            BaseTextWithStyle(titleText, white, 22.sp, Modifier.align(Alignment.CenterHorizontally), FontStyle.Normal, FontWeight.Medium)
            BaseTextWithModifier(R.string.common_please_input_verify_code, white, 13.sp, Modifier.align(Alignment.CenterHorizontally))


            Spacer(modifier = Modifier.height(40.dp))//距离上方距离
            // vCodeState is kept as a state object, not only delegated, so that
            // VerifyCodeResultListener can read or change the entered code.
            val vCodeState = remember { mutableStateOf("") }
            var vCode by vCodeState
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                //验证码
                VerifyCodeTextField(
                    onVerify = {
                        Log.d(TAG,"验证码输入")
                        vCode = it;
                        if (vCode.isNotEmpty() && vCode.length == VERIFYCODE_NUM) {
                            // A new check fires every time the entered text reaches exactly
                            // VERIFYCODE_NUM characters, so editing a full code sends it again.
                            checkVerifyCode(vCode, VerifyCodeResultListener(this@GetVerifyCodeActivity, vCodeState))
                        }
                    },
                    owner = this@GetVerifyCodeActivity)
            }
            Spacer(modifier = Modifier.height(15.dp))
            // time starts at 60 and is replaced by each value from onTimeChange; every change
            // recomposes and rebuilds textTime from common_has_send_code.
            var time by remember { mutableIntStateOf(60) }
            // Each click on the countdown text calls getEmailOrPhoneVerifyCode with the current
            // isPhone and accountStr.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                //验证码
                TimerVerifyText(
                    countDownNum = 59,
                    isSendCode = true,
                    onClickEvent = {
                        Log.d(TAG, "获取验证码.. $it")
                        getEmailOrPhoneVerifyCode(isPhone, accountStr)
                    },
                    onTimeChange = {
                        time = it
                        Log.d(TAG, "onValueChange.. $it")
                    },
                    textTime = getString(R.string.common_has_send_code, time.toString()),
                    textContent =  getString(R.string.common_send_again)
                )
            }
        }
    }

    /**************邮箱验证码************/
    private fun getEmailVerifyCode(addressEmail: String) {
        LogUtil.d("GetVerifyCode", "getEmailVerifyCode addressEmail = $addressEmail")
        if (!checkNet(this)) {
            return
        }
        if (!checkEmail(this, addressEmail)) {
            return
        }
        // The dialog is shown only after the network and email checks pass, and each request
        // callback closes it again.
        showBaseLoadingDialog()
        val bean = EmailVerifyCodeBean()
        bean.email = addressEmail
        // The request type is always GET_CODE_TYPE_REGISTER, whatever setType holds, and the same
        // is true for phone codes.
        bean.type = AccountConstant.GET_CODE_TYPE_REGISTER
        CommonUseRequests.getEmailVerificationCode(
            bean, this,
            object : CommonUseRequests.GetStatusCallBack {
                override fun onSuccess() {
                    Log.d(TAG, "getVerificationCodeSuccess")
                    // The dialog is closed inside a coroutine started with launch from the
                    // callback, without naming a dispatcher.
                    launch { dismissBaseLoadingDialog() }
                }

                override fun onFailed() {
                    Log.d(TAG, "getVerificationCodeFailed")
                    launch {
                        dismissBaseLoadingDialog()
                    }
                }
            })
    }

    /**************手机验证码************/
    private fun getPhoneVerifyCode(phoneNumber: String) {
        LogUtil.d("GetVerifyCode", "getPhoneVerifyCode phoneNumber = $phoneNumber")
        if (!checkNet(this)) {
            return
        }
        if (!checkPhoneNum(this, phoneNumber)) {
            return
        }
        // As in the email sender, the loading dialog only appears once checkNet and checkPhoneNum
        // both pass.
        showBaseLoadingDialog()
        val bean = PhoneVerifyCodeBean()
        bean.phone = phoneNumber
        bean.type = AccountConstant.GET_CODE_TYPE_REGISTER

        // Both the success and the failure callback only log and close the dialog; neither one
        // gives the user any other feedback.
        CommonUseRequests.getPhoneVerificationCode(bean, this, object :
            CommonUseRequests.GetStatusCallBack {
            override fun onSuccess() {
                LogUtil.d("GetVerifyCode", "getPhoneVerificationCodeSuccess")
                launch { dismissBaseLoadingDialog() }
            }

            override fun onFailed() {
                LogUtil.d("GetVerifyCode", "getEmailVerificationCodeFailed")
                launch { dismissBaseLoadingDialog() }
            }

        })
    }
}
