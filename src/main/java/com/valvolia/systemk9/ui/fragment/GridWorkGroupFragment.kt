/*
 * Shows the stored device groups in a two-column grid and lets the user add, open, rename, recolor
 * or delete them. initView builds the grid and adapter first, then subscribes to bus events, then
 * loads groups from the database. Each device-change event reloads the whole list. Edit taps
 * arrive through the adapter's Event callback and open a bottom dialog that branches to rename,
 * delete or the edit page. mTextContext is shared state: every user-visible string is read from
 * it, and a language change replaces it. Deleting a group also sends a mesh message built from the
 * group id.
 */
package com.valvolia.systemk9.ui.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.storagedb.DBUtils.product.DeviceGroupDBUtils
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.systemk9.adapter.GroupDeviceAdapter
import com.valvolia.systemk9.databinding.FragmentGroupDeviceBinding
import com.valvolia.systemk9.listener.OnRecycItemTouchListener
import com.valvolia.systemk9.listener.RecycleGroupItemTouchCallback
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.MeshCommand
import com.valvolia.systemk9.util.SysContant
import com.valvolia.utilskit.ToastUtil
import com.valvolia.zbase.arch.BaseVMFragment
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.mitedex.commonres.R
import com.mitedex.commonres.filter.ByteLengthFilter
import com.mitedex.commonres.ui.view.DeleteDeviceDialog
import com.mitedex.commonres.ui.view.SysGroupRenameDialog
import com.mitedex.commonres.ui.view.SystemBaseBottomEditDialog
import com.mitedex.commonres.utils.CommonUtils
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.math.BigInteger
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.internal.toHexString

class GridWorkGroupFragment : BaseVMFragment<FragmentGroupDeviceBinding>(com.valvolia.systemk9.R.layout.fragment_group_device) {
    companion object {
        const val resultGroupCode = 1
        const val resultEditGroupCode = 2
        const val resultManagerGroupCode = 3
        /**
         * The request codes are passed with navigation(activity, ...), so the operate page is
         * started for a result on the host activity rather than on this fragment.
         */
        const val requestAddGroupCode = 122
        const val requestEditGroupCode = 123
        const val requestManagerGroupCode = 124
    }

    /**
     * Starts as requireContext() in initView and is swapped by setLanguage. Being lateinit, it
     * must be set before any dialog or string lookup runs.
     */
    lateinit var mTextContext: Context
    lateinit var groupDeviceAdapter: GroupDeviceAdapter

    /**
     * Order matters here. initUi creates groupDeviceAdapter, which initDBData and setLanguage use,
     * so loading data first would hit an uninitialized lateinit property.
     */
    override fun initView() {
        Log.d(TAG, "initView GridWorkGroupFragment")
        mTextContext = requireContext()

        initUi()
        initEventBus()
        initDBData()
    }

    override fun startObserve() {
    }

    override fun initData() {
    }

    /**
     * Every observer is bound to this fragment as LifecycleOwner, so delivery follows the
     * fragment's lifecycle. The language observer passes its payload on, while the device
     * observers ignore theirs and only reload.
     */
    fun initEventBus() {
        ///监听修改语言
        LiveEventBus.get("CHANGE_LANGUAGE", String::class.java).observe(this as LifecycleOwner, object :
            Observer<String> {
            override fun onChanged(s: String) {
                Log.d(TAG, "CHANGE_LANGUAGE==>$s")
                setLanguage(s)
            }
        })
        //监听删除设备
        LiveEventBus.get<String>("MESH_OPERATION_DELETE_BY_INDEX").observe(
            this as LifecycleOwner,
            object : Observer<String?> {
                override fun onChanged(s: String?) {
                    updateData()
                }
            })
        //监听添加设备成功
        LiveEventBus.get<String>("CF_DEVICE_PROVISION_COMPLETE").observe(
            this as LifecycleOwner
        ) { s -> updateData() }

        // An add that times out reloads just like a completed provision, so any partial change is
        // picked up from the database.
        LiveEventBus.get<String>("MESH_BLE_ADD_DEVICE_TIMEOUT")
            .observe(this as LifecycleOwner) { s -> updateData() }
    }

    /**
     * Runs the reload as a coroutine on the main dispatcher, so the adapter is always changed on
     * the UI thread.
     */
    fun updateData() {
        launch(Dispatchers.Main) { initDBData() }
    }

    /**
     * Rebuilds the adapter contents from a fresh GroupAttributeUtils query rather than patching
     * single rows.
     */
    fun initDBData() {
        LogUtil.e("WorkGroupManager","WorkGroupFragment initDBData")
        val groups = GroupAttributeUtils.queryGroupList()
        LogUtil.d("Nickel", "GridWorkGroupFragment initDBData groups = " + GsonUtils.toJson(groups))
        Log.d(TAG, "initView size:" + groups.size)
        Log.d(TAG, "initView groups:" + com.valvolia.utilskit.util.GsonUtils.toJson(groups))

        // Clearing first keeps repeated reloads from duplicating groups. When the query is empty,
        // addGroupList is skipped, so notifyDataSetChanged is what removes the stale tiles.
        groupDeviceAdapter.dataList.clear()
        if (groups.size > 0) {
            groupDeviceAdapter.addGroupList(groups)
        } else {
            groupDeviceAdapter.notifyDataSetChanged()
        }
    }

