/*
 * Hosts one of two control fragments in container_fl, chosen from SystemSetting.isAudioControl on
 * first creation, and keeps that setting in step with the fragment that is on screen;
 * switchFragment flips between the two. It also runs a left drawer that shows the login state and
 * links to other screens. When a CHANGE_LANGUAGE event arrives, it re-translates the drawer labels
 * through mTextContext. After an optional guide dialog it checks the GPS switch and location
 * permission, and the requestPermission launcher closes the explanation dialog that
 * checkGpsPermission leaves in mSmartTipDialog.
 */
package com.garneren.eco

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.utils.AppUpgradeUtils
import com.valvolia.cfdevice.utils.GpsUtil
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.zbase.arch.ActivityCollector
import com.valvolia.zbase.arch.BaseVMActivity
import com.valvolia.zbase.arch.BaseVMFragment
import com.mitedex.commonres.dialog.SmartTipDialog
import com.mitedex.commonres.location.SaraSystemLocationManager
import com.mitedex.commonres.utils.logtool.LogUtil
import com.garneren.eco.databinding.ActivityMainBinding
import com.garneren.eco.fragment.AudioControlFragment
import com.garneren.eco.fragment.CallControlFragment
import com.garneren.eco.ui.view.NewGuideDialogFragment
import java.util.Locale
import kotlin.math.abs

class MainActivity : BaseVMActivity() {
    /**
     * The first access to binding inflates the layout as the content view, stores rootView and
     * applies window insets; every later access returns the same binding, so whichever method
     * touches it first sets up the screen.
     */
    val binding by lazy {
        val bd =
            DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
        bd.lifecycleOwner = this
        rootView = bd.root
        setupWindowInsets()
        bd
    }

    companion object {
        /**
         * These tags are used both when adding a fragment and when switchFragment looks one up, so
         * an instance still held by the FragmentManager is reused and not recreated.
         */
        private const val TAG_CALL = "TAG_CALL_FRAGMENT"
        private const val TAG_AUDIO = "TAG_AUDIO_FRAGMENT"
    }

    /**
     * Set true on ACTION_DOWN, cleared once the finger moves more than 10 px on either axis, and
     * read on ACTION_UP to decide whether a plain tap closes the drawer.
     */
    private var mIsClickDrawOutSide = false

    /**
     * Holds the explanation dialog shown while the system permission request is pending, so the
     * requestPermission callback can dismiss it.
     */
    private var mSmartTipDialog: Dialog? = null

    /**
     * Context used for getString; it starts as the activity itself and is replaced by a
     * language-specific configuration context in onChangeLanguage, so later texts, including the
     * permission dialog, follow the chosen language.
     */
    private lateinit var mTextContext: Context

    override fun startObserve() {

    }

    override fun create(savedInstanceState: Bundle?) {
        mTextContext = this
        initFragment(savedInstanceState)
    }

