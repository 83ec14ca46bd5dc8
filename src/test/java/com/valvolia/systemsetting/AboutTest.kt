/*
 * Walks the about screen, opened by route path. It checks the version label and the chooser intent
 * started by the share row, with the text it carries. It then checks that the update check ends in
 * the "newest version" toast from the app server, and that the official-site row opens a web view
 * on its page.
 */
package com.valvolia.systemsetting

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.valvolia.account.AcctTests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** T5 about: version, share, update check against the app server, official site. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    companion object {
        /**
         * The app server is started once for the class, before any test routes the screen.
         */
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    /**
     * Koin is stopped after each test so the next one starts a fresh context.
     */
    @After fun stopKoin() = GlobalContext.stopKoin()

    @Test fun showsTheVersionSharesTheLinkChecksForUpdatesAndOpensTheSite() {
        val about = AcctTests.route("/systemsetting/activity/AboutActivity")
        assertEquals("Version 2.0.2", AcctTests.text(about, R.id.tv_version))

        AcctTests.click(about, R.id.ll_recommend_to_friends)
        // The share row must start a chooser; the shared link is the text of the intent wrapped
        // inside it.
        val share = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("https://app.release.vendor.example/appdata/toDownloadSA",
            share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))

        AcctTests.click(about, R.id.ll_check_version)
        // The toast follows the server's reply, so the test waits for any toast before comparing
        // its text.
        AcctTests.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(about.getString(com.mitedex.commonres.R.string.common_app_is_newest_version), ShadowToast.getTextOfLatestToast())

        AcctTests.click(about, R.id.ll_office_web)
        // lastLoadedUrl of the web view on the next started activity is the page the row opened.
        assertEquals("https://www.brand.example/", shadowOf(AcctTests.next()!!.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
