/*
 * Waits 500 ms, then launches RenameDeviceAliasTask on the main dispatcher in the given scope, so
 * the rename's UI work runs on the main thread.
 */
package com.valvolia.systemk9.ui.fragment

import com.mitedex.commonres.ui.view.SysDeviceRenameDialog

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 处理延迟逻辑的任务
 */
class RenameDeviceDelayTask(
    private val fragment: SystemTXDetailFragment,
    private val text: String,
    private val dialog: Ref.ObjectRef<SysDeviceRenameDialog>
) {
    /**
     * Returns once the launch is queued, not when the rename finishes.
     */
    suspend fun run(scope: CoroutineScope) {
        delay(500)
        // 启动新的协程，在主线程执行 RenameDeviceAliasTask
        scope.launch(Dispatchers.Main) {
            RenameDeviceAliasTask(fragment, text, dialog).run()
        }
    }
}
