package com.valvolia.systemk9

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valvolia.device.Pump
import com.valvolia.systemk9.ui.activity.GroupDeviceOperateActivity
import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.MeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.utilskit.util.GsonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * K17: a group made of the whole set on the group page is stored, and opening it tells each member its group bit
 * (group id 2 is bit 1, little-endian).
 */
@RunWith(RobolectricTestRunner::class)
class K9GroupTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() = K9Link.server()
    }

    @Before
    fun link() = K9Link.start()

    @After
    fun unlink() = K9Link.stop()

    @Test
    fun newGroupIsStoredAndTellsItsMembers() {
        K9Link.meshUp()
        val bundle = Bundle().apply { putInt(SysContant.GROUP_OPERATION_TYPE, SysContant.GROUP_TYPE_ADD) }
        val page = Robolectric.buildActivity(GroupDeviceOperateActivity::class.java, Intent().putExtra("bundle", bundle))
            .setup().visible().get()
        page.findViewById<View>(R.id.tv_confirm)!!.performClick() // name and colour: next
        page.findViewById<View>(com.mitedex.commonres.R.id.tv_subtitle)!!.performClick() // all devices
        page.findViewById<View>(R.id.tv_confirm)!!.performClick()
        Pump.until("the group page closing") { page.isFinishing }

        val group = GroupAttributeUtils.queryGroupList().single()
        assertEquals(2, group.groupId)
        assertEquals(SaraSystemK9DeviceManager.systemDeviceList.map { it.mac }.toSet(),
            GsonUtils.fromJsonToList(group.macListString, String::class.java).toSet())

        K9Link.host(GridAllDeviceFragment.newInstance(SysContant.GroupDeviceType, group))
        Pump.until("the members told their group") { K9Link.received(K9Link.record(MeshCommand.addOrDeleteGroup, 2, 0, 0, 0)) }
    }
}
