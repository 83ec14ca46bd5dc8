/*
 * Shows a firmware upgrade screen for earphones as two four-column grids, one for earphones being
 * upgraded and one for those waiting. At start-up it copies a serialized earphone list from the
 * intent into EarphoneUpgradePresenter. It then fills both grid adapters from the presenter's two
 * lists and may start upgrading the first waiting earphone. Later device callbacks ask the
 * presenter to refresh its lists, progress or names, and each refresh ends by pushing both lists
 * into the adapters again. Leaving the screen is refused while the device reports upgrade state 1
 * or 2.
 */
package com.valvolia.systemwitalk9base.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.adapter.WiTalk9BaseEarphoneFirmwareUpgradeListAdapter
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneListBean
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick
import com.valvolia.systemwitalk9base.presenter.EarphoneUpgradePresenter
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.valvolia.utilskit.util.ToastUtils
import com.mitedex.commonres.decoration.GridSpacingItemDecoration
import com.mitedex.commonres.utils.logtool.LogUtil
import okhttp3.internal.toHexString

/**
 * Implements the title-bar click interface so that the title layout's back and button events are
 * routed to the overrides below.
 */
class WiTalk9BaseEarphoneFirmwareUpgradeActivity : WiTalk9BaseBaseActivity(), WiTalk9BaseCommonTitleClick {

    /**
     * Both adapters are lateinit and assigned only in initListView. Any updateData call that runs
     * before initListView would throw UninitializedPropertyAccessException.
     */
    private lateinit var mUpgradingListAdapter : WiTalk9BaseEarphoneFirmwareUpgradeListAdapter

    private lateinit var mWaitUpgradeListAdapter : WiTalk9BaseEarphoneFirmwareUpgradeListAdapter

    /**
     * The presenter holds both data lists and the progress value. The activity only reads them and
     * hands the lists to the adapters.
     */
    private lateinit var mPresenter: EarphoneUpgradePresenter

