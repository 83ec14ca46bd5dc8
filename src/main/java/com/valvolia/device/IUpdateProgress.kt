/*
 * Callbacks through which an update reports outcome, progress, readiness and data requests.
 */
package com.valvolia.device

interface IUpdateProgress {
    fun updateFail()
    fun updateSuccess()
    fun updateProgress(progress:Int)

    fun requestData()

    fun pauseSendData()
    fun readySuccess()
    fun readyFail()
}
