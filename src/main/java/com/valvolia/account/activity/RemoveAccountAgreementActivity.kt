/*
 * Shows an account-deletion agreement screen built with Compose: a back icon, a title and
 * subtitle, the agreement text in a scrollable area, and a countdown button. The agreement text
 * comes from a raw resource chosen by the current language setting. Once the button's five-second
 * countdown has reported zero, a tap sends a remove-user request built from the stored consumer
 * name and login id. On success, the stored account settings are reset, the app navigates to the
 * "/app/main" route and a CONSUMER_LOG_OUT event is posted across processes. The activity finishes
 * whenever it observes that event or CONSUMER_SIGN_OUT. loginOut resets the same settings through
 * a logout request and reports the outcome through an optional callback.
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.account.base.AcconutBaseVMActivity
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.bean.accountbean.RemoveUserBean
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.storagedb.webrequest.commonrequests.CommonUseRequests
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.theme.bg_gray_main_20
import com.mitedex.commonres.ui.theme.white
import com.mitedex.commonres.ui.view.compose.BaseText
import com.mitedex.commonres.ui.view.compose.BaseTextWithModifierByText
import com.mitedex.commonres.ui.view.compose.BaseTextWithStyle
import com.mitedex.commonres.ui.view.compose.TimerCountButton
import com.mitedex.commonres.utils.CommonUtils

/**
 * The UI is set in create and the event observers in initView. initData and startObserve are left
 * empty here.
 */
