/*
 * Shows a bottom dialog where the user picks a frame rate, a timecode and an eight-digit UB code
 * with its date order, then reports the choices to a listener on confirm. bindView seeds the frame
 * rate from the main SysMeshTxDevice or the saved setting, restores the stored UB code and order,
 * and wires every click. ubCode holds four two-character pairs, and ubType (0 DMY, 1 YMD, 2 MDY)
 * records their order. The style buttons reorder those pairs and save both values to
 * SystemK9Setting. hh, mm and ss change only through setTimeCode and are read when the user
 * confirms.
 */
package com.valvolia.systemk9.view

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.valvolia.storagedb.config.SystemK9Setting
import com.valvolia.systemk9.adapter.SingleSettingAdapter
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.uikit.widget.dialog.BottomDialog
import com.valvolia.utilskit.TimeUtils
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.PopSyncSettingBinding
import com.mitedex.commonres.ui.view.SystemInputUBDialog
import com.mitedex.commonres.ui.view.datewidget.TimeCodeDialog

import java.util.Calendar

/**
 * type 0 shows the timecode title and row; any other value hides them, though the confirm button
 * still sends hh, mm and ss.
 */
class AllDeviceSyncSettingDialog(context: Context, val type: Int) : BottomDialog(context) {

    /**
     * When this is null, the confirm button only dismisses the dialog.
     */
    var allDeviceSyncListener: AllDeviceSyncListener? = null

    lateinit var frameRateSingleAdapter: SingleSettingAdapter

    /**
     * These start at 0, so confirming without picking or syncing a time sends 0, 0, 0, 0.
     */
    private var hh = 0
    private var mm = 0
    private var ss = 0
    /**
     * This must describe the pair order currently in ubCode, because each style button picks its
     * reordering from the old ubType.
     */
    var ubType = 0
    val TAG = "AllDeviceSyncSettingDialog"

    var gender = -1
    /**
     * Read as four two-character pairs by every display and reorder step. The style buttons act
     * only when it is exactly eight characters long.
     */
    var ubCode = "00000000"


