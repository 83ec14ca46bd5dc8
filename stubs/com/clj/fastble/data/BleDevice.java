// Stand-in for the FastBle fork (not served by the registry): a scanned BLE device, as the Android scan reported it.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * Unlike FastBle's BleDevice, this stub is not Parcelable, so it cannot travel in an Intent or
 * Bundle.
 */
public class BleDevice {
    private final BluetoothDevice device;
    private byte[] scanRecord;
    private int rssi;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return device != null ? device.getName() : null;
    }

    public String getMac() {
        return device != null ? device.getAddress() : null;
    }

    public String getKey() {
        return device != null ? device.getName() + device.getAddress() : "";
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
