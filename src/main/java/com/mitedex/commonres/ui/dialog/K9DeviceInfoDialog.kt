/*
 * Shows a device information dialog, centred horizontally, whose name, version and serial text
 * views are exposed for the caller to fill. show and dismiss track window attachment. dismiss only
 * reaches the base dialog while it is showing and either attached or just shown and awaiting
 * attachment.
 */
package com.mitedex.commonres.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogK9DeviceInfoBinding

class K9DeviceInfoDialog (
    private val mContext : Context,
    var clickOutsideDismiss : Boolean = false,
) : Dialog(mContext,R.style.K9DeviceSingleLinkBottomDialogStyle){
    private val binding: DialogK9DeviceInfoBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.dialog_k9_device_info, null, false)
    }

    private var isOnAttachedToWindow : Boolean = false
    private var isAwaitingAttach : Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.let {
            val lp = window!!.attributes

            // The width is capped at twice dp151, and a narrower screen gets its full width. For
            // example, if dp151 is 300 px, the cap is 600 px and a 480 px screen gives 480 px.
            if(getScreenWidth(mContext)< mContext.resources.getDimension(R.dimen.dp151).toInt()*2){
                lp.width = getScreenWidth(mContext)
            }else{
                lp.width = mContext.resources.getDimension(R.dimen.dp151).toInt()*2
            }

            lp.height = mContext.resources.getDimension(R.dimen.dp170).toInt()
            window!!.attributes = lp
            window?.setGravity(Gravity.CENTER_HORIZONTAL)
        }


        // When outside taps must not close the dialog, the key listener also consumes the first
        // Back press (repeat count 0) by returning true.
        setCanceledOnTouchOutside(clickOutsideDismiss)
        if(!clickOutsideDismiss){
            setOnKeyListener { _, keyCode, event ->
                return@setOnKeyListener null != event && (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0)
            }
        }
    }

    val tvDeviceNameTip : TextView
        get() {
            return binding.tvDeviceNameTip
        }
    val tvDeviceName :TextView
        get(){
            return binding.tvDeviceName
        }
    val tvDeviceVersion :TextView
        get(){
            return binding.tvDeviceVersion
        }
    val tvDeviceSn :TextView
        get(){
            return binding.tvDeviceSn
        }

    /** 获取屏幕宽度**/
    fun getScreenWidth(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        val densityDpi = displayMetrics.density // 屏幕密度
        val widths = displayMetrics.widthPixels  // 返回屏幕的宽度
        val heights = displayMetrics.heightPixels // 高度，单位px
        return widths
    }


    override fun show() {
        super.show()
        // This is set only when super.show() left the dialog showing before onAttachedToWindow
        // ran, so a dismiss in that gap is still allowed.
        isAwaitingAttach = isShowing && !isOnAttachedToWindow
    }

    override fun dismiss() {
        // Any other dismiss, such as one after detaching or before showing, is ignored.
        if(isShowing && (isOnAttachedToWindow || isAwaitingAttach)){
            isAwaitingAttach = false
            super.dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
       isOnAttachedToWindow = true
       isAwaitingAttach = false
    }

    override fun onDetachedFromWindow() {
       isOnAttachedToWindow = false
       isAwaitingAttach = false
        super.onDetachedFromWindow()
    }
}
