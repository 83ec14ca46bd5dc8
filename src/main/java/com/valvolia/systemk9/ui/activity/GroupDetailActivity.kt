/*
 * Shows one device group. initView reads a DeviceGroupBean from the launching intent, builds a
 * GridAllDeviceFragment for it, adds the fragment into fragment_list and fills the title bar with
 * the group's name and coloured dot. Title bar callbacks open an edit screen for a result or a
 * provisioning screen. A matching edit result replaces groupDeviceInfo and passes it to the
 * fragment. The other lifecycle hooks work on gridAllDeviceFragment only once initView has created
 * it, and onDestroy empties the group MAC list kept on BleConnectManager.
 */
package com.valvolia.systemk9.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.systemk9.R
import com.valvolia.systemk9.databinding.ActivityGroupDetailBinding
import com.valvolia.systemk9.ui.fragment.GridAllDeviceFragment
import com.valvolia.systemk9.util.SysContant
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.listener.ViewGroupTitleBarClick
import com.mitedex.commonres.ui.view.base.CommonSimpleDialog

class GroupDetailActivity : BaseVMActivity(), ViewGroupTitleBarClick {
    /**
     * Stays null until initView finds a DeviceGroupBean; while it is null, no title text, dot or
     * fragment is shown.
     */
    var groupDeviceInfo: DeviceGroupBean? = null
    /**
     * Lazy, so the content view is set on first access, which happens in initView.
     */
    val binding: ActivityGroupDetailBinding by lazy {
        DataBindingUtil.setContentView<ActivityGroupDetailBinding>(this, R.layout.activity_group_detail)
            .apply {
                lifecycleOwner = this@GroupDetailActivity
                rootView = root
                setupWindowInsets()
            }
    }

