/*
 * Holds an earphone's last reported values, with counts and flags kept as ints and network status
 * and versions kept as byte arrays. The group set is read from bmGroup but written through the
 * native call, which leaves bmGroup unchanged here.
 */
package com.valvolia.device.bean;

import com.valvolia.device.CFDLinkNativeJni;

/**
 * WiTalk PP (earphone) device: the values its simple attributes report.
 */
public class WiTalkPPDevice extends CFDLinkDevice {
    public int ppSta;
    public int ppCharging;
    public int ppMute;
    public int ppCodeMatching;
    public byte[] ppNetWorkStatus;
    public byte[] ppMCUVersion;
    public byte[] ppAvdOrTeLinkVersion;
    public byte[] ppVoicePackVersion;
    public int ppUpgradeProgress;
    public int ppDECTFrequencyBand;

    public WiTalkPPDevice() {
        isNeedAccessAttrAfterLanguageEntry = false;
        isLanguageEntryAttrs = 0;
    }

    @Override
    public int getGroupSet() {
        return bmGroup;
    }

    @Override
    public void setGroupSet(int value) {
        CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, value);
    }
}
