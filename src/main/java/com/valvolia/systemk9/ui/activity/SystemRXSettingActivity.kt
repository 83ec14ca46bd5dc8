/*
 * Shows and edits the settings of one mesh receiver (USB-C mode, the A/B receive frequencies, the
 * output mode and gain of channels 1 and 2, and the alias), drawing them from
 * SaraSystemK9DeviceManager.currentDevice. Each user action follows the same path: write the new
 * value into the device object, send it to the mesh through BleMessageManager2, then store the
 * device back in systemDeviceList and call updateSingleDevice with that command. Incoming changes
 * reach onDeviceItemChanged, and any command listed in mapRxUpdateCommand redraws the whole screen
 * through initDeviceUi. USB-C mode changes are applied at once and rolled back in onBleDataReceive
 * when the device reports a failure.
 */
package com.valvolia.systemk9.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.valvolia.cfdevice.bean.BleMessage
import com.valvolia.cfdevice.listener.BleMessageReceiver
import com.valvolia.cfdevice.manager.BleConnectManager
import com.valvolia.cfdevice.manager.BleMessageManager2
import com.valvolia.systemk9.R
import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.valvolia.systemk9.bean.SysMeshRxDevice
import com.valvolia.systemk9.databinding.ActivitySystemRxsettingBinding
import com.valvolia.systemk9.listener.OnSaraSysDeviceListUpdateListener
import com.valvolia.systemk9.listener.RxSettingListener
import com.valvolia.systemk9.util.DeviceGetAttrsUtils
import com.valvolia.systemk9.util.RxMeshCommand
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.systemk9.util.SysContant
import com.valvolia.systemk9.viewmodel.SystemRxSettingVModel
import com.project.matisse.utils.UIUtils
import com.mitedex.commonres.ui.listener.ViewTitleBarClick
import com.mitedex.commonres.ui.view.PickerDoubleFrequencyPopWindow
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog
import com.mitedex.commonres.ui.view.SystemBubbleSeekBar
import com.mitedex.commonres.ui.view.base.BaseRenameDialog
import com.mitedex.commonres.utils.MeshParserUtils
import com.mitedex.commonres.utils.SpecialCountryVersionGetDeviceBandInfoUtils
import com.mitedex.commonres.utils.logtool.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * @description : 控制RX接收端设置
 */
class SystemRXSettingActivity : BaseDeviceManagerActivity(), ViewTitleBarClick, RxSettingListener, OnSaraSysDeviceListUpdateListener, BleMessageReceiver {

	/**
	 * The first access calls setContentView, so the layout is inflated when initView first touches
	 * binding; lifecycleOwner must be set before any bound LiveData is observed.
	 */
	val binding: ActivitySystemRxsettingBinding by lazy {
		DataBindingUtil.setContentView<ActivitySystemRxsettingBinding>(this, R.layout.activity_system_rxsetting).apply {
			// 设置使用 DataBinding 时必须设置 lifecycleOwner 属性，确保 LiveData 能被观察到
			lifecycleOwner = this@SystemRXSettingActivity
			rootView = root
			setupWindowInsets()
		}
	}

	/**
	 * Holds the LiveData for the device name and the two frequency labels that the layout binds
	 * to.
	 */
	private val mSystemRxSettingVM: SystemRxSettingVModel by viewModel()
	/**
	 * Inclusive start and end of the allowed band, in tenths of a MHz; showABFrequencyDialog fills
	 * it and reads it only for devices whose mSpecialCountryVersion is neither 1 nor 2.
	 */
	private var mBandRange = intArrayOf(0, 0)

	/**
	 * Caches the current device only when it is a SysMeshRxDevice, so mCurrentDevice stays null
	 * for any other type and the USB-C handlers then do nothing.
	 */
	override fun initView() {
		super.initView()
		SaraSystemK9DeviceManager.currentDevice?.let {
			if (it is SysMeshRxDevice){
				mCurrentDevice = it
			}
		}
		// setListener registers this activity with both managers, and onDestroy removes both
		// registrations.
		binding.apply {
			viewTitle.setTitleBarEvent(this@SystemRXSettingActivity)
			rxSettingListener = this@SystemRXSettingActivity
			systemRxSettingVM = mSystemRxSettingVM
			binding.viewTitle.tvMainTitle.text= getString(com.mitedex.commonres.R.string.common_device_set)
			binding.viewTitle.tvMainTitle.visibility= View.VISIBLE
			setListener()
			initDeviceUi()
		}
	}

