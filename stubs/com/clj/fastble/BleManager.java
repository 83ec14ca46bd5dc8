// Stand-in for the FastBle fork (not served by the registry): the members this app calls, over Android's Bluetooth
// API (adapter, LE scanner, BluetoothGatt). scanArr is the fork's name for the same scan under the current rule.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.pm.PackageManager;

import com.clj.fastble.bluetooth.BleBluetooth;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.scan.BleScanner;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one BleBluetooth per MAC address in links and hands each device call to that link. Unlike
 * FastBle, this stub has no operate-timeout setting, so notify, read, RSSI and MTU requests wait
 * only on the GATT callback.
 */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private Application context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private final Map<String, BleBluetooth> links = new ConcurrentHashMap<>();
    private final BleBluetooth.Listener onClosed = b -> links.remove(b.getDevice().getMac(), b);

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (context != null) return;
        context = application;
    }

    /** The adapter of the moment, as the scanner takes it. */
    private BluetoothAdapter adapter() {
        return context == null ? null : BluetoothAdapter.getDefaultAdapter();
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public boolean isSupportBle() {
        return adapter() != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean isBlueEnable() {
        BluetoothAdapter adapter = adapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings("MissingPermission")
    public void enableBluetooth() {
        BluetoothAdapter adapter = adapter();
        if (adapter != null) adapter.enable();
    }

    public void scan(BleScanCallback callback) {
        BleScanner.getInstance().scan(scanRuleConfig, callback);
    }

    public void scanArr(BleScanCallback callback) {
        BleScanner.getInstance().scan(scanRuleConfig, callback);
    }

    public void cancelScan() {
        BleScanner.getInstance().stopLeScan();
    }

    public BleScanState getScanSate() {
        return BleScanner.getInstance().getScanState();
    }

    /**
     * FastBle throws IllegalArgumentException for a null callback and reports Bluetooth being off
     * and a missing device with separate messages. This stub uses the callback unchecked and gives
     * one message for both cases.
     */
    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        if (!isBlueEnable() || bleDevice == null || bleDevice.getDevice() == null) {
            callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable or device not found"));
            return null;
        }
        BleBluetooth old = links.remove(bleDevice.getMac());
        if (old != null) old.disconnect();
        BleBluetooth link = new BleBluetooth(bleDevice, onClosed);
        links.put(bleDevice.getMac(), link);
        link.connect(context, scanRuleConfig.isAutoConnect(), connectOverTime, callback);
        return link.getBluetoothGatt();
    }

    public BleBluetooth getBleBluetooth(BleDevice bleDevice) {
        return bleDevice == null ? null : links.get(bleDevice.getMac());
    }

    public BluetoothGatt getBluetoothGatt(BleDevice bleDevice) {
        BleBluetooth link = getBleBluetooth(bleDevice);
        return link != null ? link.getBluetoothGatt() : null;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && isConnected(bleDevice.getMac());
    }

    public boolean isConnected(String mac) {
        BleBluetooth link = mac == null ? null : links.get(mac);
        return link != null && link.isConnected();
    }

    public void disconnect(BleDevice bleDevice) {
        BleBluetooth link = getBleBluetooth(bleDevice);
        if (link != null) link.disconnect();
    }

    /** The connected devices; a connect under way goes on. */
    public void disconnectAllDevice() {
        for (BleBluetooth link : new ArrayList<>(links.values())) if (link.isConnected()) link.disconnect();
    }

    public void destroy() {
        cancelScan();
        for (BleBluetooth link : new ArrayList<>(links.values())) link.disconnect();
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        BleBluetooth link = getBleBluetooth(bleDevice);
        if (link == null) {
            callback.onNotifyFailure(new OtherException("This device not connect!"));
        } else {
            link.notify(uuidService, uuidNotify, callback);
        }
    }

    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        BleBluetooth link = getBleBluetooth(bleDevice);
        return link != null && link.stopNotify(uuidService, uuidNotify);
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        BleBluetooth link = getBleBluetooth(bleDevice);
        if (link == null) {
            callback.onWriteFailure(new OtherException("This device not connect!"));
        } else {
            link.write(uuidService, uuidWrite, data, splitWriteNum, callback);
        }
    }

    public void read(BleDevice bleDevice, String uuidService, String uuidRead, BleReadCallback callback) {
        BleBluetooth link = getBleBluetooth(bleDevice);
        if (link == null) {
            callback.onReadFailure(new OtherException("This device not connect!"));
        } else {
            link.read(uuidService, uuidRead, callback);
        }
    }

    public void readRssi(BleDevice bleDevice, BleRssiCallback callback) {
        BleBluetooth link = getBleBluetooth(bleDevice);
        if (link == null) {
            callback.onRssiFailure(new OtherException("This device not connect!"));
        } else {
            link.readRssi(callback);
        }
    }

    /**
     * FastBle rejects an MTU above 512 or below 23 with onSetMTUFailure before it reaches the
     * link. This stub passes any value on to requestMtu.
     */
    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        BleBluetooth link = getBleBluetooth(bleDevice);
        if (link == null) {
            callback.onSetMTUFailure(new OtherException("This device not connect!"));
        } else {
            link.setMtu(mtu, callback);
        }
    }

    public boolean requestConnectionPriority(BleDevice bleDevice, int priority) {
        BleBluetooth link = getBleBluetooth(bleDevice);
        return link != null && link.requestConnectionPriority(priority);
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) splitWriteNum = num;
        return this;
    }

    public int getSplitWriteNum() {
        return splitWriteNum;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time <= 0 ? 100 : time;
        return this;
    }
}
