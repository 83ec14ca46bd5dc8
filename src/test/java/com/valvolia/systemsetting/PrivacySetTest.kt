/*
 * Opens the privacy settings with the account area set to abroad and follows the policy row to the
 * web page, checking the page's title and the English policy page loaded in its web view.
 */
package com.valvolia.systemsetting

import android.webkit.WebView
import appserver.AppServer
import com.valvolia.account.AcctTests
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.constant.AccountConstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** T3 privacy settings and T4 the web page they open. */
@RunWith(RobolectricTestRunner::class)
class PrivacySetTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    /**
     * Koin is stopped after each test so each route starts with a fresh context.
     */
    @After fun stopKoin() = GlobalContext.stopKoin()

    @Test fun policyOpensTheEnglishPolicyPageAbroad() {
        // The area is set before the screen is routed, so it is already in place when the screen
        // opens.
        AccountSetting.accountArea = AccountConstant.ACCOUNT_AREA_ABROAD
        val privacy = AcctTests.route("/systemsetting/activity/PrivacySetActivity")
        AcctTests.click(privacy, R.id.ll_privacy_policy)
        // next() gives the activity the click started; the !! fails the test if it returns null.
        val page = AcctTests.next()!!
        assertEquals("Privacy policy", AcctTests.text(page, R.id.tv_tittle))
        // The loaded page is read from the web view's shadow, which records the last URL passed to
        // it.
        assertEquals("http://policy.vendor.example:8081/privacy-policy-SY_en.html",
            shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
