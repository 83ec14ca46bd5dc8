/*
 * Shows a bottom-sheet rename dialog whose text field starts with `content` and, after a short
 * delay, opens the soft keyboard with the cursor at the end. The field accepts only ASCII letters
 * and digits, up to 20 characters. Both the OK button and the keyboard's Done action hide the
 * keyboard, pass the current text to `event.onConfirm`, and then dismiss. Only the OK button first
 * rejects an empty field.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.valvolia.utilskit.ToastUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogSysRenameNoLimitedBinding
import com.mitedex.commonres.ui.dialog.MitedexBottomDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceRenameNoLimitedDialog(
    context: Context,
    private val title1: String,
    private val title2: String,
    private val content: String
) : MitedexBottomDialog(context), CoroutineScope by MainScope() {

    /**
     * Inflated on first access without a parent, so `bindView` must return its root for the dialog
     * to show it.
     */
    val binding by lazy {
        DataBindingUtil.inflate<DialogSysRenameNoLimitedBinding>(
            layoutInflater, R.layout.dialog_sys_rename_no_limited, null, false
        )
    }

    interface  Event{
        /**
         * 确定
         */
        fun onConfirm(name: String)
    }

    /**
     * Optional listener; if it is null, the confirm paths still dismiss without reporting the
     * name.
     */
    var event: Event? = null

    override fun bindView(): View {
        binding.dialogTitle1.text = title1
        binding.dialogTitle2.text = title2
        binding.tvDeviceEtName.setText(content)
        binding.tvDeviceEtName.requestFocus()

        applyLetterDigitFilter(binding.tvDeviceEtName, 20)


        // Runs on the main thread of this dialog's own `MainScope`; waiting 300 ms gives the field
        // time to attach before the keyboard is requested.
        launch(Dispatchers.Main) {
            delay(300)
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding.tvDeviceEtName, 1)
            // A non-empty initial name puts the cursor after its last character, e.g. after the
            // 5th for "Lamp1".
            if(!TextUtils.isEmpty(content))
                binding.tvDeviceEtName.setSelection(content.length)
        }
        clickOutsideDismiss = true

        // Only `IME_ACTION_DONE` is consumed; any other action returns false so the default
        // handling still runs. This path does not check for empty text.
        binding.tvDeviceEtName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(binding.tvDeviceEtName.windowToken, 0)

                event?.onConfirm(binding.tvDeviceEtName.text.toString())

                dismiss()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.tvDialogOk.setOnClickListener {

            // An empty field shows a toast and keeps the dialog open, so `onConfirm` never gets an
            // empty name from this button.
            if (binding.tvDeviceEtName.text.isNullOrEmpty()){
                ToastUtil.showToast(context.getString(R.string.please_input_device_name))
                return@setOnClickListener
            }
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(binding.tvDeviceEtName.windowToken, 0)

            event?.onConfirm(binding.tvDeviceEtName.text.toString())

            dismiss()
        }

        return binding.root
    }

    /**
     * 消除弹窗是消除软键盘
     */
    override fun dismiss() {
        // Every confirm path ends here, so the keyboard is hidden even when the dialog closes by
        // other means.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.tvDeviceEtName.windowToken, 0)
        super.dismiss()
    }

    /**
     * 禁止输入emoji和特殊字符
     */
    private fun applyLetterDigitFilter(editText: EditText, maxLen: Int) {
        // Plain and styled text (such as the keyboard's composing text) keep only 0-9, A-Z and a-z,
        // so "ab-1é" becomes "ab1"; styled text keeps its spans on the characters left.
        val filter = InputFilter { source: CharSequence, start: Int, end: Int, _: Spanned, _: Int, _: Int ->
            val sb = SpannableStringBuilder(source, start, end)
            // Walking from the end backwards keeps the indexes of characters not yet checked valid
            // as earlier ones are deleted; for "ab-1", i=2 removes '-' and leaves "ab1".
            for (i in end - 1 downTo start) {
                val c = source[i]
                if (!(c in '0'..'9' || c in 'A'..'Z' || c in 'a'..'z')) sb.delete(i - start, i - start + 1)
            }
            val filtered = sb.toString()
            // Returning null tells the framework to accept the source unchanged; otherwise the
            // trimmed builder replaces it.
            if (filtered == source.subSequence(start, end).toString()) null else sb
        }
        val lengthFilter = InputFilter.LengthFilter(maxLen)
        // The letter filter runs before the length filter, so the 20-character limit counts only
        // the characters that are kept.
        editText.filters = arrayOf(filter, lengthFilter)
    }

}
