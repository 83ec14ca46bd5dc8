/*
 * Builds a centred tip dialog with a title, body text, and confirm and cancel buttons, 220 dp wide
 * over a transparent window background. Button taps go to the optional event listener and do not
 * dismiss the dialog themselves, so the listener decides when it closes. With no listener set,
 * taps do nothing.
 */
package com.mitedex.commonres.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogCommonTipBinding
import com.mitedex.commonres.ui.view.base.BaseCenterAlertDialog

class CommonTipDialog(context: Context) :
  BaseCenterAlertDialog(context, true,R.style.CustomDarkDialog) {
  /**
   * Lazy inflation lets setTitle, setContent and setTitleVisible be called before the dialog is
   * shown.
   */
  val binding: DialogCommonTipBinding by lazy {
    DataBindingUtil.inflate(LayoutInflater.from(context),
      R.layout.dialog_common_tip,
                            null,
                            false
    )
  }

  var event:Event? = null


  override fun bindView(): View {
    clickOutsideDismiss = true
    val dialogWindow = window
    val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
    lp?.let {
      lp.width = UIUtils.dp2px(context,220f).toInt()
    }
    lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialogWindow?.attributes = lp
    dialogWindow?.setBackgroundDrawable(context.getDrawable(R.color.transparent))

    binding.okTv.setOnClickListener {
      event?.onConfirm()
    }
    binding.cancelTv.setOnClickListener {
      event?.onCancel()
    }
    return binding.root
  }

  fun setTitle(title:String){
    binding.titleTv.text = title
  }

  fun setContent(content: String){
    binding.contentTv.text = content
  }
  /**
   * Values other than VISIBLE, INVISIBLE and GONE are ignored, and the title's visibility stays
   * unchanged.
   */
  fun setTitleVisible(visible:Int){
    when(visible){
      View.VISIBLE,View.INVISIBLE,View.GONE -> binding.titleTv.visibility = visible
    }
  }
  interface Event{
    fun onConfirm()
    fun onCancel()
  }
}
