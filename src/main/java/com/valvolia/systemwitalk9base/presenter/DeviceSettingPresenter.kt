/*
 * Presenter for the device settings screen. It keeps four lists of eight group online states
 * (four-wire input and output, UAC input and output), refreshes them from flag fields of the
 * compact attribute bean, and builds two-option selection lists for master/slave and line
 * sequence. It also forwards switch, gain, address and group-mask changes to CFDLinkNativeJni for
 * the current device. initInputOutputGroupData must run before the update methods, which change
 * nothing unless their list holds exactly eight entries. Every setter first checks
 * WiTalk9BaseDeviceUtils.isDeviceValid() and only then casts CfDeviceHelper.device to the compact
 * attribute bean.
 */
package com.valvolia.systemwitalk9base.presenter

import android.content.Context
import com.valvolia.device.CFDLinkNativeJni
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean
import com.valvolia.device.utils.LogUtil
import com.valvolia.device.utils.NumberConverterUtils
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType
import com.valvolia.cfdevice.CfDeviceHelper
import com.valvolia.systemwitalk9base.bean.InputOutputGoupOnlineBean
import com.valvolia.systemwitalk9base.bean.SimpleSelectBean
import com.valvolia.systemwitalk9base.utils.WiTalk9BaseDeviceUtils
import com.mitedex.commonres.R

/**
 * mContext is only used to resolve string resources for group names and option labels; device
 * state is read from CfDeviceHelper.device, not kept here.
 */
class DeviceSettingPresenter(private val mContext: Context) {
    /**
     * These lists stay empty until initInputOutputGroupData fills them. The getters below return
     * these same mutable instances, so holders of a returned list see later online-state updates.
     */
    private val mFourLineInputGroupDataList: MutableList<InputOutputGoupOnlineBean> = ArrayList()
    private val mFourLineOutputGroupDataList: MutableList<InputOutputGoupOnlineBean> = ArrayList()
    private val mUacInputGroupDataList: MutableList<InputOutputGoupOnlineBean> = ArrayList()
    private val mUacOutputGroupDataList: MutableList<InputOutputGoupOnlineBean> = ArrayList()

    /**
     * Clears before refilling, so repeated calls keep each list at eight entries. The suffix is
     * the 1-based number: index 0 is named with 1 and index 7 with 8.
     */
    fun initInputOutputGroupData() {
        mFourLineInputGroupDataList.clear()
        mFourLineOutputGroupDataList.clear()
        mUacInputGroupDataList.clear()
        mUacOutputGroupDataList.clear()
        for (i in 1..8) {
            // A separate bean per list, so changing the online state in one list leaves the
            // same-numbered group in the other lists untouched.
            var inputOutputGoup = InputOutputGoupOnlineBean()
            inputOutputGoup.mName = mContext.getString(R.string.group) + i
            mFourLineInputGroupDataList.add(inputOutputGoup)
            inputOutputGoup = InputOutputGoupOnlineBean()
            inputOutputGoup.mName = mContext.getString(R.string.group) + i
            mFourLineOutputGroupDataList.add(inputOutputGoup)
            inputOutputGoup = InputOutputGoupOnlineBean()
            inputOutputGoup.mName = mContext.getString(R.string.group) + i
            mUacInputGroupDataList.add(inputOutputGoup)
            inputOutputGoup = InputOutputGoupOnlineBean()
            inputOutputGoup.mName = mContext.getString(R.string.group) + i
            mUacOutputGroupDataList.add(inputOutputGoup)
        }
    }

    /**
     * Entry i becomes online exactly when getBit(mFourWireInputFlag, i) returns 1. If the list is
     * not eight long, for example before init, or the flag is null, nothing changes and earlier
     * states remain.
     */
    fun updateFourLineInputGroupData(device: WiTalk9BaseCompactAttributesBean) {
        if (mFourLineInputGroupDataList.size == 8) {
            if (null != device.mFourWireInputFlag) {
                for (i in mFourLineInputGroupDataList.indices) {
                    mFourLineInputGroupDataList[i].mIsOnline =
                        NumberConverterUtils.getBit(
                            device.mFourWireInputFlag!!, i
                        ) == 1
                }
            }
        }
    }

    /**
     * Same rule as the four-wire input update, applied to mFourWireOutputFlag and the four-wire
     * output list.
     */
    fun updateFourLineOutputGroupData(device: WiTalk9BaseCompactAttributesBean) {
        if (mFourLineOutputGroupDataList.size == 8) {
            if (null != device.mFourWireOutputFlag) {
                for (i in mFourLineOutputGroupDataList.indices) {
                    mFourLineOutputGroupDataList[i].mIsOnline =
                        NumberConverterUtils.getBit(
                            device.mFourWireOutputFlag!!, i
                        ) == 1
                }
            }
        }
    }

