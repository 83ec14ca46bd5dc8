/*
 * Checks what scanning and connecting to BLE devices needs: the GPS provider, location and
 * Bluetooth runtime permissions, BLE hardware and an enabled adapter. It asks the user for any
 * missing permissions. The public bleCheck returns codes 0 to 3, stopping at the first failed
 * check. A missing permission starts a two-step request: an explanatory TipDialog, then
 * requestPermissionBleConnectNext, which shows a usage dialog and the system request under
 * requestPermissionCode. SystemSetting.isNeglectRequestBlePermission remembers a refusal so later
 * checks do not ask again. broadcastReceiver is paired with bleFilter and posts
 * OPEN_BLUETOOTH_SWITCH when the adapter turns on.
 */
package com.valvolia.cfdevice.utils

import android.Manifest.permission
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast

import com.clj.fastble.BleManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.storagedb.config.SystemSetting
import com.valvolia.uikit.widget.dialog.TipChooseDialog
import com.valvolia.uikit.widget.dialog.TipDialog
import com.valvolia.utilskit.ContinueToast
import com.valvolia.utilskit.permission.PermissionUtils
import com.valvolia.utilskit.util.GsonUtils
import com.mitedex.commonres.R
import com.mitedex.commonres.dialog.SmartTipDialog
import com.mitedex.commonres.location.SaraSystemLocationManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object BleScanUtils: CoroutineScope by MainScope() {
	private val TAG = "BleScanUtils"
	var mSmartTipDialog: Dialog? = null
	const val requestPermissionCode = 2001

	/**
	 * This reads the hardware feature flag through the application context, so it says nothing
	 * about whether Bluetooth is switched on.
	 */
	fun isSupportBle(context: Context): Boolean {
		return context.applicationContext.packageManager.hasSystemFeature(
			PackageManager.FEATURE_BLUETOOTH_LE)
	}

	/**
	 * 判断定位、位置权限、蓝牙权限、蓝牙
	 * @return 0：蓝牙可用，1：蓝牙不可用或未打开，2：定位未打开或无位置权限，3：权限未给
	 */
	fun bleCheck(context: Context, isRequestNearByPermission: Boolean = false, bleCheckCallback: BleCheckCallback?): Int {
		// The checks run in a fixed order: GPS, location permission, Bluetooth permissions,
		// hardware, then adapter state. Codes 3 and the unsupported-hardware 1 return without
		// calling bleCheckCallback, so a caller relying only on the callback hears nothing in
		// those cases.
		if (!checkGPSOpen(context)) {
			bleCheckCallback?.onCheckResult(2)
			return 2
		}
		if (!SaraSystemLocationManager.checkLocationPermission()) {
			bleCheckCallback?.onCheckResult(2)
			return 2
		}
		if (!checkPermissionBleConnect(context)) {
			// When isRequestNearByPermission is true, no dialog is shown and only 3 is returned.
			if (!isRequestNearByPermission) {
				requestPermissionBleConnect(context)
			}
			return 3
		}
		if (!isSupportBle(context)) {
			return 1
		}
		if (!Utils.isBleEnabled()) {
			bleCheckCallback?.onCheckResult(1)
			return 1
		}
		return 0
	}

	/**
	 * 判断蓝牙
	 * @return 0：蓝牙可用，1：蓝牙不可用
	 */
	fun bleCheckDeviceCanConnect(context: Context): Int {
		// These are the same checks minus GPS and the location-permission check, and every failure
		// collapses to 1. The permission check still includes location permissions by default.
		Log.e(TAG, "bleCheckDeviceCanConnect")
		if (!checkPermissionBleConnect(context)) {
			return 1
		}
		if (!isSupportBle(context)) {
			return 1
		}
		if (!Utils.isBleEnabled()) {
			return 1
		}
		return 0
	}

	/**
	 * 判断蓝牙
	 * @return 0：蓝牙可用，1：蓝牙不可用，2：蓝牙未打开
	 */
	private fun bleCheck(context: Context): Int {
		// This overload queries BleManager rather than Utils. It returns 2 when the adapter is
		// off, after a toast and, where allowed, a system enable request.
		if (!BleManager.getInstance().isSupportBle) {
			return 1
		}
		if (!BleManager.getInstance().isBlueEnable) {
			// Launched on the main dispatcher, so the toast runs on the UI thread.
			launch(Dispatchers.Main) {
				ContinueToast.getInstance().show(
					context,
					"${context.getString(R.string.open_ble_switch_to_auto_connect_ble_device)}",
					Toast.LENGTH_SHORT
				)
			}
			val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
			// Below API 31 the enable request needs no runtime permission. From API 31 onward it
			// is started only if BLUETOOTH_CONNECT is granted, and 2 is returned either way.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
				|| PermissionUtils.checkPermission(
					context, permission.BLUETOOTH_CONNECT)
			) {
				Log.e(TAG, "bleCheck: startActivity BluetoothAdapter")
				context.startActivity(intent)
			}
			return 2
		} else {
			return 0
		}
	}

	val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent?) {
			Log.e(TAG, "onReceive: action: ${intent?.action}")
			when (intent?.action) {
				BluetoothAdapter.ACTION_STATE_CHANGED -> {
					// A missing extra defaults to 0, which matches no adapter state. Only STATE_ON
					// posts an event, and every other state is ignored.
					val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
					Log.e(TAG, "onReceive: blueState: ${blueState}")
					when (blueState) {
						BluetoothAdapter.STATE_ON -> {
							LiveEventBus.get<Boolean>("OPEN_BLUETOOTH_SWITCH").postAcrossProcess(true)
						}
					}
				}
			}
		}
	}

	/**
	 * The getter builds a new filter on each access.
	 */
	val bleFilter: IntentFilter
		get() {
			val filter = IntentFilter()
			filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
			filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF")
			filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON")
			return filter
		}

	var tipPermissionBleConnectDialog: TipChooseDialog? = null
	/*
	* return: true已授权； false未授权
	* */
	fun checkPermissionBleConnect(context: Context, isCheckLocationPermission: Boolean = true): Boolean {
		// On API 31 and later, all five permissions must be granted. Below that only the two
		// location permissions are checked, and passing false for isCheckLocationPermission
		// returns true without any check.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			val permissions = arrayOf(
				permission.BLUETOOTH_SCAN,
				permission.BLUETOOTH_ADVERTISE,
				permission.BLUETOOTH_CONNECT,
				permission.ACCESS_COARSE_LOCATION,
				permission.ACCESS_FINE_LOCATION
			)
			PermissionUtils.checkPermissionAllGranted(context, permissions)
		} else if (isCheckLocationPermission) {
			val permissions2 = arrayOf(
				permission.ACCESS_COARSE_LOCATION,
				permission.ACCESS_FINE_LOCATION)
			PermissionUtils.checkPermissionAllGranted(context, permissions2)
		} else {
			true
		}
	}

	fun requestPermissionBleConnect(context: Context) {
		// After the user cancels once, no further prompts appear until a confirm resets the flag.
		if (SystemSetting.isNeglectRequestBlePermission) {
			return
		}
		val stringBuilder = StringBuilder()
		stringBuilder.append(context.getString(R.string.fine_location)).append(",")
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			stringBuilder.append(context.getString(R.string.connect_nearby_device)).append(",")
		}
		// This removes the trailing comma, so "A,B," becomes "A,B". At least one entry is always
		// appended, so the builder is never empty here.
		stringBuilder.delete(stringBuilder.length - 1, stringBuilder.length)
		val tipDialog = TipDialog(
			context,
			context.getString(R.string.permission_grant),
			String.format(context.getString(R.string.scan_ble_device_need), stringBuilder.toString()),
			context.getString(R.string.location_cancel),
			context.getString(R.string.location_agree),
			false
		)
		tipDialog.setEvent(object : TipDialog.Event {
			override fun onConfirm(v: View) {
				requestPermissionBleConnectNext(context)
				SystemSetting.isNeglectRequestBlePermission = false
			}

			override fun onCancel(v: View) {
				SystemSetting.isNeglectRequestBlePermission = true
			}
		})
		tipDialog.show()
	}

	fun requestPermissionBleConnectNext(context: Context) {
		val permissions1 = arrayOf(
			permission.ACCESS_COARSE_LOCATION,
			permission.ACCESS_FINE_LOCATION
		)
		// On API 31 and later, this list is replaced by the result for the five-permission set,
		// which already contains the two location permissions.
		var permissions: MutableList<String> = PermissionUtils.checkMorePermissions(
			context,
			permissions1
		)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			val permissions2 = arrayOf(
				permission.BLUETOOTH_SCAN,
				permission.BLUETOOTH_ADVERTISE,
				permission.BLUETOOTH_CONNECT,
				permission.ACCESS_COARSE_LOCATION,
				permission.ACCESS_FINE_LOCATION
			)
			permissions = PermissionUtils.checkMorePermissions(
				context,
				permissions2
			)
		}
		mSmartTipDialog = SmartTipDialog.show(
			context,
			context.getString(R.string.near_by_permission_usage_instructions),
			context.getString(R.string.near_by_permission_usage_instructions_content)
		)
		Log.e(TAG, "checkFileRecord: checkFileRecord--false permissions=${GsonUtils.toJson(permissions)}")
		// The flag is set before the system request, whatever the user later answers.
		SystemSetting.isRequestNearByPermission = true
		// Result handlers must match requestPermissionCode (2001) to pick up this request.
		PermissionUtils.checkAndRequestMorePermissions(context, permissions.toTypedArray(), requestPermissionCode)
	}

	fun checkGPSOpen(context: Context): Boolean {
		val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
		// Only the GPS provider is tested, so location available only through the network provider
		// counts as off.
		val open = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
		return open
	}

	/**
	 * bleCheck takes its callback as a parameter and does not read this field.
	 */
	var bleCheckCallback: BleCheckCallback? = null
	/**
	 * The result codes match those of bleCheck: 1 for Bluetooth unavailable or off, 2 for location
	 * off or location permission missing.
	 */
	interface BleCheckCallback {
		fun onCheckResult(type: Int)
	}
}
