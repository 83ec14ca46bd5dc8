/*
 * A bottom dialog that hosts a time-code view. The OK tap sends the view's getTimeCode() string to
 * a listener, and the icon tap calls setTime() on the same view. Both click handlers are attached
 * in bindView, so they use the same lazily inflated binding that bindView returns.
 */
package com.mitedex.commonres.ui.view.datewidget

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogTimeCodeBinding

class TimeCodeDialog(context: Context) : BottomDialog(context) {

    val binding  by lazy {
        DataBindingUtil.inflate<DialogTimeCodeBinding>(layoutInflater,
            R.layout.dialog_time_code, null, false)
    }
    fun setParentBackRound(drawable : Int){
        viewContent.background = ContextCompat.getDrawable(context, drawable)
    }

    override fun bindView(): View {

        clickOutsideDismiss = true

        binding.tvOk.setOnClickListener {
            mOnClickOkListener.onClickOk(binding.timeCode.getTimeCode())
        }
        binding.ivDialog.setOnClickListener {
            binding.timeCode.setTime()
        }
        return binding.root
    }

    /**
     * This field is lateinit, so setOnClickOkListener must be called before OK is tapped.
     * Otherwise the click throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnClickOkListener: OnClickOkListener
    fun setOnClickOkListener(onClickOkListener: OnClickOkListener) {
        this.mOnClickOkListener = onClickOkListener
    }

    interface OnClickOkListener{
        fun onClickOk(timeCode: String)
    }
}
