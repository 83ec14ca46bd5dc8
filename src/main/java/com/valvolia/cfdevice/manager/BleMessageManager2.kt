/*
 * Builds framed BLE mesh messages (provisioning, user commands, firmware update and multi-command
 * replies) and sends them through BleConnectManager, either once or through a retry queue. Every
 * builder advances or overrides the shared bleSerial counter, fills a BleMessage's frame fields,
 * payload and checksum, then calls getReadyMessage so that readyData can be sent. runMessageQueue
 * puts messages into messageLinkList, and a Timer started by startMessageQueue resends one message
 * per 300 ms tick, moving any that use up totalRetryNum to timeOutMessageList. Frames passed to
 * addMessage remove the matching queued message, and once the queue drains, the registered
 * MessageQueueListener is told of success or failure and then dropped. While
 * BleConnectManager.isUpdating is set, several sends and the whole queue tick are skipped.
 */
package com.valvolia.cfdevice.manager

import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.utils.Utils
import com.valvolia.storagedb.config.SystemK9Setting
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Singleton whose coroutines run in MainScope, so launch blocks without a dispatcher, such as the
 * resends in deviceEnterUpdate, run on the main dispatcher.
 */
object BleMessageManager2 : CoroutineScope by MainScope() {

	/**
	 * Candidate values for the three channel points; sendMessageFrequencyPoint picks one at random
	 * from each array only when the stored setting is zero.
	 */
	var channelArray1 = arrayOf(22, 24)
	var channelArray2 = arrayOf(48, 50, 52)
	var channelArray3 = arrayOf(72, 74, 76, 78)

	/**
	 * Pending queue that the timer tick resends round-robin; the queue methods lock on this list
	 * because the tick runs on the Timer's own thread.
	 */
	val messageLinkList: MutableList<BleMessage> = ArrayList()
	/**
	 * Messages whose retries ran out; a non-empty list with an empty pending queue triggers
	 * onExecuteField, and only clearMessageList or runMessageQueue's 50-item reset empties it.
	 */
	val timeOutMessageList: MutableList<BleMessage> = ArrayList()

	/**
	 * Maps each queued message's bleNum to its command id; filled from the queue on every
	 * runMessageQueue, cleared when it reaches 50 entries, and on stop or clear.
	 */
	val messageCommandMap: HashMap<Int, Int> = HashMap()

	var messageTimer: Timer? = null
	var messageTimerTask: TimerTask? = null
	var isPollingQueue: Boolean = false
	/**
	 * A queued message is sent while its retryNum is below this, so one starting at 0 goes out
	 * five times before it is moved to timeOutMessageList.
	 */
	var totalRetryNum = 5
	var periodMillis: Long = 1000
	/**
	 * Timer period in ms; startMessageQueue resets it to 300, and the idle-event interval is
	 * derived from it.
	 */
	var periodMillis2: Long = 300
	var messageListener: MessageQueueListener? = null
	/**
	 * Counts ticks that found the queue empty while polling; reset to 0 when the idle event fires
	 * and by clearMessageList.
	 */
	var timerFreeCount = 0

	/**
	 * Rolling frame serial shared by all builders; it is incremented before use and wrapped from
	 * 255 back to 0, so automatic values run 1 to 254 and then 0.
	 */
	var bleSerial = 0
	/**
	 * Round-robin cursor into messageLinkList for the timer tick; after removals it can point past
	 * the end, which the tick corrects.
	 */
	var checkIndex = 0
	var lastSendTime = 0L
	/**
	 * Delay in ms before sendMultiAck transmits its reply.
	 */
	val sendDelayTime = 120L

	val indexHeader = 0
	val indexFrameType = 1
	val indexFrameNum = 2
	val indexPayloadLen = 3
	val indexPayload = 5

	/**指令的第三个字节*/
	val commandByte2 = 2

	/**指令的第四个字节*/
	val commandByte3 = 3

	val BLE_ACK_PROVISION = 0x21
	val BLE_HEART = 0x22
	val BLE_REQUEST_USER = 0x30
	val BLE_ACK_USER = 0x31
	val BLE_REC_DATA = 0x32
	val BLE_DATA_UPDATE = 0x33
	val BLE_SYNC_TIMECODE = 0x34


	val HEADER_PROVISION: Byte = 0x00
	val PROTOCOL_ID_MAC: Byte = 0x00
	val HEADER_USER: Byte = 0x01
	val HEADER_USER_ACK: Byte = 0x02

