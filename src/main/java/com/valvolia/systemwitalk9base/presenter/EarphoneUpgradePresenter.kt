/*
 * Keeps two in-memory lists of earphone beans for up to 16 slots: one for earphones being upgraded
 * and one for earphones waiting, both built from the device's earphone attribute snapshot.
 * initData rebuilds both lists from scratch. updateEarphoneAttrData later reconciles them with
 * newer snapshots, moving beans between the lists by upgrade state code. The two name methods
 * overwrite names from the device's two 8-entry name arrays. getUpgradingEarphone writes the
 * device progress into the bean for the slot named by the device's upgrade type and derives an
 * overall percentage. Beans move between lists by reference, so a moved bean keeps its name and
 * progress.
 */
package com.valvolia.systemwitalk9base.presenter

import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.bean.WiTalk9BaseEarphoneAttributesBean
import com.valvolia.device.utils.NumberConverterUtils
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneBean
import com.valvolia.systemwitalk9base.bean.WiTalk9BaseEarphoneListBean
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.utils.GsonUtils
import com.mitedex.commonres.utils.logtool.LogUtil

/**
 * Upgrade state codes decide placement throughout: 1 puts a bean at the front of the wait list and
 * 4 at its end; 3 puts it at the front of the upgrading list and 2 at its end; during
 * reconciliation 0 drops an existing entry; every other code is ignored.
 */
class EarphoneUpgradePresenter {

    /**
     * 无线耳机可升级列表
     */
    var mWaitUpgradeEarphoneListBean = WiTalk9BaseEarphoneListBean()

    /**
     * 无线耳机升级进度
     */
    var mUpgradeProgress = 0

    /**
     * 正在升级列表
     */
    val mUpgradingDataList = mutableListOf<WiTalk9BaseEarphoneBean>()

    /**
     * 可升级列表
     */
    val mWaitUpgradeDataList = mutableListOf<WiTalk9BaseEarphoneBean>()