class RemoveAccountAgreementActivity : AcconutBaseVMActivity() {
    private val TAG = "RemoveAccountAgreementActivity"
    override fun create(savedInstanceState: Bundle?) {
         // The whole screen is the deleteUserAccount composable, so all of its state lives in this
         // composition.
         setContent {
             deleteUserAccount()
         }
    }
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        initEventBus()
    }

    override fun startObserve() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Both observers are bound to this activity as lifecycle owner and ignore the message text, so
     * either event finishes the screen. deleteAccount posts CONSUMER_LOG_OUT itself after a
     * successful removal, which closes this screen once it has navigated to the main route.
     */
    fun initEventBus() {
        LiveEventBus.get("CONSUMER_SIGN_OUT", String::class.java).observe(this
        ) { msg -> finish() }
        LiveEventBus.get("CONSUMER_LOG_OUT", String::class.java).observe(this
        ) { msg -> finish() }
    }
    @Composable
    fun deleteUserAccount() {
        // Horizontal and top system-bar insets plus the navigation-bar bottom inset keep the
        // content clear of the status and navigation bars. The extra 15dp is side margin on top of
        // those insets.
        Column(modifier = Modifier
            .background(bg_gray_main_20)
            .fillMaxHeight()
            .fillMaxWidth()
            .padding(
                WindowInsets.systemBars.only(
                    WindowInsetsSides.Horizontal + WindowInsetsSides.Top
                ).asPaddingValues()
            )
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
            .padding(start = 15.dp, end = 15.dp)
        ) {
            Spacer(
                modifier = Modifier.height(15.dp)
            ) //顶部间距

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Tapping the back icon calls onBackPressed, so it behaves like the system back
                // action.
                Image(
                    painter = painterResource(id = R.drawable.ic_back) ,
                    contentDescription = "back",
                    modifier = Modifier
                        .clickable{
                            onBackPressed()
                        },
                    alignment = Alignment.CenterStart
                )
            }

            Spacer(
                modifier = Modifier.height(19.dp)
            )
            Column(
                modifier = Modifier.padding(start = 10.dp, end =10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                BaseTextWithStyle(
                    textContent = R.string.common_delete_agreement_title,
                    color = white,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Medium,
                    fontSize = 22.sp
                )
                BaseText(
                    textContent = R.string.common_delete_agreement_subtitle,
                    color = white,
                    fontSize = 13.sp
                )
                Spacer(
                    modifier = Modifier.height(19.dp)
                )

                // Only "zh", "ru" and "ja" have their own agreement file. Any other language value
                // falls back to the English file, e.g. "fr" reads delete_agreement_en.
                var personalPolicy: String? = ""
                if (SystemSetting.language == "zh") {
                    personalPolicy = CommonUtils.readFileFromRaw(this@RemoveAccountAgreementActivity, R.raw.delete_agreement)
                }else if (SystemSetting.language == "ru") {
                    personalPolicy = CommonUtils.readFileFromRaw(this@RemoveAccountAgreementActivity, R.raw.delete_agreement_ru)
                }else if (SystemSetting.language == "ja") {
                    personalPolicy = CommonUtils.readFileFromRaw(this@RemoveAccountAgreementActivity, R.raw.delete_agreement_ja)
                }else{
                    personalPolicy = CommonUtils.readFileFromRaw(this@RemoveAccountAgreementActivity, R.raw.delete_agreement_en)
                }

                // The fixed 467dp height bounds the single text item, so a long agreement scrolls
                // inside this area instead of pushing the button down.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(467.dp)
                ) {
                    item {
                        BaseTextWithModifierByText(
                            textContent = personalPolicy!!,
                            color = white,
                            fontSize = 13.sp,
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                }

                Spacer(
                    modifier = Modifier.height(25.dp)
                )

                // time starts at 5 to match countDownNum and is fed into textTime, so the label
                // shows the remaining seconds, e.g. 3 formats the countdown string with "3".
                // isClickBtn starts false and is only ever set to true. Both use remember, so they
                // reset if the activity is recreated.
                var time by
                    remember{ mutableIntStateOf(5)}
                var isClickBtn by
                    remember{ mutableStateOf(false)}

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Taps are always passed to clickBtn, but the lambda only starts deletion once
                    // isClickBtn is true. Taps during the countdown just log "clickBtn".
                    TimerCountButton(
                        countDownNum = 5, // 设置倒计时时长（秒）
                        true,
                        onTimeChange = { remainingTime ->
                            // 在此处理倒计时期间的更新
                           time = remainingTime

                            if (remainingTime == 0){
                                // The flag is set only when the reported remaining time is exactly
                                // 0, so any earlier value leaves deletion disabled.
                                isClickBtn = true
                            }//当倒计时结束时，提供一个可点击的按钮
                            Log.d(TAG, "onValueChange.. ${remainingTime}")
                        },
                        textTime = getString(R.string.common_delete_conut_down,time.toString()),
                        textContent = getString(R.string.common_agree_to_delete),
                        shape = RoundedCornerShape(size = 21.dp),
                        clickBtn = {
                            //所有点击事件在此处执行
                            if (isClickBtn){
                                Log.d(TAG, "delete...")
                                // Each tap after the countdown calls deleteAccount again, so
                                // repeated taps send repeated removal requests.
                                deleteAccount()
                            }
                            Log.d(TAG, "clickBtn")
                        })

                }
            }
        }
    }


    /**
     * The request identifies the account by the stored consumer name and by the login id kept in
     * AccountConstant.loginuidMap.
     */
    fun deleteAccount(){
        //帐户删除
        var removeUserBean = RemoveUserBean()
        removeUserBean.consumerName = AccountSetting.consumerName
        // Kotlin's toString on a null lookup gives the text "null", so a missing map entry is sent
        // as that string rather than failing here.
        removeUserBean.loginUUid = AccountConstant.loginuidMap[AccountConstant.LoginUUid].toString()

        // The activity is passed as the request's context. The result arrives only through the
        // GetStatusCallBack methods below.
        CommonUseRequests.removeUser(
            removeUserBean,
            this@RemoveAccountAgreementActivity,
            object: CommonUseRequests.GetStatusCallBack{
                // The settings are reset before navigating and posting the event, so the values
                // are already cleared when the main route opens and observers run. Strings become
                // empty, both login flags become false, consumerBean gets its default and
                // consumerId becomes -1.
                override fun onSuccess() {
                    AccountSetting.isOfficialLogin = false
                    AccountSetting.accountNumber = ""
                    AccountSetting.consumerName = ""
                    AccountSetting.consumerBean = ConsumerBean().defConsumerBean()
                    AccountSetting.isVisitorLogin = false
                    AccountSetting.token = ""
                    AccountSetting.refreshToken = ""
                    AccountSetting.consumerId = -1
                    // 返回到首页
                    ARouter.getInstance().build("/app/main")
                        .navigation()
                    // 发送退出登录通知
                    LiveEventBus.get<String>("CONSUMER_LOG_OUT").postAcrossProcess("CONSUMER_LOG_OUT")

                }

                // On failure nothing is changed, no message is shown and the screen stays open, so
                // the user can tap again.
                override fun onFailed() {

                }
            })
    }


    /**
     * This clears the same account fields as a successful deletion but neither navigates nor posts
     * an event. The caller learns the outcome only through resultCallback, and with the default
     * null the result is dropped.
     */
    fun loginOut(resultCallback: ((Boolean) -> Unit)? = null){
        CommonUseRequests.loginOut(
            this@RemoveAccountAgreementActivity,
            object: CommonUseRequests.GetStatusCallBack {
                override fun onSuccess() {
                    AccountSetting.isOfficialLogin = false
                    AccountSetting.accountNumber = ""
                    AccountSetting.consumerName = ""
                    AccountSetting.consumerBean = ConsumerBean().defConsumerBean()
                    AccountSetting.isVisitorLogin = false
                    //清除token
                    AccountSetting.token = ""
                    AccountSetting.refreshToken = ""
                    AccountSetting.consumerId = -1
                    // true is passed only after every field above has been reset.
                    resultCallback?.invoke(true) // 执行回调函数，并传递退出登录成功的结果
                }

                override fun onFailed() {
                    // Settings are untouched on failure, and the callback receives false.
                    resultCallback?.invoke(false) // 执行回调函数，并传递失败的结果
                }
            })

    }
}
