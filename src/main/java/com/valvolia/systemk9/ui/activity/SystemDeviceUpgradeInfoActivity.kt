/*
 * Shows two device lists for firmware updates, a list of devices that still need an upgrade and a
 * list of devices already on the newest version, and lets the user open a detail dialog for any
 * row or start a bulk upgrade. Both lists come from K9UpgradeUtils and are copied into mutable
 * lists that the activity hands to two SystemUpgradeInfoFollowAdapter instances by reference, so
 * refilling a list in place and notifying its adapter updates the screen. initData fills the
 * newest list, then the upgrade list, and the upgrade list then restyles the bulk button through
 * refreshDeviceUI. The bulk action needs storage permission below API 30; otherwise it navigates
 * by ARouter path and finishes.
 */
package com.valvolia.systemk9.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.systemk9.adapter.SystemUpgradeInfoFollowAdapter
import com.valvolia.systemk9.bean.DeviceMsgBean
import com.valvolia.systemk9.databinding.ActivityUpgradeInfoBinding
import com.valvolia.systemk9.listener.SystemUpgradeInfoClick
import com.valvolia.systemk9.listener.SystemUpgradeInfoItemListener
import com.valvolia.systemk9.util.DeviceUpdateUtils
import com.valvolia.systemk9.util.GetDeviceProductMsgUtils
import com.valvolia.systemk9.util.K9UpgradeUtils
import com.valvolia.systemk9.viewmodel.SystemUpgradeInfoViewModel
import com.valvolia.uikit.widget.dialog.TipChooseDialog
import com.valvolia.uikit.widget.dialog.TipDialog
import com.valvolia.utilskit.permission.PermissionUtils
import com.valvolia.utilskit.ui.DisplayUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.dialog.K9DeviceInfoDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Acts as the SystemUpgradeInfoClick handler itself, so the bulk upgrade callback lands in
 * updateBlinkMeAllDevice.
 */
class SystemDeviceUpgradeInfoActivity : BaseVMActivity(), SystemUpgradeInfoClick {

    /**
     * The first access inflates the layout and sets it as the content view, so whichever method
     * touches binding first, here initView, creates the screen and applies the window insets.
     */
    val binding: ActivityUpgradeInfoBinding by lazy {
        DataBindingUtil.setContentView<ActivityUpgradeInfoBinding>(this, com.valvolia.systemk9.R.layout.activity_upgrade_info).apply {
            lifecycleOwner = this@SystemDeviceUpgradeInfoActivity
            rootView = root
            setupWindowInsets()
        }
    }

    /**
     * Obtained through Koin on first use; titleName and needUpdateAll on it are written by this
     * activity.
     */
    val mSystemUpgradeInfoVM: SystemUpgradeInfoViewModel by lazy {
        getViewModel()
    }
    /**
     * Each of these two lists is the same instance the matching adapter reads, so it must be
     * cleared and refilled in place, never reassigned, or the adapter would keep showing the old
     * list.
     */
    val mHoldUpgradeFollowList: MutableList<DeviceMsgBean> = ArrayList()
    /**
     * The two adapters differ here only in the boolean passed to the constructor.
     */
    var mHoldUpgradeAdapter = SystemUpgradeInfoFollowAdapter(true)
    val mNewestFollowList: MutableList<DeviceMsgBean> = ArrayList()
    var mNewestAdapter = SystemUpgradeInfoFollowAdapter(false)
    var updateMacList: MutableList<String> = ArrayList()

    var tipDialog: TipChooseDialog? = null

    var isStop = false

    /**
     * Created on the first row tap and reused for later taps; only its text fields are rewritten
     * per device.
     */
    var mWiTalkDeviceInfoDialog: K9DeviceInfoDialog? = null

    override fun create(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }

    /**
     * 初始化
     */
    override fun initView() {
        binding.systemUpgradeInfoClick = this
        binding.systemUpgradeInfoViewModel = mSystemUpgradeInfoVM
        // The title text is pushed through the view model, which the layout binding was just
        // given.
        mSystemUpgradeInfoVM.titleName.value = getString(R.string.common_firmware_update)
    }

