/*
 * Shows a loading dialog 300 dp wide that dims the screen behind it at 0.8, with a title line and
 * a content line. The layout is inflated in onCreate. onCreate also applies the text held in
 * mTitle and mContent. Depending on the dismiss flag, it either blocks the Back key or lets a tap
 * on the content close the dialog. dismiss only reaches the platform while the dialog is showing
 * and attached, and the window callbacks track attachment.
 */
package com.mitedex.commonres.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil

import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogFullScreenTransparentLoadingBinding

/**
 * 全屏透明Loading弹窗
 */
class FullScreenTransparentLoadingDialog(
  context: Context,
  title: String = "",
  content: String = "",
  themeResId: Int = R.style.CustomDarkDialog,
  clickToDismiss:Boolean = false
) : AlertDialog(context, themeResId) {
  /**
   * This is set only in onCreate, so the text setters must not be called before the dialog has
   * been shown.
   */
  private lateinit var mBinding: DialogFullScreenTransparentLoadingBinding
  var mTitle: String = title
  var mContent: String = content
  var clickToDismiss:Boolean = clickToDismiss
  /**
   * onCreate reads this copy, so the dismiss behaviour is fixed when the dialog is constructed.
   */
  private var mClickToDismiss:Boolean = clickToDismiss
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mBinding = DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.dialog_full_screen_transparent_loading, null, false
    )
    setContentView(mBinding.root)
    setCanceledOnTouchOutside(mClickToDismiss)
    val dialogWindow = window
    val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
    lp?.let {
      it.width = UIUtils.dp2px(context,300f).toInt()
    }
    lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
    lp?.dimAmount = 0.8f
    dialogWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    dialogWindow?.attributes = lp
    dialogWindow?.setBackgroundDrawable(AppCompatResources.getDrawable(context,R.color.transparent))

    setTitleAndContent(mTitle, mContent)
    if(!mClickToDismiss){
      // Back events with a repeat count of zero are consumed, so Back does not cancel the dialog;
      // every other key is passed on.
      setOnKeyListener { _, keyCode, event -> event != null && keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 }
    }

    if(mClickToDismiss){
      mBinding.root.setOnClickListener {
        dismiss()
      }
    }
  }

  /**
   * Unlike setTitle and setContent, this updates only the views and not mTitle or mContent.
   */
  fun setTitleAndContent(paramTitle: String, paramContent:String = "") {
    mBinding.tvDialogTitle.text = paramTitle
    mBinding.contentTv.text = paramContent
  }

  fun setTitle(paramTitle:String = ""){
    this.mTitle = paramTitle
    mBinding.tvDialogTitle.text = mTitle
  }
  fun setContent(paramContent: String = ""){
    this.mContent = paramContent
    mBinding.contentTv.text = mContent
  }

  private var isOnAttachedToWindow : Boolean = false

  override fun dismiss() {
    if(isShowing && isOnAttachedToWindow){
      super.dismiss()
    }
  }

  /**
   * Tracks attachment so that dismiss() only runs while attached to a window
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    isOnAttachedToWindow = true
  }
  override fun onDetachedFromWindow() {
    isOnAttachedToWindow = false
    super.onDetachedFromWindow()
  }
}
