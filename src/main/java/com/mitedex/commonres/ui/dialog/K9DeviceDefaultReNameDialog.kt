/*
 * Shows a bottom dialog with two titles and an edit field prefilled with a name, and opens the
 * keyboard shortly after the view is built. The keyboard's Done action and the confirm text share
 * one path: an empty field shows a toast and keeps the dialog open. Otherwise the keyboard is
 * hidden, onConfirm gets the edit field and the dialog closes. Cancel hides the keyboard and
 * closes.
 */
package com.mitedex.commonres.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.valvolia.utilskit.ToastUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogK9DeviceDefaultRenameBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil

class K9DeviceDefaultReNameDialog(
    context: Context,
    private val title1 : String,
    private val title2 : String,
    private val content : String,
    private val cancel : String,
    private val ok : String,
) : MitedexBottomDialog(context), CoroutineScope by MainScope() {
    interface Event{
        fun onConfirm(v:View)
        fun onCancel(v:View)
    }
    var event : Event? = null

    val binding : DialogK9DeviceDefaultRenameBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,R.layout.dialog_k9_device_default_rename,null,false)
    }

    override fun bindView(): View {
        binding.apply {
            dialogTitle1.text = title1
            dialogTitle2.text = title2
            tvDeviceEtName.setText(content)
            tvDeviceEtName.requestFocus()
            // The keyboard request runs on the main scope after a 300 ms delay, after focus was
            // requested above. The cursor is then moved to the end of the prefilled text, e.g.
            // after the 6th character for a 6-character name.
            launch(Dispatchers.Main){
                delay(300)
                val inputMethodManager = this@K9DeviceDefaultReNameDialog.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.showSoftInput(tvDeviceEtName, InputMethodManager.SHOW_IMPLICIT)

                if (!TextUtils.isEmpty(content)) {
                    tvDeviceEtName.setSelection(content.length)
                }
            }
            this@K9DeviceDefaultReNameDialog.clickOutsideDismiss = true
            this@K9DeviceDefaultReNameDialog.apply {
                // Returning true consumes Done so the editor does nothing further. Any other
                // action returns false and keeps its default handling.
                tvDeviceEtName.setOnEditorActionListener { _, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (tvDeviceEtName.text.isNullOrEmpty()) {
                            // Returning true here consumes the action while the dialog stays open,
                            // so the user can keep typing.
                            ToastUtil.showToast(context.getString(R.string.common_input_default_name))
                            return@setOnEditorActionListener true
                        }
                        val inputMethodManager = context.getSystemService(
                            Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        inputMethodManager?.hideSoftInputFromWindow(
                            tvDeviceEtName.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN
                        )
                        // onConfirm receives the edit field itself, not a string, so the caller
                        // reads the new name from the view. It runs before dismiss.
                        this@K9DeviceDefaultReNameDialog.event?.onConfirm(tvDeviceEtName)
                        dismiss()
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }

            tvDialogCancel.setOnClickListener {
                val inputMethodManager =
                    context.getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(this@K9DeviceDefaultReNameDialog.binding.tvDeviceEtName.windowToken,  InputMethodManager.RESULT_UNCHANGED_SHOWN)
                dismiss()
            }

            tvDialogOk.setOnClickListener {
                // Uses the same empty check as the Done action, so both confirm paths accept and
                // reject the same input.
                if(binding.tvDeviceEtName.text!=null&&binding.tvDeviceEtName.text!!.isNotEmpty()) {
                    val inputMethodManager =
                        context.getSystemService(
                            Context.INPUT_METHOD_SERVICE) as
                                InputMethodManager?
                    inputMethodManager?.hideSoftInputFromWindow(this@K9DeviceDefaultReNameDialog.binding.tvDeviceEtName.windowToken,InputMethodManager.RESULT_UNCHANGED_SHOWN)
                    this@K9DeviceDefaultReNameDialog.event?.onConfirm(this@K9DeviceDefaultReNameDialog.binding.tvDeviceEtName)
                    dismiss()
                } else{
                    ToastUtil.showToast(context.getString(R.string.common_input_default_name))
                }
            }
        }

        return binding.root
    }

}
