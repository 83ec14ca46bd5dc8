package com.valvolia.device.bean;

import com.valvolia.device.CFDLinkNativeJni;

public class BoYaMiniXDevice extends CFDLinkDevice {

    @Override
    public int getGroupSet() {
        return bmGroup;
    }

    public int BMG_RX_STA;//RX Status
    public byte[] BMG_RX_CAMERA_PRESETS;//RX camera presets
    public int BMG_TX_LED_MODEL;//TX Led
    public int BMG_RX_RESET;//reset
    public int BMG_RX_CHARGING;//charging
    public int BMG_RX_TX1_ONLINE_STATUS;//RX left TX connection status
    public int BMG_RX_TX2_ONLINE_STATUS;//RX Right TX connection status
    public int BMG_RX_AUTO_CLOSE_MODEL;//RX automatically shuts down after
    public int BMG_RX_SPEAKER;//Use the set speaker volume
    public int BMG_RX_HP_GAIN;//headphone volume
    public int BMG_RX_CHANNEL_MODE;//Channel mode
    public int BMG_TX1_STA;//TX1 Status
    public int BMG_TX1_CHARGING;//left TX charging
    public int BMG_TX2_CHARGING;//right TX charging
    public int BMG_TX1_SIGNAL;//left TX Signal
    public int BMG_TX2_SIGNAL;// right TX Signal
    public int BMG_TX2_STA;//TX2 Status
    public int BMG_TX1_VOICE;//Battery voltage when TX leftup
    public int BMG_TX2_VOICE;//Battery voltage when TX right up
    public int BMG_TX_VOL_MODEL;//TX volume
    public int BMG_TX_NOISE_REDUCE_LEVEL;//TX Noise reduction level
    public int BMG_TX1_MUTE;//TX left mute
    public int BMG_TX2_MUTE;//TX right mute
    public int BMG_TX_AUTO_CLOSE_MODEL;//TX automatically shuts down after
    public byte[] BMG_TX_SOUND_MODEL_DEF;//TX Pre-set sound
    public int BMG_TX_AUTO_GAIN_MODEL;//TX automatic gain
    public int BMG_TX_MUTE_MODEL;//TX mute mode


    @Override
    public void setGroupSet(int gs) {
        // This always uses the simple group-set call, whatever vid and pid are. It leaves bmGroup
        // unchanged, so getGroupSet returns the old value until bmGroup is assigned.
        CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, gs);
    }


    @Override
    public void getDeviceInfoByMissingAttribute(int flag) {
        switch (flag) {
            case 1:
                /** Get device description*/
                CFDLinkNativeJni.requestDeviceDescribe(vid, pid, ch_id);
                break;
            case 2:
                CFDLinkNativeJni.getDeviceAttrLanguageEntry(vid, pid, ch_id);
                break;
            case 3:
                /**Get Device Name*/
                CFDLinkNativeJni.createDeviceNameMsgPacket(vid, pid, ch_id);
                break;
            case 4:
                /** Get firmware version*/
                CFDLinkNativeJni.createDeviceSysVerMsgPacket(vid, pid, ch_id);
                break;
            case 5:
                CFDLinkNativeJni.readDevSnCode(vid, pid, ch_id);
                break;
            case 6:
                CFDLinkNativeJni.getDeviceAliasName(vid, pid, ch_id);
                break;
            case 7:
                // Devices that can read by attribute ID get a describe request instead of a
                // subscription.
                if (isCanAttIDGetAttr) {
                    CFDLinkNativeJni.BoyaMicDeviceDescribe(vid, pid, ch_id);
                } else {
                    /** Subscribe to Attribute*/
                    CFDLinkNativeJni.subscribeDeviceAttr(vid, pid, ch_id);
                }
                break;
            case 8:
                /**batch acquisition*/
                if (isCanAttIDGetAttr) {
                    CFDLinkNativeJni.getBOYAMicAllValueAttr(vid, pid, ch_id); // Query mic data
                } else {
                    CFDLinkNativeJni.getAttrsValue(vid, pid, ch_id);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Same order as the base class. Each returned number must match a case in
     * getDeviceInfoByMissingAttribute.
     */
    @Override
    public int missingAttribute() {
        if (isDeviceInfoAttrs == 1) {
            return 1;
        }
        if (isLanguageEntryAttrs == 1) {
            return 2;
        }
        if (isDeviceNameAttrs == 1) {
            return 3;
        }
        if (isDeviceVersionAttrs == 1) {
            return 4;
        }
        if (isDeviceSnAttrs == 1) {
            return 5;
        }
        if (isDeviceAliasAttrs == 1) {
            return 6;
        }
        if (subscribeDeviceAttr == 1) {
            return 7;
        }
        if (isNeedGetAttrs == 1) {
            return 8;
        } else {
            return 0;
        }
    }

    /**
     * The base flags start at 1, meaning pending. Clearing these drops steps 2, 3 and 6, so
     * missingAttribute walks 1, 4, 5, 7, 8 and then returns 0.
     */
    public BoYaMiniXDevice() {
        isLanguageEntryAttrs = 0;
        isNeedAccessAttrAfterLanguageEntry = false;
        isDeviceAliasAttrs = 0;
        isDeviceNameAttrs = 0;
    }

    /**
     * Unlike the base version, this leaves subscribeDeviceAttr and isLanguageEntryAttrs unchanged,
     * so the language entry step stays skipped and a finished subscribe step is not requested
     * again.
     */
    @Override
    public void restoreSubscribeDeviceAttr() {
    }

}
