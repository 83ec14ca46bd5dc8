/*
 * Shows and edits the settings of the selected WiTalk9Base device: its name, the Bluetooth and NFC
 * switches, the web-control and master/slave network addresses, the line-sequence mode, the
 * four-line gains, and four grids of input/output online flags. Device state comes in through
 * WiTalk9BaseDeviceUtils.getDevice(). updateUI writes it into the views by way of updateAttr1UI
 * and updateAttr2UI, and customWriteCommandCallBack runs one of these again after each write
 * acknowledgement for attribute 1 or 2. User actions go out through DeviceSettingPresenter, which
 * also holds the group lists and the slave and cross-mode flags that the views read. The activity
 * stays in CfDeviceHelper's alias-listener list from initView until onDestroy, so rename results
 * can come back to updateDeviceAliasCb.
 */
package com.valvolia.systemwitalk9base.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.CustomMsgId
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_INPUT_ONLINE_FLAG
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_OUTPUT_ONLINE_FLAG
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_GATEWAY
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_IP
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_SUBNET_MASK
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_UAC_INPUT_ONLINE_FLAG
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_UAC_OUTPUT_ONLINE_FLAG
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_GATEWAY
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_IP
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_SUBNET_MASK
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.systemwitalk9base.adapter.WiTalk9BaseCommonSettingInputOutputListAdapter
import com.valvolia.systemwitalk9base.databinding.ActivityWitalk9BaseDeviceSettingBinding
import com.valvolia.systemwitalk9base.dialog.InputIpAddressDialog
import com.valvolia.systemwitalk9base.listener.WiTalk9BaseCommonTitleClick
import com.valvolia.systemwitalk9base.popwindow.SimpleSelectItemPopWindow
import com.valvolia.systemwitalk9base.presenter.DeviceSettingPresenter
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.valvolia.utilskit.ToastUtil
import com.valvolia.utilskit.ui.DisplayUtils
import com.mitedex.commonres.decoration.GridSpacingItemDecoration
import com.mitedex.commonres.ui.view.DeviceRenameNoLimitedDialog
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WiTalk9BaseDeviceSettingActivity : WiTalk9BaseBaseActivity(),
    WiTalk9BaseCommonTitleClick, CfDeviceHelper.SetDeviceAliasNameListener {

    /**
     * The first read of binding inflates the layout with DataBindingUtil.setContentView, sets the
     * lifecycle owner so LiveData-bound expressions update, stores the root in rootView and then
     * applies window insets. Whichever call reads binding first therefore sets the content view.
     */
    val binding: ActivityWitalk9BaseDeviceSettingBinding by lazy {
        DataBindingUtil.setContentView<ActivityWitalk9BaseDeviceSettingBinding>(this,
            com.valvolia.systemwitalk9base.R.layout.activity_witalk_9_base_device_setting
        ).apply {
            lifecycleOwner = this@WiTalk9BaseDeviceSettingActivity
            rootView = root
        }.also { setupWindowInsets() }
    }

    /**
     * Assigned in create(). Being lateinit, it throws if read before then, and initData, every
     * listener and every adapter callback read it.
     */
    lateinit var mPresenter: DeviceSettingPresenter

    /**
     * There is one adapter per grid: four-line inputs, four-line outputs, UAC inputs and UAC
     * outputs. Each is created in initListV and refilled in updateAttr1UI from the matching
     * presenter list.
     */
    private lateinit var mFourLineInputListAdapter: WiTalk9BaseCommonSettingInputOutputListAdapter
    private lateinit var mFourLineOutputListAdapter: WiTalk9BaseCommonSettingInputOutputListAdapter
    private lateinit var mUacInputListAdapter: WiTalk9BaseCommonSettingInputOutputListAdapter
    private lateinit var mUacOutputListAdapter: WiTalk9BaseCommonSettingInputOutputListAdapter

    override fun create(savedInstanceState: Bundle?) {
        super.create(savedInstanceState)
        // Built once per activity instance with this activity passed in; everything below that
        // uses mPresenter depends on this assignment.
        mPresenter = DeviceSettingPresenter(this)
    }

    override fun initView() {
        binding.apply {
            // This activity receives the title bar's back and button events. Both extra buttons
            // are hidden just below, so onClickButtonOne and onClickButtonTwo have nothing to do.
            titleLayout.setTitleBarEvent(this@WiTalk9BaseDeviceSettingActivity)

            titleLayout.titleTv.text = getString(com.mitedex.commonres.R.string.common_device_set)
            
            titleLayout.button1.visibility = View.GONE
            titleLayout.button2.visibility = View.GONE
        }

        initListV()

        // Registered here and removed in onDestroy, so rename results from CfDeviceHelper reach
        // updateDeviceAliasCb only while this screen exists.
        CfDeviceHelper.setDeviceAliasNameListenerList.add(this)
    }

    private fun initListV() {
        // Each grid uses 4 columns, so 8 items, the count the four-line input check expects, fill
        // two rows.
        val gridLayoutManagerFourInput = GridLayoutManager(this, 4)
        // The adapter callback folds the whole list into one value via getInputOutputValue and
        // sends it to the presenter under the attribute type for this grid.
        mFourLineInputListAdapter = WiTalk9BaseCommonSettingInputOutputListAdapter {
            // For four-line inputs the value is sent only when the list holds exactly 8 entries;
            // with any other size the change stays in the adapter. The other three grids send
            // without a size check.
            if (mFourLineInputListAdapter.getData().size == 8) {
                val value = mPresenter.getInputOutputValue(mFourLineInputListAdapter.getData())
                mPresenter.doInputOutputSetting(SET_ATTR_TYPE_FOUR_LINE_INPUT_ONLINE_FLAG, value)
            }
        }
        // Spacing of the dp5 dimension between the 4 columns, truncated to whole pixels by
        // toInt().
        binding.fourLineInputGroupRv.addItemDecoration(
            GridSpacingItemDecoration(4, resources.getDimension(com.mitedex.commonres.R.dimen.dp5).toInt()))
        binding.fourLineInputGroupRv.adapter = mFourLineInputListAdapter

        binding.fourLineInputGroupRv.setHasFixedSize(true)
        binding.fourLineInputGroupRv.layoutManager = gridLayoutManagerFourInput
        val itemAnimator1 = binding.fourLineInputGroupRv.itemAnimator
        // A change duration of 0 makes items redraw at once after updateData instead of
        // cross-fading.
        itemAnimator1?.changeDuration = 0

        val gridLayoutManagerFourOutput = GridLayoutManager(this, 4)
        mFourLineOutputListAdapter = WiTalk9BaseCommonSettingInputOutputListAdapter {
            val value = mPresenter.getInputOutputValue(mFourLineOutputListAdapter.getData())
            mPresenter.doInputOutputSetting(SET_ATTR_TYPE_FOUR_LINE_OUTPUT_ONLINE_FLAG, value)
        }
        binding.fourLineOutputGroupRv.addItemDecoration(
            GridSpacingItemDecoration(4, resources.getDimension(com.mitedex.commonres.R.dimen.dp5).toInt()))
        binding.fourLineOutputGroupRv.adapter = mFourLineOutputListAdapter

        binding.fourLineOutputGroupRv.setHasFixedSize(true)
        binding.fourLineOutputGroupRv.layoutManager = gridLayoutManagerFourOutput
        val itemAnimator2 = binding.fourLineOutputGroupRv.itemAnimator
        itemAnimator2?.changeDuration = 0

        val gridLayoutManagerUacInput = GridLayoutManager(this, 4)
        mUacInputListAdapter = WiTalk9BaseCommonSettingInputOutputListAdapter {
            val value = mPresenter.getInputOutputValue(mUacInputListAdapter.getData())
            mPresenter.doInputOutputSetting(SET_ATTR_TYPE_UAC_INPUT_ONLINE_FLAG, value)
        }
        binding.uacInputGroupRv.addItemDecoration(
            GridSpacingItemDecoration(4, resources.getDimension(com.mitedex.commonres.R.dimen.dp5).toInt()))
        binding.uacInputGroupRv.adapter = mUacInputListAdapter

        binding.uacInputGroupRv.setHasFixedSize(true)
        binding.uacInputGroupRv.layoutManager = gridLayoutManagerUacInput
        val itemAnimator3 = binding.uacInputGroupRv.itemAnimator
        itemAnimator3?.changeDuration = 0

        val gridLayoutManagerUacOutput = GridLayoutManager(this, 4)
        mUacOutputListAdapter = WiTalk9BaseCommonSettingInputOutputListAdapter {
            val value = mPresenter.getInputOutputValue(mUacOutputListAdapter.getData())
            mPresenter.doInputOutputSetting(SET_ATTR_TYPE_UAC_OUTPUT_ONLINE_FLAG, value)
        }
        binding.uacOutputGroupRv.adapter = mUacOutputListAdapter
        binding.uacOutputGroupRv.addItemDecoration(GridSpacingItemDecoration(4,
            resources.getDimension(com.mitedex.commonres.R.dimen.dp5).toInt()))
        binding.uacOutputGroupRv.layoutManager = gridLayoutManagerUacOutput
        binding.uacOutputGroupRv.setHasFixedSize(true)
        val itemAnimator4 = binding.uacOutputGroupRv.itemAnimator
        itemAnimator4?.changeDuration = 0
    }

    private fun setUiOperateListener() {
        // Switch changes go straight to the presenter.
        binding.bluetoothSt.setOnCheckedChangeListener { _, isChecked -> mPresenter.doBluetoothCheckChanged(isChecked) }

        binding.nfcSt.setOnCheckedChangeListener { _, isChecked -> mPresenter.doNfcCheckChanged(isChecked) }

        binding.deviceNameTv.setOnClickListener {
            // With no device the dialog opens with an empty name, and confirming sends nothing
            // because device stays null inside onConfirm.
            val device = WiTalk9BaseDeviceUtils.getDevice()
            val deviceAliasName = if (device != null) {
                getDeviceAliasName(device)
            } else {
                ""
            }
            val renameNoLimitedDialog = DeviceRenameNoLimitedDialog(
                binding.root.context,
                getString(com.mitedex.commonres.R.string.common_re_name),
                getString(com.mitedex.commonres.R.string.tip_support_english_letters_and_numbers),
                deviceAliasName
            )
            renameNoLimitedDialog.show()
            // The event is attached right after show(). onConfirm sends the device's vid, pid and
            // ch_id with the typed name to the native layer, and the outcome arrives later in
            // updateDeviceAliasCb.
            renameNoLimitedDialog.event = (object : DeviceRenameNoLimitedDialog.Event {
                override fun onConfirm(name: String) {
                    device?.let { device ->
                        CFDLinkNativeJni.setDeviceAliasName(
                            device.vid, device.pid, device.ch_id,
                            name
                        )
                    }
                }
            })
        }

        setWebListener()

        setMasterSlaveListener()

        setSeekBarListener()
    }

    private fun setWebListener() {
        //web dhcp
        binding.webDhcpSt.setOnCheckedChangeListener { _, isChecked ->
            updateWebControlDhcpUI(isChecked)
            // Arrow visibility is updated before the presenter is told, so the address rows look
            // read-only as soon as DHCP is switched on.
            mPresenter.doWebControlDhcpCheckChanged(isChecked)
        }

        //web ip address
        binding.webIpLl.setOnClickListener {
            // Address rows open the input dialog only while DHCP is off, which matches the arrows
            // shown by updateWebControlDhcpUI.
            if (!binding.webDhcpSt.isChecked) {
                showInputIpAddressDialog(SET_ATTR_TYPE_WEB_IP)
            }
        }

        //web subnet mask address
        binding.webSubnetMaskLl.setOnClickListener {
            if (!binding.webDhcpSt.isChecked) {
                showInputIpAddressDialog(SET_ATTR_TYPE_WEB_SUBNET_MASK)
            }
        }

        //web gateway address
        binding.webGatewayLl.setOnClickListener {
            if (!binding.webDhcpSt.isChecked) {
                showInputIpAddressDialog(SET_ATTR_TYPE_WEB_GATEWAY)
            }
        }
    }

    private fun setMasterSlaveListener() {
        binding.masterSlaveDhcpSt.setOnCheckedChangeListener { _, isChecked ->
            updateMasterSlaveDhcpUI(isChecked)
            mPresenter.doMasterSlaveDhcpCheckChanged(isChecked)
        }

        //master slave ip address
        binding.masterSlaveIpLl.setOnClickListener {
            if (!binding.masterSlaveDhcpSt.isChecked) {
                // Master/slave addresses can be edited only when DHCP is off and the presenter
                // marks the device as a slave. On a main device, taps here do nothing.
                if (mPresenter.isSlaveDevice) {
                    showInputIpAddressDialog(SET_ATTR_TYPE_MASTER_SLAVE_IP)
                }
            }
        }

        //master slave subnet mask address
        binding.masterSlaveSubnetMaskLl.setOnClickListener {
            if (!binding.masterSlaveDhcpSt.isChecked) {
                if (mPresenter.isSlaveDevice) {
                    showInputIpAddressDialog(SET_ATTR_TYPE_MASTER_SLAVE_SUBNET_MASK)
                }
            }
        }

        //master slave gateway address
        binding.masterSlaveGatewayLl.setOnClickListener {
            if (!binding.masterSlaveDhcpSt.isChecked) {
                if (mPresenter.isSlaveDevice) {
                    showInputIpAddressDialog(SET_ATTR_TYPE_MASTER_SLAVE_GATEWAY)
                }
            }
        }

        //main device or slave device switch
        binding.masterSlaveSwitchLl.setOnClickListener {
            // The popup is built from the presenter's list for the current role. Index 0 makes the
            // device a main device through setMasterSlaveDevice(false); any other index makes it a
            // slave.
            if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
                val switchList = mPresenter.getMasterSlaveSwitchData(mPresenter.isSlaveDevice)
                val selectItemPopWindow = SimpleSelectItemPopWindow(this, switchList) { item ->
                    if (item.mIndex == 0) {
                        mPresenter.setMasterSlaveDevice(false)
                    } else {
                        mPresenter.setMasterSlaveDevice(true)
                    }
                }
                selectItemPopWindow.setWidth(this)
                // Anchored under masterSlavePopStandardV and shifted 120 dp left and 0 dp down;
                // DisplayUtils.dip2px converts both offsets to pixels.
                selectItemPopWindow.showAsDropDown(
                    binding.masterSlavePopStandardV,
                    DisplayUtils.dip2px(this, -120f),
                    DisplayUtils.dip2px(this, 0f), Gravity.NO_GRAVITY
                )
            }
        }

        //cross mode or standard mode switch
        binding.lineSequenceModeLl.setOnClickListener {
            if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
                // Same pattern for line sequence: index 0 selects standard mode through
                // setLineSequenceSwitch(false), and any other index selects cross mode.
                val switchList = mPresenter.getLineSequenceSwitchData(mPresenter.isCrossMode)
                val selectItemPopWindow = SimpleSelectItemPopWindow(this, switchList) { item ->
                    if (item.mIndex == 0) {
                        mPresenter.setLineSequenceSwitch(false)
                    } else {
                        mPresenter.setLineSequenceSwitch(true)
                    }
                }
                selectItemPopWindow.setWidth(this)
                selectItemPopWindow.showAsDropDown(
                    binding.lineSequencePopStandardV,
                    DisplayUtils.dip2px(this, -120f),
                    DisplayUtils.dip2px(this, 0f), Gravity.NO_GRAVITY
                )
            }
        }
    }

    private fun setSeekBarListener() {
        binding.inputSeekBar.setDragListener {  }
        binding.outputSeekBar.setDragListener {  }
        binding.inputSeekBar.setOnProgressChangedListener(object :
            SystemBubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // The value text follows every progress change, whether it comes from the user or
                // from setProgress in updateAttr1UI.
                binding.fourLineInputValueTv.text = progress.toString()
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {

            }

            override fun getProgressOnFinally(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Only user-driven changes send a gain, with true marking the input side. Progress
                // reported with fromUser false is shown but not sent back to the device.
                if (fromUser) {
                    mPresenter.setFourLineInputOutputGain(true, progress)
                }
            }
        })
        binding.outputSeekBar.setOnProgressChangedListener(object :
            SystemBubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                binding.fourLineOutputValueTv.text = progress.toString()
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {

            }

            override fun getProgressOnFinally(
                bubbleSeekBar: SystemBubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    // false marks the output side of the four-line gain.
                    mPresenter.setFourLineInputOutputGain(false, progress)
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Group lists are prepared before updateUI, whose updateAttr1UI refills them from device
        // data and hands them to the adapters.
        mPresenter.initInputOutputGroupData()

        val device = WiTalk9BaseDeviceUtils.getDevice()
        if (device != null) {
            updateUI(device)
        }

        // Listeners are attached last, so the values that the first updateUI writes into the
        // switches and seek bars are set while no listener exists.
        setUiOperateListener()
    }

    /**
     * This full refresh runs once at start. Later refreshes go through updateAttr1UI or
     * updateAttr2UI alone, and after that the name text changes only through updateDeviceAliasCb.
     */
    private fun updateUI(device: WiTalk9BaseCompactAttributesBean) {
        val deviceAliasName = getDeviceAliasName(device)
        binding.deviceNameTv.text = deviceAliasName

        updateAttr1UI(device)

        updateAttr2UI(device)
    }

    override fun onReceiveMsg(msgId: Int, device: WiTalk9BaseCompactAttributesBean) {}

    private fun updateWebControlDhcpUI(isOn: Boolean) {
        // The arrows mark editable address rows. DHCP on hides them, which matches the click
        // handlers that refuse to open the dialog.
        if (isOn) {
            binding.webIpArrowIv.visibility = View.GONE
            binding.webSubnetMaskArrowIv.visibility = View.GONE
            binding.webGatewayArrowIv.visibility = View.GONE
        } else {
            binding.webIpArrowIv.visibility = View.VISIBLE
            binding.webSubnetMaskArrowIv.visibility = View.VISIBLE
            binding.webGatewayArrowIv.visibility = View.VISIBLE
        }
    }

    private fun updateMasterSlaveUI(isSlaveDevice: Boolean) {
        // A slave shows the slave label and the master/slave DHCP row. A main device hides that
        // row, so its DHCP switch cannot be reached.
        if (isSlaveDevice) {
            binding.masterSlaveTv.text =
                getString(com.mitedex.commonres.R.string.slave_device)
            binding.masterSlaveDhcpLl.visibility = View.VISIBLE
        } else {
            binding.masterSlaveTv.text =
                getString(com.mitedex.commonres.R.string.main_device)
            binding.masterSlaveDhcpLl.visibility = View.GONE
        }
    }

    private fun updateMasterSlaveDhcpUI(isOn: Boolean) {
        if (isOn) {
            binding.masterSlaveIpArrowIv.visibility = View.GONE
            binding.masterSlaveSubnetMaskArrowIv.visibility = View.GONE
            binding.masterSlaveGatewayArrowIv.visibility = View.GONE
        } else {
            binding.masterSlaveIpArrowIv.visibility = View.VISIBLE
            binding.masterSlaveSubnetMaskArrowIv.visibility = View.VISIBLE
            binding.masterSlaveGatewayArrowIv.visibility = View.VISIBLE
        }
    }

    private fun updateAttr1UI(device: WiTalk9BaseCompactAttributesBean) {
        // A setting model of 1u means cross mode; any other value shows standard mode.
        if (device.mFourWireSettingModel == 1u) {
            binding.lineSequenceModeTv.text =
                getString(com.mitedex.commonres.R.string.cross_mode)
        } else {
            binding.lineSequenceModeTv.text =
                getString(com.mitedex.commonres.R.string.standard_mode)
        }

        // The same gain feeds the text as an integer and the seek bar as a float: a gain of 12
        // shows "12" and sets progress 12.0.
        binding.fourLineInputValueTv.text = device.mFourWireInputGain.toInt().toString()
        binding.fourLineOutputValueTv.text = device.mFourWireOutputGain.toInt().toString()
        binding.inputSeekBar.setProgress(device.mFourWireInputGain.toDouble().toFloat())
        binding.outputSeekBar.setProgress(device.mFourWireOutputGain.toDouble().toFloat())

        // The presenter first rebuilds each group list from the device, and then each adapter
        // receives its list, so the grids show lists derived from this device snapshot.
        mPresenter.updateFourLineInputGroupData(device)
        mPresenter.updateFourLineOutputGroupData(device)
        mPresenter.updateUacInputGroupData(device)
        mPresenter.updateUacOutputGroupData(device)
        mFourLineInputListAdapter.updateData(mPresenter.fourLineInputGroupData)
        mFourLineOutputListAdapter.updateData(mPresenter.fourLineOutputGroupData)
        mUacInputListAdapter.updateData(mPresenter.uacInputGroupData)
        mUacOutputListAdapter.updateData(mPresenter.uacOutputGroupData)
    }

    private fun updateAttr2UI(device: WiTalk9BaseCompactAttributesBean) {
        LogUtil.d(
            "Brackley",
            "DeviceSettingActivity updateAttr2UI device.mIsWebIpConflict = ${device.mIsWebIpConflict} device.mIsMasterSlaveControlIpConflict = ${device.mIsMasterSlaveControlIpConflict}"
        )

        // Each flag counts as on only when it equals 1u; 0u or any other value leaves the switch
        // off.
        binding.bluetoothSt.isChecked = device.mIsBluetoothOn == 1u
        binding.nfcSt.isChecked = device.mIsNfcOn == 1u
        binding.webDhcpSt.isChecked = device.mWebDhcpSwitch == 1u
        binding.masterSlaveDhcpSt.isChecked = device.mMasterAndSlaveDhcpSwitch == 1u

        // Web addresses are shown only when the device reports a valid web-control IP. Otherwise
        // all three rows show the "-.-.-.-" placeholder.
        if (device.mIsWebControlGetValidIp == 1u) {
            binding.webIpAddressTv.text = device.mWebControlIp
            binding.webSubnetMaskTv.text = device.mWebControlSubnetMask
            binding.webGatewayTv.text = device.mWebControlGateway
        } else {
            binding.webIpAddressTv.text = "-.-.-.-"
            binding.webSubnetMaskTv.text = "-.-.-.-"
            binding.webGatewayTv.text = "-.-.-.-"
        }

        // The conflict warning is shown only when the device flags a conflict as 1u.
        if (device.mIsWebIpConflict == 1u) {
            binding.webIpConflictTv.visibility = View.VISIBLE
        } else {
            binding.webIpConflictTv.visibility = View.GONE
        }

        if (device.mIsMasterSlaveControlGetValidIp == 1u) {
            binding.masterSlaveIpAddressTv.text = device.mMasterAndSlaveIp
            binding.masterSlaveSubnetMaskTv.text = device.mMasterAndSlaveSubnetMask
            binding.masterSlaveGatewayTv.text = device.mMasterAndSlaveGateway
        } else {
            binding.masterSlaveIpAddressTv.text = "-.-.-.-"
            binding.masterSlaveSubnetMaskTv.text = "-.-.-.-"
            binding.masterSlaveGatewayTv.text = "-.-.-.-"
        }

        if (device.mIsMasterSlaveControlIpConflict == 1u) {
            binding.masterSlaveIpConflictTv.visibility = View.VISIBLE
        } else {
            binding.masterSlaveIpConflictTv.visibility = View.GONE
        }

        // Role, DHCP-row and arrow visibility are recomputed from the presenter and from the
        // switch states just written, so they stay in step with device data even when no listener
        // fired.
        updateMasterSlaveUI(mPresenter.isSlaveDevice)
        updateMasterSlaveDhcpUI(binding.masterSlaveDhcpSt.isChecked)
        updateWebControlDhcpUI(binding.webDhcpSt.isChecked)
    }

    /**
     * The title and starting address stay empty when no valid device exists or the type is not one
     * of the six address types. The dialog opens anyway, and its result goes to setAddress with
     * the same type.
     */
    private fun showInputIpAddressDialog(addressType: WiTalk9BaseSetAttrsType) {
        var title = ""
        var initIpAddress = ""
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            // Reads the device from CfDeviceHelper rather than from
            // WiTalk9BaseDeviceUtils.getDevice(), and only after isDeviceValid() has passed.
            val device = CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            when (addressType) {
                SET_ATTR_TYPE_WEB_IP -> {
                    title = getString(com.mitedex.commonres.R.string.ip_address)
                    initIpAddress = device.mWebControlIp
                }

                SET_ATTR_TYPE_WEB_SUBNET_MASK -> {
                    title = getString(com.mitedex.commonres.R.string.subnet_mask)
                    initIpAddress = device.mWebControlSubnetMask
                }

                SET_ATTR_TYPE_WEB_GATEWAY -> {
                    title = getString(com.mitedex.commonres.R.string.gateway)
                    initIpAddress = device.mWebControlGateway
                }

                SET_ATTR_TYPE_MASTER_SLAVE_IP -> {
                    title = getString(com.mitedex.commonres.R.string.ip_address)
                    initIpAddress = device.mMasterAndSlaveIp
                }

                SET_ATTR_TYPE_MASTER_SLAVE_SUBNET_MASK -> {
                    title = getString(com.mitedex.commonres.R.string.subnet_mask)
                    initIpAddress = device.mMasterAndSlaveSubnetMask
                }

                SET_ATTR_TYPE_MASTER_SLAVE_GATEWAY -> {
                    title = getString(com.mitedex.commonres.R.string.gateway)
                    initIpAddress = device.mMasterAndSlaveGateway
                }

                else -> {}
            }
        }

        val inputIpAddressDialog = InputIpAddressDialog(
            this,
            title, initIpAddress, addressType
        ) { ipAddress -> mPresenter.setAddress(addressType, ipAddress) }
        inputIpAddressDialog.setCanceledOnTouchOutside(true)
        inputIpAddressDialog.show()
    }

    override fun onBack() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the add in initView.
        CfDeviceHelper.setDeviceAliasNameListenerList.remove(this)
    }

    override fun customAttrsNotExistCallBack(
        vid: Int,
        pid: Int,
        chid: Int,
        msgId: CustomMsgId,
        ack: Int
    ) {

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
        // Hex form of the byte for the log. Negative bytes keep their sign, so 0x1F logs "1f" and
        // -1 logs "-1".
        val s = value.toString(16)

        LogUtil.d(
            "Brackley",
            "CommonSettingActivity customWriteCommandCallBack attrId = $attrId msgId = $msgId ack = $ack type = $type updateType = $updateType value = $s"
        )
        // The base class handles the acknowledgement first; this override then refreshes the view
        // group for the written attribute.
        super.customWriteCommandCallBack(vid, pid, chId, attrId, msgId, ack, type, updateType, value)

        val device = WiTalk9BaseDeviceUtils.getDevice()
        if (device != null) {
            // Attribute 1 covers line-sequence mode, gains and the four group grids. Attribute 2
            // covers the switches, addresses, conflict warnings and master/slave state. Other ids
            // change nothing here, and nothing is refreshed when no device is available.
            when (attrId) {
                1 -> {
                    updateAttr1UI(device)
                }

                2 -> {
                    updateAttr2UI(device)
                }
            }
        }
    }

    override fun onClickButtonOne() {

    }

    override fun onClickButtonTwo() {

    }
    override fun onClickButtonThree() {
    }

    override fun updateDeviceAliasCb(vid: Int, pid: Int, ch_id: Int, ack: Int, aliasName: String?) {
        // The callback moves to the main dispatcher before touching views. An ack of 0 shows the
        // new name, or empty text if it is null; any other ack shows a rename-failed toast.
        launch(Dispatchers.Main) {
            LogUtil.d("Brackley", "updateDeviceAliasCb ack = $ack")
            if (ack == 0) {
                binding.deviceNameTv.text = aliasName ?: ""
            } else {
                ToastUtil.showToast(getString(com.mitedex.commonres.R.string.rename_failed))
            }
        }
    }
}
