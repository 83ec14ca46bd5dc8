/*
 * Holds one device's state as public fields and drives the metadata fetch through the native
 * bridge. missingAttribute returns the code of the first inherited flag still equal to 1, and
 * getDeviceInfoByMissingAttribute sends the request for that code. getDeviceAliasName falls back
 * to deviceName when no alias is stored. Group values are read from the cached bmGroup but written
 * to the device.
 */
package com.valvolia.device.bean;

import android.text.TextUtils;

import com.valvolia.device.CFDLinkNativeJni;

/**
 * des : NEO FP设备实例
 */
public class WiTalkNeoFpDevice extends CFDLinkDevice {
    /**
     * 运行状态
     */
    public int fpSta;
    /**
     * 充电状态
     */
    public int fpCharging;
    /**
     * 语音包版本号
     */
    public byte[] fpVoicePackVersion;
    /**
     * MCU版本号
     */
    public byte[] fpMCUVersion;
    /**
     * AVD/TeLink版本号
     */
    public byte[] fpAvdOrTeLinkVersion;
    /**
     * AB2026-A3版本号
     */
    public byte[] fpVoiceAB2026A3Version;
    /**
     * Has no description of its own; raw bytes like the other version fields, null until assigned.
     */
    public byte[] fpVoiceWS300Version;
    /**
     * 静音
     */
    public int fpMute;
    /**
     * 跟码状态
     */
    public int fpCodeMatching;

    /**
     * Raw status bytes, null until assigned; this class does not interpret their layout.
     */
    public byte[] ppNetWorkStatus;
    /**
     * 广播
     */
    public int fpBroadcast;

    /**
     * 会议的PP静音控制
     */

    public byte[] fpConferenceMuteControl;

    /**
     * DECT频段
     */
    public int fpDECTFrequencyBand;

    /**
     * 配对上的PP个数
     */
    public int ppPairNum;

    /**
     * PP最大上限
     */
    public int ppMaxNum;

    /**
     * 清码
     */
    public int fpCodeClearing;
    public int fpUpgradeProgress;
    public int FpToSlaveUpgradeStatus;

    public byte[] ppMicMuteControl;

    public int fpReset;

    /**
     * Zeroing isLanguageEntryAttrs keeps missingAttribute from returning 2 while it stays 0.
     */
    public WiTalkNeoFpDevice(){
        isNeedAccessAttrAfterLanguageEntry = false;
        isLanguageEntryAttrs = 0;
    }
    @Override
    public int getGroupSet() {
        // Cached value only; setGroupSet does not update bmGroup.
        return bmGroup;
    }

    @Override
    public void setGroupSet(int value) {
        // Sends the group value to the device with 1 as the fourth argument.
        CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, value);
    }

    @Override
    public void restoreSubscribeDeviceAttr() {
    }

    @Override
    public String getDeviceAliasName() {
        // TextUtils.isEmpty is true for both null and an empty alias, so either case returns
        // deviceName instead. Example: alias "" and name "Desk" returns "Desk"; alias "Room A"
        // returns "Room A".
        if (TextUtils.isEmpty(deviceAliasName)) {
            return deviceName;
        }
        return deviceAliasName;
    }

    @Override
    public void getDeviceInfoByMissingAttribute(int attrID) {
        // Takes a code from missingAttribute; 0 and unknown codes send nothing, and no flag is
        // cleared here.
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
            // isCanAttIDGetAttr picks the attribute-ID describe request over the generic subscribe
            // request.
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
        // Only a flag equal to exactly 1 counts. Example: isDeviceInfoAttrs 0, isDeviceNameAttrs 1
        // and isDeviceAliasAttrs 1 give 3, since name is checked before alias; 0 means no step is
        // pending.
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
