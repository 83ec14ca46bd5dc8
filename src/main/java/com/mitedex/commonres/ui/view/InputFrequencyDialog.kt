/*
 * Shows a centered dialog where the user types a frequency. It accepts the value only if it parses
 * as a Float inside the inclusive range [minF, maxF]. A valid value is passed to inputEvent and
 * the dialog closes. An invalid value briefly flashes a red border and enlarges the field.
 * setFrequencyRange stores the range and current value, and bindView puts currF into the field
 * when it builds the view.
 */
package com.mitedex.commonres.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogInputFrequencyBinding
import com.mitedex.commonres.ui.view.base.BaseCenterAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputFrequencyDialog(context: Context) : BaseCenterAlertDialog(context, true,R.style.CustomDarkDialog), CoroutineScope by MainScope() {
    var minF = 0f
    var currF = 0f
    var maxF = 0f
    /**
     * Inflated lazily on first access, so setFrequencyRange can fill tvRange even before bindView
     * runs.
     */
    val binding by lazy {
        DataBindingUtil.inflate<DialogInputFrequencyBinding>(
            LayoutInflater.from(
                context
            ), R.layout.dialog_input_frequency,null,false
        )
    }

    /**
     * Gets the accepted frequency, and only when it passed the range check.
     */
    var inputEvent:Event? = null

    interface Event{
        fun onConfirmFrequency(frequency:Float)
    }

    override fun bindView(): View {
        clickOutsideDismiss = true
        // The layout params are changed on a copy and written back, so the 215dp width only takes
        // effect through the assignment below.
        val lp = window?.attributes
        lp?.width = UIUtils.dp2px(context, 215f).toInt()
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if(window != null) {
            window?.attributes = lp
        }
        if(window != null) {
            window?.setBackgroundDrawable(context.getDrawable(R.color.transparent))
        }
        setCancelable(true)
        // Clearing this flag lets the dialog window work with the soft keyboard, so the EditText
        // can receive typed input.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        // currF is copied into the field only here, so a later setFrequencyRange updates tvRange
        // but not the text already shown.
        binding.etInputFrequency.setText(currF.toString())
        binding.etInputFrequency.setOnClickListener {
            binding.etInputFrequency.requestFocus()
            showSoftKeyBoard()
        }
        binding.etInputFrequency.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }

        binding.tvOk.setOnClickListener {
            val text = binding.etInputFrequency.text
            // Both bounds are inclusive. For example, with minF 87.5 and maxF 108, "108" is
            // accepted, while "108.1", "abc" and an empty field are rejected.
            if(text != null && text.isNotEmpty() && text.toString().toFloatOrNull() != null && text.toString().toFloat() <= maxF && text.toString().toFloat() >= minF) {
                inputEvent?.onConfirmFrequency(text.toString().toFloat())
                dismiss()
            } else {
                // 输入为空、无效或超出范围
                launch(Dispatchers.IO) {
                    launch(Dispatchers.Main) {
                        binding.etInputFrequency.background = AppCompatResources.getDrawable(context, R.drawable.common_board_red_5)
                        startAnim()
                    }
                    delay(150)
                    launch(Dispatchers.Main) {
                        binding.etInputFrequency.background = AppCompatResources.getDrawable(context, R.drawable.common_board_gray_3e_5)
                        // closeAnim animates from 1 to 1, so the field snaps back to normal size.
                        closeAnim()
                    }
                }
            }
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * Hides the keyboard before super.dismiss, while the field is still attached to the dialog
     * window and has its token.
     */
    override fun dismiss() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow((binding.etInputFrequency).windowToken, 0)
        super.dismiss()
    }

    /**
     * Makes the field focusable before requesting focus; otherwise requestFocus can fail and the
     * keyboard would not attach to it.
     */
    private fun showSoftKeyBoard() {
        binding.etInputFrequency.isFocusable = true
        binding.etInputFrequency.isFocusableInTouchMode = true
        binding.etInputFrequency.requestFocus()
        val inputManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(binding.etInputFrequency, 1)
    }

    fun hideSoftKeyBoard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((binding.etInputFrequency).windowToken, 0)
    }

    fun startAnim() {
        // Scales the field up by 6% on both axes over 150 ms, which matches the delay before the
        // reset.
        val animatorSet = AnimatorSet()
        animatorSet.play(ObjectAnimator.ofFloat(binding.etInputFrequency,"scaleX", 1f, 1.06f))
            .with(ObjectAnimator.ofFloat(binding.etInputFrequency, "scaleY",1f, 1.06f))
        animatorSet.setDuration(150).start()
    }

    fun closeAnim() {
        val animatorSet = AnimatorSet()
        animatorSet.play(ObjectAnimator.ofFloat(binding.etInputFrequency,"scaleX", 1f, 1f))
            .with(ObjectAnimator.ofFloat(binding.etInputFrequency, "scaleY",1f, 1f))
        animatorSet.setDuration(150).start()
    }

    fun setFrequencyRange(curr:Float,minF:Float,maxF:Float) {
        Log.d("InputFrequencyDialog","setFrequencyRange curr=$curr,minF=$minF,maxF=$maxF")
        this.currF = curr
        this.minF = minF
        this.maxF = maxF
        // Float formatting keeps a decimal, so 88 and 108 display as "88.0MHz - 108.0MHz".
        binding.tvRange.text = "${minF}MHz - ${maxF}MHz"
    }
}
