/*
 * Builds the two display lines for an RX preset, one per TX output, each joining a localized
 * label, the channel model text and the signed gain in dB. getValueList also points the inherited
 * basePresetParamBean at rxPresetParamBean, so compareTo sorts by this preset's id. It refills the
 * same list on every call.
 */
package com.valvolia.systemk9.bean

import android.content.Context
import androidx.core.content.ContextCompat
import com.valvolia.storagedb.bean.k9Device.RxPresetParamBean
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.util.MeshDeviceAttributeUtils
import com.mitedex.commonres.R

class DefaultRXParamBean() : DefaultCommonParamBean() {


    /**
     * This is the source of all values; when it is null, getValueList returns an empty list.
     */
    var rxPresetParamBean: RxPresetParamBean? = null

    var paramName: String = ""
    var paramId = 0
    var value: Any = Any()
    var list: MutableList<String> = mutableListOf()

    fun setValueList(text: String) {
        this.list.add(text)
    }

    override fun getValueList(context: Context): List<String> {
        basePresetParamBean = rxPresetParamBean
        // The list is cleared first so repeated calls don't pile up lines; text added through
        // setValueList is dropped as well.
        if (list.size > 0) {
            list.clear()
        }
        rxPresetParamBean?.run {
            var sb = StringBuilder()
            tx1InputModel?.let {
                sb.append(
                    ContextCompat.getString(context, R.string.common_rx_output_1_explain)
                        .plus(MeshDeviceAttributeUtils.getChannelModel(0, it))
                )
            }
            tx1InputGain?.let {
                var temp = it
                // Positive gains get an explicit plus sign: 3 gives "+3dB", 0 gives "0dB" and -6
                // gives "-6dB".
                var gain: String = if (temp > 0) "+$temp" else "$temp"
                // When the language setting contains "zh", the separator is a full-width comma
                // instead of ",".
                if (SystemSetting.language.contains("zh")) {
                    sb.append("，")
                        .append(gain).append("dB")
                } else {
                    sb.append(",")
                        .append(gain).append("dB")
                }
            }

            // A line is added even when both fields are null, as an empty string, so a set preset
            // always yields two entries.
            list.add(sb.toString())
            sb = StringBuilder()


            tx2InputModel?.let {
                sb.append(
                    ContextCompat.getString(context, R.string.common_rx_output_2_explain)
                        .plus(MeshDeviceAttributeUtils.getChannelModel(1, it))
                )
            }
            tx2InputGain?.let {
                var temp = it
                var gain = if (temp > 0) "+$temp" else "$temp"
                if (SystemSetting.language.contains("zh")) {
                    sb.append("，")
                        .append(gain).append("dB")
                } else {
                    sb.append(",")
                        .append(gain).append("dB")
                }
            }

            list.add(sb.toString())
        }
        return list
    }

}
