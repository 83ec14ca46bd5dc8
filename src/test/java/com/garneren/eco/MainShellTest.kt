/*
 * Robolectric tests of the main activity, which each test reaches through AcctTests.route with the
 * app server started once for the class. The tests check the audio or call control page, the
 * drawer in its signed-out and signed-in states, and the first-run guide. The helper main() sets
 * SystemSetting.newGuide to false before routing so that no guide dialog covers the screen; the
 * guide tests instead go through the splash route or set the flag to true themselves. Settings
 * such as SystemSetting.isAudioControl and the AccountSetting fields are read when the activity is
 * created, so each test writes them before it routes.
 */
package com.garneren.eco

import androidx.fragment.app.DialogFragment
import appserver.AppServer
import com.garneren.eco.fragment.AudioControlFragment
import com.garneren.eco.fragment.CallControlFragment
import com.valvolia.account.AcctTests
import com.valvolia.cfdevice.utils.AppUpgradeUtils
import com.valvolia.storagedb.bean.accountbean.ConsumerBean
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.config.SystemSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** S3 the main shell, S4 its drawer, S5 the first-run guide (after the splash screen). */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    /**
     * Koin is stopped after every test so that the next test's application start can start Koin
     * again.
     */
    @After fun stopKoin() = GlobalContext.stopKoin()

    private fun main(): MainActivity {
        SystemSetting.newGuide = false
        return AcctTests.route("/app/main") as MainActivity
    }

    @Test fun audioPageByDefaultSwitchPersistsBackGoesToBackgroundAndUpgradeIsChecked() {
        // Clearing the stored upgrade result means the wait below only succeeds once this run's
        // check has stored a new one.
        AppUpgradeUtils.appUpgradeCheckBackBean = null
        val main = main()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fl) is AudioControlFragment)
        // until pumps for at most 8 seconds and its result is not asserted; if no result arrives,
        // the !! on the next line fails the test.
        AcctTests.until { AppUpgradeUtils.appUpgradeCheckBackBean != null }
        assertEquals("2.0.2", AppUpgradeUtils.appUpgradeCheckBackBean!!.newVersion)

        // The three header and drawer labels are read in this order and compared as one list.
        assertEquals(listOf("Audio control", "All devices", "Device groups"),
            listOf(R.id.switch_call_control_tv, R.id.tv_all_device, R.id.tv_device_group).map { AcctTests.text(main, it) })
        AcctTests.click(main, R.id.switch_call_control_tv)
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // The chooser is a popup window, so it is found through the application's shadow as the
        // latest popup rather than in the activity's views.
        val popup = shadowOf(app).latestPopupWindow.contentView
        // Each popup row holds its label as its first child, which is why getChildAt(0) is cast to
        // TextView.
        assertEquals(listOf("Audio control", "Call control"), listOf(com.mitedex.commonres.R.id.audio_rl, com.mitedex.commonres.R.id.call_rl)
            .map { (popup.findViewById<android.view.ViewGroup>(it)!!.getChildAt(0) as android.widget.TextView).text.toString() })
        AcctTests.click(popup.findViewById<android.view.View>(com.mitedex.commonres.R.id.call_rl)!!)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container_fl) is CallControlFragment)
        // Picking call control both swaps the fragment and stores the choice, which the second
        // route below reads back.
        assertFalse(SystemSetting.isAudioControl)
        // A freshly routed MainActivity opens on CallControlFragment because it reads the stored
        // choice.
        val again = AcctTests.route("/app/main") as MainActivity
        assertTrue(again.supportFragmentManager.findFragmentById(R.id.container_fl) is CallControlFragment)

        // Back moves the task to the background instead of finishing the activity, and both checks
        // below assert that.
        again.onBackPressed()
        assertTrue(shadowOf(again).isTaskMovedToBack)
        assertFalse(again.isFinishing)
    }

    /**
     * Signed out, the drawer header shows the common login text. Each click is followed by
     * AcctTests.next, which waits for the next started activity, and the test compares that
     * activity's class name.
     */
    @Test fun drawerSignedOutOffersLoginAndOpensSettingsAndHelp() {
        val main = main()
        assertEquals(main.getString(com.mitedex.commonres.R.string.common_text_login), AcctTests.text(main, R.id.tv_login_title))
        AcctTests.click(main, R.id.ll_navigate_title)
        assertEquals("com.valvolia.account.activity.LoginActivity", AcctTests.next()!!.javaClass.name)
        AcctTests.click(main, R.id.ll_system_set)
        assertEquals("com.valvolia.systemsetting.SystemSettingActivity", AcctTests.next()!!.javaClass.name)
        AcctTests.click(main, R.id.tv_help)
        assertEquals("com.valvolia.systemk9.ui.activity.ServiceAndHelpActivity", AcctTests.next()!!.javaClass.name)
    }

    @Test fun drawerSignedInShowsTheNameAndOpensTheProfile() {
        AccountSetting.isOfficialLogin = true
        AccountSetting.accountNumber = "li@example.com"
        // lastName is null, yet the title is expected to be just the first name, "Li".
        AccountSetting.consumerBean = ConsumerBean().apply { firstName = "Li"; lastName = null }
        val main = main()
        assertEquals("Li", AcctTests.text(main, R.id.tv_login_title))
        assertEquals("li@example.com", AcctTests.text(main, R.id.tv_login_sub_title))
        AcctTests.click(main, R.id.ll_navigate_title)
        assertEquals("com.valvolia.account.activity.UserInfoActivity", AcctTests.next()!!.javaClass.name)
    }

    @Test fun firstRunShowsTheThreeGuidePagesThenClearsTheFlag() {
        // The flow starts from the splash route. The test waits until its dialog shows and then
        // accepts it, and the next activity started is the main shell.
        AcctTests.route("/app/WelcomeActivity")
        AcctTests.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        AcctTests.clickInDialog(com.mitedex.commonres.R.id.tv_ok)
        val main = AcctTests.next() as MainActivity
        // Pumping lets the guide DialogFragment, which carries the tag "dialog", be added before
        // it is looked up.
        AcctTests.pump()
        val guide = main.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment
        val root = guide.requireView()
        AcctTests.click(root.findViewById<android.view.View>(R.id.tv_guide_1_next)!!)
        AcctTests.click(root.findViewById<android.view.View>(R.id.tv_guide_2_next)!!)
        // After two of the three pages the first-run flag is still set; only the third page's next
        // button clears it and removes the dialog.
        assertTrue(SystemSetting.newGuide)
        AcctTests.click(root.findViewById<android.view.View>(R.id.tv_guide_3_next)!!)
        assertFalse(SystemSetting.newGuide)
        assertNull(main.supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test fun backLeavesTheFirstRunGuideOpen() {
        SystemSetting.newGuide = true
        val main = AcctTests.route("/app/main") as MainActivity
        AcctTests.pump()
        val guide = (main.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireDialog()
        // A full back press, key down then key up, is sent to the guide dialog. After pumping, the
        // dialog must still be showing and the flag still set.
        guide.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        guide.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        AcctTests.pump()
        assertTrue(guide.isShowing)
        assertTrue(SystemSetting.newGuide)
    }
}
