/*
 * Shows the user's current country once location permission is granted, and then lets them move on
 * to frequency selection if a suitable device is online. initView wires the binding and view
 * models and registers this screen as a location listener. It then either starts a location lookup
 * or shows the permission request. Country pairs of [code, name] come from the values stored in
 * SystemSetting, from the CommonUtils lookup, or from onLocationNotify, and every path ends in
 * setCountryUI, which fills the subtitle and sets statePermission. The isInit flag keeps onResume
 * from repeating on its first run the lookup that initView has already started.
 */
package com.valvolia.systemk9.ui.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.cfdevice.viewmodel.SystemBleConnectVM
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.databinding.ActivityGetLocaltionBinding
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SystemUtils
import com.valvolia.systemk9.viewmodel.SystemGetLocationVM
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.R
import com.mitedex.commonres.location.SaraSystemLocationManager
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class GetLocationActivity : BaseVMActivity(), ViewTitleBarClick,
    SaraSystemLocationManager.OnLocationListener {
    /**
     * Stays false until the end of the first onResume, so only later resumes, such as returning
     * from the system location settings, rerun the lookup.
     */
    var isInit = false

    /**
     * The first access inflates the layout and makes it the content view, so the screen appears
     * when initView first touches binding. The lifecycle owner lets data-bound LiveData refresh
     * the views.
     */
    val binding: ActivityGetLocaltionBinding by lazy {
        DataBindingUtil.setContentView<ActivityGetLocaltionBinding>(
            this@GetLocationActivity,
            com.valvolia.systemk9.R.layout.activity_get_localtion
        ).apply {
            this.setLifecycleOwner(this@GetLocationActivity)

            rootView = root
            setupWindowInsets()
        }
    }
    val systemGetLocationVM by viewModel<SystemGetLocationVM>()
    val mBlePermissionVM: SystemBleConnectVM by viewModel<SystemBleConnectVM>()
    /**
     * An empty value means any online device is accepted when the user taps next; otherwise only
     * the device with this MAC counts. The value is passed on to the next screen.
     */
    private var mActivateDeviceMac = ""

    /**
     * Reads the MAC from the nested "bundle" extra. A missing intent, bundle or key leaves it as
     * "".
     */
    override fun create(savedInstanceState: Bundle?) {
        intent?.let {
            var bundle = it.getBundleExtra("bundle")
            bundle?.let { b ->
                mActivateDeviceMac = b.getString("EVENT_IS_ACTIVATE_DEVICE_MAC", "")
            }
        }
    }

    override fun initView() {
        Log.d(TAG, "initView")
        binding.apply {
            viewTitle.setTitleBarEvent(this@GetLocationActivity)
            systemGetLocationVModel = systemGetLocationVM
            viewRequestPermission.setBlePermissionTypeViewModel(mBlePermissionVM)
            viewTitle.tvMainTitle.text = getString(R.string.common_get_location)
            viewTitle.tvMainTitle.visibility = View.VISIBLE

            viewHasLocalPermission.tvApply.text = getString(R.string.common_next)
            viewHasLocalPermission.tvNotApply.visibility = View.INVISIBLE
        }

        // Picks the location-tips image by language code; any code other than zh, ru or ja gets
        // the _en image.
        var drawableId = when (SystemSetting.language) {
            "zh" -> R.drawable.img_open_location_tips
            "ru" -> R.drawable.img_open_location_tips_ru
            "ja" -> R.drawable.img_open_location_tips_ja
            else -> R.drawable.img_open_location_tips_en
        }
        mBlePermissionVM.requestTipsImageRes.value = ContextCompat.getDrawable(this, drawableId)
        mBlePermissionVM.requestTextSubtitle.value =
            getString(R.string.common_please_open_location)
        // Registered before any location start below, so results can reach onLocationNotify; it is
        // removed in onDestroy.
        SaraSystemLocationManager.registerLocationListener(this)
        setListener()

        if (SaraSystemLocationManager.checkLocationPermission()) {
            systemGetLocationVM.statePermission.value =
                systemGetLocationVM.HAS_LOCATION_PERMISSION
            // Any running location request is stopped before a new one starts with the current
            // language.
            SaraSystemLocationManager.stopLocation(SystemSetting.language)
            // The language is captured on the main thread, so the IO coroutine uses the value from
            // this moment.
            var curlang = SystemSetting.language
            launch(Dispatchers.IO) {
                SaraSystemLocationManager.startLocationByLanguage(this@GetLocationActivity, curlang)
                // After a short wait the stored pair is shown at once if present; a fresh result
                // arrives later through onLocationNotify.
                delay(100)
                // The pair is filled from SystemSetting only when both code and name are
                // non-empty.
                val countryArrays = arrayOf("", "")
                if (SystemSetting.countryCode.isNotEmpty() && SystemSetting.countryName.isNotEmpty()) {
                    countryArrays[0] = SystemSetting.countryCode
                    countryArrays[1] = SystemSetting.countryName
                    // setCountryUI sets views and LiveData .value, so it is switched onto the main
                    // dispatcher.
                    launch(Dispatchers.Main) {
                        setCountryUI(countryArrays, "initview")

                    }
                } else {
                    // With no stored country, CommonUtils is asked for one, and its result is
                    // posted to the UI thread before setCountryUI.
                    CommonUtils.getCountryCode(
                        this@GetLocationActivity,
                        SystemSetting.language
                    ) { countryArray ->
                        countryArrays[0] = countryArray[0]
                        countryArrays[1] = countryArray[1]
                        runOnUiThread {
                            setCountryUI(countryArrays, "initview")
                        }
                    }
                }

            }
        } else {
            // Both permission callbacks are empty, so progress after a grant comes through
            // onResume or onActivityResult.
            systemGetLocationVM.statePermission.value =
                systemGetLocationVM.REQUEST_PERMISSION
            SaraSystemLocationManager.requestLocationPermission(this,
                {

                },
                {

                })
        }

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun onBack() {
        finish()
    }

    override fun onSubtitleClick() {

    }

    override fun startObserve() {

    }

    override fun onResume() {
        super.onResume()
        // Repeats initView's lookup only after the first resume. For example, after tvRequestGoto
        // opens the location settings and the user comes back with permission, this branch runs.
        if (SaraSystemLocationManager.checkLocationPermission() && isInit) {
            systemGetLocationVM.statePermission.value =
                systemGetLocationVM.HAS_LOCATION_PERMISSION
            SaraSystemLocationManager.stopLocation(SystemSetting.language)
            var curlang = SystemSetting.language
            launch(Dispatchers.IO) {
                SaraSystemLocationManager.startLocationByLanguage(this@GetLocationActivity, curlang)
                delay(100)
                val countryArrays = arrayOf("", "")
                if (SystemSetting.countryCode.isNotEmpty() && SystemSetting.countryName.isNotEmpty()) {
                    countryArrays[0] = SystemSetting.countryCode
                    countryArrays[1] = SystemSetting.countryName
                    launch(Dispatchers.Main) {
                        setCountryUI(countryArrays, "onResume")
                    }
                } else {
                    CommonUtils.getCountryCode(
                        this@GetLocationActivity,
                        SystemSetting.language
                    ) { countryArray ->
                        countryArrays[0] = countryArray[0]
                        countryArrays[1] = countryArray[1]
                        runOnUiThread {
                            setCountryUI(countryArrays, "onResume")
                        }
                    }
                }

            }
        }

        // Set after the check, so the first onResume never runs the lookup.
        isInit = true
    }

    override fun onDestroy() {
        super.onDestroy()
        SaraSystemLocationManager.removeLocationListener(this)

    }

    /**
     * A pair counts as valid only with exactly two non-empty entries. Such a pair is saved to
     * SystemSetting, so later lookups in initView, onResume and onActivityResult show it without
     * waiting.
     */
    override fun onLocationNotify(countryArrays: Array<String>) {
        LogUtil.e("Orrin", "onLocationNotify countryArrays = " + countryArrays)
        if (countryArrays.size == 2 && countryArrays[0].isNotEmpty() && countryArrays[1].isNotEmpty()) {
            SystemSetting.countryCode = countryArrays[0]
            SystemSetting.countryName = countryArrays[1]
            setCountryUI(countryArrays, "location")
        } else {
            if (SystemSetting.countryCode.isNotEmpty() && SystemSetting.countryName.isNotEmpty()) {
                // The passed array is overwritten in place with the stored pair before display.
                countryArrays[0] = SystemSetting.countryCode
                countryArrays[1] = SystemSetting.countryName
                setCountryUI(countryArrays, "location")
            } else {
                CommonUtils.getCountryCode(
                    this@GetLocationActivity,
                    SystemSetting.language
                ) { countryArray ->
                    countryArrays[0] = countryArray[0]
                    countryArrays[1] = countryArray[1]
                    runOnUiThread {
                        setCountryUI(countryArrays, "location")
                    }
                }
            }
        }
    }

    /**
     * Only the permission-request code is handled. Here location starts on the calling thread, and
     * after 100 ms the whole fallback runs on the main dispatcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(TAG, "onActivityResult requestCode:" + requestCode)
        if (requestCode == SaraSystemLocationManager.getRequestLocalPermissionCode()) {
            SaraSystemLocationManager.stopLocation(SystemSetting.language)
            var curlang = SystemSetting.language
            SaraSystemLocationManager.startLocationByLanguage(this@GetLocationActivity, curlang)

            launch(Dispatchers.IO) {
                delay(100)
                launch(Dispatchers.Main) {
                    val countryArrays = arrayOf("", "")
                    if (SystemSetting.countryCode.isNotEmpty() && SystemSetting.countryName.isNotEmpty()) {
                        countryArrays[0] = SystemSetting.countryCode
                        countryArrays[1] = SystemSetting.countryName
                        setCountryUI(countryArrays, "getLocal")
                    } else {
                        CommonUtils.getCountryCode(
                            this@GetLocationActivity,
                            SystemSetting.language
                        ) { countryArray ->
                            countryArrays[0] = countryArray[0]
                            countryArrays[1] = countryArray[1]
                            runOnUiThread {
                                setCountryUI(countryArrays, "getLocal")
                            }
                        }
                    }
                }
            }
        }
    }

    fun setListener() {

        // Opens the system location-source settings; coming back triggers onResume.
        binding.viewRequestPermission.tvRequestGoto.setOnClickListener {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }
        binding.viewHasLocalPermission.tvApply.setOnClickListener {
            var bConnected = false
            var devices = SaraSystemK9DeviceManager.systemDeviceList
            if (devices.isNotEmpty()) {
                // This wraps the device list in a one-element list, so the loop goes over the
                // devices themselves through list[0].
                var list = listOf(devices)
                // Proceed only when a (matching) device is online and not reset
                for (deviceInfo in list[0]) {
                    // With no target MAC, the first device that is online and not reset is enough.
                    // For example, a list of [offline, online] sets bConnected on the second
                    // device. With a MAC, that specific device must also be online and not reset.
                    if (TextUtils.isEmpty(mActivateDeviceMac)) {
                        if (deviceInfo.isOnLine && !deviceInfo.isBlueToothReset) {
                            bConnected = true
                            break
                        }
                    } else {
                        if (deviceInfo.getMac() == mActivateDeviceMac && deviceInfo.isOnLine && !deviceInfo.isBlueToothReset) {
                            bConnected = true
                            break
                        }
                    }
                }
            }
            if (bConnected) {
                // Selected type 0 and the MAC are forwarded. This screen is finished after
                // navigation, so back does not return here.
                var paramsBundleSelect = Bundle().apply {
                    putInt("EVENT_SELECTED_TYPE", 0)
                    putString("EVENT_IS_ACTIVATE_DEVICE_MAC", mActivateDeviceMac)
                }
                ARouter.getInstance()
                    .build("/systemk9/FrequencySelectActivity")
                    .withBundle(
                        "bundle",
                        paramsBundleSelect
                    ).navigation()

                finish()
            } else {
                // Shown when the list is empty or no device met the conditions.
                Toast.makeText(
                    this,
                    getString(R.string.common_device_disconnect),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    /**
     * Fills the current-location subtitle from a [code, name] pair. The pair is modified in place,
     * and flag only labels the log line with its caller.
     */
    fun setCountryUI(countryArrays: Array<String>, flag: String = "") {
        Log.d(TAG, "setCountryUI countryArrays = ${GsonUtils.toJson(countryArrays)}, flag=$flag")
        // When only the name is known, both entries are replaced with what
        // SystemUtils.getCountryArray returns for that name.
        if (countryArrays[0].isEmpty() && countryArrays[1].isNotEmpty()) {
            var list = SystemUtils.getCountryArray(countryArrays[1])
            countryArrays[0] = list[0]
            countryArrays[1] = list[1]
        }
        // The UI is updated only when a non-empty code is present; otherwise the call changes
        // nothing.
        if (countryArrays.isNotEmpty() && countryArrays[0].isNotEmpty()) {
            systemGetLocationVM.statePermission.value =
                systemGetLocationVM.HAS_LOCATION_PERMISSION
            val strCountry = getString(
                R.string.common_current_location2,
                countryArrays[1]
            )
            val spannableString = SpannableString(strCountry)
            // In zh the last three characters of the formatted string are colored. For example, a
            // length of 10 colors the range 7 to 10, where the end is exclusive.
            if (SystemSetting.language == "zh") {
                spannableString.setSpan(
                    ForegroundColorSpan(getColor(R.color.orange_6b)),
                    (strCountry?.length ?: 3) - 3,
                    (strCountry?.length ?: 0),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            binding.viewHasLocalPermission.tvRequestSubtitle.text = spannableString
        }

    }

}
