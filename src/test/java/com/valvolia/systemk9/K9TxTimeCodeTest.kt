package com.valvolia.systemk9

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.device.Pump
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.ui.activity.TxWithTCSettingActivity
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.util.TxMeshCommand
import org.junit.Assert.assertEquals
import org.junit.Test

/** A frame rate picked on a TX's time-code settings is sent to that TX, which then holds it. */
class K9TxTimeCodeTest : K9LinkCase() {
    @Test
    fun pickedFrameRateReachesTheTx() {
        val screen = timeCodeSettings()
        val tx = SaraSystemK9DeviceManager.currentDevice as SysMeshTxDevice
        val rates = screen.findViewById<RecyclerView>(R.id.rv_frame_rate)!!
        Pump.until("the frame rates") { rates.childCount > 2 }
        rates.getChildAt(2).findViewById<TextView>(com.mitedex.commonres.R.id.tv_single_attr)!!.performClick()

        Pump.until("the TX holding frame rate 2") { K9Link.received(K9Link.record(TxMeshCommand.txSetTimeCodeFrame, 2)) }
        assertEquals(2, tx.frameRateIndex)
    }

    /** A UB-code style picked on a TX's time-code settings is sent to that TX as a TX command. */
    @Test
    fun pickedUbCodeStyleReachesTheTx() {
        val screen = timeCodeSettings()
        tap(screen.findViewById(R.id.iv_ub_sync)) // today's date as the UB code
        Pump.until("the TX holding the UB code") { K9Link.answered(TxMeshCommand.txSetUbCode) }
        K9Link.answers.clear()
        tapInterval()
        tap(screen.findViewById(R.id.tv_style_ymd))
        Pump.until("the TX holding the YMD UB code") { K9Link.answered(TxMeshCommand.txSetUbCode) }
    }

    /** The TX's time-code settings, reached from its detail page's time-code tab. */
    private fun timeCodeSettings(): TxWithTCSettingActivity {
        val detail = K9Link.detail(K9Link.meshUp(), SysContant.TYPE_TX)
        detail.binding.tabLayout.getTabAt(1)!!.view.performClick() // the time-code tab
        detail.binding.viewImgTitle.ivAdd.performClick() // its settings
        return K9Link.opened<TxWithTCSettingActivity>()
    }
}
