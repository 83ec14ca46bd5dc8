/*
 * Shows a success screen after a password change or reset, built with Compose inside an activity
 * whose lifecycle hooks come from AcconutBaseVMActivity. create reads an event type from the
 * launching intent's "bundle" extra before calling setContent, so the composable already sees that
 * value on its first render. That one eventType value picks both the headline text and what the
 * confirm button does. For AccountConstant.APP_RESET_PASSWORD the button only closes the screen;
 * otherwise it opens the login route and then closes.
 */
package com.valvolia.account.activity

import android.os.Bundle
import android.util.Log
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.account.base.AcconutBaseVMActivity
import com.valvolia.storagedb.constant.AccountConstant
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.theme.bg_gray_main_20
import com.mitedex.commonres.ui.theme.orangeC6
import com.mitedex.commonres.ui.theme.orangeF6
import com.mitedex.commonres.ui.theme.white
import com.mitedex.commonres.ui.view.compose.BaseText
import com.mitedex.commonres.ui.view.compose.BaseTextWithStyle
import com.mitedex.commonres.ui.view.compose.CommonButton

class ChangeSuccessActivity : AcconutBaseVMActivity() {
    private val TAG = ChangeSuccessActivity::class.java.simpleName
    /**
     * Stays empty when the intent carries no "bundle" extra, and then both the headline and the
     * button take the non-reset branch.
     */
    private var eventType = ""

    override fun startObserve() {
    }

    override fun initView() {
    }

    override fun create(savedInstanceState: Bundle?) {
        intent?.also { it ->
            it.getBundleExtra("bundle")?.also {
                // The !! throws a NullPointerException when the bundle exists but lacks an
                // "event_type" string, so any caller that passes "bundle" must also put that key
                // in it.
                eventType = it.getString("event_type")!!;
                Log.d(TAG, "ChangeSuccess eventType=$eventType")
            }
        }

        // eventType is a plain field, not Compose state, and is read during composition, so it has
        // to be assigned before this call for the screen to show the right branch.
        setContent {
            changedSuccess()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Lays out a full-screen column with a back row at the top, then an icon, headline, hint line
     * and confirm button stacked in a centred inner column.
     */
    @Composable
    fun changedSuccess() {
        // The padding is applied in layers: system bar insets on the top and sides, the navigation
        // bar inset at the bottom, then a 15.dp side margin, so the content clears the status bar
        // and the bottom navigation area.
        Column(
            modifier = Modifier
                .background(bg_gray_main_20)
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(
                    WindowInsets.systemBars
                        .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top).asPaddingValues()
                )
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                .padding(start = 15.dp, end = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(15.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The back icon calls onBackPressed, so leaving this way skips the login
                // navigation that the confirm button performs in the non-reset case.
                Image(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = "back",
                    modifier = Modifier.clickable { onBackPressed() },
                    alignment = Alignment.CenterStart
                )
            }
            Spacer(Modifier.height(110.dp))

            Column(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_change_success),
                    contentDescription = "change success",
                    alignment = Alignment.CenterStart
                )
                Spacer(Modifier.height(15.dp))
                // For example, an eventType equal to APP_RESET_PASSWORD selects
                // change_password_success2, while any other value, including the empty default,
                // selects change_password_success.
                val message = if (eventType == AccountConstant.APP_RESET_PASSWORD) {
                    R.string.change_password_success2
                } else {
                    R.string.change_password_success
                }
                BaseTextWithStyle(
                    textContent = message,
                    color = white,
                    fontSize = 22.sp,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium
                )
                BaseText(
                    textContent = R.string.common_login_with_new_password,
                    color = white,
                    fontSize = 13.sp,
                )
                Spacer(Modifier.height(106.dp))
                // The click branch uses the same eventType test as the headline, so the text shown
                // and the action taken always agree.
                CommonButton(
                    clickevent = {
                        if (eventType == AccountConstant.APP_RESET_PASSWORD) {
                            finish()
                        } else {
                            // The route string must match the path registered for the login screen
                            // in ARouter. The finish that follows removes this screen from the
                            // back stack, so pressing back on the login screen does not come back
                            // here.
                            ARouter.getInstance().build("/account/LoginActivity").navigation()
                            finish()
                        }
                    },
                    modifier = Modifier
                        .width(187.dp)
                        .height(37.dp),
                    shape = RoundedCornerShape(18.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = orangeF6,
                        contentColor = orangeF6,
                        disabledContentColor = orangeC6
                    ),
                    textContent = R.string.common_ok,
                    textColor = R.color.white,
                    fontSize = 13.sp,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }

}
