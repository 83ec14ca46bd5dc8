/*
 * Shows a Compose screen that starts a change-password, reset-password or delete-account flow by
 * requesting a verification code, with the variant chosen by the event_type string from the
 * launching intent's "bundle" extra. create stores that type and then builds the UI; the send
 * button in changedPassword either checks a typed account (reset flow) or takes the stored account
 * number, and hands it to gotoSendVerifyCode, which checks it again and goes through getVerifyCode
 * to the email or phone request. When a request succeeds, the activity opens
 * /account/GetVerifyCodeActivity with the address, a register_type flag (true for phone) and the
 * event type, then finishes itself. An SMSSDK event handler is registered through setListener and
 * unregistered in onDestroy; its success branch performs the same navigation using
 * accountPhoneNumber.
 */
package com.valvolia.account.activity

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.smssdk.EventHandler
import cn.smssdk.SMSSDK
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.account.base.AcconutBaseVMActivity
import com.valvolia.account.utils.checkEmail
import com.valvolia.account.utils.checkNet
import com.valvolia.account.utils.checkPhoneNum
import com.valvolia.storagedb.bean.accountbean.EmailVerifyCodeBean
import com.valvolia.storagedb.bean.accountbean.PhoneVerifyCodeBean
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagedb.webrequest.commonrequests.CommonUseRequests
import com.valvolia.uikit.widget.dialog.LoadDialogUtils
import com.valvolia.utilskit.ContinueToast
import com.valvolia.utilskit.VerifyUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.theme.bg_edit_round
import com.mitedex.commonres.ui.theme.bg_gray_main_20
import com.mitedex.commonres.ui.theme.orangeC6
import com.mitedex.commonres.ui.theme.orangeF6
import com.mitedex.commonres.ui.theme.white
import com.mitedex.commonres.ui.view.compose.BaseText
import com.mitedex.commonres.ui.view.compose.BaseTextWithModifier
import com.mitedex.commonres.ui.view.compose.BaseTextWithStyle
import com.mitedex.commonres.ui.view.compose.CommonButton
import com.mitedex.commonres.ui.view.compose.EditNumberField
import com.mitedex.commonres.utils.logtool.LogUtil

class ChangePwdAndRemoveActivity : AcconutBaseVMActivity() {
    private val TAG = "ChangePwdAndRemoveActivity"
    /**
     * Set once in create and read by the title choice, the input choice and the type sent with
     * each code request; it is also forwarded unchanged to the next screen.
     */
    private var eventType = ""
    /**
     * Written only on the phone path of gotoSendVerifyCode and read by eventHandler, which has no
     * other way to learn which number the code was requested for.
     */
    private var accountPhoneNumber = ""

    override fun create(savedInstanceState: Bundle?) {
        intent?.let { intent ->
            intent.getBundleExtra("bundle")?.let { bundle ->
                eventType = bundle.getString("event_type")!!
                Log.d(TAG, "ChangePwdAndRemove eventType=${eventType}")
            }
        }
        // Runs after eventType is read, because the composable reads eventType while it is first
        // composed.
        setContent {
            changedPassword()
        }
    }

    override fun initView() {
        // Registering here ties the SMSSDK handler's lifetime to this activity, matched by the
        // unregister in onDestroy.
        setListener()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun startObserve() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the handler that setListener registered, so SMSSDK no longer holds this
        // activity's callback once it is destroyed.
        SMSSDK.unregisterEventHandler(eventHandler)
    }

