/*
 * Base activity for data-binding screens that run coroutines on the main scope it delegates to.
 * onCreate applies the stored language, registers with ActivityCollector and then calls the four
 * abstract hooks in a fixed order. The binding delegate sets the content view, fills rootView and
 * pads it for the system bars. A loading dialog, a full-screen loading dialog, a bulletin dialog
 * and a progress view are each created on first use and reused. onStop closes the loading and
 * bulletin dialogs; onDestroy closes the full-screen loading dialog and cancels the scope.
 */
package com.valvolia.zbase.arch

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.hjq.language.MultiLanguages
import com.valvolia.datacollection.TrackAppActivity
import com.valvolia.storagedb.bean.bulletinBoard.BulletinBoardResponse
import com.valvolia.storagedb.config.BulletinBoardSetting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.uikit.widget.dialog.TipSelfDialog
import com.valvolia.utilskit.ContinueToast
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.dialog.FullScreenTransparentLoadingDialog
import com.mitedex.commonres.ui.view.CircleProgressBar
import com.mitedex.commonres.ui.view.base.BaseLoadingDialog
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseVMActivity : TrackAppActivity(), CoroutineScope by MainScope() {

    /**
     * Reassigned to the concrete class's full name in onCreate before any hook runs, so subclass
     * logs carry their own class name.
     */
    var TAG = "BaseVMActivity"
        protected set
    /**
     * Assigned only when a binding delegate is first read; setupWindowInsets reads it, so reading
     * it before then throws.
     */
    lateinit var rootView: View

    
    private var mLoadingDialog: BaseLoadingDialog? = null
    
    lateinit var tipWhiteDialog: TipSelfDialog

    /**
     * Holds the most recently parsed bulletin so the reused dialog's confirm handler checks the
     * frequency of the latest bulletin, not of the first one.
     */
    private var currentBulletinBean: BulletinBoardResponse? = null

    
    var clickIntervalTime = 500L

    
    /**
     * Time of the last accepted click; only checkClickFreStatus updates it.
     */
    var currentClickTime: Long = 0L
    /**
     * True between onResume and onPause.
     */
    var mIsActivityVisible = false

    
    /**
     * Example with the 500 ms default: last accepted click at 1000, a click at 1300 gives 300 <
     * 500, returns true and leaves the stamp; a click at 1600 gives 600, stores 1600 and returns
     * false.
     */
    fun checkClickFreStatus(): Boolean {
        //        1：当前时间（System.currentTimeMillis()）距离上次点击(currentClickTime)的时间差，
        //        大于设定的防抖间隔时间，才允许执行操作。
        //        触发后，更新currentClickTime，等待下次触发。
        if (System.currentTimeMillis() - currentClickTime < clickIntervalTime) {
            return true//true说明点击间隔内，需要等下一次间隔
        }
        currentClickTime = System.currentTimeMillis()//每次符合条件的点击，都会更新
        return false
    }

    private val fontScale = 1.0f

    /**
     * setContentView runs on the first read of the delegate, not at declaration, so the subclass
     * must read it once during create for the layout to appear.
     */
    protected inline fun <reified T : ViewDataBinding> binding(resId: Int): Lazy<T> = lazy {
        val binding = DataBindingUtil.setContentView<T>(this, resId)
        // 使 dataBinding 生命周期作用于界面
        binding.lifecycleOwner = this@BaseVMActivity
        rootView = binding.root
        setupWindowInsets()
        binding
    }

    /**
     * Start and end padding are captured once when the listener is set, so each new insets pass
     * adds the bars to that first value instead of stacking. Example: start padding 16 and left
     * bar 0 give 16; a top status bar of 24 gives top padding 24.
     */
    fun setupWindowInsets() {
        // Top and bottom padding are replaced by the bar size. Left and right add the bar size to
        // the view's original start/end padding.
        val initialStart = rootView.paddingStart
        val initialEnd = rootView.paddingEnd
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left + initialStart,
                systemBars.top,
                systemBars.right + initialEnd,
                systemBars.bottom
            )
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }
    }

    var tvProgress: TextView? = null
    var tvResult: TextView? = null
    var progressView: View? = null
    var progressCircleBar: CircleProgressBar? = null

    var mFullScreenTransparentLoadingDialog: FullScreenTransparentLoadingDialog? = null

    /**
     * 执行页面创建的一系列操作，如 initToolbar 等等
     */
    abstract fun create(savedInstanceState: Bundle?)

    /**
     * 观察view model内的数据，当数据发生变化的时候界面做出相应的改变
     */
    abstract fun startObserve()

    /**
     * 初始化事件等
     */
    abstract fun initView()

    /**
     * 初始化页面数据
     */
    abstract fun initData(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every screen except the one whose simple class name is MainActivity opens with a
        // slide-up animation.
        if (javaClass.simpleName!="MainActivity") {
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_no)
        }
        ActivityCollector.addActivity(this)
        window.navigationBarColor = getColor(R.color.gray_20)
        // Codes other than zh, ru and ja, including an empty one, fall through to English.
        if (SystemSetting.language == "zh") {
            MultiLanguages.setAppLanguage(this, Locale.SIMPLIFIED_CHINESE)
        } else if (SystemSetting.language == "ru") {
            MultiLanguages.setAppLanguage(this, Locale("ru"))
        } else if (SystemSetting.language == "ja") {
            MultiLanguages.setAppLanguage(this, Locale.JAPANESE)
        } else {
            MultiLanguages.setAppLanguage(this, Locale.ENGLISH)
        }
        TAG = javaClass.name
        // Order matters: observers are attached before initView and initData, so data loaded in
        // initData can already reach the observers.
        create(savedInstanceState)
        startObserve()
        initView()
        initData(savedInstanceState)
        // Runs after the subclass hooks, so a subclass that assigned progressView earlier keeps
        // its own view.
        initProgress()

        //设置屏幕不锁定
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Runs before onCreate; an empty stored language falls back to the first locale of the
     * incoming context before being passed to LocaleHelper.setLocale.
     */
    override fun attachBaseContext(newBase: Context) {
        var language = SystemSetting.language
        if(language.isEmpty()){
            language = newBase.resources.configuration.locales.get(0).language
        }
        val context = LocaleHelper.setLocale(newBase, language)
        super.attachBaseContext(context)
    }

    override fun finish() {
        super.finish()
        // The exit animation mirrors the slide-up entry used in onCreate.
        overridePendingTransition(R.anim.slide_no, R.anim.slide_out_from_bottom)
    }

    private fun initProgress() {

        Log.d(TAG, "initProgress")
        if (progressView == null) {
            // Inflated with no parent and not attached here, so it appears only when a caller adds
            // it to a layout.
            progressView = LayoutInflater.from(this).inflate(R.layout.view_golbal_progress, null, false)
            progressView?.apply {

                visibility = View.VISIBLE

                progressCircleBar = findViewById(R.id.progress_circular)

                tvProgress = findViewById(R.id.tv_progress)

                tvResult = findViewById(R.id.tv_result)

                elevation = UIUtils.dp2px(context, 15f)
                // The listener makes the overlay clickable, so touches on it are consumed instead
                // of reaching views below; the handler only logs.
                setOnClickListener {
                    Log.d(TAG, "initProgress progressView  OnClickListener")
                }
            }
            Log.d(TAG, "initProgress progressView=$progressView")
        }

    }

    override fun onResume() {
        super.onResume()
        LogUtil.w("Nickel", "currentActivity = ${this::class.simpleName ?: "Unknown"}")
        mIsActivityVisible = true
    }

    override fun onPause() {
        super.onPause()
        mIsActivityVisible = false
    }


    open fun onWifiNetConnect() {
        Log.e(TAG, "onWifiNetConnect: ------------------")
        ContinueToast.getInstance().show(this, getString(com.valvolia.zbase.R.string.wifi_connected), 0)
    }

    open fun onMobileNetConnect() {
        Log.e(TAG, "onMobileNetConnect: ------------------")
        ContinueToast.getInstance().show(this, getString(com.valvolia.zbase.R.string.mobile_connected), 0)
    }

    open fun onAppNetDisConnected() {
        Log.e(TAG, "onAppNetDisConnected: -----------------------")
        ContinueToast.getInstance().show(this, getString(com.valvolia.zbase.R.string.can_not_use_network), 0)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Both dialogs are closed on stop, while the full-screen loading dialog stays until
        // onDestroy.
        dismissBulletinBoardDialog()
        dismissBaseLoadingDialog()
        super.onStop()
    }

    override fun onDestroy() {
        if (mFullScreenTransparentLoadingDialog?.isShowing == true) {
            mFullScreenTransparentLoadingDialog?.dismiss()
        }
        super.onDestroy()
        // Cancelling the scope also stops pending delayed jobs such as the one in
        // showBaseProgressAndHide.
        cancel()
        ActivityCollector.removeActivity(this)
    }


    /**
     * The dialog is created once and reused; each call overwrites the title, with an empty title
     * by default.
     */
    fun showBaseLoadingDialog(title: String = "") {
        if (isDestroyed || isFinishing) {
            return
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = BaseLoadingDialog(this, false)
        }
        mLoadingDialog?.setTitle(title)
        mLoadingDialog?.show()
    }

    fun dismissBaseLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog?.dismiss()
        }
    }

    /**
     * The wait runs on the IO dispatcher and the dismissal returns to Main, since dialog changes
     * must happen on the UI thread.
     */
    fun showBaseProgressAndHide(delayTimeMills: Long) {
        showBaseLoadingDialog()
        launch(Dispatchers.IO) {
            delay(delayTimeMills)
            launch(Dispatchers.Main) {
                dismissBaseLoadingDialog()
            }
        }
    }


    fun showBulletinBoardDialog() {
        try {
            val bulletinBoardStr = BulletinBoardSetting.bulletinBoardStr
            // An empty or missing stored bulletin shows nothing; any parse or display exception
            // closes the dialog instead of crashing.
            if (!TextUtils.isEmpty(bulletinBoardStr)) {
                val gson = Gson()
                val bean = gson.fromJson(bulletinBoardStr, BulletinBoardResponse::class.java)
                if (bean != null) {
                    val title = bean.title.toString()
                    val content = bean.content.toString()
                    currentBulletinBean = bean
                    if (!this::tipWhiteDialog.isInitialized) {
                        // Built once per activity. Later calls reuse it and only replace the title
                        // and content text; the listener below reads the most recent bean.
                        tipWhiteDialog =
                            TipSelfDialog(
                                this,
                                title,
                                content,
                                "cancel",
                                getString(com.valvolia.zbase.R.string.already_known_str)
                            )
                        tipWhiteDialog.setEvent(object : TipSelfDialog.Event {
                            override fun onConfirm() {
                                // a bulletin shown only once is cleared after being acknowledged
                                if (currentBulletinBean?.popupFrequency == "1") {
                                    BulletinBoardSetting.bulletinBoardStr = ""
                                }
                                dismissBulletinBoardDialog()
                            }

                            override fun onCancel() {
                                dismissBulletinBoardDialog()
                            }
                        })
                        // Only frequency values 1 and 0 show the dialog; any other value parses
                        // but stays hidden.
                        if (bean.popupFrequency == "1") {
                            tipWhiteDialog.show()
                        } else if (bean.popupFrequency == "0") {
                            tipWhiteDialog.show()
                        }
                    } else {
                        // The reused dialog only gets new title and content text; its buttons and
                        // listener stay as first set.
                        tipWhiteDialog.binding.dialogTitle1.text = title
                        tipWhiteDialog.binding.dialogTitle2.text = content
                        if (bean.popupFrequency == "1") {
                            tipWhiteDialog.show()
                        } else if (bean.popupFrequency == "0") {
                            tipWhiteDialog.show()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            dismissBulletinBoardDialog()
        }
    }

    fun dismissBulletinBoardDialog() {
        if (this::tipWhiteDialog.isInitialized && tipWhiteDialog.isShowing) {
            tipWhiteDialog.dismiss()
        }
    }

    /**
     * Keeps only uiMode from the incoming override and replaces all other fields with the base
     * context's configuration, so overrides such as locale or font scale from elsewhere are
     * dropped.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Returns null for a null context; otherwise fixes fontScale at 1.0 on the context's
     * configuration before creating a context from it.
     */
    private fun getConfigurationContext(context: Context?): Context? {
        if (context == null) return null
        Log.e(TAG, "getConfigurationContext: setFontScale = 1")
        val configuration = context.resources.configuration
        configuration.fontScale = fontScale
        return context.createConfigurationContext(configuration)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var result = true
        grantResults.forEach {
            result = (result && it == PackageManager.PERMISSION_GRANTED)
        }
    }

    /**
     * Reads the first locale of the activity's resources, which reflects the locale applied in
     * attachBaseContext.
     */
    fun getAppLocale(): Locale {
        return resources.configuration.locales.get(0)
    }

    /**
     * Text is created or updated before the finishing check, so a late call still updates the
     * stored dialog but does not show it; a dialog already showing is not shown again.
     */
    fun showFullLoading(title: String = "", content: String = "", clickToDismiss: Boolean = false) {
        if (mFullScreenTransparentLoadingDialog == null) {
            mFullScreenTransparentLoadingDialog =
                FullScreenTransparentLoadingDialog(this, title, content, clickToDismiss = clickToDismiss)
        } else {
            mFullScreenTransparentLoadingDialog?.setTitleAndContent(title, content)
        }
        if (isFinishing || isDestroyed) {
            return
        }
        if (!mFullScreenTransparentLoadingDialog!!.isShowing) {
            mFullScreenTransparentLoadingDialog?.show()
        }
    }

    fun dismissFullLoading() {
        // Returns early while finishing or destroyed; onDestroy closes the dialog in that case.
        if (isFinishing || isDestroyed || mFullScreenTransparentLoadingDialog == null) {
            return
        }
        if (mFullScreenTransparentLoadingDialog!!.isShowing) {
            mFullScreenTransparentLoadingDialog?.dismiss()
        }
    }
}
