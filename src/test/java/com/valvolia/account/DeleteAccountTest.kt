/*
 * Drives two account screens end to end against the AppServer, which is started once for the
 * class. The first goes from the login page through forgot password to the code page. The second
 * confirms the delete-account agreement and returns to MainActivity with the session cleared.
 * AcctTests.route opens a screen, AcctTests.tap presses a view by its label and AcctTests.next
 * takes the activity that starts next. AcctTests.code reads back the code the server issued for an
 * account. Koin's global context outlives each test's application, so it is stopped after every
 * test.
 */
package com.valvolia.account

import appserver.AppServer
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.constant.AccountConstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A5 forgot password asks for a code; A6 delete the account after the 5 s countdown. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    @After fun stopKoin() = GlobalContext.stopKoin()

    @Test fun forgotPasswordSendsAResetCodeAndOpensTheCodeScreen() {
        val login = AcctTests.route("/account/LoginActivity")
        AcctTests.tap(login, login.getString(com.mitedex.commonres.R.string.common_forget_pwd))
        val reset = AcctTests.next()!!
        AcctTests.type(reset, 0, "demo@example.com")
        AcctTests.tap(reset, reset.getString(com.mitedex.commonres.R.string.common_send_verify_code))
        val code = AcctTests.next()!!
        // The bundle's event_type tells the code page this is a password reset, and the server now
        // holds a 6-character code for the account.
        assertEquals(AccountConstant.APP_RESET_PASSWORD2, code.intent.getBundleExtra("bundle")!!.getString("event_type"))
        assertEquals(6, AcctTests.code("demo@example.com").length)
    }

    @Test fun agreeingAfterTheCountdownDeletesTheAccountAndEndsTheSession() {
        AcctTests.newAccount("gone@example.com", "gone1234")
        // The session is set up directly instead of by logging in, and the id under LoginUUid
        // comes from AcctTests.loginUUid for this account and APP_DELETE_ACCOUNT.
        AccountSetting.isOfficialLogin = true
        AccountSetting.consumerName = "gone@example.com"
        AccountSetting.token = "t"
        AccountConstant.loginuidMap[AccountConstant.LoginUUid] = AcctTests.loginUUid("gone@example.com", AccountConstant.APP_DELETE_ACCOUNT)
        val agreement = AcctTests.route("/account/RemoveAccountAgreementActivity")
        val agree = agreement.getString(com.mitedex.commonres.R.string.common_agree_to_delete)
        // The agree label appears only when the countdown is over, so the wait allows up to 8000
        // ms.
        AcctTests.until(8000) { AcctTests.texts(agreement).contains(agree) }
        AcctTests.tap(agreement, agree)
        assertEquals("com.garneren.eco.MainActivity", AcctTests.next()!!.javaClass.name)
        // Deleting ends the session: the login flag is off, and the token and name are empty
        // strings.
        assertFalse(AccountSetting.isOfficialLogin)
        assertEquals("", AccountSetting.token)
        assertEquals("", AccountSetting.consumerName)
    }
}
