/*
 * Shows the detail screen for the device held in SaraSystemK9DeviceManager.currentDevice, picking
 * the pages to show from the "event_type" integer in the launch bundle. create() stores that
 * integer in contentType, and initFragmentViewPager reads it, so the value must already be set
 * when initView runs. initView also sets up the title bar and keeps the title in sync with
 * alias-name events from LiveEventBus. The three title-bar handlers open other screens through
 * ARouter, and all three share one tap debounce. A SysMeshTxDevice with recordState 1 blocks the
 * checked routes and shows a toast instead.
 */
package com.valvolia.systemk9.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.systemk9.R
import com.valvolia.systemk9.adapter.MuteDevicePageAdapter
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.bean.SysMeshTcDevice
import com.valvolia.systemk9.bean.SysMeshTxDevice
import com.valvolia.systemk9.databinding.ActivitySystemTxrxDetailBinding
import com.valvolia.systemk9.ui.fragment.SystemRXDetailFragment
import com.valvolia.systemk9.ui.fragment.SystemTXDetailFragment
import com.valvolia.systemk9.ui.fragment.SystemTimeCodeDetailFragment
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.ui.listener.ViewGroupTitleBar2Click

class SystemTXRXDetailActivity: BaseDeviceManagerActivity(), ViewGroupTitleBar2Click {
    /**
     * Picks the pages and routes: 1 gives the wireless and time-code tabs, 3 gives time code only,
     * and any other value gives the RX page. If no bundle is passed, the value stays 0, which
     * falls into the RX case.
     */
    var contentType = 0

    /**
     * The first access inflates the layout and installs it as the content view, so the first read
     * of binding in initView also puts the screen on display.
     */
    val binding: ActivitySystemTxrxDetailBinding by lazy {
        DataBindingUtil.setContentView<ActivitySystemTxrxDetailBinding>(
            this, R.layout.activity_system_txrx_detail
        ).apply {
            setLifecycleOwner(this@SystemTXRXDetailActivity)
            rootView = root
            setupWindowInsets()
        }
    }

    /**
     * onCommonSet, onGroupEdit and onGroupAdd all share this timestamp. For example, a tap
     * accepted at 1000 ms blocks any of the three at 1300 ms, and one at 1600 ms is accepted
     * again. A rejected tap does not move the timestamp.
     */
    var currTimeMills: Long = 0L
    var clickDiffTime = 500

