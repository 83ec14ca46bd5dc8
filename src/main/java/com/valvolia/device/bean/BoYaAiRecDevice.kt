/*
 * Holds the settings and status of a recorder device and loads its attributes through native
 * calls. missingAttribute returns the first missing piece of device information as a code from 1
 * to 8, or 0 when nothing is missing. getDeviceInfoByMissingAttribute sends the native request for
 * that code, so a caller can alternate the two to fill in attributes in a fixed order.
 */
package com.valvolia.device.bean

import com.valvolia.device.CFDLinkNativeJni

class BoYaAiRecDevice : CFDLinkDevice() {
	var battery: Int = 0 // 电量
	var chargeState: Int = 0 // 充电状态
	var recordingMode: Int = 0 // 录音模式
	var noiseReduction: Int = 0// 降噪
	var callSensitivity: Int = 0 // 通话灵敏度
	var recordingStatus: Int = 0//  录音状态
	var recordHighFidelityFile: Int = 0 // 是否录制高保真文件
	var unBind: Int = 0 // 解绑
	var isPossibleFileTransfer: Int = 0 // 是否可以传输文件
	var fileTransferredCloud: Int = 0 // 文件已传输到云上
	var factoryReset: Int = 0 // 恢复出厂设置
	var format: Int = 0 // 格式化
	var micGain: Int = 0 // 麦克风增益
	var accessViaUSB: Int = 0 // 通过USB访问
	var usbModel: Int = 0 // USB模式
	var otherFileCapacity: Int = 0// 其余文件容量
	/**
	 * Defaults to 64 * 1024 * 1024 = 67108864 until a device value is stored.
	 */
	var totalMemoryCapacity: Int = 64 * 1024 * 1024 // 总内存容量
	var recordingFileCapacity: Int = 0// 录音文件容量
	var versionNumber = byteArrayOf() // 版本号


	var wifiName: ByteArray = byteArrayOf()
	var wifiPassword: ByteArray = byteArrayOf()
	var hotspotNameAndPassword: ByteArray = byteArrayOf()

	var timeShutdown: Int = 0 // 定时关机
	var autoDeleteTransferredFiles: Int = 0 // 自动删除已传输的文件
	var headsetName = ""//耳机名称
	var headsetStatus = -1//耳机连接状态

	override fun getGroupSet(): Int {
		return bmGroup
	}

	/**
	 * Only sends the native request and does not change bmGroup, so getGroupSet returns the same
	 * stored value as before.
	 */
	override fun setGroupSet(group: Int) {
		CFDLinkNativeJni.getAndSetBoyaMicGroupSet(
			vid,
			pid,
			ch_id,
			1, group
		)
	}

	/**
	 * Setting the language entry flag to 0 means missingAttribute skips code 2 unless something
	 * sets the flag back to 1.
	 */
	init {
		isLanguageEntryAttrs = 0
		isNeedAccessAttrAfterLanguageEntry = false
	}

	/**
	 * Each code matches a value returned by missingAttribute, and 0 or any other unlisted code
	 * sends nothing.
	 */
	override fun getDeviceInfoByMissingAttribute(id: Int) {
		when (id) {
			1 -> {
				CFDLinkNativeJni.requestDeviceDescribe(vid, pid, ch_id)
			}

			2 -> {
				CFDLinkNativeJni.getDeviceAttrLanguageEntry(vid, pid, ch_id)
			}

			3 -> {
				CFDLinkNativeJni.createDeviceNameMsgPacket(vid, pid, ch_id)
			}

			4 -> {
				CFDLinkNativeJni.createDeviceSysVerMsgPacket(vid, pid, ch_id)
			}

			5 -> {
				CFDLinkNativeJni.readDevSnCode(vid, pid, ch_id)
			}

			6 -> {
				CFDLinkNativeJni.getDeviceAliasName(vid, pid, ch_id)
			}

			// For codes 7 and 8, isCanAttIDGetAttr chooses between a Boya-specific native call and
			// the generic subscribe or read call.
			7 -> {
				if (isCanAttIDGetAttr) {
					CFDLinkNativeJni.BoyaMicDeviceDescribe(vid, pid, ch_id)
				} else {
					CFDLinkNativeJni.subscribeDeviceAttr(vid, pid, ch_id)
				}
			}

			8 -> {
				if (isCanAttIDGetAttr) {
					CFDLinkNativeJni.getBOYAMicAllValueAttr(vid, pid, ch_id)
				} else {
					CFDLinkNativeJni.getAttrsValue(vid, pid, ch_id)
				}
			}
		}
	}

	override fun restoreSubscribeDeviceAttr() {

	}

	/**
	 * The checks run in priority order, so when both the name flag and the SN flag are 1 it
	 * returns 3. A flag counts as missing only when it equals exactly 1.
	 */
	override fun missingAttribute(): Int {

		if (isDeviceInfoAttrs == 1) { //0 代表已经有数据 1代表没有属性
			return 1
		}

		if (isLanguageEntryAttrs == 1) {  //0 代表有语言入口属性
			return 2
		}

		if (isDeviceNameAttrs == 1) { //0 代表有名字
			return 3
		}

		if (isDeviceVersionAttrs == 1) { //0 代表有版本号
			return 4
		}

		if (isDeviceSnAttrs == 1) { //0 代表有sn属性
			return 5
		}

		if (isDeviceAliasAttrs == 1) { //0 代表有别名属性
			return 6
		}

		if (subscribeDeviceAttr == 1) {///未订阅设备属性 需要重新订阅
			return 7
		}

		if (isNeedGetAttrs == 1) { //0 代表已读取到数据
			return 8
		}

		return 0 //数据都完整
	}
}