    /**
     * 初始化正在升级列表和可升级列表，仅在没有进行中的基站升级时返回true
     */
    fun initData(): Boolean {
        // Both lists are cleared before any check, so a missing device or a wrong-sized attribute
        // list returns false and leaves both lists empty.
        mUpgradingDataList.clear()
        mWaitUpgradeDataList.clear()
        val device = WiTalk9BaseDeviceUtils.getDevice() ?: return false
        LogUtil.d(
            "Nickel",
            "EarphoneUpgradePresenter initData device.mUpgradeType = ${device.mUpgradeType.toUInt()} " +
                    "device.mEarphoneUpgradeState = ${device.mEarphoneUpgradeState.toUInt()}"
        )

        // Only a full 16-slot attribute list is scanned; any other size skips the scan and the
        // method returns false.
        if (device.mEarphonePrivateMessage.mEarphoneAttributeList.size == 16) {
            // With an upgrade type above zero and base upgrade state 1 or 2, the lists are filled
            // exactly as in the else branch, but control then falls through to return false. For
            // example, type 3 with base state 2 yields populated lists and a false result.
            if ((device.mUpgradeType > 0u) && (device.mBaseUpgradeState == 1u || device.mBaseUpgradeState == 2u)) {
                for (index in device.mEarphonePrivateMessage.mEarphoneAttributeList.indices) {
                    // Only slots whose connected state is 1 are listed, and the slot position
                    // becomes the bean's mIndex.
                    if (device.mEarphonePrivateMessage.mEarphoneAttributeList[index].mConnectedState == 1u) {
                        val earphoneBean = WiTalk9BaseEarphoneBean()
                        earphoneBean.mIndex = index
                        earphoneBean.mUpgradeState =
                            device.mEarphonePrivateMessage.mEarphoneAttributeList[earphoneBean.mIndex].mUpgradeState.toInt()
                        // Slots 0..7 read their name from the first array, and slots 8..15 read it
                        // from the second array at mIndex - 8 (slot 10 reads entry 2). If the
                        // matching array does not hold exactly 8 entries, the name keeps the
                        // bean's default.
                        if (earphoneBean.mIndex in 0..7 && device.mEarphonePrivateMessage.mOneToEightEarphoneNameList.size == 8) {
                            earphoneBean.mName = NumberConverterUtils.byteArrayToString(
                                device.mEarphonePrivateMessage.mOneToEightEarphoneNameList[earphoneBean.mIndex]
                            )
                        } else if (earphoneBean.mIndex in 8..15 && device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList.size == 8) {
                            earphoneBean.mName = NumberConverterUtils.byteArrayToString(
                                device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList[earphoneBean.mIndex - 8]
                            )
                        }

                        // State 2 copies the single device-wide progress value, state 3 is shown
                        // as 100, and states 1 and 4 start at 0. Because of the front insertions,
                        // state-1 beans end up in reverse slot order ahead of the state-4 beans.
                        when (earphoneBean.mUpgradeState) {
                            1 -> {
                                earphoneBean.mUpgradeProgress = 0
                                mWaitUpgradeDataList.add(0, earphoneBean)
                            }
                            2 -> {
                                earphoneBean.mUpgradeProgress = device.mUpgradeProgress.toInt()
                                mUpgradingDataList.add(earphoneBean)
                            }
                            3 -> {
                                earphoneBean.mUpgradeProgress = 100
                                mUpgradingDataList.add(0, earphoneBean)
                            }
                            4 -> {
                                earphoneBean.mUpgradeProgress = 0
                                mWaitUpgradeDataList.add(earphoneBean)
                            }
                            else -> {

                            }
                        }
                    }
                }
            } else {
                // Same scan and placement as the branch above; only this path reports success.
                for (earphoneAttrBean in device.mEarphonePrivateMessage.mEarphoneAttributeList.indices) {
                    if (device.mEarphonePrivateMessage.mEarphoneAttributeList[earphoneAttrBean].mConnectedState == 1u) {
                        val earphoneBean = WiTalk9BaseEarphoneBean()
                        earphoneBean.mIndex = earphoneAttrBean
                        earphoneBean.mUpgradeState =
                            device.mEarphonePrivateMessage.mEarphoneAttributeList[earphoneBean.mIndex].mUpgradeState.toInt()
                        if (earphoneBean.mIndex in 0..7 && device.mEarphonePrivateMessage.mOneToEightEarphoneNameList.size == 8) {
                            earphoneBean.mName = NumberConverterUtils.byteArrayToString(
                                device.mEarphonePrivateMessage.mOneToEightEarphoneNameList[earphoneBean.mIndex]
                            )
                        } else if (earphoneBean.mIndex in 8..15 && device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList.size == 8) {
                            earphoneBean.mName = NumberConverterUtils.byteArrayToString(
                                device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList[earphoneBean.mIndex - 8]
                            )
                        }

                        when (earphoneBean.mUpgradeState) {
                            1 -> {
                                earphoneBean.mUpgradeProgress = 0
                                mWaitUpgradeDataList.add(0, earphoneBean)
                            }
                            2 -> {
                                earphoneBean.mUpgradeProgress = device.mUpgradeProgress.toInt()
                                mUpgradingDataList.add(earphoneBean)
                            }
                            3 -> {
                                earphoneBean.mUpgradeProgress = 100
                                mUpgradingDataList.add(0, earphoneBean)
                            }
                            4 -> {
                                earphoneBean.mUpgradeProgress = 0
                                mWaitUpgradeDataList.add(earphoneBean)
                            }
                            else -> {

                            }
                        }
                    }
                }
                // True here means the lists reflect a snapshot taken while the guarded
                // base-upgrade condition did not hold.
                return true
            }
        }


        return false
    }

    /**
     * Returns a slot index (mIndex), not a position in the list, or -1 when no waiting bean has
     * state 1.
     */
    fun getFirstWaitUpgradeEarphoneIndex(): Int {
        var index = -1
        if (mWaitUpgradeDataList.isNotEmpty()) {
            for (earphoneBeanIndex in mWaitUpgradeDataList.indices) {
                // The loop never breaks, so each later match overwrites index. The result is the
                // mIndex of the last state-1 bean in list order; after initData's front
                // insertions, that is the lowest such slot.
                if (mWaitUpgradeDataList[earphoneBeanIndex].mUpgradeState == 1) {
                    index = mWaitUpgradeDataList[earphoneBeanIndex].mIndex
                }
            }
        }
        return index
    }

