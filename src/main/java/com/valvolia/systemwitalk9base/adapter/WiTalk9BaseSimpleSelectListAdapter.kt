/*
 * Shows a list of text options, each greyed out when disabled, with a mark on the selected ones
 * and a divider under every row but the last. Tapping a row passes its bean to the callback given
 * to the adapter. The adapter only shows state: it changes no selection itself and waits for
 * updateData with new beans.
 */
package com.valvolia.systemwitalk9base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.SimpleSelectBean
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseSimpleSelectBinding

class WiTalk9BaseSimpleSelectListAdapter(
    private val mSelectCallback : ((SimpleSelectBean) -> Unit)?
) :
    RecyclerView.Adapter<WiTalk9BaseSimpleSelectListAdapter.ItemViewHolder>() {
    private val mDataList: MutableList<SimpleSelectBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemWitalk9BaseSimpleSelectBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_witalk_9_base_simple_select,
            parent,
            false
        )
        return ItemViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The divider is hidden only for the last row, so the list ends without a trailing line.
        holder.bindTo(mDataList[position], position == mDataList.size - 1) {
            mSelectCallback?.invoke(it)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun updateData(dataList: MutableList<SimpleSelectBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
        // The caller's list is emptied after its items are copied in, so the caller should not
        // reuse it as the data source; the adapter keeps its own copy.
        dataList.clear()
    }

    class ItemViewHolder(
        val binding: ItemWitalk9BaseSimpleSelectBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(
            deviceBean: SimpleSelectBean,
            isLastOne: Boolean,
            callback : ((SimpleSelectBean) -> Unit)?
        ) {
            // Disabling the row container blocks taps, since a disabled view does not fire its
            // click listener on touch.
            if (deviceBean.mIsEnable) {
                binding.itemRl.isEnabled = true
                binding.nameTv.setTextColor(context.getColor(com.mitedex.commonres.R.color.white))
            } else {
                binding.itemRl.isEnabled = false
                binding.nameTv.setTextColor(context.getColor(com.mitedex.commonres.R.color.gray_88))
            }
            binding.nameTv.text = deviceBean.mText
            if (isLastOne) {
                binding.bottomLineV.visibility = View.GONE
            } else {
                binding.bottomLineV.visibility = View.VISIBLE
            }
            // INVISIBLE rather than GONE keeps the mark's space, so the text does not shift
            // between selected and unselected rows.
            binding.selectIv.visibility = if (deviceBean.mIsSelected) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // The bean is sent back as it is; what selecting it means is left to the callback.
            binding.itemRl.setOnClickListener {
                callback?.invoke(deviceBean)
            }
        }
    }
}