	/**
	 * Wires the USB-C buttons and both gain sliders; each slider has a drag listener that sends
	 * values while the thumb moves, and a final callback that sends the released value once more
	 * after a short delay.
	 */
	fun setListener() {
		// A mode of -1 means the device gave no USB-C mode (initDeviceUi hides the row then), so
		// these clicks are ignored; a click on the mode already set is ignored too.
		binding.tvStereo.setOnClickListener {
			mCurrentDevice?.let {
				LogUtil.w("Nickel", "SystemRxSetting setUsbCMode it.mUsbCMode = 0")
				if (it.mUsbCMode == 0 || it.mUsbCMode == -1) {
					return@setOnClickListener
				}
				// Saves the old mode before the optimistic change, so onBleDataReceive can put it
				// back if the device rejects the command.
				mUsbCModeBeforeSet = it.mUsbCMode
				it.mUsbCMode = 0
				updateUsbCMode(0)
				sendAttrsToMesh(RxMeshCommand.RX_SET_USB_C_MODE, byteArrayOf(it.mUsbCMode.toByte()))
			}
		}
		binding.tvMono.setOnClickListener {
			mCurrentDevice?.let {
				LogUtil.w("Nickel", "SystemRxSetting setUsbCMode it.mUsbCMode = 1")
				if (it.mUsbCMode == 1 || it.mUsbCMode == -1) {
					return@setOnClickListener
				}
				mUsbCModeBeforeSet = it.mUsbCMode
				it.mUsbCMode = 1
				updateUsbCMode(1)
				sendAttrsToMesh(RxMeshCommand.RX_SET_USB_C_MODE, byteArrayOf(it.mUsbCMode.toByte()))
			}
		}
		// Both registrations last until onDestroy.
		SaraSystemK9DeviceManager.registerSaraSysDeviceListListener(this)
		BleConnectManager.registerBleMessageReceiver(this)
		// 输出音量控制监听
		binding.balanceRxOut1Gain.setDragListener { progress ->
			Log.d("SeekProgressChanged", "SystemRXSettingActivity balanceRxOut1Gain progress = $progress")
			sendRxOut1Gain(progress)
		}
		// Slider progress 0..30 maps to gain progress − 20, so it shows −20 dB to +10 dB: 25 shows
		// "+5dB", 20 shows "0dB" and 15 shows "-5dB".
		binding.balanceRxOut1Gain.setOnProgressChangedListener(object : SystemBubbleSeekBar.OnProgressChangedListener {
			override fun onProgressChanged(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
				Log.d(TAG, "progress1=$progress")
				if (fromUser) {
					val gain = progress - 20
					// Only gains above zero get a plus sign; zero and negative values print as is.
					val tStr = if (gain != 0 && !gain.toString().contains("-")) "+${gain}dB" else "${gain}dB"
					binding.tvOut1Gain.text = tStr
				}
			}
			override fun getProgressOnActionUp(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float) {
			}
			// Runs only for user input; after 100 ms it sets the bar to the released value and
			// sends that value through sendRxOut1Gain.
			override fun getProgressOnFinally(
				bubbleSeekBar: SystemBubbleSeekBar?,
				progress: Int,
				progressFloat: Float,
				fromUser: Boolean
			) {
				if (fromUser) {
					launch {
						delay(100)
						binding.balanceRxOut1Gain.progress = progress
						sendRxOut1Gain(progress)
					}
				}
			}
		})

		// Sends through doRxOut2GainChanged, which picks gain or monitor volume from the device's
		// current channel2OutModel.
		binding.balanceRxOut2Gain.setDragListener { progress ->
			doRxOut2GainChanged(progress)
		}
		binding.balanceRxOut2Gain.setOnProgressChangedListener(object : SystemBubbleSeekBar.OnProgressChangedListener {
			override fun onProgressChanged(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
				Log.d(TAG, "onProgressChanged progress2=$progress")
				if (fromUser) {
					val gain = progress - 20
					SaraSystemK9DeviceManager.currentDevice?.let {
						if (it is SysMeshRxDevice) {
							// In output mode 2 the slider runs 1..12 and shows its raw number
							// without dB; the other modes use the same −20 dB offset as channel 1.
							if (it.channel2OutModel == 2) {
								binding.tvOut2Gain.text = progress.toString()
							} else {
								binding.tvOut2Gain.text = if (gain != 0 && !gain.toString().contains("-")) "+${gain}dB" else "${gain}dB"
							}
						}
					}

				}
			}
			override fun getProgressOnActionUp(bubbleSeekBar: SystemBubbleSeekBar?, progress: Int, progressFloat: Float) {
			}
			// Same delayed final send as channel 1, routed through doRxOut2GainChanged.
			override fun getProgressOnFinally(
				bubbleSeekBar: SystemBubbleSeekBar?,
				progress: Int,
				progressFloat: Float,
				fromUser: Boolean
			) {
				if (fromUser) {
					launch {
						delay(100)
						Log.d(TAG, "onProgressChanged getProgressOnFinally = $progress")
						binding.balanceRxOut2Gain.progress = progress
						doRxOut2GainChanged(progress)
					}
				}
			}
		})
	}