    override fun create(savedInstanceState: Bundle?) {
        intent?.let {
            // contentType changes only when a nested bundle is present under the key "bundle" and
            // it holds "event_type".
            val bundle = it.getBundleExtra("bundle")
            bundle?.let { bd ->
                contentType = bd.getInt("event_type")
                Log.d(TAG, "getBundleExtra contentType=$contentType")
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.viewImgTitle.setTitleBarEvent(this)
        Log.d(TAG, "initView")
        binding.viewImgTitle.dotTitle.visibility = View.GONE
        binding.viewImgTitle.tvMainTitle.visibility = View.GONE
        binding.viewImgTitle.ivEdit.setImageResource(com.mitedex.commonres.R.drawable.ic_default_menu)
        binding.viewImgTitle.ivAdd.setImageResource(com.mitedex.commonres.R.drawable.ic_setting_white)
        initFragmentViewPager()

        // The observer is bound to this activity's lifecycle. The finishing/destroyed check skips
        // title updates that arrive while the screen is closing.
        LiveEventBus.get("DEVICE_UPDATE_ALIAS_NAME", String::class.java)
            .observe(this) { aliasName ->
                if (!isFinishing && !isDestroyed) {
                    binding.tvTitle.text = aliasName
                }
            }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun startObserve() {

    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onCommonSet() {
        // A rejected tap returns before the timestamp update below, so the 500 ms window counts
        // from the last accepted tap.
        if (System.currentTimeMillis() - currTimeMills < clickDiffTime) {
            return
        }
        currTimeMills = System.currentTimeMillis()
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        // When there is no current device, nothing opens, but the tap still counts toward the
        // debounce.
        currDevice?.let {
            if (currDevice is SysMeshTxDevice) {
                if(currDevice.recordState == 1) {
                    Toast.makeText(this,getString(com.mitedex.commonres.R.string.common_recording_tips),Toast.LENGTH_SHORT).show()
                }else {
                    ARouter.getInstance().build("/systemk9/CommonK9SettingActivity").navigation()
                }
            } else {
                ARouter.getInstance().build("/systemk9/CommonK9SettingActivity").navigation()
            }
        }
    }

    override fun onGroupEdit() {
        if (System.currentTimeMillis() - currTimeMills < clickDiffTime) {
            return
        }
        currTimeMills = System.currentTimeMillis()
        when(contentType) {
            1 ->{
                // The selected tab picks the edit mode: tab 0 (wireless) sends EVENT_TX_TYPE 1,
                // and tab 1 (time code) sends 2. Any other position opens nothing.
                val currItem = binding.tabLayout.selectedTabPosition
                Log.d(TAG,"onGroupEdit selectedTabPosition:$currItem")
                var currDevice = SaraSystemK9DeviceManager.currentDevice
                if (currDevice != null && currDevice is SysMeshTxDevice) {
                    if(currDevice.recordState == 1) {
                        Toast.makeText(this,getString(com.mitedex.commonres.R.string.common_recording_tips),Toast.LENGTH_SHORT).show()
                        return
                    }
                    val bundle = Bundle()
                    when(currItem) {
                        0 -> {
                            bundle.putInt("EVENT_TX_TYPE", 1)
                            ARouter.getInstance().build("/systemk9/SystemTxDeviceDefaultActivity").withBundle("bundle", bundle)
                                .navigation()
                        }

                        1 -> {
                            bundle.putInt("EVENT_TX_TYPE", 2)
                            ARouter.getInstance().build("/systemk9/SystemTxDeviceDefaultActivity").withBundle("bundle", bundle)
                                .navigation()
                        }
                    }
                }
            }

            // The screen opens only when the current device really is a SysMeshTcDevice. If the
            // type does not match, the tap does nothing and shows no message.
            3 -> {
                val currDevice = SaraSystemK9DeviceManager.currentDevice
                if (currDevice != null && currDevice is SysMeshTcDevice) {
                    ARouter.getInstance().build("/systemk9/SystemDefaultTcDeviceDefaultActivity").navigation()
                }
            }

            else -> {
                val currDevice = SaraSystemK9DeviceManager.currentDevice
                // As in case 3, a missing device or one that is not an RX device makes the tap do
                // nothing.
                if (currDevice != null && currDevice is SysMeshRxDevice) {
                    ARouter.getInstance().build("/systemk9/SystemDefaultRxDeviceActivity").navigation()
                }
            }
        }
    }

    override fun onGroupAdd() {
        if (System.currentTimeMillis() - currTimeMills < clickDiffTime) {
            return
        }
        currTimeMills = System.currentTimeMillis()
        // Unlike onGroupEdit, cases 3 and else navigate without checking the current device or its
        // type. Only case 1 checks the device and its recording state.
        when(contentType) {
            1 ->{
                val currItem = binding.tabLayout.selectedTabPosition
                val currDevice = SaraSystemK9DeviceManager.currentDevice
                if (currDevice != null && currDevice is SysMeshTxDevice) {
                    if(currDevice.recordState == 1) {
                        Toast.makeText(this,getString(com.mitedex.commonres.R.string.common_recording_tips),Toast.LENGTH_SHORT).show()
                        return
                    }
                    when(currItem) {
                        0 -> {
                            ARouter.getInstance().build("/systemk9/SystemTXSettingActivity")
                                .navigation()
                        }

                        1 -> {
                            ARouter.getInstance().build("/systemk9/TxWithTCSettingActivity").navigation()
                        }
                    }
                }
            }

            3 -> {
                ARouter.getInstance().build("/systemk9/SystemTCSettingActivity").navigation()
            }

            else -> {
                ARouter.getInstance().build("/systemk9/SystemRXSettingActivity").navigation()
            }
        }

    }


    /**
     * Reads contentType to decide which fragments the adapter holds, then connects the tabs and
     * pager.
     */
    fun initFragmentViewPager() {
        val adapter = MuteDevicePageAdapter(this)
        binding.viewImgTitle.dotTitle.visibility = View.GONE
        binding.viewImgTitle.tvMainTitle.visibility = View.GONE
        binding.tvTitle.visibility = View.VISIBLE
        val currDevice = SaraSystemK9DeviceManager.currentDevice
        currDevice?.let { it ->
            binding.tvTitle.text = it.deviceAliasName
            Log.d(TAG,"deviceName=${it.deviceName}, address=${it.address}, pid=${it.pid}")
        }
        if (contentType == 1) {
            val systemTXDetailFragment = SystemTXDetailFragment.newInstance(contentType)
            val systemTimeCodeDetailFragment = SystemTimeCodeDetailFragment()
            adapter.addFragment(systemTXDetailFragment, getString(com.mitedex.commonres.R.string.common_wireless))
            adapter.addFragment(systemTimeCodeDetailFragment, getString(com.mitedex.commonres.R.string.common_device_time_code))
        } else if(contentType == 3) {
            val systemTimeCodeDetailFragment = SystemTimeCodeDetailFragment()
            adapter.addFragment(systemTimeCodeDetailFragment, getString(com.mitedex.commonres.R.string.common_device_time_code))
            // With only one page, the tabs are removed and a separate time-code title is shown in
            // their place.
            binding.tabLayout.visibility = View.GONE
            binding.tvTcTitle.visibility = View.VISIBLE
        } else {
            val systemRXDetailFragment = SystemRXDetailFragment()
            adapter.addFragment(systemRXDetailFragment, getString(com.mitedex.commonres.R.string.common_wireless))
            // INVISIBLE rather than GONE keeps the space the tab strip takes up in the layout.
            binding.tabLayout.visibility = View.INVISIBLE
        }

        binding.viewPager.setAdapter(adapter)
        // Swiping is turned off, so pages change only when a tab is tapped through the mediator.
        binding.viewPager.setUserInputEnabled(false)
        // attach() creates one tab per adapter page with the page title. It must run after
        // setAdapter, and before the tab loop below reads tab text and count.
        TabLayoutMediator(binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = adapter.getPageTitle(position)
            Log.d(TAG,"tab.text =${tab.text}")
        }.attach()
        // Moves the indicator to the first tab, to match the styling the loop below gives tab 0.
        binding.tabLayout.setScrollPosition(0,0f,true)

        // The listener fires only on later selection changes, so the first styling is done by the
        // loop that follows.
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                setTabTextSize(true, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTabTextSize(false, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                setTabTextSize(true, tab)
            }
        })

        val tabsCount: Int = binding.tabLayout.getTabCount()
        // Tab 0 starts bold and white, and every other tab starts regular and gray. For
        // contentType 1 that means "wireless" is highlighted and "time code" is not.
        for (i in 0..<tabsCount) {
            if(i == 0) {
                setTabTextSize(true, binding.tabLayout.getTabAt(i))
            } else {
                setTabTextSize(false, binding.tabLayout.getTabAt(i))
            }
        }
    }

    /**
     * Builds a new TextView on every call and sets it as the tab's custom view, replacing any
     * earlier one. The text is copied from tab.text, so the mediator must have titled the tab
     * first. A null tab gets a view built but never attached.
     */
    private fun setTabTextSize(select: Boolean, tabFirst: TabLayout.Tab?) {
        val textView = TextView(this).apply {
            typeface = if (select) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f)
            setTextColor(ContextCompat.getColor(context, if(select) com.mitedex.commonres.R.color.white else com.mitedex.commonres.R.color.gray_59))
            compoundDrawablePadding = UIUtils.dp2px(context, 3.0f).toInt()
            gravity = Gravity.CENTER
            text = tabFirst?.text
        }
        tabFirst?.customView = textView
    }
}
