/*
 * Holds the state of a receiver and up to four transmitters as public fields, and drives a
 * step-by-step fetch of device metadata through the native bridge. missingAttribute scans
 * inherited status flags in a fixed order and returns the code of the first one still equal to 1.
 * getDeviceInfoByMissingAttribute takes that code and sends the matching native request for this
 * device's vid, pid and ch_id. The constructor zeroes the language-entry and serial-number flags,
 * so those steps are skipped. Group settings are read from the inherited bmGroup field but written
 * straight to the device.
 */
package com.valvolia.device.bean;

import com.valvolia.device.CFDLinkNativeJni;

/**
 * des : GLINK接收设备实例
 */
public class GLinkRxDevice extends CFDLinkDevice {
    /**
     * Receiver fields come first, then four transmitter blocks, TX1 to TX4, each with the same
     * fields in the same order; ints start at 0 and byte arrays at null until assigned.
     */
    public int GLink_RX_STA;
    public int GLink_RX_CHARGING;
    public byte[] GLink_RX_SN;
    public byte[] GLink_RX_TIME_SETTING;            // 时间设置
    public int GLink_RX_TIME_CODE_STATUS;
    public int GLink_RX_AUTO_REC;
    public int GLink_RX_ANT_INS;                  // 天线安装
    public int GLink_RX_VOL_MODEL;
    public int GLink_RX_AUTO_GAIN;
    public int GLink_RX_32_BIT_REC;
    public int GLink_RX_SPEAKER;
    public int GLink_RX_FRAME_RATE;
    public int GLink_RX_PORT_INS;
    public int GLink_RX_OPERATING_MODEL;
    public int GLink_RX_GAIN;
    public int GLink_RX_BACKGROUND_LIGHT;         // 背景光
    public int GLink_RX_TX1_COMMUNICATION_STATUS;
    public int GLink_RX_TX2_COMMUNICATION_STATUS;
    public int GLink_RX_TX3_COMMUNICATION_STATUS;
    public int GLink_RX_TX4_COMMUNICATION_STATUS;
    public int GLink_RX_BACKGROUND_TIME;          // 背景光时间
    public int GLink_RX_RESET;
    public int GLink_RX_TIME_CODE_MODEL;
    public int GLink_RX_MIC_GAIN;                 // 增益
    public byte[] GLink_RX_TIME_CODE_SETTING;
    public int GLink_RX_CHID_MODEL;
    public int GLink_RX_GAIN_MODEL;
    public int GLink_RX_CAHNNEL_MODE;
    public int GLink_RX_STEREO_MONITORING;
    public int GLink_RX_LOW_GAIN;                 // 增益
    public int GLink_RX_DSP_VERSION;
    public int GLink_RX_NOISE_REDUCE_STATUS;
    public int GLink_RX_NOISE_REDUCE_LEVEL;
    /**
     * These three version fields start at -1 instead of Java's default 0, so a version that has
     * not been stored yet can be told apart from a real 0.
     */
    public int GLink_RX_UI_VERSION = -1;                 // UI 版本
    public int GLink_RX_RF_VERSION = -1;                 // RF 版本
    public int GLink_RX_RK_VERSION = -1;                 // RK 版本
    public byte[] GLink_RX_VOL_NUM;
    public byte[] GLink_RX_CAMERA_PRESETS;
    public int GLink_TX1_STA;
    public int GLink_TX1_CHARGING;
    public byte[] GLink_TX1_SN;
    public byte[] GLink_TX1_REMAIN_MEM;
    public byte[] GLink_TX1_MAX_MEM;				// 最大可用
    public int GLink_TX1_REC_TIME;				 // 发射机录制时间
    public int GLink_TX1_RECORDING;
    public int GLink_TX1_SIGNAL;
    public int GLink_TX1_FORMAT_FLAG;            // 格式化标志位
    public int GLink_TX1_MUTE;
    public int GLink_TX1_DSP_VERSION;
    public int GLink_TX1_GAIN;
    public byte[] GLink_TX1_VERSION;
    public int GLink_TX1_NOISE_REDUCE_STATUS;
    public int GLink_TX1_NOISE_REDUCE_LEVEL;
    public int GLink_TX1_SETTING_USE;            // 同步LINK/ES 是否使用
    public int GLink_TX2_STA;
    public int GLink_TX2_CHARGING;
    public byte[] GLink_TX2_SN;
    public byte[] GLink_TX2_REMAIN_MEM;
    public byte[] GLink_TX2_MAX_MEM;				// 最大可用
    public int GLink_TX2_REC_TIME;				 // 发射机录制时间
    public int GLink_TX2_RECORDING;
    public int GLink_TX2_SIGNAL;
    public int GLink_TX2_FORMAT_FLAG;            // 格式化标志位
    public int GLink_TX2_MUTE;
    public int GLink_TX2_DSP_VERSION;
    public int GLink_TX2_GAIN;
    public byte[] GLink_TX2_VERSION;
    public int GLink_TX2_NOISE_REDUCE_STATUS;          // 降噪
    public int GLink_TX2_NOISE_REDUCE_LEVEL;
    public int GLink_TX2_SETTING_USE;            	   // 同步LINK/ES 是否使用
    public int GLink_TX3_STA;
    public int GLink_TX3_CHARGING;
    public byte[] GLink_TX3_SN;
    public byte[] GLink_TX3_REMAIN_MEM;
    public byte[] GLink_TX3_MAX_MEM;				// 最大可用
    public int GLink_TX3_REC_TIME;				 // 发射机录制时间
    public int GLink_TX3_RECORDING;
    public int GLink_TX3_SIGNAL;
    public int GLink_TX3_FORMAT_FLAG;            // 格式化标志位
    public int GLink_TX3_MUTE;
    public int GLink_TX3_DSP_VERSION;
    public int GLink_TX3_GAIN;
    public byte[] GLink_TX3_VERSION;
    public int GLink_TX3_NOISE_REDUCE_STATUS;
    public int GLink_TX3_NOISE_REDUCE_LEVEL;
    public int GLink_TX3_SETTING_USE;            // 同步LINK/ES 是否使用
    public int GLink_TX4_STA;
    public int GLink_TX4_CHARGING;
    public byte[] GLink_TX4_SN;
    public byte[] GLink_TX4_REMAIN_MEM;
    public byte[] GLink_TX4_MAX_MEM; 	  // 最大可用
    public int GLink_TX4_REC_TIME;				 // 发射机录制时间
    public int GLink_TX4_RECORDING;
    public int GLink_TX4_SIGNAL;
    public int GLink_TX4_FORMAT_FLAG;         // 格式化标志位
    public int GLink_TX4_MUTE;
    public int GLink_TX4_DSP_VERSION;
    public int GLink_TX4_GAIN;
    public byte[] GLink_TX4_VERSION;
    public int GLink_TX4_NOISE_REDUCE_STATUS;
    public int GLink_TX4_NOISE_REDUCE_LEVEL;
    public int GLink_TX4_SETTING_USE;            // 同步LINK/ES 是否使用

