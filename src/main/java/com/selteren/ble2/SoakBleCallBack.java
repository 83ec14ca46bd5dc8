/*
 * One listener interface carries every BLE event, so an implementer must provide all of its
 * methods, even the ones it ignores. Each method returns nothing and only reports. Devices and
 * errors arrive as the fastble library's BleDevice and BleException, and connection events also
 * pass the platform BluetoothGatt with its status code. Raw notification and read data arrive as
 * byte arrays, left for the implementer to parse.
 */
package com.selteren.ble2;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.List;

/**
 * Everything SoakBle reports: scan, connect, notify, read/write, RSSI and Bluetooth switch events.
 */
public interface SoakBleCallBack {
    void onStartConnect();

    void connectSuccessful(BleDevice bleDevice, BluetoothGatt gatt, int status);

    void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);

    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onNotifySuccess();

    void onNotifyFailure();

    void onCharacteristicChanged(byte[] characteristicData);

    void scanningBle(BleDevice bleDevice);

    void onScanFinished(List<BleDevice> scanResultList);

    void onReadWriteCharacteristicsEmpty();

    void onReadSuccess(byte[] data);

    void onReadFailure(BleException exception);

    void onLeScan();

    void onRssiSuccess(int rssi);

    void onRssiFailure(BleException exception);

    void onScanStarted(boolean success);

    void onWriteSuccess(int current, int total, byte[] justWrite);

    void onWriteFailure();

    void onDestroy();

    void onCFHidConnected();

    void onCFConnectedError(int err_code);

    void onCFDisConnected();

    void onBluetoothStateChange(boolean isStateOn);
}
