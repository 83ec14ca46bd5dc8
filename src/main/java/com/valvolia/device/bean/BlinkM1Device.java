package com.valvolia.device.bean;

import android.util.Log;

import com.valvolia.device.CFDLinkNativeJni;

/**
 * Device model that fetches its info one step at a time. The step is chosen by missingAttribute
 * and sent by getDeviceInfoByMissingAttribute.
 */
public class BlinkM1Device extends CFDLinkDevice{
	/**
	 * Clearing the language entry flag here means missingAttribute skips step 2 unless something
	 * sets the flag back to 1.
	 */
	public BlinkM1Device()
	{
		isNeedAccessAttrAfterLanguageEntry = false;
		isLanguageEntryAttrs = 0;
	}
	
	@Override
	public void getDeviceInfoByMissingAttribute(int missingCode) {
		switch(missingCode)
		{
			case 1:
			{
				CFDLinkNativeJni.requestDeviceDescribe(vid, pid, ch_id);
			}
			break;
			case 2:
			{
				CFDLinkNativeJni.getDeviceAttrLanguageEntry(vid, pid, ch_id);
			}
			break;
			case 3:
			{
				CFDLinkNativeJni.createDeviceNameMsgPacket(vid, pid, ch_id);
			}
			break;
			case 4:
			{
				CFDLinkNativeJni.createDeviceSysVerMsgPacket(vid, pid, ch_id);
			}
			break;
			case 5:
			{
				CFDLinkNativeJni.readDevSnCode(vid, pid, ch_id);
			}
			break;
			case 6:
			{
				
				CFDLinkNativeJni.getDeviceAliasName(vid, pid, ch_id);
			}
			break;
			case 7:
			{
				// When attributes can be read by id, step 7 requests the describe message instead
				// of the subscription.
				Log.d("BlinkM1Device","isCanAttIDGetAttr 7:"+isCanAttIDGetAttr);
				if (isCanAttIDGetAttr) {
					CFDLinkNativeJni.BoyaMicDeviceDescribe(vid,pid,ch_id);
				}else {
					CFDLinkNativeJni.subscribeDeviceAttr(vid, pid, ch_id);
				}
			}
			break;
			case 8:
			{
				Log.d("BlinkM1Device","isCanAttIDGetAttr 8:"+isCanAttIDGetAttr);
				// Step 8 follows the same choice: read all values by id, or read through the
				// subscribed attribute list.
				if (isCanAttIDGetAttr) {
					CFDLinkNativeJni.getBOYAMicAllValueAttr(vid, pid, ch_id);
				}else {
					CFDLinkNativeJni.getAttrsValue(vid, pid, ch_id);
				}
			}
			break;
		}
	}

	@Override
	public int missingAttribute() {
		if(isDeviceInfoAttrs == 1)
			return 1;
		if(isLanguageEntryAttrs == 1)
			return 2;
		if(isDeviceNameAttrs == 1)
			return 3;
		if(isDeviceVersionAttrs == 1)
			return 4;
		if(isDeviceSnAttrs == 1)
			return 5;
		if(isDeviceAliasAttrs == 1)
			return 6;
		if(subscribeDeviceAttr == 1)
			return 7;
		if(isNeedGetAttrs == 1 )
			return 8;
		
		
		return 0;
	}

	@Override
	public void restoreSubscribeDeviceAttr() {

	}
	
	public int tx1Gain;//setup:0-15 get:0-0xff -15~+12db
	public int tx1AutoGain;//0:off 1:on
	public int tx1Mute;//0:mute off 1:mute on
	public int tx1EqAdjust;//0:0flat 1:rock 2:jazz 3:orch 4:bass 5:rap 6:odery 7:vocal
	public int tx1Limiter;//0：close 1：open
	public int tx1InputMode;//0；mic 1：line in
	public int tx1Sta;//byte
	public int tx1Charging;//byte
	public int tx1Signal;//byte 0-3
	public int tx1LowCut;//0：0db 1:24db 2：36db
	public int tx2Gain;//0-15 0~0xff
	public int tx2AutoGain;//0:auto 1:man
	public int tx2Mute;//0:close 1。open
	public int tx2EqAdjust;//0:0flat 1:rock 2:jazz 3:ordh 4:bass 5:rap 6:odery 7:vocal
	public int tx2Limiter;//0:close 1:open
	public int tx2InputMode;//0:mic 1:linein
	public int tx2Sta;
	public int tx2Charging;
	public int tx2Signal;
	public int tx2LowCut;
	public int rxGain;//0~22
	public int reductionNoise;//0:0off 1:low 2.mid 3:high
	public int channelMode;//0:stereo 1:mixer 2:left 3:right
	public int openSpeaker;//0:off 1:open
	public int rxSta;
	public int rxCharging;
	public int rxSafetyStrack;//byte 0~3
	public int rxLowCut;//0: 0db 1:12db 2:24db
	public int rxToneMode;//0:close 1:open
	public int m1UpdateProgress;//0-100
	public int m1UpdateStatus;
	public int m1UpdateTakeTime;//second
	@Override
	public int getGroupSet() {
		return bmGroup;
	}

	@Override
	public void setGroupSet(int bmGroup) throws InterruptedException {
		 // Only sends the request, and the second last argument is always 1. getGroupSet returns
		 // the old bmGroup until that field is set somewhere else.
		 CFDLinkNativeJni.getAndSetBlinkM1GroupSet(vid, pid, ch_id, 1, bmGroup);
	}
	
}