    /**
     * Inflated on first access, which happens inside bindView.
     */
    private val binding: PopSyncSettingBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.pop_sync_setting,
            null,
            false
        )
    }

    override fun bindView(): View {
        showHeadNav = false
        frameRateSingleAdapter = SingleSettingAdapter(
            context,
            context.resources.getStringArray(R.array.frame_rate_dialog).toMutableList()
        )
        val layoutManager = GridLayoutManager(context, 3)
        binding.rvFrameRate.layoutManager = layoutManager
        binding.rvFrameRate.adapter = frameRateSingleAdapter
        binding.rvFrameRate.setHasFixedSize(true)

        clickOutsideDismiss = true

        // Starts from the saved index. Any SysMeshTxDevice flagged mainDevice overrides it, and if
        // several are flagged the last one in the list wins.
        var frameRateIndex = SystemK9Setting.fPIndexBySync
        val systemDeviceList = SaraSystemK9DeviceManager.systemDeviceList
        for (device in systemDeviceList) {
            if (device is SysMeshTxDevice) {
                if (device.mainDevice) {
                    frameRateIndex = device.frameRateIndex
                }
            }
        }

        //选择帧率
        frameRateSingleAdapter.selectItem(frameRateIndex)
        // getPopFrameRate returns selectIndex on confirm, so it is set here next to selectItem.
        frameRateSingleAdapter.selectIndex = frameRateIndex


        if (type == 0) {
            //显示时码编辑框
            binding.tvTimecodeTitle.visibility = View.VISIBLE
            binding.llTimecode.visibility = View.VISIBLE
        } else {
            binding.tvTimecodeTitle.visibility = View.GONE
            binding.llTimecode.visibility = View.GONE
        }
        //设置UBCode格式
        ubType = SystemK9Setting.uBCodeType
        // Applied before the stored code is shown, so the highlighted style matches the saved
        // order.
        setUbCodeMode(ubType)

        //显示UBCode
        val ubCodeLocal = SystemK9Setting.uBCodeLocal
        // The stored value is split at 2, 4 and 6, so it needs at least six characters. For
        // example, 11223344 shows as 11:22:33:44.
        if (ubCodeLocal.isNotEmpty()) {
            ubCode = ubCodeLocal
            val s1 = ubCodeLocal.substring(0, 2)
            val s2 = ubCodeLocal.substring(2, 4)
            val s3 = ubCodeLocal.substring(4, 6)
            val s4 = ubCodeLocal.substring(6)
            val ubDisPlay = "$s1:$s2:$s3:$s4"
            binding.tvUbCode.text = ubDisPlay
        }




        //同步设备
        binding.tvConfirmSync.setOnClickListener {
            // The frame field of the time list is always 0. onUbCodeResult follows onSyncResult
            // with the same code, and dismiss runs whether or not a listener is set.
            allDeviceSyncListener?.let {
                val frameIndex = getPopFrameRate()
                Log.d(TAG, "PopFrameRate frameIndex=$frameIndex")
                it.onSyncResult(frameIndex, ubCode, ubType, listOf(hh, mm, ss, 0))
                it.onUbCodeResult(ubCode)
            }
            dismiss()
        }
        // Taps on the outer container close the dialog, while the empty listener on llPopChild
        // keeps taps on the content from reaching it.
        binding.llPopSync.setOnClickListener {
            Log.d(TAG, "llPopSync dismiss")
            dismiss()
        }
        binding.ivTimeCodeEdit.setOnClickListener {
            showPickTimeDialog(context)
        }
        // Consume clicks on the content so they don't dismiss the dialog
        binding.llPopChild.setOnClickListener {

        }


        //获取时码
        binding.ivTimeCodeSync.setOnClickListener {
            getSystemTime()
        }


        //UB:从系统获取
        binding.ivUbSync.setOnClickListener {
            getSystemCalendar(binding.tvUbCode, ubType)
        }

        //UB:输入框
        binding.ivUbEdit.setOnClickListener {
            showUBInputDialog(context)
        }


        // Converts the pairs to DMY order. With ubType 1 (YMD), 11223344 becomes 33221144. If
        // ubCode is not eight characters, nothing changes, not even the highlighted style.
        binding.tvStyleDmy.setOnClickListener {
            if (ubCode.length == 8) {
                val s1 = ubCode.substring(0, 2)
                val s2 = ubCode.substring(2, 4)
                val s3 = ubCode.substring(4, 6)
                val s4 = ubCode.substring(6)
                // An already-DMY code (ubType 0) stays as it is.
                ubCode = when (ubType) {
                    1 -> s3 + s2 + s1 + s4
                    2 -> s2 + s1 + s3 + s4
                    else -> ubCode
                }

                ubType = 0
                setUbCodeMode(ubType)
                // Saved right away, so bindView restores this code and order the next time it
                // runs.
                SystemK9Setting.uBCodeLocal = ubCode
                SystemK9Setting.uBCodeType = ubType

                val ss1 = ubCode.substring(0, 2)
                val ss2 = ubCode.substring(2, 4)
                val ss3 = ubCode.substring(4, 6)
                val ss4 = ubCode.substring(6)
                val ubDisPlay = "$ss1:$ss2:$ss3:$ss4"
                binding.tvUbCode.text = ubDisPlay
            }
        }

        // Converts to YMD order. From DMY, 11223344 becomes 33221144; from MDY, 11223344 becomes
        // 33112244.
        binding.tvStyleYmd.setOnClickListener {
            if (ubCode.length == 8) {
                val s1 = ubCode.substring(0, 2)
                val s2 = ubCode.substring(2, 4)
                val s3 = ubCode.substring(4, 6)
                val s4 = ubCode.substring(6)
                ubCode = when (ubType) {
                    0 -> s3 + s2 + s1 + s4
                    2 -> s3 + s1 + s2 + s4
                    else -> ubCode
                }

                ubType = 1
                setUbCodeMode(ubType)
                SystemK9Setting.uBCodeLocal = ubCode
                SystemK9Setting.uBCodeType = ubType

                val ss1 = ubCode.substring(0, 2)
                val ss2 = ubCode.substring(2, 4)
                val ss3 = ubCode.substring(4, 6)
                val ss4 = ubCode.substring(6)
                val ubDisPlay = "$ss1:$ss2:$ss3:$ss4"
                binding.tvUbCode.text = ubDisPlay
            }
        }

        // Converts to MDY order. From DMY, 11223344 becomes 22113344; from YMD, 11223344 becomes
        // 22331144.
        binding.tvStyleMdy.setOnClickListener {
            if (ubCode.length == 8) {
                val s1 = ubCode.substring(0, 2)
                val s2 = ubCode.substring(2, 4)
                val s3 = ubCode.substring(4, 6)
                val s4 = ubCode.substring(6)
                ubCode = when (ubType) {
                    0 -> s2 + s1 + s3 + s4
                    1 -> s2 + s3 + s1 + s4
                    else -> ubCode
                }

                ubType = 2
                setUbCodeMode(ubType)
                SystemK9Setting.uBCodeLocal = ubCode
                SystemK9Setting.uBCodeType = ubType

                val ss1 = ubCode.substring(0, 2)
                val ss2 = ubCode.substring(2, 4)
                val ss3 = ubCode.substring(4, 6)
                val ss4 = ubCode.substring(6)
                val ubDisPlay = "$ss1:$ss2:$ss3:$ss4"
                binding.tvUbCode.text = ubDisPlay
            }
        }

        return binding.root
    }

    /**
     * The picked string is split on colons, and the first three parts are parsed as hours, minutes
     * and seconds, so it needs at least three numeric parts. The frame value is set to 0.
     */
    fun showPickTimeDialog(context: Context) {
        val timeCodeDialog = TimeCodeDialog(context)
        timeCodeDialog.setOnClickOkListener(object : TimeCodeDialog.OnClickOkListener {
            override fun onClickOk(timeCode: String) {
                val split = timeCode.split(":")
                Log.d(TAG, "timeCode onClickOk : $timeCode,size:${split.size}")
                timeCodeDialog.dismiss()
                if (split.isNotEmpty()) {
                    setTimeCode(split[0].toInt(), split[1].toInt(), split[2].toInt(), 0)
                }

            }
        })
        timeCodeDialog.show()
        timeCodeDialog.binding.ivDialog.visibility = View.GONE
        timeCodeDialog.setParentBackRound(R.drawable.common_bg_gray_31_10)
    }

    /**
     * The entered text and the type chosen in the input dialog replace ubCode and ubType as they
     * are and are saved. The display split needs at least six characters.
     */
    fun showUBInputDialog(context: Context) {
        val ubCodeString = context.getString(R.string.common_ub_code)
        val inputDialog = SystemInputUBDialog(context, ubCodeString,"")
        inputDialog.show()
        inputDialog.setParentBackRound(R.drawable.common_bg_gray_31_10)
        inputDialog.event = object : SystemInputUBDialog.Event {
            override fun onComplete(ub_Type: Int, text: String) {
                Log.d(TAG, "onComplete text=$text ,ub_Type=$ub_Type")
                ubCode = text
                ubType = ub_Type
                setUbCodeMode(ubType)
                SystemK9Setting.uBCodeLocal = ubCode
                SystemK9Setting.uBCodeType = ubType
                val s1 = ubCode.substring(0, 2)
                val s2 = ubCode.substring(2, 4)
                val s3 = ubCode.substring(4, 6)
                val s4 = ubCode.substring(6)
                val ubDisPlay = "$s1:$s2:$s3:$s4"
                binding.tvUbCode.text = ubDisPlay
            }
        }
    }

    /**
     * mode: 0: DMY; 1: YMD; 2: MDY;
     */
    fun setUbCodeMode(type: Int) {
        // Values other than 0, 1 and 2 leave all three style buttons as they were.
        when (type) {
            0 -> {
                //DMY
                ubTextSelected(binding.tvStyleDmy, context)
                ubTextUnSelected(binding.tvStyleYmd, context)
                ubTextUnSelected(binding.tvStyleMdy, context)
            }
            1 -> {
                //YMD
                ubTextSelected(binding.tvStyleYmd, context)
                ubTextUnSelected(binding.tvStyleDmy, context)
                ubTextUnSelected(binding.tvStyleMdy, context)
            }
            2 -> {
                //MDY
                ubTextSelected(binding.tvStyleMdy, context)
                ubTextUnSelected(binding.tvStyleYmd, context)
                ubTextUnSelected(binding.tvStyleDmy, context)
            }
        }
    }

    /**
     * A selected style gets the orange background with white text.
     */
    fun ubTextSelected(ubTextView: TextView, context: Context) {
        ubTextView.background =
            AppCompatResources.getDrawable(context, R.drawable.common_item_orange_6b_4)
        ubTextView.setTextColor(context.getColor(R.color.white))
    }

    /**
     * An unselected style gets the gray background with gray text.
     */
    fun ubTextUnSelected(ubTextView: TextView, context: Context) {
        ubTextView.background =
            AppCompatResources.getDrawable(context, R.drawable.common_item_gray_29_5)
        ubTextView.setTextColor(context.getColor(R.color.gray_88))
    }

    /**
     * Takes the second space-separated field of the formatted current time and splits it on
     * colons. If that field reads 14:03:09, setTimeCode receives 14, 3, 9 and 0.
     */
    fun getSystemTime() {
        val substring =
            TimeUtils.milliseconds2String(System.currentTimeMillis()).split(" ")[1]
        val h = substring.split(":")[0]
        val m = substring.split(":")[1]
        val s = substring.split(":")[2]
        setTimeCode(h.toInt(), m.toInt(), s.toInt(), 0)

    }

    /**
     * Stores hours, minutes and seconds for the confirm button and pads single digits, so 7
     * becomes "07". The ff argument appears only in the log, and the shown frame is always "00".
     */
    fun setTimeCode(hours: Int, minutes: Int, seconds: Int, ff: Int) {
        val timeList = mutableListOf(hours, minutes, seconds, ff)
        hh = hours
        mm = minutes
        ss = seconds
        val hourStr =
            if (hours.toString().length == 1) "0" + hh.toString() else hh.toString()
        val minuteStr =
            if (mm.toString().length == 1) "0" + mm.toString() else mm.toString()
        val secondStr =
            if (ss.toString().length == 1) "0" + ss.toString() else ss.toString()
        Log.d(TAG, "timeList=${GsonUtils.toJson(timeList)}")
        val timeCode = "$hourStr:$minuteStr:$secondStr:00"
        binding.tvTimeCode.text = timeCode
    }


    /**
     * type:0: DMY; 1: YMD; 2: MDY;
     */
    fun getSystemCalendar(text: TextView, type: Int) {
        val cal: Calendar = Calendar.getInstance() // make a calendar
        val year = cal.get(Calendar.YEAR) // get the year element

        // Calendar months count from 0, hence the +1: month index 11 gives "12", and day 5 gives
        // "05".
        val month = String.format("%02d", cal[Calendar.MONTH] + 1) // get month
        val day = String.format("%02d", cal[Calendar.DAY_OF_MONTH]) // get day
        // Keeps the characters from index 2 on, which for a four-digit year are its last two
        // digits.
        val yearShort = year.toString().substring(2)
        // Both the display and ubCode end with the pair "00". A type outside 0 to 2 leaves both
        // unchanged, and unlike the style buttons this path does not write to SystemK9Setting.
        when (type) {
            0 -> {
                text.text = "$day:$month:$yearShort:00"
                ubCode = "$day$month$yearShort"+"00"
            }
            1 -> {
                text.text = "$yearShort:$month:$day:00"
                ubCode = "$yearShort$month$day"+"00"
            }
            2 -> {
                text.text = "$month:$day:$yearShort:00"
                ubCode = "$month$day$yearShort"+"00"
            }
        }

        Log.d(TAG, "getSystemCalendar type=$type,ubCode=${text.text}")
    }


    /**
     * 获取弹窗的FrameRateIndex
     */
    fun getPopFrameRate(): Int {
        // Read at confirm time, so it reflects whatever selectIndex holds then, seeded in bindView
        // from the main device or the saved index.
        return frameRateSingleAdapter.selectIndex
    }


    /**
     * timeList always has four entries, in the order hours, minutes, seconds, frame.
     */
    interface AllDeviceSyncListener {
        fun onSyncResult(frameIndex: Int, ubCodeStr: String, ubCodeType: Int, timeList: List<Int>)
        fun onUbCodeResult(ubCodeStr: String)
    }


    override fun dismiss() {
        // The log line is written after the base class has dismissed the dialog.
        super.dismiss()
        Log.d(TAG, "override fun dismiss()")
    }

}
