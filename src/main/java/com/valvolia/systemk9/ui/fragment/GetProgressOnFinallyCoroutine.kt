/*
 * Waits 100 ms, then moves the balance seek bar to the given progress and sends that value.
 */
package com.valvolia.systemk9.ui.fragment

import kotlinx.coroutines.delay

class GetProgressOnFinallyCoroutine(private val fragment: SystemTXDetailFragment, private val progress: Int) {

    suspend fun run(){
        delay(100)
        fragment.binding.balanceTxSeek.progress = progress
        fragment.sendBalanceTxSeek(progress)
    }



}
