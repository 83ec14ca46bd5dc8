/*
 * Shows a list of devices for firmware upgrade: each row gets the device alias and, depending on
 * the constructor flag, either the current version, an arrow and the latest firmware version, or
 * one combined version string. The caller must set mContext and the list before the RecyclerView
 * binds. Each holder measures the rendered texts against the screen width and shortens long
 * aliases. Row clicks are sent to the shared listener with the row's position.
 */
package com.valvolia.systemk9.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemk9.R
import com.valvolia.systemk9.bean.DeviceMsgBean
import com.valvolia.systemk9.databinding.ItemUpgradeInfoFollowBinding
import com.valvolia.systemk9.listener.SystemUpgradeInfoItemListener
import com.valvolia.systemk9.util.GetDeviceProductMsgUtils
import com.valvolia.utilskit.ui.DisplayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * @fileName SystemUpgradeInfoFollowAdapter
 */
class SystemUpgradeInfoFollowAdapter(private val isUpgrade:Boolean = false) : RecyclerView.Adapter<SystemUpgradeInfoFollowAdapter.DeviceBindItemHolder>(), CoroutineScope by MainScope() {
    /**
     * Must be assigned before the first onCreateViewHolder, or reading it throws; every holder
     * gets it to read the screen width and dimension resources.
     */
    lateinit var mContext: Context

    //适配器监听器
    var wiTalkDetailItemListener: SystemUpgradeInfoItemListener? = null

    /**
     * Assigning a new list does not refresh the RecyclerView; the caller has to call a notify
     * method after replacing it.
     */
    var wiTalkDetailFollowList: List<DeviceMsgBean> = ArrayList()


    /**
     * The holder gets mContext rather than parent.context, so the lateinit field must already be
     * set here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceBindItemHolder {
        // 使用Data Binding库加载视图
        val binding: ItemUpgradeInfoFollowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_upgrade_info_follow,
            parent,
            false
        )
        //返回视图
        return DeviceBindItemHolder(binding, mContext)
    }

    /**
     * The flag, the listener and the position are passed on each bind, so a recycled holder always
     * reflects the current row and mode.
     */
    override fun onBindViewHolder(holder: DeviceBindItemHolder, position: Int) {

        //设置数据源
        holder.bindTo(wiTalkDetailFollowList[position],isUpgrade, wiTalkDetailItemListener, position)
    }

    override fun getItemCount(): Int {
        return wiTalkDetailFollowList.size
    }

    /**
     * 设备列表 ViewHolder
     * @property binding ItemUpgradeInfoFollowBinding
     */
    class DeviceBindItemHolder(val binding: ItemUpgradeInfoFollowBinding,val mContext:Context) : RecyclerView.ViewHolder(binding.root),
        CoroutineScope by MainScope() {

        /**
         * bindTo 绑定数据
         * @param deviceMsgBean DeviceMsgBean
         * @param isUpgrade Boolean
         * @param wiTalkDetailItemListener SystemUpgradeInfoItemListener?
         * @param position Int
         */
        fun bindTo(deviceMsgBean: DeviceMsgBean,isUpgrade: Boolean,
                   wiTalkDetailItemListener: SystemUpgradeInfoItemListener?, position: Int) {

           // When the alias is null the name view is cleared, so a recycled holder does not keep
           // the previous row's name.
           binding.tvDeviceName.text = deviceMsgBean.cfDevice?.deviceAliasName ?: ""

            // In upgrade mode the cfDevice!! call throws if the bean has no device; with no
            // product bean, the latest-version text becomes null and the view shows nothing.
            if (isUpgrade){
                binding.tvDeviceCurrentVersion.visibility = View.VISIBLE
                binding.tvDeviceCurrentVersion.text = "v"+ GetDeviceProductMsgUtils.parseVersion(deviceMsgBean.cfDevice!!)
                //最新版本
                binding.ivMiddle.visibility = View.VISIBLE
                binding.tvDeviceLastestVersion.text =  deviceMsgBean.productBean?.firmwareVersion
            }else{
                binding.tvDeviceCurrentVersion.visibility = View.GONE
                binding.ivMiddle.visibility = View.GONE
                // Without a product firmware version, only the device version string is shown; the
                // hidden current-version view and arrow free their space.
                binding.tvDeviceLastestVersion.text =  (deviceMsgBean.productBean?.firmwareVersion ?: "") + GetDeviceProductMsgUtils.getDeviceVersion(deviceMsgBean.cfDevice!!)
            }


            //设备名称长度处理
            val tvDeviceNameWidth = binding.tvDeviceName.paint.measureText(binding.tvDeviceName.text.toString())
            // Widths are measured from the texts just set, so the name width is that of the full
            // alias, before any shortening.
            var tvMiddleWidth = binding.tvDeviceCurrentVersion.paint.measureText(binding.tvDeviceCurrentVersion.text.toString())
            val tvLatestWidth = binding.tvDeviceLastestVersion.paint.measureText(binding.tvDeviceLastestVersion.text.toString())
            // Upgrade rows subtract the dp70 dimension from the screen width; other rows use the
            // full screen width.
            var currentWidth = if (isUpgrade)DisplayUtils.getScreenWidth(mContext).toFloat()-mContext.resources.getDimension(com.mitedex.commonres.R.dimen.dp70) else DisplayUtils.getScreenWidth(mContext).toFloat()
            // The current-version view is GONE in this mode, so its measured width would not
            // describe the layout; the fixed dp50 reserve is used instead.
            if (!isUpgrade) {
                // 不显示当前版本时使用固定的预留宽度
                tvMiddleWidth = mContext.resources.getDimension(com.mitedex.commonres.R.dimen.dp50)
            }
            // Example: screen 1080 px, dp70 resolving to 210 px, a current version 150 px wide and
            // a latest version 200 px wide leave 1080 − 210 − 150 − 200 = 520 px for the name.
            val tvDeviceNameRecWidth = currentWidth -tvMiddleWidth - tvLatestWidth

            // Only when the alias is non-null and wider than the space left: if it has more than 6
            // characters it keeps the first 3 and last 3, for example "LivingRoomCam" becomes
            // "Liv···Cam". Shorter aliases stay whole even when they overflow.
            deviceMsgBean.cfDevice?.deviceAliasName?.let {
                if (tvDeviceNameWidth > tvDeviceNameRecWidth) {
                    if (it.length > 6){
                        val forward = it.substring(0, 3)
                        val behind = it.substring(it.length - 3)
                        binding.tvDeviceName.text = "$forward···$behind"
                    }else{
                        binding.tvDeviceName.text = it
                    }
                }
            }

            //根布局点击事件
            binding.rlRoot.setOnClickListener {
                // The click runs on the holder's own MainScope and reports the position captured
                // at bind time, not the adapter's current position.
                launch(Dispatchers.Main) {
                    wiTalkDetailItemListener?.singleClick(position)
                }
            }
        }
    }
}
