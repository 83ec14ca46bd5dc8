/*
 * Base fragment that inflates a data-binding layout, runs the subclass hooks in a fixed order once
 * the view exists, and shares one lazily created loading dialog across its helpers. It is also a
 * main-thread coroutine scope, and that scope is cancelled in onDestroy. Every resume re-applies
 * the app language from SystemSetting.
 */
package com.valvolia.zbase.arch

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hjq.language.MultiLanguages
import com.valvolia.datacollection.TrackAppFragment
import com.valvolia.device.bean.CFDLinkDevice
import com.valvolia.storagedb.config.SystemSetting
import com.mitedex.commonres.ui.view.base.BaseLoadingDialog
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 使用 DataBinding 的 Fragment 基类，用于处理常见的业务逻辑抽取
 */
abstract class BaseVMFragment<T : ViewDataBinding>(val layoutId: Int) : TrackAppFragment(layoutId),
    CoroutineScope by MainScope() {

    /**
     * Time of the last accepted click. The first click always passes because this starts at 0.
     */
    var currentClickTime = 0L

    /**
     * Starts as the base class name and is replaced in onCreate with the full runtime class name.
     */
    var TAG: String = BaseVMFragment::class.java.simpleName
        protected set

    var clickIntervalTime = 500L

    lateinit var binding: T

    private var mLoadingDialog: BaseLoadingDialog? = null


    /**
     * Inflates without attaching to the container. The binding's lifecycle owner is the fragment
     * itself, so bound observers follow the fragment's lifecycle.
     */
    protected fun <T : ViewDataBinding> bindingInit(
        inflater: LayoutInflater,
        layoutId: Int,
        container: ViewGroup?
    ): T {
        val binding = DataBindingUtil.inflate<T>(
            inflater, layoutId, container, false
        )
        binding.lifecycleOwner = this
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TAG = javaClass.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.e(TAG, "onCreateView: ")
        binding = bindingInit(inflater, layoutId, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.e(TAG, "onViewCreated: ")
        // Observers are registered before views and data are set up, so data set in initData
        // reaches them.
        startObserve()
        initView()
        initData()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Log.e(TAG, "onViewStateRestored: ")
        // Passes null, so the superclass is given no saved state here.
        super.onViewStateRestored(null)
    }


    /**
     * Returns true when a click should be ignored. With a last click at 1000 ms, a click at 1300
     * gives 300 < 500, so it returns true and the time stays at 1000. A click at 1600 returns
     * false and stores 1600, so rejected clicks do not extend the window.
     */
    fun checkClickFreStatus(): Boolean {
        if (System.currentTimeMillis() - currentClickTime < clickIntervalTime) {
            return true
        }
        currentClickTime = System.currentTimeMillis()
        return false
    }

    fun isBindingInit(): Boolean {
        return this::binding.isInitialized
    }


    abstract fun initData()

    abstract fun initView()

    abstract fun startObserve()

    override fun onResume() {
        super.onResume()
        LogUtil.w(
            "Nickel",
            "currentFragment = ${this::class.simpleName ?: "Unknown"}"
        )

        // Only "zh", "ru" and "ja" map to their own locales. Any other value, including an unset
        // one, falls back to English.
        if (SystemSetting.language == "zh") { //中文
            MultiLanguages.setAppLanguage(
                requireContext(),
                Locale.SIMPLIFIED_CHINESE
            )
        } else if (SystemSetting.language == "ru") { //俄语
            val locale = Locale("ru")
            MultiLanguages.setAppLanguage(requireContext(), locale)
        } else if (SystemSetting.language == "ja") { //日文
            MultiLanguages.setAppLanguage(requireContext(), Locale.JAPANESE)
        } else { //默认为英语
            MultiLanguages.setAppLanguage(requireContext(), Locale.ENGLISH)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(TAG, "onAttach ${this.javaClass.simpleName}")
    }

    override fun onDestroyView() {
        // The dialog is dismissed before its reference is dropped, so it is not left on screen
        // tied to the old view.
        mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
        mLoadingDialog = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }


    /**
     * 展示加载进度条
     */
    fun showBaseLoadingDialog(title: String = "") {
        // One dialog is reused. requireContext throws if the fragment is not attached.
        if (mLoadingDialog == null) {
            mLoadingDialog = BaseLoadingDialog(requireContext(), false)
        }
        mLoadingDialog!!.apply {
            setTitle(title)
            show()
        }
    }

    /**
     * 隐藏加载进度条
     */
    fun dismissBaseLoadingDialog() {
        if (isAdded && !isDetached) {
            if (mLoadingDialog?.isShowing == true && activity != null && !requireActivity().isFinishing) {
                mLoadingDialog?.dismiss()
            }
        }
    }


    // 展示加载进度条，延时后在主线程隐藏
    fun showBaseProgressAndHide(delayTimeMills: Long) {
        showBaseLoadingDialog()
        // Waits off the main thread, then switches to Main to touch the UI. Cancelling the scope
        // in onDestroy stops the pending hide.
        launch(Dispatchers.IO) {
            delay(delayTimeMills)
            launch(Dispatchers.Main) {
                dismissBaseLoadingDialog()
            }
        }
    }

    fun getDeviceAliasName(device: CFDLinkDevice): String {
        // Prefers the alias, then the device name, and otherwise returns an empty string.
        return if (TextUtils.isEmpty(device.deviceAliasName)) {
            if (!TextUtils.isEmpty(device.deviceName)) {
                device.deviceName
            } else {
                ""
            }
        } else {
            device.deviceAliasName
        }
    }
}
