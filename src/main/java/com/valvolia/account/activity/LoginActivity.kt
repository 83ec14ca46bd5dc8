/*
 * Shows a Compose login form, checks what the user typed, and on success stores the session and
 * the user's profile before opening the main screen. LoginUi keeps the form fields in Compose
 * state, and the login button passes their current values to clickToLogin. clickToLogin checks the
 * network, the fields and privacy consent, then encrypts the password and sends the login request.
 * Its success callback writes tokens and account details into AccountSetting and then calls
 * queryUserInfo, which reads the token just written, so those writes must come first. The activity
 * moves on to the main route and finishes only after a non-null profile comes back.
 */
package com.valvolia.account.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.account.base.AcconutBaseVMActivity
import com.valvolia.account.utils.encryptWithPublicKey
import com.valvolia.account.utils.checkNet
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.bean.accountbean.LoginPostBean
import com.valvolia.storagedb.bean.accountbean.PostRequestLoginData
import com.valvolia.storagedb.bean.accountbean.QueryGson
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagedb.webrequest.commonrequests.CommonUseRequests
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.ContinueToast
import com.valvolia.utilskit.Utils
import com.valvolia.utilskit.util.GsonUtils
import com.mob.MobSDK
import com.mob.secverify.SecVerify
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.theme.bg_gray_88
import com.mitedex.commonres.ui.theme.bg_gray_main_20
import com.mitedex.commonres.ui.theme.orangeC6
import com.mitedex.commonres.ui.theme.orangeF6
import com.mitedex.commonres.ui.theme.white
import com.mitedex.commonres.ui.view.compose.BaseText
import com.mitedex.commonres.ui.view.compose.BaseTextWithModifier
import com.mitedex.commonres.ui.view.compose.BaseTextWithWeight
import com.mitedex.commonres.ui.view.compose.CommonButton
import com.mitedex.commonres.ui.view.compose.CommonBoardButton
import com.mitedex.commonres.ui.view.compose.CommonTextField
import com.mitedex.commonres.ui.view.compose.PassWordWithTextField
import com.mitedex.commonres.ui.view.compose.RadioButtonWithLabel
import com.mitedex.commonres.ui.view.compose.UserAgreementAndOptimize
import java.util.regex.Pattern

/**
 * Login screen built on AcconutBaseVMActivity: create sets the Compose content, initView sets up
 * the third-party SDK, and the data and observe hooks are left empty.
 */
class LoginActivity : AcconutBaseVMActivity() {

    /**
     * Log tag used by every Log call in this class.
     */
    val TAG = "LoginActivity"

    /**
     * The content comes from Compose only, and LoginUi reads stored settings when it is first
     * composed.
     */
    override fun create(savedInstanceState: Bundle?) {
        setContent {
            LoginUi()
        }
    }

    override fun initView() {
        initThirdSdk();
    }


    /**
     * 初始化第三方Sdk
     */
    private fun initThirdSdk() {
        // The SDK is set up only when the stored privacy-agreement flag is true; otherwise MobSDK
        // is never initialized and SecVerify is not configured. When it runs, init comes before
        // the policy grant and the SecVerify calls.
        if (AccountSetting.appPrivacyAgreed) {
            MobSDK.init(
                this,
                AccountConstant.MOB_APPKEY,
                AccountConstant.MOB_APPSECRET
            )
            // Tells the SDK that policy consent was granted, matching the appPrivacyAgreed check
            // above.
            MobSDK.submitPolicyGrantResult(true);
            Log.e(TAG, "initView: SecVerify.isVerifySupport() ${SecVerify.isVerifySupport()}");

            // 个性化知悉UI设置
            SecVerify.setUiSettings(null);
            SecVerify.setDebugMode(true);
        }
    }