    fun initUi() {
        Log.d(TAG, "initUi GridWorkGroupFragment")
        val gridLayoutManager = GridLayoutManager(context, 2)
        groupDeviceAdapter = GroupDeviceAdapter(requireContext(), 0)
        binding.recyclerView.setLayoutManager(gridLayoutManager)
        binding.recyclerView.setAdapter(groupDeviceAdapter)
        binding.recyclerView.setHasFixedSize(true) //设置固定大小


        // The ItemTouchHelper runs the callback's gestures against the same adapter the grid
        // shows.
        val ithCallback = RecycleGroupItemTouchCallback(requireContext(), groupDeviceAdapter, false, true)
        val ith = ItemTouchHelper(ithCallback)
        ith.attachToRecyclerView(binding.recyclerView)

        groupDeviceAdapter.event = object : GroupDeviceAdapter.Event {
            override fun onGroupOperate(info: DeviceGroupBean, position: Int) {
                //点击编辑按钮
                showEditDialog(info, position)
            }

            override fun onItemClick(info: DeviceGroupBean, position: Int) {
                //点击item 进入详情页
                val bundle = Bundle()
                Log.e(TAG, "onItemClick info: " + com.valvolia.utilskit.util.GsonUtils.toJson(info))
                bundle.putSerializable(SysContant.GROUP_SYS_DEVICE_BEAN, info)
                ARouter.getInstance().build("/systemk9/GroupDetailActivity").withBundle("bundle", bundle)
                    .navigation()
            }
        }

        binding.recyclerView.addOnItemTouchListener(object :
            OnRecycItemTouchListener(requireContext(), binding.recyclerView) {
            // Any holder that is not a GroupInfoHolder is treated as the add-group cell. Taps on
            // group tiles reach the adapter's onItemClick instead.
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?) {
                //点击添加组 进入创建页
                if (viewHolder !is GroupDeviceAdapter.GroupInfoHolder) {
                    // The count comes from the database, not the adapter. With 30 stored groups a
                    // new one may still be created; at 31 the toast shows and nothing opens.
                    if (DeviceGroupDBUtils.queryDeviceGroupBeans(
                        ).size >= 31
                    ) {
                        ToastUtil.showToast(mTextContext.getString(R.string.common_group_count_limit))
                        return
                    }
                    val bundle = Bundle()
                    bundle.putInt(SysContant.GROUP_OPERATION_TYPE, SysContant.GROUP_TYPE_ADD)
                    ARouter.getInstance().build("/systemk9/GroupDeviceOperateActivity").withBundle("bundle", bundle)
                        .navigation(activity, requestAddGroupCode)
                }
            }

            // The vibration runs for a long press on any cell, including the add cell.
            override fun onLongClick(viewHolder: RecyclerView.ViewHolder?) {
                CommonUtils.vibrate(30, 100)
                if (viewHolder is GroupDeviceAdapter.GroupInfoHolder) {
                    val groupName = viewHolder.tvGroupName!!.text.toString()
                }
            }
        })
    }

    /**
     * Maps the language code to a locale, and any unrecognised code falls through to Japanese.
     */
    fun setLanguage(language: String) {
        val locale: Locale
        when (language) {
            "zh" -> {
                locale = Locale.CHINESE
            }

            "en" -> {
                locale = Locale.ENGLISH
            }

            "ru" -> {
                locale = Locale("ru", "RU")
            }

            else -> {
                locale = Locale.JAPANESE
            }
        }

        //设置语言
        val myLocale = Locale(locale.language)
        Locale.setDefault(myLocale)
        val configuration = Configuration()
        configuration.locale = myLocale


        // The fragment's own resources are not reconfigured. Only strings read through
        // mTextContext, here and in the adapter, switch language; the adapter is redrawn to pick
        // them up.
        mTextContext = requireContext().createConfigurationContext(configuration)
        groupDeviceAdapter.mTextContext = mTextContext
        groupDeviceAdapter.notifyDataSetChanged()
    }

    fun showEditDialog(info: DeviceGroupBean, position: Int) {
        // While checkClickFreStatus() reports true, the dialog is not opened.
        if (checkClickFreStatus()) {
            return
        }
        val editDeviceDialog = SystemBaseBottomEditDialog(requireContext(), true)
        editDeviceDialog.show()
        val renameStr = mTextContext.getString(R.string.common_re_name)
        editDeviceDialog.setLeftTextAndIcon(renameStr, R.drawable.ic_group_rename2)
        val editStr = mTextContext.getString(R.string.common_edit_group)
        editDeviceDialog.setMiddleTextAndIcon(editStr, R.drawable.ic_edit_group2)
        val deleteDes = mTextContext.getString(R.string.common_delete)
        editDeviceDialog.setRightTextAndIcon(deleteDes, R.drawable.ic_delete_group2)

        editDeviceDialog.operateEvent = object : SystemBaseBottomEditDialog.Event {
            override fun onMiddleClick() {
                //点击编辑组
                val bundle = Bundle()
                bundle.putInt(SysContant.GROUP_OPERATION_TYPE, SysContant.GROUP_TYPE_EDIT)
                bundle.putSerializable(SysContant.GROUP_SYS_DEVICE_BEAN, info)
                ARouter.getInstance().build("/systemk9/GroupDeviceOperateActivity").withBundle("bundle", bundle)
                    .navigation(activity, requestEditGroupCode)
                editDeviceDialog.dismiss()
            }

            override fun onRename() {
                //重命名
                editDeviceDialog.dismiss()
                showRenameDialog(info, position)
            }

            override fun onDeleteGroup() {
                //删除组
                editDeviceDialog.dismiss()
                showDeleteDialog(info, position)
            }

            // colorType is written to the bean before saving. The tile is redrawn only when
            // updateGroupBean reports success, and a bean with a null groupId is left untouched.
            override fun onColorChanged(index: Int) {
                //选择颜色
                val groupId: Int? = info.groupId
                if (groupId != null) {
                    info.colorType = index
                    if (GroupAttributeUtils.updateGroupBean(info)) {
                        groupDeviceAdapter.setGroupDrawable(info, index, position)
                    }
                }
            }
        }
    }

    fun showDeleteDialog(info: DeviceGroupBean, position: Int) {
        val mContext = binding.root.context
        val deleteTitleStr = mTextContext.getString(R.string.common_delete_group_title)
        val deleteSubTileStr = mTextContext.getString(R.string.common_delete_group_subtitle)
        val buttonOKStr = mTextContext.getString(R.string.common_delete)
        val buttonCancelStr = mTextContext.getString(R.string.common_cancel)
        val deleteDeviceDialog =
            DeleteDeviceDialog(mContext, deleteTitleStr, deleteSubTileStr, buttonOKStr, buttonCancelStr)
        deleteDeviceDialog.show()
        deleteDeviceDialog.event = object : DeleteDeviceDialog.Event {
            // The group is removed from the database and from the adapter before the mesh message
            // is sent, so the list updates even if the message is not delivered.
            override fun onConfirm() {
                //删除组
                GroupAttributeUtils.removeGroupByAddress(info)
                //刷新
                groupDeviceAdapter.deleteGroup(info, position)
                // The !! throws if groupId is null. By this point the row has already been removed
                // from the database and the grid.
                val groupIndex = info.groupId!!.toInt()
                //地址数组
                val valueDelete = 1 shl (groupIndex - 1)
                val index = valueDelete.inv()

                // The hex text of the mask is converted by MeshParserUtils and then reversed in
                // place before being sent as the payload.
                val subscribeAddress = MeshParserUtils.toByteArray(index.toHexString())
                subscribeAddress.reverse()
                // valueDelete is logged in decimal, the inverted mask in hex.
                Log.d(TAG, "delete group:" + BigInteger.valueOf(valueDelete.toLong()) + ", groupId:" + info.groupId + ",valueDelete:" + index.toHexString())
                BleMessageManager2.sendMessageToMesh(0xFF, MeshCommand.addOrDeleteGroup, subscribeAddress)
                showBaseProgressAndHide(500)
            }

            override fun onCancel() {
            }
        }
    }

    fun showRenameDialog(info: DeviceGroupBean, position: Int) {
        // The dialog is created with an empty second text, and the current group name is then put
        // into the edit field.
        val renameDialog = SysGroupRenameDialog(requireContext(), mTextContext.getString(R.string.common_re_name), "")
        renameDialog.show()
        renameDialog.binding.etEditGroupName.setText(info.groupName)
        // Input is capped by ByteLengthFilter(30), which replaces any filters the field already
        // had.
        val filter = ByteLengthFilter(30)
        renameDialog.binding.etEditGroupName.setFilters(arrayOf<InputFilter>(filter))
        renameDialog.event = object : SysGroupRenameDialog.Event {
            override fun onComplete(name: String) {
                // An empty name shows a toast and returns without dismissing, so the user can
                // retry in the same dialog.
                if (name.isEmpty()) {
                    ToastUtil.showToast(mTextContext.getString(R.string.common_group_input_name))
                    return
                }
                // As with color, the name is set on the bean before saving. The tile is updated
                // only when updateGroupBean succeeds, but the dialog closes either way.
                info.groupName = name
                if (GroupAttributeUtils.updateGroupBean(info)) {
                    groupDeviceAdapter.setGroupName(info, position)
                }
                renameDialog.dismiss()
            }
        }
    }
}
