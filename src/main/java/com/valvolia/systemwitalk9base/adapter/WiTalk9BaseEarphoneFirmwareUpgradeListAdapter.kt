/*
 * Shows each earphone's name and firmware upgrade progress bar, and recolours the bar by upgrade
 * state. updateData replaces the held beans and rebinds every row. Rows read the beans only at
 * bind time, so the caller pushes fresh progress by calling updateData again.
 */
package com.valvolia.systemwitalk9base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseEarphoneUpgradeBinding
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class WiTalk9BaseEarphoneFirmwareUpgradeListAdapter : RecyclerView.Adapter<WiTalk9BaseEarphoneFirmwareUpgradeListAdapter.ItemViewHolder>() {

    private val mDataList = mutableListOf<WiTalk9BaseEarphoneBean>()

    /**
     * Holds the row binding and context; bindTo runs again for each bind, so every state branch
     * sets the drawable anew.
     */
    class ItemViewHolder(binding: ItemWitalk9BaseEarphoneUpgradeBinding, mContext: Context) :
        RecyclerView.ViewHolder(binding.root),
        CoroutineScope by MainScope() {

        val binding: ItemWitalk9BaseEarphoneUpgradeBinding
        val mContext: Context
        fun bindTo(earphoneBean: WiTalk9BaseEarphoneBean) {
            // Logs the whole bean as JSON on every bind, and every row is bound again on each
            // updateData.
            LogUtil.d("Nickel","WiTalk9BaseEarphoneFirmwareUpgradeListAdapter bindTo earphoneBean = ${GsonUtils.toJson(earphoneBean)}")
            binding.nameTv.text = earphoneBean.mName
            // States are 2 in progress, 3 success and 4 failure. Any other state shows the
            // in-progress drawable with the bean's own progress, so a recycled row is reset.
            when(earphoneBean.mUpgradeState){
                // 升级中
                2 -> {
                    binding.progressCurrent.progressDrawable = ContextCompat.getDrawable(mContext, com.mitedex.commonres.R.drawable.common_bg_k9_upgrade_progressbar_process)
                    binding.progressCurrent.progress = earphoneBean.mUpgradeProgress
                }
                // 升级成功
                3 -> {
                    // Success swaps only the drawable and keeps whatever progress the bar already
                    // holds.
                    binding.progressCurrent.progressDrawable = ContextCompat.getDrawable(mContext, com.mitedex.commonres.R.drawable.common_bg_k9_upgrade_progressbar_suc)
                }
                // 升级失败
                4 -> {
                    // Failure sets progress to 100 so the failure drawable fills the bar whatever
                    // progress had been reached.
                    binding.progressCurrent.progress = 100
                    binding.progressCurrent.progressDrawable = ContextCompat.getDrawable(mContext, com.mitedex.commonres.R.drawable.common_bg_k9_upgrade_progressbar_fail)
                }
                else -> {
                    binding.progressCurrent.progressDrawable = ContextCompat.getDrawable(mContext, com.mitedex.commonres.R.drawable.common_bg_k9_upgrade_progressbar_process)
                    binding.progressCurrent.progress = earphoneBean.mUpgradeProgress
                }
            }
            // The row background is applied again on every bind, whatever the state.
            binding.rlRoot.setBackgroundResource(com.mitedex.commonres.R.drawable.common_bg_353636_16)
        }

        // Assigns the vals declared above from the constructor parameters of the same names.
        init {
            this.mContext = mContext
            this.binding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemWitalk9BaseEarphoneUpgradeBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_witalk_9_base_earphone_upgrade, parent, false
        )
        return ItemViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindTo(mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Copies the beans into mDataList and, unlike the other two adapters' updateData, leaves the
     * caller's list as it was; an empty list clears all rows.
     */
    fun updateData(dataList: List<WiTalk9BaseEarphoneBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }
}