    @Composable
    fun changedPassword() {
        // Read on each composition; the !! below throws when it is null in the flows that display
        // it.
        val consumerName = AccountSetting.consumerName

        var resetAccount by remember { mutableStateOf("") }
        // Nothing on this screen changes it after it is remembered; it only decides which hint and
        // error texts are used.
        var isChinaUser by remember { mutableStateOf(SystemSetting.getIsChinaUser(this)) }
        var tipStringId by remember { mutableIntStateOf(R.string.common_please_enter_your_account) }
        var tipEnterRightStringId by remember { mutableIntStateOf(R.string.common_please_enter_right_account) }

        LogUtil.d("AccountChangePassword", "changedPassword isChinaUser = ${isChinaUser}")
        // Users not flagged as China users get email-specific texts; the assignments repeat on
        // each recomposition but always write the same ids.
        if (!isChinaUser) {
            tipStringId = R.string.please_input_your_email
            tipEnterRightStringId = R.string.common_please_enter_right_email
        }

        Column(
            modifier = Modifier
                .background(bg_gray_main_20)
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(
                    WindowInsets.systemBars
                        .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                        .asPaddingValues()
                )
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                .padding(horizontal = 15.dp)
        ) {
            Spacer(
                modifier = Modifier
                    .height(15.dp)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                Image(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "back",
                    modifier = Modifier.clickable {
                        onBackPressed()
                    },
                    alignment = Alignment.CenterStart
                )
            }
            Spacer(
                modifier = Modifier
                    .height(19.dp)
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // APP_RESET_PASSWORD shows the change-password title, APP_RESET_PASSWORD2 the
                // reset-password title, and any other event type the delete-account title.
                val valuesChange = if (eventType == AccountConstant.APP_RESET_PASSWORD) {
                    R.string.common_change_password
                } else {
                    if (eventType == AccountConstant.APP_RESET_PASSWORD2) {
                        R.string.common_reset_password
                    } else {
                        com.valvolia.systemsetting.R.string.delete_account
                    }
                }
                BaseTextWithStyle(
                    valuesChange,
                    white,
                    22.sp,
                    Modifier.align(Alignment.CenterHorizontally),
                    FontStyle.Normal,
                    FontWeight.Medium
                )
                BaseText(
                    R.string.common_change_password_tips,
                    white,
                    13.sp
                )
                Spacer(
                    modifier = Modifier
                        .height(66.dp)
                )
                BaseTextWithModifier(
                    R.string.common_user_count,
                    white,
                    13.sp,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start)
                )
                Spacer(
                    modifier = Modifier
                        .height(5.dp)
                )
                // Only the reset flow lets the user type an account; every other flow shows the
                // logged-in consumer name, and its button sends to AccountSetting.accountNumber
                // instead.
                if (eventType == AccountConstant.APP_RESET_PASSWORD2) {
                    EditNumberField(
                        tipStringId,
                        KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text, imeAction = ImeAction.Done
                        ),
                        resetAccount,
                        onValueChanged = { resetAccountIs ->
                            resetAccount = resetAccountIs
                            Log.d(TAG, "resetAccount = resetAccount")
                        },
                        Modifier
                            .background(
                                bg_edit_round, shape = RoundedCornerShape(22.toFloat())
                            ),
                        22.toFloat()
                    )
                } else {
                    BaseTextWithModifier(
                        consumerName!!,
                        white,
                        13.sp,
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.Start)
                    )
                }