	/**
	 * Sends one command through the message queue with no result listener, addressed by
	 * deviceSerial; with isUpdate false the shared list and updateSingleDevice are left alone.
	 */
	private fun sendAttrsToMesh(command: Int, byteArray: ByteArray, isUpdate: Boolean = true) {
		mCurrentDevice?.let {
			val message = BleMessageManager2.createUserMessage(it.deviceSerial, command, null, byteArray)
			BleMessageManager2.runMessageQueue(arrayOf(message), null)
			// indexOf finds the equal entry, and the assignment puts this instance at that spot
			// before the manager is told which command changed; the payload passed is empty.
			if (SaraSystemK9DeviceManager.systemDeviceList.contains(it) && isUpdate) {
				val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(it)
				SaraSystemK9DeviceManager.systemDeviceList[index] = it
				SaraSystemK9DeviceManager.updateSingleDevice(it, SysContant.TYPE_RX, command, ByteArray(0))
			}
		}
	}


	override fun onBack() {
		finish()
	}

	/**
	 * Unregisters from both managers, so no list or BLE callbacks reach a destroyed screen.
	 */
	override fun onDestroy() {
		super.onDestroy()
		SaraSystemK9DeviceManager.unRegisterSaraSysDeviceListListener(this)
		BleConnectManager.unRegisterBleMessageReceiver(this)
	}

	/**
	 * Logs only; the whole-list change does not redraw anything here.
	 */
	override fun onDeviceListChanged(offlineMap: Map<Int, SaraSystemBaseK9Device>) {
		Log.e(TAG, "onDeviceListChanged")
	}

	/**
	 * Callbacks may arrive off the main thread, so the redraw is posted to Dispatchers.Main.
	 */
	override fun onDeviceItemChanged(
		device: SaraSystemBaseK9Device,
		type: Int,
		code: Int,
		dataArray: ByteArray
	) {
		LogUtil.e("Nickel", "onDeviceItemChanged device= ${device.deviceAliasName},device.address= ${device.address},pid= ${device.pid}")
		launch(Dispatchers.Main) {
			// Only the keys of mapRxUpdateCommand are read; the strings are labels that nothing in
			// this class reads, and any other code is ignored.
			if (mapRxUpdateCommand.containsKey(code)) {
				initDeviceUi()
			}
		}
	}

	/**
	 * Receive-side report codes whose arrival must refresh this screen; add a key here for any new
	 * field initDeviceUi shows.
	 */
	val mapRxUpdateCommand = hashMapOf(
		RxMeshCommand.rxUpdateFrequencyTx1 to "RX tx1频段改变",
		RxMeshCommand.rxUpdateFrequencyTx2 to "RX tx2频段改变",
		RxMeshCommand.rxUpdateAlias to "RX 设备别名改变",
		RxMeshCommand.rxUpdateChannel1Output to "RX 通道1输出模式改变",
		RxMeshCommand.rxUpdateChannel1Gain to "RX 通道1输出增益改变",
		RxMeshCommand.rxUpdateChannel2Output to "RX 通道2输出模式改变",
		RxMeshCommand.rxUpdateChannel2Gain to "RX 通道2具体增益改变",
		RxMeshCommand.rxUpdateChannel2ListenerVol to "RX 通道2监听音量改变",
		RxMeshCommand.RX_REPORT_USB_C_MODE to "RX USB-C模式改变"
	)

