/*
 * Shows a vertical list of groups, each row holding a nested list of earphones that can be
 * expanded or folded. updateData copies the caller's groups into mDataList. Each bind hands one
 * group bean, its position, the find background id and the listener to ViewHolder.bindTo. A row
 * either acts as a single add-new-role-group entry or shows the group's name, style, settings
 * button and its own WiTalk9BaseDeviceManagerEarphoneListAdapter. Clicks from the row and from the
 * nested list go to mItemOperateListener, and earphone-setting clicks are tagged with the group's
 * position.
 */
package com.valvolia.systemwitalk9base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseGroupBean
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseDeviceManagerGroupBinding
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.decoration.LinearSpaceItemDecoration
import com.mitedex.commonres.utils.CommonDensityUtil
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 组界面 组列表Adapter
 */
class WiTalk9BaseDeviceManagerGroupListAdapter(private var mFindBgResId: Int) :
    RecyclerView.Adapter<WiTalk9BaseDeviceManagerGroupListAdapter.ViewHolder>() {

    interface OnItemOperateListener {
        fun onAddNewGroup(groupBean: WiTalk9BaseGroupBean)

        fun onClickEarphoneSetting(earphoneBean: WiTalk9BaseEarphoneBean, groupPosition: Int)

        fun onClickGroupSetting(groupBean: WiTalk9BaseGroupBean)

        fun onClickLeaderSetting(earphoneBean: WiTalk9BaseEarphoneBean, isLeader: Boolean)
    }

    private val mDataList = mutableListOf<WiTalk9BaseGroupBean>()

    /**
     * Read at bind time, so it should be set before rows are bound; a later change reaches a row
     * only after that row is bound again.
     */
    var mItemOperateListener: OnItemOperateListener? = null

    /**
     * RecyclerView recycles this holder across many binds, so each bindTo has to reset every view
     * that an earlier group may have changed.
     */
    class ViewHolder(binding: ItemWitalk9BaseDeviceManagerGroupBinding, context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        val binding: ItemWitalk9BaseDeviceManagerGroupBinding = binding

        val context: Context = context

        /**
         * Refreshed on every bind because the earphone callback is created only once per holder;
         * reading this field at click time reports the group the holder shows now, not the first
         * group it was bound to.
         */
        private var mGroupPosition = -1
        fun bindTo(bean: WiTalk9BaseGroupBean, groupPosition: Int, findBgResId: Int, listener: OnItemOperateListener?) {
            mGroupPosition = groupPosition
            if (bean.mEarphoneList.isEmpty()) {
                binding.expandAndFolderIv.visibility = View.INVISIBLE
            } else {
                binding.expandAndFolderIv.visibility = View.VISIBLE
            }
            if (bean.mIsNewRoleGroup) {
                binding.styleIv.visibility = View.VISIBLE
                binding.styleIv.setImageResource(com.mitedex.commonres.R.drawable.ic_add_device)
                binding.groupNameTv.text = context.getString(com.mitedex.commonres.R.string.add_new_role_group)
                binding.groupSettingIv.visibility = View.GONE
                binding.earphoneRv.visibility = View.GONE
                binding.itemLl.setOnClickListener {
                    listener?.onAddNewGroup(bean)
                }
            } else {
                // Clears the add-group click that is left over if this holder was last bound to
                // the add-group row.
                binding.itemLl.setOnClickListener(null)
                if (bean.mGroupNumber == -1) {
                    binding.groupSettingIv.visibility = View.GONE
                } else {
                    binding.groupSettingIv.visibility = View.VISIBLE
                }
                binding.groupNameTv.text = bean.mGroupName
                showExpandState(bean.mIsExpand, bean.mEarphoneList.size)

                // A style of -1 leaves the icon INVISIBLE, which keeps its space, instead of
                // showing a style drawable.
                if (bean.mGroupStyle != -1) {
                    binding.styleIv.visibility = View.VISIBLE
                    binding.styleIv.setImageResource(WiTalk9BaseDeviceUtils.getGroupStyleDrawableId(bean.mGroupStyle))
                } else {
                    binding.styleIv.visibility = View.INVISIBLE
                }

                // The toggle writes back into the bean, so the expanded state survives scrolling:
                // a later bind reads mIsExpand again and restores it.
                binding.expandAndFolderIv.setOnClickListener {
                    bean.mIsExpand = !bean.mIsExpand
                    showExpandState(bean.mIsExpand, bean.mEarphoneList.size)
                }

                binding.groupSettingIv.setOnClickListener {
                    listener?.onClickGroupSetting(bean)
                }

                // The nested adapter, decoration and layout manager are set up only on this
                // holder's first bind, so decorations do not pile up. The object listener keeps
                // the listener passed on that first bind.
                if (binding.earphoneRv.adapter == null) {

                    val earphoneListAdapter = WiTalk9BaseDeviceManagerEarphoneListAdapter(bean.mEarphoneList, findBgResId)
                    earphoneListAdapter.mItemOperateListener = object :
                        WiTalk9BaseDeviceManagerEarphoneListAdapter.OnItemOperateListener {
                        override fun onClickEarphoneSetting(earphoneBean: WiTalk9BaseEarphoneBean) {
                            LogUtil.d("Nickel", "earphoneListAdapter onClickEarphoneSetting earphoneBean.mIndex = " + earphoneBean.mIndex)
                            listener?.onClickEarphoneSetting(earphoneBean, mGroupPosition)
                        }

                        override fun onClickLeaderSetting(earphoneBean: WiTalk9BaseEarphoneBean, isLeader: Boolean) {
                            listener?.onClickLeaderSetting(earphoneBean,isLeader)
                        }

                    }
                    val decoration = LinearSpaceItemDecoration(CommonDensityUtil.sp2px(context, 12f), LinearLayoutManager.VERTICAL)
                    binding.earphoneRv.addItemDecoration(decoration)
                    val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    binding.earphoneRv.layoutManager = mLayoutManager
                    binding.earphoneRv.adapter = earphoneListAdapter
                    binding.earphoneRv.setHasFixedSize(true)
                } else {
                    // Reused holders keep their nested adapter and only swap in the new group's
                    // earphones and background id.
                    val earphoneListAdapter = binding.earphoneRv.adapter as WiTalk9BaseDeviceManagerEarphoneListAdapter
                    earphoneListAdapter.updateData(bean.mEarphoneList, findBgResId)
                }
            }
        }

        /**
         * Example: expanded with 0 earphones shows the up arrow but hides the list; folded hides
         * the list whatever the count.
         */
        private fun showExpandState(isExpand: Boolean, earphoneCount: Int) {
            if (isExpand) {
                binding.expandAndFolderIv.setImageResource(com.mitedex.commonres.R.drawable.ic_arrow_up_gray)
                if (earphoneCount > 0) {
                    binding.earphoneRv.visibility = View.VISIBLE
                } else {
                    binding.earphoneRv.visibility = View.GONE
                }
            } else {
                binding.expandAndFolderIv.setImageResource(com.mitedex.commonres.R.drawable.ic_arrow_down_gray)
                binding.earphoneRv.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemWitalk9BaseDeviceManagerGroupBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_witalk_9_base_device_manager_group, parent, false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(mDataList[position], position,mFindBgResId, mItemOperateListener)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * 设置查找时设备列表item背景的资源id
     */
    fun setFindBgResId(resId: Int) {
        this.mFindBgResId = resId
        // Rebinds every row so that each nested earphone adapter receives the new id through
        // updateData.
        notifyDataSetChanged()
    }


    /**
     * Copies the groups and then empties the caller's list, so the caller's list no longer holds
     * the items afterwards.
     */
    fun updateData(dataList: MutableList<WiTalk9BaseGroupBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        dataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list rather than a copy, so it reflects later updateData calls.
     */
    fun getDataList(): List<WiTalk9BaseGroupBean> {
        return mDataList
    }
}
