/*
 * Renders a numbered list of earphone rows in a RecyclerView, each showing a group name, an
 * optional leader mark, and mic, signal and battery icons over a background picked by group style.
 * The adapter holds four pieces of shared state: the earphone list, an online flag, a group-style
 * bean and the custom role-group names. Each setter replaces one of them and redraws every row.
 * onBindViewHolder hands all four to BleViewHolder.bindTo. bindTo maps the earphone's role group
 * index to a style value and the style to drawables. Live mic, signal and background images appear
 * only when the adapter is online and that earphone reports connected state 1.
 */
package com.garneren.eco.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valvolia.device.bean.WiTalk9BaseSixteenGroupStyleAndChannelNumberBean
import com.mitedex.commonres.R
import com.garneren.eco.bean.WiTalk9BaseEarphoneInfoBean
import com.garneren.eco.databinding.ItemWitalk9BaseHomeEarphoneBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Adapter state is only read during binding, so a setter's change becomes visible when the
 * notifyDataSetChanged it triggers makes RecyclerView rebind the rows.
 */
class WiTalk9BaseHomeEarphoneListAdapter(context: Context) :
    RecyclerView.Adapter<WiTalk9BaseHomeEarphoneListAdapter.BleViewHolder>() {
    /**
     * Adapter-wide gate, false until setOnline(true). While false, every row shows offline icons
     * and a grey background, whatever each earphone's own connected state says.
     */
    private var mIsOnline: Boolean = false
    /**
     * Filled only by updateData. A bean's position in this list is also its displayed row number.
     */
    private val mDataList: MutableList<WiTalk9BaseEarphoneInfoBean> = mutableListOf()
    /**
     * Used by bindTo to resolve group-name strings. Assigning a new context affects only rows
     * bound afterwards.
     */
    var mTextContext: Context = context
    /**
     * Starts as a default-constructed bean, so rows bound before setGroupStyleAndChannelNumber use
     * whatever style values that constructor leaves.
     */
    private var mGroupStyleAndChannelNumberBean: WiTalk9BaseSixteenGroupStyleAndChannelNumberBean

    /**
     * bindTo uses these names only when the list has exactly eight entries, one each for role
     * group indices 8 to 15. With any other size, those rows show an empty group name.
     */
    private val mNewRoleGroupNameList: MutableList<String> = mutableListOf()

    init {
        mGroupStyleAndChannelNumberBean = WiTalk9BaseSixteenGroupStyleAndChannelNumberBean()
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BleViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = DataBindingUtil.inflate<ItemWitalk9BaseHomeEarphoneBinding>(
            LayoutInflater.from(parent.context),
            com.garneren.eco.R.layout.item_witalk_9_base_home_earphone,
            parent,
            false
        )
        return BleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Every bind receives the current shared state, so a recycled holder always reflects the
     * latest online flag, styles and names rather than values from its previous item.
     */
    override fun onBindViewHolder(holder: BleViewHolder, position: Int) {
        holder.bindTo(
            mDataList[position], mIsOnline, position,
            mNewRoleGroupNameList, mGroupStyleAndChannelNumberBean, mTextContext
        )

    }


    /**
     * Stores the caller's bean reference without copying it, then rebinds all rows so the leader
     * icons and backgrounds pick up the new styles.
     */
    fun setGroupStyleAndChannelNumber(bean: WiTalk9BaseSixteenGroupStyleAndChannelNumberBean) {
        this.mGroupStyleAndChannelNumberBean = bean
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewRoleGroupNameList(roleGroupNameList: MutableList<String>) {
        // Copies the names and then empties the caller's list, so the caller's list is empty after
        // this returns.
        mNewRoleGroupNameList.clear()
        mNewRoleGroupNameList.addAll(roleGroupNameList)
        roleGroupNameList.clear()
        notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateData(list: List<WiTalk9BaseEarphoneInfoBean>) {
        // Locking on the adapter keeps another updateData call from interleaving its clear and
        // addAll with this one. The notify runs inside the lock, after the list is complete.
        synchronized(this) {
            mDataList.clear()
            // copy() gives the adapter its own bean instances instead of holding the caller's
            // objects.
            mDataList.addAll(list.map { it.copy() })
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOnline(online: Boolean) {
        this.mIsOnline = online
        notifyDataSetChanged()
    }


    class BleViewHolder(val binding: ItemWitalk9BaseHomeEarphoneBinding) :
        RecyclerView.ViewHolder(binding.root), CoroutineScope by MainScope() {
        /**
         * Fills one row from one bean. The group style is looked up once per image through
         * getGroupStyle and feeds both the leader icon and the row background. Connected-only
         * images and the battery state all depend on the online flag and mConnectedState.
         */
        fun bindTo(
            bean: WiTalk9BaseEarphoneInfoBean,
            online: Boolean,
            position: Int,
            newRoleGroupNameList: List<String>,
            groupStyleBean: WiTalk9BaseSixteenGroupStyleAndChannelNumberBean,
            context: Context,
        ) {
            binding.groupNameTv.text = getItemGroupNameString(bean, newRoleGroupNameList,context)
            // Row numbers are 1-based and zero-padded to three digits: position 0 gives "001" and
            // position 11 gives "012". From position 999 upward the number simply grows wider, for
            // example "1000".
            binding.indexTv.text = String.format("%03d", position + 1)
            // The leader image is set even when the icon is about to be hidden, so it is already
            // correct if the bean later becomes a leader.
            binding.ivLeader.setImageResource(
                getItemLeaderImageId(
                    getGroupStyle(bean, groupStyleBean)
                )
            )

            // Visibility is set in both branches because holders are recycled, and a hidden or
            // shown state would otherwise carry over from another earphone.
            if (bean.mInfo.mIsLeader == 1u) {
                binding.ivLeader.visibility = View.VISIBLE
            } else {
                binding.ivLeader.visibility = View.GONE

            }

            // Both the adapter must be online and this earphone must report connected state 1. If
            // either fails, the else branch sets fixed offline images for mic, signal and
            // background.
            if (online && bean.mInfo.mConnectedState == 1u) {
                binding.icSpeak.setImageResource(
                    getItemMicDrawableId(bean)
                )
                binding.icSignal.setImageResource(
                    getItemSignalDrawableId(bean)
                )
                binding.itemCl.setBackgroundResource(
                    getItemBackgroundDrawableId(getGroupStyle(bean, groupStyleBean))
                )
            } else {
                binding.icSpeak.setImageResource(R.drawable.ic_speak_offline)
                binding.icSignal.setImageResource(R.drawable.ic_earphone_signal_0)
                binding.itemCl.setBackgroundResource(R.drawable.witalk_9_base_home_earphone_bg_6f6f6f)
            }

            // Battery handling is separate because, unlike the other icons, it may hold an
            // animation in the view background that has to be started or stopped.
            showBatteryIcon(binding.icBattery, online, bean)
        }

        /**
         * Four cases. Charging (state 2) runs an animation in the background. Full (state 3) shows
         * a full icon. Any other charge state shows a level icon. Disconnected or offline shows
         * the offline icon, with the animation stopped.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        private fun showBatteryIcon(
            view: ImageView, isOnline: Boolean,
            bean: WiTalk9BaseEarphoneInfoBean,
        ) {
            if (isOnline) {
                if (bean.mInfo.mConnectedState == 1u) {
                    if (bean.mInfo.mChargeState == 2u) {
                        // The image is cleared so the animated background is not covered by a
                        // foreground icon.
                        view.setImageDrawable(null)
                        // The animation resource is set only when there is no background yet, so
                        // repeated binds of a charging row reuse the existing drawable and call
                        // start on it.
                        if (view.background == null) {
                            view.setBackgroundResource(R.drawable.witalk_9_base_earphone_charging_animation)
                        }
                        (view.background as AnimationDrawable).start()
                    } else if (bean.mInfo.mChargeState == 3u) {
                        if (view.background != null && view.background is AnimationDrawable) {
                            (view.background as AnimationDrawable).stop()
                        }
                        // The animation background is removed so that only the full-charge image
                        // shows.
                        view.background = null
                        view.setImageResource(R.drawable.ic_earphone_charging_full)
                    } else {
                        // Clears any leftover charging background, then shows the level icon from
                        // mBatteryLevel.
                        view.background = null
                        view.setImageResource(getItemBatteryDrawableId(bean))
                    }
                } else {
                    // Online but not connected: the animation is stopped, but the background is
                    // left in place and only the image changes.
                    if (view.background != null && view.background is AnimationDrawable) {
                        (view.background as AnimationDrawable).stop()
                    }
                    view.setImageResource(R.drawable.ic_earphone_voltage_offline)
                }
            } else {
                if (view.background != null && view.background is AnimationDrawable) {
                    (view.background as AnimationDrawable).stop()
                }
                // Offline: the background is cleared after stopping, and the image is set to the
                // offline icon.
                view.background = null
                view.setImageResource(R.drawable.ic_earphone_voltage_offline)
            }
        }

        //获取群组Style
        private fun getGroupStyle(
            bean: WiTalk9BaseEarphoneInfoBean,
            groupStyleAndChannelNumberBean: WiTalk9BaseSixteenGroupStyleAndChannelNumberBean,
        ): UInt {
            // Maps role group indices 0 to 15 to the matching style field of the bean. For
            // example, index 10 reads mNewRoleGroupThreeStyle.
            return when (bean.mInfo.mRoleGroupIndex) {
                0u -> {
                    groupStyleAndChannelNumberBean.mDirectorGroupStyle
                }

                1u -> {
                    groupStyleAndChannelNumberBean.mBroadcastingGroupStyle
                }

                2u -> {
                    groupStyleAndChannelNumberBean.mProductionGroupStyle
                }

                3u -> {
                    groupStyleAndChannelNumberBean.mPhotographyGroupStyle
                }

                4u -> {
                    groupStyleAndChannelNumberBean.mAudioGroupStyle
                }

                5u -> {
                    groupStyleAndChannelNumberBean.mLightGroupStyle
                }

                6u -> {
                    groupStyleAndChannelNumberBean.mTechnicalGroupStyle
                }

                7u -> {
                    groupStyleAndChannelNumberBean.mNotAssignedGroupStyle
                }

                8u -> {
                    groupStyleAndChannelNumberBean.mNewRoleGroupOneStyle
                }

                9u -> {
                    groupStyleAndChannelNumberBean.mNewRoleGroupTwoStyle
                }

                10u -> {
                    groupStyleAndChannelNumberBean.mNewRoleGroupThreeStyle
                }

                11u -> {
                    groupStyleAndChannelNumberBean.mNewRoleGroupFourStyle
                }

                12u -> {
                    groupStyleAndChannelNumberBean.mNewRoleGroupFiveStyle
                }

                13u -> {
                    groupStyleAndChannelNumberBean.mNewRoleGroupSixStyle
                }

                14u -> {
                    groupStyleAndChannelNumberBean.mNewRoleGroupSevenStyle
                }

                15u -> {
                    groupStyleAndChannelNumberBean.mNewRoleGroupEightStyle
                }

                else -> {
                    // Any index above 15 falls back to the director group's style.
                    groupStyleAndChannelNumberBean.mDirectorGroupStyle
                }
            }
        }


        /**
         * 获取组长图标的id
         * */
        private fun getItemLeaderImageId(
            mRoleGroupStyle: UInt,
        ): Int {
            // Maps style values 0 to 15 to leader icons. Any other value gets the same icon as
            // style 15.
            return when (mRoleGroupStyle) {
                0u -> {
                    R.drawable.ic_leader_ff0000
                }

                1u -> {
                    R.drawable.ic_leader_ea1a65
                }

                2u -> {
                    R.drawable.ic_leader_ff73a5

                }

                3u -> {
                    R.drawable.ic_leader_ff6b00

                }

                4u -> {
                    R.drawable.ic_leader_eede3d

                }

                5u -> {
                    R.drawable.ic_leader_c3ff00
                }

                6u -> {
                    R.drawable.ic_leader_1c6031
                }

                7u -> {
                    R.drawable.ic_leader_53ff00

                }

                8u -> {
                    R.drawable.ic_leader_00ffb4

                }

                9u -> {
                    R.drawable.ic_leader_0008ff

                }

                10u -> {
                    (R.drawable.ic_leader_664cff)

                }

                11u -> {
                    (R.drawable.ic_leader_00d0ff)

                }

                12u -> {
                    (R.drawable.ic_leader_972abc)
                }

                13u -> {
                    (R.drawable.ic_leader_eb00ff)

                }

                14u -> {
                    (R.drawable.ic_leader_7a5648)

                }

                15u -> {
                    (R.drawable.ic_leader_999999)

                }

                else -> {
                    (R.drawable.ic_leader_999999)
                }
            }
        }


        /**
         * 获取频道背景渐变色id
         * */
        private fun getItemBackgroundDrawableId(mRoleGroupStyle: UInt): Int {
            // Maps style values 0 to 15 to row backgrounds. Unlike the leader lookup, an unknown
            // style falls back to the style 0 background.
            return when (mRoleGroupStyle) {
                0u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_ff0000)
                }

                1u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_ea1a65)
                }

                2u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_ff73a5)

                }

                3u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_ff6b00)

                }

                4u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_eede3d)

                }

                5u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_c3ff00)


                }

                6u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_1c6031)


                }

                7u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_53ff00)

                }

                8u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_00ffb4)

                }

                9u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_0008ff)


                }

                10u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_664cff)

                }

                11u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_00d0ff)

                }

                12u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_972abc)

                }

                13u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_eb00ff)


                }

                14u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_7a5648)


                }

                15u -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_999999)

                }

                else -> {
                    (R.drawable.witalk_9_base_home_earphone_bg_ff0000)

                }
            }
        }


        private fun getItemGroupNameString(
            bean: WiTalk9BaseEarphoneInfoBean,
            newRoleGroupNameList: List<String>,
            context: Context,
        ): String {
            // This default is kept for any index outside 0 to 15, since the when below has no else
            // branch.
            var groupNameString = context.resources.getString(R.string.no_group_assigned)
            when (bean.mInfo.mRoleGroupIndex) {
                0u -> {
                    groupNameString = context.resources.getString(R.string.director_group)

                }

                1u -> {
                    groupNameString = context.resources.getString(R.string.broadcast_group)
                }

                2u -> {
                    groupNameString = context.resources.getString(R.string.production_group)
                }

                3u -> {
                    groupNameString = context.resources.getString(R.string.photography_group)
                }

                4u -> {
                    groupNameString = context.resources.getString(R.string.audio_group)
                }

                5u -> {
                    groupNameString = context.resources.getString(R.string.lighting_group)
                }

                6u -> {
                    groupNameString = context.resources.getString(R.string.technical_group)
                }

                7u -> {
                    groupNameString = context.resources.getString(R.string.no_group_assigned)
                }

                8u -> {
                    // Indices 8 to 15 read from the custom name list at index minus 8. For
                    // example, role group 10 with an eight-entry list shows list[2].
                    groupNameString = if (newRoleGroupNameList.size == 8) {
                        newRoleGroupNameList[bean.mInfo.mRoleGroupIndex.toInt() - 8]
                    } else {
                        ""
                    }
                }

                9u -> {
                    groupNameString = if (newRoleGroupNameList.size == 8) {
                        newRoleGroupNameList[bean.mInfo.mRoleGroupIndex.toInt() - 8]
                    } else {
                        ""
                    }
                }

                10u -> {
                    groupNameString = if (newRoleGroupNameList.size == 8) {
                        newRoleGroupNameList[bean.mInfo.mRoleGroupIndex.toInt() - 8]
                    } else {
                        ""
                    }
                }

                11u -> {
                    groupNameString = if (newRoleGroupNameList.size == 8) {
                        newRoleGroupNameList[bean.mInfo.mRoleGroupIndex.toInt() - 8]
                    } else {
                        ""
                    }
                }

                12u -> {
                    groupNameString = if (newRoleGroupNameList.size == 8) {
                        newRoleGroupNameList[bean.mInfo.mRoleGroupIndex.toInt() - 8]
                    } else {
                        ""
                    }
                }

                13u -> {
                    groupNameString = if (newRoleGroupNameList.size == 8) {
                        newRoleGroupNameList[bean.mInfo.mRoleGroupIndex.toInt() - 8]
                    } else {
                        ""
                    }
                }

                14u -> {
                    groupNameString = if (newRoleGroupNameList.size == 8) {
                        newRoleGroupNameList[bean.mInfo.mRoleGroupIndex.toInt() - 8]
                    } else {
                        ""
                    }
                }

                15u -> {
                    groupNameString = if (newRoleGroupNameList.size == 8) {
                        newRoleGroupNameList[bean.mInfo.mRoleGroupIndex.toInt() - 8]
                    } else {
                        ""
                    }
                }
            }
            return groupNameString
        }


        private fun getItemMicDrawableId(bean: WiTalk9BaseEarphoneInfoBean): Int {
            // A mute value of 1 shows the cannot-speak icon. Every other value, including values
            // other than 0, shows the can-speak icon.
            return if (bean.mInfo.mIsMute == 1) {
                R.drawable.ic_can_not_speak
            } else {
                R.drawable.ic_can_speak
            }
        }

        /**
         * description: 获取频道信号id
         */
        private fun getItemSignalDrawableId(bean: WiTalk9BaseEarphoneInfoBean): Int {
            // Signal levels 0 to 5 each have an icon. Any higher value shows the same icon as
            // level 0.
            return when (bean.mInfo.mSignalLevel) {
                0u -> R.drawable.ic_earphone_signal_0
                1u -> R.drawable.ic_earphone_signal_1
                2u -> R.drawable.ic_earphone_signal_2
                3u -> R.drawable.ic_earphone_signal_3
                4u -> R.drawable.ic_earphone_signal_4
                5u -> R.drawable.ic_earphone_signal_5
                else -> R.drawable.ic_earphone_signal_0
            }
        }

        /**
         * description: 获取频道电池id
         */
        private fun getItemBatteryDrawableId(bean: WiTalk9BaseEarphoneInfoBean): Int {
            // Battery levels 0 to 4 each have an icon. Any higher value shows the same icon as
            // level 0.
            return when (bean.mInfo.mBatteryLevel) {
                0u -> R.drawable.ic_earphone_voltage_0
                1u -> R.drawable.ic_earphone_voltage_1
                2u -> R.drawable.ic_earphone_voltage_2
                3u -> R.drawable.ic_earphone_voltage_3
                4u -> R.drawable.ic_earphone_voltage_4
                else -> R.drawable.ic_earphone_voltage_0
            }
        }


    }


}
