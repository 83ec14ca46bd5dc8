/*
 * A bottom dialog collects an eight-character code from an on-screen number pad. The first six
 * characters hold a two-digit day, month and year in the order named by ubType: 0 is
 * day-month-year, 1 is year-month-day and 2 is month-day-year. Keypad taps edit the code field,
 * and the field's listener copies its text into ubCode and switches the confirm button's look. The
 * three order buttons rearrange ubCode in place, and the icon fills the field with today's date.
 * Confirm passes the order and the code to event, then closes the dialog.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogInputUbCodeBinding
import java.util.Calendar

class SystemInputUBDialog(context: Context,private val title:String,private val subTitle:String) :
    BottomDialog(context) {
    val TAG = "SystemInputUBDialog"
    /**
     * Current order of the date part; the reorder buttons read it to know where day, month and
     * year sit before moving them.
     */
    var ubType = 0
    var ubCode = ""
    /**
     * Time in milliseconds of the last click accepted by checkClickFreStatus; starting at 0 lets
     * the first click through.
     */
    var currentClickTime: Long = 0
    var clickIntervalTime: Long = 500
    /**
     * Inflated on first access with no parent, then returned from bindView as the dialog content.
     */
    val binding: DialogInputUbCodeBinding by lazy {
        DataBindingUtil.inflate(layoutInflater,
            com.mitedex.commonres.R.layout.dialog_input_ub_code,null,false)
    }
    // True while clicks come faster than clickIntervalTime
    fun checkClickFreStatus(): Boolean {
        if (System.currentTimeMillis() - currentClickTime < clickIntervalTime) {
            return true
        }
        // Only accepted clicks restart the interval, so a run of fast taps stays rejected until
        // 500 ms after the last accepted one.
        currentClickTime = System.currentTimeMillis()
        return false;
    }
    interface Event{
        /**
         * Called from confirm with ubType and the eight-character code, before the dialog
         * dismisses.
         */
        fun onComplete(ub_Type:Int,text:String)
    }
    var event:Event? = null

    /**
     * Replaces the background of the dialog's content container with the given drawable resource.
     */
    fun setParentBackRound(res_id:Int){
        viewContent.background = ContextCompat.getDrawable(context, res_id)
    }
    override fun bindView(): View {
        val dialogStyle = com.valvolia.uikit.R.style.BottomDialogStyle
        clickOutsideDismiss = true
        showHeadNav = false
        // Reading the lazy property forces inflation before the views are set up.
        binding
        binding.apply {
            tvDialogTittle.text = title
            tvSubtittle.text = subTitle
            // Starts in the dimmed look until the field reports a complete code.
            setViewEnable(false)
            // The system keyboard stays hidden, so input comes only from customKeyboard.
            cetUbCode.setShowSoftKeyBoard(false)
            customKeyBoard.setOnNumberClickListener(object :CustomKeyboardView.OnNumberClickListener{
                override fun onNumberClick(number: String) {
                    cetUbCode.getmEditText().append(number)
                }

                override fun onDeleteClick() {
                var oriCode = cetUbCode.getmEditText().text.toString()
                    Log.d(TAG, "onDeleteClick: $oriCode")
                    if(oriCode.isEmpty()){
                        return
                    }else{
                        // Drops the last character by clearing and refilling the field, so "1234"
                        // becomes "123".
                        var codeWithoutLast = oriCode.substring(0,oriCode.length-1)
                        cetUbCode.clearContent()
                        cetUbCode.setDefaultContent(codeWithoutLast)
                    }
                }
            })
            cetUbCode.addInputCompleteListener(object :CommonWithDotEditText.InputCompleteListener{
                override fun complete(content: String?) {
                    Log.d(TAG, "content=$content")
                    // The content is taken as non-null here, and the copied text is what confirm
                    // and the reorder buttons work on.
                    ubCode = content!!
                    setViewEnable(true)
                }
                override fun onTextChanged(content: String?) {
                    ubCode = content!!
                    Log.d(TAG, "onTextChanged=$content")
                    // Any change that does not complete the code dims confirm again.
                    setViewEnable(false)
                }
            })
            tvConfirm.setOnClickListener{
                // setViewEnable only changes how tvConfirm looks, so this length check is what
                // actually blocks codes that are not eight characters.
                if(ubCode.length == 0){
                    return@setOnClickListener
                }
                if(ubCode.length != 8){
                    return@setOnClickListener
                }
                event?.onComplete(ubType,ubCode)
                cetUbCode.hideSoftKeyBoard()
                dismiss()
            }
            tvStyleDmy.setOnClickListener{
                if(ubCode.length != 8){
                    return@setOnClickListener
                } else{
                    // Slices the code as if it were day-month-year, and the branch picks the
                    // slices so the result is day-month-year. For example, "11223344" in order 1
                    // (year 11, month 22, day 33) becomes "33221144". In order 0 nothing moves.
                    val ddToswap = ubCode.substring(0,2)
                    val mmToswap = ubCode.substring(2,4)
                    val yyToswap = ubCode.substring(4,6)
                    val idToswap =ubCode.substring(6)
                    if(ubType == 1){
                        ubCode=yyToswap+mmToswap+ddToswap+idToswap
                    }else if(ubType == 2){
                        ubCode=mmToswap+ddToswap+yyToswap+idToswap
                    }
                    ubType=0
                    setUbCodeMode(ubType)
                    cetUbCode.setDefaultContent(ubCode)
                }
            }
            tvStyleYmd.setOnClickListener{
                if(ubCode.length != 8){
                    return@setOnClickListener
                } else{
                    // Reorders the code into year-month-day. For example, "11223344" in order 2
                    // (month 11, day 22, year 33) becomes "33112244".
                    val ddToswap = ubCode.substring(0,2)
                    val mmToswap = ubCode.substring(2,4)
                    val yyToswap = ubCode.substring(4,6)
                    val idToswap =ubCode.substring(6)
                    if(ubType == 0){
                        ubCode=yyToswap+mmToswap+ddToswap+idToswap
                    }else if(ubType == 2){
                        ubCode=yyToswap+ddToswap+mmToswap+idToswap
                    }
                    ubType=1
                    setUbCodeMode(ubType)
                    cetUbCode.setDefaultContent(ubCode)
                }
            }
            tvStyleMdy.setOnClickListener{
                if(ubCode.length != 8){
                    return@setOnClickListener
                } else{
                    // Reorders the code into month-day-year. For example, "11223344" in order 1
                    // becomes "22331144". The last two characters are never moved.
                    val ddToswap = ubCode.substring(0,2)
                    val mmToswap = ubCode.substring(2,4)
                    val yyToswap = ubCode.substring(4,6)
                    val idToswap =ubCode.substring(6)
                    if(ubType == 0){
                        ubCode=mmToswap+ddToswap+yyToswap+idToswap
                    }else if(ubType == 1){
                        ubCode=mmToswap+yyToswap+ddToswap+idToswap
                    }
                    ubType=2
                    setUbCodeMode(ubType)
                    cetUbCode.setDefaultContent(ubCode)
                }
            }
            ivDialog.setOnClickListener{
                // Throttled so rapid taps fill the date at most once per clickIntervalTime, and
                // the current ubType picks the order.
                if(!checkClickFreStatus()){
                    getSystemCalendar(ubType)
                }
            }
        }
        return binding.root
    }

    /**
     * Changes only the background and text colour of tvConfirm; clicks stay enabled either way.
     */
    fun setViewEnable(enable:Boolean){
        if(enable){
            binding.tvConfirm.background = ContextCompat.getDrawable(context,R.drawable.common_bg_orange_6b_23)
            binding.tvConfirm.setTextColor(context.getColor(R.color.white))
        }else{
            binding.tvConfirm.background = ContextCompat.getDrawable(context,R.drawable.common_bg_orange_78_23)
            binding.tvConfirm.setTextColor(context.getColor(R.color.gray_88))
        }
    }

    // Fills the code with today's date in the chosen order, followed by "00"
    fun getSystemCalendar(type:Int){
        val locale = Calendar.getInstance()
        val year = locale.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so one is added, and both month and day are padded to
        // two digits.
        val month = String.format("%02d",locale.get(Calendar.MONTH)+1)
        val day = String.format("%02d",locale.get(Calendar.DAY_OF_MONTH))
        // Drops the first two characters, which gives the last two digits of a four-digit year.
        val yearStr = year.toString().substring(2)
        // A type other than 0, 1 or 2 still sets ubType but leaves the code and the highlight as
        // they were.
        ubType = type
        setUbCodeMode(type)
        if(type == 0){
            ubCode = day+month+yearStr+"00"
            binding.cetUbCode.clearContent()
            binding.cetUbCode.setDefaultContent(ubCode)
        }else if(type == 1){
            ubCode = yearStr+month+day+"00"
            binding.cetUbCode.clearContent()
            binding.cetUbCode.setDefaultContent(ubCode)
        }else if(type == 2){
            ubCode = month+day+yearStr+"00"
            binding.cetUbCode.clearContent()
            binding.cetUbCode.setDefaultContent(ubCode)
        }
    }
    fun ubTextSelected(ubTextView: TextView,context: Context){
        ubTextView.background = AppCompatResources.getDrawable(context, R.drawable.common_item_orange_6b_4)
        ubTextView.setTextColor(context.getColor(R.color.white))
    }

    fun ubTextUnSelected(ubTextView: TextView,context: Context){
        ubTextView.background = AppCompatResources.getDrawable(context, R.drawable.common_bg_gray_43_5)
        ubTextView.setTextColor(context.getColor(R.color.gray_88))
    }

    /**
     * Highlights the button for the given order and dims the other two; any other value changes
     * nothing.
     */
    fun setUbCodeMode(type: Int){
    if(type == 0){
        ubTextSelected(binding.tvStyleDmy,context)
        ubTextUnSelected(binding.tvStyleYmd,context)
        ubTextUnSelected(binding.tvStyleMdy,context)
    }else if(type == 1){
        ubTextSelected(binding.tvStyleYmd,context)
        ubTextUnSelected(binding.tvStyleDmy,context)
        ubTextUnSelected(binding.tvStyleMdy,context)
    }else if(type == 2){
        ubTextSelected(binding.tvStyleMdy,context)
        ubTextUnSelected(binding.tvStyleYmd,context)
        ubTextUnSelected(binding.tvStyleDmy,context)
    }
    }
}
