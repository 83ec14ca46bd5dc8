/*
 * Implements the library's BLE callback interface by passing each interface call, unchanged, to an
 * open do-prefixed hook whose default body is empty. Subclasses override only the hooks they need.
 * An event with no override is dropped silently. The forwarding is one-to-one: no state is kept
 * and no event is filtered, reordered or transformed. Hooks therefore fire in the same order the
 * library calls the interface.
 */
package com.valvolia.systemwitalk9base.callback

import android.bluetooth.BluetoothGatt
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.selteren.ble2.SoakBleCallBack

open class SoakBleCallbackImpl : SoakBleCallBack {
    override fun onStartConnect() {
        doOnStartConnect()
    }

    override fun connectSuccessful(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        doConnectSuccessful(bleDevice, gatt, status)
    }

    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {
        doOnDisConnected(isActiveDisConnected, device, gatt, status)
    }

    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        doOnConnectFail(bleDevice, exception)
    }

    override fun onNotifySuccess() {
        doOnNotifySuccess()
    }

    override fun onNotifyFailure() {
        doOnNotifyFailure()
    }

    override fun onCharacteristicChanged(characteristicData: ByteArray?) {
        doOnCharacteristicChanged(characteristicData)
    }

    /**
     * Scanning results go to doScanningBle, which has no doOn prefix. A subclass that wants each
     * scanned device must override that hook.
     */
    override fun scanningBle(bleDevice: BleDevice?) {
        doScanningBle(bleDevice)
    }

    override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
        doOnScanFinished(scanResultList)
    }

    override fun onReadWriteCharacteristicsEmpty() {
        doOnReadWriteCharacteristicsEmpty()
    }

    override fun onReadSuccess(data: ByteArray?) {
        doOnReadSuccess(data)
    }

    /**
     * Read failures go to doOReadFailure, spelled as it stands. An override named doOnReadFailure
     * would never be called.
     */
    override fun onReadFailure(exception: BleException?) {
        doOReadFailure(exception)
    }

    override fun onLeScan() {
        doOnLeScan()
    }

    override fun onRssiSuccess(rssi: Int) {
        doOnRssiSuccess(rssi)
    }

    override fun onRssiFailure(exception: BleException?) {
        doOnRssiFailure(exception)
    }

    override fun onScanStarted(success: Boolean) {
        doOnScanStarted(success)
    }

    /**
     * Write progress arrives as current and total together with the bytes just written. All three
     * are passed on untouched, so any bounds or completion check belongs in the override.
     */
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        doOnWriteSuccess(current, total, justWrite)
    }

    override fun onWriteFailure() {
        doOnWriteFailure()
    }

    /**
     * onDestroy is forwarded like any other event, and the base releases nothing itself.
     */
    override fun onDestroy() {
        doOnDestroy()
    }

    override fun onCFHidConnected() {
        doOnCFHidConnected()
    }

    override fun onCFConnectedError(err_code: Int) {
        doOnCFConnectedError(err_code)
    }

    override fun onCFDisConnected() {
        doOnCFDisConnected()
    }

    override fun onBluetoothStateChange(isStateOn: Boolean) {
        doOnBluetoothStateChange(isStateOn)
    }

    /**
     * The hooks below all have empty bodies, so an override does not need to call super.
     */
    open fun doOnStartConnect() {

    }

    open fun doConnectSuccessful(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {

    }

    /**
     * isActiveDisConnected and status are passed on as received, and the base does not act on
     * either of them.
     */
    open fun doOnDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice?,
        gatt: BluetoothGatt?,
        status: Int
    ) {

    }

    open fun doOnConnectFail(bleDevice: BleDevice?, exception: BleException?) {

    }

    open fun doOnNotifySuccess() {

    }

    open fun doOnNotifyFailure() {

    }

    open fun doOnCharacteristicChanged(characteristicData: ByteArray?) {

    }

    open fun doScanningBle(bleDevice: BleDevice?) {

    }

    open fun doOnScanStarted(success: Boolean) {

    }

    open fun doOnScanFinished(scanResultList: MutableList<BleDevice>?) {

    }

    open fun doOnReadWriteCharacteristicsEmpty() {

    }

    open fun doOnReadSuccess(data: ByteArray?) {

    }

    open fun doOReadFailure(exception: BleException?) {

    }

    open fun doOnLeScan() {

    }

    open fun doOnRssiSuccess(rssi: Int) {

    }

    open fun doOnRssiFailure(exception: BleException?) {

    }

    open fun doOnWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {

    }

    open fun doOnWriteFailure() {

    }

    open fun doOnDestroy() {

    }

    open fun doOnCFHidConnected() {

    }

    open fun doOnCFConnectedError(err_code: Int) {

    }

    open fun doOnCFDisConnected() {

    }

    open fun doOnBluetoothStateChange(isStateOn: Boolean) {

    }
}
