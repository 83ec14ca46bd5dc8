/*
 * Shows upgrade progress for a list of devices: each row shows the device alias and one progress
 * bar. The bar's fill and drawable are picked from the bean's status code and progress value.
 * mContext must be set before holders are created, because every drawable lookup in bindTo goes
 * through it.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemk9.R
import com.valvolia.systemk9.bean.K9UpgradeBean
import com.valvolia.systemk9.databinding.ItemK9UpgradeFollowBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * @fileName SystemUpgradeProcessFollowAdapter
 */
class SystemUpgradeProcessFollowAdapter : RecyclerView.Adapter<SystemUpgradeProcessFollowAdapter.DeviceBindItemHolder>(), CoroutineScope by MainScope() {
    /**
     * Must be assigned before onCreateViewHolder runs; holders use it only to load the progress
     * drawables.
     */
    lateinit var mContext: Context

    /**
     * Replacing this list does not redraw rows; the caller must notify the adapter afterwards.
     */
    var upgradeFollowList: List<K9UpgradeBean> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceBindItemHolder {
        // 使用Data Binding库加载视图
        val binding: ItemK9UpgradeFollowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_k9_upgrade_follow,
            parent,
            false
        )
        //返回视图
        return DeviceBindItemHolder(binding, mContext)
    }

    override fun onBindViewHolder(holder: DeviceBindItemHolder, position: Int) {

        //设置数据源
        holder.bindTo(upgradeFollowList[position], position)
    }

    override fun getItemCount(): Int {
        return upgradeFollowList.size
    }

    /**
     * 设备列表 ViewHolder
     * @property binding ItemK9UpgradeFollowBinding
     */
    class DeviceBindItemHolder(val binding: ItemK9UpgradeFollowBinding,val mContext:Context) : RecyclerView.ViewHolder(binding.root),
        CoroutineScope by MainScope() {

        /**
         * bindTo 绑定数据
         * @param wiTalkUpgradeBean K9UpgradeBean
         * @param position Int
         */
        fun bindTo(wiTalkUpgradeBean: K9UpgradeBean, position: Int) {

           // A missing bean, device or alias sets null, which leaves the name view empty.
           binding.tvDeviceName.text = wiTalkUpgradeBean.deviceMsgBean?.cfDevice?.deviceAliasName

            // Status 0 shows a full bar in the normal style, 1 shows the real progress, and 2
            // shows a full bar in the failure style. Any other code changes neither the progress
            // nor the drawable, so a recycled holder keeps the previous row's bar.
            when (wiTalkUpgradeBean.currentStatus){
                0 ->{
                    //默认显示空的进度条
                    binding.progressCurrent.progress = 100
                    binding.progressCurrent.progressDrawable =ContextCompat.getDrawable(
                        mContext,
                        com.mitedex.commonres.R.drawable.common_bg_k9_upgrade_progressbar_normal
                    )
                }
                1 ->{
                    binding.progressCurrent.progress = wiTalkUpgradeBean.currentProgress
                    // Only exactly 100 counts as finished and gets the success drawable; for
                    // example, 99 still uses the in-progress gradient.
                    if (wiTalkUpgradeBean.currentProgress == 100){
                        binding.progressCurrent.progressDrawable =ContextCompat.getDrawable(
                            mContext,
                            com.mitedex.commonres.R.drawable.common_bg_k9_upgrade_progressbar_suc
                        )
                    }else{
                        //正在升级显示蓝色渐变的进度条
                        binding.progressCurrent.progressDrawable =ContextCompat.getDrawable(
                            mContext,
                            com.mitedex.commonres.R.drawable.common_bg_k9_upgrade_progressbar_process
                        )
                    }
                }
                2 ->{
                    binding.progressCurrent.progress = 100
                    binding.progressCurrent.progressDrawable =ContextCompat.getDrawable(
                        mContext,
                        com.mitedex.commonres.R.drawable.common_bg_k9_upgrade_progressbar_fail
                    )
                }
            }
            // The background is set again on every bind, so rows look the same whatever the holder
            // showed before.
            binding.rlRoot.setBackgroundResource(com.mitedex.commonres.R.drawable.common_bg_353636_16)
            // The empty listener makes the root clickable but does nothing when tapped.
            binding.rlRoot.setOnClickListener {
            }
        }
    }
}
