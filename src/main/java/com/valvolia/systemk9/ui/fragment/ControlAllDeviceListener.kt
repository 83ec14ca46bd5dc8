/*
 * Handles the actions chosen in the all-device control dialog: each handler first dismisses the
 * dialog, then checks that the shared device list in SaraSystemK9DeviceManager is non-empty, and
 * otherwise shows the disconnected toast. Delete, sleep, wake-up and shutdown all open the same
 * operation screen and pass a string naming the action. Frequency scan also requires that the
 * fragment does not report every device offline. Update-all shows a five-second progress
 * indicator, clears the firmware list and fetches update info in the background. After a
 * one-second delay it returns to the main dispatcher to hide the loading dialog and either open
 * the upgrade info screen or show an error toast.
 */
package com.valvolia.systemk9.ui.fragment

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.valvolia.systemk9.util.GetDeviceProductMsgUtils
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.utilskit.ToastUtil
import com.mitedex.commonres.R
import com.mitedex.commonres.ui.listener.ControlAllDeviceClick
import com.mitedex.commonres.ui.view.SystemControlDeviceDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment provides the activity, the string context, the offline flag, the loading dialog
 * helpers and, inside apply, the coroutine scope used by launch.
 */
class ControlAllDeviceListener(private val dialog: SystemControlDeviceDialog, private val fragment: GridAllDeviceFragment): ControlAllDeviceClick {

    override fun onFrequencyScan() {
        dialog?.dismiss()
        // Both conditions must hold: an empty list or all devices offline leads to the toast.
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0 && !fragment.allOffline) {
            val bundle = Bundle()
            // The target activity receives this type inside the bundle stored under the key
            // "bundle", not as a top-level extra.
            bundle.putInt("EVENT_SELECTED_TYPE", 1)
            ARouter.getInstance().build("/systemk9/FrequencySelectActivity")
                .withBundle("bundle", bundle).navigation()
        } else {
            Toast.makeText(fragment.activity, fragment.mTextContext.getString(R.string.common_device_disconnect), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDeleteAll() {
        dialog?.dismiss()
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            val bundle = Bundle()
            bundle.putString(
                "CONTROL_ALL_DEVICE_OPERATION_PARAM",
                "CONTROL_ALL_DEVICE_DELETE"
            )
            // The outer extra key and the inner string key share one name, so the receiving screen
            // reads the bundle by that key and then the action string by the same key.
            ARouter.getInstance().build("/systemk9/OperationAllActivity")
                .withBundle("CONTROL_ALL_DEVICE_OPERATION_PARAM", bundle)
                .navigation()
        } else {
            Toast.makeText(fragment.activity, fragment.mTextContext.getString(R.string.common_device_disconnect), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onUpdateAll() {
        dialog?.dismiss()
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            // When the fragment's check returns true, the handler stops here, with the dialog
            // already dismissed and no progress shown.
            if (fragment.checkClickFreStatus()) {
                return
            }

            // The progress indicator is given a 5000 ms limit while the background fetch runs.
            fragment.showBaseProgressAndHide(5000L)
            // Cleared before the fetch starts, so entries from an earlier run are not left in the
            // list.
            GetDeviceProductMsgUtils.k9UpdateFirmwareList.clear()
            fragment.apply {
                Log.d(TAG, "getUpdateMsgByBackstage start")
                GetDeviceProductMsgUtils.getUpdateMsgByBackstage(
                    requireContext(),
                    object : GetDeviceProductMsgUtils.GetK9ProductFirmwareCallBack {
                        override fun onSuccess() {
                            Log.d(TAG, "getUpdateMsgByBackstage onSuccess")
                            // Runs in the fragment's scope, waits 1000 ms, then switches to
                            // Dispatchers.Main because dismissing the dialog and navigating touch
                            // the UI.
                            launch {
                                delay(1000)
                                launch(Dispatchers.Main) {
                                    dismissBaseLoadingDialog()
                                    Log.d(TAG, "getUpdateMsgByBackstage navigation InfoActivity")
                                    ARouter.getInstance().build("/systemk9/SystemDeviceUpgradeInfoActivity")
                                        .navigation()
                                }
                            }
                        }
                        override fun onFailed(code: Int) {
                            Log.d(TAG, "getUpdateMsgByBackstage onFailed code=$code")
                            launch {
                                delay(1000)
                                launch(Dispatchers.Main) {
                                    dismissBaseLoadingDialog()
                                    // Code 1 gives the network toast and code 2 the disconnect
                                    // toast; any other failure code still opens the upgrade info
                                    // screen.
                                    if (code == 1) {
                                        ToastUtil.showToast(mTextContext.getString(R.string.can_not_use_network_check))
                                    } else if (code == 2) {
                                        ToastUtil.showToast(mTextContext.getString(R.string.common_device_disconnect))
                                    } else {
                                        ARouter.getInstance().build("/systemk9/SystemDeviceUpgradeInfoActivity")
                                            .navigation()
                                    }
                                }
                            }
                        }
                    })
            }
        } else {
            Toast.makeText(fragment.activity, fragment.mTextContext.getString(R.string.common_device_disconnect), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSleepAll() {
        dialog?.dismiss()
        // Same pattern as delete-all; only the action string in the bundle differs.
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            val bundle = Bundle()
            bundle.putString(
                "CONTROL_ALL_DEVICE_OPERATION_PARAM",
                "CONTROL_ALL_DEVICE_SLEEP"
            )
            ARouter.getInstance().build("/systemk9/OperationAllActivity")
                .withBundle("CONTROL_ALL_DEVICE_OPERATION_PARAM", bundle)
                .navigation()
        } else {
            Toast.makeText(fragment.activity, fragment.mTextContext.getString(R.string.common_device_disconnect), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onWakeupAll() {
        dialog?.dismiss()
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            val bundle = Bundle()
            bundle.putString(
                "CONTROL_ALL_DEVICE_OPERATION_PARAM",
                "CONTROL_ALL_DEVICE_WAKEUP"
            )
            ARouter.getInstance().build("/systemk9/OperationAllActivity")
                .withBundle("CONTROL_ALL_DEVICE_OPERATION_PARAM", bundle)
                .navigation()
        } else {
            Toast.makeText(fragment.activity, fragment.mTextContext.getString(R.string.common_device_disconnect), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same pattern as delete-all, passing the shutdown action string.
     */
    override fun onShutdownAll() {
        dialog?.dismiss()
        if (SaraSystemK9DeviceManager.systemDeviceList.size > 0) {
            val bundle = Bundle()
            bundle.putString(
                "CONTROL_ALL_DEVICE_OPERATION_PARAM",
                "CONTROL_ALL_DEVICE_SHUTDOWN"
            )
            ARouter.getInstance().build("/systemk9/OperationAllActivity")
                .withBundle("CONTROL_ALL_DEVICE_OPERATION_PARAM", bundle)
                .navigation()
        } else {
            Toast.makeText(fragment.activity, fragment.mTextContext.getString(R.string.common_device_disconnect), Toast.LENGTH_SHORT).show()
        }
    }
}
