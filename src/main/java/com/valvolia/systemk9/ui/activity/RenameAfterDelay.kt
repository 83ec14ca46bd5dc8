/*
 * Waits half a second, then launches a main-thread coroutine on the receiving scope that closes
 * the rename dialog and applies the new name.
 */
package com.valvolia.systemk9.ui.activity

import com.valvolia.systemk9.bean.SaraSystemBaseK9Device
import com.mitedex.commonres.ui.view.SysDeviceRenameDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.renameAfterDelay(
    activity: SystemTXSettingActivity,
    mRenameDialog: SysDeviceRenameDialog,
    text: String,
    ownerBase: SaraSystemBaseK9Device
) {
    delay(500L)
    launch(Dispatchers.Main) {
        applyRename(activity, mRenameDialog, text, ownerBase)
    }
}
