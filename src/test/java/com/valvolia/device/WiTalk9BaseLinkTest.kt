/*
 * Runs one full link cycle against the WiTalk9 Base that DeviceStandIns.install attaches. A
 * DeviceManager listener and a SoakBle callback both append to one shared events list, and each
 * Pump.until waits on a condition over that list or over the decoded bean. So the steps must run
 * in this order: scan, connect, wait until online, query attributes, set and read back the
 * language, fetch the earphone table, disconnect. The @After method then releases the BLE manager
 * and the global Koin context for the next test.
 */
package com.valvolia.device

import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.selteren.ble2.SoakBle
import com.selteren.ble2.SoakBleCallBack
import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.standin.DeviceStandIns
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.clj.fastble.BleManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * D1-D3 (the app as it starts: CFDLink engine, DeviceManager for vid 1, SoakBle): SoakBle scans and connects to the stand-in Base over the host's BLE, the CFDLink engine brings it online in
 * DeviceManager, its attribute blocks decode into the bean, a set reads back, and closing the link takes it offline.
 */
@RunWith(RobolectricTestRunner::class)
class WiTalk9BaseLinkTest {
    /**
     * Holds strings such as "online 1/98", "ready true" and every SoakBle callback method name. It
     * is copy-on-write so the conditions given to Pump.until can iterate it while callbacks
     * append.
     */
    private val events = CopyOnWriteArrayList<String>()
    /**
     * Every device reported through scanningBle, repeats included; only the first whose name
     * contains "WiTalk9 Base" is used.
     */
    private val scanned = CopyOnWriteArrayList<BleDevice>()

    /**
     * Runs after the test whether it passed or not, so a failed test leaves no open BLE manager or
     * started Koin context behind.
     */
    @After
    fun closeLinks() {
        BleManager.getInstance().destroy()
        GlobalContext.stopKoin()
    }

    @Test
    fun baseIsFoundConnectedReadAndSet() {
        // Must come before the scan: it switches the host's Bluetooth on and puts the Base into
        // the scanner's results.
        DeviceStandIns.install()
        DeviceManager.registerDeviceManagerListener(object : DeviceManagerListener {
            override fun onNewDeviceOnline(vid: Int, pid: Int, chId: Int) { events += "online $vid/$pid" }
            override fun onDeviceOffline(vid: Int, pid: Int, chId: Int) { events += "offline $vid/$pid" }
            override fun onDeviceUpdateTime(vid: Int, pid: Int, chId: Int, lastOnLineTime: Long) {}
            override fun onDeviceRefreshCallBack(deviceLists: ArrayList<CFDLinkDevice>?) {}
            // Records "ready true" or "ready false"; the attribute wait below needs the true form.
            override fun onAllDeviceAttributeReadyCallBack(isReady: Boolean) { events += "ready $isReady" }
        })
        // A dynamic proxy answers every method of SoakBleCallBack with the one handler below, so
        // no method needs its own override.
        SoakBle.getInstance().registerBleCallBack(Proxy.newProxyInstance(
            SoakBleCallBack::class.java.classLoader, arrayOf(SoakBleCallBack::class.java)
        ) { _, m, a ->
            if (m.name == "scanningBle") scanned += a[0] as BleDevice
            // Each call's method name is recorded whatever its arguments, which is how
            // "connectSuccessful" is later found in events.
            events += m.name
            null
        } as SoakBleCallBack)

        // Limits the scan to 3000 ms.
        SoakBle.getInstance().setScanRule(BleScanRuleConfig.Builder().setScanTimeOut(3000).build())
        SoakBle.getInstance().startScan()
        Pump.until("the Base in the scan") { scanned.any { it.name.contains("WiTalk9 Base") } }
        val baseBle = scanned.first { it.name.contains("WiTalk9 Base") }
        // Connects to the first matching scan result; the peripheral side is reached through the
        // GATT interceptor that attach set.
        SoakBle.getInstance().connectBle(baseBle)
        // Both conditions are needed, because SoakBle reporting the connection does not by itself
        // mean the engine has put the device online. The pid is printed in decimal, so 98 here is
        // the 0x62 used in the lookup below.
        Pump.until("notify and the Base online") { "connectSuccessful" in events && "online 1/98" in events }

        // Looks up vid 1, pid 0x62, channel 0; the cast fails if nothing or a different bean is
        // registered there.
        val base = DeviceManager.getCFDLinkByID(1, 0x62, 0) as WiTalk9BaseCompactAttributesBean
        DeviceManager.queryDevicesInfo(base)
        // Waits for both the ready flag and the third attribute block holding its full 28 bytes,
        // since the assertions below read fields decoded from these blocks.
        Pump.until("all attributes") { "ready true" in events && base.mAttribute3ByteArray.size == 28 }
        assertEquals("WiTalk9 Base 01", base.deviceName)
        assertEquals(1u, base.mLanguageId)
        assertEquals(4u, base.mPairedEarphoneCount)
        assertEquals("192.168.1.20", base.mWebControlIp)

        // The test then waits until mLanguageId reads 2, so it passes only once the new value has
        // reached the bean.
        CFDLinkNativeJni.setWiTalk9BaseSingleState(base, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MAIN_DEVICE_LANGUAGE, 2)
        Pump.until("the language read back") { base.mLanguageId == 2u }

        CFDLinkNativeJni.getSixteenEarphoneAttrs(base)
        // Waits for all 16 entries. Entry 3 must read as paired and entry 4 as not.
        Pump.until("the earphone table") { base.mEarphonePrivateMessage.mEarphoneAttributeList.size == 16 }
        val earphones = base.mEarphonePrivateMessage.mEarphoneAttributeList
        assertEquals(1, earphones[3].mIsPaired)
        assertEquals(0, earphones[4].mIsPaired)

        SoakBle.getInstance().disConnectBle(baseBle)
        // The offline event comes from the connection-state change that the disconnect produces.
        Pump.until("the Base offline") { "offline 1/98" in events }
        // After going offline, the Base is no longer registered under the same vid, pid and
        // channel.
        assertTrue(DeviceManager.getCFDLinkByID(1, 0x62, 0) == null)
    }
}
