/*
 * Handles a frequency picker's callbacks for one device row. It shows the typed or chosen
 * frequency in the row's TextView, then passes the value, together with the row's group and child
 * positions, to the fragment's setDeviceFrequency.
 */
package com.valvolia.systemk9.ui.fragment

import android.widget.TextView
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.mitedex.commonres.ui.view.PickerFrequencyBandPopWindow
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import kotlin.math.roundToInt

class FrequencyDialogEvent(
    private val view: TextView,
    private val device: SysMeshTxDevice,
    private val fragment: WirelessDeviceListFragment,
    private val isUnAssign: Boolean,
    private val groupPosition: Int,
    private val childPosition: Int,
    private val array: List<String>
) : PickerFrequencyBandPopWindow.Event {
    override fun onInputFrequency(frequency: Float) {
        view.text = if (device.mSpecialCountryVersion == 2) {
            // The value is multiplied by 1000, divided by 100 and rounded (470.125 gives 4701),
            // then converted back and shown with three decimals. The fragment still receives the
            // unrounded value.
            String.format(
                "%.03f", SpecialCountryVersionGetDeviceBandInfoUtils.
                japanConsumptionFrequencyIntToFloat(
                    ((frequency * 1000) * 1.0f / 100).roundToInt()
                )
            ) + "MHz"
        } else {
            "$frequency" + "MHz"
        }
        fragment.setDeviceFrequency(  frequency, device, isUnAssign, groupPosition, childPosition)
    }

    override fun onSelectResult(position: Int) {
        if (position < 0) {
            return
        }
        // The unit is stripped before parsing, so "470.125MHz" becomes 470.125.
        val frequency = array[position].replace("MHz", "").toFloat()
        view.text = array[position]
        fragment.setDeviceFrequency(frequency, device, isUnAssign, groupPosition, childPosition)
    }
}
