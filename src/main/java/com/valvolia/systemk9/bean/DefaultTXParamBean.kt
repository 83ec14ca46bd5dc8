/*
 * Turns a transmitter preset into display strings. getValueList reads the nullable fields of
 * txPresetParamBean, maps each numeric code to localized or fixed text, and appends the results in
 * a fixed order: gain, listener volume, low cut, input type, record mode and RF power. UB code,
 * frame rate and timecode mode follow only when txType is 2. A null field, or a code that maps to
 * empty text, adds no entry. Set mIsXTX and txPresetParamBean before the call.
 */
package com.valvolia.systemk9.bean

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.valvolia.storagedb.bean.k9Device.TxPresetParamBean
import com.valvolia.systemk9.util.SaraSystemK9StateUtils
import com.valvolia.systemk9.util.SystemUtils
import com.valvolia.utilskit.Application
import com.mitedex.commonres.R
import com.mitedex.commonres.utils.logtool.LogUtil

class DefaultTXParamBean : DefaultCommonParamBean() {
    var paramId = 0
    var value: Any = Any()
    var txPresetParamBean: TxPresetParamBean? = null
    var paramName = ""
    /**
     * getValueList clears this list, refills it and returns the list itself. A list a caller holds
     * therefore changes on the next call, and entries added through setValueList are dropped when
     * getValueList runs.
     */
    var list: MutableList<String> =
        ArrayList()

    /**
     * Switches getValueList to the wider input-type mapping; it is read on every call.
     */
    var mIsXTX = false
    fun setValueList(text: String) {
        list.add(text)
    }

    override fun getValueList(context: Context): List<String> {
        // Copies the preset into the inherited basePresetParamBean before building, so that
        // property is set even when the preset is null.
        basePresetParamBean = txPresetParamBean
        if (list.size > 0) list.clear()

        txPresetParamBean?.let {
            it.gain?.also {
                // Positive gains get an explicit plus sign and negatives keep the minus from
                // toString: 3 gives "+3dB", -2 gives "-2dB" and 0 gives "0dB".
                var gain: String = it.toString()
                if (it > 0) gain = "+$it"
                list.add("${ContextCompat.getString(context, R.string.common_gain)} ${gain}dB")
            }

            it.listenerVol?.also {
                list.add("${ContextCompat.getString(context, R.string.common_listener_vol)} +$it")
            }
            it.lowCut?.also {
                // Codes 0 to 3 map to the close label, 75Hz, 100Hz and 150Hz; any other code
                // yields empty text, so no entry is added.
                val lowCut = when (it) {
                    0 -> {
                        ContextCompat.getString(
                                context,
                                R.string.common_close
                        )
                    }
                    1 -> {
                        "75Hz"
                    }
                    2 -> {
                        "100Hz"
                    }
                    3 -> {
                        "150Hz"
                    }
                    else -> {
                        ""
                    }
                }
                if (!TextUtils.isEmpty(lowCut)) {
                    list.add(
                            "${
                                ContextCompat.getString(
                                        context,
                                        R.string.common_low_cut
                                )
                            } $lowCut"
                    )
                }
            }
            LogUtil.d("Nickel", "getValueList mIsXTX = $mIsXTX")
            it.inputModel?.also {
                // Without mIsXTX, codes 0 to 2 give Mic-3v, Mic-5v and line input, and everything
                // else is skipped. With mIsXTX, 2 becomes Mic-48v, 3 line input, 4 Mic-12v, and
                // any other value, negatives included, falls to Mic-24v.
                val inputType = when (it) {
                    0 -> {
                        "Mic-3v"
                    }
                    1 -> {
                        "Mic-5v"
                    }
                    2 -> {
                        if (mIsXTX) "Mic-48v" else context.getString(R.string.line_input)
                    }
                    3 -> {
                        if (mIsXTX) context.getString(R.string.line_input) else ""
                    }
                    4 -> {
                        if (mIsXTX) "Mic-12v" else ""
                    }
                    else -> if (mIsXTX) "Mic-24v" else ""
                }
                if (!TextUtils.isEmpty(inputType)) {
                    list.add(inputType)
                }
            }
            it.recordModel?.also {
                val recordModel = when (it) {
                    0 -> {
                        ContextCompat.getString(
                                context,
                                R.string.common_record_always
                        )
                    }
                    1 -> {
                        ContextCompat.getString(
                                context,
                                R.string.common_record_by_handle
                        )
                    }
                    2 -> {
                        ContextCompat.getString(
                                context,
                                R.string.common_record_by_sync
                        )
                    }
                    else -> ""
                }
                if (!TextUtils.isEmpty(recordModel)) {
                    list.add(recordModel)
                }
            }
            it.rfPower?.also {
                // Code 0 shows the close label and 1 to 3 map to 10mW, 25mW and 50mW; anything
                // else adds nothing.
                val rfPowerText = when (it) {
                    0 -> {
                        ContextCompat.getString(
                                context,
                                R.string.common_close
                        )
                    }
                    1 -> {
                        "10mW"
                    }
                    2 -> {
                        "25mW"
                    }
                    3 -> {
                        "50mW"
                    }
                    else -> ""
                }
                if (!TextUtils.isEmpty(rfPowerText)) {
                    list.add(rfPowerText)
                }
            }
            // Inside this block, it still refers to the preset bean, because the inner lambda
            // names its own parameter type.
            it.txType?.also { type ->
                if (type == 2) {
                    it.ubCodeWithDot?.also { c ->
                        if (c.isNotEmpty())
                            list.add(context.getString(R.string.common_ub_code) + " " + c)
                    }
                    it.txFrameRateIndex?.also { it1 ->
                        if (it1 >= 0) {
                            // A negative frame-rate index adds nothing; otherwise SystemUtils
                            // turns the index into its text.
                            val frameRate = SystemUtils.getTxFrameRateText(it1)
                            list.add(
                                    context.getString(
                                            R.string.common_frame_rate
                                    ) + " " + frameRate
                            )
                        }
                    }
                    it.txTCMode?.also { it1 ->
                        if (it1 >= 0) {
                            val txTCMode =
                                    Application.context.getString(SaraSystemK9StateUtils.getTimeCodeModel(it1))
                            list.add(context.getString(R.string.common_timecode_mode) + " " + txTCMode)
                        }
                    }
                }
            }
        }
        return list
    }
}
