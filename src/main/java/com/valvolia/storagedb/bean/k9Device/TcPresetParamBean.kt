/*
 * Adds nullable time-code settings to the base preset parameters: mode, output mode, frame-rate
 * index, lock-screen time and screen brightness.
 */
package com.valvolia.storagedb.bean.k9Device

class TcPresetParamBean: BasePresetParamBean() {
    var timeCodeModel: Int? = null
    var tcOutputModel: Int? = null
    var tcFrameRateIndex: Int? = null
    var tcLockScreenTime: Int? = null
    var tcScreenBrightness: Int? = null
}