	val PROTOCOL_ID_POINT: Byte = 0x01
	val PROTOCOL_ID_USER: Byte = 0x02
	val PROTOCOL_DELETE: Byte = 0x03
	val PROTOCOL_ID_MAC30: Byte = 0x04
	val PROTOCOL_ID_MAC60: Byte = 0x05
	val PROTOCOL_ENTER_UPDATE: Byte = 0x06


	const val TYPE_REQUEST = 0
	const val TYPE_ANSWER = 1
	const val TYPE_UPDATE = 3
	const val TYPE_SYNC_TC = 4

	val TAG = "BleMessageManager2"

	/**
	 * Maps a two-digit hex command string to its Chinese log label and returns an empty string for
	 * any other value, such as "32".
	 */
	fun getCommandTypeStr(hexCommand: String): String {
		return when (hexCommand) {
			"20" -> {
				"发送组网/频点"
			}
			"21" -> {
				"收到组网/频点结果"
			}
			"22" -> {
				"收到心跳"
			}
			"30" -> {
				"请求数据"
			}
			"31" -> {
				"设备应答"
			}
			else -> {
				""
			}
		}
	}


	/**
	 * Sends a provisioning frame with protocol PROTOCOL_ID_MAC and device number 0, whose data is
	 * the device count byte followed by the MAC bytes; deviceNum is truncated to one byte, so 300
	 * is sent as 44. It is not skipped while updating.
	 */
	fun sendMessageMacList(
		dataMac: ByteArray,
		deviceNum: Int,
		bleSendCallback: BleConnectManager.BleMessageCallBack? = null
	) {
		val dataArray = byteArrayOf(deviceNum.toByte()) + dataMac
		val bleMeshMessage = splitProvisionMessage(0, PROTOCOL_ID_MAC.toInt(), dataArray)
		LogUtil.d("UpgradeDevice", "sendMessageMacList Payload:" + MeshParserUtils.bytesToHex(bleMeshMessage.blePayload, false))
		LogUtil.d("UpgradeDevice", "sendMessageProvision array:" + MeshParserUtils.bytesToHex(bleMeshMessage.readyData, false))
		BleConnectManager.sendBleMessage(bleMeshMessage.readyData, bleSendCallback)
	}

	/**
	 * Same frame as sendMessageMacList but with PROTOCOL_ID_MAC30; only the protocol id and the
	 * log tag differ.
	 */
	fun sendMessageMacList31_60(
		dataMac: ByteArray,
		deviceNum: Int,
		bleSendCallback: BleConnectManager.BleMessageCallBack? = null
	) {
		val dataArray = byteArrayOf(deviceNum.toByte()) + dataMac
		val bleMeshMessage = splitProvisionMessage(0, PROTOCOL_ID_MAC30.toInt(), dataArray)
		Log.d(TAG, "sendMessageMacList Payload:" + MeshParserUtils.bytesToHex(bleMeshMessage.blePayload, false))
		Log.d(TAG, "sendMessageProvision array:" + MeshParserUtils.bytesToHex(bleMeshMessage.readyData, false))
		BleConnectManager.sendBleMessage(bleMeshMessage.readyData, bleSendCallback)
	}

	/**
	 * Same frame as sendMessageMacList but with PROTOCOL_ID_MAC60.
	 */
	fun sendMessageMacList61_90(
		dataMac: ByteArray,
		deviceNum: Int,
		bleSendCallback: BleConnectManager.BleMessageCallBack? = null
	) {
		val dataArray = byteArrayOf(deviceNum.toByte()) + dataMac
		val bleMeshMessage = splitProvisionMessage(0, PROTOCOL_ID_MAC60.toInt(), dataArray)
		Log.d(TAG, "sendMessageMacList Payload:" + MeshParserUtils.bytesToHex(bleMeshMessage.blePayload, false))
		Log.d(TAG, "sendMessageProvision array:" + MeshParserUtils.bytesToHex(bleMeshMessage.readyData, false))
		BleConnectManager.sendBleMessage(bleMeshMessage.readyData, bleSendCallback)
	}