    /**
     * 启动升级
     */
    fun startUpgrade(index: Int) {
        // Without a device nothing is sent.
        val device = WiTalk9BaseDeviceUtils.getDevice() ?: return
        // Slots outside 0..15 are ignored. A valid slot is sent 1-based, so slot 3 goes out as 4,
        // with the value 1 for the wireless-earphone-upgrade attribute.
        if (index in 0..15) {
            CFDLinkNativeJni.setWiTalk9BaseDoubleState(
                device,
                WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WIRELESS_EARPHONE_UPGRADE,
                index + 1,
                1
            )
        }
    }

    /**
     * 添加耳机到正在升级列表
     */
    fun addEarphoneToUpgrading(
        index: Int,
        callback: ((Boolean, Boolean) -> Unit)? = null
    ) {
        // Both add methods search only mWaitUpgradeEarphoneListBean.mList, matching by mIndex;
        // while that list is empty they return without invoking the callback.
        if (mWaitUpgradeEarphoneListBean.mList.isEmpty()) {
            return
        }
        for (earphoneBean in mWaitUpgradeEarphoneListBean.mList) {
            // Membership is tested with contains, which uses the bean's equals. The loop does not
            // stop at the first match, so every matching bean is added and triggers its own
            // callback.
            if (earphoneBean.mIndex == index && !mUpgradingDataList.contains(earphoneBean)) {
                mUpgradingDataList.add(earphoneBean)
                var waitUpgradeIsRemove = false
                if (mWaitUpgradeDataList.contains(earphoneBean)) {
                    mWaitUpgradeDataList.remove(earphoneBean)
                    waitUpgradeIsRemove = true
                }
                // The first argument is always true; the second reports whether the bean was also
                // taken out of the wait list.
                callback?.invoke(true, waitUpgradeIsRemove)
            }
        }
    }

    /**
     * 添加耳机到可升级列表
     */
    fun addEarphoneToWaitUpgrade(
        index: Int,
        callback: ((Boolean, Boolean) -> Unit)? = null
    ) {
        // Same early return as addEarphoneToUpgrading.
        if (mWaitUpgradeEarphoneListBean.mList.isEmpty()) {
            return
        }
        for (earphoneBean in mWaitUpgradeEarphoneListBean.mList) {
            // Unlike addEarphoneToUpgrading, this loop returns after the first bean it adds, so
            // the callback fires at most once.
            if (earphoneBean.mIndex == index && !mWaitUpgradeDataList.contains(earphoneBean)) {
                mWaitUpgradeDataList.add(earphoneBean)
                var upgradingIsRemove = false
                if (mUpgradingDataList.contains(earphoneBean)) {
                    mUpgradingDataList.remove(earphoneBean)
                    upgradingIsRemove = true
                }
                // The first argument reports whether the bean left the upgrading list; the second
                // is always true.
                callback?.invoke(upgradingIsRemove, true)
                return
            }
        }
    }

    /**
     * Despite the name, this returns the first upgrading bean whose mIndex equals the slot, or
     * null, so callers can update it in place.
     */
    private fun isUpgradingListContainCurrentEarphone(earphoneAttrIndex: Int): WiTalk9BaseEarphoneBean? {
        for (index in 0 until mUpgradingDataList.size) {
            if (mUpgradingDataList[index].mIndex == earphoneAttrIndex) {
                return mUpgradingDataList[index]
            }
        }
        return null
    }

    /**
     * Same lookup as above, over the wait list.
     */
    private fun isWaitUpgradeListContainCurrentEarphone(earphoneAttrIndex: Int): WiTalk9BaseEarphoneBean? {
        for (index in 0 until mWaitUpgradeDataList.size) {
            if (mWaitUpgradeDataList[index].mIndex == earphoneAttrIndex) {
                return mWaitUpgradeDataList[index]
            }
        }
        return null
    }

