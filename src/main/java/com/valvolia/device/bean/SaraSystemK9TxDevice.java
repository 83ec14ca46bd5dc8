/*
 * Keeps the public state of one linked device and runs its attribute fetch one request at a time.
 * A caller asks missingAttribute for the first outstanding step, which is the first inherited flag
 * equal to 1 in a fixed order (codes 1 to 8, or 0 when nothing is pending). It then passes that
 * code to getDeviceInfoByMissingAttribute, which issues one native request keyed by the inherited
 * vid, pid and ch_id.
 */
package com.valvolia.device.bean;

import android.util.Log;

import com.valvolia.device.CFDLinkNativeJni;

public class SaraSystemK9TxDevice  extends CFDLinkDevice {

    public int recordState;//录制状态
    public int memoryRemain;//剩余内存
    public int syncTimeCode;//同步时间码
    public int resetTimeCode;//重设时间码
    public int fileDelete;//文件删除
    public int timeCodeType;//时间码类型
    public int frameRate;//帧率
    public int ubCode;
    /**
     * Byte-array fields are stored as they are given. This class checks neither their length nor
     * their format.
     */
    public byte[] timeCode;//时间码
    public int rfPower;//频率输出幅度
    public int realTimeVol;//实时音量
    public int gain;//增益
    public int mute;//静音
    public int lowCut;//低切
    public int updateProgress;//升级进度

    public byte[] deviceDate;//设备日期
    public byte[] deviceTime;//设备时间

    public int charge;//充电状态
    public int battery;//电池%
    public int sleep;//休眠时间
    public int standbyTime;
    public int listenerVol;//监听
    public byte[] firmwareVersion;
    public String mac;//mac地址
    public int deviceLanguage;//设备语言
    public int batteryType;//电池类型

    public int recordModel;//录制模式
    public int frequency;//频道
    public int ubCodeFormat;//ubcode格式
    public int inputModel;//输入模式

    public byte[] fileMapping;//文件映射
    public byte[] mainTimeCode; //主时间码

    /**
     * The flags are tested in priority order. If isDeviceInfoAttrs is 0 and isLanguageEntryAttrs
     * is 1, the result is 2 whatever the later flags hold. Values other than 1 are treated as not
     * missing.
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
     * Issues at most one native request per call. Code 0 and any unlisted code leave the device
     * untouched.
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
            // For codes 7 and 8, isCanAttIDGetAttr decides between two native calls, so it must be
            // set before these codes are handled.
            case 7:
                Log.d("SaraSystemK9TxDevice","isCanAttIDGetAttr 7:"+isCanAttIDGetAttr);
                if(isCanAttIDGetAttr){
                    CFDLinkNativeJni.BoyaMicDeviceDescribe(vid, pid, ch_id);
                }else {
                    CFDLinkNativeJni.subscribeDeviceAttr(vid, pid, ch_id);
                }
                break;
            case 8:
                Log.d("SaraSystemK9TxDevice","isCanAttIDGetAttr 8:"+isCanAttIDGetAttr);
                if(isCanAttIDGetAttr){
                    CFDLinkNativeJni.getBOYAMicAllValueAttr(vid,pid,ch_id);
                }else {
                    CFDLinkNativeJni.getAttrsValue(vid,pid,ch_id);
                }
                break;
        }
    }

    /**
     * The body is empty, so restoring subscriptions has no effect on this device.
     */
    @Override
    public void restoreSubscribeDeviceAttr() {

    }


    @Override
    public int getGroupSet() {
        return bmGroup;
    }

    /**
     * The native call receives a fixed 1 ahead of groupSet. The call does not write bmGroup, so
     * getGroupSet can return a stale value.
     */
    @Override
    public void setGroupSet(int groupSet) throws InterruptedException {
        CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid,pid,ch_id,1,groupSet);
    }


    /**
     * Starting isLanguageEntryAttrs at 0 makes missingAttribute pass over code 2 until the flag
     * becomes 1.
     */
    public SaraSystemK9TxDevice() {


        isNeedAccessAttrAfterLanguageEntry = false;
        //连接后获取语言条目是否已返回标志
        isLanguageEntryAttrs = 0;
    }
}
