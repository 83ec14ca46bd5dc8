/*
 * Lists earphones with their current and latest firmware versions, one read-only row each.
 * updateData copies the given beans into mDataList and refreshes every row; bindTo only sets text,
 * so the rows have no click handling.
 */
package com.valvolia.systemwitalk9base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseEarphoneUpgradeInfoBinding

class WiTalk9BaseEarphoneFirmwareUpgradeInfoListAdapter : RecyclerView.Adapter<WiTalk9BaseEarphoneFirmwareUpgradeInfoListAdapter.ItemViewHolder>() {
    private val mDataList = mutableListOf<WiTalk9BaseEarphoneBean>()

    class ItemViewHolder(binding: ItemWitalk9BaseEarphoneUpgradeInfoBinding, context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: ItemWitalk9BaseEarphoneUpgradeInfoBinding =
            binding
        val context: Context = context
        fun bindTo(deviceBean: WiTalk9BaseEarphoneBean) {

            // Shows a 1-based index padded to three digits: mIndex 0 gives "001", 41 gives "042",
            // and 999 gives "1000" in full.
            binding.indexTv.text = String.format("%03d",  deviceBean.mIndex + 1)
            binding.nameTv.text = deviceBean.mName
            binding.currentVersionTv.text = deviceBean.mFirmwareCurrentVersion
            binding.latestVersionTv.text = deviceBean.mFirmwareLatestVersion
        }
    }

    /**
     * Returns the live internal list rather than a copy.
     */
    fun getData(): List<WiTalk9BaseEarphoneBean>{
        return mDataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemWitalk9BaseEarphoneUpgradeInfoBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_witalk_9_base_earphone_upgrade_info, parent, false
        )
        return ItemViewHolder(binding, parent.context)
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindTo(mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun updateData(dataList: MutableList<WiTalk9BaseEarphoneBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
        // Empties the caller's list after the copy; mDataList is a separate list, so the rows
        // already notified keep their data.
        dataList.clear()
    }
}