    /**
     * 数据初始化
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The order matters: setUpgradeLayoutList ends by calling refreshDeviceUI, which reads
        // mHoldUpgradeFollowList, so that list must be filled by then.
        setNewestLayoutList()
        setUpgradeLayoutList()
    }

    private fun setNewestLayoutList()= with(binding) {
        val followList = K9UpgradeUtils.gainNewestList()
        mNewestFollowList.addAll(followList)
        // The section header is hidden when the source list is empty, so an empty list shows no
        // heading.
        if (mNewestFollowList.size > 0) {
            rlNewestDevice.visibility = View.VISIBLE
        } else {
            rlNewestDevice.visibility = View.GONE
        }
        val layoutManager = LinearLayoutManager(this@SystemDeviceUpgradeInfoActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        mNewestAdapter.wiTalkDetailFollowList = mNewestFollowList
        mNewestAdapter.mContext = this@SystemDeviceUpgradeInfoActivity
        rvNewestDevice.layoutManager = layoutManager
        rvNewestDevice.adapter = mNewestAdapter
        rvNewestDevice.setHasFixedSize(true)
        rvNewestDevice.isNestedScrollingEnabled = false
        // The listener looks the row up in the adapter's list, which is mNewestFollowList, so a
        // position refers to the list as currently filled.
        mNewestAdapter.wiTalkDetailItemListener = object:
            SystemUpgradeInfoItemListener{
            override fun singleClick(position: Int) {
                val deviceMsgBean = mNewestAdapter.wiTalkDetailFollowList.get(position)
                showWiTalkDeviceInfoDialog(deviceMsgBean)
            }
        }
    }

    fun showWiTalkDeviceInfoDialog(selectDeviceMsgBean: DeviceMsgBean): Unit {
        if (mWiTalkDeviceInfoDialog == null) {
            mWiTalkDeviceInfoDialog = K9DeviceInfoDialog(this, true)
        }
        // The full alias is set first so the measurement below uses its real width before any
        // shortening.
        mWiTalkDeviceInfoDialog?.tvDeviceName?.setText(selectDeviceMsgBean?.cfDevice?.deviceAliasName)
        var distanceDeviceName: Float? = mWiTalkDeviceInfoDialog?.tvDeviceName?.paint?.measureText(mWiTalkDeviceInfoDialog?.tvDeviceName?.text.toString())
        var distanceDeviceNameTip: Float? = mWiTalkDeviceInfoDialog?.tvDeviceNameTip?.paint?.measureText(mWiTalkDeviceInfoDialog?.tvDeviceNameTip?.text.toString())
        if (distanceDeviceName != null && distanceDeviceNameTip != null) {
            var maxShowWidth: Float
            // The room for the name is the smaller of the screen width and twice dp151, minus the
            // tip label width and dp120; for example, a 700 px screen against a 900 px double
            // dp151 uses 700 px as the base.
            if (DisplayUtils.getScreenWidth(this@SystemDeviceUpgradeInfoActivity) < resources.getDimension(R.dimen.dp151) * 2) {
                maxShowWidth = DisplayUtils.getScreenWidth(this@SystemDeviceUpgradeInfoActivity) - distanceDeviceNameTip - resources.getDimension(R.dimen.dp120)
            } else {
                maxShowWidth = resources.getDimension(R.dimen.dp151)*2 - distanceDeviceNameTip - resources.getDimension(R.dimen.dp120)
            }
            var deviceAliasName = selectDeviceMsgBean.cfDevice?.deviceAliasName
            if (deviceAliasName != null) {
                // Names too wide for the dialog keep only their first and last three characters
                if (distanceDeviceName > maxShowWidth) {
                    // An alias such as "LivingRoomCam" (13 chars) becomes "Liv···Cam"; aliases of
                    // six characters or fewer stay whole even when too wide.
                    if (deviceAliasName.length > 6) {
                        val substringBefore: String = deviceAliasName.substring(0, 3)
                        val substringAfter: String = deviceAliasName.substring(deviceAliasName.length - 3)
                        mWiTalkDeviceInfoDialog?.tvDeviceName?.setText("$substringBefore···$substringAfter")
                    } else {
                        mWiTalkDeviceInfoDialog?.tvDeviceName?.setText(deviceAliasName)
                    }
                }
            }
        }
        // cfDevice must be non-null here, since both version lookups force-unwrap it; the text is
        // "v" followed by the parsed version and then the device version.
        mWiTalkDeviceInfoDialog?.tvDeviceVersion?.setText("v" + GetDeviceProductMsgUtils.parseVersion(selectDeviceMsgBean.cfDevice!!) + GetDeviceProductMsgUtils.getDeviceVersion(selectDeviceMsgBean.cfDevice!!))
        mWiTalkDeviceInfoDialog?.tvDeviceSn?.setText(selectDeviceMsgBean?.cfDevice?.deviceSn)
        mWiTalkDeviceInfoDialog?.show()
    }

    private fun setUpgradeLayoutList()= with(binding) {
        val holdUpgradeList = K9UpgradeUtils.gainNeedUpgradeList()
        mHoldUpgradeFollowList.addAll(holdUpgradeList)
        if (mHoldUpgradeFollowList.size > 0) {
            rlHoldUpgrade.visibility = View.VISIBLE
        } else {
            rlHoldUpgrade.visibility = View.GONE
        }
        val layoutManager = LinearLayoutManager(this@SystemDeviceUpgradeInfoActivity)
        layoutManager.orientation = RecyclerView.VERTICAL
        mHoldUpgradeAdapter.wiTalkDetailFollowList = mHoldUpgradeFollowList
        mHoldUpgradeAdapter.mContext = this@SystemDeviceUpgradeInfoActivity
        rvHoldUpgrade.layoutManager = layoutManager
        rvHoldUpgrade.adapter = mHoldUpgradeAdapter
        rvHoldUpgrade.setHasFixedSize(true)
        rvHoldUpgrade.isNestedScrollingEnabled = false
        mHoldUpgradeAdapter.wiTalkDetailItemListener = object:
            SystemUpgradeInfoItemListener{
            override fun singleClick(position: Int) {
                val deviceMsgBean = mHoldUpgradeAdapter.wiTalkDetailFollowList.get(position)
                showWiTalkDeviceInfoDialog(deviceMsgBean)
            }
        }
        // Runs after the upgrade list is filled so the bulk button reflects whether any device
        // needs an upgrade.
        refreshDeviceUI()
    }

    /**
     * Rereads both source lists and refills the shared lists in place, notifying each adapter and
     * toggling its section; the upgrade section is refreshed first and the newest section about 20
     * ms later.
     */
    private fun updateAllList() = synchronized(
        "updateAllList"){
        launch(Dispatchers.Main) {
            val haveUpgradeList = K9UpgradeUtils.gainNeedUpgradeList()
            mHoldUpgradeFollowList.clear()
            if (haveUpgradeList.size > 0) {
                mHoldUpgradeFollowList.addAll(haveUpgradeList)
            }
            mHoldUpgradeAdapter.notifyDataSetChanged()
            if (mHoldUpgradeFollowList.size > 0) {
                binding.rlHoldUpgrade.visibility = View.VISIBLE
            } else {
                binding.rlHoldUpgrade.visibility = View.GONE
            }
            delay(20)
            val newestList = K9UpgradeUtils.gainNewestList()
            mNewestFollowList.clear()
            if (newestList.size > 0) {
                mNewestFollowList.addAll(newestList)
            }
            mNewestAdapter.notifyDataSetChanged()
            if (mNewestFollowList.size > 0) {
                binding.rlNewestDevice.visibility = View.VISIBLE
            } else {
                binding.rlNewestDevice.visibility = View.GONE
            }
        }
    }