    /**
     * While isLanguageEntryAttrs and isDeviceSnAttrs stay 0, missingAttribute passes over codes 2
     * and 5; isNeedAccessAttrAfterLanguageEntry is turned off for this device type.
     */
    public GLinkRxDevice() {
        isLanguageEntryAttrs = 0;
        isNeedAccessAttrAfterLanguageEntry = false;
        isDeviceSnAttrs = 0;
    }

    @Override
    public int getGroupSet() {
        // Returns the cached inherited bmGroup value and sends no request; setGroupSet below does
        // not write bmGroup, so this only changes when something else updates the field.
        return bmGroup;
    }

    @Override
    public void setGroupSet(int value) {
        // Passes the value to the device through the native group-set call with 1 as the fourth
        // argument; the local bmGroup copy is left as it was.
        CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, value);
    }

    /**
     * Left empty, so calling it has no effect for this device type.
     */
    @Override
    public void restoreSubscribeDeviceAttr() {
    }

    /**
     * Sends the native request for one metadata step, using the codes 1 to 8 that missingAttribute
     * returns; 0 or any other value falls to default and sends nothing. It only issues the request
     * and clears no flag, so calling it twice with the same code sends the request twice.
     */
    @Override
    public void getDeviceInfoByMissingAttribute(int attrID) {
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
            // Codes 7 and 8 each choose between two native calls on isCanAttIDGetAttr: true uses
            // the attribute-ID describe and read-all requests, false the generic subscribe and
            // attribute-value requests.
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

    /**
     * Checks flags in the order info, language entry, name, version, serial number, alias,
     * subscribe, attribute values; only the exact value 1 counts as pending. Example:
     * isDeviceInfoAttrs 0, isLanguageEntryAttrs 0 as the constructor leaves it, isDeviceNameAttrs
     * 1 and isNeedGetAttrs 1 give 3. Code 8 comes back only once flags 1 to 7 are all not 1.
     */
    @Override
    public int missingAttribute() {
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
