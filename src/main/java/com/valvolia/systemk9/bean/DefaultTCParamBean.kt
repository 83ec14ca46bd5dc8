/*
 * Turns a TC preset into up to four localized "label:value" lines: time code type, output mode,
 * frame rate and screen lock time. Like the RX bean, getValueList points basePresetParamBean at
 * its own preset for sorting, then clears and refills list on each call. It skips any line whose
 * source field is null. For type and output mode, codes other than 0, 1 and 2 add no line, while
 * the frame rate index goes straight into a string array.
 */
package com.valvolia.systemk9.bean

import android.content.Context
import android.util.Log
import androidx.core.content.ContextCompat
import com.valvolia.storagedb.bean.k9Device.TcPresetParamBean
import com.valvolia.utilskit.Application
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.R

class DefaultTCParamBean() : DefaultCommonParamBean() {

    /**
     * If this is null, only the log line runs and the list comes back empty.
     */
    var tcPresetParamBean: TcPresetParamBean? = null

    var paramName: String = ""
    var paramId = 0
    var value: Any = Any()
    var list: MutableList<String> = mutableListOf()

    fun setValueList(text: String) {
        this.list.add(text)
    }

    override fun getValueList(context: Context): List<String> {
        basePresetParamBean = tcPresetParamBean
        if (list.size > 0) {
            list.clear()
        }
        // The whole preset is logged as JSON before any lines are built.
        Log.d("DefaultTCParamBean", "getValueList tcPresetParamBean=${GsonUtils.toJson(tcPresetParamBean)}")
        tcPresetParamBean?.run {
            // Codes 0, 1 and 2 choose the label; any other value adds nothing.
            timeCodeModel?.let {
                when (it) {
                    // 主机时间码
                    0 -> list.add(
                        ContextCompat.getString(context, R.string.common_tc_type).plus(":")
                            .plus(ContextCompat.getString(context, R.string.common_main_tc_model))
                    )
                    // TC同步
                    1 -> list.add(
                        ContextCompat.getString(context, R.string.common_tc_type).plus(":")
                            .plus(ContextCompat.getString(context, R.string.common_sync_from_tc))
                    )
                    // 同步后锁定
                    2 -> list.add(
                        ContextCompat.getString(context, R.string.common_tc_type).plus(":")
                            .plus(ContextCompat.getString(context, R.string.common_lock_after_sync))
                    )
                }
            }

            tcOutputModel?.let {
                when (it) {
                    // 线路输入
                    0 -> list.add(
                        ContextCompat.getString(context, R.string.common_output_model).plus(":")
                            .plus(ContextCompat.getString(context, R.string.common_line_input))
                    )
                    // 线路输出
                    1 -> list.add(
                        ContextCompat.getString(context, R.string.common_output_model).plus(":")
                            .plus(ContextCompat.getString(context, R.string.common_line_output))
                    )
                    // 音频 TC 输出
                    2 -> list.add(
                        ContextCompat.getString(context, R.string.common_output_model).plus(":")
                            .plus(ContextCompat.getString(context, R.string.common_audio_tc_output))
                    )
                }
            }
            tcFrameRateIndex?.let {
                // The array is read through Application.context, not the passed context, and an
                // index outside tc_frame_rate throws ArrayIndexOutOfBoundsException.
                var arrFrameRateType = Application.context.resources.getStringArray(R.array.tc_frame_rate)
                list.add(
                    ContextCompat.getString(context, R.string.common_frame_rate).plus(":")
                        .plus(arrFrameRateType[it])
                )
            }



            tcLockScreenTime?.let {
                // It starts as "never", so codes outside 0–4 still produce a line; 0 and 4 both
                // show "never".
                var data = context.getString(R.string.common_never)
                when (it) {
                    0 -> data = context.getString(R.string.common_never)

                    1 -> data = context.getString(R.string.common_standby_15s)

                    2 -> data = context.getString(R.string.common_standby_30s)

                    3 -> data = context.getString(R.string.common_standby_60s)

                    4 -> data = context.getString(R.string.common_never)
                }
                list.add(
                    ContextCompat.getString(context, R.string.common_screen_lock_time).plus(":")
                        .plus(data)
                )
            }
        }
        return list
    }

}
