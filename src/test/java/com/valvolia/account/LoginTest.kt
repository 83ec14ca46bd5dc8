/*
 * Logs in through the login page against the AppServer and checks what a good and a bad password
 * leave behind. The logIn helper fills the account and password fields by index, optionally ticks
 * remember-password, taps the icon at index 2 and then the login label, and returns the login
 * activity. A good login opens MainActivity and stores the session and the account. With remember
 * on, it also stores the password. A wrong password leaves the page in place and shows the
 * server's message.
 */
package com.valvolia.account

import appserver.AppServer
import com.garneren.eco.MainActivity
import com.valvolia.storagedb.config.AccountSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A1 log in with account and password (RSA-encrypted), "Remember password" keeps it, then the drawer shows the user. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    @After fun stopKoin() = GlobalContext.stopKoin()

    private fun logIn(account: String, password: String, remember: Boolean = false) = AcctTests.route("/account/LoginActivity").also {
        AcctTests.type(it, 0, account)
        AcctTests.type(it, 1, password)
        if (remember) AcctTests.tap(it, it.getString(com.mitedex.commonres.R.string.common_remember_pwd))
        AcctTests.tapIcon(it, 2)
        AcctTests.tap(it, it.getString(com.mitedex.commonres.R.string.common_text_login))
    }

    @Test fun signInStoresTheSessionAndTheDrawerShowsTheUser() {
        logIn("demo@example.com", "demo1234", remember = true)
        val main = AcctTests.next() as MainActivity
        assertTrue(AccountSetting.isOfficialLogin)
        assertTrue(AccountSetting.token.isNotEmpty())
        assertEquals("demo@example.com", AccountSetting.accountNumber)
        assertTrue(AccountSetting.isSaveLoginPassword)
        assertEquals("demo1234", AccountSetting.consumerBean.password)
        assertEquals("DemoUser", AcctTests.text(main, com.garneren.eco.R.id.tv_login_title))
    }

    @Test fun aWrongPasswordShowsTheServersMessage() {
        logIn("demo@example.com", "wrong999")
        // No activity starts within 2000 ms, so the login page stayed, and the toast shows the
        // error text the server sent.
        assertNull(AcctTests.next(2000))
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast())
    }
}
