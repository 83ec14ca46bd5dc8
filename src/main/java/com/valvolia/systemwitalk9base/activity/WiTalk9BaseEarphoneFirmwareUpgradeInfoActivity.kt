/*
 * Shows which connected wireless earphones already have the latest firmware and which are waiting
 * to upgrade, and lets the user start the upgrade. On every refresh, showUiData reads the current
 * device, sets the page layout from the device-wide upgrade flag, rebuilds two earphone lists from
 * the device's 16 earphone attribute entries, and pushes them into two list adapters. Device write
 * callbacks for certain attribute and message ids trigger the same refresh. The upgrade button
 * passes the waiting list to another screen through an ARouter bundle.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.utils.NumberConverterUtils
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.adapter.WiTalk9BaseEarphoneFirmwareUpgradeInfoListAdapter
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneListBean
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils

/**
 * 无线耳机固件升级信息界面
 */
class WiTalk9BaseEarphoneFirmwareUpgradeInfoActivity : WiTalk9BaseBaseActivity(),
    WiTalk9BaseCommonTitleClick {

    /**
     * The layout is inflated and set as the content view only on first access, so the first touch
     * of binding must come before any view work.
     */
    val binding: ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseEarphoneFirmwareUpgradeInfoBinding>(
            this,
            R.layout.activity_witalk_9_base_earphone_firmware_upgrade_info
        ).apply {
            lifecycleOwner = this@WiTalk9BaseEarphoneFirmwareUpgradeInfoActivity
            rootView = root
            setupWindowInsets()
        }
    }
    private lateinit var mLatestVersionEarphoneListAdapter: WiTalk9BaseEarphoneFirmwareUpgradeInfoListAdapter//已是最新版本的耳机列表
    private lateinit var mWaitUpgradeEarphoneListAdapter: WiTalk9BaseEarphoneFirmwareUpgradeInfoListAdapter//待升级耳机列表
    /**
     * Both lists are cleared and refilled by getData on each refresh, then handed to the adapters
     * by showData.
     */
    private val mLatestVersionDataList: MutableList<WiTalk9BaseEarphoneBean> = ArrayList()
    private val mWaitUpgradeDataList: MutableList<WiTalk9BaseEarphoneBean> = ArrayList()

    /*******************************************************系统方法**********************************************************************/
    override fun initView() {
        binding.titleLayout.setTitleBarEvent(this)
        // The title text comes from the shared common resource module, not from this module's R.
        binding.titleLayout.titleTv.text = getString(com.mitedex.commonres.R.string.earphone_upgrade)
        binding.titleLayout.button1.visibility = View.GONE
        binding.titleLayout.button2.visibility = View.GONE
        initUI()
        setListener()
    }

    /**
     * The bottom area shows either latestVersionTv or upgradeNowTv, chosen in showUI. Finishing
     * from latestVersionTv closes the page the same way onBack does.
     */
    private fun setListener() {
        binding.apply {
            latestVersionTv.setOnClickListener {
                finish()
            }
            upgradeNowTv.setOnClickListener {
                onClickUpgradeNow()
            }
        }
    }

    private fun initUI() {
        initAdapter()
    }

    private fun initAdapter() {
        //已是最新版本的耳机列表
        mLatestVersionEarphoneListAdapter = WiTalk9BaseEarphoneFirmwareUpgradeInfoListAdapter()
        // Both lists use the same vertical linear setup and the same adapter class, so the two
        // sections differ only in their data.
        binding.latestVersionRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.latestVersionRv.adapter = mLatestVersionEarphoneListAdapter
        binding.latestVersionRv.setHasFixedSize(true)
        //待升级耳机列表
        mWaitUpgradeEarphoneListAdapter = WiTalk9BaseEarphoneFirmwareUpgradeInfoListAdapter()
        binding.waitUpgradeRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.waitUpgradeRv.adapter = mWaitUpgradeEarphoneListAdapter
        binding.waitUpgradeRv.setHasFixedSize(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showUiData()
    }

    /*********************************************************回调**********************************************************************/
    override fun onClickButtonOne() {

    }

    override fun onClickButtonTwo() {

    }

    override fun onClickButtonThree() {

    }

    /**
     * 返回
     */
    override fun onBack() {
        finish()
    }

    /*******************************************************私有方法**********************************************************************/

    /**
     * 根据是否需要升级，对页面进行布局控制
     */
    private fun showUI(isShowWaitUpgradeData: Boolean) {
        // Only the four views below are switched here. showData later overrides the two
        // wait-upgrade section views according to whether that list is empty.
        binding.apply {
            if (isShowWaitUpgradeData) {
                waitUpgradeTopRl.visibility = View.VISIBLE
                waitUpgradeBottomLl.visibility = View.VISIBLE
                latestVersionTv.visibility = View.GONE
                upgradeNowTv.visibility = View.VISIBLE
            } else {
                waitUpgradeTopRl.visibility = View.GONE
                waitUpgradeBottomLl.visibility = View.GONE
                latestVersionTv.visibility = View.VISIBLE
                upgradeNowTv.visibility = View.GONE
            }
        }
    }

    /**
     * 配置UI数据
     */
    private fun showData() {
        //已是最新版本的耳机列表
        if (mLatestVersionDataList.isEmpty()) {
            // An empty latest-version list hides its whole section, and the adapter is not
            // updated. Any rows it holds from an earlier refresh stay behind the hidden section.
            binding.latestVersionLl.visibility = View.GONE
        } else {
            binding.latestVersionLl.visibility = View.VISIBLE
            mLatestVersionEarphoneListAdapter.updateData(mLatestVersionDataList)
        }
        //待升级耳机列表
        if (mWaitUpgradeDataList.isEmpty()) {
            binding.waitUpgradeTopRl.visibility = View.GONE
            binding.waitUpgradeBottomLl.visibility = View.GONE
        } else {
            binding.waitUpgradeTopRl.visibility = View.VISIBLE
            binding.waitUpgradeBottomLl.visibility = View.VISIBLE
            mWaitUpgradeEarphoneListAdapter.updateData(mWaitUpgradeDataList)
        }
    }

    /**
     * 获取数据
     */
    private fun getData() {
        // Clearing first means a missing device, or an attribute list whose size is not exactly
        // 16, leaves both lists empty.
        mLatestVersionDataList.clear()
        mWaitUpgradeDataList.clear()
        val device = WiTalk9BaseDeviceUtils.getDevice()
        if (null != device && device.mEarphonePrivateMessage.mEarphoneAttributeList.size == 16) {//有耳机
            for (i in 0 until device.mEarphonePrivateMessage.mEarphoneAttributeList.size) {
                val earphoneAttributeBean = device.mEarphonePrivateMessage.mEarphoneAttributeList[i]
                // Entries whose connected state is not 1 are skipped entirely.
                if (1u == earphoneAttributeBean.mConnectedState) {//耳机已连接
                    // The bean is added to a list before its fields are filled. This still works
                    // because the list holds the same object reference. A connected earphone whose
                    // upgrade state is neither 5 nor 1 is built but never stored.
                    val earphoneBean = WiTalk9BaseEarphoneBean()
                    earphoneBean.mIndex = i
                    if (5u == earphoneAttributeBean.mUpgradeState) {//已是最新版本
                        mLatestVersionDataList.add(earphoneBean)
                    } else if (1u == earphoneAttributeBean.mUpgradeState) {//等待升级
                        mWaitUpgradeDataList.add(earphoneBean)
                    }
                    earphoneBean.mUpgradeState = earphoneAttributeBean.mUpgradeState.toInt()
                    // For example, a main version of 1 and a child version of 5 produce "v1.05".
                    earphoneBean.mFirmwareLatestVersion = "v" + earphoneAttributeBean.mMainVersion + "." + String.format("%02d", earphoneAttributeBean.mChildVersion)
                    earphoneBean.mFirmwareCurrentVersion = "v" + earphoneAttributeBean.mMainVersion + "." + String.format("%02d", earphoneAttributeBean.mChildVersion)
                    // A stored name takes priority. The byte-array name lists are used only when
                    // both hold exactly 8 entries. Otherwise the bean keeps its default name.
                    if (earphoneAttributeBean.mName.isNotEmpty()) {//曾经获取过耳机名称
                        earphoneBean.mName = earphoneAttributeBean.mName
                    } else {
                        if (device.mEarphonePrivateMessage.mOneToEightEarphoneNameList.size == 8 && device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList.size == 8) {
                            if (i in 0..7) {//1~8耳机名称
                                earphoneBean.mName = NumberConverterUtils.byteArrayToString(device.mEarphonePrivateMessage.mOneToEightEarphoneNameList[i])
                            } else if (8 <= i && i < 16) {//9~16耳机名称
                                earphoneBean.mName = NumberConverterUtils.byteArrayToString(device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList[i - 8])
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showUiData() {
        val device = WiTalk9BaseDeviceUtils.getDevice()
        // With no device, nothing is refreshed and the page keeps its previous state.
        if (null != device) {
            // The layout follows the device-wide upgrade flag, but the section visibility that
            // showData sets afterwards follows the actual list contents. The order showUI,
            // getData, showData is what lets the list contents win.
            if (WiTalk9BaseDeviceUtils.isNeedEarphoneFirmwareUpgrade()) {//需要升级
                showUI(true)
            } else {//不需要升级
                showUI(false)
            }
            getData()
            showData()
        }
    }

    /**
     * 现在升级按钮
     */
    private fun onClickUpgradeNow() {
        val earphoneListBean = WiTalk9BaseEarphoneListBean()
        // The waiting earphones are taken from the adapter's current data, not from
        // mWaitUpgradeDataList, so they reflect what the last showData pushed.
        earphoneListBean.mList.addAll(mWaitUpgradeEarphoneListAdapter.getData())
        val bundle = Bundle()
        // The list bean is placed in the bundle under this key and sent through the route's
        // "bundle" extra, so the receiving screen must read it with both names.
        bundle.putSerializable("KEY_EARPHONE_WAIT_UPGRADE_DATA_LIST_BEAN", earphoneListBean)
        ARouter.getInstance().build("/systemWiTalk9Base/activity/WiTalk9BaseEarphoneFirmwareUpgradeInfoActivity").withBundle("bundle", bundle).navigation()
    }

    /**
     * 接收到响应属性消息回调
     *
     * @param msgId  回调的msgId
     * @param device 设备
     */
    override fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {

    }

    /**
     * watch的ATTRS值不存在
     *
     * @param vid   vid
     * @param pid   pid
     * @param chid  chid
     * @param msgId msgId
     * @param ack   ack
     */
    override fun customAttrsNotExistCallBack(vid: Int, pid: Int, chid: Int, msgId: CustomMsgId, ack: Int) {

    }

    /**
     * 获取属性消息自定义回调
     */
    override fun customWriteCommandCallBack(vid: Int, pid: Int, chId: Int, attrId: Int, msgId: Int, ack: Int, type: Int, updateType: Int, value: Byte) {
        // The base handling runs before this screen refreshes.
        super.customWriteCommandCallBack(vid, pid, chId, attrId, msgId, ack, type, updateType, value)
        //相关属性或消息变化时刷新界面
        when {
            // Every branch performs the same refresh, and when stops at the first match, so a
            // callback causes at most one reload even if several conditions hold.
            1 == attrId -> showUiData()
            37121 == msgId -> showUiData()
            37123 == msgId -> showUiData()
            37125 == msgId -> showUiData()
        }
    }
}