	/**
	 * Any stored channel point still at 0 is replaced by a random entry from the matching
	 * channelArray and saved, so later calls reuse the same values; for example, channelPoint2 = 0
	 * becomes one of 48, 50 or 52. The data is the network unique bytes, then the byte 3, then the
	 * three channel bytes, framed with PROTOCOL_ID_POINT.
	 */
	fun sendMessageFrequencyPoint(bleSendCallback: BleConnectManager.BleMessageCallBack?) {
		var random1 = SystemK9Setting.channelPoint1
		var random2 = SystemK9Setting.channelPoint2
		var random3 = SystemK9Setting.channelPoint3
		if (random1 == 0) {
			random1 = channelArray1[Random.nextInt(0, channelArray1.size)]
			SystemK9Setting.channelPoint1 = random1
		}
		if (random2 == 0) {
			random2 = channelArray2[Random.nextInt(0, channelArray2.size)]
			SystemK9Setting.channelPoint2 = random2
		}
		if (random3 == 0) {
			random3 = channelArray3[Random.nextInt(0, channelArray3.size)]
			SystemK9Setting.channelPoint3 = random3
		}
		Log.d(TAG, "sendMessageFrequencyPoint random1=$random1,random2=$random2,random3=$random3")
		val ints = byteArrayOf(0, 0, 0, 0)
		Random.nextBytes(ints)
		val networkUnique = Utils.getBleNetWorkUnique()
		val mainData = byteArrayOf(random1.toByte(), random2.toByte(), random3.toByte())
		Log.d(TAG, "data Point:" + MeshParserUtils.bytesToHex(mainData, false))
		val dataArray = networkUnique + byteArrayOf(3) + mainData
		val bleMeshMessage = splitProvisionMessage(0, PROTOCOL_ID_POINT.toInt(), dataArray)
		Log.d(TAG, "sendMessageFrequencyPoint Payload:" + MeshParserUtils.bytesToHex(bleMeshMessage.blePayload, false))
		Log.d(TAG, "sendMessageFrequencyPoint dataArray:" + MeshParserUtils.bytesToHex(bleMeshMessage.readyData, false))
		BleConnectManager.sendBleMessage(bleMeshMessage.readyData, bleSendCallback)
	}

	/**
	 * Sends a PROTOCOL_DELETE provisioning frame with no data for the given device; it returns
	 * without sending while BleConnectManager.isUpdating is true.
	 */
	fun deleteDevice(deviceSerial: Int, callBack: BleConnectManager.BleMessageCallBack? = null) {
		LogUtil.e(TAG, "deleteDevice isUpdating=${BleConnectManager.isUpdating}")
		if (BleConnectManager.isUpdating) {
			return//升级时不发送
		}
		val do0x3 = splitProvisionMessage(deviceSerial, PROTOCOL_DELETE.toInt())
		LogUtil.e(TAG, "delete deviceSerial=$deviceSerial")
		BleConnectManager.sendBleMessage(do0x3.readyData, callBack)
	}

	/**固件升级进入OTA模式*/
	fun deviceEnterUpdate(deviceSerial: Int, callBack: BleConnectManager.BleMessageCallBack? = null) {
		// Sends the PROTOCOL_ENTER_UPDATE frame at once with no isUpdating check. A coroutine then
		// sends the same readyData again at 1000 ms and 2000 ms and disconnects all devices 500 ms
		// later; the function returns before those resends.
		LogUtil.d("UpgradeDevice", "deviceEnterUpdate isUpdating=${BleConnectManager.isUpdating}")
		val do0x3 = splitProvisionMessage(deviceSerial, PROTOCOL_ENTER_UPDATE.toInt())
		LogUtil.d("UpgradeDevice", "deviceEnterUpdate deviceSerial=$deviceSerial, data:${MeshParserUtils.bytesToHex(do0x3.readyData,false)}")
		BleConnectManager.sendBleMessage(do0x3.readyData, callBack)
		launch {
			delay(1000)
			BleConnectManager.sendBleMessage(do0x3.readyData, callBack)
			delay(1000)
			BleConnectManager.sendBleMessage(do0x3.readyData, callBack)
			delay(500)

			LogUtil.e("UpgradeDevice", "disconnectAllDevice 8")
			BleConnectManager.disconnectAllDevice()
			LogUtil.d("UpgradeDevice", "deviceEnterUpdate 手动断开 disconnectAllDevice")
		}
	}

