/*
 * Holds receiver and two-transmitter state as public fields and drives the metadata fetch through
 * the native bridge. missingAttribute returns the code of the first inherited flag still equal to
 * 1, in a fixed order. getDeviceInfoByMissingAttribute sends the native request for that code
 * using this device's vid, pid and ch_id. The constructor zeroes only the language-entry step
 * flag, so code 2 is skipped while it stays 0. Group values are read from the cached bmGroup and
 * written to the device.
 */
package com.valvolia.device.bean;

import com.valvolia.device.CFDLinkNativeJni;

/**
 * des : OMIC2设备实例
 */
public class OMic2Device extends CFDLinkDevice {
    /**
     * 接收端运行状态
     */
    public int OM2_RX_STA;

    /**
     * 接收端充电状态
     */
    public int OM2_RX_CHARGING;

    /**
     * 接收端版本号
     */
    public byte[] OM2_RX_VERSION;

    /**
     * 接收端SN
     */
    public byte[] OM2_RX_SN;

    /**
     * 接收端与TX1/TX2连接状态
     */
    public int OM2_RX_TX1_ONLINE_STATUS;
    /**
     * Covered by the TX1/TX2 comment above; one int per transmitter.
     */
    public int OM2_RX_TX2_ONLINE_STATUS;

    /**
     * 接收端输出类型
     */
    public int OM2_RX_OUTPUT_TYPE;

    /**
     * 接收端重置
     */
    public int OM2_RX_RESET;

    /**
     * 预设
     */
    public byte[] OM2_RX_CAMERA_PRESETS;

    /**
     * 接收端通道模式
     */
    public int OM2_RX_CHANNEL_MODE;

    /**
     * 接收端自动关机模式
     */
    public int OM2_RX_AUTO_CLOSE_MODEL;

    /**
     * 接收端扬声器
     */
    public int OM2_RX_SPEAKER;

    /**
     * 接收端配对使能
     */
    public int OM2_RX_PAIR_EN;

    /**
     * 接收端耳机增益
     */
    public int OM2_RX_HP_GAIN;

    /**
     * TX1运行状态
     */
    public int OM2_TX1_STA;

    /**
     * TX1充电状态
     */
    public int OM2_TX1_CHARGING;

    /**
     * TX1版本号
     */
    public byte[] OM2_TX1_VERSION;

    /**
     * TX1 SN
     */
    public byte[] OM2_TX1_SN;

    /**
     * TX1静音
     */
    public int OM2_TX1_MUTE;

    /**
     * TX1/TX2音量
     */
    public int OM2_TX1_VOICE;
    /**
     * TX2's volume, covered by the TX1/TX2 comment above.
     */
    public int OM2_TX2_VOICE;

    /**
     * TX1信号
     */
    public int OM2_TX1_SIGNAL;

    /**
     * TX2运行状态
     */
    public int OM2_TX2_STA;

    /**
     * TX2充电状态
     */
    public int OM2_TX2_CHARGING;

    /**
     * TX2版本号
     */
    public byte[] OM2_TX2_VERSION;

    /**
     * TX2 SN
     */
    public byte[] OM2_TX2_SN;

    /**
     * TX2静音
     */
    public int OM2_TX2_MUTE;

    /**
     * TX2信号
     */
    public int OM2_TX2_SIGNAL;

    /**
     * 噪声降低
     */
    public int OM2_TX_NOISE_REDUCE_LEVEL;

    /**
     * tx自动增益模式
     */
    public int OM2_TX_AUTO_GAIN_MODEL;

    /**
     * tx 自定义声音模式
     */
    public byte[] OM2_TX_SOUND_MODEL_DEF;

    /**
     * tx低切模式
     */
    public int OM2_TX_LOW_CUT_MODEL;

    /**
     * tx自动关机
     */
    public int OM2_TX_AUTO_CLOSE_MODEL;

    /**
     * tx音量
     */
    public int OM2_TX_VOL_MODEL;

    /**
     * tx 灯光模式
     */
    public int OM2_TX_LED_MODEL;

    /**
     * Clearing isLanguageEntryAttrs keeps missingAttribute from returning 2 until it is set to 1
     * again; the other step flags keep whatever CFDLinkDevice gives them.
     */
    public OMic2Device() {
        isLanguageEntryAttrs = 0;
        isNeedAccessAttrAfterLanguageEntry = false;
    }

    @Override
    public int getGroupSet() {
        // Returns the cached bmGroup without a device request; setGroupSet does not change it.
        return bmGroup;
    }

    @Override
    public void setGroupSet(int value) {
        // Writes the group value through the native call with 1 as the fourth argument; bmGroup is
        // left as it was.
        CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, value);
    }

    @Override
    public void restoreSubscribeDeviceAttr() {
    }

    @Override
    public void getDeviceInfoByMissingAttribute(int attrID) {
        // Codes match missingAttribute's results 1 to 8; 0 and any other value go to default and
        // send nothing. No step flag is changed here, so repeating a call repeats the request.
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
            // When isCanAttIDGetAttr is true, the attribute-ID describe request replaces the
            // generic subscribe request.
            case 7:
                // subscribeDeviceAttr
                if (isCanAttIDGetAttr) {
                    CFDLinkNativeJni.BoyaMicDeviceDescribe(vid, pid, ch_id);
                } else {
                    CFDLinkNativeJni.subscribeDeviceAttr(vid, pid, ch_id);
                }
                break;
            // Same choice for reading values: the read-all request when isCanAttIDGetAttr is true,
            // the generic attribute-value request otherwise.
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
        // Only the exact value 1 marks a step pending. Example: with info, name, serial-number and
        // alias flags not 1, isDeviceVersionAttrs 1 and subscribeDeviceAttr 1 give 4. Once version
        // is no longer 1, the same call gives 7.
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
