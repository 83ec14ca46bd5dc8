/*
 * Each constant's value repeats its own name, so the keys stay distinct and readable.
 */
package com.valvolia.systemsetting.utils

object SystemEvent {
    const val DEVICE_LANGUAGE_EN = "DEVICE_LANGUAGE_EN"
    const val DEVICE_LANGUAGE_CN = "DEVICE_LANGUAGE_CN"
    const val DEVICE_SET_RXTX_LANGUAGE = "DEVICE_SET_RXTX_LANGUAGE"
}