	/**
	 * 拆条包
	 */
	fun splitProvisionMessage(
		deviceNumber: Int,
		protocolId: Int,
		dataCommand: ByteArray? = null
	): BleMessage {
		// Builds a provisioning frame with frame id 0, attrs 0 and header HEADER_PROVISION. The
		// length byte is 0 for null or empty data, otherwise the data size truncated to a byte, so
		// 256 bytes would report 0.
		val bleMessage = BleMessage()
		bleMessage.bFrameId = 0//packageId-请求  1-响应
		bleMessage.bFrameAttrs = 0
		bleMessage.bleFrameType = bleMessage.mergeBleFrameType()//Byte
		//生成数
		bleSerial++
		if (bleSerial == 0xFF) {
			// Wraps on reaching 255, so the serial after 254 is 0 rather than 255.
			bleSerial = 0
		}
		bleMessage.deviceNumber = deviceNumber.toByte()
		bleMessage.header = HEADER_PROVISION

		val CommandBean = bleMessage.CommandBean(
			protocolId,
			(if (dataCommand == null || dataCommand.isEmpty()) 0 else dataCommand.size).toByte(),
			dataCommand
		)
		Log.d(TAG, "CommandBean = ${bleMessage.commandBean}")
		// Payload, length and the checksum over the current bleSerial are all set before
		// getReadyMessage; callers read readyData only after this returns.
		bleMessage.blePayload = CommandBean.commandToArray()
		bleMessage.blePayloadLen = bleMessage.blePayload.size
		bleMessage.bleCheckSum = bleMessage.getBleCheckSum(bleSerial)
		bleMessage.getReadyMessage()
		return bleMessage
	}

	/**
	 * 拆条包
	 */
	fun createUserMessage(
		deviceSerial: Int,
		commandName: Int,
		commandSerial: Int? = null,
		dataCommand: ByteArray? = null,
		messageType: Int = TYPE_REQUEST,
		retrySendNum: Int = 0
	): BleMessage {
		// Builds a user frame with frame id 1 and messageType as attrs. A given commandSerial
		// becomes the frame serial and also overwrites bleSerial, so the next automatic serial
		// continues from it: commandSerial 10 makes the next one 11.
		val bleMessage = BleMessage()
		bleMessage.bFrameId = 1 //packageId-请求  1-响应
		bleMessage.bFrameAttrs = messageType
		bleMessage.bleFrameType = bleMessage.mergeBleFrameType()//Byte

		//生成数
		bleSerial = if (commandSerial == null) {
			bleSerial++
			if (bleSerial == 0xFF) {
				bleSerial = 0
			}
			bleSerial
		} else {
			commandSerial
		}
		bleMessage.deviceNumber = deviceSerial.toByte()
		bleMessage.header = HEADER_USER

		val commandBean = bleMessage.CommandBean(commandName, (dataCommand?.size ?: 0).toByte(), dataCommand)
		Log.d(TAG, "createUserMessage CommandBean = ${bleMessage.commandBean}")
		bleMessage.blePayload = commandBean.command2IdToArray()
		bleMessage.blePayloadLen = bleMessage.blePayload.size
		bleMessage.bleCheckSum = bleMessage.getBleCheckSum(bleSerial)
		bleMessage.getReadyMessage()
		// Presets the count that the timer compares with totalRetryNum; a message starting at 3 is
		// sent twice (3 to 4, 4 to 5) and then moved to timeOutMessageList on its next visit.
		bleMessage.retryNum = retrySendNum
		return bleMessage
	}

	fun createUpdateMessage(deviceSerial: Int, commandName: Int, dataArray: ByteArray? = null): BleMessage {
		// Builds an update frame with attrs TYPE_UPDATE, header HEADER_USER and always a fresh
		// automatic serial; the bean gets length byte 0, and its payload comes from
		// command2IdToUpdateArray.
		val bleMessage = BleMessage()
		bleMessage.bFrameId = 1 //packageId-请求  1-响应
		bleMessage.bFrameAttrs = TYPE_UPDATE
		bleMessage.bleFrameType = bleMessage.mergeBleFrameType()//Byte

		//生成数
		bleSerial++
		if (bleSerial == 0xFF) {
			bleSerial = 0
		}
		bleMessage.deviceNumber = deviceSerial.toByte()
		bleMessage.header = HEADER_USER

		val CommandBean = bleMessage.CommandBean(commandName, 0, dataArray)
		Log.d(TAG, "CommandBean = ${bleMessage.commandBean}")
		bleMessage.blePayload = CommandBean.command2IdToUpdateArray()
		bleMessage.blePayloadLen = bleMessage.blePayload.size
		bleMessage.bleCheckSum = bleMessage.getBleCheckSum(bleSerial)
		bleMessage.getReadyMessage()
		return bleMessage
	}

