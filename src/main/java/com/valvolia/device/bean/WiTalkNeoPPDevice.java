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
 * des : NEO PP设备实例
 */
public class WiTalkNeoPPDevice extends CFDLinkDevice {
    /**
     * 运行状态
     */
    public int ppSta;
    /**
     * 充电状态
     */
    public int ppCharging;
    /**
     * 语音包版本号
     */
    public byte[] ppVoicePackVersion;
    /**
     * MCU版本号
     */
    public byte[] ppMCUVersion;
    /**
     * AVD/TeLink版本号
     */
    public byte[] ppAvdOrTeLinkVersion;
    /**
     * AB2026-A3版本号
     */
    public byte[] ppAB2026A3Version;
    /**
     * WS300版本号
     */
    public byte[] ppWS300Version;
    /**
     * Raw status bytes with no description, null until assigned.
     */
    public byte[] ppNetWorkStatus;
    /**
     * 静音
     */
    public int ppMute;
    /**
     * 跟码状态
     */
    public int ppCodeMatching;
    /**
     * 单呼
     */
    public int ppFinder;
    /**
     * DECT频段
     */
    public int ppDECTFrequencyBand;

    public int ppUpgradeProgress;

    public int ppReset;


    /**
     * Only the language-entry step flag is zeroed, so code 2 is skipped while it stays 0.
     */
    public WiTalkNeoPPDevice(){
        isNeedAccessAttrAfterLanguageEntry = false;
        isLanguageEntryAttrs = 0;
    }

    @Override
    public int getGroupSet() {
        // Returns the cached bmGroup; setGroupSet does not refresh it.
        return bmGroup;
    }

    @Override
    public void setGroupSet(int value) {
        // Writes to the device with 1 as the fourth argument, leaving bmGroup unchanged.
        CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, value);
    }

    @Override
    public void restoreSubscribeDeviceAttr() {
    }

    @Override
    public String getDeviceAliasName() {
        // null and "" both count as empty here, so a device with no alias shows deviceName.
        if (TextUtils.isEmpty(deviceAliasName)) {
            return deviceName;
        }
        return deviceAliasName;
    }

    @Override
    public void getDeviceInfoByMissingAttribute(int attrID) {
        // Takes codes 1 to 8 from missingAttribute; anything else, 0 included, sends nothing. No
        // flag is changed, so a repeated code repeats the request.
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
            case 7:
                // subscribeDeviceAttr
                if (isCanAttIDGetAttr) {
                    CFDLinkNativeJni.BoyaMicDeviceDescribe(vid, pid, ch_id);
                } else {
                    CFDLinkNativeJni.subscribeDeviceAttr(vid, pid, ch_id);
                }
                break;
            // For code 8, a true isCanAttIDGetAttr selects the read-all request, and false selects
            // the generic attribute-value request.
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
        // Example: with isDeviceInfoAttrs and the name, version and serial-number flags all 0,
        // isDeviceAliasAttrs 0 and subscribeDeviceAttr 1 give 7; any flag value other than 1 is
        // treated as not pending.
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
