package com.valvolia.systemk9

import android.view.View
import android.widget.TextView
import com.mitedex.commonres.ui.view.SelectStandbyTimeDialog
import com.valvolia.device.Pump
import com.valvolia.systemk9.ui.activity.CommonK9SettingActivity
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** K18: the common settings of a TX, opened from its detail, set its language, standby time and date/time, and show them. */
class K9CommonSettingTest : K9LinkCase() {
    @Test
    fun languageStandbyAndDateReachTheTx() {
        K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX).binding.viewImgTitle.ivCommon.performClick()
        val page = K9Link.opened<CommonK9SettingActivity>()
        val tx = K9Link.current(SysContant.TYPE_TX)
        val shown = { id: Int -> page.findViewById<TextView>(id)!!.text.toString() }
        assertEquals(tx.mac.chunked(2).joinToString(":"), shown(com.valvolia.systemsetting.R.id.tv_mac))

        page.findViewById<View>(com.valvolia.systemsetting.R.id.ll_language)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_russian)!!.performClick()
        Pump.until("the TX in Russian") { K9Link.received(K9Link.record(TxMeshCommand.txSetLanguage, SysContant.LANGUAGE_RU)) }
        assertEquals(page.getString(com.mitedex.commonres.R.string.common_language_ru),
            shown(com.valvolia.systemsetting.R.id.tv_device_language))

        page.findViewById<View>(com.valvolia.systemsetting.R.id.ll_standby_setting)!!.performClick()
        val standby = ShadowDialog.getLatestDialog() as SelectStandbyTimeDialog
        standby.selectIndex = 2
        standby.binding.tvDialogSave.performClick()
        Pump.until("the TX on 30 s standby") { K9Link.received(K9Link.record(TxMeshCommand.txSetStandbyTime, 2)) }
        assertEquals(page.resources.getStringArray(com.mitedex.commonres.R.array.standby_time)[2],
            shown(com.valvolia.systemsetting.R.id.tv_standby))

        page.findViewById<View>(com.valvolia.systemsetting.R.id.ll_date_time)!!.performClick()
        val date = ShadowDialog.getLatestDialog()
        date.findViewById<View>(R.id.iv_sync_phone)!!.performClick()
        date.findViewById<View>(R.id.tv_apply)!!.performClick()
        Pump.until("the TX on the phone's time") { K9Link.received(K9Link.record(TxMeshCommand.txSetTime,
            page.selectYear - 2000, page.selectMonth, page.selectDay, page.selectHours, page.selectMinutes, page.selectSecond)) }
        assertEquals(tx.deviceDateStr, shown(com.valvolia.systemsetting.R.id.tv_date_time))
    }
}