	/**
	 * 拆条包
	 */
	fun createMultiMessage(
		deviceSerial: Int,
		commandSerial: Int? = null,
		messageType: Int,
		listArray: List<BleMessage.CommandBean>
	): BleMessage {
		// Builds one user frame that carries several commands: each bean's command2IdToArray
		// output is appended to blePayload in list order, and the serial is handled as in
		// createUserMessage.
		val bleMessage = BleMessage()
		bleMessage.bFrameId = 1 //packageId-请求  1-响应
		bleMessage.bFrameAttrs = messageType
		bleMessage.bleFrameType = bleMessage.mergeBleFrameType()//Byte

		//生成数 = 自增1或者接收到的数
		bleSerial = if (commandSerial == null) {
			bleSerial++
			if (bleSerial == 0xFF) {
				bleSerial = 0
			}
			bleSerial
		} else {
			commandSerial
		}
		bleMessage.deviceNumber = deviceSerial.toByte()
		bleMessage.header = HEADER_USER
		for (CommandBean in listArray) {
			bleMessage.blePayload += CommandBean.command2IdToArray()
		}
		Log.d(TAG, "协议串 blePayload = " + MeshParserUtils.bytesToHex(bleMessage.blePayload, false))
		bleMessage.blePayloadLen = bleMessage.blePayload.size
		bleMessage.bleCheckSum = bleMessage.getBleCheckSum(bleSerial)
		bleMessage.getReadyMessage()
		return bleMessage
	}

	/**
	 * Callbacks for the retry queue: onExecuteSuccess fires when the queue empties with no
	 * timeouts and onExecuteField when it empties with some; onExecuteField receives
	 * timeOutMessageList itself.
	 */
	interface MessageQueueListener {
		fun onExecuteSuccess()
		fun onExecuteField(messageArray: List<BleMessage>)
	}

	/**
	 * Replaces any earlier listener; the timer clears it after its first success or failure
	 * callback, so each registration hears at most one result.
	 */
	fun setMessageQueueListener(listener: MessageQueueListener?) {
		messageListener = listener
		Log.d(TAG, "messageListener=$messageListener")
	}

	/**
	 * On each tick, under the queue lock and only when not provisioning or updating, it sends or
	 * retires the message at checkIndex and moves the cursor on; it then reports the queue outcome
	 * and counts idle time.
	 */
	private fun getTimerTask(): TimerTask {
		return object : TimerTask() {
			override fun run() {
				synchronized(messageLinkList) {
				if (messageLinkList.size > 0 && !BleConnectManager.isProvisioning && !BleConnectManager.isUpdating) {
					// After removals the cursor can equal the size, so it is pulled back to the
					// last item: with 3 items and checkIndex 3, item 2 is handled and the cursor
					// wraps to 0.
					if (checkIndex == messageLinkList.size) {
						checkIndex = messageLinkList.size - 1
					}
					val messageCurr: BleMessage? = if (checkIndex >= 0 && checkIndex < messageLinkList.size) {
						messageLinkList[checkIndex]
					} else {
						null
					}
					checkIndex++
					if (checkIndex >= messageLinkList.size) {
						checkIndex = 0
					}
					if (messageCurr != null) {
						// retryNum is incremented before each send; a message already at the limit
						// is not sent again but moved to timeOutMessageList.
						if (messageCurr.retryNum < totalRetryNum) {
							messageCurr.retryNum++
							BleConnectManager.sendBleMessage(messageCurr.readyData, null)
						} else {
							//删除项
							messageLinkList.remove(messageCurr)
							timeOutMessageList.add(messageCurr)
						}
					}
				}
				// The outcome and idle checks run on every tick, even while provisioning, but not
				// while updating.
				if (!BleConnectManager.isUpdating) {
					// Success needs polling on and both lists empty; failure only needs some
					// timeouts and an empty pending queue. The listener is cleared after either
					// call.
					if (isPollingQueue && timeOutMessageList.size == 0 && messageLinkList.size == 0) {
						if (messageListener != null) {
							messageListener?.onExecuteSuccess()
							messageListener = null
						}
					} else if (timeOutMessageList.size > 0 && messageLinkList.size == 0) {
						if (messageListener != null) {
							messageListener?.onExecuteField(timeOutMessageList)
							messageListener = null
						}
					}
					// Integer division: 10000 / 300 gives 33 ticks, so the idle event fires about
					// every 9.9 s while the queue stays empty.
					val xTime: Long = 10000 / periodMillis2//每隔10秒发送一次空闲时间
					if (isPollingQueue && messageLinkList.size == 0) {
						timerFreeCount++
						if (timerFreeCount >= xTime) {
							timerFreeCount = 0
							LiveEventBus.get<String>("TIMER_FREE_TIME").postAcrossProcess("")
						}
					}
				}
				}
			}
		}
	}

