/*
 * Covers the settings hub in both session states and its language screen. Signed in, the row reads
 * "exit account"; confirmed, it clears the stored session and closes the hub. Signed out, the same
 * row reads "login" and opens the login screen. Under a Chinese locale, picking English and
 * confirming stores "en", closes the language screen and re-texts the hub, which stays open;
 * confirming with no pick leaves the stored language at "en".
 */
package com.valvolia.systemsetting

import appserver.AppServer
import com.valvolia.account.AcctTests
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.config.SystemSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** T1 the settings hub (sign out) and T2 the language screen it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {
    companion object {
        /**
         * The app server is started once for the class, before any test routes the hub.
         */
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    @After fun stopKoin() = GlobalContext.stopKoin()

    @Test fun signOutClearsTheSession() {
        // A signed-in session (official login, a token and a consumer id) is stored before the hub
        // is routed; the next test shows that the row's text depends on it.
        AccountSetting.isOfficialLogin = true
        AccountSetting.token = "t"
        AccountSetting.consumerId = 7
        val hub = AcctTests.route("/systemsetting/SystemSettingActivity")
        assertEquals(hub.getString(com.mitedex.commonres.R.string.common_exit_account), AcctTests.text(hub, R.id.tv_exit))
        AcctTests.click(hub, R.id.ll_exit_account)
        // Sign-out takes effect only after the dialog's OK is clicked.
        AcctTests.clickInDialog(R.id.tv_ok)
        assertFalse(AccountSetting.isOfficialLogin)
        // Sign-out leaves an empty token and a consumer id of -1 rather than removing them.
        assertEquals("", AccountSetting.token)
        assertEquals(-1L, AccountSetting.consumerId)
        assertTrue(hub.isFinishing)
    }

    @Test fun signedOutTheRowLeadsToLogin() {
        // No session is set here, so the hub is routed with the default account settings.
        val hub = AcctTests.route("/systemsetting/SystemSettingActivity")
        assertEquals(hub.getString(com.mitedex.commonres.R.string.common_login_account), AcctTests.text(hub, R.id.tv_exit))
        AcctTests.click(hub, R.id.ll_exit_account)
        assertEquals("com.valvolia.account.activity.LoginActivity", AcctTests.next()!!.javaClass.name)
        assertTrue(hub.isFinishing)
    }

    @Test @Config(qualifiers = "zh-rCN")
    fun pickingEnglishStoresItAndReTextsTheHub() {
        val hub = AcctTests.route("/systemsetting/SystemSettingActivity")
        // Under the zh-rCN qualifiers the hub's label starts in Chinese, so the later "Language"
        // shows the hub was re-texted in place.
        assertEquals("语言", AcctTests.text(hub, R.id.tv_language))
        AcctTests.click(hub, R.id.ll_set_language)
        val language = AcctTests.next()!!
        AcctTests.click(language, R.id.ll_language_en)
        AcctTests.click(language, R.id.tv_confirm)
        assertEquals("en", SystemSetting.language)
        assertTrue(language.isFinishing)
        // Only the language screen finishes; the hub must stay open to show the new text.
        assertFalse(hub.isFinishing)
        assertEquals("Language", AcctTests.text(hub, R.id.tv_language))
    }

    @Test fun confirmingWithoutAPickKeepsTheStoredLanguage() {
        val hub = AcctTests.route("/systemsetting/SystemSettingActivity")
        AcctTests.click(hub, R.id.ll_set_language)
        AcctTests.click(AcctTests.next()!!, R.id.tv_confirm)
        // Confirming with no language picked must leave SystemSetting.language at "en".
        assertEquals("en", SystemSetting.language)
    }
}
