/*
 * Holds receiver, transmitter and recording attribute values for one device type and steps through
 * its attribute fetching with CFDLinkNativeJni. missingAttribute scans base-class flags in a fixed
 * order and returns the first pending step as a code from 1 to 8, or 0 when nothing is pending.
 * getDeviceInfoByMissingAttribute turns that code into one native request, so callers feed one
 * method's result into the other.
 */
package com.valvolia.device.bean;

import com.valvolia.device.CFDLinkNativeJni;

public class BoYaMic2Device extends CFDLinkDevice {
	/**
	 * Only the language-entry flag is cleared here, so the name (3) and alias (6) steps still run
	 * whenever their flags are 1, unlike the device types that also clear those two.
	 */
	public BoYaMic2Device() {
		isLanguageEntryAttrs = 0;
		this.isNeedAccessAttrAfterLanguageEntry = false;
	}
	
	@Override
	public int getGroupSet() {
		return bmGroup;
	}

	@Override
	public void setGroupSet(int bmGroup) {
		// The bmGroup parameter shadows the field and is only forwarded to native code with 1 as
		// the fourth argument, so getGroupSet keeps returning the field's earlier value.
		CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, bmGroup);
	}


	@Override
	public void getDeviceInfoByMissingAttribute(int missingCode) {
		// No case clears a flag, so missingAttribute keeps returning the same code until a flag is
		// changed outside these two methods.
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
		// isCanAttIDGetAttr decides steps 7 and 8: true sends the describe and all-values calls,
		// false sends subscribeDeviceAttr or getAttrsValue; codes outside 1 to 8 send nothing.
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
		// The first flag equal to 1 wins, so with the SN and alias flags both at 1 this returns 5
		// until the SN flag changes.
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
	public int BM2_RX_TX1_ONLINE_STATUS;//1,03V字节[0~1]	发射机1在线状态	0
	public int BM2_RX_TX2_ONLINE_STATUS;//1,04V字节[0~1]	发射机2在线状态	0
	public int BM2_RX_CHARGING;
	public int BM2_RX_SPEAKER;
	public int BM2_RX_SINGLE_REC;
	public int BM2_RX_SCREEN_LIGHT;
	public int BM2_RX_PAIR_EN;
	public int BM2_RX_SINGLE_LOCK;
	public int BM2_RX_STA;
	/**
	 * No code in this class assigns the array fields, so reading one before it is set gives null.
	 */
	public byte[] BM2_RX_SN;
	public byte[] BM2_RX_VERSION;
	public int BM2_RX_RESET;
	public byte[] BM2_RX_TIME_SETTING;
	public int BM2_RX_LANGUAGE;
	public int BM2_RX_UPDATE_STATE;
	public int BM2_RX_BACKGROUND_TIME;
	public int BM2_RX_HP_GAIN;
	public int BM2_RX_OUTPUT_TYPE;
	public int BM2_RX_HP_INPUT;
	public int BM2_TX_VOL_MODEL;//2;//bit[0~5]	发射输入音量模式
	public int BM2_TX_NOISE_REDUCE_LEVEL;//2;//bit[0~3]	发射抗干扰等级
	public int BM2_TX_AUTO_CLOSE_MODEL;//2;//bit[0~2]	发射机自动关机时间
	public int BM2_TX_AUTO_GAIN_MODEL;//2;//bit[0~1]	发射自动增益模式
	public int BM2_TX_LED_MODEL;//2;//bit[0~2]	LED模式
	public int BM2_RX_CHANNEL_MODE;//1;//bit[0~2]接收机声道模式
	public byte[] BM2_RX_CAMERA_PRESETS;//2;// byte[0~255]	RX相序号
	public int BM2_TX1_VOICE;//byte[0-100]
	public int BM2_TX1_STA;//byte[0-100]
	public int BM2_TX1_SIGNAL;//byte[0-100]
	public int BM2_TX1_CHARGING;//byte[0-100]
	public byte[] BM2_TX_SOUND_MODEL_DEF;//2;//data[0] 对应6种声音模式， 0x0执行周义 1-6 对应6种声音模式
	public int BM2_TX1_MUTE;
	public int BM2_TX1_GAIN;
	public int BM2_TX1_RECORDING;
	public byte[] BM2_TX1_REC_TIME;
	public byte[] BM2_TX1_MAX_TIME;
	public byte[] BM2_TX1_SN;
	public byte[] BM2_TX1_VERSION;
	public int BM2_TX1_USB;
	public int BM2_TX_AUTO_REC_MODEL;//2;//bit[0~1]	发射自动录音模式
	public int BM2_TX1_FORMAT_FLAG;//1;//[0~1]0：蓝牙，1:FAT
	public int BM2_TX_LOW_CUT_MODEL;//2;
	public int BM2_TX2_VOICE;
	public int BM2_TX2_STA;
	public int BM2_TX2_SIGNAL;
	public int BM2_TX2_CHARGING;
	public int BM2_TX2_MUTE;
	public int BM2_TX2_GAIN;
	public int BM2_TX2_RECORDING;
	public byte[] BM2_TX2_REC_TIME;
	public byte[] BM2_TX2_MAX_TIME;
	public byte[] BM2_TX2_SN;
	public byte[] BM2_TX2_VERSION;
	public int BM2_TX2_USB;
	public int BM2_TX2_FORMAT_FLAG;
	public int BM2_TX_REC_32_BIT_MODEL;
	public int BM2_TX_ANTI_ACCIDENTAL_TOUCH_PROTECTION;
	public int BM2_RX_AUTO_CLOSE_MODEL;
	

}