	/**
	 * 收到设备报文：应答把发送队列里对应的包（设备、命令、序号相同）清出，再按命令分发给监听者
	 */
	fun addMessage(array: ByteArray, data: ByteArray) {
		// Frames shorter than 8 bytes skip queue matching. The command id is built from bytes 6
		// and 7; the serial comes from byte 4 and the device number from byte 1, both read as
		// unsigned. The data slice runs from byte 6 up to, but not including, the last two bytes.
		// Both arrays always reach dispatchDeviceMessage.
		if (array.size >= 8) {
			checkMessageQueueWithData(MeshParserUtils.bytesToInt(array[7], array[6]), array[4].toInt() and 0xFF,
				array[1].toInt() and 0xFF, array.copyOfRange(6, array.size - 2))
		}
		dispatchDeviceMessage(array, data)
	}

	/**
	 * Empties both queue lists under the lock, then the command map and the idle counter; the
	 * timer and the listener are left as they are.
	 */
	fun clearMessageList() {
		synchronized(messageLinkList) {
			messageLinkList.clear()
			timeOutMessageList.clear()
		}
		messageCommandMap.clear()
		timerFreeCount = 0
	}

	/**
	 * Adds messages and registers the listener but does not start the timer; nothing is sent
	 * unless startMessageQueue has been called.
	 */
	fun runMessageQueue(
		messageArray: Array<BleMessage>,
		listener: MessageQueueListener?,
		periodMillis: Long = 2000
	) {
		Log.d(TAG, "runMessageQueue Array:${messageArray.size},listener=${listener?.javaClass}")
		synchronized(messageLinkList) {
		// A queue that has grown to 50 is dropped together with the timed-out list before the new
		// messages are added.
		if (messageLinkList.size >= 50) {
			messageLinkList.clear()
			timeOutMessageList.clear()
		}
		// Into an empty queue the array goes in as is; otherwise a message is skipped when one
		// with the same command id and bleNum is already queued.
		if (messageLinkList.size == 0) {
			messageLinkList.addAll(messageArray)
			Log.d(TAG, "runMessageQueue addAll")
		} else {
			for (bleMessage in messageArray) {
				if (!ifMessageQueueExist(bleMessage)) {
					messageLinkList.add(bleMessage)
				}
			}
		}
		printMessageQueueInfo()

		if (messageCommandMap.size >= 50) {
			messageCommandMap.clear()
		}
		// commandBean is asserted non-null here, so every queued message must carry a bean.
		for (bleMessage in messageLinkList) {
			messageCommandMap[bleMessage.bleNum] = bleMessage.commandBean!!.commandId
		}
		Log.d(TAG, "runMessageQueue messageCommandMap:${messageCommandMap.size},isPollingQueue=$isPollingQueue,messageCommandMap=$messageCommandMap")
		setMessageQueueListener(listener)
		}
	}

	/**
	 * 启动轮询定时器，循环发送队列中的数据包
	 */
	fun startMessageQueue() {
		// Starts only when polling is off or the timer or task is missing, so repeated calls do
		// not stack timers; the first tick runs after 100 ms and then every 300 ms.
		if (!isPollingQueue || messageTimer == null || messageTimerTask == null) {
			isPollingQueue = true
			periodMillis2 = 300
			messageTimer = Timer()
			messageTimerTask = getTimerTask()
			messageTimer?.schedule(messageTimerTask, 100, periodMillis2)
		}
	}

	/**
	 * 停止轮询定时器并清空队列
	 */
	fun stopMessageTask() {
		// Cancels the timer and task, turns polling off and empties the pending queue and the
		// command map; timeOutMessageList and the listener are not touched.
		messageTimer?.cancel()
		isPollingQueue = false
		messageTimer = null
		messageTimerTask?.cancel()
		messageTimerTask = null
		messageCommandMap.clear()
		synchronized(messageLinkList) {
			messageLinkList.clear()
		}
	}

