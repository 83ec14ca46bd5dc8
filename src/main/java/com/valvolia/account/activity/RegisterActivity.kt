/*
 * Shows a registration screen and, once the input passes local checks, asks the backend for a
 * phone or email verification code and then opens the code entry screen through ARouter. create
 * picks one of two Compose layouts from a system setting: registerChina starts in phone mode and
 * offers a toggle to email, while register shows only the email field. Both layouts send the
 * button press to gotoSendVerifyCode, which records the account type in AccountSetting and hands
 * off to getEmailVerifyCode or getPhoneVerifyCode. Those helpers show a loading dialog, and their
 * request callbacks dismiss it on the UI thread. An SMSSDK event handler is registered through
 * setListener and unregistered in onDestroy, and it can also open the code entry screen.
 */
package com.valvolia.account.activity

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import com.mitedex.commonres.ui.view.compose.PhoneNumWithAreField2
import com.mitedex.commonres.ui.view.compose.registerTypeText
import com.mitedex.commonres.utils.logtool.LogUtil

/**
 * Registration activity built on AcconutBaseVMActivity, whose showBaseLoadingDialog and
 * dismissBaseLoadingDialog it uses; each path here that shows the dialog dismisses it in both its
 * success and its failure callback.
 */
class RegisterActivity : AcconutBaseVMActivity() {

