/*
 * Lists input/output groups with a toggle that flips each group's mIsOnline flag directly on its
 * bean. Each accepted tap redraws the row's checked look and then runs the optional constructor
 * callback. Taps within 500 ms of the last accepted one on the same holder are ignored. Because
 * getData hands back the internal list itself, a caller reads the edited flags from it, while
 * updateData replaces its contents with copies of the given references.
 */
package com.valvolia.systemwitalk9base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.InputOutputGoupOnlineBean
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseCommonSettingInputOutputBinding

class WiTalk9BaseCommonSettingInputOutputListAdapter(private val mCallback: (() -> Unit)? = null) :
    RecyclerView.Adapter<WiTalk9BaseCommonSettingInputOutputListAdapter.ItemViewHolder>() {
    private val mDataList: MutableList<InputOutputGoupOnlineBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ItemWitalk9BaseCommonSettingInputOutputBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_witalk_9_base_common_setting_input_output,
            parent,
            false
        )
        return ItemViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindTo(mDataList[position]) {
            mCallback?.invoke()
        }
    }

    fun getData(): List<InputOutputGoupOnlineBean> {
        // Returns the live list, not a copy, so a later updateData changes what an earlier caller
        // holds.
        return mDataList
    }

    fun updateData(dataList: List<InputOutputGoupOnlineBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mDataList.count()
    }

    class ItemViewHolder(
        val binding: ItemWitalk9BaseCommonSettingInputOutputBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        // 点击间隔时间
        private var mIntervalTime = 500L

        // 上一次点击的时间
        private var mLastClickTime = 0L


        /**
         * Returns true while less than mIntervalTime has passed since the last accepted click, and
         * only an accepted click moves mLastClickTime. Example: taps at 1000, 1300 and 1600 ms
         * give accepted, rejected (300 < 500), accepted (600 since 1000). The time lives in the
         * holder, so it carries over when the holder is rebound to another row.
         */
        fun checkIsClickTooFast(): Boolean {
            if (System.currentTimeMillis() - mLastClickTime < mIntervalTime) return true
            mLastClickTime = System.currentTimeMillis()
            return false
        }

        fun bindTo(deviceBean: InputOutputGoupOnlineBean, callback: (() -> Unit)?) {
            binding.apply {
                nameTv.text = deviceBean.mName
                updateState(deviceBean.mIsOnline)
                itemLl.setOnClickListener {
                    if (checkIsClickTooFast()) return@setOnClickListener
                    // Written to the bean first so a rebind after scrolling shows the toggled
                    // value.
                    deviceBean.mIsOnline = !deviceBean.mIsOnline
                    updateState(deviceBean.mIsOnline)
                    callback?.invoke()
                }
            }
        }

        private fun updateState(isOnline: Boolean) {
            binding.apply {
                if (isOnline) {
                    selectedIv.visibility = View.VISIBLE
                    // The activated state and the check icon always change together.
                    itemLl.isActivated = true
                } else {
                    selectedIv.visibility = View.GONE
                    itemLl.isActivated = false
                }
            }
        }
    }
}