	/**
	 * Rebuilds all controls from the current device and does nothing if it is not a
	 * SysMeshRxDevice. A slider is not moved while its thumb is being dragged, so an incoming
	 * report does not fight the user's finger.
	 */
	fun initDeviceUi() {
		SaraSystemK9DeviceManager.currentDevice?.let { device ->
			if (device is SysMeshRxDevice) {
				LogUtil.d("Nickel", "SystemRxSettingActivity initDeviceUi it.mUsbCMode = ${device.mUsbCMode}")
				// −1 hides the USB-C row; any other value shows it, and updateUsbCMode highlights
				// stereo only for 0.
				if (device.mUsbCMode != -1) {
					binding.llUsbCMode.visibility = View.VISIBLE
				} else {
					binding.llUsbCMode.visibility = View.GONE
				}
				updateUsbCMode(device.mUsbCMode)
				// For version 2 the stored frequencies go through correctJapanConsumptionFrequency
				// and print with three decimals; other versions print the stored float as Kotlin
				// writes it.
				mSystemRxSettingVM.deviceName.value = RxMeshCommand.gainMeshRxDeviceAliasName(device)
				// 当前RX发射频率
				if (device.mSpecialCountryVersion == 2) {
					mSystemRxSettingVM.frequencyBand1.value = "A " + String.format("%.03f", SpecialCountryVersionGetDeviceBandInfoUtils.correctJapanConsumptionFrequency(device.tx1Frequency)) + "MHz"
					mSystemRxSettingVM.frequencyBand2.value = "B " + String.format("%.03f", SpecialCountryVersionGetDeviceBandInfoUtils.correctJapanConsumptionFrequency(device.tx2Frequency)) + "MHz"
				} else {
					mSystemRxSettingVM.frequencyBand1.value = "A ${device.tx1Frequency}MHz"
					mSystemRxSettingVM.frequencyBand2.value = "B ${device.tx2Frequency}MHz"
				}
				// Channel 1 always uses the 0..30 scale with 30 sections, and progress is the raw
				// channel1Gain, for example 18 shows "-2dB".
				if (!binding.balanceRxOut1Gain.isThumbOnDragging) {
					val gain = device.channel1Gain - 20
					binding.balanceRxOut1Gain.min = 0
					binding.balanceRxOut1Gain.max = 30
					binding.balanceRxOut1Gain.sectionCount = 30
					binding.balanceRxOut1Gain.progress = device.channel1Gain
					val tStr = if (gain != 0 && !gain.toString().contains("-")) "+${gain}dB" else "${gain}dB"
					binding.tvOut1Gain.text = tStr
					Log.d(TAG, "channel1Gain=${device.channel1Gain},gain1=${gain}")
				}
				// Monitor mode: the stored volume 0..11 is shown and set as 1..12, for example a
				// stored 4 shows "5 ". The range is set even while dragging; only progress and
				// text wait.
				if (device.channel2OutModel == 2) {
					binding.balanceRxOut2Gain.min = 1
					binding.balanceRxOut2Gain.max = 12
					binding.balanceRxOut2Gain.sectionCount = 11
					if (!binding.balanceRxOut2Gain.isThumbOnDragging) {
						val listenerVol = device.channel2ListenerVol + 1
						binding.tvOut2Gain.text = "$listenerVol "
						binding.balanceRxOut2Gain.progress = listenerVol
						Log.d(TAG, "channel2ListenerVol=${device.channel2ListenerVol},listenerVol=${listenerVol}")
					}
				} else {
					if (!binding.balanceRxOut2Gain.isThumbOnDragging) {
						val gain = device.channel2Gain - 20
						binding.balanceRxOut2Gain.min = 0
						binding.balanceRxOut2Gain.max = 30
						binding.balanceRxOut2Gain.sectionCount = 30
						binding.balanceRxOut2Gain.progress = device.channel2Gain
						val tStr = if (gain != 0 && !gain.toString().contains("-")) "+${gain}dB" else "${gain}dB"
						binding.tvOut2Gain.text = tStr
						Log.d(TAG, "channel2Gain=${device.channel2Gain},gain2=${gain}")
					}
				}
				Log.d(TAG, "channel1OutModel=${device.channel1OutModel} , channel2OutModel=${device.channel2OutModel}")
				setOutPut1Bg(device.channel1OutModel)
				setOutPut2Bg(device.channel2OutModel)
			}
		}
	}

