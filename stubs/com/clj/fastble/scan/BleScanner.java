// Stand-in for the FastBle fork (not served by the registry): one LE scan at a time through Android's
// BluetoothLeScanner, kept to the scan rule, each device reported once, finished at the rule's time-out or on cancel.
package com.clj.fastble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleScanner {
    private static final BleScanner INSTANCE = new BleScanner();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanRuleConfig rule;
    private BleScanCallback callback;
    private BluetoothLeScanner scanner;
    private final List<BleDevice> found = new ArrayList<>();
    private final Runnable timeout = this::stopLeScan;

    public static BleScanner getInstance() {
        return INSTANCE;
    }

    public BleScanState getScanState() {
        return scanState;
    }

    private final ScanCallback leCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                    record != null ? record.getBytes() : null);
            main.post(() -> onDevice(device, record));
        }

        @Override
        public void onScanFailed(int errorCode) {
            main.post(() -> stopLeScan());
        }
    };

    public synchronized void scan(BleScanRuleConfig rule, BleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner leScanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanState == BleScanState.STATE_SCANNING || leScanner == null) {
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        this.rule = rule;
        this.callback = callback;
        this.scanner = leScanner;
        found.clear();
        scanState = BleScanState.STATE_SCANNING;
        // Success is posted before startScan runs, so a scan the platform later fails gets no
        // onScanStarted(false), only onScanFinished with what was found so far, unlike FastBle,
        // which reports the start call's own result.
        main.post(() -> callback.onScanStarted(true));
        leScanner.startScan(null, new ScanSettings.Builder().build(), leCallback);
        if (rule.getScanTimeOut() > 0) {
            main.postDelayed(timeout, rule.getScanTimeOut());
        }
    }

    public synchronized void stopLeScan() {
        if (scanState != BleScanState.STATE_SCANNING) return;
        main.removeCallbacks(timeout);
        scanState = BleScanState.STATE_IDLE;
        try {
            scanner.stopScan(leCallback);
        } catch (RuntimeException ignored) {
            // the adapter went off while scanning
        }
        BleScanCallback cb = callback;
        List<BleDevice> result = new ArrayList<>(found);
        main.post(() -> cb.onScanFinished(result));
    }

    private void onDevice(BleDevice device, ScanRecord record) {
        if (scanState != BleScanState.STATE_SCANNING || !matches(device, record)) return;
        callback.onLeScan(device);
        for (BleDevice d : found) {
            if (d.getMac().equals(device.getMac())) return;
        }
        found.add(device);
        callback.onScanning(device);
    }

    private boolean matches(BleDevice device, ScanRecord record) {
        if (rule.getDeviceMac() != null && !rule.getDeviceMac().equalsIgnoreCase(device.getMac())) return false;
        String[] names = rule.getDeviceNames();
        if (names != null && names.length > 0) {
            String name = device.getName();
            boolean hit = false;
            for (String n : names) {
                if (name != null && (rule.isFuzzy() ? name.contains(n) : name.equals(n))) hit = true;
            }
            if (!hit) return false;
        }
        UUID[] uuids = rule.getServiceUuidArr();
        if (uuids != null && uuids.length > 0) {
            if (record == null) return false;
            for (UUID u : uuids) {
                ParcelUuid p = new ParcelUuid(u);
                if (record.getServiceUuids() != null && record.getServiceUuids().contains(p)) return true;
                if (record.getServiceData(p) != null) return true;
            }
            return false;
        }
        return true;
    }
}
