/*
 * Robolectric tests of the profile and account and security screens against the app server, which
 * is started once for the class. Before routing, signedIn() writes a session into AccountSetting,
 * because the screens read it when they open. The delete path goes through the verification code
 * screen: the code is read from the server's log by AcctTests.code, typed into the first Compose
 * text field, and the agreement screen must follow. Logging out is confirmed in a dialog and must
 * clear the session.
 */
package com.valvolia.account

import appserver.AppServer
import com.valvolia.account.activity.AccountAndSafeActivity
import com.valvolia.account.activity.UserInfoActivity
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.constant.AccountConstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A8 the profile, A11 account and security: change password, delete account (code, then the agreement), log out. */
@RunWith(RobolectricTestRunner::class)
class AccountSafeTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    @After fun stopKoin() = GlobalContext.stopKoin()

    private fun signedIn() {
        AccountSetting.isOfficialLogin = true
        AccountSetting.token = "t"
        AccountSetting.consumerId = 3
        AccountSetting.accountNumber = "li@example.com"
        AccountSetting.consumerBean = ConsumerBean().apply { firstName = "Li"; consumerName = "li@example.com" }
    }

    @Test fun profileShowsTheNameAndLeadsToAccountAndSecurity() {
        signedIn()
        val info = AcctTests.route("/account/UserInfoActivity") as UserInfoActivity
        assertEquals("Li", info.binding.tvUserName.text.toString())
        assertEquals("li@example.com", info.binding.tvUserEmail.text.toString())
        AcctTests.click(info.binding.llAccountSafe)
        assertEquals("com.valvolia.account.activity.AccountAndSafeActivity", AcctTests.next()!!.javaClass.name)
    }

    @Test fun changePasswordAndDeleteAskForACodeAndTheDeleteCodeLeadsToTheAgreement() {
        signedIn()
        // The account number is switched so that AcctTests.code looks up the code that was sent to
        // this address.
        AccountSetting.accountNumber = "demo@example.com"
        AccountSetting.accountType = AccountConstant.ACCOUNT_TYPE_EMAIL
        val safe = AcctTests.route("/account/AccountAndSafeActivity") as AccountAndSafeActivity
        AcctTests.click(safe.binding.tvChangePassword)
        // The change-password screen is opened with a bundle whose event_type marks a password
        // reset.
        assertEquals(AccountConstant.APP_RESET_PASSWORD, AcctTests.next()!!.intent.getBundleExtra("bundle")!!.getString("event_type"))
        AcctTests.click(safe.binding.tvDeleteAccount)
        val ask = AcctTests.next()!!
        // The button on the delete screen is a Compose node, so it is found by its label and
        // tapped through its click action.
        AcctTests.tap(ask, ask.getString(com.mitedex.commonres.R.string.common_send_verify_code))
        val code = AcctTests.next()!!
        AcctTests.type(code, 0, AcctTests.code("demo@example.com"))
        assertEquals("com.valvolia.account.activity.RemoveAccountAgreementActivity", AcctTests.next()!!.javaClass.name)
    }

    @Test fun logOutClearsTheSession() {
        signedIn()
        val safe = AcctTests.route("/account/AccountAndSafeActivity") as AccountAndSafeActivity
        AcctTests.click(safe.binding.tvLoginOut)
        AcctTests.clickInDialog(com.valvolia.uikit.R.id.dialog_ok)
        assertFalse(AccountSetting.isOfficialLogin)
        // After logging out, the token is empty and the consumer id is -1.
        assertEquals("", AccountSetting.token)
        assertEquals(-1L, AccountSetting.consumerId)
        assertTrue(safe.isFinishing)
    }
}
