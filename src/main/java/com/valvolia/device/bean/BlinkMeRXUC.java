package com.valvolia.device.bean;

/**
 * BlinkMe receiver: the settings its custom messages report (gain and channel gain without their offsets).
 */
public class BlinkMeRXUC extends CFDLinkDevice {
    public int lock;
    public int gain;
    public int channelMode;
    public int safeTrackSrc;
    public int channelGain;
    public int tx1MuteMode;
    public int tx2MuteMode;
    public int openSpeaker;
    public int tx1RecordStatus;
    public int tx1ResidueRecordTime;
    public int tx2RecordStatus;
    public int tx2ResidueRecordTime;
    public int tx1RSSI;
    public int tx1Sta;
    public int tx2RSSI;
    public int tx2Sta;
    public int groupSet;
    public String bindIdInfo;
}
