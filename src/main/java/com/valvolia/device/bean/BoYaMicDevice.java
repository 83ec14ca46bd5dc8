/*
 * Keeps each reported setting of the RX, TX1 and TX2 in one signed byte, so a reported value above
 * 127 reads back negative unless it is masked with & 0xFF.
 */
package com.valvolia.device.bean;

import com.valvolia.device.CFDLinkNativeJni;

/**
 * BoYa microphone set (RX with TX1 and TX2): the one-byte values its simple attributes report.
 */
public class BoYaMicDevice extends CFDLinkDevice {
    public byte openSpeaker;
    public byte channelMode;
    public byte rxGain;
    public byte backlightTime;
    public byte rxSta;
    public byte rxCharging;
    public byte openTXMutes;
    public byte tx1MuteMode;
    public byte tx1Gain;
    public byte tx1NoiseReduction;
    public byte tx1Sta;
    public byte tx1Charging;
    public byte tx2MuteMode;
    public byte tx2Gain;
    public byte tx2NoiseReduction;
    public byte tx2Sta;
    public byte tx2Charging;

    public BoYaMicDevice() {
        isNeedAccessAttrAfterLanguageEntry = false;
        isLanguageEntryAttrs = 0;
    }

    @Override
    public int getGroupSet() {
        return bmGroup;
    }

    /**
     * The value goes out through the native call with vid, pid, ch_id and a fixed 1. bmGroup is
     * not written here, so getGroupSet shows the new value only once bmGroup itself changes.
     */
    @Override
    public void setGroupSet(int value) {
        CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, value);
    }
}
