/*
 * Shows one group's earphones as a grid of buttons and turns a press on a button into a
 * single-call command for that earphone on the connected device. The group adapter creates or
 * refreshes this adapter and pushes two broadcast flags into it. Every bind passes those flags to
 * the holder, which picks the label, the enabled state and the background from them and from the
 * earphone's own talking state. Both updateData and setAllBroadcastingState redraw the whole list,
 * so the flags and the list can be changed in either order.
 */
package com.valvolia.systemwitalk9base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BasePlatformChildEarphoneBinding
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * [WiTalk9BasePlatformGroupListAdapter.ViewHolder]下的RecyclerView的Adapter。
 */
class WiTalk9BasePlatformChildEarphoneListAdapter : RecyclerView.Adapter<WiTalk9BasePlatformChildEarphoneListAdapter.ViewHolder> {

    private val mDataList = arrayListOf<WiTalk9BaseEarphoneBean>()

    /**
     * 所有的群组（房间）是否在广播状态。
     */
    private var mIsAllBroadcasting = false

    /**
     * 自身所处的群组（房间）是否在广播状态。
     */
    private var mIsGroupBroadcasting = false

    /**
     * 构造函数。
     */
    constructor(list: List<WiTalk9BaseEarphoneBean>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show until updateData is called.
        mDataList.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemWitalk9BasePlatformChildEarphoneBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_witalk_9_base_platform_child_earphone, parent, false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The broadcast flags are adapter-wide, so every earphone in the group gets the same
        // enabled state and the same override of its background.
        holder.bindTo(mDataList[position], mIsAllBroadcasting, mIsGroupBroadcasting)
    }

    override fun getItemCount() = mDataList.size

    /**
     * 刷新数据。
     *
     * @param dataList 数据集合。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(dataList: List<WiTalk9BaseEarphoneBean>) {
        // Clearing before adding replaces the previous contents instead of appending to them.
        this.mDataList.clear()
        this.mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * 设置是否在广播。
     *
     * @param isAllBroadcasting   是否所有的群组（房间）在广播。
     * @param isGroupBroadcasting 是否自身所处的群组（房间）在广播。
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAllBroadcastingState(isAllBroadcasting: Boolean, isGroupBroadcasting: Boolean) {
        mIsAllBroadcasting = isAllBroadcasting
        mIsGroupBroadcasting = isGroupBroadcasting
        notifyDataSetChanged()
    }

    /**
     * 自定义ViewHolder。
     */
    class ViewHolder(val binding: ItemWitalk9BasePlatformChildEarphoneBinding, val context: Context) : RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {

        /**
         * 绑定数据。
         *
         * @param earphoneBean        单个耳机数据。
         * @param isAllBroadcasting   是否所有的群组（房间）在广播。
         * @param isGroupBroadcasting 是否自身所处的群组（房间）在广播。
         */
        fun bindTo(earphoneBean: WiTalk9BaseEarphoneBean, isAllBroadcasting: Boolean, isGroupBroadcasting: Boolean) {
            with(binding) {
                // The label is the one-based index padded to three digits, for example mIndex 4
                // shows "005".
                childEarphoneArb.setText(String.format("%03d", earphoneBean.mIndex + 1))
                // A single earphone can only be pressed while neither broadcast is running.
                childEarphoneArb.isEnabled = !isAllBroadcasting && !isGroupBroadcasting
                // The first matching case wins: a broadcast to all groups beats the group's own
                // broadcast, which beats the earphone's talking state; for example, with both
                // flags true the plain background is shown.
                when {
                    isAllBroadcasting -> childEarphoneArb.setBackground(false)
                    isGroupBroadcasting -> childEarphoneArb.setBackground(true)
                    else -> {
                        if (earphoneBean.mIsTalking) childEarphoneArb.setBackground(true) else childEarphoneArb.setBackground(false)
                    }
                }

                childEarphoneArb.setOperateListener { isDown ->
                    if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
                        val device = CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
                        if (isDown) {
                            // A press sends mIndex + 1 for a leader group and mIndex + 17
                            // otherwise, so mIndex 2 sends 3 or 19.
                            if (earphoneBean.mIsLeaderGroup) {
                                CFDLinkNativeJni.setWiTalk9BaseSingleState(device, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_SINGLE_CONTROL, earphoneBean.mIndex + 1)
                            } else {
                                CFDLinkNativeJni.setWiTalk9BaseSingleState(device, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_SINGLE_CONTROL, earphoneBean.mIndex + 17)
                            }
                        } else {
                            // Releasing the button sends 0 with the same attribute type.
                            CFDLinkNativeJni.setWiTalk9BaseSingleState(device, WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_CALL_SINGLE_CONTROL, 0)
                        }
                    }
                }
            }
        }
    }
}