    /**
     * Same rule as the four-wire input update, applied to mUacInputFlag and the UAC input list.
     */
    fun updateUacInputGroupData(device: WiTalk9BaseCompactAttributesBean) {
        if (mUacInputGroupDataList.size == 8) {
            if (null != device.mUacInputFlag) {
                for (i in mUacInputGroupDataList.indices) {
                    mUacInputGroupDataList[i].mIsOnline =
                        NumberConverterUtils.getBit(device.mUacInputFlag!!, i) == 1
                }
            }
        }
    }

    /**
     * Same rule as the four-wire input update, applied to mUacOutputFlag and the UAC output list.
     */
    fun updateUacOutputGroupData(device: WiTalk9BaseCompactAttributesBean) {
        if (mUacOutputGroupDataList.size == 8) {
            if (null != device.mUacOutputFlag) {
                for (i in mUacOutputGroupDataList.indices) {
                    mUacOutputGroupDataList[i].mIsOnline =
                        NumberConverterUtils.getBit(device.mUacOutputFlag!!, i) == 1
                }
            }
        }
    }

    /**
     * The List type only hides mutation from callers; the object is the live backing list, so it
     * reflects later update calls without being fetched again.
     */
    val fourLineInputGroupData: List<InputOutputGoupOnlineBean>
        get() = mFourLineInputGroupDataList

    val fourLineOutputGroupData: List<InputOutputGoupOnlineBean>
        get() = mFourLineOutputGroupDataList

    val uacInputGroupData: List<InputOutputGoupOnlineBean>
        get() = mUacInputGroupDataList

    val uacOutputGroupData: List<InputOutputGoupOnlineBean>
        get() = mUacOutputGroupDataList

    /**
     * Builds a new list on each call, with index 0 for the main device and index 1 for the slave,
     * and exactly one entry selected. These indexes match the 0 or 1 that setMasterSlaveDevice
     * sends.
     */
    fun getMasterSlaveSwitchData(isSlave: Boolean): MutableList<SimpleSelectBean> {
        val list: MutableList<SimpleSelectBean> = ArrayList()
        val array1 = SimpleSelectBean()
        array1.mIndex = 0
        array1.mText = mContext.getString(R.string.main_device)
        val array2 = SimpleSelectBean()
        array2.mIndex = 1
        array2.mText = mContext.getString(R.string.slave_device)
        if (isSlave) {
            array2.mIsSelected = true
        } else {
            array1.mIsSelected = true
        }
        list.add(array1)
        list.add(array2)
        return list
    }

    /**
     * Index 0 is standard mode and index 1 is cross mode, matching the 0 or 1 that
     * setLineSequenceSwitch sends; exactly one entry is marked selected.
     */
    fun getLineSequenceSwitchData(isCrossMode: Boolean): MutableList<SimpleSelectBean> {
        val list: MutableList<SimpleSelectBean> = ArrayList()
        val array1 = SimpleSelectBean()
        array1.mIndex = 0
        array1.mText = mContext.getString(R.string.standard_mode)
        val array2 = SimpleSelectBean()
        array2.mIndex = 1
        array2.mText = mContext.getString(R.string.cross_mode)
        LogUtil.d("DeviceSetting","getLineSequenceSwitchData isCrossMode = $isCrossMode")
        if (isCrossMode) {
            array2.mIsSelected = true
        } else {
            array1.mIsSelected = true
        }
        list.add(array1)
        list.add(array2)
        return list
    }

