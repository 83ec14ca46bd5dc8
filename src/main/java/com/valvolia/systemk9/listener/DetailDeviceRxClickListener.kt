/*
 * Click callbacks for RX hibernate and wake-up, and for the Tx1 and Tx2 output-model actions.
 */
package com.valvolia.systemk9.listener

interface DetailDeviceRxClickListener {
    fun onRXHibernateClick()
    fun onRXWakeUp()
    fun onTx1OutputModelClick()
    fun onTx2OutputModelClick()
}
