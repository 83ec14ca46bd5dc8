/*
 * Shares a pool of 16 earphones among a list of groups, each row letting the user pick an earphone
 * count and a leader count for one group. updateData loads the groups, subtracts their earphone
 * counts from the pool and records any excess separately. Each earphone step in a row reports up
 * through a per-bind listener, which adjusts the shared remainder and rebinds every row. Rebinding
 * matters because every row's earphone maximum depends on the shared remainder. Both listeners
 * learn whether any earphone is still free.
 */
package com.valvolia.systemwitalk9base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseSimpleGroupBean
import com.valvolia.systemwitalk9base.databinding.ItemDialogGroupBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class WiTalk9BaseSimpleGroupListAdapter(
    private val mRemindEarphoneChangedCallback: (Int) -> Unit
) : RecyclerView.Adapter<WiTalk9BaseSimpleGroupListAdapter.ViewHolder>() {
    /**
     * Rows edit these beans in place, so this list always holds the user's current counts.
     */
    private val mDataList = mutableListOf<WiTalk9BaseSimpleGroupBean>()

    /**
     * Free earphones left in the pool, floored at zero; a row's earphone maximum is its own count
     * plus this value.
     */
    private var mRemindEarphoneCount = 16

    /**
     * Earphones the groups hold beyond the 16 of the pool; lowered counts pay this back first.
     */
    private var mOverEarphoneCount = 0

    val remindEarphoneCount
        get() = mRemindEarphoneCount

    /**
     * Told whether any earphone is still free, after updateData and after each earphone step.
     */
    var mListener: OnRemindCountListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemDialogGroupBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_dialog_group,
            parent,
            false
        )
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are reused, so the listener is set again on every bind; a raise takes one
        // earphone from the pool and a lowering gives one back.
        holder.mListener = object : ViewHolder.OnValueChangedListener{
            override fun onEarphoneCountChanged(isAdd: Boolean) {
                if (isAdd) {
                    if (mRemindEarphoneCount > 0) {
                        mRemindEarphoneCount--
                    }
                    mListener?.onEarphoneRemindedCountEnough(mRemindEarphoneCount != 0)
                } else {
                    // A lowering first pays off the excess: with 18 earphones held, the excess is
                    // 2 and the free count is 0, so two lowerings clear the excess and only a
                    // third makes the free count 1.
                    if (mOverEarphoneCount > 0) {
                        mOverEarphoneCount--
                    } else {
                        mRemindEarphoneCount++
                    }
                    mListener?.onEarphoneRemindedCountEnough(mRemindEarphoneCount != 0)
                }
                // Every row is rebound because the free count changed, and each row's earphone
                // range is built from it.
                notifyDataSetChanged()
            }
        }
        holder.bindTo(mDataList[position], mRemindEarphoneCount)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun updateData(dataList: MutableList<WiTalk9BaseSimpleGroupBean>) {
        mDataList.clear()
        // The counters are reset before summing, so repeated calls start again from the full pool.
        mRemindEarphoneCount = 16
        mOverEarphoneCount = 0
        mDataList.addAll(dataList)
        mDataList.forEach {
            mRemindEarphoneCount -= it.mEarphoneCount
        }
        // Groups holding 20 earphones leave -4 here, which becomes an excess of 4 and a free count
        // of 0.
        if (mRemindEarphoneCount < 0) {
            mOverEarphoneCount = -mRemindEarphoneCount
            mRemindEarphoneCount = 0
        }
        if (mRemindEarphoneCount == 0) {
            mListener?.onEarphoneRemindedCountEnough(false)
        } else {
            mListener?.onEarphoneRemindedCountEnough(true)
        }
        mRemindEarphoneChangedCallback(mRemindEarphoneCount)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemDialogGroupBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        var mListener: OnValueChangedListener ?= null

        fun bindTo(deviceBean: WiTalk9BaseSimpleGroupBean, remindEarphoneCount: Int) {
            binding.groupNameTv.text = deviceBean.mName
            // With 5 earphones in this group and 4 free, the slider runs from 0 to 9.
            binding.earphoneSv.setRange(0, deviceBean.mEarphoneCount + remindEarphoneCount)
            binding.earphoneSv.setValue(deviceBean.mEarphoneCount)
            binding.earphoneSv.mOnValueChanged = {
                val isAdd = it
                deviceBean.mEarphoneCount = binding.earphoneSv.getValue()
                binding.leaderSv.setRange(0, deviceBean.mEarphoneCount)
                if (deviceBean.mLeaderCount >= deviceBean.mEarphoneCount) {
                    deviceBean.mLeaderCount = deviceBean.mEarphoneCount
                    binding.leaderSv.setValue(deviceBean.mLeaderCount)
                }
                mListener?.onEarphoneCountChanged(isAdd)
            }
            binding.leaderSv.setRange(0, deviceBean.mEarphoneCount)
            // The leader count is clamped on bind too, since the bean may arrive with more leaders
            // than earphones.
            if (deviceBean.mLeaderCount >= deviceBean.mEarphoneCount) {
                deviceBean.mLeaderCount = deviceBean.mEarphoneCount
            }
            binding.leaderSv.setValue(deviceBean.mLeaderCount)
            binding.leaderSv.mOnValueChanged = {
                deviceBean.mLeaderCount = binding.leaderSv.getValue()
            }
        }

        interface OnValueChangedListener {
            fun onEarphoneCountChanged(isAdd: Boolean)
        }
    }

    interface OnRemindCountListener{
        fun onEarphoneRemindedCountEnough(isEnough: Boolean)
    }
}
