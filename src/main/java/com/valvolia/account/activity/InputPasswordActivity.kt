/*
 * Collects a new password for the account named in the launching intent, checks it locally, and
 * submits it either as a first-time set or as a reset. create reads the "bundle" extra into
 * accountStr and setType, then installs the Compose screen. The confirm button validates the
 * password held in Compose state and passes it to commitPassword. commitPassword fills a
 * SetPasswordBean with the encrypted password and device details and sends it through
 * CommonUseRequests.setPassword. On success it routes to the success screen with the same event
 * type and closes this activity.
 */
package com.valvolia.account.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.account.base.AcconutBaseVMActivity
import com.valvolia.account.utils.checkNet
import com.valvolia.account.utils.encryptWithPublicKey
import com.valvolia.storagedb.bean.accountbean.SetPasswordBean
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagedb.webrequest.commonrequests.CommonUseRequests
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.ContinueToast
import com.valvolia.utilskit.Utils
import com.valvolia.utilskit.VerifyUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.theme.bg_gray_main_20
import com.mitedex.commonres.ui.theme.orangeC6
import com.mitedex.commonres.ui.theme.orangeF6
import com.mitedex.commonres.ui.theme.white
import com.mitedex.commonres.ui.view.compose.BaseText
import com.mitedex.commonres.ui.view.compose.BaseTextWithModifier
import com.mitedex.commonres.ui.view.compose.BaseTextWithStyle
import com.mitedex.commonres.ui.view.compose.CommonButtonHideSoft
import com.mitedex.commonres.ui.view.compose.PasswordTextField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputPasswordActivity : AcconutBaseVMActivity() {
    private val TAG = "InputPasswordActivity"
    /**
     * Account name sent as consumerName; it stays empty if the intent carries no bundle.
     */
    private var accountStr: String = ""

    /**
     * Holds event_type from the intent. When submitting it is compared against APP_FIRST_SET, and
     * it is forwarded unchanged to the success screen.
     */
    private  var setType:String = ""
    override fun initView() {
    }

    override fun create(savedInstanceState: Bundle?) {
        // Both keys are read with !!, so when the bundle exists, register_email and event_type
        // must both be present or create throws. With no bundle, both fields keep their empty
        // defaults.
        intent?.getBundleExtra("bundle")?.apply {
            accountStr = getString("register_email")!!
            Log.d(TAG, "accountStr=$accountStr")
            setType = getString("event_type")!!
            Log.d(TAG, "InputPassword setType=${setType}")
        }
        // The fields are filled before setContent, so the click handler and commitPassword see the
        // intent values.
        setContent {
            InputPasswordUi()
        }
    }

    /**
     * Renders the same screen for the design-time preview.
     */
    @Preview
    @Composable
    fun PreviewInputUI() {
        InputPasswordUi()
    }

    @Composable
    fun InputPasswordUi() {
        // The password text lives in remembered Compose state. The field's callback writes it, and
        // the confirm handler reads the current value at click time.
        var password by remember { mutableStateOf("") }

        // Padding applies the top and side system-bar insets, then the navigation-bar bottom
        // inset, then a fixed 15dp margin, so content stays clear of the system bars.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .background(color = bg_gray_main_20)
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(
                    WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)
                        .asPaddingValues()
                )
                .padding(
                    bottom = WindowInsets.navigationBars.asPaddingValues()
                        .calculateBottomPadding()
                )
                .padding(start = 15.dp, end = 15.dp)
        ) {

            Spacer(modifier = Modifier.height(15.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = com.mitedex.commonres.R.drawable.ic_back),
                    contentDescription = "back",
                    modifier = Modifier.clickable {
                        // The back icon goes through the normal back handling, leaving without
                        // submitting anything.
                        onBackPressed()
                    },
                    alignment = Alignment.CenterStart
                )
            }
            BaseTextWithStyle(
                textContent = com.mitedex.commonres.R.string.common_input_password,
                color = white,
                fontSize = 22.sp,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.height(5.dp))
            BaseTextWithModifier(
                textContent = com.mitedex.commonres.R.string.common_input_password_tips,
                color = white,
                fontSize = 13.sp,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(66.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                BaseText(
                    textContent = com.mitedex.commonres.R.string.common_new_password,
                    color = white,
                    fontSize = 13.sp,
                )
            }
            // The arguments are the show and hide icons, the current text and a modifier; the
            // trailing lambda receives each edit.
            PasswordTextField(
                com.mitedex.commonres.R.drawable.ic_show_password,
                com.mitedex.commonres.R.drawable.ic_hide_password,
                password,
                Modifier.background(bg_gray_main_20),
            ) {
                password = it
            }

            Spacer(modifier = Modifier.height(80.dp))
            // Checks run in order and each failure returns early: network first, then empty input,
            // then the length and character rule. Only a password that passes all of them reaches
            // commitPassword.
            CommonButtonHideSoft(
                clickevent = {
                    it?.hide()
                    if (!checkNet(this@InputPasswordActivity)) {
                        // checkNet makes the decision; no toast is shown here when it fails.
                        return@CommonButtonHideSoft
                    }
                    if (password.length == 0) {
                        // The empty-password toast comes before the length rule, so the user gets
                        // the more specific message.
                        ContinueToast.getInstance().show(this@InputPasswordActivity, getString(com.mitedex.commonres.R.string.password_can_not_be_empty), 0)
                        return@CommonButtonHideSoft
                    }
                    if (password.length < 6 || password.length > 128 || !VerifyUtils.haveNumbWithChar(password)) {
                        // Accepted length is 6 to 128 inclusive. Because || short-circuits, a
                        // 5-character input such as ab12c fails on length and haveNumbWithChar is
                        // never called. A 7-character input is passed on to haveNumbWithChar.
                        ContinueToast.getInstance().show(this@InputPasswordActivity, getString(com.mitedex.commonres.R.string.password_need_6_128_and_numb_with_char), 0)
                        return@CommonButtonHideSoft
                    }
                    val loginuid = AccountConstant.loginuidMap.get(AccountConstant.LoginUUid).toString()
                    commitPassword(accountStr, password, loginuid)
                },
                shape = RoundedCornerShape(18.dp),
                modifier = Modifier
                    .width(187.dp)
                    .height(37.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = orangeF6,
                    contentColor = orangeF6,
                    disabledContentColor = orangeC6
                ),
                textContent = com.mitedex.commonres.R.string.common_ok,
                textColor = R.color.white,
                fontSize = 13.sp,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    override fun startObserve() {

    }

    /**
     * Builds the request and submits it; consumerName is the account string, and the password is
     * still plain text on entry.
     */
    fun commitPassword(consumerName: String, password: String, loginUuid: String) {
        val bean = SetPasswordBean()
        bean.consumerName = consumerName
        var type = ""
        // Only an exact match with APP_FIRST_SET sends a first-time set. Every other value,
        // including an empty setType, sends APP_RESET_PASSWORD.
        if (setType == AccountConstant.APP_FIRST_SET) {
            type = AccountConstant.APP_FIRST_SET
        } else {
            type = AccountConstant.APP_RESET_PASSWORD
        }
        bean.type = type
        // Only the public-key-encrypted form of the password is put in the bean.
        bean.password = encryptWithPublicKey(password, AccountConstant.publicKey)
        // The version name is prefixed with V; for example, a version name of 1.4.2 gives V1.4.2.
        bean.appVersion = "V" + Utils.getVersionName(Application.context)
        bean.mobileModel = Build.MODEL
        // loginUuid is the map value converted with toString, so an absent entry arrives as the
        // text null.
        bean.loginUUid = loginUuid
        // This activity is passed as the second argument, together with the status callback.
        CommonUseRequests.setPassword(bean, this, object : CommonUseRequests.GetStatusCallBack {
            override fun onSuccess() {
                // Navigation is launched on the main dispatcher. The bundle carries setType as
                // event_type, so the success screen knows which flow finished.
                launch(Dispatchers.Main) {
                    ARouter.getInstance().build("/account/ChangeSuccessActivity")
                        .withBundle("bundle", Bundle().apply { putString("event_type", setType) }).navigation()
                }
                // finish is called inside onSuccess right after the navigation is launched, so
                // this screen is removed and back does not return to it.
                finish()
            }

            override fun onFailed() {

            }

        })
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
