/*
 * Bottom dialog for typing a group or earphone name. It shows a title and subtitle and limits the
 * field to at most 10 ASCII letters and digits. On OK it passes the text to the Event listener if
 * one is set. OK does not close the dialog, so the listener decides when to dismiss, and
 * dismissing hides the soft keyboard first.
 */
package com.valvolia.systemwitalk9base.dialog

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.databinding.DialogWitalk9BaseInputGroupNameBinding
import com.valvolia.uikit.widget.dialog.BottomDialog

class WiTalk9BaseInputGroupOrEarphoneNameDialog constructor(context: Context, title: String, subTitle: String) : BottomDialog(context) {

    private val title: String = title
    private val subTitle: String = subTitle
    private var event: Event? = null
    val binding: DialogWitalk9BaseInputGroupNameBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_witalk_9_base_input_group_name
            , null, false
        )
    }

    override fun bindView(): View {
        val dialogStyle = com.valvolia.uikit.R.style.BottomDialogStyle
        clickOutsideDismiss = true
        binding.apply {
            tvDialogTittle.text = title
            tvSubtittle.text = subTitle
            applyLetterDigitFilter(etEditGroupName,10) // ASCII 0-9, A-Z and a-z only
            showHeadNav = false
            tvOk.setOnClickListener {
                // With no Event set the tap does nothing, and the text is sent even when it is
                // empty.
                event?.onComplete(etEditGroupName.text.toString())
            }
        }

        return binding.root
    }

    fun getEvent(): Event? {
        return event
    }

    fun setEvent(value: Event?) {
        event = value
    }

    interface Event {
        fun onComplete(text: String)
    }

    private fun applyLetterDigitFilter(editText: EditText, maxLength: Int) {
        // ASCII code ranges for letters and digits:
        // digits:    48-57 ('0'-'9')
        // uppercase: 65-90 ('A'-'Z')
        // lowercase: 97-122 ('a'-'z')
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            val sb = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                val isDigit = c in '0'..'9'
                val isUpper = c in 'A'..'Z'
                val isLower = c in 'a'..'z'
                if (isDigit || isUpper || isLower) sb.append(c)
            }
            return@InputFilter if (sb.toString() != source.subSequence(start, end).toString()) sb.toString() else null
        }
        // Filters run in array order, so the length cap counts only the characters left after the
        // letter/digit filter.
        editText.filters = arrayOf(filter, InputFilter.LengthFilter(maxLength))
    }

    override fun dismiss() {
        // 隐藏键盘
        val inputMethodManager = getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token is read before super.dismiss() detaches the view, while it is still valid.
        inputMethodManager.hideSoftInputFromWindow(binding.etEditGroupName.windowToken, 0)
        super.dismiss()
    }

}