    /**
     * On a fresh start the fragment is picked from the stored setting; on recreation the
     * FragmentManager restores the old fragment itself, so adding another here would stack a
     * second one.
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            //在savedInstanceState存在时不初始化Fragment

            //是否为音控系统
            val isAudioControl = SystemSetting.isAudioControl

            val fragment: BaseVMFragment<*>
            val tag: String
            if (isAudioControl) {
                tag = TAG_AUDIO
                fragment = AudioControlFragment()
            } else {
                tag = TAG_CALL
                fragment = CallControlFragment()
            }
            //开启事务,在此处执行Fragment的切换
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            //对于FrameLayout，add或者replace没什么太大的区别，但是对于其他类型的ViewGroup则不同
            //replace就是先删除掉容器中其他的View，然后添加当前这个
            //add则是直接把当前这个View加入到容器中
            fragmentTransaction.replace(R.id.container_fl, fragment, tag).commit()
        } else {

            // Syncs the setting back to whatever fragment was restored; if the container is empty
            // or holds another type, the setting is left unchanged.
            val fragment = supportFragmentManager.findFragmentById(R.id.container_fl)
            if (fragment is AudioControlFragment) {
                SystemSetting.isAudioControl = true
            } else if (fragment is CallControlFragment) {
                SystemSetting.isAudioControl = false
            }
        }

    }

    /**
     * 音控/调度系统切换
     */
    fun switchFragment() {

        val systemFragment: Fragment
        val tag: String
        // The direction is chosen from the fragment currently in the container, not from the
        // stored setting. Example: the audio fragment is shown, so the setting becomes false and
        // the TAG_CALL instance is reused, or a new CallControlFragment is created if none is
        // found.
        if (supportFragmentManager.findFragmentById(R.id.container_fl) is AudioControlFragment) {
            //是否为音控系统
            SystemSetting.isAudioControl = false
            val fg = supportFragmentManager.findFragmentByTag(TAG_CALL)
            if (fg != null) {
                systemFragment = fg
            } else {
                systemFragment = CallControlFragment()
            }
            tag = TAG_CALL
        } else {
            SystemSetting.isAudioControl = true
            val fg = supportFragmentManager.findFragmentByTag(TAG_AUDIO)
            if (fg != null) {
                systemFragment = fg
            } else {
                systemFragment = AudioControlFragment()
            }
            tag = TAG_AUDIO

        }

        // The shared device group MAC list is emptied on every switch, in both directions, before
        // the transaction is committed.
        BleConnectManager.mDeviceGroupMacList.clear()

        // replace removes the current fragment from the container; commit schedules the change
        // rather than running it at once.
        supportFragmentManager.beginTransaction().replace(R.id.container_fl, systemFragment, tag)
            .commit()
    }

    override fun initView() {
        initUserUi()
        initDrawLayout()
        initListener()
        initEventBus()

        // Called last; it either shows the guide dialog or goes straight to the location checks.
        isShowNewGuideDialog()
    }

