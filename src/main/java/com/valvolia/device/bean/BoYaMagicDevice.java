/*
 * Holds receiver and transmitter attribute values for one device type and drives its attribute
 * fetching through CFDLinkNativeJni. missingAttribute returns the first pending step as a code
 * from 1 to 8, or 0 when none is pending. getDeviceInfoByMissingAttribute sends the native request
 * for that code, so callers pass one method's result to the other.
 */
package com.valvolia.device.bean;

import com.valvolia.device.CFDLinkNativeJni;

public class BoYaMagicDevice extends CFDLinkDevice {

	/**
	 * Zeroing these flags means missingAttribute never reports codes 2, 3 or 6 unless something
	 * later sets them back to 1.
	 */
	public BoYaMagicDevice() {
		isLanguageEntryAttrs = 0;
		this.isNeedAccessAttrAfterLanguageEntry = false;
		this.isDeviceAliasAttrs = 0;
		this.isDeviceNameAttrs = 0;
	}
	
	@Override
	public int getGroupSet() {
		return bmGroup;
	}

	@Override
	public void setGroupSet(int bmGroup)  {
		// The bmGroup parameter shadows the field and only goes to native code with 1 as the
		// fourth argument, so getGroupSet still returns the field's earlier value after this call.
		CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, bmGroup);
	}

	@Override
	public void getDeviceInfoByMissingAttribute(int missingCode) {
		switch (missingCode) {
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
		// Codes 7 and 8 pick one of two native calls depending on isCanAttIDGetAttr, and any code
		// outside 1 to 8 sends nothing.
		case 7:
			if(isCanAttIDGetAttr){
				CFDLinkNativeJni.BoyaMicDeviceDescribe(vid,pid,ch_id);
			}else{
				CFDLinkNativeJni.subscribeDeviceAttr(vid, pid, ch_id);
			}			
			break;
		case 8:
			if(isCanAttIDGetAttr){
				CFDLinkNativeJni.getBOYAMicAllValueAttr(vid, pid, ch_id);
			}else{
				CFDLinkNativeJni.getAttrsValue(vid, pid, ch_id);
			}			
			break;
		}
	}

	@Override
	public int missingAttribute() {
		// The check order is the fetch order: with the version and SN flags both at 1, this
		// returns 4 until the version flag changes.
		if (isDeviceInfoAttrs == 1) {
			return 1;
		}
		if (this.isLanguageEntryAttrs == 1) {
			return 2;
		}
		if (this.isDeviceNameAttrs == 1) {
			return 3;
		}
		if (this.isDeviceVersionAttrs == 1) {
			return 4;
		}
		if (this.isDeviceSnAttrs == 1) {
			return 5;
		}
		if (this.isDeviceAliasAttrs == 1) {
			return 6;
		}
		if (this.subscribeDeviceAttr == 1) {
			return 7;
		}
		if (this.isNeedGetAttrs == 1) {
			return 8;
		}

		return 0;
	}

	@Override
	public void restoreSubscribeDeviceAttr() {

	}
	public int BMG_RX_SPEAKER;
	public int BMG_RX_CHARGING;
	public int BMG_RX_STA;
	public int BMG_RX_HP_GAIN;
	public int BMG_RX_AUTO_CLOSE_MODEL;//1,10V字节[0~2]	发射自动关机时间
	public int BMG_RX_TX1_ONLINE_STATUS;//1,11V字节[0~1]	发射机1在线状态
	public int BMG_RX_TX2_ONLINE_STATUS;//1,12V字节[0~1]	发射机2在线状态
	public int BMG_RX_RESET;
	public byte[] BMG_RX_CAMERA_PRESETS; //2,01V字节[0~255]	RX相序号    3
	public int BMG_RX_CHANNEL_MODE; //1，08V字节[0~2]接收机声道模式    0
	
	public int BMG_TX1_VOICE;
	public int BMG_TX1_CHARGING;
	public int BMG_TX1_STA;
	public int BMG_TX1_SIGNAL;
	public byte[] BMG_TX_SOUND_MODEL_DEF; //长度52 data[0]: 1-6 对应6种声音模式，0xFF 对应当前声音模式
	public int BMG_TX_LED_MODEL;//	2,01V字节[0~2]	LED模式	0
	public int BMG_TX_AUTO_GAIN_MODEL;//2,02V字节[0~1]	发射自动增益模式	0
	public int BMG_TX_AUTO_CLOSE_MODEL;//2,03V字节[0~2]	发射机自动关机时间	0
	public int BMG_TX_MUTE_MODEL;//2,04V字节[0~6]	发射机无声检测模式	0
	public int BMG_TX_NOISE_REDUCE_LEVEL;//2,05V字节[0~3]	发射抗干扰等级	0
	public int BMG_TX_VOL_MODEL;//2,06V字节[0~13]	发射输入音量模式	12
	
	public int BMG_TX2_VOICE;
	public int BMG_TX2_CHARGING;
	public int BMG_TX2_STA;
	public int BMG_TX2_SIGNAL;
}