	/**
	 * 通过加工的数据去比较
	 */
	fun checkMessageQueueWithData(commandId: Int, serialNum: Int, deviceNumber: Int, data: ByteArray) {
		// Only data of at least 3 bytes is matched. A queued message matches on device number,
		// command id and bleNum; if several match, the last one found is removed, and at most one
		// is removed per call.
		synchronized(messageLinkList) {
		if (data.size >= 3) {
			if (messageLinkList.size > 0) {
                Log.d(TAG, "Receive deviceNumber=$deviceNumber,commandId=$commandId,serialNum=$serialNum")
				printMessageQueueInfo()
				var message: BleMessage? = null
				var remoteIndex = -1
				for (messageCurr in messageLinkList) {
					Log.d(TAG, "messageLinkList deviceNumber=${messageCurr.deviceNumber},commandId=${messageCurr.commandBean!!.commandId},bleNum=${messageCurr.bleNum}")
					// The unsigned incoming device number is narrowed to a byte so that it can
					// equal the stored byte field: 200 compares equal to the stored -56.
					if (messageCurr.deviceNumber == deviceNumber.toByte() && messageCurr.commandBean!!.commandId == commandId && messageCurr.bleNum == serialNum) {
						remoteIndex = messageLinkList.indexOf(messageCurr)
						Log.d(TAG, "indexOf =$remoteIndex")
						message = messageCurr
					}
				}
				if (message != null) {
					messageLinkList.remove(message)
                    Log.d(TAG, "remove index = $remoteIndex , size:${messageLinkList.size}")
				}
			}
		}
		}
	}

	/**
	 * 检测发送指令队列中是否有重复指令包，防止重复插入
	 */
	fun ifMessageQueueExist(messageCurr: BleMessage): Boolean {
		// Duplicates are judged by command id and bleNum only, so the same command and serial for
		// a different device counts as already queued. The queue is read without locking here;
		// runMessageQueue calls it under the lock.
		for (message in messageLinkList) {
			if (message.commandBean!!.commandId == messageCurr.commandBean!!.commandId && message.bleNum == messageCurr.bleNum) {
				return true
			}
		}
		return false
	}

	/**
	 * 网状单指令拆包发送，防丢包
	 */
	fun sendSingleMeshMessageReTry(deviceNum: Int, commandId: Int, byteArray: ByteArray?, listener: MessageQueueListener?) {
		// Queues one TYPE_REQUEST user message with a fresh serial and retry count 0; it goes out
		// only while the timer runs.
		runMessageQueue(arrayOf(createUserMessage(deviceNum, commandId, dataCommand = byteArray, messageType = TYPE_REQUEST)), listener)
	}

	/**
	 * 拆包发送指令
	 * */
	fun sendSingleMeshMessageReTryByType(
		deviceNum: Int, commandId: Int, byteArray: ByteArray?,
		messageType: Int, listener: MessageQueueListener?,
		retryNum: Int = 0
		) {
		// Same as sendSingleMeshMessageReTry but with a chosen message type and starting retry
		// count, where a higher count leaves fewer attempts.
		runMessageQueue(
			arrayOf(
				createUserMessage(
					deviceNum,
					commandId,
					commandSerial = null,
					byteArray,
					messageType = messageType,
					retryNum
				)
			), listener
		)
	}

	/**
	 * Logs each queued message's device number, hex command id, serial and position; indexOf gives
	 * the first equal element.
	 */
	fun printMessageQueueInfo() {
		if (messageLinkList.size > 0) {
			for (messageOne in messageLinkList) {
				if (messageOne is BleMessage) {
					val message = messageOne
					Log.d(TAG, "printMessageQueue " +
							"deviceNumber=${message.deviceNumber.toInt()},commandName=${message.commandBean?.let { Integer.toHexString(it.commandId) }}," +
							"commandSerial=${message.bleNum},index=${messageLinkList.indexOf(message)}")
				}
			}
		}
	}

	/**
	 * Sends one TYPE_REQUEST user message directly, with no queue and no retries, and is skipped
	 * while updating.
	 */
	fun sendMessageToMesh(deviceSerial: Int, commandName: Int, commandValue: ByteArray? = null) {
		Log.d(TAG, "sendMessage isUpdating=${BleConnectManager.isUpdating}")
		if (BleConnectManager.isUpdating) {
			return//升级时不发送
		}
		val message = createUserMessage(deviceSerial, commandName, commandSerial = null,
			commandValue, messageType = TYPE_REQUEST)
		BleConnectManager.sendBleMessage(message.readyData, null)
	}

