/*
 * Runs a screen that either creates a new device group or edits the device list of an existing
 * one, chosen by the operation type read from the launching intent in create. Before initView
 * runs, create must have set operationType and, in edit mode, groupDeviceInfo, because initView
 * and initUi branch on them. Add mode has two steps kept in addStep: first the name and colour,
 * then device selection. onConfirmClick, onBackPressed and changeAddGroupUi move between these
 * steps. On confirm, the chosen MAC list is checked against the groups stored through
 * GroupAttributeUtils and saved there, and the screen finishes with result code 1 for add or 2 for
 * edit.
 */
package com.valvolia.systemk9.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.systemk9.adapter.GroupDeviceBindAdapter
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.databinding.ActivityAddGroupDeviceBinding
import com.valvolia.systemk9.listener.GroupDeviceClick
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.SysContant.GROUP_OPERATION_TYPE
import com.valvolia.systemk9.util.SysContant.GROUP_SYS_DEVICE_BEAN
import com.valvolia.systemk9.util.SysContant.GROUP_TYPE_ADD
import com.valvolia.systemk9.util.SysContant.GROUP_TYPE_EDIT
import com.valvolia.utilskit.Utils
import com.valvolia.utilskit.util.ToastUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.R
import com.mitedex.commonres.filter.ByteLengthFilter
import com.mitedex.commonres.ui.listener.ColorViewsClick
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupDeviceOperateActivity : BaseVMActivity(), ViewTitleBarClick, ColorViewsClick, GroupDeviceClick {

    /**
     * The first access inflates the layout with setContentView, stores the root view and applies
     * window insets. In practice the listener wiring in create is what installs the content view.
     */
    val binding by lazy {
        val binding =
            DataBindingUtil.setContentView<ActivityAddGroupDeviceBinding>(this, com.valvolia.systemk9.R.layout.activity_add_group_device)
        binding.lifecycleOwner = this
        rootView = binding.root
        setupWindowInsets()
        binding
    }

    /**
     * Holds 0 while the name and colour step is shown and 1 while the device selection step is
     * shown. Only add mode uses it.
     */
    var addStep = 0

    /**
     * Holds the colour index 0..4 set by setColorState, which becomes colorType of a new group.
     * The default 0 matches the orange border that initView applies.
     */
    var mSelectColorType = 0

    lateinit var groupDeviceBindAdapter: GroupDeviceBindAdapter

    /**
     * Stays -1 if the intent carries no "bundle" extra. Any value other than GROUP_TYPE_ADD gets
     * the edit layout in initView, while initUi and onConfirmClick act only on the two known
     * types.
     */
    var operationType = -1

    /**
     * Set only in edit mode, from the launch bundle. editEventClick returns without doing anything
     * while it is null.
     */
    var groupDeviceInfo: DeviceGroupBean? = null

    /**
     * Records which of the two buttons setBtnBg last highlighted.
     */
    var isCommonDevice = false

    /**
     * Group ids are taken from the inclusive range 2..32, which gives 31 ids. The default name
     * shows the id minus one, so it runs from 1 to 31.
     */
    val GROUP_START_SERIAL = 2

    val GROUP_END_SERIAL = 32


    override fun create(savedInstanceState: Bundle?) {

        intent?.let {
            val deviceBundle = it.getBundleExtra("bundle")
            if (deviceBundle != null) {
                // Only the edit type reads a group bean. The is-check drops a serialized value of
                // any other class, which leaves groupDeviceInfo null.
                operationType = deviceBundle.getInt(GROUP_OPERATION_TYPE)
                if (operationType == GROUP_TYPE_EDIT) {
                    val serializable = deviceBundle.getSerializable(GROUP_SYS_DEVICE_BEAN)
                    if (serializable is DeviceGroupBean) {
                        this.groupDeviceInfo = serializable
                    }
                }
            }
        }

        // These listeners route title-bar, colour and group-button clicks back to this activity's
        // overrides.
        binding.viewTitle.setTitleBarEvent(this)
        binding.viewSelectColor.setColorViewClick(this)
        binding.groupDeviceClick = this

    }


    override fun initView() {
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
        binding.viewSelectColor.llOrange.background = ContextCompat.getDrawable(this,R.drawable.common_board_white_2)
        // A language code of "ru" gets 34 instead of 30 as the ByteLengthFilter limit for the
        // group name field.
        if (SystemSetting.language == "ru"){
            binding.etGroupName.filters = arrayOf(ByteLengthFilter(34))
        }else{
            binding.etGroupName.filters = arrayOf(ByteLengthFilter(30))
        }
        // initUi must run first because it creates groupDeviceBindAdapter, which the subtitle and
        // confirm handlers use. Resetting addStep before changeAddGroupUi makes add mode open on
        // the name step.
        initUi()
        addStep = 0
        if (operationType == GROUP_TYPE_ADD) {
            binding.viewTitle.tvMainTitle.text = getString(R.string.common_add_group)
            changeAddGroupUi()
        } else {
            binding.viewTitle.tvMainTitle.text = getString(R.string.common_edit_group)
            binding.viewTitle.tvSubtitle.visibility = View.GONE
            binding.llEditGroupHeader.visibility = View.GONE
            binding.rvAddGroup.visibility = View.VISIBLE
            binding.tvConfirm.text = getString(R.string.common_ok)
        }
    }

    fun initUi() {
        // After selection changes, this callback flips the subtitle between cancel and select all.
        // For example, 3 of 3 selected shows cancel. An empty list also counts as fully selected,
        // since 0 equals 0.
        groupDeviceBindAdapter = GroupDeviceBindAdapter {
            if (groupDeviceBindAdapter.getSelectDevice().size == groupDeviceBindAdapter.dataList.size) {
                binding.viewTitle.tvSubtitle.text = getString(R.string.common_cancel)
            } else {
                binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
            }
        }
        val manager = GridLayoutManager(this, 2)
        binding.rvAddGroup.layoutManager = manager
        binding.rvAddGroup.adapter = groupDeviceBindAdapter
        binding.rvAddGroup.setHasFixedSize(true)

        if (operationType == GROUP_TYPE_ADD ) {
            groupDeviceInfo?.groupId
            // In add mode, the grid lists only the devices returned by
            // queryHoldOnGroupBindDeviceList, with no preselection.
            val queryGroupBindDeviceList = GroupAttributeUtils.queryHoldOnGroupBindDeviceList()
            groupDeviceBindAdapter.addDeviceGroup(queryGroupBindDeviceList)
        }else if  (operationType == GROUP_TYPE_EDIT){
            groupDeviceInfo?.let {
                val groupId = it.groupId
                groupId?.let {
                    // Edit mode merges the group's bound devices with the hold-on list, keeping
                    // bound devices first and skipping duplicates by equals. For example, bound
                    // [A,B] and hold-on [B,C] give [A,B,C] with A and B marked selected. The
                    // selected flag is written onto the queried objects themselves.
                    groupBindOnlineDeviceList = GroupAttributeUtils.queryGroupBindDeviceList(it)
                    groupHoldOnGroupBindDeviceList = GroupAttributeUtils.queryHoldOnGroupBindDeviceList()
                    Log.d(TAG, "selectDevice size= ${groupBindOnlineDeviceList.size},all device size =${groupHoldOnGroupBindDeviceList.size}")
                    val allDevices = mutableListOf<SaraSystemBaseK9Device>()
                    if (groupBindOnlineDeviceList.size > 0) {
                        allDevices.addAll(groupBindOnlineDeviceList)
                    }
                    if (groupHoldOnGroupBindDeviceList.size > 0) {
                        groupHoldOnGroupBindDeviceList.forEach { device ->
                            if(!allDevices.contains(device)) allDevices.add(device)
                        }
                    }
                    if (allDevices.size > 0) {
                        allDevices.forEachIndexed { index, deviceBean ->
                                deviceBean.selected = groupBindOnlineDeviceList.contains(deviceBean)
                        }
                        groupDeviceBindAdapter.addDeviceGroup(allDevices)
                    }
                }
            }

        }

        //设置初始名称，根据已有的分组数量计算：
        var tempId = GROUP_START_SERIAL
        // Picks the lowest id in 2..32 that no stored group uses. For example, stored ids 2, 3 and
        // 5 leave [4,6,...,32], so tempId is 4 and the name shows 3. With no groups, or with 31 or
        // more, tempId stays 2. Because fewer than 31 groups exist inside the branch, at least one
        // id remains, so res[0] exists.
        val allGroupInfo = GroupAttributeUtils.queryGroupList()
        val allSerialIdRange = (GROUP_START_SERIAL..GROUP_END_SERIAL)
        if(allGroupInfo.size != 0 && allGroupInfo.size < allSerialIdRange.toList().size){
           val res= allSerialIdRange.minus(allGroupInfo.map {
                it.groupId
            }.toSet())
            tempId = res[0]!!
            Log.d(TAG,"newGroup tempId=${tempId},res=${res}")
        }

        LogUtil.e("DevTag","initUi text = ${getString(R.string.common_device_groups_serial, (tempId - 1).toString())}")
        // Only the proposed text is set here. addEventClick recomputes the id independently when
        // saving, so a name the user edits does not change the id.
        binding.etGroupName.setText(getString(R.string.common_device_groups_serial, (tempId - 1).toString()))

        binding.tvCommonGroup.clearFocus()// 清除编辑焦点
        Utils.hideKeyboard(binding.tvCommonGroup)// 隐藏软键盘
        // Done or Enter clears focus and hides the keyboard. The listener returns true only for an
        // Enter key event, so a plain Done action still gets the framework's default handling.
        binding.etGroupName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                binding.tvCommonGroup.clearFocus()// 清除编辑焦点
                Utils.hideKeyboard(binding.tvCommonGroup)// 隐藏软键盘
            }
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }
    }

    override fun onBack() {
        onBackPressed()
    }

    /**
     * In add mode, back from the device step returns to the name step instead of closing. From the
     * name step, and always in edit mode, back finishes the activity.
     */
    override fun onBackPressed() {
        if (operationType == GROUP_TYPE_ADD) {
            if (addStep == 1) {
                addStep = 0
                changeAddGroupUi()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Selections are cleared before teardown. This requires initUi to have initialised the
     * lateinit adapter.
     */
    override fun onDestroy() {
        groupDeviceBindAdapter.clearSelect()
        super.onDestroy()
    }

    /**
     * Step 0 shows the name header with a Next button, and step 1 shows the device grid,
     * select-all and OK. Outside add mode this does nothing.
     */
    fun changeAddGroupUi() {
        //一步 先编辑分组名称  ，二步 添加分组设备
        if (operationType == GROUP_TYPE_ADD) {
            if (addStep == 0) {
                binding.llEditGroupHeader.visibility = View.VISIBLE
                binding.rvAddGroup.visibility = View.GONE
                binding.viewTitle.tvSubtitle.visibility = View.GONE
                binding.tvConfirm.text = getString(R.string.common_next)
            } else {
                binding.llEditGroupHeader.visibility = View.GONE
                binding.rvAddGroup.visibility = View.VISIBLE
                binding.viewTitle.tvSubtitle.visibility = View.VISIBLE
                binding.tvConfirm.text = getString(R.string.common_ok)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun startObserve() {
    }


    /**
     * Uses the same all-selected test as the adapter callback in initUi, so the label and the
     * selection stay consistent.
     */
    override fun onSubtitleClick() {
        if (groupDeviceBindAdapter.getSelectDevice().size == groupDeviceBindAdapter.dataList.size) {
            groupDeviceBindAdapter.clearSelect()
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_select_all)
        } else {
            groupDeviceBindAdapter.selectAllDevice()
            binding.viewTitle.tvSubtitle.text = getString(R.string.common_cancel)
        }

    }

    override fun onCommonDeviceClick() {
        setBtnBg(true)
    }

    override fun onRemoteDeviceClick() {
        setBtnBg(false)
    }

    /**
     * In add mode, the first confirm only advances to device selection. Validation and saving
     * happen on the second confirm.
     */
    override fun onConfirmClick() {
        if (operationType == GROUP_TYPE_ADD) {
            if (addStep == 0) {
                addStep = 1
                changeAddGroupUi()
            } else {
                addEventClick()
            }
        } else if (operationType == GROUP_TYPE_EDIT) {
            editEventClick()
        }
    }

    /**
     * Filled in initUi in edit mode. The bound list decides which devices start selected.
     */
    var groupBindOnlineDeviceList: List<SaraSystemBaseK9Device> = mutableListOf()
    var groupHoldOnGroupBindDeviceList: List<SaraSystemBaseK9Device> = mutableListOf()
    /**
     *  新增
     */
    private fun addEventClick() {
        val resultIntent = Intent()
        val bundle = Bundle()


        val selectDevice = groupDeviceBindAdapter.getSelectDevice()

        val selectMacList = mutableListOf<String>()
        if (selectDevice.size == 0) {
            Toast.makeText(this, getString(R.string.please_select_your_device_first), Toast.LENGTH_SHORT).show()
            return
        }
        for (bean in selectDevice) {
            val macAddress = bean.mac
            // Each MAC must be non-null and is stored without colons, so "AA:BB:CC:DD:EE:FF"
            // becomes "AABBCCDDEEFF".
            selectMacList.add(macAddress!!.replace(":", ""))
        }

        val groupName = binding.etGroupName.text.toString().trim()
        if (!TextUtils.isEmpty(groupName)) {

            var isSameGroupDevice = false
            var isUsFullGroup = false

            val groupList = GroupAttributeUtils.queryGroupList()
            if (groupList.size > 0) {
                for (model in groupList) {
                    val deviceList = GsonUtils.fromJsonToList(model.macListString, String::class.java)
                    // The comparison is by set, so order and repeats are ignored. A stored
                    // ["X","Y"] matches the selection Y, X.
                    if (deviceList.toSet() == selectMacList.toSet()) {
                        isSameGroupDevice = true
                        break
                    }
                }

                //判断分组名称是否已存在
                for (bean in groupList) {
                    if (bean.groupName != null && bean.groupName == groupName) {
                        isUsFullGroup = true
                        break
                    }
                }
            }

            if (isSameGroupDevice) {
                ToastUtils.showLong(getString(R.string.exist_group_for_currently_selected_device_collection))
                return
            }
            if (isUsFullGroup) {
                ToastUtils.showLong(getString(R.string.common_group_add_exit))
                return
            }
            // Repeats the free-id search from initUi against the list just queried, so the id
            // reflects groups saved since the screen opened.
            val AllGroupInfo = groupList
            val allSerialIdRange = (GROUP_START_SERIAL..GROUP_END_SERIAL)
            var tempId =  GROUP_START_SERIAL
            if(AllGroupInfo.size != 0 && AllGroupInfo.size < allSerialIdRange.toList().size){
              val res= allSerialIdRange.minus(AllGroupInfo.map {
                    it.groupId
                }.toSet())
                tempId = res[0]!!
                Log.d(TAG,"tempId=${tempId},res=${res}")
            }
            Log.d(TAG,"tempId=" + tempId)
            val deviceGroupBean = DeviceGroupBean()
            deviceGroupBean.groupId = tempId
            deviceGroupBean.groupName = groupName
            deviceGroupBean.colorType = mSelectColorType
            deviceGroupBean.elementCount = selectDevice.size
            deviceGroupBean.macListString = com.valvolia.utilskit.util.GsonUtils.toJson(selectMacList)

            // The group is persisted before the loading dialog appears. The delay only holds the
            // dialog for 500 ms before the result is posted on the main thread.
            GroupAttributeUtils.saveGroup(deviceGroupBean)
            LogUtil.d("AddGroup", "onConfirmClick groupId=${tempId},groupDeviceInfo=" + com.valvolia.utilskit.util.GsonUtils.toJson(deviceGroupBean) +",selectList:${selectDevice.size}")

            showBaseLoadingDialog()
            launch(Dispatchers.IO) {
                delay(500)
                launch(Dispatchers.Main) {
                    bundle.putSerializable("GroupDeviceInfoBean", deviceGroupBean)
                    resultIntent.putExtra("AddGroup", bundle)
                    // Result code 1 carries the new bean under "GroupDeviceInfoBean" inside the
                    // "AddGroup" bundle.
                    setResult(1, resultIntent)
                    dismissBaseLoadingDialog()
                    finish()
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.common_group_input_name), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     *  编辑界面：只能进行 保存，删除 分组中设备
     */
    private fun editEventClick() {

        // Only the device list of the edited group changes here. Its name, colour and id are kept,
        // and no minimum selection is enforced.
        if(groupDeviceInfo == null) return

        var isSameAnotherDevice = false
        val groupList1 = mutableListOf<Any>()


        val selectDevice = groupDeviceBindAdapter.getSelectDevice()

        val selectMacList = mutableListOf<String>()
        for (bean1 in selectDevice) {
            val macAddress = bean1.mac
            selectMacList.add(macAddress!!.replace(":", ""))
        }

        val groupList = GroupAttributeUtils.queryGroupList()
        if (groupList.size > 0) {
            for (model in groupList) {
                val deviceList = GsonUtils.fromJsonToList(model.macListString, String::class.java)
                // The group being edited is excluded, so saving its unchanged device set does not
                // count as a clash with another group.
                if (model.groupId != groupDeviceInfo?.groupId && deviceList.toSet() == selectMacList.toSet()) {
                    model.groupName
                    isSameAnotherDevice = true
                    break
                }
            }

        }

        if (isSameAnotherDevice) {
            ToastUtils.showLong(getString( R.string.exist_group_for_currently_selected_device_collection))
            return
        }

        // The bean received from the launching screen is updated in place and saved. The same
        // object is then returned in the result.
        groupDeviceInfo?.let {
            it.macListString = com.valvolia.utilskit.util.GsonUtils.toJson(selectMacList)
            it.elementCount = selectMacList.size
            GroupAttributeUtils.saveGroup(it)
        }

        Log.d(TAG,"saveGroup selectMacList= ${selectMacList},groupDeviceInfo : ${com.valvolia.utilskit.util.GsonUtils.toJson(groupDeviceInfo)}")

        // Other listeners, possibly in other processes, are told to reload group lists before
        // result code 2 returns the bean inside the "EditGroup" bundle.
        LiveEventBus.get<Any>("UPDATE_GROUP_LIST").postAcrossProcess("")
        val resultIntent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("GroupDeviceInfoBean", groupDeviceInfo)
        resultIntent.putExtra("EditGroup", bundle)
        setResult(2, resultIntent)
        finish()
    }

    /**
     * The colour handlers map orange, yellow, green, blue and purple to indices 0 to 4 in that
     * order.
     */
    override fun onOrangeClick() {
        setColorState(0)
    }

    override fun onYellowClick() {
        setColorState(1)
    }

    override fun onGreenClick() {
        setColorState(2)
    }

    override fun onBlueClick() {
        setColorState(3)
    }

    override fun onPurpleClick() {
        setColorState(4)
    }

    /**
     * Clears all five swatches first, so exactly one stays highlighted. An index outside 0..4
     * would be stored but leave every swatch cleared.
     */
    private fun setColorState(index: Int) {
        mSelectColorType = index
        setColorViewUnselected()
        when (index) {
            0 -> {
                //处理选中选择
                binding.viewSelectColor.llOrange.background = ContextCompat.getDrawable(this,R.drawable.common_board_white_2)
                binding.viewSelectColor.viewHookOrange.visibility = View.VISIBLE
            }

            1 -> {
                //处理选中选择
                binding.viewSelectColor.llYellow.background = ContextCompat.getDrawable(this,R.drawable.common_board_white_2)
                binding.viewSelectColor.viewHookYellow.visibility = View.VISIBLE
            }

            2 -> {
                //处理选中选择
                binding.viewSelectColor.llGreen.background = ContextCompat.getDrawable(this,R.drawable.common_board_white_2)
                binding.viewSelectColor.viewHookGreen.visibility = View.VISIBLE
            }

            3 -> {
                //处理选中选择
                binding.viewSelectColor.llBlue.background = ContextCompat.getDrawable(this,R.drawable.common_board_white_2)
                binding.viewSelectColor.viewHookBlue.visibility = View.VISIBLE
            }

            4 -> {
                //处理选中选择
                binding.viewSelectColor.llPurple.background = ContextCompat.getDrawable(this,R.drawable.common_board_white_2)
                binding.viewSelectColor.viewHookPurple.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Resets every swatch to a transparent border and hides every check mark.
     */
    fun setColorViewUnselected() {
        binding.viewSelectColor.llOrange.background = ContextCompat.getDrawable(this,R.drawable.common_board_transparent)
        binding.viewSelectColor.llYellow.background = ContextCompat.getDrawable(this,R.drawable.common_board_transparent)
        binding.viewSelectColor.llGreen.background = ContextCompat.getDrawable(this,R.drawable.common_board_transparent)
        binding.viewSelectColor.llBlue.background = ContextCompat.getDrawable(this,R.drawable.common_board_transparent)
        binding.viewSelectColor.llPurple.background = ContextCompat.getDrawable(this,R.drawable.common_board_transparent)
        binding.viewSelectColor.viewHookOrange.visibility = View.GONE
        binding.viewSelectColor.viewHookYellow.visibility = View.GONE
        binding.viewSelectColor.viewHookGreen.visibility = View.GONE
        binding.viewSelectColor.viewHookBlue.visibility = View.GONE
        binding.viewSelectColor.viewHookPurple.visibility = View.GONE

    }

    /**
     * Swaps the orange background, white text and selected icon between the common and remote
     * buttons, giving the other button gray styling.
     */
    fun setBtnBg(isCommon: Boolean) {
        this.isCommonDevice = isCommon
        if (isCommon) {
            binding.tvCommonGroup.background = ContextCompat.getDrawable(this,R.drawable.common_board_orange_6b_17)
            binding.tvRemoteGroup.background =ContextCompat.getDrawable(this,R.drawable.common_bg_gray_32_17)
            binding.tvCommonGroup.setTextColor(getColor(R.color.white))
            binding.tvCommonGroup.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getDrawable(R.drawable.ic_file_dir_select),
                null,
                null
            )
            binding.tvRemoteGroup.setTextColor(getColor(R.color.gray_88))
            binding.tvRemoteGroup.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getDrawable(R.drawable.ic_file_dir_un_select),
                null,
                null
            )
        } else {
            binding.tvCommonGroup.background =ContextCompat.getDrawable(this,R.drawable.common_bg_gray_32_17)
            binding.tvRemoteGroup.background =ContextCompat.getDrawable(this,R.drawable.common_board_orange_6b_17)
            binding.tvCommonGroup.setTextColor(getColor(R.color.gray_88))
            binding.tvRemoteGroup.setTextColor(getColor(R.color.white))
            binding.tvCommonGroup.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getDrawable(R.drawable.ic_file_dir_un_select),
                null,
                null
            )
            binding.tvRemoteGroup.setCompoundDrawablesWithIntrinsicBounds(
                null,
                getDrawable(R.drawable.ic_file_dir_select),
                null,
                null
            )
        }
    }
}
