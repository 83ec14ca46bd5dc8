/*
 * Shows earphones for deletion as a multi-select list whose selection lives in each bean's
 * mIsSelected flag. A row tap flips that flag in the holder, redraws the row and passes the bean
 * up through the adapter to mOnClickItemListener. selectAll and clearSelectedData set the flag on
 * every bean and redraw the list. getSelectedData then collects the chosen beans, in display
 * order, into a new list for the caller.
 */
package com.valvolia.systemwitalk9base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.device.utils.NumberConverterUtils
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseDeleteEraphoneBinding

class WiTalk9BaseDeleteEarphoneListAdapter :
    RecyclerView.Adapter<WiTalk9BaseDeleteEarphoneListAdapter.ItemViewHolder>() {
    /**
     * Exposed directly; edits made through it are not shown until the adapter is notified.
     */
    val mDataList = mutableListOf<WiTalk9BaseEarphoneBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemWitalk9BaseDeleteEraphoneBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_witalk_9_base_delete_eraphone,
            parent,
            false
        )
        return ItemViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindTo(mDataList[position])
        // Set on every bind; it reads mOnClickItemListener at tap time, so the listener may be
        // assigned after rows are bound.
        holder.mViewHolderOnClickItemListener = object :
            ItemViewHolder.ViewHolderOnClickItemListener {
            override fun onClick(deviceBean: WiTalk9BaseEarphoneBean) {
                mOnClickItemListener?.onClick(deviceBean)
            }
        }
    }

    fun updateData(dataList: MutableList<WiTalk9BaseEarphoneBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
        // The caller's list is left empty once its elements are copied in.
        dataList.clear()
    }


    override fun getItemCount(): Int {
        return mDataList.count()
    }

    fun selectAll() {
        mDataList.forEach { it.mIsSelected = true }
        notifyDataSetChanged()
    }

    fun clearSelectedData() {
        mDataList.forEach { it.mIsSelected = false }
        notifyDataSetChanged()
    }

    /**
     * Builds a new list on each call, but the beans are shared with mDataList, so changing them
     * changes the rows.
     */
    fun getSelectedData(): MutableList<WiTalk9BaseEarphoneBean> {
        val list = mutableListOf<WiTalk9BaseEarphoneBean>()
        mDataList.forEach {
            if (it.mIsSelected) list.add(it)
        }
        return list
    }

    var mOnClickItemListener: OnClickItemListener? = null

    class ItemViewHolder(
        val binding: ItemWitalk9BaseDeleteEraphoneBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        var mViewHolderOnClickItemListener: ViewHolderOnClickItemListener? = null

        interface ViewHolderOnClickItemListener {
            fun onClick(deviceBean: WiTalk9BaseEarphoneBean)
        }

        fun bindTo(deviceBean: WiTalk9BaseEarphoneBean) {
            binding.apply {
                deviceNameTv.text = deviceBean.mName
                // Shows a 1-based number padded to three digits: mIndex 0 becomes 001, 41 becomes
                // 042, and 1234 becomes 1235 with no truncation.
                indexT.text = String.format("%03d", deviceBean.mIndex + 1)
                updateUI(deviceBean)
                itemCl.setOnClickListener {
                    // Flipped before the outer listener runs, so it sees the new selection.
                    deviceBean.mIsSelected = !deviceBean.mIsSelected
                    updateUI(deviceBean)
                    mViewHolderOnClickItemListener?.onClick(deviceBean)
                }
            }
        }

        private fun updateUI(deviceBean: WiTalk9BaseEarphoneBean) {
            binding.apply {
                // Selected rows get the highlighted background and selected earphone icon, others
                // the plain ones, with ivSelected hidden but still taking its space.
                if (deviceBean.mIsSelected) {
                    itemCl.setBackgroundResource(com.mitedex.commonres.R.drawable.common_selected_ble_device)
                    mainIconIv.setImageResource(com.mitedex.commonres.R.drawable.ic_large_earphone_selected)
                    ivSelected.visibility = View.VISIBLE
                } else {
                    itemCl.setBackgroundResource(com.mitedex.commonres.R.drawable.common_unselected_ble_device)
                    mainIconIv.setImageResource(com.mitedex.commonres.R.drawable.ic_large_earphone_normal)
                    ivSelected.visibility = View.INVISIBLE
                }
            }
        }

    }

    /**
     * 定义点击某一项的抽象方法
     */
    interface OnClickItemListener {
        fun onClick(deviceBean: WiTalk9BaseEarphoneBean)
    }
}
