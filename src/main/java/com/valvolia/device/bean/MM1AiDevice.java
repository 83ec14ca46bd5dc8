/*
 * Holds one device's state as public fields and drives the metadata fetch through the native
 * bridge. missingAttribute returns the code of the first inherited flag still equal to 1, and
 * getDeviceInfoByMissingAttribute sends the request for that code. The constructor zeroes the
 * language-entry, alias and name flags. While those stay 0, only the info, version, serial-number,
 * subscribe and attribute-value steps can come up.
 */
package com.valvolia.device.bean;

import com.valvolia.device.CFDLinkNativeJni;

/**
 * des : mm1ai设备实例
 */
public class MM1AiDevice extends CFDLinkDevice {
    /**
     * 运行状态
     */
    public int MM1_STA;

    /**
     * 充电状态
     */
    public int MM1_CHARGING;

    /**
     * 版本号
     */
    public byte[] MM1_VERSION;

    /**
     * 扬声器
     */
    public int MM1_SPEAKER;

    /**
     * 静音
     */
    public int MM1_MUTE;

    /**
     * 预设
     */
    public byte[] MM1_CAMERA_PRESETS;

    /**
     * 自动关机
     */
    public int MM1_AUTO_SHUTDOWN;

    /**
     * 同步摄像机开关
     */
    public int MM1_SYNC_CAMERA_SWITCH;

    /**
     * 机器重置
     */
    public int MM1_RESET;

    /**
     * 输出类型
     */
    public int MM1_OUTPUT_TYPE;

    /**
     * RX声音模式
     */
    public int MM1_RX_SOUND_MODE;

    /**
     * 自动增益
     */
    public int MM1_AUTO_GAIN;

    /**
     * 降噪
     */
    public byte MM1_NOISE_REDUCTION;

    /**
     * 耳机音量
     */
    public int MM1_HP_GAIN;

    /**
     * SOUND EQ
     */
    public byte[] MM1_SOUND_EQ;

    /**
     * Zeroing these flags removes codes 2, 3 and 6 from missingAttribute's answers while they stay
     * 0.
     */
    public MM1AiDevice() {
        isLanguageEntryAttrs = 0;
        isNeedAccessAttrAfterLanguageEntry = false;
        isDeviceAliasAttrs = 0;
        isDeviceNameAttrs = 0;
    }

    @Override
    public int getGroupSet() {
        // Reads the cached bmGroup; setGroupSet does not update it.
        return bmGroup;
    }

    @Override
    public void setGroupSet(int value) {
        // Sends the new group value to the device with 1 as the fourth argument and leaves bmGroup
        // untouched.
        CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, value);
    }

    @Override
    public void restoreSubscribeDeviceAttr() {
    }

    @Override
    public void getDeviceInfoByMissingAttribute(int attrID) {
        // attrID uses the codes from missingAttribute; 0 and unknown values send nothing, and no
        // flag is cleared here.
        switch (attrID) {
            case 1:
                // isDeviceInfoAttrs
                CFDLinkNativeJni.requestDeviceDescribe(vid, pid, ch_id);
                break;
            case 2:
                // isLanguageEntryAttrs
                CFDLinkNativeJni.getDeviceAttrLanguageEntry(vid, pid, ch_id);
                break;
            case 3:
                // isDeviceNameAttrs
                CFDLinkNativeJni.createDeviceNameMsgPacket(vid, pid, ch_id);
                break;
            case 4:
                // isDeviceVersionAttrs
                CFDLinkNativeJni.createDeviceSysVerMsgPacket(vid, pid, ch_id);
                break;
            case 5:
                // isDeviceSnAttrs
                CFDLinkNativeJni.readDevSnCode(vid, pid, ch_id);
                break;
            case 6:
                // isDeviceAliasAttrs
                CFDLinkNativeJni.getDeviceAliasName(vid, pid, ch_id);
                break;
            // For the subscribe and attribute-value steps, the isCanAttIDGetAttr flag picks the
            // attribute-ID request over the generic one.
            case 7:
                // subscribeDeviceAttr
                if (isCanAttIDGetAttr) {
                    CFDLinkNativeJni.BoyaMicDeviceDescribe(vid, pid, ch_id);
                } else {
                    CFDLinkNativeJni.subscribeDeviceAttr(vid, pid, ch_id);
                }
                break;
            case 8:
                // isNeedGetAttrs
                if (isCanAttIDGetAttr) {
                    CFDLinkNativeJni.getBOYAMicAllValueAttr(vid, pid, ch_id);
                } else {
                    CFDLinkNativeJni.getAttrsValue(vid, pid, ch_id);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int missingAttribute() {
        // Example: with the constructor's defaults and isDeviceInfoAttrs 0, isDeviceVersionAttrs 1
        // and isDeviceSnAttrs 1 give 4, because version is checked before serial number; a flag
        // holding any value other than 1 is skipped.
        if (isDeviceInfoAttrs == 1) {
            return 1;
        } else if (isLanguageEntryAttrs == 1) {
            return 2;
        } else if (isDeviceNameAttrs == 1) {
            return 3;
        } else if (isDeviceVersionAttrs == 1) {
            return 4;
        } else if (isDeviceSnAttrs == 1) {
            return 5;
        } else if (isDeviceAliasAttrs == 1) {
            return 6;
        } else if (subscribeDeviceAttr == 1) {
            return 7;
        } else if (isNeedGetAttrs == 1) {
            return 8;
        }
        return 0;
    }
}