	/**
	 * Works like sendMessageToMesh, but the caller supplies the message type.
	 */
	fun sendMessageToMeshByMsgType(deviceSerial: Int, commandName: Int, commandValue: ByteArray? = null, messageType: Int) {
		Log.d(TAG, "sendMessageToMeshByMsgType isUpdating=${BleConnectManager.isUpdating}")
		if (BleConnectManager.isUpdating) {
			return//升级时不发送
		}
		val message = createUserMessage(deviceSerial, commandName, commandSerial = null, commandValue, messageType = messageType)
		BleConnectManager.sendBleMessage(message.readyData, null)
	}

	fun sendMultiMessage(deviceSerial: Int, commandSerial: Int? = null, messageType: Int? = TYPE_REQUEST,
						 listCommandIds: List<Int>, listValue: List<ByteArray>? = null) {
		Log.d(TAG, "sendMultiMessage isUpdating=${BleConnectManager.isUpdating}")
		if (BleConnectManager.isUpdating) {
			return//升级时不发送
		}
		// When the value list matches the id list in size, each command gets its value, with the
		// value's size as the length byte. Otherwise, including a null or mismatched value list,
		// the commands carry no data. An empty id list still builds and sends a frame.
		val listCommandBean = ArrayList<BleMessage.CommandBean>()
		// Used only as the outer instance needed to create the inner CommandBean objects.
		val bleMessage = BleMessage()
		if (listCommandIds.isNotEmpty() && listValue != null && listValue.isNotEmpty() && listCommandIds.size == listValue.size) {
			for (i in listCommandIds.indices) {
				val index = i
				val commandBean = bleMessage.CommandBean(listCommandIds[index], listValue[index].size.toByte(), listValue[index])
				listCommandBean.add(commandBean)
			}
		} else if (listCommandIds.isNotEmpty()) {
			for (i in listCommandIds.indices) {
				val index = i
				val commandBean = bleMessage.CommandBean(listCommandIds[index], 0, null)
				listCommandBean.add(commandBean)
			}
		}
		Log.d(TAG, "sendMultiMessage size=${listCommandBean.size} , listCommandBean:$listCommandBean")
		val message = createMultiMessage(deviceSerial, commandSerial, messageType = messageType ?: TYPE_REQUEST, listCommandBean)
		BleConnectManager.sendBleMessage(message.readyData, null)
	}

	fun sendMultiAck(deviceSerial: Int, commandSerial: Int? = null, listArray: List<ByteArray>) {
		// Builds a TYPE_ANSWER frame from the given arrays. Arrays under 3 bytes are skipped, and
		// each command id comes from the first two bytes with no data attached. A given
		// commandSerial is reused as the reply's serial.
		val listCommandBean = ArrayList<BleMessage.CommandBean>()
		for (byteArray in listArray) {
			val bleMessage = BleMessage()
			Log.d(TAG, "sendMultiAck2 command = ${MeshParserUtils.bytesToHex(byteArray, false)}")
			if (byteArray.size >= 3) {
				val CommandBean = bleMessage.CommandBean(MeshParserUtils.bytesToInt(byteArray[1], byteArray[0]), 0, null)
				bleMessage.blePayload += CommandBean.command2IdToArray()
				listCommandBean.add(bleMessage.commandBean!!)
			}
		}
		Log.d(TAG, "sendMultiAck2 list=${listCommandBean.size} : $listCommandBean")
		val message = createMultiMessage(deviceSerial, commandSerial, messageType = TYPE_ANSWER, listCommandBean)
		// The send happens 120 ms later on the IO dispatcher, so this returns before transmitting;
		// it is not skipped while updating.
		launch(Dispatchers.IO) {
			delay(sendDelayTime)
			Log.d(TAG, "sendMultiAck2 readyData=${MeshParserUtils.bytesToHex(message.readyData, false)}")
			BleConnectManager.sendBleMessage(message.readyData, null)
		}
	}

	/**
	 * 发送数据包数据
	 */
	fun sendUpdatingData(data: ByteArray, callBack: BleConnectManager.BleMessageCallBack?) {
		// Sets BleConnectManager.isUpdating to true before sending, which from then on blocks the
		// guarded sends here and pauses the queue tick; nothing in this object sets it back.
		Log.d(TAG, "sendUpdatingData isUpdating=${BleConnectManager.isUpdating} , data:${data.size}")
		BleConnectManager.isUpdating = true
		BleConnectManager.sendBleMessage(data,callBack)
	}
}
