/*
 * Bottom dialog for editing one IPv4-style address. It shows a title and the current value, and
 * only digits and dots can be typed. On OK it either hands a valid address to the optional
 * callback and closes, or stays open and shows a toast. The toast text depends on the address type
 * passed in: subnet mask and gateway entries get their own hint, and any other type gets the
 * generic IP hint. Closing also hides the soft keyboard.
 */
package com.valvolia.systemwitalk9base.dialog

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.valvolia.device.utils.NumberConverterUtils
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.utilskit.ToastUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogInputIpAddressBinding
import com.mitedex.commonres.ui.view.base.BaseCheckClickFastBottomDialog

class InputIpAddressDialog constructor(context: Context, title: String, address: String, mAddressType: WiTalk9BaseSetAttrsType, mCallback: ((String) -> Unit)? = null) :
    BaseCheckClickFastBottomDialog(context) {

    private val mContext: Context = context
    private val title: String = title
    private val address: String = address
    private val mAddressType: WiTalk9BaseSetAttrsType = mAddressType
    /**
     * This may be null, in which case a valid OK just closes the dialog without reporting the
     * value.
     */
    private val mCallback: ((String) -> Unit)? = mCallback

    val binding: DialogInputIpAddressBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater, R.layout.dialog_input_ip_address
            , null, false
        )
    }

    override fun bindView(): View {
        val dialogStyle = com.valvolia.uikit.R.style.BottomDialogStyle
        binding.apply {
            tvDialogTittle.text = title
            addressEt.setText(address)
            val inputFilter = InputFilter { source, _, _, _, _, _ ->
                // Allow only digits (0-9) and period (.)
                if (source.matches(Regex("[0-9.]+")))  null else ""
            }
            addressEt.setFilters(arrayOf(inputFilter))
            tvOk.setOnClickListener {
                val inputString = addressEt.text.toString()
                // The filter alone still lets through text such as "1..2", so this check is what
                // decides whether the callback runs.
                if (NumberConverterUtils.isValidIPv4(inputString)){
                    mCallback?.invoke(inputString)
                    dismiss()
                }else{
                    var tipString = mContext.getString(R.string.please_input_correct_ip_address)
                    if (mAddressType == WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_SUBNET_MASK ||
                        mAddressType == WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_SUBNET_MASK){
                        tipString = mContext.getString(R.string.please_input_correct_subnet_mask)

                    }else if (mAddressType == WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_GATEWAY ||
                        mAddressType ==  WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_GATEWAY ){
                        tipString = mContext.getString(R.string.please_input_correct_gateway)
                    }
                    ToastUtil.showToast(tipString)
                }
            }
        }
        clickOutsideDismiss = true
        return binding.root
    }

    override fun dismiss() {
        // 隐藏键盘
        val inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This uses the field's window token while the view is still attached. After
        // super.dismiss() the view is detached and its token would be null, so the keyboard would
        // not be hidden.
        inputMethodManager.hideSoftInputFromWindow(binding.addressEt.windowToken, 0)
        super.dismiss()
    }
}
