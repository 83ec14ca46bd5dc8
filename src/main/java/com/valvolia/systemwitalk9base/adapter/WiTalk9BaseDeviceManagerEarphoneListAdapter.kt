/*
 * Shows a list of earphone beans as RecyclerView rows and forwards row clicks to a listener. The
 * adapter keeps its own copy of the beans and one background resource for rows in find state.
 * onBindViewHolder hands each bean, that background and the current listener to ViewHolder.bindTo.
 * bindTo sets colors, texts, visibility, the battery and signal icons and the click handlers.
 * updateData swaps the whole list and the background together, then redraws every row.
 */
package com.valvolia.systemwitalk9base.adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.systemwitalk9base.R
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.databinding.ItemWitalk9BaseDeviceManagerEarphoneBinding
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.R as CommonR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * mFindBgResId is the row background used only for beans whose mFindState is 1. The constructor
 * list is copied, so later changes to the caller's list do not reach the adapter.
 */
class WiTalk9BaseDeviceManagerEarphoneListAdapter (list: List<WiTalk9BaseEarphoneBean>,
                                                   private var mFindBgResId: Int)
    : RecyclerView.Adapter<WiTalk9BaseDeviceManagerEarphoneListAdapter.ViewHolder>() {

    /**
     * The listener is captured when a row is bound. Setting it later affects only rows bound after
     * that, so rows already shown keep the old listener until they are rebound.
     */
    var mItemOperateListener: OnItemOperateListener? = null

    private val mDataList: MutableList<WiTalk9BaseEarphoneBean> = ArrayList()

    init {
        // Copying into an adapter-owned list means the clear() in updateData never empties the
        // caller's list.
        mDataList.addAll(list)
    }

    /**
     * The context is kept for color and string lookups during each bind.
     */
    class ViewHolder(val binding: ItemWitalk9BaseDeviceManagerEarphoneBinding,
                     val context: Context) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {

        /**
         * Every view state is set in both branches of each check because row views are reused. Any
         * property left unset would carry over from the bean that was shown before, such as a find
         * background or a visible roaming label.
         */
        fun bindTo(deviceBean: WiTalk9BaseEarphoneBean, findBgResId: Int, listener: OnItemOperateListener?) {
            binding.apply {
                // Rows in find state take the supplied background. Other rows get the gray
                // background, with a white index and gray text and dividers.
                if (deviceBean.mFindState == 1) {
                    // Row text and dividers are gray on the gray background and white on any
                    // other find background, so they stay readable against it.
                    if (findBgResId == CommonR.drawable.common_bg_gray_31_10) {
                        indexT.setTextColor(context.getColor(CommonR.color.gray_88))
                        speakPermissionTv.setTextColor(context.getColor(CommonR.color.gray_88))
                        channelATv.setTextColor(context.getColor(CommonR.color.gray_88))
                        channelBTv.setTextColor(context.getColor(CommonR.color.gray_88))
                        speakPermissionDiverV.setBackgroundResource(CommonR.color.gray_88)
                        nameDiverV.setBackgroundResource(CommonR.color.gray_88)
                        channelDiverV.setBackgroundResource(CommonR.color.gray_88)
                    } else {
                        indexT.setTextColor(context.getColor(CommonR.color.white))
                        speakPermissionTv.setTextColor(context.getColor(CommonR.color.white))
                        channelATv.setTextColor(context.getColor(CommonR.color.white))
                        channelBTv.setTextColor(context.getColor(CommonR.color.white))
                        speakPermissionDiverV.setBackgroundResource(CommonR.color.white)
                        nameDiverV.setBackgroundResource(CommonR.color.white)
                        channelDiverV.setBackgroundResource(CommonR.color.white)
                    }
                    // The background is applied after the colors, and whichever find background
                    // was chosen is used as is.
                    itemCl.setBackgroundResource(findBgResId)
                } else {
                    indexT.setTextColor(context.getColor(CommonR.color.white))
                    speakPermissionTv.setTextColor(context.getColor(CommonR.color.gray_88))
                    channelATv.setTextColor(context.getColor(CommonR.color.gray_88))
                    channelBTv.setTextColor(context.getColor(CommonR.color.gray_88))
                    speakPermissionDiverV.setBackgroundResource(CommonR.color.gray_88)
                    nameDiverV.setBackgroundResource(CommonR.color.gray_88)
                    channelDiverV.setBackgroundResource(CommonR.color.gray_88)
                    itemCl.setBackgroundResource(CommonR.drawable.common_bg_gray_31_10)
                }

                // A leader's icon depends on its group style, so leaders in different styles can
                // look different.
                if (deviceBean.mIsLeader) {
                   ivLeader.setImageResource(WiTalk9BaseDeviceUtils
                       .getLeaderImageId(deviceBean.mGroupStyle))
                } else {
                    ivLeader.setImageResource(CommonR.drawable.ic_not_leader)
                }

                // The zero-based index is shown one-based and padded to three digits, so mIndex 4
                // shows "005". %03d only sets a minimum width, so mIndex 999 shows "1000".
                indexT.text = java.lang.String.format("%03d", (deviceBean.mIndex + 1))
                speakPermissionTv.text = WiTalk9BaseDeviceUtils
                    .getTalkListenPermissionText(deviceBean.mSpeakPermission.toInt(), context)
                nameTv.text = deviceBean.mName
                // INVISIBLE keeps the divider's space, so an empty name does not shift the rest of
                // the row.
                if (deviceBean.mName.isEmpty()) {
                    nameDiverV.visibility = View.INVISIBLE
                } else {
                    nameDiverV.visibility = View.VISIBLE
                }

                // 是否漫游
                if (deviceBean.mIsRoaming == 1) {
                    isRoamingLl.visibility = View.VISIBLE
                } else {
                    isRoamingLl.visibility = View.GONE
                }

                // 是否未配对
                if (deviceBean.mIsPaired == 0) {
                    notPairedLl.visibility = View.VISIBLE
                } else {
                    notPairedLl.visibility = View.GONE
                }

                // A通道
                if (deviceBean.mChannelA != -1) {
                    channelATv.visibility = View.VISIBLE
                    if (deviceBean.mChannelA == 0) {
                        channelATv.text = "A:" + context.getString(CommonR.string.no_group)
                    } else {
                        channelATv.text = "A:" + context.getString(CommonR.string.group) + deviceBean.mChannelA
                    }
                } else {
                    channelATv.visibility = View.GONE
                }

                // B通道
                if (deviceBean.mChannelB != -1) {
                    // The channel divider shows and hides with channel B only, since it separates
                    // B from A.
                    channelDiverV.visibility = View.VISIBLE
                    channelBTv.visibility = View.VISIBLE
                    if (deviceBean.mChannelB == 0) {
                        channelBTv.text = "B:" + context.getString(CommonR.string.no_group)
                    } else {
                        channelBTv.text = "B:" + context.getString(CommonR.string.group) + deviceBean.mChannelB
                    }
                } else {
                    channelDiverV.visibility = View.GONE
                    channelBTv.visibility = View.GONE
                }


                showBatteryIcon(icBattery, deviceBean)

                // Connected state is compared as an unsigned value. When the earphone is not
                // connected, the signal icon falls back to the zero-signal image whatever
                // mSingleLevel holds.
                if (deviceBean.mConnectedState == 1u) {
                    icSignal.setImageResource(
                        WiTalk9BaseDeviceUtils.getEarphoneSignalDrawableId(
                            deviceBean.mSingleLevel))
                } else {
                    icSignal.setImageResource(CommonR.drawable.ic_earphone_signal_0)
                }

                // Handlers are replaced on every bind and capture this bean, so a reused row
                // reports the bean it shows now.
                moreLl.setOnClickListener {
                    listener?.onClickEarphoneSetting(deviceBean)
                }

                ivLeader.setOnClickListener {
                    // The inverted leader flag is passed as the requested new state. The bean
                    // itself is not changed here.
                    listener?.onClickLeaderSetting(deviceBean, !deviceBean.mIsLeader)
                }
            }

        }

        /**
         * While connected, charge state 2 plays an animation held in the background, 3 shows the
         * full icon, and any other value shows a battery-level icon. While disconnected, the
         * offline icon is shown.
         */
        private fun showBatteryIcon(view: ImageView, bean: WiTalk9BaseEarphoneBean) {
            if (bean.mConnectedState == 1u) {
                // 正在充电
                if (bean.mChargeState == 2u) {
                    // The image is cleared so it does not cover the animation drawn as the
                    // background.
                    view.setImageDrawable(null)
                    // The animation background is set only when none exists, so a rebind reuses
                    // the drawable already there.
                    if (view.background == null) {
                        view.setBackgroundResource(CommonR.drawable.witalk_9_base_earphone_charging_animation)
                    }
                    val animationDrawable = view.background as AnimationDrawable
                    animationDrawable.start()
                } else if (bean.mChargeState == 3u) {
                    // 已充满
                    if (view.background != null && view.background is AnimationDrawable) {
                        val animationDrawable = view.background as AnimationDrawable
                        animationDrawable.stop()
                    }
                    view.background = null
                    view.setImageResource(CommonR.drawable.ic_earphone_charging_full)
                } else {
                    // 未在充电
                    view.background = null
                    view.setImageResource(WiTalk9BaseDeviceUtils
                        .getEarphoneBatteryDrawableId(bean.mBatteryLevel))
                }
            } else {
                if (view.background != null && view.background is AnimationDrawable) {
                    val animationDrawable = view.background as AnimationDrawable
                    animationDrawable.stop()
                }
                view.setImageResource(CommonR.drawable.ic_earphone_voltage_offline)
            }

        }


    }

    /**
     * Row callbacks. Each one receives the bean of the clicked row.
     */
    interface OnItemOperateListener {
        fun onClickLeaderSetting(earphoneBean: WiTalk9BaseEarphoneBean, isLeader: Boolean)
        fun onClickEarphoneSetting(earphoneBean: WiTalk9BaseEarphoneBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val itemBinding: ItemWitalk9BaseDeviceManagerEarphoneBinding = DataBindingUtil
            .inflate(LayoutInflater.from(parent.context),
                R.layout.item_witalk_9_base_device_manager_earphone,
                parent,
                false)
        val holder = ViewHolder(itemBinding, parent.context)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val earphoneBean = mDataList[position]
        // The current mFindBgResId is read on every bind, so rows drawn after updateData use the
        // new background.
        holder.bindTo(earphoneBean, mFindBgResId, mItemOperateListener)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    fun updateData(dataList: List<WiTalk9BaseEarphoneBean>, findBgResId: Int) {
        mDataList.clear()
        mDataList.addAll(dataList)
        mFindBgResId = findBgResId
        // Every row is rebound, because a new background can change the colors of any row in find
        // state, not only the rows whose data changed.
        notifyDataSetChanged()
    }
}
