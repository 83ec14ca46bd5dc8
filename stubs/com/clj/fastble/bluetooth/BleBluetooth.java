// Stand-in for the FastBle fork (not served by the registry): one GATT link through Android's BluetoothGatt. It
// connects and discovers services, subscribes to notifications (CCCD write), writes in chunks of the split size one
// after another, reads, asks RSSI/MTU/priority, and reports each result on the main thread.
package com.clj.fastble.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.GattException;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Wraps one BluetoothGatt and posts every result to the main looper. Compared with FastBle's link,
 * only chunked writes have a timeout here, two seconds per chunk. Notify, read, RSSI and MTU
 * requests arm no timer at all.
 */
public class BleBluetooth {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface Listener {
        void onClosed(BleBluetooth bleBluetooth);
    }

    private enum State { IDLE, CONNECTING, CONNECTED, CLOSED }

    private final BleDevice bleDevice;
    private final Listener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new ConcurrentHashMap<>();
    private volatile State state = State.IDLE;
    private volatile boolean activeDisconnect;
    private volatile BluetoothGatt gatt;
    private BleGattCallback connectCallback;
    private BleReadCallback readCallback;
    private BleRssiCallback rssiCallback;
    private BleMtuChangedCallback mtuCallback;
    private volatile CountDownLatch writeDone;
    private volatile int writeStatus;

    public BleBluetooth(BleDevice bleDevice, Listener listener) {
        this.bleDevice = bleDevice;
        this.listener = listener;
    }

    public BleDevice getDevice() {
        return bleDevice;
    }

    public BluetoothGatt getBluetoothGatt() {
        return gatt;
    }

    public boolean isConnected() {
        return state == State.CONNECTED;
    }