	/**
	 * 0 highlights stereo; every other value, including −1, highlights mono.
	 */
	private fun updateUsbCMode(usbCMode: Int) {
		if (usbCMode == 0) {
			binding.tvStereo.setTextColor(getColor(com.mitedex.commonres.R.color.white))
			binding.tvMono.setTextColor(getColor(com.mitedex.commonres.R.color.gray_88))
			binding.tvStereo.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_orange_6b_4)
			binding.tvMono.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_gray_29_5)
		} else {
			binding.tvStereo.setTextColor(getColor(com.mitedex.commonres.R.color.gray_88))
			binding.tvMono.setTextColor(getColor(com.mitedex.commonres.R.color.white))
			binding.tvStereo.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_gray_29_5)
			binding.tvMono.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_orange_6b_4)
		}
	}

	override fun create(savedInstanceState: Bundle?) {
	}

	override fun initData(savedInstanceState: Bundle?) {
	}

	override fun startObserve() {
	}

	override fun onSubtitleClick() {
	}

	/**
	 * Set only in initView; the USB-C click handlers and onBleDataReceive use it, while the other
	 * handlers read the manager's current device directly.
	 */
	private var mCurrentDevice: SysMeshRxDevice? = null
	/**
	 * Opens the rename dialog for the current receiver; nothing happens if that device is not a
	 * SysMeshRxDevice.
	 */
	override fun onDeviceNameClick() {
		SaraSystemK9DeviceManager.currentDevice?.let { currRxDevice ->
			if (currRxDevice is SysMeshRxDevice) {
				SysDeviceRenameDialog(binding.root.context,
					getString(com.mitedex.commonres.R.string.common_re_name),
					getString(com.mitedex.commonres.R.string.common_re_name_subtitle)).apply {
					show()
					event = object : BaseRenameDialog.Event {
						override fun onComplete(text: String) {
							// The alias is sent and stored right away (below); the 500 ms delay
							// only keeps the loading dialog up before the keyboard, dialog and
							// loader are closed on the main thread.
							showBaseLoadingDialog()
							launch(Dispatchers.IO) {
								delay(500)
								launch(Dispatchers.Main) {
									dismissBaseLoadingDialog()
									//隐藏键盘
									val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
									imm.hideSoftInputFromWindow(binding.cetRename.windowToken, 0)
									dismiss()
									this@SystemRXSettingActivity.binding.tvItemText.text = text
									currRxDevice.deviceAliasName = text
								}
							}
							// Sends the UTF-8 bytes of the new name by address; the alias is set
							// here and again when the delayed block runs.
							BleMessageManager2.sendMessageToMesh(currRxDevice.address, RxMeshCommand.rxDeviceAliasName, text.toByteArray())
							currRxDevice.deviceAliasName = text
							if (SaraSystemK9DeviceManager.systemDeviceList.contains(currRxDevice)) {
								val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currRxDevice)
								SaraSystemK9DeviceManager.systemDeviceList[index] = currRxDevice
								SaraSystemK9DeviceManager.updateSingleDevice(currRxDevice, SysContant.TYPE_RX, RxMeshCommand.rxDeviceAliasName, ByteArray(0))
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Each click handler here returns at once when checkClickFreStatus() reports true.
	 */
	override fun onFrequencyABClick() {
		if (checkClickFreStatus()) {
			return
		}
		showABFrequencyDialog(binding.tvFrequencyA)
	}

	/**
	 * The first argument is the output mode that is sent, the second picks the channel (0 for
	 * channel 1, 1 for channel 2), and the matching buttons are repainted at once.
	 */
	override fun onOut1Rx1() {
		if (checkClickFreStatus()) {
			return
		}
		onSettingOutPutModel(0, 0)
		setOutPut1Bg(0)
	}

	override fun onOut1Rx1Rx2() {
		if (checkClickFreStatus()) {
			return
		}
		onSettingOutPutModel(1, 0)
		setOutPut1Bg(1)
	}

	override fun onOut2Rx2() {
		if (checkClickFreStatus()) {
			return
		}
		onSettingOutPutModel(0, 1)
		setOutPut2Bg(0)
	}

	override fun onOut2Rx1Rx2() {
		if (checkClickFreStatus()) {
			return
		}
		onSettingOutPutModel(1, 1)
		setOutPut2Bg(1)
	}

	/**
	 * Mode 2 also switches the channel 2 slider to the 1..12 volume scale in onSettingOutPutModel.
	 */
	override fun onOut2Monitor() {
		if (checkClickFreStatus()) {
			return
		}
		onSettingOutPutModel(2, 1)
		setOutPut2Bg(2)
	}

	/**
	 * The USB-C mode in force before the last click, restored on a failure report.
	 */
	private var mUsbCModeBeforeSet = 0
	/**
	 * Ignores data once the activity is closing. Only a reply from this device whose first two
	 * bytes give RX_SET_USB_C_MODE and whose fourth byte is not zero undoes the change; every
	 * other message only gets logged.
	 */
	override fun onBleDataReceive(deviceSerial: Int, dataType: Int, serialNum: Int, array: ByteArray, originArray: ByteArray) {
		if (isFinishing || isDestroyed) return
		Log.e(TAG, "onBleDataReceive RxSetting deviceSerial= $deviceSerial,dataType= $dataType,array= ${MeshParserUtils.bytesToHex(array, false)}")
		mCurrentDevice?.let {
			// 设置USB-C模式失败时恢复之前的模式
			if (it.deviceSerial == deviceSerial && MeshParserUtils.bytesToInt(array[1], array[0]) == RxMeshCommand.RX_SET_USB_C_MODE && array[3].toInt() != 0) {
				// Restores both the device field and the button highlight, since the click had
				// changed both.
				it.mUsbCMode = mUsbCModeBeforeSet
				updateUsbCMode(mUsbCModeBeforeSet)
			}
		}
	}

	/**
	 * Values above 30 are cut to 30, then stored as channel1Gain and sent as one byte; the value
	 * sent is the raw slider position, not the dB number shown.
	 */
	internal fun sendRxOut1Gain(progress: Int) {
		SaraSystemK9DeviceManager.currentDevice?.let { currRxDevice ->
			if (currRxDevice is SysMeshRxDevice) {
				val gain = if (progress <= 30) progress else 30
				currRxDevice.channel1Gain = gain
				BleMessageManager2.sendMessageToMesh(currRxDevice.address, RxMeshCommand.channel1Gain, byteArrayOf(gain.toByte()))
				if (SaraSystemK9DeviceManager.systemDeviceList.contains(currRxDevice)) {
					Log.d(TAG, "contains currRxDevice")
					val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currRxDevice)
					SaraSystemK9DeviceManager.systemDeviceList[index] = currRxDevice
					SaraSystemK9DeviceManager.updateSingleDevice(currRxDevice, SysContant.TYPE_RX, RxMeshCommand.channel1Gain, ByteArray(0))
				}
			}
		}
	}

	/**
	 * The command depends on channel2OutModel when the call runs: in mode 2 the slider value minus
	 * one goes out as rxChannel2ListenerVol (slider 12 sends 11), otherwise the value, cut to at
	 * most 30, goes out as channel2Gain.
	 */
	internal fun doRxOut2GainChanged(progress: Int) {
		SaraSystemK9DeviceManager.currentDevice?.let { currRxDevice ->
			if (currRxDevice is SysMeshRxDevice) {
				var gain = progress
				var commandId = RxMeshCommand.channel2Gain
				if (currRxDevice.channel2OutModel == 2) {
					gain -= 1
					currRxDevice.channel2ListenerVol = gain
					commandId = RxMeshCommand.rxChannel2ListenerVol
				} else {
					gain = if (progress <= 30) progress else 30
					currRxDevice.channel2Gain = gain
				}
				BleMessageManager2.sendMessageToMesh(currRxDevice.address, commandId, byteArrayOf(gain.toByte()))
				if (SaraSystemK9DeviceManager.systemDeviceList.contains(currRxDevice)) {
					Log.d(TAG, "contains currRxDevice")
					val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currRxDevice)
					SaraSystemK9DeviceManager.systemDeviceList[index] = currRxDevice
					SaraSystemK9DeviceManager.updateSingleDevice(currRxDevice, SysContant.TYPE_RX, commandId, ByteArray(0))
				}
			}
		}
	}

	/**
	 * Queues the messages with a listener whose failure and success callbacks both close the
	 * loading dialog on the main thread; in this class only setDeviceFrequency calls it.
	 */
	fun sendMessageWithRetry(messageArray: Array<BleMessage>) {
		BleMessageManager2.runMessageQueue(messageArray, object : BleMessageManager2.MessageQueueListener {
			override fun onExecuteField(messageArray: List<BleMessage>) {
				Log.d(TAG, "wireLess onExecuteField")
				launch(Dispatchers.Main) {
					dismissBaseLoadingDialog()
				}
			}

			override fun onExecuteSuccess() {
				Log.d(TAG, "wireLess onExecuteSuccess")
				launch(Dispatchers.Main) {
					dismissBaseLoadingDialog()
				}
			}
		})
	}

	/**
	 * Resets both channel 1 buttons to gray, then highlights tvOut11 for 0 and tvOut12 for any
	 * other value.
	 */
	fun setOutPut1Bg(value: Int) {
		binding.tvOut11.setTextColor(getColor(com.mitedex.commonres.R.color.gray_88))
		binding.tvOut12.setTextColor(getColor(com.mitedex.commonres.R.color.gray_88))
		binding.tvOut11.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_gray_29_5)
		binding.tvOut12.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_gray_29_5)
		if (value == 0) {
			binding.tvOut11.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_orange_6b_4)
			binding.tvOut11.setTextColor(getColor(com.mitedex.commonres.R.color.white))
		} else {
			binding.tvOut12.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_orange_6b_4)
			binding.tvOut12.setTextColor(getColor(com.mitedex.commonres.R.color.white))
		}
	}

	/**
	 * Resets all three channel 2 buttons; 0, 1 and 2 highlight one each, and any other value
	 * leaves all gray.
	 */
	fun setOutPut2Bg(value: Int) {
		binding.tvOut21.setTextColor(getColor(com.mitedex.commonres.R.color.gray_88))
		binding.tvOut22.setTextColor(getColor(com.mitedex.commonres.R.color.gray_88))
		binding.tvOut2Monitor.setTextColor(getColor(com.mitedex.commonres.R.color.gray_88))
		binding.tvOut21.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_gray_29_5)
		binding.tvOut22.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_gray_29_5)
		binding.tvOut2Monitor.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_gray_29_5)
		when (value) {
			0 -> {
				binding.tvOut21.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_orange_6b_4)
				binding.tvOut21.setTextColor(getColor(com.mitedex.commonres.R.color.white))
			}

			1 -> {
				binding.tvOut22.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_orange_6b_4)
				binding.tvOut22.setTextColor(getColor(com.mitedex.commonres.R.color.white))
			}

			2 -> {
				binding.tvOut2Monitor.background = getDrawable(com.mitedex.commonres.R.drawable.common_item_orange_6b_4)
				binding.tvOut2Monitor.setTextColor(getColor(com.mitedex.commonres.R.color.white))
			}
		}
	}

	/**
	 * Stores the mode on the chosen channel and sends it as one byte. When channel 2 changes, the
	 * slider's range and text are rebuilt at once, because gain and monitor volume use different
	 * scales.
	 */
	fun onSettingOutPutModel(position: Int, type: Int) {
		SaraSystemK9DeviceManager.currentDevice?.let { currRxDevice ->
			if (currRxDevice is SysMeshRxDevice) {
				var commandId = 0;
				if (type == 0) {
					commandId = RxMeshCommand.channel1OutModel
					currRxDevice.channel1OutModel = position
				} else {
					commandId = RxMeshCommand.channel2OutModel
					currRxDevice.channel2OutModel = position
					// Mode 2 shows the stored monitor volume plus one; the other modes restore the
					// 0..30 gain scale from channel2Gain.
					if (position == 2) {
						binding.balanceRxOut2Gain.min = 1
						binding.balanceRxOut2Gain.max = 12
						binding.balanceRxOut2Gain.sectionCount = 11
						val listenerVol = currRxDevice.channel2ListenerVol + 1
						binding.tvOut2Gain.text = "$listenerVol "
						binding.balanceRxOut2Gain.progress = listenerVol
					} else {
						binding.balanceRxOut2Gain.min = 0
						binding.balanceRxOut2Gain.max = 30
						binding.balanceRxOut2Gain.sectionCount = 30
						val gain = currRxDevice.channel2Gain - 20
						binding.balanceRxOut2Gain.progress = currRxDevice.channel2Gain
						val tStr = if (gain != 0 && !gain.toString().contains("-")) "+${gain}dB" else "${gain}dB"
						binding.tvOut2Gain.text = tStr
					}
				}
				// Sent by address; the position is the mode number itself.
				BleMessageManager2.sendMessageToMesh(currRxDevice.address, commandId, byteArrayOf(position.toByte()))
				if (SaraSystemK9DeviceManager.systemDeviceList.contains(currRxDevice)) {
					Log.d(TAG, "contains currRxDevice")
					val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currRxDevice)
					SaraSystemK9DeviceManager.systemDeviceList[index] = currRxDevice
					SaraSystemK9DeviceManager.updateSingleDevice(currRxDevice, SysContant.TYPE_RX, commandId, ByteArray(0))
				}
			}
		}
	}

	/**
	 * Builds the frequency label list, opens a picker with A and B columns under the given view,
	 * and preselects the current frequencies where a label matches.
	 */
	fun showABFrequencyDialog(view: View) {
		val frequencyList = mutableListOf<String>()
		SaraSystemK9DeviceManager.currentDevice?.let { currRxDevice ->
			mBandRange = DeviceGetAttrsUtils.getFrequencyBandByIndex(currRxDevice.frequencyBrandIndex)
			// Version 1 lists frequencies by frequencyBrandIndex with one decimal, version 2 a
			// fixed list with three decimals; any other value filters by mBandRange.
			when (currRxDevice.mSpecialCountryVersion) {
				1 -> SpecialCountryVersionGetDeviceBandInfoUtils.getJapanBroadcastFrequencyList(SaraSystemK9DeviceManager.currentDevice!!.frequencyBrandIndex).takeIf { it.isNotEmpty() }?.forEach {
					frequencyList.add("${String.format(Locale.US, "%.01f", it.toFloat())}MHz")
				}

				2 -> SpecialCountryVersionGetDeviceBandInfoUtils.getJapanConsumptionFrequencyList().takeIf { it.isNotEmpty() }?.forEach { item ->
					frequencyList.add("${String.format(Locale.US, "%.03f", item.toFloat())}MHz")
				}

				else -> {
					// A range of (0, 0) means no limit, so every frequencyArray entry is listed.
					if (mBandRange[0] == 0 && mBandRange[1] == 0) {
						val frequencyA = DeviceGetAttrsUtils.frequencyArray
						frequencyA.forEach { f: Float -> frequencyList.add("${f}MHz") }
					} else if (mBandRange[0] == 6300 && mBandRange[1] == 6980) {
						for (fre in mBandRange[0]..mBandRange[1]) {
							frequencyList.add("${String.format(Locale.US, "%.1f", fre * 0.1f)}MHz")
						}
					} else {
						// Otherwise an entry is kept when ten times its value, cut to an int, lies
						// in the inclusive range, for example 650.5 becomes 6505.
						val frequency = DeviceGetAttrsUtils.frequencyArray
						frequency.forEachIndexed { _, f ->
							if ((f.toFloat() * 10).toInt() in mBandRange[0]..mBandRange[1]) {
								frequencyList.add("${f}MHz")
							}
						}
					}
				}
			}
		}
		// Only the combined A/B callback changes anything; the single A and B callbacks just log
		// the picked value.
		val window =
			PickerDoubleFrequencyPopWindow(this, frequencyList)
		window.event = object : PickerDoubleFrequencyPopWindow.Event {
			override fun onSelectResultAB(positionA: Int, positionB: Int) {
				// The picked label is parsed back to a float by removing "MHz", so every label
				// must end with that suffix.
				val valueA = frequencyList[positionA].replace("MHz", "").toFloat()
				Log.d(TAG, "txSetFrequencyA valueA=${valueA * 10}")
				mSystemRxSettingVM.frequencyBand1.value = "A " + frequencyList[positionA]
				val valueB = frequencyList[positionB].replace("MHz", "").toFloat()
				Log.d(TAG, "txSetFrequencyB value=${valueB * 10}")
				mSystemRxSettingVM.frequencyBand2.value = "B " + frequencyList[positionB]
				setMultiFrequency(valueA, valueB)

			}

			override fun onSelectResultA(position: Int) {
				val value = frequencyList[position].replace("MHz", "").toFloat()
				Log.d(TAG, "txSetFrequencyA value=${value * 10}")
			}

			override fun onSelectResultB(position: Int) {
				val value = frequencyList[position].replace("MHz", "").toFloat()
				Log.d(TAG, "txSetFrequencyB value=${value * 10}")
			}
		}
		// Preselection needs the label to equal the device's float written the default Kotlin way
		// plus "MHz"; when no label matches, that column is left as the picker sets it.
		SaraSystemK9DeviceManager.currentDevice?.let { device ->
			if (device is SysMeshRxDevice) {
				val frequencyA = device.tx1Frequency
				val frequencyB = device.tx2Frequency
				if (frequencyList.contains("${frequencyA}MHz")) {
					window.setSelectFrequencyA(frequencyList.indexOf("${frequencyA}MHz"))
				}
				if (frequencyList.contains("${frequencyB}MHz")) {
					window.setSelectFrequencyB(frequencyList.indexOf("${frequencyB}MHz"))
				}
			}
		}
		//设置宽度
		window.setWidth(this@SystemRXSettingActivity)
		// Offsets the popup 40 dp left and 13 dp down from the anchor.
		window.showAsDropDown(view, UIUtils.dp2px(this@SystemRXSettingActivity, -40f).toInt(), UIUtils.dp2px(this@SystemRXSettingActivity, 13f).toInt(), 0)
	}

	/**
	 * Sends both frequencies in one multi-message by deviceSerial. Each value is turned into
	 * tenths of a MHz in two bytes whose order is then reversed, for example 650.5 becomes 6505.
	 */
	fun setMultiFrequency(valueA: Float, valueB: Float) {
		SaraSystemK9DeviceManager.currentDevice?.let { currRxDevice ->
			if (currRxDevice is SysMeshRxDevice) {
				// toInt cuts off rather than rounding the value times ten.
				val setDeviceA = (valueA * 10).toInt()
				val setDeviceB = (valueB * 10).toInt()
				var bytesA = MeshParserUtils.intToTwoBytes(setDeviceA)
				var bytesB = MeshParserUtils.intToTwoBytes(setDeviceB)
				val commandId1 = RxMeshCommand.rxChannel1Fre
				val commandId2 = RxMeshCommand.rxChannel2Fre
				// Version 2 devices get their two-byte value from
				// japanConsumptionFrequencyFloatToInt instead of the value times ten.
				if (currRxDevice.mSpecialCountryVersion == 2) {
					bytesA = MeshParserUtils.intToTwoBytes(SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(valueA))
					bytesB = MeshParserUtils.intToTwoBytes(SpecialCountryVersionGetDeviceBandInfoUtils.japanConsumptionFrequencyFloatToInt(valueB))
				}
				// reverse() turns the byte order from intToTwoBytes around before sending;
				// setDeviceFrequency does the same.
				bytesA.reverse()
				bytesB.reverse()
				val bytes = mutableListOf(bytesA, bytesB)
				val commandIds = mutableListOf(commandId1, commandId2)
				currRxDevice.tx1Frequency = valueA
				currRxDevice.tx2Frequency = valueB

				// The local fields are already updated, so the screen keeps the chosen values
				// whatever the mesh answers.
				BleMessageManager2.sendMultiMessage(currRxDevice.deviceSerial, null, null, commandIds, bytes)
				if (SaraSystemK9DeviceManager.systemDeviceList.contains(currRxDevice)) {
					Log.d(TAG, "contains currRxDevice")
					val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currRxDevice)
					SaraSystemK9DeviceManager.systemDeviceList[index] = currRxDevice
					// Only rxChannel1Fre is passed as the changed command, although both
					// frequencies were sent.
					SaraSystemK9DeviceManager.updateSingleDevice(currRxDevice, SysContant.TYPE_RX, commandId1, ByteArray(0))
				}
			}
		}
	}

	/**
	 * 设置设备的频率
	 */
	fun setDeviceFrequency(value: Float, type: Int) {
		//频率改变
		val setDevice = (value * 10).toInt()
		// type 0 sets the A frequency (tx1) and any other value sets B (tx2), encoded like
		// setMultiFrequency but without the version 2 conversion.
		var bytes = MeshParserUtils.intToTwoBytes(setDevice)
		val commandId = if (type == 0) {
			RxMeshCommand.rxChannel1Fre
		} else {
			RxMeshCommand.rxChannel2Fre
		}
		bytes.reverse()
		Log.d(TAG, "commandId=$commandId")
		SaraSystemK9DeviceManager.currentDevice?.let { currRxDevice ->
			if (currRxDevice is SysMeshRxDevice) {
				if (type == 0) {
					currRxDevice.tx1Frequency = value
				} else {
					currRxDevice.tx2Frequency = value
				}
				// Unlike setMultiFrequency this message is addressed by address, and it goes
				// through sendMessageWithRetry, which closes the loading dialog when the queue
				// finishes.
				val message = BleMessageManager2.createUserMessage(currRxDevice.address, commandId, null, bytes)
				sendMessageWithRetry(arrayOf(message))
				if (SaraSystemK9DeviceManager.systemDeviceList.contains(currRxDevice)) {
					Log.d(TAG, "contains currRxDevice")
					val index = SaraSystemK9DeviceManager.systemDeviceList.indexOf(currRxDevice)
					SaraSystemK9DeviceManager.systemDeviceList[index] = currRxDevice
					SaraSystemK9DeviceManager.updateSingleDevice(currRxDevice, SysContant.TYPE_RX, commandId, ByteArray(0))
				}
			}
		}
	}
}