    override fun create(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        // With no "bundle" extra or no bean in it, nothing is assigned, but the layout below is
        // still inflated and the title bar still gets its click handler.
        intent?.getBundleExtra("bundle")?.let { bundle ->
            val any = bundle.getSerializable(SysContant.GROUP_SYS_DEVICE_BEAN)
            // The fragment is created only for a real DeviceGroupBean; any other serialized value
            // is ignored.
            if (any is DeviceGroupBean) {
                groupDeviceInfo = any
                gridAllDeviceFragment =
                    GridAllDeviceFragment.newInstance(SysContant.GroupDeviceType, groupDeviceInfo)
                Log.d(TAG, "groupDeviceInfo = ${GsonUtils.toJson(groupDeviceInfo)}")
            }
        }
        binding.let {
            it.viewTitle.setTitleBarEvent(this)
            groupDeviceInfo?.let { group ->
                it.viewTitle.tvMainTitle.text = group.groupName
                it.viewTitle.tvMainTitle.visibility = View.VISIBLE
                it.viewTitle.dotTitle.visibility = View.VISIBLE
                // getGroupColor returns a colour resource id, and getColor turns it into the
                // colour value for the dot.
                it.viewTitle.dotTitle.setDrawColor(getColor(getGroupColor(group.colorType)))
                showFragment()
                // The observer runs each time the fragment gets a new view, so the attach listener
                // goes onto every view the fragment creates.
                gridAllDeviceFragment!!.viewLifecycleOwnerLiveData.observe(this) { _ ->
                gridAllDeviceFragment?.view?.addOnAttachStateChangeListener(object :
                    View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        Log.d(TAG, "onViewAttachedToWindow = true。。。。。。。。")
                        if (!TextUtils.isEmpty(group.macListString)) {
                            val list = GsonUtils.fromJson(group.macListString, ArrayList::class.java)
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                    }
                })
                }
            }

        }
    }

    override fun startObserve() {
    }

    override fun onBack() {
        finish()
    }

    override fun onBackPressed() {
        // Only in remote mode does back ask for confirmation; otherwise, and also when no fragment
        // exists, the activity closes at once.
        if (gridAllDeviceFragment?.fragmentType == SysContant.GroupRemoteType) {
            showExitRemoteDialog()
        } else {
            finish()
        }
    }

    /**
     * Maps colorType to a colour resource; for example 2 gives green_36, while null or any value
     * outside 0 to 4 keeps the default orange_6b.
     */
    fun getGroupColor(integer: Int?): Int {
        var groupColor: Int = com.mitedex.commonres.R.color.orange_6b
        when (integer) {
            0 -> groupColor = com.mitedex.commonres.R.color.orange_6b
            1 -> groupColor = com.mitedex.commonres.R.color.yellow_dd
            2 -> groupColor = com.mitedex.commonres.R.color.green_36
            3 -> groupColor = com.mitedex.commonres.R.color.blue_9c
            4 -> groupColor = com.mitedex.commonres.R.color.purple_84
        }
        return groupColor
    }

    fun showExitRemoteDialog() {
        val dialog = CommonSimpleDialog(this)
        dialog.show()
        dialog.setTitleAndContent(null, getString(com.mitedex.commonres.R.string.common_exit_to_stop_record))
        dialog.setBtnOkBg(com.mitedex.commonres.R.drawable.common_bg_rightbottom_red)
        // Confirm closes the dialog and finishes the activity; cancel only closes the dialog.
        dialog.event = object : CommonSimpleDialog.Event {
            override fun onConfirm() {
                dialog.dismiss()
                finish()
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        }
    }

    /**
     * Request code sent with the edit navigation; onActivityResult also needs resultEditGroupCode
     * before it applies an edited group.
     */
    val requestEditGroupCode = 123
    val resultEditGroupCode = 2
    var gridAllDeviceFragment: GridAllDeviceFragment? = null

    override fun onGroupEdit() {
        val bundle = Bundle()
        bundle.putInt(SysContant.GROUP_OPERATION_TYPE, SysContant.GROUP_TYPE_EDIT)
        bundle.putSerializable(SysContant.GROUP_SYS_DEVICE_BEAN, groupDeviceInfo)
        // Passing a request code makes the edit screen's result come back to onActivityResult.
        ARouter.getInstance().build("/systemk9/GroupDeviceOperateActivity")
            .withBundle("bundle", bundle)
            .navigation(this, requestEditGroupCode)
    }

    override fun onGroupAdd() {
        val bundle = Bundle()
        bundle.putInt("keyAddDeviceType", 1)
        bundle.putSerializable("keyAddDeviceGroupBean", groupDeviceInfo)
        // No request code is given here, so this screen gets no result back from provisioning.
        ARouter.getInstance()
            .build("/cfDevice/connect/BleDeviceProvisioningActivity")
            .withBundle("bundle", bundle)
            .navigation()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            TAG,
            "onActivityResult Group requestCode=" + requestCode + ",groupFragment.resultCode=" + resultCode
        )
        // Both the request code and the result code must match; all other results are only logged.
        if (requestCode == requestEditGroupCode && resultCode == resultEditGroupCode) {
            val groupOperator = "EditGroup"
            // The edited bean is read from the "EditGroup" bundle under "GroupDeviceInfoBean";
            // null data or a missing key gives null.
            val groupInfo = data?.getBundleExtra(groupOperator)?.getSerializable("GroupDeviceInfoBean")
            Log.d(TAG, "onActivityResult groupInfo =" + GsonUtils.toJson(groupInfo))
            if (groupInfo != null && groupInfo is DeviceGroupBean) {
                // Only the stored bean and the fragment get the edited group; the title text and
                // dot set in initView are left as they were.
                groupDeviceInfo = groupInfo
                gridAllDeviceFragment?.updateGroupDevice(groupInfo)
            }
        }


    }

    fun showFragment() {
        if (gridAllDeviceFragment == null) {
            Log.d(TAG, "showFragment: gridAllDeviceFragment==null")
        }
        gridAllDeviceFragment?.let {
            Log.d(TAG, "showFragment: gridAllDeviceFragment isAdded =" + it.isAdded)
            // A fragment that is already added is shown rather than added again, since adding the
            // same instance twice throws.
            if (it.isAdded) {
                supportFragmentManager.beginTransaction()
                    .show(it)
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_list, it)
                    .commit()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Tells the fragment the activity is in the foreground; onPause sends false.
        gridAllDeviceFragment?.setParentVisible(true)
    }

    override fun onPause() {
        super.onPause()
        gridAllDeviceFragment?.setParentVisible(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list is held on BleConnectManager rather than here, so this screen empties it when
        // it is destroyed.
        BleConnectManager.mDeviceGroupMacList.clear()
    }
}
