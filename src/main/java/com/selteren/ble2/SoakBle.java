/*
 * Wraps the FastBle BleManager in one process-wide instance that scans, connects to one device at
 * a time and finds its write and notify characteristics by fixed UUIDs. It passes every library
 * event on to the registered SoakBleCallBack listeners. init must run first: it registers a
 * Bluetooth broadcast receiver, hooks sendDataListener into CFDLinkNativeJni so outgoing native
 * packets for this instance's port land in byteQueue, and starts the write loop. After a
 * connection a CFDLink node is added and its port stored, and incoming notifications go to the
 * native parser, or to BlinkMe acks when CFDLink reception is switched off. GATT disconnects, ACL
 * disconnects and adapter-off all lead to onDisconnectBleEvent, which drops the node, clears
 * queued data and resets the connection fields.
 */
package com.selteren.ble2;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.valvolia.device.CFDLinkNativeJni;
import com.valvolia.device.DeviceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Holds all connection state as instance fields on the single shared instance. These fields are
 * written from the main thread, from library callbacks, from broadcast delivery and from several
 * single-thread executors, and only some of them are volatile.
 */
public class SoakBle {
    private static final String TAG = "SoakBle";

    // region 单例
    private SoakBle() {
    }

    /**
     * Lazy holder idiom: the JVM initializes SoakBleHolder on the first call, so the instance is
     * created once without explicit locking.
     */
    public static SoakBle getInstance() {
        return SoakBleHolder.INSTANCE;
    }

    private static class SoakBleHolder {
        private static SoakBle INSTANCE = new SoakBle();
    }

    // endregion

    private volatile boolean isInitStatus = false;

    /**
     * Kept so onDestroy can unregister the receiver from the same context that init registered it
     * on.
     */
    private Application application;

    //region 成员变量

    private List<SoakBleCallBack> callBacks = new ArrayList<>();

    /**
     * A listener already in the list (by equals) is not added again, so registering twice still
     * delivers each event once.
     */
    public void registerBleCallBack(SoakBleCallBack callBack) {
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    /**
     * Returns the library's GATT handle for the current device, or null when no device is set. The
     * lookup goes through BleManager's own record of that device.
     */
    public BluetoothGatt getConnectBleGatt() {
        if (connectBleDevice != null) {
            return BleManager.getInstance().getBleBluetooth(connectBleDevice).getBluetoothGatt();
        }
        return null;
    }

    /**
     * Returns null until onConnectSuccess sets connectBleDevice, and again after a connect failure
     * or disconnect cleanup clears it.
     */
    public BluetoothDevice getConnectBluetoothDevice() {
        if (connectBleDevice != null) {
            return connectBleDevice.getDevice();
        }
        return null;
    }

    /**
     * Removing a listener that was never registered has no effect.
     */
    public void unRegisterBleCallBack(SoakBleCallBack callBack) {
        callBacks.remove(callBack);
    }

    /**
     * Current device. It is set in onConnectSuccess and nulled in onConnectFail and
     * onDisconnectBleEvent. Every write, read and notify path checks it first.
     */
    private BleDevice connectBleDevice;

    /**
     * Chosen in onConnectSuccess by matching SOAK_WRITE_UUID or TEMP_Q4_WRITE_UUID. The write
     * paths pass its service UUID and its own UUID as strings to BleManager.
     */
    private BluetoothGattCharacteristic connectWriteCharacteristic;

    /**
     * Chosen by matching SOAK_NOTIFY_UUID or TEMP_Q4_READ_UUID. It is used both for the
     * notification subscription and for read().
     */
    private BluetoothGattCharacteristic connectReadCharacteristic;

    // endregion

    //region init

    /***
     * 初始化蓝牙 同时启动队列处理线程
     * ***/
    public void init(Application application) {
        //已经初始化过了不需要再次初始化
        if (isInitStatus) {
            // Second and later calls return here, so the receiver and the native listener are
            // registered once per init and onDestroy cycle.
            return;
        }
        // Set before bleWrite is started, so the loop's while condition is already true when its
        // thread begins.
        isInitStatus = true;
        this.application = application;
        BleManager.getInstance().init(application);
        // Chunk size for the library's split writes. The write loops also read it to slice each
        // polled packet, and setSplitWriteNum can change it later.
        BleManager.getInstance().setSplitWriteNum(128);
        // From here on the native side hands outgoing packets to writeData(data, portNum), which
        // keeps only those for this instance's port.
        CFDLinkNativeJni.addSendDataEvent(sendDataListener);
        IntentFilter intentFilter = new IntentFilter();
        // Highest priority lets this receiver see the adapter and ACL broadcasts before
        // lower-priority receivers.
        intentFilter.setPriority(Integer.MAX_VALUE);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // From API 34 an export flag is passed. System broadcasts like these three are still
        // delivered to a receiver that is not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            application.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(receiver, intentFilter);
        }
        //启动写入线程
        bleWrite();
    }

    /**
     * Changes the slice size for the library and for both write loops. Packets already sliced keep
     * the old size; the new size applies from the next poll.
     */
    public void setSplitWriteNum(int num) {
        BleManager.getInstance().setSplitWriteNum(num);
    }

    /**
     * Bound once to the private two-argument writeData, so the same object can later be removed
     * from and re-added to CFDLinkNativeJni.
     */
    private final CFDLinkNativeJni.SendAppDataToMcu sendDataListener = this::writeData;

    /**
     * Filters native send requests by port. port is -1 until a node is mounted. Example: with port
     * 3, a packet for port 2 returns at once and a packet for port 3 goes to writeData(data),
     * which queues it only while connected.
     */
    private synchronized void writeData(byte[] data, int portNum) {
        Log.e(TAG, "writeData: ----> port portNum= " + portNum + "Port = " + port);
        if (portNum != port) {
            return;
        }
        writeData(data);
    }

    /**
     * Sets both gates together. true stops the normal and firmware loops from taking another
     * packet; false lets both resume.
     */
    public synchronized void setNeedInterrupt(boolean needInterrupt) {
        this.needInterrupt = needInterrupt;
        this.needInterruptFirmware = needInterrupt;
    }

    /**
     * 是否正在写入，写入期间不取下一包数据
     **/
    private volatile boolean needInterrupt = false;