    /**
     * Tag for the android Log calls; the request helpers log under "RegisterUserAccount" and the
     * toggle logs under "UserAccount" through LogUtil instead.
     */
    private val TAG = "RegisterActivity"
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }

    /**
     * The China setting is read inside the content lambda, and it is not Compose state, so
     * changing it while the screen is open does not switch layouts by itself.
     */
    override fun create(savedInstanceState: Bundle?) {
        setContent {
            if (SystemSetting.getIsChinaUser(this)) {
                registerChina()
            } else {
                register()
            }
        }
    }

    override fun initView() {
        // setListener registers the SMS event handler, which onDestroy unregisters.
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the handler here pairs with registerEventHandler in setListener, so the
        // anonymous handler, which captures this activity, is no longer called after the activity
        // is destroyed.
        SMSSDK.unregisterEventHandler(eventHandler)
    }

    /**
     * Email registration layout. isPhone starts false and nothing in this layout changes it, so
     * the email field is the one shown and every button press reaches gotoSendVerifyCode in email
     * mode.
     */
    @Composable
    fun register() {

        // Padding is applied in order: system bar insets for the top and sides, then the
        // navigation bar height at the bottom, then 15dp more on each side, so the 15dp is added
        // on top of any side inset.
        Column(
            modifier = Modifier
                .background(bg_gray_main_20)
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                        .asPaddingValues()
                )
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                .padding(start = 15.dp, end = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            // Header row; the back arrow and the just-login text both call onBackPressed, so
            // moving to login means leaving this screen the way back does.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "back",
                    modifier = Modifier
                        .clickable { onBackPressed() },
                    alignment = Alignment.CenterStart
                )

                BaseTextWithModifier(
                    textContent = R.string.common_just_login,
                    color = white,
                    fontSize = 11.sp,
                    modifier = Modifier
                        .clickable { onBackPressed() })
            }

            // The inner column adds 20dp on each side, giving 35dp of side margin in total beyond
            // the system insets.
            Column(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(15.dp))
                BaseTextWithStyle(
                    textContent = R.string.common_text_register,
                    color = white,
                    fontSize = 22.sp,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium
                )

                BaseText(textContent = R.string.common_register_email_tips, color = white, fontSize = 13.sp)
                Spacer(modifier = Modifier.height(56.dp))
                BaseTextWithModifier(
                    textContent = R.string.common_user_count,
                    color = white,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start)
                )
                // These values are held with remember, so they survive recomposition but not
                // recreation of the activity, such as on a configuration change.
                var phoneNum by remember {
                    mutableStateOf("")
                }
                var addressEmail by remember {
                    mutableStateOf("")
                }
                var isPhone by remember {
                    mutableStateOf(false)
                }
                // Phone and email text are separate states, so switching modes keeps what was
                // typed in the other field.
                if (isPhone) {
                    //输入手机号
                    PhoneNumWithAreField2(
                        area = "+086",
                        label = R.string.common_please_input_phone_num,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        value = phoneNum,
                        onValueChanged = {
                            phoneNum = it
                            Log.d(TAG, "phoneNum=${phoneNum}")
                        },
                        modifier = Modifier,
                        cornerRadius = 22f
                    )
                } else {
                    EditNumberField(
                        label = R.string.common_input_email,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        value = addressEmail,
                        onValueChanged = {
                            addressEmail = it
                            Log.d(TAG, "addressEmail=${addressEmail}")
                        },
                        modifier = Modifier.background(bg_edit_round, RoundedCornerShape(22f)),
                        cornerRadius = 22f
                    )
                }

                // The lambda reads the delegated state when it is invoked, so a click sends the
                // current field values rather than those from when it was built.
                val onClick = {
                    gotoSendVerifyCode(isPhone, phoneNum, addressEmail)
                }
                //发送验证码按钮
                CommonButton(
                    clickevent = onClick,
                    shape = RoundedCornerShape(18.dp),
                    modifier = Modifier
                        .width(187.dp)
                        .height(42.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = orangeF6,
                        contentColor = orangeF6,
                        disabledContentColor = orangeC6
                    ),
                    textContent = R.string.common_send_verify_code,
                    textColor = R.color.white,
                    fontSize = 13.sp,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }

    }

    /**
     * Phone-first registration layout; it matches register except for its tips text, isPhone
     * starting true, and the row that toggles between phone and email input.
     */
    @Composable
    fun registerChina() {

        Column(
            modifier = Modifier
                .background(bg_gray_main_20)
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                        .asPaddingValues()
                )
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                .padding(start = 15.dp, end = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "back",
                    modifier = Modifier
                        .clickable { onBackPressed() },
                    alignment = Alignment.CenterStart
                )

                BaseTextWithModifier(
                    textContent = R.string.common_just_login,
                    color = white,
                    fontSize = 11.sp,
                    modifier = Modifier
                        .clickable { onBackPressed() })
            }

            Column(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(15.dp))
                BaseTextWithStyle(
                    textContent = R.string.common_text_register,
                    color = white,
                    fontSize = 22.sp,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium
                )

                BaseText(textContent = R.string.common_register_tips, color = white, fontSize = 13.sp)
                Spacer(modifier = Modifier.height(56.dp))
                BaseTextWithModifier(
                    textContent = R.string.common_user_count,
                    color = white,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start)
                )
                // State is remembered per layout, so the text typed here is separate from the text
                // in register.
                var phoneNum by remember {
                    mutableStateOf("")
                }
                var addressEmail by remember {
                    mutableStateOf("")
                }
                var isPhone by remember {
                    mutableStateOf(true)
                }
                if (isPhone) {
                    //输入手机号
                    PhoneNumWithAreField2(
                        area = "+086",
                        label = R.string.common_please_input_phone_num,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        value = phoneNum,
                        onValueChanged = {
                            phoneNum = it
                            Log.d(TAG, "phoneNum=${phoneNum}")
                        },
                        modifier = Modifier,
                        cornerRadius = 22f
                    )
                } else {
                    EditNumberField(
                        label = R.string.common_input_email,
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done
                        ),
                        value = addressEmail,
                        onValueChanged = {
                            addressEmail = it
                            Log.d(TAG, "addressEmail=${addressEmail}")
                        },
                        modifier = Modifier.background(bg_edit_round, RoundedCornerShape(22f)),
                        cornerRadius = 22f
                    )
                }

                // The empty Text takes all remaining width through weight 1f, which pushes the
                // toggle text to the end of the row.
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "", modifier = Modifier.weight(1f))
                    // The label names the other mode: while isPhone is true it offers email, and
                    // after a tap it offers phone. The click flips isPhone, which recomposes the
                    // field and label.
                    registerTypeText(
                        text = if (isPhone) getString(R.string.common_register_by_email) else getString(
                            R.string.common_register_by_phone
                        ),
                        click = {
                            isPhone = !isPhone
                            LogUtil.d("UserAccount", "isPhone=$isPhone")
                        }
                    )
                }

                Spacer(modifier = Modifier.height(56.dp))

                // The click reads isPhone as it stands, so a toggle just before the press decides
                // which helper runs.
                val onClick = {
                    gotoSendVerifyCode(isPhone, phoneNum, addressEmail)
                }
                //发送验证码按钮
                CommonButton(
                    clickevent = onClick,
                    shape = RoundedCornerShape(18.dp),
                    modifier = Modifier
                        .width(187.dp)
                        .height(42.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = orangeF6,
                        contentColor = orangeF6,
                        disabledContentColor = orangeC6
                    ),
                    textContent = R.string.common_send_verify_code,
                    textColor = R.color.white,
                    fontSize = 13.sp,
                    style = MaterialTheme.typography.titleMedium,

                    )
            }
        }

    }

    /**
     * Callback for SMSSDK events. All UI work is wrapped in runOnUiThread, so dialogs, toasts and
     * navigation run on the main thread whatever thread delivers the event. A result of -1 takes
     * the success branch, and any other result takes the failure branch.
     */
    private val eventHandler: EventHandler = object : EventHandler() {
        //事件操作回调
        override fun afterEvent(event: Int, result: Int, data: Any) {
            // -1: 操作完成
            if (result == -1) {
                //根据事件类型进行操作
                when (event) {
                    // Events 3, 8, 9 and 10 only log; event 2 is the only one that changes the
                    // screen.
                    3 -> {
                        Log.e(TAG, "afterEvent: 提交短信、语音验证码成功")
                    }
                    // This branch fills the bundle from AccountSetting.accountNumber, which
                    // gotoSendVerifyCode sets only on the phone path. register_type true marks a
                    // phone account.
                    2 -> {
                        //操作：获取验证码操作直接显示操作成功提醒
                        Log.e(TAG, "afterEvent: 获取短信验证码成功")
                        runOnUiThread {

                            // The dialog is dismissed before navigating, so no dialog is left
                            // attached when this activity finishes.
                            dismissBaseLoadingDialog()
                            val bundle = Bundle().apply {
                                putString("register_email", AccountSetting.accountNumber)
                                putBoolean("register_type", true)
                                putString("event_type", AccountConstant.APP_FIRST_SET)
                            }
                            ARouter.getInstance().build("/account/GetVerifyCodeActivity")
                                .withBundle("bundle", bundle).navigation()
                            ContinueToast.getInstance().show(
                                this@RegisterActivity,
                                getString(R.string.common_has_send_code2),
                                Toast.LENGTH_SHORT
                            )
                            // Unlike the request callbacks in the helpers, this path closes the
                            // activity, so back from the code screen does not return here.
                            finish()
                        }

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
                // The failure branch treats data as the Throwable that describes the error.
                val throwable = data as Throwable
                throwable.printStackTrace()
                Log.e(TAG, "afterEvent: 其他失败回调--$data")
                runOnUiThread {
                    dismissBaseLoadingDialog()
                    // A toast is shown only when the error has a message; with a null message the
                    // user sees the dialog close and nothing else.
                    throwable.message?.let {
                        ContinueToast.getInstance().show(this@RegisterActivity, it, Toast.LENGTH_SHORT)
                    }
                }

            }
        }
    }

    /**
     * Gets a register-type email code. The network and email checks run before the dialog is
     * shown, so an early return leaves no dialog to dismiss. On success the code screen gets the
     * email under register_email with register_type false; this activity stays open beneath it.
     */
    private fun getEmailVerifyCode(email: String) {
        LogUtil.d("RegisterUserAccount", "getEmailVerifyCode email=$email")
        // The reference is taken once so the checks and the request all receive this activity.
        val activity = this
        if (!checkNet(activity)) return
        if (!checkEmail(activity, email)) return
        showBaseLoadingDialog()
        val bean = EmailVerifyCodeBean()
        bean.email = email
        // The type tells the backend the code is for registration rather than another flow.
        bean.type = AccountConstant.GET_CODE_TYPE_REGISTER
        CommonUseRequests.getEmailVerificationCode(bean, activity,
            object : CommonUseRequests.GetStatusCallBack {

                override fun onSuccess() {
                    LogUtil.d(
                        "RegisterUserAccount",
                        "getEmailVerificationCodeSuccess"
                    )
                    // The callback is not assumed to arrive on the main thread, so dismissing and
                    // navigating are posted to it.
                    runOnUiThread {
                        dismissBaseLoadingDialog()
                        val bundle = Bundle().apply {
                            putString("register_email", email)
                            putBoolean("register_type", false)
                            // event_type tells the code screen which flow follows the
                            // verification, the same value on every path here.
                            putString("event_type", AccountConstant.APP_FIRST_SET)
                        }
                        ARouter.getInstance().build("/account/GetVerifyCodeActivity")
                            .withBundle("bundle", bundle).navigation()
                    }
                }

                override fun onFailed() {
                    LogUtil.d(
                        "RegisterUserAccount",
                        "getEmailVerificationCodeFailed"
                    )
                    // On failure only the dialog closes; the user stays on this screen with the
                    // input unchanged and can try again.
                    runOnUiThread {
                        dismissBaseLoadingDialog()
                    }
                }

            })

    }

    /**
     * Phone variant of getEmailVerifyCode with the same order: network check, format check,
     * dialog, request. The phone number is passed under the register_email key, and register_type
     * true marks it as a phone account.
     */
    private fun getPhoneVerifyCode(phoneNumber: String) {
        LogUtil.d("RegisterUserAccount", "getPhoneVerifyCode phoneNumber = $phoneNumber")
        val activity = this
        if (!checkNet(activity)) return
        // checkPhoneNum can still stop the request after gotoSendVerifyCode's length check has
        // passed.
        if (!checkPhoneNum(activity, phoneNumber)) return
        showBaseLoadingDialog()
        val bean = PhoneVerifyCodeBean()
        bean.phone = phoneNumber
        bean.type = AccountConstant.GET_CODE_TYPE_REGISTER
        CommonUseRequests.getPhoneVerificationCode(bean, activity,
            object : CommonUseRequests.GetStatusCallBack {

                override fun onSuccess() {
                    LogUtil.d(
                        "RegisterUserAccount",
                        "getPhoneVerificationCodeSuccess"
                    )
                    // Success posts to the UI thread before touching the dialog or navigating, as
                    // in the email helper.
                    runOnUiThread {
                        dismissBaseLoadingDialog()
                        val bundle = Bundle().apply {
                            putString("register_email", phoneNumber)
                            putBoolean("register_type", true)
                            putString("event_type", AccountConstant.APP_FIRST_SET)
                        }
                        ARouter.getInstance().build("/account/GetVerifyCodeActivity")
                            .withBundle("bundle", bundle).navigation()
                    }
                }

                override fun onFailed() {
                    LogUtil.d(
                        "RegisterUserAccount",
                        "getPhoneVerificationCodeFailed"
                    )
                    // Failure only removes the dialog, so the typed number is kept for another
                    // attempt.
                    runOnUiThread {
                        dismissBaseLoadingDialog()
                    }
                }
            })
    }

    /**
     * Checks the input for the chosen mode, records the account type, then starts the matching
     * request. Each failed check shows a toast and returns before any state is written. For
     * example, in phone mode a 10-character entry fails the length check and shows
     * input_true_phone, while in email mode an empty field shows common_input_email.
     */
    private fun gotoSendVerifyCode(isPhone: Boolean, phoneNum: String, addressEmail: String) {
        Log.d("RegisterUserAccount", "gotoSendVerifyCode isPhone = $isPhone,phoneNum = $phoneNum,addressEmail = $addressEmail")
        // The length test alone rejects empty input; it counts characters, so any 11-character
        // string gets past this point and further checking is left to checkPhoneNum.
        if (isPhone && (phoneNum.isEmpty() || phoneNum.length != 11)) {
            Log.d(TAG, "gotoSendVerifyCode2 ")
            Toast.makeText(
                this,
                getString(com.mitedex.commonres.R.string.input_true_phone),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The empty check comes first so an empty field gets the input prompt instead of the
        // invalid-email message.
        if (!isPhone && addressEmail.isEmpty()) {
            Toast.makeText(
                this,
                getString(com.mitedex.commonres.R.string.common_input_email),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Non-empty email text reaches this check; anything VerifyUtils.isEmailSample rejects
        // stops here with input_true_email.
        if (!isPhone && !VerifyUtils.isEmailSample(addressEmail)) {
            Toast.makeText(
                this,
                getString(com.mitedex.commonres.R.string.input_true_email),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (isPhone) {
            // The account type is stored before the helper's network and format checks, so it is
            // updated even if the request is never sent.
            AccountSetting.accountType = AccountConstant.ACCOUNT_TYPE_PHONE
        } else {
            AccountSetting.accountType = AccountConstant.ACCOUNT_TYPE_EMAIL
        }
        // The loading dialog is shown by the chosen helper once its checks pass, and is dismissed by
        // the success or failure callbacks of its request.
        if (!isPhone) {
            getEmailVerifyCode(addressEmail)
        } else {
            // Only the phone path stores the number in accountNumber, where the SMS event handler
            // reads it; the email path leaves the earlier value in place.
            AccountSetting.accountNumber = phoneNum
            getPhoneVerifyCode(phoneNum)
        }
    }

    /**
     * Called from initView; each registration made here is removed once in onDestroy.
     */
    fun setListener() {
        //注册短信回调监听
        SMSSDK.registerEventHandler(eventHandler)
        //可以通过 UnregisterEventHandler(EventHandler eventHandler) 删除本次注册的监听
    }
}
