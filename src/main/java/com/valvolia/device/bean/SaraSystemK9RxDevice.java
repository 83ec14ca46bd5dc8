/*
 * Holds the public state of one linked device and drives its attribute fetch step by step.
 * missingAttribute checks inherited flags in a fixed order. It returns a code from 1 to 8 for the
 * first flag equal to 1, or 0 if none is. getDeviceInfoByMissingAttribute turns that code into a
 * single native request addressed by the inherited vid, pid and ch_id.
 */
package com.valvolia.device.bean;

import android.util.Log;

import com.valvolia.device.CFDLinkNativeJni;

public class SaraSystemK9RxDevice extends CFDLinkDevice {

    public int battery;//电池%
    public int charge;//充电状态
    public int sleep;//休眠时间
    public int standbyTime;
    public byte[] firmwareVersion;
    public int updateProgress;//升级进度
    public String mac;//mac地址

    public int allSyncState;
    public byte[] allFrameRate;
    public byte[] allUbCode;
    public byte[] allTxTime;
    public byte[] soundWaves;
    public byte[] txColor;

    public int channel1Gain;
    public int channel2Gain;
    public int channel2OutModel;
    public int channel1OutModel;
    public int channel2Switch;
    public int channel2ListenerVol;

    public byte[] tx1Info;
    public byte[] tx2Info;

    public int tx1Frequency;
    public int tx2Frequency;

    public int deviceLanguage;//设备语言
    public int batteryType;//电池类型



    /**
     * Order matters. If isDeviceInfoAttrs and isDeviceNameAttrs are both 1, the result is 1, and
     * the name is only asked for on a later call after the first flag changes. Any value other
     * than 1 counts as not missing.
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
        }
        return 0;
    }



    /**
     * Sends at most one request per call. Code 0 and any code outside 1 to 8 fall through with no
     * effect.
     */
    @Override
    public void getDeviceInfoByMissingAttribute(int attribute) {
        switch (attribute) {
            case 0:
                break;
            case 1:
                CFDLinkNativeJni.requestDeviceDescribe(vid, pid, ch_id);
                break;
            case 2:
                CFDLinkNativeJni.getDeviceAttrLanguageEntry(vid, pid, ch_id);
                break;
            case 3:
                CFDLinkNativeJni.createDeviceNameMsgPacket(vid, pid, ch_id);
                break;
            case 4:
                CFDLinkNativeJni.createDeviceSysVerMsgPacket(vid, pid, ch_id);
                break;
            case 5:
                CFDLinkNativeJni.readDevSnCode(vid, pid, ch_id);
                break;
            case 6:
                CFDLinkNativeJni.getDeviceAliasName(vid, pid, ch_id);
                break;
            // Codes 7 and 8 pick their native call from isCanAttIDGetAttr, so that flag must hold
            // its final value before these steps run.
            case 7:
                Log.d("SaraSystemK9RxDevice","isCanAttIDGetAttr 7:"+isCanAttIDGetAttr);
                if(isCanAttIDGetAttr){
                    CFDLinkNativeJni.BoyaMicDeviceDescribe(vid, pid, ch_id);
                }else {
                    CFDLinkNativeJni.subscribeDeviceAttr(vid, pid, ch_id);
                }
                break;
            case 8:
                Log.d("SaraSystemK9RxDevice","isCanAttIDGetAttr 8:"+isCanAttIDGetAttr);
                if(isCanAttIDGetAttr){
                    CFDLinkNativeJni.getBOYAMicAllValueAttr(vid,pid,ch_id);
                }else {
                    CFDLinkNativeJni.getAttrsValue(vid,pid,ch_id);
                }
                break;
        }
    }

    /**
     * The body is empty, so a request to restore subscriptions does nothing for this device.
     */
    @Override
    public void restoreSubscribeDeviceAttr() {

    }


    @Override
    public int getGroupSet() {
        return bmGroup;
    }

    /**
     * The call does not write bmGroup, so getGroupSet keeps returning the old value until other
     * code updates it.
     */
    @Override
    public void setGroupSet(int groupSet) throws InterruptedException {
        CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid,pid,ch_id,1,groupSet);
    }


    /**
     * With isLanguageEntryAttrs at 0, missingAttribute skips code 2 until something sets the flag
     * to 1.
     */
    public SaraSystemK9RxDevice() {


        isNeedAccessAttrAfterLanguageEntry = false;
        //连接后获取语言条目是否已返回标志
        isLanguageEntryAttrs = 0;
    }
}
