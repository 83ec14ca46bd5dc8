/*
 * Shows a bottom sheet of six bulk device actions and gates each tap by the device state stored
 * through `setUiState`. Every permitted tap goes first to the optional `operateEvent`, then to
 * each listener in `list` in insertion order. State 0, the initial value, allows every action, and
 * state 1 blocks them all. State 2 allows only delete, and state 3 allows delete and update.
 * `setUiState` both records the state and greys the icons and labels of the actions that state
 * blocks.
 */
package com.mitedex.commonres.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.View

import androidx.databinding.DataBindingUtil

import com.valvolia.uikit.widget.dialog.BottomDialog
import com.mitedex.commonres.R
import com.mitedex.commonres.databinding.DialogControlAllDeviceBinding
import com.mitedex.commonres.ui.listener.ControlAllDeviceClick

class SystemControlDeviceDialog(context: Context) : BottomDialog(context) {


    /**
     * Inflated on first access, so `setUiState` may run before `bindView` and its greying is
     * applied to the same views that `bindView` returns.
     */
    private val binding: DialogControlAllDeviceBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_control_all_device,
            null,
            false
        )

    }
    /**
     * Read at tap time by every click listener, so a later `setUiState` call changes which actions
     * respond even after the dialog is shown.
     */
    var currDeviceState = 0
    val STATE_NO_DEVICE = 1
    val STATE_ALL_OFFLINE = 2
    val STATE_ONLY_TC_DEVICE = 3
    /**
     * Used only to resolve the six label strings in `bindView`, so it must be reassigned before
     * `bindView` runs to take effect. Colours still come from the dialog's own `context`.
     */
    var mTextContext:Context = context

    override fun bindView(): View {
        clickOutsideDismiss = true
        showHeadNav = false

        binding.tvScanFrequency.text = mTextContext.getString(R.string.common_scan_frequency)
        binding.tvAllDelete.text = mTextContext.getString(R.string.common_all_delete)
        binding.tvAllUpdate.text = mTextContext.getString(R.string.common_all_update)
        binding.tvAllSleep.text = mTextContext.getString(R.string.common_all_sleep)
        binding.tvAllWakeup.text = mTextContext.getString(R.string.common_all_wekeup)
        binding.tvAllShutdown.text = mTextContext.getString(R.string.common_all_shutdown)

        // Scan, sleep, wake-up and shutdown share this rule: they fire only when the state is none
        // of 1, 2 or 3.
        binding.llScanFrequency.setOnClickListener {
            if (currDeviceState != STATE_NO_DEVICE && currDeviceState != STATE_ALL_OFFLINE && currDeviceState != STATE_ONLY_TC_DEVICE) {
                operateEvent?.onFrequencyScan()
                list.forEach { it.onFrequencyScan() }
            }
        }
        // Delete is blocked only by state 1, so it still fires when all devices are offline (state
        // 2) or only TC devices exist (state 3).
        binding.llAllDelete.setOnClickListener {
            if (currDeviceState == STATE_NO_DEVICE) {
                return@setOnClickListener
            }
            operateEvent?.onDeleteAll()
            list.forEach { it.onDeleteAll() }

        }
        // Update is blocked by states 1 and 2, so with state 3 a tap fires `onUpdateAll` while a
        // sleep tap does nothing.
        binding.llAllUpdate.setOnClickListener {
            if (currDeviceState != STATE_NO_DEVICE && currDeviceState != STATE_ALL_OFFLINE) {
                operateEvent?.onUpdateAll()
                list.forEach { it.onUpdateAll() }
            }
        }
        binding.llAllSleep.setOnClickListener {
            if (currDeviceState != STATE_NO_DEVICE && currDeviceState != STATE_ALL_OFFLINE && currDeviceState != STATE_ONLY_TC_DEVICE) {
                operateEvent?.onSleepAll()
                list.forEach { it.onSleepAll() }
            }
        }
        binding.llAllWakeup.setOnClickListener {
            if (currDeviceState != STATE_NO_DEVICE && currDeviceState != STATE_ALL_OFFLINE && currDeviceState != STATE_ONLY_TC_DEVICE) {
                operateEvent?.onWakeupAll()
                list.forEach { it.onWakeupAll() }
            }
        }
        binding.llAllShutdown.setOnClickListener {
            if (currDeviceState != STATE_NO_DEVICE && currDeviceState != STATE_ALL_OFFLINE && currDeviceState != STATE_ONLY_TC_DEVICE) {
                operateEvent?.onShutdownAll()
                list.forEach { it.onShutdownAll() }
            }
        }
        return binding.root
    }


    /**
     * Notified before the entries of `list`; if the same object is also in `list`, it receives
     * each action twice.
     */
    var operateEvent: ControlAllDeviceClick? = null
    var list = mutableListOf<ControlAllDeviceClick>()

    /**
     * Values other than 1, 2 or 3 only update the gate; no branch restores normal icons or
     * colours, so greying from an earlier call stays on screen.
     */
    fun setUiState(state: Int) {
        currDeviceState = state
        if (state == STATE_NO_DEVICE) {
            noDevice()
        } else if (state == STATE_ALL_OFFLINE) {
            allDeviceOffline()
        } else if (state == STATE_ONLY_TC_DEVICE) {
            onlyTcDevice()
        }
    }


    private fun noDevice() {
        binding.ivScanFrequency.setImageResource(R.drawable.ic_set_scan_gray)
        binding.ivAllDelete.setImageResource(R.drawable.ic_all_delete_gray)
        binding.ivAllUpdate.setImageResource(R.drawable.ic_all_update_gray)
        binding.ivAllSleep.setImageResource(R.drawable.ic_all_sleep_gray)
        binding.ivAllWakeup.setImageResource(R.drawable.ic_all_wakeup_gray)
        binding.ivAllShutdown.setImageResource(R.drawable.ic_all_shutdown_gray)

        binding.tvScanFrequency.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllDelete.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllUpdate.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllSleep.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllWakeup.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllShutdown.setTextColor(context.getColor(R.color.gray_88))
    }

    /**
     * Leaves the delete icon and label untouched, matching the delete listener, which still fires
     * in state 2.
     */
    private fun allDeviceOffline() {
        binding.ivScanFrequency.setImageResource(R.drawable.ic_set_scan_gray)
        binding.ivAllUpdate.setImageResource(R.drawable.ic_all_update_gray)
        binding.ivAllSleep.setImageResource(R.drawable.ic_all_sleep_gray)
        binding.ivAllWakeup.setImageResource(R.drawable.ic_all_wakeup_gray)
        binding.ivAllShutdown.setImageResource(R.drawable.ic_all_shutdown_gray)

        binding.tvScanFrequency.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllUpdate.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllSleep.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllWakeup.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllShutdown.setTextColor(context.getColor(R.color.gray_88))
    }

    /**
     * Greys only the four actions blocked in state 3; delete and update keep their current look.
     */
    private fun onlyTcDevice() {
        binding.ivScanFrequency.setImageResource(R.drawable.ic_set_scan_gray)
        binding.ivAllSleep.setImageResource(R.drawable.ic_all_sleep_gray)
        binding.ivAllWakeup.setImageResource(R.drawable.ic_all_wakeup_gray)
        binding.ivAllShutdown.setImageResource(R.drawable.ic_all_shutdown_gray)

        binding.tvScanFrequency.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllSleep.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllWakeup.setTextColor(context.getColor(R.color.gray_88))
        binding.tvAllShutdown.setTextColor(context.getColor(R.color.gray_88))
    }


    /**
     * Duplicates are not checked, so adding the same listener twice makes it receive each action
     * twice.
     */
    fun addAllControlListener(operateEvent: ControlAllDeviceClick) {
        this.list.add(operateEvent)
    }

    /**
     * Removes only the first matching entry, so a listener added twice stays registered once.
     */
    fun removeListener(operateEvent: ControlAllDeviceClick) {
        this.list.remove(operateEvent)
    }
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }

}