    override fun onBack() {
        finish()
    }

    override fun onDestroy() {
        // The try block lets super.onDestroy run even if resetting the update flags or closing the
        // dialog throws.
        try {
            // The update flags are set to stopped and not updating when this screen goes away.
            DeviceUpdateUtils.setStop(true)
            DeviceUpdateUtils.setUpdating(false)
            isStop = true
            if (mWiTalkDeviceInfoDialog != null && mWiTalkDeviceInfoDialog!!.isShowing) {
                mWiTalkDeviceInfoDialog?.dismiss()
                mWiTalkDeviceInfoDialog = null
            }
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun updateBlinkMeAllDevice() {
        // With nothing to upgrade the bulk button does nothing, matching the gray "latest" style
        // set by refreshDeviceUI.
        if (mHoldUpgradeFollowList.size <= 0) {
            return
        }
        // On API 30 and above the check always passes, so the tap goes straight to the upgrade
        // screen; otherwise only the permission dialog appears, and the user must tap again after
        // granting.
        if (!checkPermissionStorage()) {
            requestPermissionStorage()
        } else {
            ARouter.getInstance()
                .build("/systemk9/SystemDeviceUpgradeActivity")
                .navigation()
            finish()
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread; the orange or gray style and
     * needUpdateAll both follow whether the upgrade list has entries.
     */
    fun refreshDeviceUI() {
        runOnUiThread {
            if (mHoldUpgradeFollowList.size > 0) {
                binding.rlBlinkMeAllUpdate.background = resources.getDrawable(R.drawable.common_bg_orange_6b_23, null)
                binding.tvBlinkMeAllUpdate.setText(resources.getString(R.string.common_firmware_upgrade))
                binding.tvBlinkMeAllUpdate.setTextColor(resources.getColor(R.color.white, null))
                mSystemUpgradeInfoVM.needUpdateAll.value = true
            } else {
                binding.rlBlinkMeAllUpdate.background =
                    resources.getDrawable(R.drawable.common_bg_gray_22_5, null)
                binding.tvBlinkMeAllUpdate.setText(resources.getString(R.string.common_device_upgrade_latest))
                binding.tvBlinkMeAllUpdate.setTextColor(resources.getColor(R.color.color_767676, null))
                mSystemUpgradeInfoVM.needUpdateAll.value = false
            }
        }
    }

    private fun checkPermissionStorage(): Boolean {
        // From API 30 on, storage permissions are not checked and count as granted.
        if (Build.VERSION.SDK_INT >= 30) {
            return true
        }
        return PermissionUtils.checkPermissionAllGranted(
            this@SystemDeviceUpgradeInfoActivity,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    private fun requestPermissionStorage(): Unit {
        if (Build.VERSION.SDK_INT >= 30) {
            return
        }
        Log.e(TAG, "requestPermissionStorage: requestPermissionStorage--false")

        // Each permission returned here is checked again with ContextCompat before it is named in
        // the message.
        val permissions: List<String> = PermissionUtils.checkMorePermissions(
            this@SystemDeviceUpgradeInfoActivity,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )

        var NO_PERMMISSION = StringBuilder()
        for (permission in permissions) {
            // Both branches append the same storage label and then break out of the loop, so the
            // label appears at most once.
            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    if (ContextCompat.checkSelfPermission(this@SystemDeviceUpgradeInfoActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        NO_PERMMISSION.append(getString(R.string.common_permission_storage)).append(",")
                        break
                    }
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    if (ContextCompat.checkSelfPermission(this@SystemDeviceUpgradeInfoActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                        NO_PERMMISSION.append(getString(R.string.common_permission_storage)).append(",")
                        break
                    }
                }
            }
        }

        // Drops the trailing comma, turning "Storage," into "Storage" before it is placed into the
        // message.
        NO_PERMMISSION?.delete(NO_PERMMISSION.length - 1, NO_PERMMISSION?.length!!)
        var title: String = getString(R.string.permission_grant)
        var message: String = String.format(
            getString(R.string.common_update_firmware_permission_needed), NO_PERMMISSION?.toString()!!
        )
        var negtive: String = getString(R.string.common_cancel)
        var posititive: String = getString(R.string.common_forward)
        tipDialog = TipChooseDialog(this@SystemDeviceUpgradeInfoActivity, title, message, negtive, posititive)
        tipDialog?.show()
        // The handler is attached after show; confirming opens the app's settings page, cancelling
        // only closes the dialog, and neither rechecks the permission.
        tipDialog?.event = object : TipDialog.Event {
            override fun onConfirm(view: View) {
                PermissionUtils.toAppSetting(this@SystemDeviceUpgradeInfoActivity)
            }

            override fun onCancel(view: View) {
            }
        }
    }

}
