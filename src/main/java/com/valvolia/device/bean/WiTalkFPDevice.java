/*
 * Holds a base station's last reported values, with counts, flags and progress kept as ints and
 * network status, mute control and version data kept as raw byte arrays. The constructor clears
 * two inherited language-entry settings. getGroupSet reads the inherited bmGroup, while
 * setGroupSet writes through the native call.
 */
package com.valvolia.device.bean;

import com.valvolia.device.CFDLinkNativeJni;

/**
 * WiTalk FP (base station) device: the values its simple attributes report.
 */
public class WiTalkFPDevice extends CFDLinkDevice {
    public int fpSta;
    public int fpCharging;
    public int ppMaxNum;
    public int ppPairNum;
    public byte[] ppNetWorkStatus;
    public int fpMute;
    public int fpCodeMatching;
    public int fpCodeClearing;
    public int fpDECTFrequencyBand;
    public byte[] fpConferenceMuteControl;
    public int fpBroadcast;
    public byte[] fpMCUVersion;
    public byte[] fpAvdOrTeLinkVersion;
    public byte[] fpVoicePackVersion;
    public int FpToSlaveUpgradeStatus;
    public byte[] ppMicMuteControl;
    public int fpUpgradeProgress;
    public int fpIsBelongPPConnect;

    public WiTalkFPDevice() {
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
