/*
 * Bottom dialog that lists firmware entries through FirmwareMSGAdapter and lets the user confirm
 * or decline an update, with the drag bar shown and outside taps dismissing. bindView fills the
 * adapter from the constructor list, passes a 300dp height to
 * MeasureLinearLayoutManager.setMaxHeight and wires both buttons; refreshUpdateList later swaps in
 * new entries.
 */
package com.valvolia.uikit.widget.dialog

import android.content.Context
import android.util.TypedValue
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valvolia.uikit.R
import com.valvolia.uikit.databinding.DialogChooseFirmwareUpdateBinding
import com.valvolia.uikit.widget.adapter.FirmwareMSGAdapter
import com.valvolia.uikit.widget.wheelpicker.utils.MeasureLinearLayoutManager

class ChooseFirmwareUpdateDialog(context:Context,val firmwareList:MutableList<FirmwareUpdateMSGBean>):
    BottomDialog(context,true,true) {

    private val binding: DialogChooseFirmwareUpdateBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_choose_firmware_update,
            null,
            false
        )
    }

    var firmwareMSGAdapter: FirmwareMSGAdapter = FirmwareMSGAdapter()

    override fun bindView(): View {
        firmwareMSGAdapter.setFirmwareList(firmwareList)
        binding.rvFirmwareList.adapter = firmwareMSGAdapter
        val linearLayoutManager = MeasureLinearLayoutManager(context)
        linearLayoutManager.setMaxHeight(dp2px(context, 300f))
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        linearLayoutManager.reverseLayout = false
        binding.rvFirmwareList.layoutManager = linearLayoutManager
        // onClickSure gets no argument, so positionList takes its default null, and the dialog is
        // dismissed after the listener returns.
        binding.tvSureToUpdate.setOnClickListener {
            onFirmwareUpdateClickListener?.onClickSure()
            dismiss()
        }
        binding.tvNoUpdate.setOnClickListener {
            dismiss()
        }
        return binding.root
    }

    //更新固件用到的实体类
    class FirmwareUpdateMSGBean {
        var deviceType = 0
        var deviceNameMSG: String? = null
        var deviceVisionMSG: String? = null
        var deviceUpdateMSG: String? = null
        var isSelect = false
        var isNeedToForceUpdate = false
    }

    interface OnFirmwareUpdateClickListener {
        fun onClickSure(positionList: MutableList<Int>? = null)
        fun onClickMustChooseOne()
    }

    var onFirmwareUpdateClickListener: OnFirmwareUpdateClickListener? = null

    /**
     * Reading binding here inflates it if bindView has not run yet.
     */
    fun gainFirmwareBind(): DialogChooseFirmwareUpdateBinding {
        return binding
    }

    fun dp2px(context: Context,dp: Float): Int {
        // Scales dp by the display density and truncates, e.g. 300dp at density 3 gives 900px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }

    fun refreshUpdateList(firmwareList: MutableList<FirmwareUpdateMSGBean>) {
        // Empties the adapter's current list before setFirmwareList, then resets the chosen
        // connect type to -1 and redraws every row.
        firmwareMSGAdapter.firmwareList.clear()
        firmwareMSGAdapter.setFirmwareList(firmwareList)
        firmwareMSGAdapter.setChooseDeviceConnectType(-1)
        firmwareMSGAdapter.notifyDataSetChanged()
    }

}
