/*
 * Shows the stored device groups in a two-column grid where the user can select groups and delete
 * them in one batch. initView sets up the title bar and calls initUi to create the adapter, then
 * loads the groups from the database and puts them into the adapter on the main thread. The title
 * subtitle toggles select-all, and tapping an item shows or hides the delete button. Confirming
 * deletes each selected group from storage, sends a mesh delete command for it and removes it from
 * the list, then closes the screen with result code 3.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.storagedb.bean.k9Device.DeviceGroupBean
import com.valvolia.systemk9.R
import com.valvolia.systemk9.adapter.GroupDeviceAdapter
import com.valvolia.systemk9.adapter.GroupDeviceManagerAdapter
import com.valvolia.systemk9.databinding.ActivityManagerGroupDeviceBinding
import com.valvolia.systemk9.listener.GroupDeviceClick
import com.valvolia.systemk9.listener.OnRecycItemTouchListener
import com.valvolia.systemk9.listener.RecycleGroupItemTouchCallback
import com.valvolia.systemk9.util.GroupAttributeUtils
import com.valvolia.systemk9.util.MeshCommand
import com.valvolia.utilskit.util.GsonUtils
import com.valvolia.zbase.arch.BaseVMActivity
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupDeviceManagerActivity : BaseVMActivity() ,ViewTitleBarClick,GroupDeviceClick{
    lateinit var groupDeviceAdapter: GroupDeviceManagerAdapter
    var isSelectAll =false
    /**
     * The layout is inflated through setContentView only when binding is first read, and that same
     * step sets rootView and the window insets.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<ActivityManagerGroupDeviceBinding>(this, R.layout.activity_manager_group_device).apply {
            setLifecycleOwner(this@GroupDeviceManagerActivity)
            this@GroupDeviceManagerActivity.rootView = root
            this@GroupDeviceManagerActivity.setupWindowInsets()
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun create(savedInstanceState: Bundle?) {
        // Reading binding here inflates the layout, so the content view exists before the title
        // bar events and the click handler are attached.
        binding

        binding.viewTitle.setTitleBarEvent(this)

        binding.groupDeviceClick=this
    }

    override fun startObserve() {

    }

    override fun initView() {
        binding.viewTitle.tvMainTitle.visibility = View.VISIBLE
        binding.viewTitle.tvSubtitle.text=getString(com.mitedex.commonres.R.string.common_select_all)
        binding.viewTitle.tvSubtitle.visibility = View.VISIBLE
        binding.viewTitle.tvMainTitle.text =getString(com.mitedex.commonres.R.string.common_batch_management)
        // initUi has to run first because initDBData writes to the lateinit groupDeviceAdapter.
        initUi()
        initDBData(true)
    }

    /**
     * Copies the queried groups into a new list and replaces the adapter contents on the main
     * thread only when that list has items. A null or empty result leaves whatever the list
     * already shows.
     */
    private fun initDBData(isInit: Boolean) {
        launch {
            val groups = GroupAttributeUtils.queryGroupList()
            Log.d(TAG, "initView groups:${GsonUtils.toJson(groups)}")
            if (groups != null && groups.size > 0) {
                val arrayList = arrayListOf<DeviceGroupBean>()
                for (i in groups) {
                    arrayList.add(i)
                }
                if (arrayList.size > 0) {
                    launch(Dispatchers.Main) {
                        groupDeviceAdapter.dataList.clear()
                        groupDeviceAdapter.addGroupList(arrayList)
                    }
                }
            }
        }
    }
    fun initUi(){
        val mLayoutManager = GridLayoutManager(this, 2)
        groupDeviceAdapter = GroupDeviceManagerAdapter(this)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = (groupDeviceAdapter)
        binding.recyclerView.setHasFixedSize(true)
        // The callback gets the adapter so that drags can reorder items. Swipe is off, and
        // isFirstDragUnable is passed as true.
        val callback = RecycleGroupItemTouchCallback(this,groupDeviceAdapter, isSwipeEnable = false, isFirstDragUnable = true)
        var itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        binding.tvConfirm.setText(getString(com.mitedex.commonres.R.string.common_delete))
        groupDeviceAdapter.setEvent(object : GroupDeviceManagerAdapter.Event {
            override fun onItemClick(info: DeviceGroupBean, position: Int) {
                launch(Dispatchers.Main) {
                    // After a 30 ms wait the selection count is read, and the delete button stays
                    // visible only while at least one group is selected.
                    delay(30)
                    if (groupDeviceAdapter.getSelectDevice().size > 0) binding.tvConfirm.visibility =  View.VISIBLE
                    else binding.tvConfirm.visibility = View.INVISIBLE
                }
            }

            override fun onGroupOperate(info: DeviceGroupBean, position: Int) {

            }
        })


        binding.recyclerView.addOnItemTouchListener(object : OnRecycItemTouchListener(this, binding.recyclerView) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder?) {
                if (viewHolder is GroupDeviceAdapter.GroupInfoHolder) {

                } else {

                }
            }

            override fun onLongClick(viewHolder: RecyclerView.ViewHolder?) {
            }
        })
    }

    override fun onBack() {
        // Result code 3 goes back to the caller here and also after a batch delete.
        setResult(3)
        finish()
    }

    override fun onSubtitleClick() {
        // Each tap flips between selecting every group and clearing the selection, and the delete
        // button's visibility follows the new state.
        if (!isSelectAll){
            groupDeviceAdapter.selectAllDevice()
            isSelectAll =true
            binding.tvConfirm.visibility = View.VISIBLE

        }else{
            groupDeviceAdapter.clearSelect()
            isSelectAll =false
            binding.tvConfirm.visibility = View.INVISIBLE

        }
    }

    override fun onCommonDeviceClick() {

    }

    override fun onRemoteDeviceClick() {

    }

    /**
     * Does nothing when no group is selected. Otherwise it shows a loading dialog and handles the
     * groups one by one, waiting 1 second before each, so three selected groups take about 3
     * seconds before the screen closes.
     */
    override fun onConfirmClick() {
        val selectDevice = groupDeviceAdapter.getSelectDevice()
        if (selectDevice.size>0){
            showBaseLoadingDialog()
            launch {
                for (index in 0 until selectDevice.size) {
                    delay(1000)
                    val next = selectDevice[index]
                    // A group whose id is null is skipped and stays in both storage and the list.
                    next.getGroupId()?.let {
                        GroupAttributeUtils.removeGroupByAddress(next)
                        LogUtil.d(TAG, "delete groupId : $it")
                        // The id is sent one lower as a single byte to address 0xff, so group id 5
                        // sends 4.
                        BleMessageManager2.sendMessageToMesh(0xff, MeshCommand.addOrDeleteGroup, byteArrayOf((it - 1).toByte()))
                        launch(Dispatchers.Main) {
                            groupDeviceAdapter.deleteGroup(next)
                        }
                    }
                }
                // This launch comes after every per-group update has been queued, and it closes
                // the dialog and finishes with result 3.
                launch(Dispatchers.Main) {
                    dismissBaseLoadingDialog()
                    setResult(3)
                    finish()
                }
            }
        }
    }
}
