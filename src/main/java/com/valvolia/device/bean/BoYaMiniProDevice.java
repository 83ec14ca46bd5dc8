/*
 * Holds receiver and transmitter attribute values for one device type and steps through its
 * attribute fetching with CFDLinkNativeJni. missingAttribute returns the first pending step as a
 * code from 1 to 8, or 0 when none is pending. getDeviceInfoByMissingAttribute sends the matching
 * native request, so the two methods are used as a pair.
 */
package com.valvolia.device.bean;

import com.valvolia.device.CFDLinkNativeJni;

public class BoYaMiniProDevice extends CFDLinkDevice {
	/**
	 * Setting these flags to 0 means missingAttribute skips codes 2, 3 and 6 unless they are later
	 * set back to 1.
	 */
	public BoYaMiniProDevice() {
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
	public void setGroupSet(int bmGroup) {
		// The bmGroup parameter shadows the field and only goes to native code, so getGroupSet
		// keeps returning the field's earlier value.
		CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, bmGroup);
	}

	/**
	 * The codes match missingAttribute's return values; 0 and unknown codes fall through without a
	 * request, and steps 7 and 8 depend on isCanAttIDGetAttr.
	 */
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
		// The check order is the fetch order; for example, with the description and version flags
		// both at 1 this returns 1 first.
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
	
	public int BMG_RX_SPEAKER;//0  60	接收机麦克风
	public int BMG_RX_CHARGING;//0
	public int BMG_RX_STA;//0
	public int BMG_RX_HP_GAIN;//12
	public int BMG_RX_AUTO_CLOSE_MODEL;//0,00V字节[0~2]	发射自动关机时间
	public int BMG_RX_TX1_ONLINE_STATUS;//0,00V字节[0~1]	发射机1在线状态
	public int BMG_RX_TX2_ONLINE_STATUS;//0,00V字节[0~1]	发射机2在线状态
	public int BMG_RX_RESET;//0
	public byte[] BMG_RX_CAMERA_PRESETS; //0 data[0]: 用于切换至对应的相机预设项 data[1]: 当前正在运行的相机预设项，只读 所有字节为0xFF时，代表当前没有相机预设项在保存
	public int BMG_RX_CHANNEL_MODE;
	public int BMG_TX1_VOICE;//0
	public int BMG_TX1_CHARGING;//0
	public int BMG_TX1_STA;//0
	public int BMG_TX1_SIGNAL;//0
	public byte[] BMG_TX_SOUND_MODEL_DEF; //0 data[0]: 1-10 对应10种声音模式，0xFF 对应当前声音模式
	public int BMG_TX_LED_MODEL;//1,01V字节[0~2]	LED模式10
	public int BMG_TX_AUTO_GAIN_MODEL;//1,02V字节[0~1]	发射自动增益模式10
	public int BMG_TX_AUTO_CLOSE_MODEL;//1,03V字节[0~2]	发射机自动关机时间10
	public int BMG_TX_MUTE_MODEL;//1,04V字节[0~6]	发射机无声检测模式10
	public int BMG_TX_NOISE_REDUCE_LEVEL;//1,05V字节[0~3]	发射抗干扰等级10
	public int BMG_TX_VOL_MODEL;//1,06V字节[0~13]	发射输入音量模式10
	public int BMG_TX2_VOICE;//0
	public int BMG_TX2_CHARGING;//0
	public int BMG_TX2_STA;//0
	public int BMG_TX2_SIGNAL;//0
	

}
