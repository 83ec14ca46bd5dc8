/*
 * Shows a bottom-sheet dialog where the user types a frequency, checks it against band tables and
 * hands a valid value to a listener. The caller fills currF and frequencyLists through
 * setFrequencyArrays and can fill the range label with setFrequencyRangText; because bindView
 * clears that label, the text only stays if it is set after bindView runs. Each band is an
 * IntArray whose items 1 and 2 are its lower and upper bounds in tenths. On confirm, the text is
 * parsed and passed to isLegalFrequency, and the result either goes to inputEvent before the
 * dialog closes or triggers a red flash. Version 2 adds three-decimal formatting and live
 * correction of typed text.
 */
package com.mitedex.commonres.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.valvolia.uikit.R
import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.databinding.DialogInputFrequency2Binding
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import com.mitedex.commonres.utils.logtool.LogUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * A band index of -1 means every band in frequencyLists is used; any other index limits the range
 * text and the check to that one band, but only while the index is inside the list.
 */
class InputFrequencyDialog2(
    context: Context,
    private val mFrequencyBandIndex: Int = -1,
    private val mSpecialCountryVersion :Int = 0, //设备版本  2:日版
) : BottomDialog(context),
    CoroutineScope by MainScope() {

    /**
     * Starting value written into the input field by bindView, so it must be set before bindView
     * runs.
     */
    var currF = 0F
    /**
     * Receives the parsed frequency only after it passes isLegalFrequency.
     */
    var inputEvent :Event ?= null
    /**
     * Empty by default, which makes isLegalFrequency fall back to minF..maxF and makes the range
     * text empty.
     */
    var frequencyLists : Array<IntArray> = Array(0){ IntArray(0) }


    fun setFrequencyArrays(curr: Float, array: Array<IntArray>) {
        currF = curr
        frequencyLists = array
    }

    /**
     * Takes a drawable resource id, not a Drawable.
     */
    fun setParentBackRound(drawable: Int){
        viewContent.background = ContextCompat.getDrawable(context, drawable)
    }

    // 数据绑定对象
    val binding: DialogInputFrequency2Binding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            com.mitedex.commonres.R.layout.dialog_input_frequency2,
            null,
            false
        )
    }
    /**
     * Used only as the accepted range when frequencyLists is empty.
     */
    var minF = 630.0F
    var maxF = 698.0F

    fun setFrequencyRangText(){
        val text = getFrequencyRangeStr()
        // An empty result leaves the label as bindView left it, which is blank.
        if (text.isNotEmpty()){
            binding.tvRangeList.text = text
        }
    }
    private fun getFrequencyRangeStr(): String{
        if (frequencyLists.isEmpty()) return ""
        LogUtil.d("Nickel", "getFrequencyRangeStr frequencyLists = ${GsonUtils.toJson(frequencyLists)}")
        var text = ""
        // Single-band path, for example {x, 4700, 4800} gives "470.0~480.0" normally and, for
        // version 2, (4700*100+25)/1000 and (4800*100-50)/1000, which is "470.025~479.950".
        if (mFrequencyBandIndex != -1 && frequencyLists.size > mFrequencyBandIndex){
            when (mSpecialCountryVersion) {
                2 -> {
                    val frequencyRange = frequencyLists[mFrequencyBandIndex]
                    val minText = String.format("%.03f", (frequencyRange[1]*100 + 25) * 1.0f/1000)
                    val maxText = String.format("%.03f", (frequencyRange[2]*100 -50) * 1.0f/1000)
                    text = "${text}${minText}~$maxText"
                }
                else -> {
                    text = "${text}${frequencyLists[mFrequencyBandIndex][1] * 1.0f / 10}~${frequencyLists[mFrequencyBandIndex][2] * 1.0f / 10}"
                }
            }
        }else{
            // All-bands path, where each range is followed by ", " and every fourth range also
            // ends the line.
            frequencyLists.forEachIndexed { index, it ->
                var minLimitStr = "${(it[1] * 1.0f / 10)}".toFloat().toString()
                var maxLimitStr = "${(it[2] * 1.0f / 10)}".toFloat().toString()
                when (mSpecialCountryVersion) {
                    2 -> {
                        // Only a bound equal to the matching bound of the first entry in
                        // mJapanConsumptionFrequencyRangeList is shifted; for example, a min of
                        // 4700 becomes 4700.25/10, which is "470.025". Other bounds are printed
                        // plainly with three decimals.
                        val minNum = if (it[1] == SpecialCountryVersionGetDeviceBandInfoUtils.mJapanConsumptionFrequencyRangeList[0][1]) it[1] + 0.25f else it[1] * 1.0f
                        val maxNum = if (it[2] == SpecialCountryVersionGetDeviceBandInfoUtils.mJapanConsumptionFrequencyRangeList[0][2]) it[2] - 0.5f else it[2] * 1.0f
                        minLimitStr = String.format("%.03f", minNum * 1.0f / 10)
                        maxLimitStr = String.format("%.03f", maxNum * 1.0f / 10)
                    }
                }



                text = "${text}${if ((index + 1) % 4 == 0) "${minLimitStr}~$maxLimitStr, \n" else "${minLimitStr}~$maxLimitStr, " }"
            }
        }
        // Removes the separator left after the last range, whether or not it ended a line.
        if (text.endsWith(", ")){
            text = text.substring(0, text.length - 2)
        } else if (text.endsWith(", \n")){
            text = text.substring(0, text.length - 3)
        }
        return  text
    }

    // 判断输入的频点是否合法
    private fun isLegalFrequency(curr: Float) : Boolean  {
        // With a valid band index, only that band's inclusive bounds count and the empty-list
        // fallback is never reached.
        if (mFrequencyBandIndex != -1 && frequencyLists.size > mFrequencyBandIndex){
            val frequencyRange = frequencyLists[mFrequencyBandIndex]
            val minLimit = frequencyRange[1]*1.0f/10
            val maxLimit = frequencyRange[2]*1.0f/10
            return curr >= minLimit && curr <= maxLimit
        }
        var isLegel = false
        when (mSpecialCountryVersion) {
            2 -> {
                if (frequencyLists.isEmpty()) return curr <= maxF && curr >= minF
                // Any band that contains the value makes it legal; the loop does not stop early.
                repeat(frequencyLists.size) {
                    // Bounds are in tenths and keep their last digit, e.g. 4725 becomes
                    // 472.5.
                    val minLimit = frequencyLists[it][1]*1.0f/10
                    val maxLimit = frequencyLists[it][2]*1.0f/10
                    if (curr >= minLimit && curr <= maxLimit) isLegel = true
                }
            }
            else -> {
                if (frequencyLists.isEmpty()) return curr <= maxF && curr >= minF
                repeat(frequencyLists.size) {
                    val minLimit = frequencyLists[it][1]*1.0f/10
                    val maxLimit = frequencyLists[it][2]*1.0f/10
                    if (curr >= minLimit && curr <= maxLimit) isLegel = true
                }
            }
        }
        return isLegel
    }

    override fun bindView(): View {
        val styleRes = R.style.BottomDialogStyle
        clickOutsideDismiss = true
        this.showHeadNav = true
        when (mSpecialCountryVersion) {
            // Versions 0 and 1 allow 5 characters, such as "630.5"; others allow 7, such as
            // "630.025".
            0,1 -> binding.etInputFrequency.filters = arrayOf(InputFilter.LengthFilter(5))
            else -> binding.etInputFrequency.filters = arrayOf(InputFilter.LengthFilter(7))
        }
        if (mSpecialCountryVersion == 2) {
            // Locale.US keeps the decimal point as "." so the later toFloatOrNull parse works.
            binding.etInputFrequency.setText(String.format(Locale.US, "%.03f",currF))
        }else{
            binding.etInputFrequency.setText("${currF}")
        }
        binding.tvRangeList.text = ""
        binding.etInputFrequency.setOnClickListener {
            binding.etInputFrequency.requestFocus()
            showSoftKeyBoard()
        }
        binding.etInputFrequency.addTextChangedListener(mTextWatcher)

        // While the field has focus, the window asks for the soft keyboard to stay visible.
        binding.etInputFrequency.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }

        binding.tvConfirm.setOnClickListener {
            val text = binding.etInputFrequency.text
            // Empty, non-numeric and out-of-range text all take the rejection path.
            if (text.isNullOrEmpty() || text.toString().toFloatOrNull() == null || !isLegalFrequency(text.toString().toFloat())){
                // The Main launches update the view, and the 150 ms delay between them matches the
                // animation length, so the red border and 1.06 scale last about one animation
                // before being reset.
                launch(Dispatchers.IO) {
                    launch(Dispatchers.Main) {
                        binding.etInputFrequency.background = AppCompatResources.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_red_5)
                        startAnim()
                    }
                    delay(150)
                    launch(Dispatchers.Main) {
                        binding.etInputFrequency.background = AppCompatResources.getDrawable(context, com.mitedex.commonres.R.drawable.common_board_white_5)
                        closeAnim()
                    }
                }

            }
            else{
                // The text is parsed again here; it already passed the same parse in the check
                // above.
                inputEvent?.onConfirmFrequency(text.toString().toFloat())
                dismiss()
            }

        }
        return binding.root
    }

    /**
     * Text before the current edit, compared in afterTextChanged to tell typing apart from
     * deleting.
     */
    private var mBeforeText = ""
    private val mTextWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            mBeforeText = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // The watcher removes itself so that its own setText does not call it again.
            binding.etInputFrequency.removeTextChangedListener(this)
            val sText = s.toString()
            // The correction runs only for version 2, for text that is at least 5 characters,
            // parses as a number and grew longer, so deleting characters is never rewritten.
            if (mSpecialCountryVersion == 2 && sText.length >= 5 && sText.toFloatOrNull() != null && mBeforeText.length < sText.length){
                mBeforeText = sText
                val correctJapanConsumptionFrequency = SpecialCountryVersionGetDeviceBandInfoUtils.correctJapanConsumptionFrequency(sText.toFloat())
                val formatText = String.format(Locale.US, "%.03f", correctJapanConsumptionFrequency)
                binding.etInputFrequency.setText(formatText)
                binding.etInputFrequency.text?.let {
                    // Moves the cursor to the end, because setText would otherwise reset its
                    // position.
                    binding.etInputFrequency.setSelection(it.length)
                }
            }
            binding.etInputFrequency.addTextChangedListener(this)
        }
    }


    // 关闭前先隐藏软键盘
    override fun dismiss() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let {
            // The keyboard is hidden before super.dismiss, while the field still belongs to the
            // dialog's window.
            it.hideSoftInputFromWindow(binding.etInputFrequency.windowToken, 0)
        }
        super.dismiss()
    }

    private fun showSoftKeyBoard() {
        binding.etInputFrequency.isFocusable = true
        binding.etInputFrequency.isFocusableInTouchMode = true
        binding.etInputFrequency.requestFocus()
        val mgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        mgr.showSoftInput(binding.etInputFrequency, 1)
    }

    fun hideSoftKeyBoard() {
        val mgr = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.hideSoftInputFromWindow(binding.etInputFrequency.windowToken, 0)
    }

    /**
     * Scales the field to 1.06 over 150 ms, as the first half of the rejection flash.
     */
    fun startAnim() {
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(binding.etInputFrequency, "scaleX", 1f, 1.06f))
                .with(ObjectAnimator.ofFloat(binding.etInputFrequency, "scaleY", 1f, 1.06f))
            duration = 150
        }.start()
    }

    /**
     * Sets the field's scale back to 1 after startAnim.
     */
    fun closeAnim() {
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(binding.etInputFrequency, "scaleX", 1f, 1.0f))
                .with(ObjectAnimator.ofFloat(binding.etInputFrequency, "scaleY", 1f, 1.0f))
            duration = 150
        }.start()
    }

    /**
     * Implemented by the caller to receive the confirmed frequency.
     */
    interface Event{
        fun onConfirmFrequency(frequency: Float)
    }
}
