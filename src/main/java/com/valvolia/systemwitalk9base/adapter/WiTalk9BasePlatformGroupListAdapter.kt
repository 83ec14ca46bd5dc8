/*
 * Lists the groups (rooms) of the device as expandable rows, each with a broadcast button and a
 * nested grid of its earphones. The adapter holds the list and remembers which group was last
 * expanded. Each ViewHolder binds one group, owns one child earphone adapter in its nested
 * RecyclerView, and sends broadcast commands to the device when the group button is pressed.
 * Changing mIsAllBroadcasting takes effect only on the next bind, so callers set it before
 * updating data or notifying. Opening a group through its arrow collapses the group opened before.
 */
package com.valvolia.systemwitalk9base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseGroupBean
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BasePlatformGroupBinding
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.decoration.GridSpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import com.mitedex.commonres.R as CommonR

/**
 * 9代产品的名单界面的RecyclerView的Adapter。
 */
class WiTalk9BasePlatformGroupListAdapter : RecyclerView.Adapter<WiTalk9BasePlatformGroupListAdapter.ViewHolder>() {
    /**
     * Holds the adapter's own copy of the groups, and updateData replaces it in full.
     */
    private val mDataList = arrayListOf<WiTalk9BaseGroupBean>()

    /**
     * 上一次展开的群组（房间）。
     */
    private var mLastExpandBean: WiTalk9BaseGroupBean? = null

    /**
     * 所有群组（房间）是否在广播状态。
     */
    var mIsAllBroadcasting = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemWitalk9BasePlatformGroupBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_witalk_9_base_platform_group, parent, false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The callback runs after a tap on the arrow has already flipped the bean's mIsExpand.
        // When a group opens, the group opened before is marked closed and redrawn, so only the
        // latest one stays open.
        holder.bindTo(mDataList[position], mIsAllBroadcasting) {
            if (it.mIsExpand) {
                if (mLastExpandBean != null) {
                    mLastExpandBean?.mIsExpand = false
                    notifyItemChanged(mDataList.indexOf(mLastExpandBean))
                }
                mLastExpandBean = it
            } else {
                // Closing the current group leaves no group remembered, so the next one opened
                // collapses nothing.
                mLastExpandBean = null
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(dataList: MutableList<WiTalk9BaseGroupBean>) {
        this.mDataList.clear()
        this.mDataList.addAll(dataList)
        // The caller's list is emptied after copying, so the caller must not rely on its contents
        // after this call.
        dataList.clear()
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemWitalk9BasePlatformGroupBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {

        fun bindTo(bean: WiTalk9BaseGroupBean, isAllBroadcasting: Boolean, callback: ((group: WiTalk9BaseGroupBean) -> Unit)?) {
            with(binding) {
                // When all groups are broadcasting, each row looks active, but its own button is
                // disabled and shows the plain background.
                if (isAllBroadcasting) {
                    groupItemLl.isActivated = true
                    groupArb.setBackground(false)
                    groupArb.isEnabled = false
                } else {
                    groupArb.isEnabled = true
                    if (bean.mIsBroadcasting) {
                        groupItemLl.isActivated = true
                        groupArb.setBackground(true)
                    } else {
                        groupItemLl.isActivated = false
                        groupArb.setBackground(false)
                    }
                }

                groupNameTv.text = bean.mGroupName

                assignGroupNameTv.visibility = View.VISIBLE
                assignGroupNameTv.text = bean.mAssignGroupName

                showExpandState(bean.mIsExpand)

                // A style of -1 hides the icon with INVISIBLE, which keeps its space so the row
                // layout does not shift.
                if (bean.mGroupStyle != -1) {
                    styleIv.visibility = View.VISIBLE
                    styleIv.setImageResource(WiTalk9BaseDeviceUtils.getGroupStyleDrawableId(bean.mGroupStyle))
                } else {
                    styleIv.visibility = View.INVISIBLE
                }

                // The bean is changed before the callback so the adapter sees the new state, and
                // then this row's arrow and grid are updated without waiting for a rebind.
                expandAndFolderIv.setOnClickListener {
                    bean.mIsExpand = !bean.mIsExpand
                    callback?.invoke(bean)
                    showExpandState(bean.mIsExpand)
                }

                // The 4-column layout manager, the spacing and the adapter are set up only on the
                // first bind of this view. A recycled view reuses them, so the spacing decoration
                // is not added a second time.
                if (earphoneRv.adapter == null) {
                    val childAdapter = WiTalk9BasePlatformChildEarphoneListAdapter(bean.mEarphoneList)

                    childAdapter.setAllBroadcastingState(isAllBroadcasting, bean.mIsBroadcasting)

                    val layoutManager = GridLayoutManager(context, 4)

                    val itemDecoration = GridSpacingItemDecoration(4, context.resources.getDimension(CommonR.dimen.dp5).toInt())
                    earphoneRv.addItemDecoration(itemDecoration)
                    earphoneRv.layoutManager = layoutManager
                    earphoneRv.adapter = childAdapter
                    earphoneRv.setHasFixedSize(true)
                } else {
                    // A recycled view loads the new group's earphones and broadcast flags into its
                    // existing child adapter.
                    val childAdapter = earphoneRv.adapter as WiTalk9BasePlatformChildEarphoneListAdapter
                    childAdapter.setAllBroadcastingState(isAllBroadcasting, bean.mIsBroadcasting)
                    childAdapter.updateData(bean.mEarphoneList)
                }

                // The listener receives the new broadcast state. It passes that state to the child
                // grid, together with the all-broadcast flag captured at bind time, and activates
                // the row right away.
                groupArb.setOperateListener {
                    (earphoneRv.adapter as WiTalk9BasePlatformChildEarphoneListAdapter).setAllBroadcastingState(isAllBroadcasting, it)
                    groupItemLl.isActivated = it
                    if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
                        val device = CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
                        // Starting a broadcast sends mGroupNumber + 3, so group number 2 sends 5;
                        // stopping sends 0.
                        if (it) {
                            CFDLinkNativeJni.setWiTalk9BaseSingleState(device, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_BROADCAST_CONTROL, bean.mGroupNumber + 3)
                        } else {
                            CFDLinkNativeJni.setWiTalk9BaseSingleState(device, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_BROADCAST_CONTROL, 0)
                        }
                    }
                }
            }
        }

        /**
         * 根据展开状态要求设置子控件的布局情况。
         *
         * @param isExpand 当前改条Item是否展开。
         */
        private fun showExpandState(isExpand: Boolean) {
            with(binding) {
                // Expanded rows show the up arrow and the grid. Collapsed rows use GONE so the
                // grid takes no space.
                if (isExpand) {
                    expandAndFolderIv.setImageResource(CommonR.drawable.ic_arrow_up_gray)
                    earphoneRv.visibility = View.VISIBLE
                } else {
                    expandAndFolderIv.setImageResource(CommonR.drawable.ic_arrow_down_gray)
                    earphoneRv.visibility = View.GONE
                }
            }
        }
    }
}