    /**
     * All form state is kept with remember, so it survives recomposition but starts fresh when the
     * activity is recreated.
     */
    @Composable
    fun LoginUi() {
        // Fills the account field with the last stored consumerName. After a successful login that
        // value is overwritten with the typed name, so the next visit shows the most recently used
        // account.
        val localNameLocalAccount = AccountSetting.consumerName
        Log.d(TAG, "localName=$localNameLocalAccount")
        var accountName by remember { mutableStateOf(localNameLocalAccount) }
        var passWord by remember { mutableStateOf("") }
        var isThirdLogin by remember { mutableStateOf(false) }
        var isRememberPwd by remember { mutableStateOf(false) }
        var isAgreePrivacy by remember { mutableStateOf(false) }
        // Region is read only once, on the first composition, and sets which hint and error text
        // are used.
        var isChinaUser by remember {
            mutableStateOf(
                SystemSetting.getIsChinaUser(
                    this
                )
            )
        }
        // Hint defaults to phone-or-email; for users outside China it becomes email only.
        // Re-running this assignment on each recomposition gives the same value each time.
        var tipStringId by remember { mutableIntStateOf(R.string.common_enter_phone_or_email) }
        if (!isChinaUser) {
            tipStringId = R.string.please_input_your_email
        }
        // Outer padding uses the system-bar insets for the sides and top, plus the navigation-bar
        // inset for the bottom, so the form stays clear of the system bars.
        Box(
            modifier = Modifier
                .background(bg_gray_main_20)
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(
                    WindowInsets.systemBars
                        .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                        .asPaddingValues()
                )
                .padding(
                    bottom = WindowInsets.navigationBars
                        .asPaddingValues()
                        .calculateBottomPadding()
                ),
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp)
                    .background(Color.Transparent)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The back arrow goes through onBackPressed, so it behaves the same as the
                    // system back action.
                    Image(
                        modifier = Modifier.clickable { onBackPressed() },
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "back",
                        alignment = Alignment.CenterStart
                    )
                }
                Spacer(modifier = Modifier.height(19.dp))
                // Title and subtitle switch on isThirdLogin, choosing between two pairs of string
                // resources.
                BaseTextWithWeight(
                    if (isThirdLogin) R.string.common_mitedex_login_title else R.string.common_text_login,
                    white,
                    22.sp,
                    Modifier,
                    FontWeight.Bold
                )
                BaseText(
                    if (isThirdLogin) R.string.common_mitedex_subtitle else R.string.common_login_welcome,
                    white,
                    13.sp
                )
                Spacer(modifier = Modifier.height(66.dp))
                BaseTextWithModifier(
                    R.string.common_user_count,
                    white,
                    13.sp,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start),
                )
                // Every edit is written back into accountName, so the login lambda built on the
                // next recomposition sees the latest text.
                CommonTextField(
                    tipStringId,
                    accountName,
                    Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)
                        .graphicsLayer { },
                    {
                        accountName = it
                    }
                )
                Spacer(modifier = Modifier.height(30.dp))
                BaseTextWithModifier(
                    R.string.common_user_password,
                    white,
                    13.sp,
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.Start)
                )
                // The password input and the forgot-password text share one row with weights 2 and
                // 1, so the input takes two thirds of the width.
                PassWordWithTextField(
                    R.string.common_enter_password_by_register,
                    passWord,
                    {
                        passWord = it
                    },
                    Modifier
                        .background(Color.Transparent)
                        .weight(2F),
                    22F,
                    R.string.common_forget_pwd,
                    white,
                    13.sp,
                    Modifier
                        .weight(1F)
                        .clickable {
                            forgetPassword()
                        },
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    // The remember-password choice has no effect until a login succeeds; then it
                    // is saved as isSaveLoginPassword.
                    RadioButtonWithLabel(
                        R.string.common_remember_pwd,
                        bg_gray_88,
                        13.sp,
                        isRememberPwd,
                        {
                            isRememberPwd = it
                        }
                    )
                    // The two change callbacks both set isAgreePrivacy, so either consent control
                    // in this widget updates the same flag. The last two callbacks do nothing.
                    UserAgreementAndOptimize(
                        R.array.userLoginArrays,
                        getString(R.string.common_privacy_other),
                        getString(R.string.common_optimization_plan_other),
                        isAgreePrivacy,
                        {
                            isAgreePrivacy = it
                        },
                        {
                            isAgreePrivacy = it
                        },
                        {},
                        {}
                    )
                }
                Spacer(modifier = Modifier.height(90.dp))
                // The lambda captures the field values from this composition. Each edit triggers a
                // recomposition that rebuilds it, so a click always sends the values currently
                // shown.
                val onLoginClickCallback =
                    { clickToLogin(isThirdLogin, accountName, passWord, isRememberPwd, isAgreePrivacy) }
                CommonButton(
                    onLoginClickCallback,
                    RoundedCornerShape(18.dp),
                    Modifier
                        .width(187.dp)
                        .height(37.dp),
                    ButtonDefaults.buttonColors(
                        containerColor = orangeF6,
                        contentColor = orangeF6,
                        disabledContentColor = orangeC6
                    ),
                    R.string.common_text_login,
                    R.color.white,
                    13.sp,
                    MaterialTheme.typography.titleMedium,
                )
                Spacer(modifier = Modifier.height(10.dp))
                CommonBoardButton(
                    {
                        gotoRegister()
                    },
                    RoundedCornerShape(18.dp),
                    Modifier
                        .width(187.dp)
                        .height(37.dp),
                    R.string.common_text_register,
                    orangeF6,
                    13.sp,
                    MaterialTheme.typography.titleMedium,
                    BorderStroke(1.dp, orangeF6),
                )
            }
            // The bottom image sits in its own box aligned to the bottom of the outer Box. It is
            // placed after the Column, so it draws on top wherever the two overlap.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.BottomCenter)
            ) {
                Image(
                    modifier = Modifier.align(alignment = Alignment.Center),
                    painter = painterResource(R.drawable.bg_bottom_login),
                    contentDescription = "background",
                )
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }

    /**
     * Opens the register screen by ARouter route path, without passing any extras.
     */
    private fun gotoRegister() {
        Log.d(TAG, "gotoRegister")
        ARouter.getInstance().build("/account/RegisterActivity")
            .navigation()
    }

    /**
     * Runs four checks in order: network, then account, then password, then consent. The first one
     * that fails stops the request. The last three each show a short toast before returning.
     */
    private fun clickToLogin(
        isThird: Boolean,
        accountName: String,
        password: String,
        isRemember: Boolean,
        isAgreePrivacy: Boolean
    ) {
        Log.d(
            TAG,
            "clickToLogin isThird=" + isThird + ",isRemember=" + isRemember + ",isAgreePrivacy=" + isAgreePrivacy
        )
        val activity = this;
        if (!checkNet(activity)) {
            return
        }
        // The empty-account message matches the hint: users outside China are asked for an email.
        var commonPleaseEnterYourAccount = R.string.common_please_enter_your_account
        if (!SystemSetting.getIsChinaUser(activity)) {
            commonPleaseEnterYourAccount = R.string.please_input_your_email
        }
        // Only emptiness is checked here, so input made of spaces passes through to the request.
        if (accountName.isEmpty()) {
            ContinueToast.getInstance().show(
                activity,
                getString(commonPleaseEnterYourAccount),
                Toast.LENGTH_SHORT
            )
            return
        }
        if (password.isEmpty()) {
            ContinueToast.getInstance().show(
                activity,
                getString(R.string.common_please_input_password),
                Toast.LENGTH_SHORT
            )
            return
        }
        if (!isAgreePrivacy) {
            ContinueToast.getInstance().show(
                activity,
                getString(R.string.read_and_agree_agreement),
                Toast.LENGTH_SHORT
            )
            return
        }
        val bean = LoginPostBean()
        bean.consumerName = accountName
        // The password is encrypted with the public key before sending. The plain text stays in
        // the local parameter, which the success callback captures.
        bean.password = encryptWithPublicKey(password, AccountConstant.publicKey)
        // Version name gets a "V" prefix; for example, 1.2.0 becomes V1.2.0.
        bean.appVersion = "V" + Utils.getVersionName(
            Application.context
        )
        bean.mobileModel = Build.MODEL
        // On success the session is stored where the rest of the app reads it, then the profile is
        // fetched with the new token by the typed account name.
        CommonUseRequests.loginByAccountAndPwd(isThird, bean, activity, object : CommonUseRequests.GetLoginResponseCallBack {
            override fun onSuccess(bean: PostRequestLoginData?) {
                // A null response bean still counts as success: the token and refresh token become
                // empty and consumerId becomes -1, and queryUserInfo still runs.
                AccountSetting.token = bean?.token ?: ""
                AccountSetting.refreshToken = bean?.refreshToken ?: ""
                AccountSetting.consumerId = bean?.consumerId ?: -1
                AccountSetting.accountType = if (isAllNumber(accountName)) AccountConstant.ACCOUNT_TYPE_PHONE else AccountConstant.ACCOUNT_TYPE_EMAIL
                AccountSetting.accountNumber = accountName
                AccountSetting.consumerName = accountName
                AccountSetting.isOfficialLogin = true
                AccountSetting.isSaveLoginPassword = isRemember
                // The password is stored whatever isRemember says. queryUserInfo later copies it
                // onto the saved profile.
                AccountSetting.loginPassword = password
                // Called only after the token is stored, because queryUserInfo reads
                // AccountSetting.token for the request.
                queryUserInfo(accountName)
            }

            override fun onFailed() {
            }

        })
    }

    /**
     * matches() requires the whole string to fit [0-9]*, so "123a" returns false. Because * also
     * allows zero digits, an empty string returns true; clickToLogin never passes one, since empty
     * names are rejected earlier.
     */
    fun isAllNumber(text: String): Boolean {
        // 正则表达式匹配全数字字符串
        val pattern = Pattern.compile("[0-9]*")
        val matcher = pattern.matcher(text)
        // 如果整个字符串都是数字，则返回true
        return matcher.matches()
    }

    /**
     * Looks up the profile by account name using the stored token and the application context. The
     * result replaces AccountSetting.consumerBean.
     */
    fun queryUserInfo(accountName: String) {
        val gson = QueryGson()
        gson.consumerName = accountName
        CommonUseRequests.queryUser(
            AccountSetting.token,
            gson,
            this.getApplicationContext(),
            object : CommonUseRequests.GetUserInfoCallBack {
                // Before saving, the profile's name and password are replaced with the typed
                // account and the login password, so the stored bean reflects what the user
                // entered.
                override fun onSuccess(bean: ConsumerBean?) {
                    // A null profile does nothing, and the user stays on the login screen.
                    if (bean != null) {
                        bean.consumerName = AccountSetting.accountNumber
                        bean.password = AccountSetting.loginPassword
                        AccountSetting.consumerBean = bean
                        //跳转到主界面
                        ARouter.getInstance().build("/app/main")
                            .navigation()
                        // The event carries an empty string and only works as a signal. It is
                        // posted after navigation starts and before this screen finishes.
                        LiveEventBus.get<String>("UPDATE_USER_INFO").postAcrossProcess("")
                        // Finishing removes the login screen from the back stack, so back from the
                        // main screen does not return here.
                        finish()
                        Log.d(TAG, "queryUserInfo : success")
                    }
                }

                override fun onFailed() {
                }

            }
        )
    }

    //忘记密码
    fun forgetPassword() {
        // The target screen gets these extras under the key "bundle", with event_type set to
        // APP_RESET_PASSWORD2.
        val extras = Bundle()
        extras.putString(
            "event_type",
            AccountConstant.APP_RESET_PASSWORD2
        )
        ARouter.getInstance()
            .build("/account/ChangePwdAndRemoveActivity")
            .withBundle("bundle", extras)
            .navigation()
    }
}