                Spacer(
                    modifier = Modifier
                        .height(92.dp)
                )
                // The click handler's branches match the input choice above: typed account for
                // APP_RESET_PASSWORD2, stored account otherwise.
                CommonButton(
                    clickevent = {
                        if (eventType == AccountConstant.APP_RESET_PASSWORD2) {
                            // An empty field shows the same text as the field's hint and stops
                            // before any request.
                            if (resetAccount.isEmpty()) {
                                ContinueToast.getInstance()
                                    .show(
                                        this@ChangePwdAndRemoveActivity,
                                        getString(tipStringId),
                                        Toast.LENGTH_SHORT
                                    )
                                return@CommonButton
                            }
                            var isPhoneNum = false
                            // The phone pattern is tried first, so an input matching it is never
                            // tested as an email; for example "12345" matches neither and gets the
                            // "enter right" text.
                            if (isPhoneNumber(resetAccount)) {
                                isPhoneNum = true
                            } else if (!isEmail(resetAccount)) {
                                ContinueToast.getInstance()
                                    .show(
                                        this@ChangePwdAndRemoveActivity,
                                        getString(tipEnterRightStringId),
                                        Toast.LENGTH_SHORT
                                    )
                                return@CommonButton
                            }
                            // The same string goes in as both phone and email argument;
                            // gotoSendVerifyCode uses only the one that isPhoneNum selects.
                            gotoSendVerifyCode(
                                isPhoneNum,
                                resetAccount,
                                resetAccount
                            )
                        } else {
                            // The stored account type decides phone or email; the !! throws if no
                            // account number is stored.
                            gotoSendVerifyCode(
                                AccountSetting.accountType == AccountConstant.ACCOUNT_TYPE_PHONE,
                                AccountSetting.accountNumber!!,
                                AccountSetting.accountNumber!!
                            )
                        }
                    },
                    RoundedCornerShape(18.dp),
                    Modifier
                        .width(187.dp)
                        .height(37.dp),
                    ButtonDefaults.buttonColors(
                        containerColor = orangeF6,
                        contentColor = orangeF6,
                        disabledContentColor = orangeC6
                    ),
                    R.string.common_send_verify_code,
                    R.color.white,
                    13.sp,
                    MaterialTheme.typography.titleMedium,
                )
            }
        }
    }

    fun isEmail(input: String?): Boolean {
        // Uses Android's built-in email pattern and requires the whole input to match, not just a
        // part of it.
        return Patterns.EMAIL_ADDRESS.matcher(input).matches()
    }

    fun isPhoneNumber(input: String): Boolean {
        // Requires exactly 11 digits, a leading 1 and a second digit from 3 to 9; for example
        // "13912345678" matches, while "12912345678" (second digit 2) and "1391234567" (10 digits)
        // do not.
        return input.matches(Regex("^1[3-9]\\d{9}$"))
    }



    private fun getVerifyCode(isPhone: Boolean, address: String) {
        LogUtil.d("AccountChangePassword", ("getEmailVerifyCode isPhone:" + isPhone + ",addressEmail="

                + address))
        // Stops silently when checkNet returns false; each request method below repeats this check
        // before it creates its dialog.
        if (!checkNet(this)) {
            return
        }
        if (!isPhone) {
            getEmailVerifyCode(address)
        } else {
            getPhoneVerifyCode(address)
        }
    }

    private fun getEmailVerifyCode(email: String) {
        LogUtil.d("AccountChangePassword", "getEmailVerifyCode email = $email")
        if (!checkNet(this)) {
            return
        }
        // The dialog is shown before the address check, and each request callback closes it.
        val loadingDialog = LoadDialogUtils.createLoadingDialog(
            this,
            getString(R.string.getting_ver_code)
        )
        loadingDialog.show()
        if (!checkEmail(this, email)) return

        val emailVerifyCodeBean = EmailVerifyCodeBean()
        emailVerifyCodeBean.email = email
        // APP_RESET_PASSWORD2 is sent to the server as APP_RESET_PASSWORD, and any other event
        // type is sent as it is; the bundle below still carries the original eventType.
        val action =
            if (eventType == AccountConstant.APP_RESET_PASSWORD2) AccountConstant.APP_RESET_PASSWORD else eventType
        emailVerifyCodeBean.type = action

        CommonUseRequests.getEmailVerificationCode(
            emailVerifyCodeBean,
            this,
            object : CommonUseRequests.GetStatusCallBack {
                override fun onSuccess() {
                    LogUtil.d(
                        "AccountChangePassword",
                        "getEmailVerificationCodeSuccess"
                    )
                    // Closing the dialog and navigating both touch the UI, so they are posted to
                    // the main thread whatever thread the callback arrives on.
                    runOnUiThread {
                        LoadDialogUtils.closeDialog(loadingDialog)
                        val bundle = Bundle()
                        bundle.putString("register_email", email)
                        // false marks an email address for the code screen; the phone path puts
                        // true under the same key.
                        bundle.putBoolean("register_type", false)
                        bundle.putString("event_type", eventType)
                        ARouter.getInstance()
                            .build("/account/GetVerifyCodeActivity")
                            .withBundle("bundle", bundle).navigation()
                        // Closes this screen once the code screen has been started.
                        finish()
                    }
                }

                // Failure only closes the dialog and shows no message, leaving the screen open so
                // the user can press the button again.
                override fun onFailed() {
                    LogUtil.d(
                        "AccountChangePassword",
                        "getEmailVerificationCodeFailed"
                    )
                    runOnUiThread {
                        LoadDialogUtils.closeDialog(loadingDialog)
                    }
                }
            })
    }

    private fun getPhoneVerifyCode(phoneNum: String) {
        LogUtil.d("AccountChangePassword", "getPhoneVerifyCode phoneNum = " + phoneNum)
        if (!checkNet(this)) {
            return
        }
        val loadingDialog = LoadDialogUtils.createLoadingDialog(
            this,
            getString(R.string.getting_ver_code)
        )
        loadingDialog.show()
        // On this path a failed number check also closes the dialog before returning.
        if (!checkPhoneNum(this, phoneNum)) { LoadDialogUtils.closeDialog(loadingDialog); return }

        val phoneVerifyCodeBean = PhoneVerifyCodeBean()
        phoneVerifyCodeBean.phone = phoneNum
        // Same type mapping as the email request: APP_RESET_PASSWORD2 becomes APP_RESET_PASSWORD.
        val action =
            if (eventType == AccountConstant.APP_RESET_PASSWORD2) AccountConstant.APP_RESET_PASSWORD else eventType
        phoneVerifyCodeBean.type = action

        CommonUseRequests.getPhoneVerificationCode(
            phoneVerifyCodeBean,
            this,
            object : CommonUseRequests.GetStatusCallBack {
                override fun onSuccess() {
                    LogUtil.d("AccountChangePassword", "getPhoneVerificationCodeSuccess")
                    runOnUiThread {
                        LoadDialogUtils.closeDialog(loadingDialog)
                        val bundle = Bundle()
                        // The phone number travels under the "register_email" key; register_type
                        // true tells the receiver to treat it as a phone number.
                        bundle.putString("register_email", phoneNum)
                        bundle.putBoolean("register_type", true)
                        bundle.putString("event_type", eventType)
                        ARouter.getInstance()
                            .build("/account/GetVerifyCodeActivity")
                            .withBundle("bundle", bundle).navigation()
                        finish()
                    }
                }

                override fun onFailed() {
                    LogUtil.d("AccountChangePassword", "getPhoneVerificationCodeFailed")
                    runOnUiThread {
                        LoadDialogUtils.closeDialog(loadingDialog)
                    }
                }
            })
    }

    /**
     * 开始发送验证码给服务器
     */
    private fun gotoSendVerifyCode(isPhone: Boolean, phoneNum: String, addressEmail: String) {
        // Runs the second round of checks before any request, showing a toast and returning when
        // one fails.
        LogUtil.d("AccountChangePassword", "gotoSendVerifyCode isPhone=" + isPhone + ",phoneNum=" + phoneNum

                + ",addressEmail=" + addressEmail)
        if (isPhone) {
            // The phone must be exactly 11 characters; for example a 10-digit entry shows the
            // input_true_phone text and sends nothing.
            if (phoneNum.isEmpty() || phoneNum.length != 11) {
                Log.d(TAG, "gotoSendVerifyCode2 ")
                Toast.makeText(this, getString(R.string.input_true_phone), Toast.LENGTH_SHORT).show()
                return
            }
        } else if (addressEmail.isEmpty()) {
            Toast.makeText(this, getString(R.string.common_input_email), Toast.LENGTH_SHORT).show()
            return
        } else if (!VerifyUtils.isEmailSample(addressEmail)) {
            Toast.makeText(this, getString(R.string.input_true_email), Toast.LENGTH_SHORT).show()
            return
        }

        // Email goes straight to the request, while the phone path first records the number for
        // eventHandler and for AccountSetting.
        if (!isPhone) {
            getVerifyCode(false, addressEmail)
        } else {
            accountPhoneNumber = phoneNum
            // Writes the number back to the stored account setting as well as to the field.
            AccountSetting.accountNumber = phoneNum
            getVerifyCode(true,phoneNum)
        }
    }

    private val eventHandler: EventHandler = object : EventHandler() {
        // A completed code request navigates to the code screen and finishes; a completed submit
        // only logs; any other result treats data as a Throwable and shows its message.
        override fun afterEvent(event: Int, result: Int, data: Any) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                // 根据服务器返回的网络请求结果，判断请求是否成功
                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    Log.e(TAG, "afterEvent: 获取短信验证码成功")
                    // SMSSDK callbacks are moved to the main thread before the dialog and
                    // navigation code runs.
                    runOnUiThread {
                        dismissBaseLoadingDialog()
                        val bundle = Bundle()
                        // Uses the number saved in gotoSendVerifyCode, since this callback does
                        // not carry the address itself.
                        bundle.putString("register_email", accountPhoneNumber)
                        bundle.putBoolean("register_type", true)
                        bundle.putString("event_type", eventType)
                        ARouter.getInstance()
                                .build("/account/GetVerifyCodeActivity")
                                .withBundle("bundle", bundle).navigation()
                        ContinueToast.getInstance().show(
                            this@ChangePwdAndRemoveActivity, getString(
                                R.string.common_has_send_code2
                            ), Toast.LENGTH_SHORT
                        )
                        finish()
                    }
                } else if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    //提交验证码成功
                    Log.e(TAG, "afterEvent: 提交短信、语音验证码成功")
                }
            } else {
                (data as Throwable).printStackTrace()
                Log.e(TAG, "afterEvent: 其他失败回调--$data")
                runOnUiThread {
                    dismissBaseLoadingDialog()
                    // When the Throwable has no message, the dialog is dismissed but no toast is
                    // shown.
                    val msg = (data as Throwable).message
                    if (msg != null) {
                        ContinueToast.getInstance()
                            .show(this@ChangePwdAndRemoveActivity, msg, Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }

    fun setListener() {
        // Called from initView, so the handler is in place before the user can press the button.
        SMSSDK.registerEventHandler(eventHandler)
    }

}
