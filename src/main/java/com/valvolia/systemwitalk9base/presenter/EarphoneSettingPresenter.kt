/*
 * Builds the role group names offered for an earphone: eight fixed names from string resources,
 * then custom names decoded from the current device's earphone private message. Without a device,
 * a recognised mask or exactly eight name slots, only the fixed names come back.
 */
package com.valvolia.systemwitalk9base.presenter

import android.content.Context
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.R

class EarphoneSettingPresenter(private val mContext: Context) {
    companion object {
        const val CALL_MODE_TYPE_TALK = 0
        const val CALL_MODE_TYPE_LISTEN = 1
        const val CALL_MODE_TYPE_TALK_AND_LISTEN = 2
        const val CALL_MODE_TYPE_PPT = 3
    }

    var mEarphoneBean: WiTalk9BaseEarphoneBean? = null

    /**
     * Fixed names always fill indexes 0 to 7, so custom groups start at index 8.
     */
    fun getChangeRoleGroupData(): MutableList<String> {
        val changeGroups = mutableListOf<String>()
        changeGroups.add(mContext.getString(R.string.director_group))
        changeGroups.add(mContext.getString(R.string.broadcast_group))
        changeGroups.add(mContext.getString(R.string.production_group))
        changeGroups.add(mContext.getString(R.string.photography_group))
        changeGroups.add(mContext.getString(R.string.audio_group))
        changeGroups.add(mContext.getString(R.string.lighting_group))
        changeGroups.add(mContext.getString(R.string.technical_group))
        changeGroups.add(mContext.getString(R.string.no_group_assigned))
        val device: WiTalk9BaseCompactAttributesBean? = WiTalk9BaseDeviceUtils.getDevice()
        if (device != null) {
            val style = device.mEarphonePrivateMessage.mSixteenGroupStyleAndChannelNumberBean.mNewRoleGroupExist.toInt()
            // The existence mask has one low bit set per custom role group
            val roleCount = when (style) {
                // Only masks filled from bit 0 upward count; 0x07 gives 3 groups, while a gap such
                // as 0x05 falls to else and adds none.
                0x01 -> 1
                0x03 -> 2
                0x07 -> 3
                0x0F -> 4
                0x1F -> 5
                0x3F -> 6
                0x7F -> 7
                0xFF -> 8
                else -> 0
            }
            // All eight slots must exist, yet only the first roleCount are read, so mask 0x07
            // appends slots 0 to 2 for eleven entries.
            if (device.mEarphonePrivateMessage.mNewRoleGroupNameList.size == 8 && roleCount > 0) {
                for (i in 0 until roleCount) {
                    val groupNameByte = device.mEarphonePrivateMessage.mNewRoleGroupNameList[i]
                    val arr = ArrayList<Byte>()
                    for (b in groupNameByte) {
                        // Every zero byte is dropped, not only trailing padding, before the rest
                        // is decoded as UTF-8.
                        if (b.toInt() != 0) {
                            arr.add(b)
                        }
                    }
                    changeGroups.add(String(arr.toByteArray()))
                }
            }
        }
        return changeGroups
    }
}
