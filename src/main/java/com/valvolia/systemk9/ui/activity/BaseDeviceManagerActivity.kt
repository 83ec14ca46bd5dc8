/*
 * Base for device screens: initView subscribes to the BLE_OFFLINE_MAC_LIST bus channel and
 * finishes the activity when the current device's MAC appears in a posted message; other hooks are
 * empty.
 */
package com.valvolia.systemk9.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvolia.systemk9.util.SaraSystemK9DeviceManager
import com.valvolia.zbase.arch.BaseVMActivity

open class BaseDeviceManagerActivity : BaseVMActivity() {
    override fun create(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun startObserve() {
    }

    override fun initView() {
        initEventBus()
    }

    // Closes the screen once the current device shows up in the offline MAC list
    private fun initEventBus() {
        LiveEventBus.get("BLE_OFFLINE_MAC_LIST", String::class.java)
            .observe(this, Observer { offlineMacMessage ->
                val currentDevice = SaraSystemK9DeviceManager.currentDevice
                // Without a current device, events are ignored.
                currentDevice?.let { it ->
                    Log.e("Orrin", "it.mac = ${it.mac} and macofflineStr = $offlineMacMessage")
                    // Substring match: mac AA:BB matches message AA:BB,CC:DD; empty strings are
                    // rejected first since contains("") is always true.
                    if(!TextUtils.isEmpty(it.mac) && !TextUtils.isEmpty(offlineMacMessage) && offlineMacMessage.contains(it.mac)){
                        finish()
                    }
                }
            })
    }

}