    override fun initData(savedInstanceState: Bundle?) {
        ActivityCollector.setActivityValue(this, 1)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the upgrade check repeats each time the user returns to this
        // screen.
        AppUpgradeUtils.checkAppUpgrade(this, false, true, true, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * context defaults to the activity; onChangeLanguage passes mTextContext so the login texts
     * follow the chosen language. The shown name joins firstName and lastName and deletes the
     * exact substrings "null" and "NULL" (case-sensitive, so "Null" stays): "Annnull" becomes
     * "Ann". When nothing is left, the account number is shown instead.
     */
    fun initUserUi(context: Context = this) {
        binding.apply {
            if (AccountSetting.isOfficialLogin) {
                val consumerBean = AccountSetting.consumerBean
                val sumName = (consumerBean.firstName + consumerBean.lastName).replace(
                    "null",
                    "",
                    ignoreCase = false
                ).replace("NULL", "", ignoreCase = false)


                if (sumName.isEmpty()) {
                    viewDrawLeft.tvLoginTitle.setText(AccountSetting.accountNumber)
                } else {
                    viewDrawLeft.tvLoginTitle.setText(sumName)
                }
                viewDrawLeft.tvLoginTitle.setTextColor(getColor(R.color.white))

                viewDrawLeft.tvLoginSubTitle.setText(AccountSetting.accountNumber)
            } else {
                viewDrawLeft.tvLoginTitle.setText(context.getString(R.string.common_text_login))
                viewDrawLeft.tvLoginTitle.setTextColor(getColor(R.color.orange_6b))
                viewDrawLeft.tvLoginSubTitle.setText(context.getString(R.string.common_click_to_login))
            }
        }
    }

    private fun initDrawLayout() {
        binding.apply {
            drawerLayout.useCustomBehavior(GravityCompat.START)
            drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                }

                override fun onDrawerOpened(drawerView: View) {
                    // Once the drawer is open it is locked open so drags do not close it; closing
                    // here goes through closeDrawer calls, such as the outside tap and the audio
                    // item.
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                }

                override fun onDrawerClosed(drawerView: View) {
                }

                override fun onDrawerStateChanged(newState: Int) {
                }
            })

            //点击抽屉外区域（未滑动）时关闭抽屉
            var downX = 0F
            var downY = 0F

            drawerLayout.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.x
                        downY = event.y
                        mIsClickDrawOutSide = true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Example: down at (100, 200), move to (105, 212); dy is 12 > 10, so the
                        // gesture no longer counts as a tap and ACTION_UP leaves the drawer open.
                        if (abs(event.x - downX) > 10 || abs(event.y - downY) > 10) {
                            mIsClickDrawOutSide = false
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        if (mIsClickDrawOutSide) {
                            drawerLayout.closeDrawer(GravityCompat.START)
                        }

                    }
                }
                // Returning false leaves the event unconsumed, so DrawerLayout still gets it.
                false
            }
        }
    }

    private fun initListener() {
        binding.apply {
            // The header opens the user info screen when officially logged in, otherwise the login
            // screen.
            viewDrawLeft.llNavigateTitle.setOnClickListener {
                if (AccountSetting.isOfficialLogin) {
                    ARouter.getInstance().build("/account/UserInfoActivity")
                        .navigation()
                } else {
                    ARouter.getInstance().build("/account/LoginActivity")
                        .navigation()
                }

            }

            //音控中心不处理
            viewDrawLeft.llAudioSys.setOnClickListener {
                drawerLayout.closeDrawer(GravityCompat.START)
            }

            //演示模式
            viewDrawLeft.llDemoMode.setOnClickListener {
            }

            //系统设置
            viewDrawLeft.llSystemSet.setOnClickListener {
                ARouter.getInstance().build("/systemsetting/SystemSettingActivity")
                    .navigation()
            }

            viewDrawLeft.llCommonSet.setOnClickListener {
            }
            viewDrawLeft.tvHelp.setOnClickListener {
                ARouter.getInstance().build("/systemk9/ServiceAndHelpActivity")
                    .navigation()
            }
        }
    }

    private fun initEventBus() {
        // The observer is tied to this activity's lifecycle; each received language code
        // re-translates the drawer.
        LiveEventBus.get("CHANGE_LANGUAGE", String::class.java).observe(this) {
            Log.d("CHANGE_LANGUAGE", "MainActivity CHANGE_LANGUAGE==>$it")
            onChangeLanguage(it)
        }
    }

    override fun onBackPressed() {
        // Asks to move the whole task behind other tasks; with false this only takes effect when
        // this activity is the task root.
        moveTaskToBack(false)
        val currentTime = System.currentTimeMillis()
        val lastBackPressTime = 0L
        if (currentTime - lastBackPressTime < 1) {
            super.onBackPressed()
            finish()
        }
    }

    private fun isShowNewGuideDialog() {
        if (SystemSetting.newGuide) {
            val newDialog = NewGuideDialogFragment.newInstance()
            Log.d(newDialog.TAG, "showGuideDialog")
            val fm = supportFragmentManager
            //清理上一个dialog
            val ft: FragmentTransaction = fm.beginTransaction()
            // A fragment already shown under the "dialog" tag is removed in the same transaction
            // that shows the new guide, so repeated calls do not stack dialogs; show(ft, tag)
            // commits that transaction.
            val prev: Fragment? = fm.findFragmentByTag("dialog")
            if (prev != null) {
                ft.remove(prev)
            }
            newDialog.show(ft, "dialog")
            newDialog.event = object : NewGuideDialogFragment.Event {
                override fun onGuideOneClick() {

                }

                override fun onGuideTwoClick() {

                }

                // Only the third guide step goes on to the location check, so while the guide is
                // shown, the permission prompt waits until the user reaches that step.
                override fun onGuideThreeClick() {
                    Log.d(this@MainActivity.TAG, "onGuideThreeClick")
                    checkGpsPermission()
                }

            }
        } else {
            //请求定位权限
            checkGpsPermission()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled only while AudioControlFragment is in the container; each request
        // code refreshes the group list only with its matching result code (122 with 1, 123 with
        // 2, 124 with 3), and 122 also needs a non-null "GroupDeviceInfoBean" inside the
        // "AddGroup" bundle.
        val f = supportFragmentManager.findFragmentById(R.id.container_fl)
        if (f is AudioControlFragment) {
            val audioControlFragment = f
            when (requestCode) {
                122 -> if (resultCode == 1) {
                    val bundle = data?.getBundleExtra("AddGroup")
                    val obj = bundle?.getSerializable("GroupDeviceInfoBean")
                    if (obj != null) {
                        audioControlFragment.refreshGroupFragment()
                    }
                }

                123 -> if (resultCode == 2) {
                    audioControlFragment.refreshGroupFragment()
                }

                124 -> if (resultCode == 3) {
                    audioControlFragment.refreshGroupFragment()
                }
            }
        }
    }

    /**
     * @param language 语言
     */
    private fun onChangeLanguage(language: String) {
        // Any code other than "zh", "en" or "ru", including an empty one, falls through to
        // Japanese.
        val currentLocale = when (language) {
            "zh" -> {
                Locale.CHINESE
            }

            "en" -> {
                Locale.ENGLISH

            }

            "ru" -> { // 俄文
                Locale("ru", "RU")
            }

            else -> {
                Locale.JAPANESE
            }

        }
        // 更新应用的locale
        val currentLanguageLocale: Locale = Locale(currentLocale.language)
        Locale.setDefault(currentLanguageLocale)

        //strings.xml 使用getString获取的文本内容
        val conf = Configuration()
        conf.locale = currentLanguageLocale
        mTextContext = createConfigurationContext(conf)
        //更新自定义的字符串的语言
        binding.viewDrawLeft.tvAudioTitle.text =
            mTextContext.getString(R.string.common_audio_control_sys)
        binding.viewDrawLeft.tvMode.text = mTextContext.getString(R.string.common_demo_model)
        binding.viewDrawLeft.tvSetting.text = mTextContext.getString(R.string.common_setting)
        binding.viewDrawLeft.tvHelp.text =
            mTextContext.getString(R.string.common_service_and_help)
        initUserUi(mTextContext)
    }

    private fun checkGpsPermission() {
        // With GPS on and permission granted, the map is set up with the stored language. With
        // permission missing, the system request is made unless the user has already declined
        // once. With GPS off, the user is asked to turn location on, again unless that flag is
        // set.
        val isOpen = GpsUtil.isOPen(this)
        LogUtil.e("Nickel","checkGpsPermission isOpen = $isOpen ")
        if (isOpen) {//   开了gps 开关
            if (SaraSystemLocationManager.checkLocationPermission()){//  开了gps权限
                SaraSystemLocationManager.initMap(this,
                    SystemSetting.language)
                return
            }else{
                if (SystemSetting.firstStartIgnoreLocationPermission) {
                    return
                }
                // The first callback shows the explanation dialog and then launches the system
                // request; the second records the refusal so later checks return early.
                SaraSystemLocationManager.requestLocationPermission(this,{
                    mSmartTipDialog = SmartTipDialog.show(this@MainActivity,
                        mTextContext.getString(R.string.location_permission_usage_instructions),
                        mTextContext.getString(R.string.location_permission_usage_instructions_content))
                    requestPermission.launch(SaraSystemLocationManager.getLocationPermission())
                },{
                    SystemSetting.firstStartIgnoreLocationPermission = true
                })
            }
        } else {
            LogUtil.e("Nickel","requestPermission.launch1 ")
            if (SystemSetting.firstStartIgnoreLocationPermission) {
                return
            }
            SaraSystemLocationManager.requestOpenLocation(this,{
            },{})
        }


    }

    /**
     * The launcher is registered as a property initializer, which runs during construction, before
     * the activity is started, as registerForActivityResult requires.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // On both outcomes the explanation dialog is dismissed only if it is still showing and
            // the activity is alive, and the reference is then cleared; a denial also sets
            // firstStartIgnoreLocationPermission.
            if (SaraSystemLocationManager.checkLocationPermission()) {
                SaraSystemLocationManager.initMap(this, SystemSetting.language)

                if (mSmartTipDialog != null) {
                    if (!isFinishing && !isDestroyed) {
                        val isShowing: Boolean = mSmartTipDialog!!.isShowing
                        if (isShowing) {
                            mSmartTipDialog!!.dismiss()
                        }
                    }
                }
                mSmartTipDialog = null
            } else {
                SystemSetting.firstStartIgnoreLocationPermission = true
                if (mSmartTipDialog != null) {
                    if (!isFinishing && !isDestroyed) {
                        val isShowing: Boolean = mSmartTipDialog!!.isShowing
                        if (isShowing) {
                            mSmartTipDialog!!.dismiss()
                        }
                    }
                }
                mSmartTipDialog = null
            }
        }

}