    /**
     * False when no valid device is present. Otherwise true only when mIsSlaveDevice equals
     * unsigned 1, so any other value, not just 0, reads as the main device.
     */
    val isSlaveDevice: Boolean
        get() = if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            (CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean).mIsSlaveDevice == 1u
        } else false

    /**
     * False without a valid device. Otherwise only mFourWireSettingModel equal to 1u counts as
     * cross mode; every other value reads as standard mode.
     */
    val isCrossMode: Boolean
        get() = if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            (CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean).mFourWireSettingModel == 1u
        } else false

    /**
     * Sends the Bluetooth switch attribute as 1 when checked and 0 when unchecked. Without a valid
     * device nothing is sent and no error reaches the caller.
     */
    fun doBluetoothCheckChanged(isChecked: Boolean) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val cFDLinkDevice =
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            if (isChecked) {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_BLUETOOTH_SWITCH,
                    1
                )
            } else {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_BLUETOOTH_SWITCH,
                    0
                )
            }
        }
    }

    /**
     * Same 1/0 encoding as the Bluetooth switch, written to the NFC switch attribute.
     */
    fun doNfcCheckChanged(isChecked: Boolean) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val cFDLinkDevice =
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            if (isChecked) {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_NFC_SWITCH,
                    1
                )
            } else {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_NFC_SWITCH,
                    0
                )
            }
        }
    }

    /**
     * Same 1/0 encoding, written to the web control DHCP attribute.
     */
    fun doWebControlDhcpCheckChanged(isChecked: Boolean) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val cFDLinkDevice =
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            if (isChecked) {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_DHCP_CONTROL,
                    1
                )
            } else {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_WEB_DHCP_CONTROL,
                    0
                )
            }
        }
    }

    /**
     * Same 1/0 encoding, written to the master/slave mode DHCP attribute, which is separate from
     * the master/slave mode itself.
     */
    fun doMasterSlaveDhcpCheckChanged(isChecked: Boolean) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val cFDLinkDevice =
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            if (isChecked) {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_MODE_DHCP_CONTROL,
                    1
                )
            } else {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_MODE_DHCP_CONTROL,
                    0
                )
            }
        }
    }

    /**
     * Writes the master/slave mode as 1 for slave and 0 for main, the encoding that
     * getMasterSlaveSwitchData uses for its indexes.
     */
    fun setMasterSlaveDevice(isSlave: Boolean) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val cFDLinkDevice =
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            if (isSlave) {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_MODE,
                    1
                )
            } else {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_MASTER_SLAVE_MODE,
                    0
                )
            }
        }
    }

    /**
     * Writes the line sequence as 1 for cross mode and 0 for standard mode; the log line is only
     * reached when a valid device exists.
     */
    fun setLineSequenceSwitch(isCrossMode: Boolean) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            LogUtil.d("DeviceSetting","setLineSequenceSwitch isCrossMode = $isCrossMode")
            val cFDLinkDevice =
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            if (isCrossMode) {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_LINE_SEQUENCE_SWITCH,
                    1
                )
            } else {
                CFDLinkNativeJni.setWiTalk9BaseSingleState(
                    cFDLinkDevice,
                    WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_LINE_SEQUENCE_SWITCH,
                    0
                )
            }
        }
    }

    /**
     * The address string is converted to a byte array and then packed into one integer, widened to
     * Long for the native call. addressType selects which address attribute the native setter
     * writes.
     */
    fun setAddress(addressType: WiTalk9BaseSetAttrsType, address: String) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val cFDLinkDevice =
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            val byteIpAddress = NumberConverterUtils.addressToUByteArray(address)
            // Any conversion result other than exactly four bytes is dropped without sending and
            // without telling the caller.
            if (byteIpAddress.size != 4) {
                return
            }
            CFDLinkNativeJni.setWiTalk9BaseIpSubnetMaskGateway(
                cFDLinkDevice,
                addressType,
                NumberConverterUtils.uByteArrayToUInt(byteIpAddress).toLong()
            )
        }
    }

    /**
     * isInput chooses between the input gain and output gain attributes; value is passed on
     * unchanged, with no range check in this method.
     */
    fun setFourLineInputOutputGain(isInput: Boolean, value: Int) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val cFDLinkDevice =
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            CFDLinkNativeJni.setWiTalk9BaseSingleState(
                cFDLinkDevice,
                if (isInput) WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_INPUT_GAIN else WiTalk9BaseSetAttrsType.SET_ATTR_TYPE_FOUR_LINE_OUTPUT_GAIN,
                value
            )
        }
    }

    /**
     * The inputOutputType argument picks the attribute. The value is usually the mask from
     * getInputOutputValue.
     */
    fun doInputOutputSetting(
        inputOutputType: WiTalk9BaseSetAttrsType,
        value: Byte
    ) {
        if (WiTalk9BaseDeviceUtils.isDeviceValid()) {
            val cFDLinkDevice =
                CfDeviceHelper.device as WiTalk9BaseCompactAttributesBean
            // Masking with 0xff maps the signed Byte to 0..255: a mask with bit 7 set is Byte -128
            // and is sent as 128, not as a negative Int.
            CFDLinkNativeJni.setWiTalk9BaseSingleState(
                cFDLinkDevice,
                inputOutputType,
                value.toInt() and 0xff
            )
        }
    }

    // Packs the online state of the eight groups into one bit mask, group i on bit i.
    fun getInputOutputValue(dataList: List<InputOutputGoupOnlineBean>): Byte {
        // Reads indexes 0 to 7 only, so dataList needs at least eight entries; a shorter list
        // throws IndexOutOfBoundsException, and entries past index 7 are ignored.
        var value: Byte = 0
        for (i in 0..7) {
            // For i = 7 this Byte is -128, and the Int or below still sets only bit 7 once the
            // result is narrowed back to a Byte.
            val status = (1 shl i).toByte()
            if (dataList[i].mIsOnline) {
                value = (value.toInt() or status.toInt()).toByte()
            } else {
                // value starts at 0, so clearing keeps an offline group's bit at 0. For example,
                // only entries 0 and 2 online gives 1 or 4 = 5.
                value = (value.toInt() and status.toInt().inv()).toByte()
            }
        }
        return value
    }
}
