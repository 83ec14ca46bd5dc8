/*
 * Declares two parameterless callbacks, updateBlinkMeAllDevice and onBack, with no return values.
 */
package com.valvolia.systemk9.listener

interface SystemUpgradeInfoClick {

    fun updateBlinkMeAllDevice()

    fun onBack()
}
