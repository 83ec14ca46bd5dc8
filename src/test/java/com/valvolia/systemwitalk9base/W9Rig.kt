package com.valvolia.systemwitalk9base

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import com.garneren.eco.HostEvents
import com.garneren.eco.MainActivity
import com.clj.fastble.scan.BleScanner
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.device.DeviceManager
import com.valvolia.device.Pump
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.standin.DeviceStandIns
import com.valvolia.device.standin.StandInPeripheral
import com.valvolia.device.standin.WiTalk9BaseStandIn
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.storagedb.config.SystemWiTalk9BaseSetting
import org.junit.After
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app on the call-control screen against the stand-in Base (the app server stand-in runs before the app
 * starts) and walks its screens as a user does; each test ends by closing its screens, as leaving the app does.
 */
abstract class W9Test {
    companion object {
        const val BASE_MAC = "C0:FF:EE:62:00:01"

        @JvmStatic
        @BeforeClass
        fun server() {
            AppServer.start()
        }
    }

    val app: Application get() = ApplicationProvider.getApplicationContext()
    private val screens = ArrayList<ActivityController<out Activity>>()

    /** The stand-in Base's side of the link while it is connected. */
    var link: StandInPeripheral.Notifier? = null

    private inner class Base(private val base: WiTalk9BaseStandIn) : StandInPeripheral by base {
        override fun onConnected(notifier: StandInPeripheral.Notifier) {
            link = notifier
            base.onConnected(notifier)
        }

        override fun onDisconnected() {
            link = null
            base.onDisconnected()
        }
    }

    @After
    fun close() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        // leaving the app closes the Base's link; the BLE library hears of it on the main looper
        Pump.until("the Base's link closed") { link == null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        GlobalContext.stopKoin()
    }

    /** MainActivity with the call-control fragment; with [saved] the Base is the saved one and comes online. */
    fun start(saved: Boolean = true): MainActivity {
        // a fresh process: no device from an earlier run, no scan left running in the BLE library
        CfDeviceHelper.device = null
        DeviceManager.clear()
        BleScanner.getInstance().stopLeScan()
        HostEvents.fresh(app)
        // a tall screen, so that the lists lay out all their rows
        org.robolectric.RuntimeEnvironment.setQualifiers("+w411dp-h4000dp")
        SystemSetting.isAudioControl = false
        SystemSetting.newGuide = false
        SystemWiTalk9BaseSetting.wiTalkBaseDeviceMac = if (saved) BASE_MAC else ""
        // the phone: BLE, location and internet on, the user has granted the app's permissions
        shadowOf(app).grantPermissions(
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.BLUETOOTH_ADVERTISE", "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        DeviceStandIns.attach(Base(WiTalk9BaseStandIn(BASE_MAC, "WiTalk9 Base 01")))
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().visible().get()
        if (saved) Pump.until("the Base online with its earphones") { loaded() }
        return main
    }

    fun base(): WiTalk9BaseCompactAttributesBean? = CfDeviceHelper.device as? WiTalk9BaseCompactAttributesBean

    /** The Base's record of earphone [slot], as the app holds it (null while a report is being read in). */
    fun earphone(slot: Int) = base()?.mEarphonePrivateMessage?.mEarphoneAttributeList?.getOrNull(slot)

    fun loaded(): Boolean {
        val b = base() ?: return false
        return b.mAttribute3ByteArray.size == 28 && b.mEarphonePrivateMessage.mEarphoneAttributeList.size == 16 &&
            b.missPrivateMsg() == 0
    }

    /** The activity the app started last (through ARouter or an Intent), started as the host does. */
    fun next(): Activity {
        var intent: Intent? = null
        Pump.until("a screen to open") { intent = shadowOf(app).nextStartedActivity; intent != null }
        val type = Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).also { screens += it }.setup().visible().get()
    }

    /** A user's tap: half a second after the last one (the screens ignore faster taps). */
    fun click(activity: Activity, id: Int): View {
        val end = System.currentTimeMillis() + 550
        Pump.until("a moment") { System.currentTimeMillis() > end }
        return activity.findViewById<View>(id)!!.also { it.performClick() }
    }

    /** The dialog showing the view [id], once it shows. */
    fun dialogWith(id: Int): Dialog {
        Pump.until("a dialog with the view") {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null }
        }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    }

    /** The views under [root] with the id [id], in layout order. */
    fun all(root: View, id: Int): List<View> = buildList {
        if (root.id == id) add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) addAll(all(root.getChildAt(i), id))
    }

    /** The row (a direct child of a list under [root]) that shows [text] in its view [id]. */
    fun row(root: View, id: Int, text: String): View? =
        all(root, id).firstOrNull { (it as TextView).text.toString() == text }?.let { v ->
            var r: View = v
            while (r.parent !is androidx.recyclerview.widget.RecyclerView) r = r.parent as View
            r
        }

    /** Picks [text] in the selection pop-up the app shows. */
    fun pick(text: String) {
        Pump.until("the pop-up") { shadowOf(app).latestPopupWindow?.isShowing == true }
        val list = shadowOf(app).latestPopupWindow.contentView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        row(list, R.id.name_tv, text)!!.performClick()
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()
fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