    public synchronized void connect(Context context, boolean autoConnect, long overTime, BleGattCallback callback) {
        connectCallback = callback;
        state = State.CONNECTING;
        activeDisconnect = false;
        main.post(callback::onStartConnect);
        gatt = bleDevice.getDevice().connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            fail(new OtherException("GATT connect failed"));
            return;
        }
        main.postDelayed(() -> {
            if (state == State.CONNECTING) {
                gatt.disconnect();
                fail(new TimeoutException("connect time out"));
            }
        }, overTime);
    }

    private void fail(com.clj.fastble.exception.BleException e) {
        BleGattCallback cb = connectCallback;
        close();
        main.post(() -> cb.onConnectFail(bleDevice, e));
    }

    public synchronized void disconnect() {
        activeDisconnect = true;
        if (gatt != null && state == State.CONNECTED) {
            gatt.disconnect();
        } else {
            close();
        }
    }

    private void close() {
        if (state == State.CLOSED) return;
        state = State.CLOSED;
        if (gatt != null) gatt.close();
        writer.shutdown();
        listener.onClosed(this);
    }

    private BluetoothGattCharacteristic find(String service, String characteristic) {
        BluetoothGatt g = gatt;
        if (g == null || service == null || characteristic == null) return null;
        BluetoothGattService s = g.getService(UUID.fromString(service));
        return s == null ? null : s.getCharacteristic(UUID.fromString(characteristic));
    }

    public void notify(String service, String characteristic, BleNotifyCallback callback) {
        BluetoothGattCharacteristic c = find(service, characteristic);
        if (c == null || !gatt.setCharacteristicNotification(c, true)) {
            main.post(() -> callback.onNotifyFailure(new OtherException("this characteristic can not notify")));
            return;
        }
        notifyCallbacks.put(c.getUuid().toString(), callback);
        BluetoothGattDescriptor d = c.getDescriptor(CCCD);
        // FastBle fails a notify whose characteristic has no CCCD descriptor. This stub turns on
        // local notification and reports success without writing a descriptor.
        if (d == null) {
            main.post(callback::onNotifySuccess);
            return;
        }
        d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(d)) {
            notifyCallbacks.remove(c.getUuid().toString());
            main.post(() -> callback.onNotifyFailure(new OtherException("gatt writeDescriptor fail")));
        }
    }

    public boolean stopNotify(String service, String characteristic) {
        BluetoothGattCharacteristic c = find(service, characteristic);
        if (c == null) return false;
        notifyCallbacks.remove(c.getUuid().toString());
        boolean ok = gatt.setCharacteristicNotification(c, false);
        BluetoothGattDescriptor d = c.getDescriptor(CCCD);
        if (ok && d != null) {
            d.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            ok = gatt.writeDescriptor(d);
        }
        return ok;
    }

    /** Writes data in chunks of splitNum bytes; each chunk waits for the previous one's write callback. */
    public void write(String service, String characteristic, byte[] data, int splitNum, BleWriteCallback callback) {
        BluetoothGattCharacteristic c = find(service, characteristic);
        if (c == null || data == null || state != State.CONNECTED) {
            main.post(() -> callback.onWriteFailure(new OtherException("this characteristic not support write")));
            return;
        }
        try {
            writer.execute(() -> {
                int size = splitNum > 0 ? splitNum : data.length;
                int total = Math.max(1, (data.length + size - 1) / size);
                for (int i = 0; i < total; i++) {
                    byte[] chunk = Arrays.copyOfRange(data, i * size, Math.min(data.length, (i + 1) * size));
                    if (!writeChunk(c, chunk)) {
                        int status = writeStatus;
                        main.post(() -> callback.onWriteFailure(new GattException(status)));
                        return;
                    }
                    int current = i + 1;
                    main.post(() -> callback.onWriteSuccess(current, total, chunk));
                }
            });
        } catch (java.util.concurrent.RejectedExecutionException e) {
            main.post(() -> callback.onWriteFailure(new OtherException("gatt closed")));
        }
    }

    private boolean writeChunk(BluetoothGattCharacteristic c, byte[] chunk) {
        BluetoothGatt g = gatt;
        if (g == null || state != State.CONNECTED) return false;
        writeDone = new CountDownLatch(1);
        writeStatus = -1;
        c.setWriteType((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE : BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        c.setValue(chunk);
        if (!g.writeCharacteristic(c)) return false;
        try {
            // Each chunk waits at most two seconds for onCharacteristicWrite. FastBle's write
            // timeout follows its operate-timeout setting instead.
            return writeDone.await(2, TimeUnit.SECONDS) && writeStatus == BluetoothGatt.GATT_SUCCESS;
        } catch (InterruptedException e) {
            return false;
        }
    }

    /**
     * Unlike FastBle, no timeout is armed here or in readRssi and setMtu. If the GATT callback
     * never arrives, the caller's callback is never called.
     */
    public void read(String service, String characteristic, BleReadCallback callback) {
        BluetoothGattCharacteristic c = find(service, characteristic);
        readCallback = callback;
        if (c == null || !gatt.readCharacteristic(c)) {
            main.post(() -> callback.onReadFailure(new OtherException("gatt readCharacteristic fail")));
        }
    }

    public void readRssi(BleRssiCallback callback) {
        rssiCallback = callback;
        if (gatt == null || !gatt.readRemoteRssi()) {
            main.post(() -> callback.onRssiFailure(new OtherException("gatt readRemoteRssi fail")));
        }
    }

    public void setMtu(int mtu, BleMtuChangedCallback callback) {
        mtuCallback = callback;
        if (gatt == null || !gatt.requestMtu(mtu)) {
            main.post(() -> callback.onSetMTUFailure(new OtherException("gatt requestMtu fail")));
        }
    }

    public boolean requestConnectionPriority(int priority) {
        return gatt != null && gatt.requestConnectionPriority(priority);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (state == State.CONNECTING) main.post(() -> {
                    if (!g.discoverServices()) fail(new OtherException("GATT discover services exception occurred"));
                });
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                if (state == State.CONNECTING) {
                    fail(new GattException(status));
                } else if (state == State.CONNECTED || activeDisconnect) {
                    BleGattCallback cb = connectCallback;
                    boolean active = activeDisconnect;
                    close();
                    main.post(() -> cb.onDisConnected(active, bleDevice, g, status));
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (state != State.CONNECTING) return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                state = State.CONNECTED;
                BleGattCallback cb = connectCallback;
                main.post(() -> cb.onConnectSuccess(bleDevice, g, status));
            } else {
                fail(new GattException(status));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            BleNotifyCallback cb = notifyCallbacks.get(c.getUuid().toString());
            if (cb != null) {
                byte[] data = value.clone();
                main.post(() -> cb.onCharacteristicChanged(data));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            onCharacteristicChanged(g, c, c.getValue());
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            if (!CCCD.equals(d.getUuid()) || Arrays.equals(d.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)) return;
            BleNotifyCallback cb = notifyCallbacks.get(d.getCharacteristic().getUuid().toString());
            if (cb == null) return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                main.post(cb::onNotifySuccess);
            } else {
                main.post(() -> cb.onNotifyFailure(new GattException(status)));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            writeStatus = status;
            CountDownLatch l = writeDone;
            if (l != null) l.countDown();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            BleReadCallback cb = readCallback;
            if (cb == null) return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                main.post(() -> cb.onReadSuccess(value));
            } else {
                main.post(() -> cb.onReadFailure(new GattException(status)));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            onCharacteristicRead(g, c, c.getValue(), status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            BleRssiCallback cb = rssiCallback;
            if (cb == null) return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                bleDevice.setRssi(rssi);
                main.post(() -> cb.onRssiSuccess(rssi));
            } else {
                main.post(() -> cb.onRssiFailure(new GattException(status)));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            BleMtuChangedCallback cb = mtuCallback;
            if (cb == null) return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                main.post(() -> cb.onMtuChanged(mtu));
            } else {
                main.post(() -> cb.onSetMTUFailure(new GattException(status)));
            }
        }
    };
}