    /**
     * Unbounded FIFO of whole outgoing packets, filled by writeData. It is drained by bleWrite's
     * loop with poll and by startWriteQueueProcessor with take, and it is emptied by clearBleQueue
     * and by disconnect cleanup.
     */
    private BlockingQueue<byte[]> byteQueue = new LinkedBlockingQueue<>();

    /**
     * Runs the bleWrite loop.
     */
    ExecutorService writeService = Executors.newSingleThreadExecutor();

    /**
     * A single thread, so native parsing of notification packets happens one packet at a time in
     * arrival order, off the callback thread.
     */
    ExecutorService cfdParserService = Executors.newSingleThreadExecutor();

    /**
     * False from just before notify subscription until onNotifySuccess. startWriteQueueProcessor's
     * loop leaves once it sees false before a take.
     */
    private volatile boolean canWrite = false;

    /**
     * Runs startWriteQueueProcessor loops. Because it has one thread, a loop submitted on a later
     * notify success waits until the earlier loop exits.
     */
    private final ExecutorService writeExecutor = Executors.newSingleThreadExecutor();


    /**
     * Starts the single write loop on writeService. The loop runs until onDestroy and never blocks. It
     * re-checks its gate on every pass and sends one queued packet at a time, in the order the
     * packets were offered.
     */
    private void bleWrite() {
        // The gate needs a device, a write characteristic, at least one queued packet and
        // needInterrupt false. Setting needInterrupt true at once keeps the gate closed until the
        // last chunk succeeds, a write fails, or the 100 ms watchdog reopens it.
        writeService.execute(() -> {
            while (isInitStatus) {
                if (connectBleDevice != null && connectWriteCharacteristic != null && byteQueue.size() > 0 && !needInterrupt) {
                    needInterrupt = true;
                    byte[] writeData = null;
                    if (!isNeedReWrite) {
                        // Takes the head packet and slices it by the split size. For example, 300
                        // bytes at 128 gives pieces of 128, 128 and 44. The slices are kept in
                        // copyWriteData, while the whole packet is what gets written below and the
                        // library does its own splitting.
                        writeData = byteQueue.poll();
                        this.copyWriteData = sliceBleWriteBytes(writeData, BleManager.getInstance().getSplitWriteNum());
                        alWriteDataIndex = 0;
                    } else {
                        if (copyWriteData != null) {
                            if (copyWriteData.length > 1) {
                                writeData = copyWriteData[alWriteDataIndex + 1];
                            } else {
                                writeData = copyWriteData[alWriteDataIndex];
                            }
                        }
                    }
                    // writeData is null only when no packet or slice was picked. In that case the
                    // else branch reopens the gate so the loop does not stop waiting.
                    if (writeData != null) {
                        if (connectBleDevice != null && connectWriteCharacteristic != null) {
                            Log.e(TAG, "bleWrite------------>Queue writeData data = " + HexUtil.formatHexString(writeData, true));
                            // BleManager.write finds the characteristic by its service UUID string
                            // and its own UUID string, so both must be present and non-empty.
                            if (connectWriteCharacteristic.getUuid() != null &&
                                    connectWriteCharacteristic.getService() != null && connectWriteCharacteristic.getService().getUuid() != null &&
                                    !TextUtils.isEmpty(connectWriteCharacteristic.getUuid().toString()) &&
                                    !TextUtils.isEmpty(connectWriteCharacteristic.getService().getUuid().toString())) {
                                try {
                                    // Each packet is preceded by an 8 ms pause, which spaces out
                                    // back-to-back writes.
                                    Thread.sleep(8);
                                } catch (Exception e) {
                                }
                                // Returns at once. The callback fires once per library chunk, and
                                // current and total count those chunks, not queued packets.
                                BleManager.getInstance().write(connectBleDevice, connectWriteCharacteristic.getService().getUuid().toString(),
                                        connectWriteCharacteristic.getUuid().toString(), writeData, new BleWriteCallback() {
                                            @Override
                                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                                Log.e(TAG, "writeData: ----> onWriteSuccess:justWrite = " + HexUtil.formatHexString(justWrite, true));
                                                // Stops the watchdog armed by writeUpdateSendStatus
                                                // below.
                                                isSendStatus = false;
                                                // Only the final chunk reopens the gate. A packet
                                                // split into 3 chunks keeps the loop waiting after
                                                // chunks 1 and 2.
                                                if (current == total) {
                                                    needInterrupt = false;
                                                }
                                                // Zero-based index of the last confirmed chunk:
                                                // after chunk 2 of 3 it becomes 1.
                                                alWriteDataIndex = current - 1;
                                                isNeedReWrite = false;
                                                for (SoakBleCallBack callBack : callBacks) {
                                                    callBack.onWriteSuccess(current, total, justWrite);
                                                }
                                            }

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                                Log.e(TAG, "writeData: ----> onWriteFailure...........................................");
                                                isSendStatus = false;
                                                // Failure reopens the gate. The packet is not queued
                                                // again, so the loop goes on with the next packet.
                                                needInterrupt = false;
                                                for (SoakBleCallBack callBack : callBacks) {
                                                    callBack.onWriteFailure();
                                                }
                                                //防止写入失败出现的写入过多
                                                alWriteDataIndex = 0;
                                                isNeedReWrite = false;
                                            }
                                        });
                                // Arms a 100 ms watchdog for this packet. If no write callback
                                // clears isSendStatus within that time, the watchdog reopens the
                                // gate itself.
                                writeUpdateSendStatus();
                            }
                        }
                    } else {
                        needInterrupt = false;
                    }
                }
            }
        });
    }

    /**
     * Chooses the resend branch in bleWrite. Both write callbacks, the watchdog and disconnect
     * cleanup set it to false.
     */
    private boolean isNeedReWrite = false;
    /**
     * Zero-based index of the last confirmed chunk of the current packet. It is reset to 0 on a
     * new packet, a failure or a timeout.
     */
    int alWriteDataIndex;
    /**
     * Slices of the packet most recently polled by bleWrite, or null when sliceBleWriteBytes
     * returned null.
     */
    byte[][] copyWriteData = null;
    /**
     * Runs watchdog loops in turn. A watchdog submitted while another is still polling starts only
     * after that one exits.
     */
    ExecutorService writeServiceCheck = Executors.newSingleThreadExecutor();
    /**
     * Start of the current 100 ms watchdog window, reset each time writeUpdateSendStatus arms it.
     */
    long tryTime = System.currentTimeMillis();
    /**
     * True from arming until a write callback or the watchdog clears it. The watchdog loop runs
     * only while it stays true.
     */
    boolean isSendStatus = false;

    /**
     * The watchdog sleeps 5 ms at a time while under 100 ms have passed. For example, armed at t=0
     * and still set at t=100, it clears needInterrupt, the resend state and itself so the queue
     * moves on. An exception during the sleep takes the same reset.
     */
    private void writeUpdateSendStatus() {
        isSendStatus = true;
        tryTime = System.currentTimeMillis();
        writeServiceCheck.execute(() -> {
            try {
                while (isSendStatus) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - tryTime < 100) {
                        Thread.sleep(5);
                    } else {
                        needInterrupt = false;
                        alWriteDataIndex = 0;
                        isNeedReWrite = false;
                        isSendStatus = false;
                    }
                }
            } catch (Exception e) {
                needInterrupt = false;
                alWriteDataIndex = 0;
                isNeedReWrite = false;
                isSendStatus = false;
            }
        });
    }

    /**
     * 是否正在写入固件
     **/
    private volatile boolean needInterruptFirmware = false;

    /**
     * Sets only the firmware gate, while setNeedInterrupt sets both gates.
     */
    public synchronized void setNeedInterruptFirmware(boolean needInterruptFirmware) {
        this.needInterruptFirmware = needInterruptFirmware;
    }

    /**
     * A plain LinkedList, so poll returns null when it is empty. The firmware loop polls only
     * after checking its size.
     */
    private LinkedList<byte[]> byteQueueFirmware = new LinkedList<>();

    /**
     * Runs the bleWriteFirmware loop.
     */
    ExecutorService writeServiceFirmware = Executors.newSingleThreadExecutor();

    /**
     * Same scheme as bleWrite, working on byteQueueFirmware with its own gate, slice state and
     * watchdog fields. It loops on a constant condition instead of isInitStatus and pauses 7 ms
     * before each write.
     */
    private void bleWriteFirmware() {
        writeServiceFirmware.execute(() -> {
            while (true) {
                if (connectBleDevice != null && connectWriteCharacteristic != null && byteQueueFirmware.size() > 0 && !needInterruptFirmware) {
                    needInterruptFirmware = true;
                    byte[] writeDataFirmware = null;
                    if (!isNeedReWriteFirmware) {
                        // Slicing mirrors bleWrite. The whole firmware packet is what gets
                        // written, and the slices only feed the resend branch.
                        writeDataFirmware = byteQueueFirmware.poll();
                        this.copyWriteDataFirmware = sliceBleWriteBytes(writeDataFirmware, BleManager.getInstance().getSplitWriteNum());
                        alWriteDataIndexFirmware = 0;
                    } else {
                        if (this.copyWriteDataFirmware != null) {
                            if (this.copyWriteDataFirmware.length > 1) {
                                writeDataFirmware = this.copyWriteDataFirmware[alWriteDataIndexFirmware + 1];
                            } else {
                                writeDataFirmware = this.copyWriteDataFirmware[alWriteDataIndexFirmware];
                            }
                        }
                    }
                    if (writeDataFirmware != null) {
                        if (connectBleDevice != null && connectWriteCharacteristic != null) {
                            Log.e(TAG, "bleWriteFirmware------------>Queue writeDataFirmware data = " + HexUtil.formatHexString(writeDataFirmware, true));
                            if (connectWriteCharacteristic.getUuid() != null &&
                                    connectWriteCharacteristic.getService() != null && connectWriteCharacteristic.getService().getUuid() != null &&
                                    !TextUtils.isEmpty(connectWriteCharacteristic.getUuid().toString()) &&
                                    !TextUtils.isEmpty(connectWriteCharacteristic.getService().getUuid().toString())) {
                                try {
                                    Thread.sleep(7);
                                } catch (Exception e) {
                                }
                                BleManager.getInstance().write(connectBleDevice, connectWriteCharacteristic.getService().getUuid().toString(),
                                        connectWriteCharacteristic.getUuid().toString(), writeDataFirmware, new BleWriteCallback() {
                                            @Override
                                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                                Log.e(TAG, "writeDataFirmware: ----> onWriteSuccess:justWrite = " + HexUtil.formatHexString(justWrite, true));
                                                isSendStatusFirmware = false;
                                                // As in the normal loop, only the last library chunk
                                                // of a packet reopens the firmware gate.
                                                if (current == total) {
                                                    needInterruptFirmware = false;
                                                }
                                                // Zero-based index of the last confirmed firmware
                                                // chunk.
                                                alWriteDataIndexFirmware = current - 1;
                                                isNeedReWriteFirmware = false;
                                                for (SoakBleCallBack callBack : callBacks) {
                                                    callBack.onWriteSuccess(current, total, justWrite);
                                                }
                                            }

                                            @Override
                                            public void onWriteFailure(BleException exception) {
                                                Log.e(TAG, "writeDataFirmware: ----> onWriteFailure...........................................");
                                                isSendStatusFirmware = false;
                                                isNeedReWriteFirmware = false;
                                                //防止写入失败出现的写入过多
                                                alWriteDataIndexFirmware = 0;
                                                // Failure reopens the firmware gate and drops the
                                                // packet; listeners get onWriteFailure with no
                                                // exception.
                                                needInterruptFirmware = false;
                                                for (SoakBleCallBack callBack : callBacks) {
                                                    callBack.onWriteFailure();
                                                }
                                            }
                                        });
                                // Arms the firmware watchdog for this packet.
                                writeUpdateSendStatusFirmware();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Firmware counterpart of isNeedReWrite, cleared in the same places on the firmware side.
     */
    private boolean isNeedReWriteFirmware = false;
    int alWriteDataIndexFirmware;
    byte[][] copyWriteDataFirmware = null;
    /**
     * Single thread, so firmware watchdogs run one after another.
     */
    ExecutorService writeServiceCheckFirmware = Executors.newSingleThreadExecutor();
    long tryTimeFirmware = System.currentTimeMillis();
    /**
     * True while a firmware write waits for a callback; it keeps the firmware watchdog loop
     * running.
     */
    boolean isSendStatusFirmware = false;

    /**
     * Same 5 ms poll and 100 ms deadline as writeUpdateSendStatus, working on the firmware fields.
     * A timeout or exception reopens the firmware gate.
     */
    private void writeUpdateSendStatusFirmware() {
        isSendStatusFirmware = true;
        tryTimeFirmware = System.currentTimeMillis();
        writeServiceCheckFirmware.execute(() -> {
            try {
                while (isSendStatusFirmware) {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - tryTimeFirmware < 100) {
                        Thread.sleep(5);
                    } else {
                        isNeedReWriteFirmware = false;
                        needInterruptFirmware = false;
                        alWriteDataIndexFirmware = 0;
                        isSendStatusFirmware = false;
                    }
                }
            } catch (Exception e) {
                isNeedReWriteFirmware = false;
                needInterruptFirmware = false;
                alWriteDataIndexFirmware = 0;
                isSendStatusFirmware = false;
            }
        });
    }


    /**
     * Cuts array into pieces of mtu bytes, with the last piece shorter when needed. Example:
     * length 300, mtu 128 gives division 2, remainder 44, num 3, so the pieces are [0,128),
     * [128,256) and [256,300). Length 256 gives exactly two full pieces. An empty array gives a
     * zero-length result, not null.
     */
    private byte[][] sliceBleWriteBytes(byte[] array, int mtu) {
        byte[][] result = null;
        // 数组为空直接返回
        if (array == null) {
            // A null array gives a null result, which callers store as is.
            return result;
        }
        // mtu 0 would divide by zero below, so it returns null instead.
        if (mtu == 0) {
            return result;
        }
        // 数组总长度
        int length = array.length;
        // 按照mtu的子数组个数
        int division = length / mtu;
        // 按照mtu最后剩余的子数组长度
        int remainder = length % mtu;

        // 求mtu切割以后子数组的总个数
        int num = division + (remainder > 0 ? 1 : 0);
        // 创建结果数组
        result = new byte[num][];
        // 求每个子数组并且赋值给结果指定位置
        for (int i = 0; i < division; i++) {
            // Full pieces only. The shorter tail is copied after the loop, starting at length -
            // remainder.
            result[i] = Arrays.copyOfRange(array, i * mtu, (i + 1) * mtu);
        }
        // 如果余数为0,则不求剩余子数组
        if (remainder > 0) {
            // 求剩余子数组
            result[num - 1] = Arrays.copyOfRange(array, length - remainder, length);
        }
        // 返回结果
        return result;
    }

    /**
     * Queues only while a device and write characteristic are set. Otherwise the packet is dropped
     * after the log line. Sending happens later on the write loop.
     */
    public void writeData(byte[] writeData) {
        Log.e(TAG, "add bleWrite -------->Queue writeData data = " + HexUtil.formatHexString(writeData, true));
        if (connectBleDevice != null && connectWriteCharacteristic != null) {
            byteQueue.offer(writeData);
        }
    }

    /**
     * Writes at once, bypassing byteQueue, the gates and the watchdog. It can therefore run while
     * a queued packet is still being sent. Results reach listeners only.
     */
    public void writeDataNotCache(byte[] data) {
        if (connectBleDevice != null && connectWriteCharacteristic != null && connectWriteCharacteristic.getUuid() != null &&
                connectWriteCharacteristic.getService() != null && connectWriteCharacteristic.getService().getUuid() != null &&
                !TextUtils.isEmpty(connectWriteCharacteristic.getUuid().toString()) &&
                !TextUtils.isEmpty(connectWriteCharacteristic.getService().getUuid().toString())) {
            BleManager.getInstance().write(connectBleDevice, connectWriteCharacteristic.getService().getUuid().toString(),
                    connectWriteCharacteristic.getUuid().toString(), data, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onWriteSuccess(current, total, justWrite);
                            }
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onWriteFailure();
                            }
                            Log.e(TAG, "SoakBle onWriteFailure:------>");
                        }
                    });
        }

    }


    /**
     * Like the one-argument form, but it also records the outcome in countPlus.ret: 0 after each
     * successful chunk, 1 on failure. It is set later from the library callback and stays
     * untouched if the checks fail and nothing is written.
     */
    public void writeDataNotCache(byte[] data, CountPlus countPlus) {
        if (connectBleDevice != null && connectWriteCharacteristic != null && connectWriteCharacteristic.getUuid() != null &&
                connectWriteCharacteristic.getService() != null && connectWriteCharacteristic.getService().getUuid() != null &&
                !TextUtils.isEmpty(connectWriteCharacteristic.getUuid().toString()) &&
                !TextUtils.isEmpty(connectWriteCharacteristic.getService().getUuid().toString())) {
            BleManager.getInstance().write(connectBleDevice, connectWriteCharacteristic.getService().getUuid().toString(),
                    connectWriteCharacteristic.getUuid().toString(), data, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onWriteSuccess(current, total, justWrite);
                            }
                            if (countPlus != null) {
                                countPlus.ret = 0;
                            }
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onWriteFailure();
                            }
                            if (countPlus != null) {
                                countPlus.ret = 1;
                            }
                        }
                    });
        }

    }


    /**
     * Re-attaches the same bound listener after removeSendDataListener so native packets reach the
     * queue again.
     */
    public void reConnectedSendDataListener() {
        CFDLinkNativeJni.addSendDataEvent(sendDataListener);
    }

    /**
     * While the listener is detached, native send requests are not queued at all.
     */
    public void removeSendDataListener() {
        CFDLinkNativeJni.removeSendDataEvent(sendDataListener);
    }

    /**
     * One read of the read characteristic, with the result sent to listeners only. It does nothing
     * when the device, the characteristic or either UUID is missing.
     */
    public void read() {
        if (connectBleDevice != null && connectReadCharacteristic != null &&
                connectReadCharacteristic.getUuid() != null && connectReadCharacteristic.getService() != null &&
                connectReadCharacteristic.getService().getUuid() != null &&
                !TextUtils.isEmpty(connectReadCharacteristic.getUuid().toString()) &&
                !TextUtils.isEmpty(connectReadCharacteristic.getService().getUuid().toString())) {
            BleManager.getInstance().read(connectBleDevice, connectReadCharacteristic.getService().getUuid().toString(),
                    connectReadCharacteristic.getUuid().toString(), new BleReadCallback() {
                        @Override
                        public void onReadSuccess(byte[] data) {
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onReadSuccess(data);
                            }
                        }

                        @Override
                        public void onReadFailure(BleException exception) {
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onReadFailure(exception);
                            }

                        }
                    });
        }

    }

    /**
     * Constants are lowercase because UUID.toString() produces lowercase hex and the lookup in
     * onConnectSuccess compares them with equals.
     */
    public static final String SOAK_SERVICE_UUID = "d8528400-66f0-40ff-8f3d-bc7a9853e04a";

    public static final String SOAK_WRITE_UUID = "d8528401-66f0-40ff-8f3d-bc7a9853e04a";
    public static final String SOAK_NOTIFY_UUID = "d8528402-66f0-40ff-8f3d-bc7a9853e04a";

    /**
     * Second write/read pair accepted by the same lookup. If a device exposes both pairs, the last
     * match in service order is kept for each role.
     */
    public static final String TEMP_Q4_WRITE_UUID = "50515253-5455-5657-5859-5a5b5c5d5e5f";
    public static final String TEMP_Q4_READ_UUID = "30313233-3435-3637-3839-3a3b3c3d3e3f";


    /**
     * 本地端口
     * 连接成功一个硬件才会分配端口号，加入CFDLink中
     **/
    private volatile int port = -1;

    /**
     * -1 when no CFDLink node is mounted; otherwise the port that addCFDLinkNode returned.
     */
    public int getMountPortNum() {
        return port;
    }

    /***
     * 重连次数
     * ***/
    private static int reConnectCount = 0;

    /**
     * With 4, a device that fails every time gets five attempts in all, the first plus four
     * retries 1 s apart, before onConnectFail reaches listeners. The counter is static, so it is
     * shared across calls.
     */
    private static final int DEFAULT_CONNECT_RETRY_COUNT = 4;

    /**
     * 清空蓝牙队列
     */
    public synchronized void clearBleQueue() {
        // Empties only the normal queue. byteQueueFirmware is left as it is.
        byteQueue.clear();
    }

    /**
     * Submitted on each notify success. It blocks in take and writes each packet without waiting
     * for its result, so packets follow each other as fast as the library accepts them. The
     * condition is checked only before each take, so a loop blocked on an empty queue stays there
     * until a packet arrives.
     */
    private void startWriteQueueProcessor() {
        writeExecutor.execute(() -> {
            while (canWrite && connectBleDevice != null && connectWriteCharacteristic != null) {
                try {
                    byte[] data = byteQueue.take();
                    BleManager.getInstance().write(connectBleDevice, connectWriteCharacteristic.getService().getUuid().toString(), connectWriteCharacteristic.getUuid().toString(), data, new BleWriteCallback() {
                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onWriteSuccess(current, total, justWrite);
                            }
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onWriteFailure();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that take cleared when it threw.
                    Thread.currentThread().interrupt();
                }
            }
        });
    }


    /**
     * Checked with a post-increment, so counts 0 through 4 pass. A device that keeps refusing gets
     * six subscribe attempts: the first plus five retries.
     */
    private static final int MAX_NOTIFY_RETRY = 5;

    /**
     * Set back to 0 just before the first notifyBle of each connection.
     */
    private int notifyRetryCount = 0;

    /**
     * 开启通知并监听事件
     */
    private void notifyBle(BleDevice bleDevice, BluetoothGattCharacteristic readCharacteristic, BluetoothGatt gatt, int status) {
        // If any UUID is missing, nothing is subscribed and listeners get neither a notify result
        // nor connectSuccessful. readCharacteristic itself must not be null.
        if (readCharacteristic.getUuid() != null
                && readCharacteristic.getService() != null &&
                readCharacteristic.getService().getUuid() != null &&
                !TextUtils.isEmpty(readCharacteristic.getUuid().toString()) &&
                !TextUtils.isEmpty(readCharacteristic.getService().getUuid().toString())) {

            BleManager.getInstance().notify(bleDevice, readCharacteristic.getService().getUuid().toString(),
                    readCharacteristic.getUuid().toString(), new BleNotifyCallback() {
                        @Override
                        public void onNotifySuccess() {
                            // Writes are allowed only once notifications are on, so replies to the
                            // first packets can be received.
                            canWrite = true;
                            startWriteQueueProcessor();
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onNotifySuccess();
                                // Listeners learn of a usable connection here, after subscription
                                // succeeds, not at GATT connect.
                                callBack.connectSuccessful(bleDevice, gatt, status);
                            }
                        }

                        @Override
                        public void onNotifyFailure(BleException exception) {
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onNotifyFailure();
                                callBack.onCFConnectedError(-1);
                            }
                            if (bleDevice != null && connectWriteCharacteristic != null && notifyRetryCount++ < MAX_NOTIFY_RETRY) {
                                // Subscribes again at once, up to MAX_NOTIFY_RETRY times per
                                // connection, as long as a write characteristic is set. Each failure also reports onNotifyFailure
                                // and onCFConnectedError(-1) to every callback.
                                notifyBle(bleDevice, connectReadCharacteristic, gatt, status);
                            }
                            Log.e(TAG, "onNotifyFailure: ------->bleException: " + exception.toString());
                        }

                        @Override
                        public void onCharacteristicChanged(byte[] data) {
                            // Every packet goes to listeners raw before it is inspected or routed
                            // below.
                            for (SoakBleCallBack callBack : callBacks) {
                                callBack.onCharacteristicChanged(data);
                            }

                            /**
                             * 解析 usb 信息，判断插入的设备是 CF还是 CFD
                             * */
                            if (data != null && data.length > 0 && data[0] == 0x55) {
                                // A packet whose first byte is 0x55 sets hasConnect.
                                // getInsertDeviceInfo, set true in onConnectSuccess and cleared
                                // here, limits onCFHidConnected to once per connection.
                                hasConnect = true;
                                if (getInsertDeviceInfo) {
                                    for (SoakBleCallBack callBack : callBacks) {
                                        callBack.onCFHidConnected();
                                    }
                                    isCFDevice = true;
                                    getInsertDeviceInfo = false;
                                }
                            }

                            /**
                             * 交给 CFDLink 库处理
                             * */
                            Log.e(TAG, "onCharacteristicChanged: node port= " + port);

                            // A positive port means a CFDLink node is mounted. After disconnect it
                            // is -1, and data then reaches listeners only.
                            if (port > 0) {
                                // While CFDLink reception is switched off, only 3-byte packets go
                                // on, to BlinkMe; any other length is passed to listeners only.
                                if (isNeedInterruptCFDLinkDataRec) {
                                    /**
                                     * 长度为3的 ack 直接交给 BlinkMe 升级处理，不交给 CFDLink 解析
                                     * */
                                    if (data != null && data.length == 3) {
                                        BlinkMeUpdateUtils.getInstance().recBlinkMeAck(data);
                                    }
                                } else {
                                    Log.e(TAG, "onCharacteristicChanged: " + HexUtil.formatHexString(data, true));
                                    // port is read when the task runs, not when it is queued, so a
                                    // disconnect in between changes the port the packet is parsed
                                    // for.
                                    cfdParserService.execute(() -> {
                                        CFDLinkNativeJni.parseCFDLinkPacket(data, port);
                                    });
                                }
                            }


                        }
                    });
        }

    }

    /**
     * Switches incoming data between CFDLink parsing and BlinkMe ack handling. Both connect and
     * disconnect set it back to false.
     */
    protected void setNeedInterruptCFDLinkDataRec(boolean needInterruptCFDLinkDataRec) {
        this.isNeedInterruptCFDLinkDataRec = needInterruptCFDLinkDataRec;
    }

    /**
     * Does nothing without a device. The result arrives only through the given callback, and the
     * split write size is not changed here.
     */
    public void setMtu(int mtu, BleMtuChangedCallback bleMtuChangedCallback) {
        if (connectBleDevice != null) {
            BleManager.getInstance().setMtu(connectBleDevice, mtu, bleMtuChangedCallback);
        }
    }

    /**
     * 设置高连接优先级
     */
    public void setConnectionIntervalHigh() {
        // Level 1 asks for the high-priority, short-interval link.
        setConnectIntervalLevel(1);
    }

    /**
     * 设置均衡连接优先级
     */
    public void setConnectionIntervalMid() {
        // Level 0 asks for the balanced link.
        setConnectIntervalLevel(0);
    }

    /**
     * 设置低功耗连接优先级
     */
    public void setConnectionIntervalLow() {
        // Level 2 asks for the low-power link.
        setConnectIntervalLevel(2);
    }

    /**
     * Blocks the calling thread and retries until the request is accepted or the link is gone. The
     * levels follow BluetoothGatt: 0 is balanced, 1 is high and 2 is low power.
     */
    private void setConnectIntervalLevel(int level) {
        if (connectBleDevice != null) {
            boolean result = false;
            // The loop ends when the request is accepted or isConnected turns false, and it
            // retries with no pause in between.
            while (!result && BleManager.getInstance().isConnected(connectBleDevice)) {
                result = BleManager.getInstance().requestConnectionPriority(connectBleDevice, level);
            }
        }
    }


    /**
     * Unlike notifyBle there are no UUID checks here, so a null characteristic or service throws.
     */
    public void stopNotify(BleDevice bleDevice, BluetoothGattCharacteristic readCharacteristic) {
        BleManager.getInstance().stopNotify(bleDevice,
                readCharacteristic.getService().getUuid().toString(),
                readCharacteristic.getUuid().toString());
    }

    /**
     * The rule applies to scans started after this call.
     */
    public void setScanRule(BleScanRuleConfig scanRuleConfig) {
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * If Bluetooth is off it asks the library to enable it, then starts scanning right away
     * without waiting for the adapter to come on.
     */
    public void startScan() {
        if (!BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().enableBluetooth();
        }
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                for (SoakBleCallBack callBack : callBacks) {
                    callBack.onScanFinished(scanResultList);
                }
            }

            /**
             * SoakBleCallBack delegate callBack
             * */
            @Override
            public void onScanStarted(boolean success) {
                for (SoakBleCallBack callBack : callBacks) {
                    callBack.onScanStarted(success);
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                for (SoakBleCallBack callBack : callBacks) {
                    callBack.scanningBle(result);
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                for (SoakBleCallBack callBack : callBacks) {
                    // Listeners get no device here; devices reach them through scanningBle and
                    // onScanFinished.
                    callBack.onLeScan();
                }
            }
        });
    }

    /**
     * Sends the same listener events as startScan but starts the scan through the library's
     * scanArr.
     */
    public void startScanArr() {
        if (!BleManager.getInstance().isBlueEnable()) {
            BleManager.getInstance().enableBluetooth();
        }
        BleManager.getInstance().scanArr(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                for (SoakBleCallBack callBack : callBacks) {
                    callBack.onScanFinished(scanResultList);
                }
            }

            /**
             * SoakBleCallBack delegate callBack
             * */
            @Override
            public void onScanStarted(boolean success) {
                for (SoakBleCallBack callBack : callBacks) {
                    callBack.onScanStarted(success);
                }
            }

            @Override
            public void onScanning(BleDevice result) {
                for (SoakBleCallBack callBack : callBacks) {
                    callBack.scanningBle(result);
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                for (SoakBleCallBack callBack : callBacks) {
                    callBack.onLeScan();
                }
            }
        });
    }

    /**
     * Stops a scan started by startScan or startScanArr; listeners then hear of it through
     * onScanFinished.
     */
    public void cancelScanning() {
        BleManager.getInstance().cancelScan();
    }

    /**
     * 为 true 时收到的数据不交给 CFDLink 解析
     * */
    private boolean isNeedInterruptCFDLinkDataRec = false;

    public BleDevice getConnectBleDevice() {
        return connectBleDevice;
    }

    public void connectBle(BleDevice bleDevice) {
        // Ignored while a connect is pending or when the same key is already the current device.
        // bleDevice is dereferenced only when a current device exists.
        if (isConnecting || (connectBleDevice != null && connectBleDevice.getKey().equals(bleDevice.getKey()))) {
            Log.e(TAG, "connectBle: 已在连接中或已连接，忽略重复调用");
            return;
        }
        // Set before connecting. It is cleared in onConnectFail and onConnectSuccess, not by
        // disconnect events.
        isConnecting = true;
        if (connectBleDevice != null && !connectBleDevice.getKey().equals(bleDevice.getKey())) { //连接新设备前先断开当前设备
            Log.d("InteractiveConnection", "BleManager.getInstance().disconnectDevice5");
            // Switching devices: with A current and B requested, A is disconnected before B is
            // connected.
            BleManager.getInstance().disconnect(connectBleDevice);
        }
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                for (SoakBleCallBack callBack : callBacks) {
                    callBack.onStartConnect();
                }
                Log.e(TAG, "onStartConnect...");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Cleared before the retry, along with connectBleDevice, so the delayed connectBle
                // call is not turned away by the guard above.
                isConnecting = false;
                connectBleDevice = null;
                connectWriteCharacteristic = null;
                connectReadCharacteristic = null;
                if (reConnectCount < DEFAULT_CONNECT_RETRY_COUNT) {
                    reConnectCount++;
                    Log.e(TAG, "onConnectFail: retry count " + reConnectCount);
                    // Each retry runs 1 s later on the main thread with the device the library
                    // reported as failed.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        connectBle(bleDevice);
                    }, 1000);
                } else {
                    for (SoakBleCallBack callBack : callBacks) {
                        callBack.onConnectFail(bleDevice, exception);
                    }
                    // Reset once listeners are told, so the next connect the caller starts gets
                    // the full set of retries.
                    reConnectCount = 0;
                }

            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                Log.e(TAG, "onConnectSuccess: 调用 discoverServices");
                // Per-connection state is reset here: retry count, CFDLink routing, the write gate
                // and CF detection.
                isConnecting = false;
                connectBleDevice = bleDevice;
                reConnectCount = 0;
                isNeedInterruptCFDLinkDataRec = false;
                needInterrupt = false;
                getInsertDeviceInfo = true;
                isCFDevice = false;
                // 延迟 800 ms 后查找读写特征值
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Runs 800 ms after connect on the main thread and reads gatt.getServices() as
                    // they stand at that moment. It matches characteristic UUIDs in every service
                    // and ignores service UUIDs.
                    List<BluetoothGattService> serviceAList;
                    serviceAList = gatt.getServices();
                    for (BluetoothGattService service : serviceAList) {
                        List<BluetoothGattCharacteristic> readCharacteristicList = service.getCharacteristics();
                        for (BluetoothGattCharacteristic characteristic : readCharacteristicList) {
                            if (SOAK_NOTIFY_UUID.equals(characteristic.getUuid().toString())
                                    || TEMP_Q4_READ_UUID.equals(characteristic.getUuid().toString())) {
                                connectReadCharacteristic = characteristic;
                            }
                            if (SOAK_WRITE_UUID.equals(characteristic.getUuid().toString())
                                    || TEMP_Q4_WRITE_UUID.equals(characteristic.getUuid().toString())) {
                                connectWriteCharacteristic = characteristic;
                            }
                        }
                    }
                    // Both roles must be found. Otherwise listeners hear
                    // onReadWriteCharacteristicsEmpty and the device is disconnected, which leads
                    // to disconnect cleanup.
                    if (connectReadCharacteristic != null && connectWriteCharacteristic != null) {   //找到了 读写特征值执行下一步操作
                        // Removes a node left from an earlier link so that each connection has
                        // exactly one node.
                        if (port > 0) {     //如果已存在节点 删除原有的节点
                            CFDLinkNativeJni.delCFDLinkNode(port);
                        }
                        // The new port becomes the filter for native send requests and the target
                        // for parsing notifications.
                        port = CFDLinkNativeJni.addCFDLinkNode();//加入 CFDLink 节点并获取端口号
                        CFDLinkNativeJni.setBleConnectType(port);
                        // Emptied before subscribing so packets queued for an earlier link are not
                        // sent on this one.
                        clearBleQueue();//清空数据后再 notify 监听
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            notifyRetryCount = 0;
                            // False until notify succeeds, so a processor loop left from an
                            // earlier connection exits before its next take.
                            canWrite = false;
                            notifyBle(connectBleDevice, connectReadCharacteristic, gatt, status);
                        }, 500);
                    } else {
                        for (SoakBleCallBack callBack : callBacks) {
                            callBack.onReadWriteCharacteristicsEmpty();
                        }
                        BleManager.getInstance().disconnect(connectBleDevice);
                    }

                }, 800);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected,
                                       BleDevice device,
                                       BluetoothGatt gatt,
                                       int status) {
                Log.e(TAG, "onDisConnected: ----------> isActiveDisConnected= " + isActiveDisConnected + " status= " + status);
                // Cleanup runs when the event is for the current device or either side is null. An
                // event for a device left behind by a switch skips cleanup but still reaches
                // listeners.
                if (connectBleDevice == null || device == null || connectBleDevice.getKey().equals(device.getKey())) {
                    // Status 0 means cleanup adds no synthetic onDisConnected, because the loop
                    // below forwards the real one.
                    onDisconnectBleEvent(0);
                }
                for (SoakBleCallBack callBack : callBacks) {
                    callBack.onDisConnected(isActiveDisConnected, device, gatt, status);
                }


            }
        });

    }

    /**
     * 防止重复连接中
     */
    private boolean isConnecting = false;

    /**
     * Set by a 0x55 notification and cleared by disconnect cleanup.
     */
    boolean hasConnect = false;

    /**
     * Set once a 0x55 packet arrives while getInsertDeviceInfo is true; it decides whether cleanup
     * sends onCFDisConnected.
     */
    private boolean isCFDevice = false;

    /**
     * True from onConnectSuccess until the first 0x55 packet; onDestroy clears it.
     */
    private boolean getInsertDeviceInfo = true;

    /**
     * 当前正在进行断开处理，防重入
     */
    private volatile boolean disconnecting = false;

    /**
     * Status 1 comes from the receiver (adapter off or ACL disconnect) and sends each listener a
     * synthetic onDisConnected(true, null, null, 0). Status 0 comes from the GATT callback, which
     * reports on its own. A call made while cleanup is already running returns at once.
     */
    private void onDisconnectBleEvent(int deviceDisconnectStatus) {
        Log.e(TAG, "onDisconnectBleEvent: ----------> status=" + deviceDisconnectStatus);
        if (disconnecting) {
            Log.w(TAG, "onDisconnectBleEvent: already handling disconnection, ignore");
            return;
        }
        disconnecting = true;
        try {
            for (SoakBleCallBack callBack : callBacks) {
                if (deviceDisconnectStatus == 1) {
                    callBack.onDisConnected(true, null, null, 0);
                }
                if (isCFDevice) {
                    callBack.onCFDisConnected();
                }
            }
            DeviceManager.INSTANCE.setDeviceOfflineTimeOut(0);
            DeviceManager.INSTANCE.reStoreSubscribeDevice(1);
            // Removes the node and sets port to -1, so later notifications are not parsed and
            // later native packets are filtered out.
            if (port > 0) {
                CFDLinkNativeJni.delCFDLinkNode(port);
            }
            port = -1;
            reConnectCount = 0;
            /**
             * 清理BLE连接
             */
            if (connectBleDevice != null) {
                Log.d("InteractiveConnection", "Calling BleManager.disconnect for cleanup");
                try {
                    // A throw from disconnect is logged and swallowed so the rest of the reset
                    // still runs.
                    BleManager.getInstance().disconnect(connectBleDevice);
                } catch (Exception e) {
                    Log.w(TAG, "disconnect threw", e);
                }
            }
            //升级中则标记需要终止升级
            if (BlinkMeUpdateUtils.getInstance().isStartUpdate()) {
                BlinkMeUpdateUtils.getInstance().setNeedUpdateTerminal(true);
            }
            isNeedInterruptCFDLinkDataRec = false;
            byteQueue.clear();
            isNeedReWrite = false;
            needInterrupt = false;
            hasConnect = false;
            connectBleDevice = null;
            connectWriteCharacteristic = null;
            connectReadCharacteristic = null;
        } finally {
            // In finally, so an exception from a listener or a native call cannot leave the guard
            // set and block later cleanups.
            disconnecting = false;
        }
    }

    public void disConnectBle(BleDevice bleDevice) {
        Log.d("InteractiveConnection", "BleManager.getInstance().disconnectDevice3");
        // Disconnects every device BleManager holds. The connection fields are reset later by the
        // onDisConnected callback, while port is cleared here at once.
        BleManager.getInstance().disconnectAllDevice();
        if (port > 0) {
            CFDLinkNativeJni.delCFDLinkNode(port);
        }
        port = -1;
    }

    public void onDestroy() {
        Log.d("InteractiveConnection", "BleManager.getInstance().disconnectDevice4");
        // Order matters: devices are disconnected and the library destroyed before listeners hear
        // onDestroy.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        for (SoakBleCallBack callBack : callBacks) {
            callBack.onDestroy();
        }
        reConnectCount = 0;
        isCFDevice = false;
        getInsertDeviceInfo = false;
        // Unregisters only after a completed init, because unregistering a receiver that was never
        // registered throws.
        if (isInitStatus && application != null) {
            application.unregisterReceiver(receiver);
            CFDLinkNativeJni.removeSendDataEvent(sendDataListener);
        }
        // Clearing it ends bleWrite's loop and lets a later init run again.
        isInitStatus = false;
    }

    /**
     * The result goes to listeners only, and nothing happens without a device.
     */
    private void readRssi() {
        if (connectBleDevice != null) {
            BleManager.getInstance().readRssi(connectBleDevice, new BleRssiCallback() {
                @Override
                public void onRssiFailure(BleException exception) {
                    for (SoakBleCallBack callBack : callBacks) {
                        callBack.onRssiFailure(exception);
                    }
                }

                @Override
                public void onRssiSuccess(int rssi) {
                    for (SoakBleCallBack callBack : callBacks) {
                        callBack.onRssiSuccess(rssi);
                    }
                }
            });
        }
    }


    /**
     * Registered in init and unregistered in onDestroy.
     */
    private BluetoothStatusReceiver receiver = new BluetoothStatusReceiver();

    /**
     * Handles the broadcasts registered in init. It runs on the main thread, because
     * registerReceiver is called without a handler.
     */
    private class BluetoothStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG, "BluetoothStatusReceiver onReceive: action= " + action);
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) { // 蓝牙开关状态发生变化
                // A missing extra defaults to 0, which matches neither case below, so nothing
                // happens.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                Log.e(TAG, "BluetoothStatusReceiver:blueState = " + blueState);
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF: // 蓝牙已关闭
                        for (SoakBleCallBack callBack : callBacks) {
                            callBack.onBluetoothStateChange(false);
                        }

                        // Adapter off is handled as a disconnect of the current device, after
                        // listeners hear the state change.
                        onDisconnectBleEvent(1);
                        break;

                    case BluetoothAdapter.STATE_ON: //蓝牙已经打开
                        for (SoakBleCallBack callBack : callBacks) {
                            callBack.onBluetoothStateChange(true);
                        }

                        break;
                }
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)
                    || BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                // 仅处理当前已连接设备的 ACL 事件，忽略其它设备的 ACL 事件
                BluetoothDevice eventDevice =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // An ACL broadcast without a device cannot be matched, so it is skipped.
                if (eventDevice == null) {
                    Log.w(TAG, "BluetoothStatusReceiver: event device null, ignore");
                    return;
                }
                String eventMac = eventDevice.getAddress();
                String connectedMac = connectBleDevice != null
                        ? connectBleDevice.getMac() : "null";
                Log.i(TAG, "ACL event for " + eventMac
                        + " current connected: " + connectedMac);
                // MAC strings are compared ignoring case, so the same address in different letter
                // case still matches.
                if (connectBleDevice != null
                        && eventMac.equalsIgnoreCase(connectBleDevice.getMac())) {
                    if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                        Log.e(TAG, "ACL_DISCONNECTED for connected device -> clean up");
                        // ACL loss of the current device runs full cleanup, with a synthetic
                        // onDisConnected sent to listeners.
                        onDisconnectBleEvent(1);
                    } else {
                        Log.i(TAG, "ACL_CONNECTED for connected device - no GATT action here");
                    }
                } else {
                    Log.i(TAG, "ACL event for other device - ignore");
                }
            }
        }

    }

}