    /**
     * The first access inflates the layout through setContentView, so it must happen on the main
     * thread inside a lifecycle method. Here that first access is the with(binding) block in
     * initView.
     */
    val binding: ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseEarphoneFirmwareUpgradeBinding>(this,R.layout.activity_witalk_9_base_earphone_firmware_upgrade).apply {
            lifecycleOwner = this@WiTalk9BaseEarphoneFirmwareUpgradeActivity
            rootView = this.root
            setupWindowInsets()
        }
    }
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {

        mPresenter = EarphoneUpgradePresenter()

        // If the extra is missing, or holds a serializable of another type, the presenter's
        // waiting-list bean keeps whatever value it already had.
        val bd = intent.getBundleExtra("bundle")
        bd?.let {
            it.getSerializable("KEY_EARPHONE_WAIT_UPGRADE_DATA_LIST_BEAN")?.let { itData ->
                if(itData is WiTalk9BaseEarphoneListBean){
                    mPresenter.mWaitUpgradeEarphoneListBean = itData
                }
            }
        }

        // Buttons one and two are hidden, which is why their click overrides are empty.
        with(binding){
            titleLayout.setTitleBarEvent(this@WiTalk9BaseEarphoneFirmwareUpgradeActivity)
            titleLayout.titleTv.text = getString(com.mitedex.commonres.R.string.earphone_upgrade)
            titleLayout.button1.visibility = View.GONE
            titleLayout.button2.visibility = View.GONE
        }

        // This must run before the updateData calls below, because it creates the adapters they
        // use.
        initListView()

        // The Boolean result only decides whether an upgrade is started. The adapters are filled
        // either way.
        val isUpgrade = mPresenter.initData()
        mUpgradingListAdapter.updateData(mPresenter.mUpgradingDataList)
        mWaitUpgradeListAdapter.updateData(mPresenter.mWaitUpgradeDataList)
        updateUIData()
        LogUtil.d("Nickel","WiTalk9BaseEarphoneFirmwareUpgradeActivity isNeedStartUpgrade = $isUpgrade")
        if(isUpgrade){
            val indexId = mPresenter.getFirstWaitUpgradeEarphoneIndex()
            LogUtil.d("Nickel","WiTalk9BaseEarphoneFirmwareUpgradeActivity index = $indexId")

            // An index of -1 means the presenter found no waiting earphone, so no upgrade is
            // started.
            if(indexId != -1){
                mPresenter.startUpgrade(indexId)
            }

        }
    }

    private fun initListView() {
        with(binding){
            //升级中
            mUpgradingListAdapter = WiTalk9BaseEarphoneFirmwareUpgradeListAdapter()
            // The span count of 4 must match the span passed to GridSpacingItemDecoration, or the
            // spacing will be computed for the wrong column.
            val mUpgradingLayoutManager = GridLayoutManager(this@WiTalk9BaseEarphoneFirmwareUpgradeActivity,4)
            upgradingRv.layoutManager = mUpgradingLayoutManager
            upgradingRv.adapter = mUpgradingListAdapter
            upgradingRv.setHasFixedSize(true)
            // getDimension returns float pixels and toInt truncates them. For example, 13.125
            // becomes 13.
            upgradingRv.addItemDecoration(GridSpacingItemDecoration(4,resources.getDimension(com.mitedex.commonres.R.dimen.dp5).toInt()))

            //待升级
            mWaitUpgradeListAdapter = WiTalk9BaseEarphoneFirmwareUpgradeListAdapter()
            val mWaitUpgradeLayoutManager = GridLayoutManager(this@WiTalk9BaseEarphoneFirmwareUpgradeActivity,4)
            waitUpgradeRv.layoutManager = mWaitUpgradeLayoutManager
            waitUpgradeRv.adapter = mWaitUpgradeListAdapter
            waitUpgradeRv.setHasFixedSize(true)
            waitUpgradeRv.addItemDecoration(GridSpacingItemDecoration(4,resources.getDimension(com.mitedex.commonres.R.dimen.dp5).toInt()))
        }
    }

    override fun onClickButtonOne() {
    }

    override fun onClickButtonTwo() {
    }

    /**
     * Upgrade states 1u and 2u are unsigned values and count as in progress. In those states the
     * screen stays open with a toast. With no device at all, the screen simply closes.
     */
    override fun onBack() {
        val device = WiTalk9BaseDeviceUtils.getDevice()
        device?.let{
            if(it.mEarphoneUpgradeState != 1u && it.mEarphoneUpgradeState != 2u){
                finish()
            }else{
                ToastUtils.showShort(getString(com.mitedex.commonres.R.string.tip_wait_earphone_upgrade))
            }
        }?:run{
            finish()
        }

    }

    override fun onClickButtonThree() {
    }

    /**
     * Follows the same rule as onBack. While an upgrade is in progress, super.onBackPressed is not
     * called, which the lint suppression allows.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val device = WiTalk9BaseDeviceUtils.getDevice()
        device?.let{
            if(it.mEarphoneUpgradeState != 1u && it.mEarphoneUpgradeState != 2u){
                super.onBackPressed()
                finish()
            }else{
                ToastUtils.showShort(getString(com.mitedex.commonres.R.string.tip_wait_earphone_upgrade))
            }
        }?:run{
            super.onBackPressed()
            finish()
        }

    }

    /**
     * Changes only section visibility, never list contents. An empty list hides both its header
     * and its grid. Nothing changes when getDevice returns null.
     */
    private fun updateUIData(){
        WiTalk9BaseDeviceUtils.getDevice()?.let { device ->
            with(binding){
                if(mPresenter.mUpgradingDataList.isEmpty()){
                    upgradingRl.visibility = View.GONE
                    upgradingLl.visibility = View.GONE
                }else{
                    upgradingRl.visibility = View.VISIBLE
                    upgradingLl.visibility = View.VISIBLE
                }

                if(mPresenter.mWaitUpgradeDataList.isEmpty()){
                    waitUpgradeRl.visibility = View.GONE
                    waitUpgradeLl.visibility = View.GONE
                }else{
                    waitUpgradeRl.visibility = View.VISIBLE
                    waitUpgradeLl.visibility = View.VISIBLE
                }
            }
        }
    }
    private fun updateEarphoneAttrData(){
        WiTalk9BaseDeviceUtils.getDevice()?.let { device ->
            mPresenter.updateEarphoneAttrData {
                mUpgradingListAdapter.updateData(mPresenter.mUpgradingDataList)
                mWaitUpgradeListAdapter.updateData(mPresenter.mWaitUpgradeDataList)
            }
        }
    }

    override fun customWriteCommandCallBack(
        vid: Int,
        pid: Int,
        chId: Int,
        attrId: Int,
        msgId: Int,
        ack: Int,
        type: Int,
        updateType: Int,
        value: Byte
    ) {
        LogUtil.d("Nickel","WiTalk9BaseEarphoneFirmwareUpgradeActivity customWriteCommandCallBack msgId = $msgId attrId = $attrId")
        // Only attribute 1 is acted on. Every other attrId is just logged.
        when(attrId){
            1 -> {        //刷新升级进度和列表
                mPresenter.getUpgradingEarphone {
                    with(binding){
                        LogUtil.d("Nickel","WiTalk9BaseEarphoneFirmwareUpgradeActivity customWriteCommandCallBack mPresenter.mUpgradeProgress = ${mPresenter.mUpgradeProgress}")
                        // The progress ring is read inside the presenter's callback, so it
                        // reflects the value getUpgradingEarphone just set.
                        cvProgress.setProgress(mPresenter.mUpgradeProgress)

                        WiTalk9BaseDeviceUtils.getDevice()?.let { device ->
                            if(device.mEarphoneUpgradeState == 1u || device.mEarphoneUpgradeState == 2u){             //升级中
                                firmwareUpdateProgressTv.visibility = View.VISIBLE
                            }else{
                                firmwareUpdateProgressTv.visibility = View.GONE
                            }
                        }
                        firmwareUpdateProgressTv.text = "${mPresenter.mUpgradeProgress}%"
                        mUpgradingListAdapter.updateData(mPresenter.mUpgradingDataList)
                        mWaitUpgradeListAdapter.updateData(mPresenter.mWaitUpgradeDataList)

                        // Called after both adapters have been refreshed, inside the same
                        // callback.
                        mPresenter.getEarphoneUpgradeState()

                    }
                }
            }
        }
    }

    override fun customAttrsNotExistCallBack(vid: Int, pid: Int, chid: Int, msgId: CustomMsgId, ack: Int) {

    }

    override fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {
        LogUtil.d("Nickel","WiTalk9BaseEarphoneFirmwareUpgradeActivity onReceiveMsg msgId = ${msgId.toHexString()} attrId = $msgId")
        // Message IDs other than these three change no data. Even so, updateUIData below runs
        // after every message.
        when(msgId){
            37121 -> {        //耳机信息
                updateEarphoneAttrData()
            }
            37123 -> {        //耳机名称（1～8）
                // Both name messages use the same pattern. The presenter applies names taken from
                // the received bean, then the callback re-pushes both lists.
                mPresenter.updateEarphoneNameOneToEightEarphoneName(device) {
                    mUpgradingListAdapter.updateData(mPresenter.mUpgradingDataList)
                    mWaitUpgradeListAdapter.updateData(mPresenter.mWaitUpgradeDataList)
                }
            }
            37125 -> {        //耳机名称（9～16）
                mPresenter.updateEarphoneNameNineToSixteenEarphoneName(device) {
                    mUpgradingListAdapter.updateData(mPresenter.mUpgradingDataList)
                    mWaitUpgradeListAdapter.updateData(mPresenter.mWaitUpgradeDataList)
                }
            }
        }
        // Runs synchronously after the when block. If a presenter callback above completes later,
        // the section visibility is recalculated from the lists as they were at this moment.
        updateUIData()
    }

}
