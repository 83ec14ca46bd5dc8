package com.valvolia.systemk9.listener

/**
 * Each method answers one option, and its trailing comment holds that option's label.
 */
interface RxSettingListener {
    fun onOut1Rx1()//1_OFF:
    fun onOut1Rx1Rx2()//1_1_2_OFF:
    fun onOut2Monitor()//2_MONITOR:
    fun onOut2Rx1Rx2()//2_1-2_OFF:
    fun onOut2Rx2()//2_2_OFF:
    fun onFrequencyABClick()
    fun onDeviceNameClick()//大标题的device name
}