    /**
     * 更新正在升级列表和可升级列表中每个耳机的升级状态
     */
    fun updateEarphoneAttrData(callback: (() -> Unit)? = null) {
        // A missing device returns before the callback, so listeners are not notified.
        val device = WiTalk9BaseDeviceUtils.getDevice() ?: return
        val earphoneAttrBeanList = device.mEarphonePrivateMessage.mEarphoneAttributeList
        LogUtil.w("Nickel", "updateEarphoneAttrData earphoneAttrBeanList = ${GsonUtils.toJson(earphoneAttrBeanList)}")
        // A snapshot that does not hold exactly 16 entries changes nothing, but the callback below
        // still runs.
        if (earphoneAttrBeanList.size == 16) {
            for (index in earphoneAttrBeanList.indices) {
                // Both lookups run before any bean is moved. A bean moved by the upgrading block
                // below is therefore not handled again by the wait block in the same pass.
                val isUpgradingContainCurrentEarphone = isUpgradingListContainCurrentEarphone(index)
                if (isUpgradingContainCurrentEarphone != null) {
                    // State and connection are refreshed in place first, so the reference moved
                    // below already carries the new state code.
                    isUpgradingContainCurrentEarphone.mUpgradeState = earphoneAttrBeanList[index].mUpgradeState.toInt()
                    isUpgradingContainCurrentEarphone.mConnectedState = earphoneAttrBeanList[index].mConnectedState
                }
                val isWaitUpgradeContainCurrentEarphone = isWaitUpgradeListContainCurrentEarphone(index)
                if (isWaitUpgradeContainCurrentEarphone != null) {
                    isWaitUpgradeContainCurrentEarphone.mUpgradeState = earphoneAttrBeanList[index].mUpgradeState.toInt()
                    isWaitUpgradeContainCurrentEarphone.mConnectedState = earphoneAttrBeanList[index].mConnectedState
                }
                // A slot missing from both lists gets a new bean. Unlike initData, connected state
                // is not checked here, and the new bean's progress and connected state are not
                // set.
                if (isUpgradingContainCurrentEarphone == null && isWaitUpgradeContainCurrentEarphone == null) {
                    LogUtil.d(
                        "Nickel",
                        "updateEarphoneAttrData 1 earphoneAttrBeanList[i].mUpgradeState = ${earphoneAttrBeanList[index].mUpgradeState.toUInt()}"
                    )
                    val earphoneBean = buildEarphoneBeanByAttributeBean(
                        earphoneAttrBeanList[index],
                        index,
                        device.mEarphonePrivateMessage.mOneToEightEarphoneNameList,
                        device.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList
                    )
                    when (earphoneAttrBeanList[index].mUpgradeState) {
                        1u -> {
                            mWaitUpgradeDataList.add(0, earphoneBean)
                        }
                        2u -> {
                            mUpgradingDataList.add(earphoneBean)
                        }
                        3u -> {
                            mUpgradingDataList.add(0, earphoneBean)
                        }
                        4u -> {
                            mWaitUpgradeDataList.add(earphoneBean)
                        }
                        else -> {

                        }
                    }
                } else {
                    if (isUpgradingContainCurrentEarphone != null) {
                        LogUtil.d(
                            "Nickel",
                            "updateEarphoneAttrData 2 earphoneAttrBeanList[i].mUpgradeState = ${
                                earphoneAttrBeanList[index].mUpgradeState.toUInt()
                            }"
                        )
                        // An upgrading bean with state 0 is dropped, 1 moves to the front of the
                        // wait list, and 4 moves to its end. States 2 and 3 keep it where it is.
                        when (earphoneAttrBeanList[index].mUpgradeState) {
                            0u -> {
                                mUpgradingDataList.remove(isUpgradingContainCurrentEarphone)
                            }
                            1u -> {
                                mUpgradingDataList.remove(isUpgradingContainCurrentEarphone)
                                mWaitUpgradeDataList.add(0, isUpgradingContainCurrentEarphone)
                            }
                            4u -> {
                                mUpgradingDataList.remove(isUpgradingContainCurrentEarphone)
                                mWaitUpgradeDataList.add(isUpgradingContainCurrentEarphone)
                            }
                            else -> {

                            }
                        }
                    }
                    if (isWaitUpgradeContainCurrentEarphone != null) {
                        LogUtil.d(
                            "Nickel",
                            "updateEarphoneAttrData 3 earphoneAttrBeanList[i].mUpgradeState = ${
                                earphoneAttrBeanList[index].mUpgradeState.toUInt()
                            }"
                        )
                        // A waiting bean with state 0 is dropped, and 2 or 3 moves it to the front
                        // of the upgrading list. State 4 removes and re-adds it, which moves it to
                        // the end of the wait list. State 1 leaves it in place.
                        when (earphoneAttrBeanList[index].mUpgradeState) {
                            0u -> {
                                mWaitUpgradeDataList.remove(isWaitUpgradeContainCurrentEarphone)
                            }
                            2u -> {
                                mWaitUpgradeDataList.remove(isWaitUpgradeContainCurrentEarphone)
                                mUpgradingDataList.add(0, isWaitUpgradeContainCurrentEarphone)
                            }
                            3u -> {
                                mWaitUpgradeDataList.remove(isWaitUpgradeContainCurrentEarphone)
                                mUpgradingDataList.add(0, isWaitUpgradeContainCurrentEarphone)
                            }
                            4u -> {
                                mWaitUpgradeDataList.remove(isWaitUpgradeContainCurrentEarphone)
                                mWaitUpgradeDataList.add(isWaitUpgradeContainCurrentEarphone)
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
        LogUtil.d(
            "Nickel",
            "updateEarphoneAttrData 4 mUpgradingDataList.size = ${mUpgradingDataList.size} mWaitUpgradeDataList.size = ${mWaitUpgradeDataList.size}"
        )
        // Invoked once per call after the whole snapshot is processed, even if the size check
        // skipped all work.
        callback?.invoke()
    }

    /**
     * Builds a bean with only slot, state and name set, using the same 0..7 / 8..15 name split as
     * initData; progress and connected state stay at the bean's defaults.
     */
    private fun buildEarphoneBeanByAttributeBean(
        earphoneAttrBean: WiTalk9BaseEarphoneAttributesBean,
        earphoneAttrBeanIndex: Int,
        oneToEightEarphoneNameList: Array<ByteArray>,
        nineToSixteenEarphoneNameList: Array<ByteArray>
    ): WiTalk9BaseEarphoneBean {
        val earphoneBean = WiTalk9BaseEarphoneBean()
        earphoneBean.mIndex = earphoneAttrBeanIndex
        earphoneBean.mUpgradeState = earphoneAttrBean.mUpgradeState.toInt()
        if (earphoneBean.mIndex in 0..7 && oneToEightEarphoneNameList.size == 8) {
            earphoneBean.mName = NumberConverterUtils.byteArrayToString(oneToEightEarphoneNameList[earphoneBean.mIndex])
        } else if (earphoneBean.mIndex in 8..15 && nineToSixteenEarphoneNameList.size == 8) {
            earphoneBean.mName =
                NumberConverterUtils.byteArrayToString(nineToSixteenEarphoneNameList[earphoneBean.mIndex - 8])
        }
        return earphoneBean
    }

    /**
     * Overwrites names only for beans already in the lists whose slot is 0..7; no bean is added or
     * moved.
     */
    fun updateEarphoneNameOneToEightEarphoneName(
        deviceBean: WiTalk9BaseCompactAttributesBean,
        callback: (() -> Unit)? = null
    ) {
        val oneToEightEarphoneNameList = deviceBean.mEarphonePrivateMessage.mOneToEightEarphoneNameList
        if (oneToEightEarphoneNameList.size == 8) {
            // For each bean, the inner loop finds the array entry whose position equals mIndex; a
            // bean in slot 8..15 matches nothing here.
            for (upgradingEarphoneBean in mUpgradingDataList) {
                for (index in oneToEightEarphoneNameList.indices) {
                    if (upgradingEarphoneBean.mIndex == index) {
                        upgradingEarphoneBean.mName =
                            NumberConverterUtils.byteArrayToString(oneToEightEarphoneNameList[index])
                    }
                }
            }
            for (waitUpgradeEarphoneBean in mWaitUpgradeDataList) {
                for (index in oneToEightEarphoneNameList.indices) {
                    if (waitUpgradeEarphoneBean.mIndex == index) {
                        waitUpgradeEarphoneBean.mName =
                            NumberConverterUtils.byteArrayToString(oneToEightEarphoneNameList[index])
                    }
                }
            }
        }
        // The callback runs even when the array is not exactly 8 entries long and nothing was
        // renamed.
        callback?.invoke()
    }

    /**
     * Counterpart for slots 8..15, reading the second name array.
     */
    fun updateEarphoneNameNineToSixteenEarphoneName(
        deviceBean: WiTalk9BaseCompactAttributesBean,
        callback: (() -> Unit)? = null
    ) {
        val nineToSixteenEarphoneNameList = deviceBean.mEarphonePrivateMessage.mNineToSixteenEarphoneNameList
        if (nineToSixteenEarphoneNameList.size == 8) {
            for (upgradingEarphoneBean in mUpgradingDataList) {
                for (index in nineToSixteenEarphoneNameList.indices) {
                    // Array position i maps to slot i + 8, so a bean with mIndex 10 takes entry 2.
                    if (upgradingEarphoneBean.mIndex == index + 8) {
                        upgradingEarphoneBean.mName =
                            NumberConverterUtils.byteArrayToString(nineToSixteenEarphoneNameList[index])
                    }
                }
            }
            for (waitUpgradeList in mWaitUpgradeDataList) {
                for (index in nineToSixteenEarphoneNameList.indices) {
                    if (waitUpgradeList.mIndex == index + 8) {
                        waitUpgradeList.mName =
                            NumberConverterUtils.byteArrayToString(nineToSixteenEarphoneNameList[index])
                    }
                }
            }
        }
        // Called whether or not any name changed.
        callback?.invoke()
    }

    /**
     * Refreshes the current slot's progress and recomputes mUpgradeProgress. Without a device it
     * returns without the callback.
     */
    fun getUpgradingEarphone(
        callback: (() -> Unit)? = null
    ) {
        val device = WiTalk9BaseDeviceUtils.getDevice() ?: return
        // An upgrade type of 0 skips all updates, leaving mUpgradeProgress as it was; the callback
        // still runs.
        if (device.mUpgradeType > 0u) {
            // The upgrade type is read as a 1-based slot, matching what startUpgrade sends, so
            // type 4 refers to mIndex 3. Both lists are searched because the slot may sit in
            // either.
            val isWaitUpgradeContainCurrentEarphone = isWaitUpgradeListContainCurrentEarphone(device.mUpgradeType.toInt() - 1)
            val isUpgradingContainCurrentEarphone = isUpgradingListContainCurrentEarphone(device.mUpgradeType.toInt() - 1)
            isWaitUpgradeContainCurrentEarphone?.mUpgradeProgress = device.mUpgradeProgress.toInt()
            isUpgradingContainCurrentEarphone?.mUpgradeProgress = device.mUpgradeProgress.toInt()
            var tempProgress = 0
            // The divisor counts every bean in both lists, so waiting earphones pull the overall
            // percentage down.
            val count = mUpgradingDataList.size + mWaitUpgradeDataList.size
            mUpgradingDataList.forEach {
                LogUtil.d("Nickel", "EarphoneUpgradePresenter getUpgradingEarphone it.mUpgradeState = ${it.mUpgradeState}")
                // Only upgrading beans add to the total: state 2 adds its own progress, state 3
                // counts as 100, and any other state adds 0.
                when (it.mUpgradeState) {
                    2 -> {
                        tempProgress += it.mUpgradeProgress
                    }

                    3 -> {
                        tempProgress += 100
                    }

                    else -> {

                    }
                }
            }
            LogUtil.d("Nickel", "EarphoneUpgradePresenter getUpgradingEarphone device.mUpgradeType = ${device.mUpgradeType.toUInt()} device.mUpgradeProgress = ${device.mUpgradeProgress.toUInt()} mUpgradingDataList.size = ${mUpgradingDataList.size} mWaitUpgradeList.size = ${mWaitUpgradeDataList.size} tempProgress = $tempProgress count = $count")
            // With no beans at all, the division is skipped and the previous overall value is
            // kept.
            if (count > 0) {
                // Integer division truncates. For example, upgrading beans in state 3 and in state
                // 2 at 40 percent, plus two waiting beans, give (100 + 40) / 4 = 35.
                mUpgradeProgress = tempProgress / count
            }
        }
        callback?.invoke()
    }

    /**
     * Returns the device's earphone upgrade state as an Int, or 0 when there is no device.
     */
    fun getEarphoneUpgradeState(): Int = WiTalk9BaseDeviceUtils.getDevice()?.mEarphoneUpgradeState?.toInt() ?: 0

}
