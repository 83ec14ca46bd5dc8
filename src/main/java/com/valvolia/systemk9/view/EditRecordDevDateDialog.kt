/*
 * Shows a bottom-sheet editor for a device's date and time, plus send and receive gain sliders
 * that appear only when isWireless is true. bindView fills the labels, wires the buttons and
 * sliders, and forwards every user action to event, which does the actual editing. setDateText and
 * setTimeText then write the chosen values back into the labels. The date, time and confirm
 * buttons each ignore a repeat tap within 500 ms of their own last accepted tap.
 */
package com.valvolia.systemk9.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.R
import com.valvolia.systemk9.databinding.DialogRecordEditDateBinding
import com.valvolia.uikit.widget.dialog.BottomDialog
import com.valvolia.utilskit.TimeUtils
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.mitedex.commonres.utils.logtool.LogUtil
import java.text.SimpleDateFormat

public class EditRecordDevDateDialog(context: Context,val isWireless:Boolean) :
    BottomDialog(context) {
    /**
     * Epoch milliseconds of the last accepted tap on each button; because each starts at 0, the
     * first tap always passes.
     */
    var dialogClickYearTime: Long = 0L
    var dialogClickHourTime: Long = 0L
    var dialogClickConfirmTime: Long = 0L
    private val binding: DialogRecordEditDateBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_record_edit_date,
            null,
            false
        )
    }

    interface Event {
        fun onEditYearMonth()
        fun onEditHourMin()

        fun onSyncPhoneTime()
        fun onConfirm()

        /**
         * type is 0 for the send slider and 1 for the receive slider; gain is the integer value
         * that the labels show in dB.
         */
        fun onSeekBarSelect(type: Int,gain: Int)
    }

    var event: Event? = null

    override fun bindView(): View {
        // A wireless dialog shows the phone's current date and time when the stored value is empty
        // or has no '-'; otherwise the labels keep their layout text.
        val devTime = SystemK9Setting.dateAndTime
        if (isWireless)
        {
            if (devTime.isNullOrEmpty() || !devTime.contains("-"))
            {
                binding.tvYearMonth.text = getCurrentYearMonth()[0]
                binding.tvHourMin.text = getCurrentYearMonth()[1]
            }
        }
        // Fills both labels from the phone clock before notifying event, so the dialog shows the
        // new time even if the listener does nothing else.
        binding.ivSyncPhone.setOnClickListener { view ->
            binding.tvYearMonth.text = getCurrentYearMonth()[0]
            binding.tvHourMin.text = getCurrentYearMonth()[1]
            event?.onSyncPhoneTime()
        }
        clickOutsideDismiss = true
        if (isWireless) {
            binding.llSetGain.visibility = View.VISIBLE
        } else {
            binding.llSetGain.visibility = View.GONE
        }
        // Both sliders and their labels are reset to 0 dB on every bindView.
        binding.balanceSendSeek.setProgress(0f)
        binding.balanceReceiveSeek.setProgress(0f)
        binding.tvSendGain.text = "0dB"
        binding.tvReceiveGain.text = "0dB"
        // Drag updates are reported directly, and getProgressOnFinally below also reports, so one
        // slider can reach onSeekBarSelect through both paths.
        binding.balanceSendSeek.setDragListener { value ->
            LogUtil.d("SeekProgressChanged","EditRecordDevDateDialog balanceSendSeek DragListener onProgressChanged = " + value)
            event?.onSeekBarSelect(0,value)
        }
        binding.balanceReceiveSeek.setDragListener { value ->
            LogUtil.d("SeekProgressChanged","EditRecordDevDateDialog balanceReceiveSeek DragListener onProgressChanged = " + value)
            event?.onSeekBarSelect(1,value)
        }
        binding.ivSetDate.setOnClickListener { view ->
            // ignore repeated taps within 500 ms
            if (System.currentTimeMillis() - dialogClickYearTime < 500) {
                return@setOnClickListener
            }
            // Only accepted taps reset the window, so with taps every 400 ms only every other tap
            // gets through.
            dialogClickYearTime = System.currentTimeMillis()
            event?.onEditYearMonth()
        }
        binding.ivSetTime.setOnClickListener { view ->
            if (System.currentTimeMillis() - dialogClickHourTime < 500) {
                return@setOnClickListener
            }
            dialogClickHourTime = System.currentTimeMillis()
            event?.onEditHourMin()
        }
        binding.tvApply.setOnClickListener { view ->
            if (System.currentTimeMillis() - dialogClickConfirmTime < 500) {
                return@setOnClickListener
            }
            dialogClickConfirmTime = System.currentTimeMillis()
            event?.onConfirm()
        }

        binding.balanceSendSeek.setOnProgressChangedListener(object :
            SystemBubbleSeekBar.OnProgressChangedListener {

            override fun onProgressChanged(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Labels carry an explicit sign: 0 gives "0dB", -6 gives "-6dB" and 5 gives
                // "+5dB".
                if (progress == 0 || progress.toString().contains("-")) {
                    binding.tvSendGain.text = progress.toString() + "dB"
                } else {
                    binding.tvSendGain.text = "+" + progress + "dB"
                }
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // For user input only, the slider is set to the integer progress, dropping any
                // fraction, and the value is reported as send gain.
                if (fromUser) {
                    binding.balanceSendSeek.setProgress(progress.toFloat())
                    event?.onSeekBarSelect(0,progress)
                }
            }
        })
        binding.balanceReceiveSeek.setOnProgressChangedListener(object :
            SystemBubbleSeekBar.OnProgressChangedListener {

            override fun onProgressChanged(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                if (progress == 0 || progress.toString().contains("-")) {
                    binding.tvReceiveGain.text = progress.toString() + "dB"
                } else {
                    binding.tvReceiveGain.text = "+" + progress + "dB"
                }
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Mirrors the send slider, but the value is reported with type 1.
                if (fromUser) {
                    binding.balanceReceiveSeek.setProgress(progress.toFloat())
                    event?.onSeekBarSelect(1,progress)
                }
            }
        })
        return binding.root
    }

    /**
     * The year is written as is; month and day are padded to two digits, e.g. month 3 becomes
     * "03".
     */
    fun setDateText(year: Int, month: Int, day: Int) {
        binding.tvYearMonth.text =
            "$year" + "/" + String.format("%02d", month) + "/" + String.format("%02d", day)
    }

    /**
     * Each part is padded to two digits, e.g. 9, 5, 0 becomes "09:05:00".
     */
    fun setTimeText(hours: Int, minutes: Int, seconds: Int) {
        binding.tvHourMin.text =
            String.format("%02d", hours) + ":" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
    }

    /**
     * Takes a drawable resource id and uses it as the background of BottomDialog's viewContent.
     */
    fun setParentBackRound(drawable: Int) {
        viewContent.background = ContextCompat.getDrawable(getContext(), drawable)
    }

    /**
     * Formats the current time with the pattern "yyyy/MM/dd HH:mm:ss" and splits it at the space.
     * Element 0 is the date part used for tvYearMonth and element 1 the time part used for
     * tvHourMin.
     */
    public fun getCurrentYearMonth(): Array<String> {
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val time = TimeUtils.getCurTimeString(simpleDateFormat)
        val time2 = TimeUtils.getCurTimeString(simpleDateFormat)
        Log.d("getCurrentYearMonth","time=" + time + ",time2[0] =" + time2.split(" ","").get(0))
        return time.split(" ").toTypedArray()
    }
}
