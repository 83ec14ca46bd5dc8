/*
 * Callback contract reporting integer progress, then either success or a failure code.
 */
package com.valvolia.device.utils

interface ProgressAndResult {

    fun progress(progress: Int)

    fun success()

    fun fail(errorCode: Int)
}
