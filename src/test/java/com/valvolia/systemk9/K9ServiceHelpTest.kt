package com.valvolia.systemk9

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garneren.eco.MainActivity
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.ui.activity.ServiceAndHelpActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Service and help (the drawer's help) opens the dialer on the service number and copies the WhatsApp number. */
class K9ServiceHelpTest : K9LinkCase() {
    @Test
    fun contactsDialAndCopy() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SystemSetting.newGuide = false // past the first-run guide
        ARouter.getInstance().build("/app/main").navigation()
        K9Link.opened<MainActivity>().findViewById<View>(com.garneren.eco.R.id.tv_help)!!.performClick() // the drawer's help
        val page = K9Link.opened<ServiceAndHelpActivity>()

        page.findViewById<View>(R.id.ll_contact_phone)!!.performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + page.CF_PHONE_NUM, dial.dataString)

        Thread.sleep(600) // the page drops a second tap within 500 ms
        page.findViewById<View>(R.id.ll_contact_app)!!.performClick()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(page.CF_WHATS_APP_NUM, clip.getItemAt(0).text.toString())
    }
}
