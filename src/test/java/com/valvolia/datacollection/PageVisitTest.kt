/*
 * Opens the main screen, follows the drawer's settings entry into SystemSettingActivity, and
 * checks the page log after pausing that screen. The tap only records a started intent, so
 * Robolectric builds the settings activity from it and the test pauses it by hand. The log row is
 * then read straight from PageOperationLogUtils' database with SQL.
 */
package com.valvolia.datacollection

import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.garneren.eco.R
import com.valvolia.account.AcctTests
import com.valvolia.datacollection.DBUtils.PageOperationLogUtils
import com.valvolia.datacollection.tagconstant.OtherModelMSG
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemsetting.SystemSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A visit to a tagged screen (the settings hub, opened from the drawer) stores one page log row with its stay. */
@RunWith(RobolectricTestRunner::class)
class PageVisitTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { AppServer.start() }
    }

    @After fun stopKoin() = GlobalContext.stopKoin()

    @Test fun visitIsLogged() {
        SystemSetting.newGuide = false
        val main = AcctTests.route("/app/main")
        // The drawer is used only after OtherModelMSG.dataIdentifierList has entries.
        assertTrue(AcctTests.until { OtherModelMSG.dataIdentifierList.isNotEmpty() })
        AcctTests.click(main, R.id.ll_system_set)
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val hub = Robolectric.buildActivity(SystemSettingActivity::class.java, intent).setup()
        // About 20 ms of real time pass before the pause ends the visit, so timeLength, the stay
        // in milliseconds, is at least 20.
        Thread.sleep(20)
        hub.pause()
        PageOperationLogUtils.helper.readableDatabase
            .rawQuery("SELECT pageMark, timeLength FROM PageOperationLog", null).use { c ->
                assertEquals(1, c.count)
                c.moveToFirst()
                assertEquals("p_set", c.getString(0))
                assertTrue(c.getInt(1) >= 20)
            }
    }
}
