/*
 * Declares six parameterless callbacks: onRecordFileClick, onFrequencyClick and four TX actions.
 */
package com.valvolia.systemk9.listener

interface WirelessDeviceClick {

    //record file
    fun onRecordFileClick()

    fun onFrequencyClick()

    //TX
    fun onTXWakeUp()

    fun onTXMuteClick()

    fun onTXHibernateClick()

    fun onTXRecordClick()


}
