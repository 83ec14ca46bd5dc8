/*
 * Finds one USB device of vendor 11912 or 12037, asks for permission, opens it and claims its HID
 * or communications interface, then moves bytes between its endpoints and the CFDLinkNativeJni
 * layer. Attach and permission broadcasts drive initUsbData. A successful claim registers a native
 * node whose port number tags every later packet. A single-thread reader hands incoming reports to
 * listeners and then to the native parser or one of two update parsers, while the native layer
 * sends outgoing frames back through sendToUsb. Some products frame reports with a leading 0x03,
 * and a detach broadcast resets the node, the port and the flags so the next attach starts over.
 */
package com.valvolia.device;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.hardware.usb.UsbRequest;
import android.os.Build;

import com.valvolia.device.bean.ProjectType;
import com.valvolia.device.utils.BOYALink3Update;
import com.valvolia.device.utils.BoYaMagicUpdate;
import com.valvolia.device.utils.CFDLHexUtil;
import com.valvolia.device.utils.FileUtils;
import com.valvolia.device.utils.LogUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HID 连接
 */
public class CFDLinkHidManager {
    private static final String TAG = "CFDLinkHidManager";
    /**
     * hid设备
     */
    private UsbDevice mHidUsbDevice;
    /**
     * 连接上下文
     */
    private Context mContext;
    private UsbManager manager;
    /**
     * hid的接口
     */
    private UsbInterface mInterface;
    /**
     * The last IN and the last OUT endpoint of the chosen interface, both set in initUsbData.
     * Reads use usbEpIn and every write uses usbEpOut.
     */
    private UsbEndpoint usbEpIn, usbEpOut;
    private UsbDeviceConnection mDeviceConnection;
    /**
     * This is not final: init(Context, String, ProjectType) replaces it. Both the receiver filter
     * and the permission PendingIntent use its current value, so init must run before any
     * permission request.
     */
    private static String ACTION_USB_PERMISSION = "com.valvolia.device.USB_PERMISSION";
    /**
     * Runs only the read loop from readFromUsb, keeping the blocking requestWait off the caller's
     * thread. Firmware jobs use updateService instead.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Volatile because the read thread and the broadcast receiver share them. hasInterrupt keeps
     * the read loop alive. hasConnect gates sendToUsb and becomes true once a report led by 0x55
     * or 0x03 arrives, or once a matching 0x55 frame is sent to certain products.
     */
    volatile boolean hasInterrupt = true, hasConnect = false;
    private int vendorId, productId;
    private HashMap<String, UsbDevice> deviceList;
    DeviceConnectReceiver deviceConnectReceiver;
    /**
     * Selects the device filter that initUsbData applies and the connect rules in sendToUsb; it
     * stays MITEDEX until init sets it.
     */
    private ProjectType mProjectType = ProjectType.MITEDEX;

    public void registerHidCFDLinkEventListener(OnHidCFDLinkEventListener listener) {
        hidCFDLinkEventListeners.add(listener);
    }

    /**
     * Copy-on-write, so listeners can be added or removed while the read thread or the receiver is
     * iterating the list, without ConcurrentModificationException.
     */
    private List<OnHidCFDLinkEventListener> hidCFDLinkEventListeners = new CopyOnWriteArrayList<>();

    private CFDLinkHidManager() {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, lazily, on the first getInstance call, and
     * class-initialization locking makes that thread-safe.
     */
    private static class CFDLinkHidManagerHolder {
        private final static CFDLinkHidManager INSTANCE = new CFDLinkHidManager();
    }

    public static CFDLinkHidManager getInstance() {
        return CFDLinkHidManagerHolder.INSTANCE;
    }

    public void init(Context context, ProjectType projectType) {
        init(context, ACTION_USB_PERMISSION, projectType);
    }

    /**
     * Must run before anything else, because initUsbData dereferences mContext. One filter catches
     * the permission result and both attach and detach, so all three paths end in
     * DeviceConnectReceiver.
     */
    public void init(Context context, String action, ProjectType projectType) {
        mContext = context;
        mProjectType = projectType;
        ACTION_USB_PERMISSION = action;
        IntentFilter intentFilter = new IntentFilter(ACTION_USB_PERMISSION);
        deviceConnectReceiver = new DeviceConnectReceiver();
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        // Android 14 and later require an export flag when a receiver is registered at run time.
        // RECEIVER_EXPORTED lets broadcasts from outside the app, such as the system's USB attach
        // and detach, reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.registerReceiver(deviceConnectReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(deviceConnectReceiver, intentFilter);
        }

        // Covers a device that was already plugged in before init, for which no attach broadcast
        // will come.
        initUsbData();
    }

    /**
     * 重新获取Usb数据
     */
    public void reInitUsbData() {
        initUsbData();
    }

    /**
     * isAddHIDEvent prevents the same send listener from being added to the native layer twice.
     * The detach branch clears it so the next connection registers again.
     */
    public void reConnectedSendUsbListener() {
        if (!isAddHIDEvent) {
            isAddHIDEvent = true;
            CFDLinkNativeJni.addSendDataEvent(sendAppDataListener);
        }
    }

    public void removeSendDataListener() {
        CFDLinkNativeJni.removeSendDataEvent(sendAppDataListener);
    }

    /**
     * True only when the current device is vendor 12037 with product 8 or 65535. For these devices
     * readFromUsb strips a leading 0x03 from reports, matching the 0x03 that sendToUsb adds once
     * isBlinkMixOrGLink is set.
     */
    public boolean isBelongToHeader03Hid() {

        if (mHidUsbDevice == null) return false;
        if ((mHidUsbDevice.getVendorId() == 12037 &&
                mHidUsbDevice.getProductId() == 65535)
                ||
                (mHidUsbDevice.getVendorId() == 12037 &&
                        mHidUsbDevice.getProductId() == 8)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是身份为BoYaCentralHID
     */
    public boolean isBelongToBoYaCentralHid(UsbDevice usbDevice) {
        /**
         *  屏蔽 BoYaCentral APP
         */
        if (usbDevice.getVendorId() == 12037 && usbDevice.getProductId() == 5012) {
            return true;
        }
        // Returns true for any device of vendor 11912 or 12037, so the product 5012 test above
        // gives the same answer as this line. The argument must not be null.
        return usbDevice.getVendorId() == 11912 || usbDevice.getVendorId() == 12037;
    }

    /**
     * isRequestPermission limits the permission dialog to one request per attach, and detach
     * resets it. reTryClaimInterface counts failed claims in claimInterface.
     */
    private boolean isAddHIDEvent = false;
    private boolean isRequestPermission = false;
    private int reTryClaimInterface = 0;

    /**
     * Devices come from the HashMap returned by UsbManager, whose iteration order is unspecified,
     * so with several matching devices the one picked is not fixed. mInterface and the endpoints
     * keep their values between calls.
     */
    private void initUsbData() {
        reTryClaimInterface = 0;
        manager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        deviceList = manager.getDeviceList();
        if (deviceList == null || deviceList.size() == 0) {
            return;
        }
        Iterator<UsbDevice> iterator = deviceList.values().iterator();
        UsbDevice usbDevice;
        while (iterator.hasNext()) {
            usbDevice = iterator.next();
            LogUtil.e(TAG, "initUsbData: VendorId= " + usbDevice.getVendorId() + " ProductId= " + usbDevice.getProductId());
            // Under MITEDEX the first device of vendor 11912 or 12037 wins, with two exceptions
            // that end the whole scan. Product 5012 is skipped with no device set, and product 9
            // is handed to B3pHidManager instead of being managed here.
            if (mProjectType == ProjectType.MITEDEX) {
                if (usbDevice.getVendorId() == 11912 || usbDevice.getVendorId() == 12037) {
                    /**
                     * 屏蔽 hid的接口
                     */
                    if (usbDevice.getVendorId() == 12037 && usbDevice.getProductId() == 5012) {
                        LogUtil.e(TAG, "Shield BoYaCentral APP boyalink..............");
                        return;
                    }
                    if (usbDevice.getVendorId() == 12037 && usbDevice.getProductId() == 9) {
                        /**
                         * 1、初始化B3P的Hid
                         * 2、return 不再处理B3P主的逻辑
                         */
                        B3pHidManager.INSTANCE.init(mContext, usbDevice);
                        return;
                    }
                    LogUtil.e(TAG, "mHidUsbDevice init");
                    mHidUsbDevice = usbDevice;
                    break;
                }
            } else if (mProjectType == ProjectType.BOYA_CENTRAL) {
                if (usbDevice.getVendorId() == 11912 || usbDevice.getVendorId() == 12037) {
                    if (usbDevice.getVendorId() == 12037 && usbDevice.getProductId() == 5012) {
                        LogUtil.e(TAG, "Shield BoYaCentral APP boyalink..............");
                        return;
                    }

                    mHidUsbDevice = usbDevice;
                    break;
                }
            }
        }

        if (mHidUsbDevice == null) {
            return;
        }

        // Picks the first interface whose USB class is 2 (communications) or 3 (HID), which are
        // the standard class codes.
        for (int i = 0; i < mHidUsbDevice.getInterfaceCount(); i++) {
            UsbInterface usb = mHidUsbDevice.getInterface(i);
            int usbCls = usb.getInterfaceClass();
            if (usbCls == 2 || usbCls == 3) {
                mInterface = usb;
                break;
            }
        }
        // At least two endpoints are required so that both an IN and an OUT endpoint can exist.
        // With more than two, the loop keeps the last one of each direction.
        if (mInterface == null || mInterface.getEndpointCount() < 2)
            return;
        for (int i = 0; i < mInterface.getEndpointCount(); i++) {
            UsbEndpoint end = mInterface.getEndpoint(i);
            if (end.getDirection() == UsbConstants.USB_DIR_IN) {
                usbEpIn = end;
            } else if (end.getDirection() == UsbConstants.USB_DIR_OUT) {
                usbEpOut = end;
            }
        }
        if (mInterface != null) {
            if (manager.hasPermission(mHidUsbDevice)) {
                // A port above zero means a native node already exists for an open connection. A
                // repeated attach or permission broadcast then leaves the working link alone
                // instead of reopening it.
                if (port > 0 && mDeviceConnection != null) return;
                // Closes a connection from an earlier open before replacing it, so its handle is
                // not left open.
                if (mDeviceConnection != null) mDeviceConnection.close();
                mDeviceConnection = manager.openDevice(mHidUsbDevice);
                if (mDeviceConnection == null) {
                    LogUtil.e(TAG, "initUsbData: mDeviceConnection is null--------->");
                    return;
                }
                reTryClaimInterface = 0;
                claimInterface();
                reTryClaimInterface = 0;
            } else {
                // 尚无权限时申请一次
                if (!isRequestPermission) {
                    // The permission result arrives as an ACTION_USB_PERMISSION broadcast, which
                    // the receiver turns into another initUsbData call that now finds permission
                    // granted. Android 12 and later require a mutability flag on a PendingIntent.
                    PendingIntent pi = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
                    manager.requestPermission(mHidUsbDevice, pi);
                    isRequestPermission = true;
                }
            }
        }
    }

    /**
     * Claims with force set to true, which detaches any kernel driver bound to the interface. On
     * failure it calls itself again at once, with no delay. The counter runs from 0 to 121, so 122
     * claims are tried before the connection is closed and nulled, and the device stays unusable
     * until the next initUsbData.
     */
    private void claimInterface() {
        boolean forceClaim = mDeviceConnection.claimInterface(mInterface, true);
        if (forceClaim) {
            if (mHidUsbDevice != null) {
                LogUtil.e(TAG, "initUsbData: mHidUsbDevice.getVendorId= " + mHidUsbDevice.getVendorId() +
                        " mHidUsbDevice.getProductId= " + mHidUsbDevice.getProductId());
            }
            // Success is the only path that creates the native node and starts reading.
            sendHeartBeatToMCU();
        } else {
            LogUtil.e(TAG, "initUsbData:claimInterface is not true");
            if (reTryClaimInterface <= 120) {
                reTryClaimInterface++;
                claimInterface();
            } else {
                mDeviceConnection.close();
                mDeviceConnection = null;
            }
        }
    }

    /**
     * sendBytes holds the frame actually written, which may be the input with a 0x03 prefix.
     * isBlinkMixOrGLink turns that prefixing on and is set both here on send and by reads.
     */
    private byte[] sendBytes;
    private boolean isBlinkMixOrGLink;


    /**
     * The native layer calls this through sendAppDataListener with a packet and the port it
     * belongs to. Packets for any other port are dropped, so traffic for other nodes never reaches
     * this device.
     */
    private void sendToUsb(byte[] bytes, int portNum) {
        LogUtil.i(TAG, "packet------> " + CFDLHexUtil.formatHexString(bytes, true));
        if (mHidUsbDevice == null) return;
        if (mDeviceConnection == null) return;
        if (bytes == null) return;
        if (bytes.length == 0) return;
        LogUtil.e(TAG, "sendToUsb: port= " + port + " ,portNum= " + portNum);
        if (port != portNum) return;

        // A 0x55 frame whose bytes 14 and 15 are zero marks the link as connected for selected
        // products before any reply arrives. For vendor 12037 with product 8 or 65535, it also
        // switches on 0x03 framing.
        if (mProjectType == ProjectType.MITEDEX) {
            if (bytes.length > 15) {
                if (bytes[0] == 0x55 && bytes[14] == 0x00 && bytes[15] == 0x00) {
                    if (mHidUsbDevice != null && mHidUsbDevice.getVendorId() == 12037 &&
                            (mHidUsbDevice.getProductId() == 8 || mHidUsbDevice.getProductId() == 65535)) {
                        isBlinkMixOrGLink = true;
                        hasConnect = true;
                    }
                    if (mHidUsbDevice != null && mHidUsbDevice.getVendorId() == 12037 &&
                            mHidUsbDevice.getProductId() == 59) {
                        hasConnect = true;
                    }
                }
            }
        }
        if (mProjectType == ProjectType.BOYA_CENTRAL) {
            if (bytes.length > 15) {
                if (bytes[0] == 0x55 && bytes[14] == 0x00 && bytes[15] == 0x00) {
                    if (mHidUsbDevice != null && mHidUsbDevice.getVendorId() == 12037 &&
                            (mHidUsbDevice.getProductId() == 59 || mHidUsbDevice.getProductId() == 58)) {
                        hasConnect = true;
                    }
                }
            }
        }

        // Frames whose bytes 13 and 14 are 0x00 and 0x0b are firmware data. FileUtils.sliceBytes
        // splits them with size 63, each slice is sent as a 64-byte report led by 0x03, and the
        // hasConnect check is skipped. If the slices come back as 63, 63 and 4 bytes, the result
        // is one 192-byte transfer.
        if (isBlinkMixOrGLink) {
            if (bytes.length > 14 && bytes[13] == 0x00 && bytes[14] == 0x0b) {
                LogUtil.e(TAG, "升级包拆分前= " + bytes.length + ";data:" + CFDLHexUtil.formatHexString(bytes, true));
                writeUpdateFirmwareToSingle2(FileUtils.sliceBytes(bytes, 63), portNum);
                return;
            }
            // Other frames gain one leading 0x03 byte; for example, a 20-byte frame becomes 21
            // bytes.
            byte[] prefixedBytes = new byte[bytes.length + 1];
            prefixedBytes[0] = 0x03;  // 插入0x03
            System.arraycopy(bytes, 0, prefixedBytes, 1, bytes.length);
            sendBytes = prefixedBytes;
        } else {
            sendBytes = bytes;
        }

        LogUtil.e(TAG, "sendToUsb-> " + CFDLHexUtil.formatHexString(sendBytes, true));
        if (sendBytes == null) return;
        // Until the device has shown it is connected, every listener gets onCFConnectedError(-1)
        // and nothing is written.
        if (!hasConnect) {
            if (hidCFDLinkEventListeners != null) {
                for (OnHidCFDLinkEventListener listener : hidCFDLinkEventListeners) {
                    listener.onCFConnectedError(-1);
                }
                return;
            }
        }
        // The test reads the unprefixed input. A 0x55 frame with 0x06 0x80 0xAA 0x55 at bytes 14
        // to 17 goes through splitData in raw 64-byte chunks, with no 0x03 prefix and no
        // onWriteCallback.
        if (bytes[0] == 0x55 && bytes[14] == 0x06 && (bytes[15] & 0xFF) == 0x80
                && (bytes[16] & 0xFF) == 0xAA && (bytes[17] & 0xFF) == 0x55) {

            splitData(bytes);
        } else {
            // bulkTransfer returns the number of bytes written, or a negative value on failure
            // within the 100 ms timeout. Listeners receive that result together with the frame.
            int length = mDeviceConnection.bulkTransfer(usbEpOut, sendBytes, sendBytes.length, 100);

            for (OnHidCFDLinkEventListener listener : hidCFDLinkEventListeners) {
                listener.onWriteCallback(length, sendBytes);
            }
            LogUtil.e(TAG, "sendToUsb-----> send len= " + length);
        }

    }

    /**
     * Writes the bytes exactly as given, with no port, prefix or connect checks. A timeout of 0
     * means bulkTransfer does not time out. The bytes must not be null.
     */
    public void sendDataToUsb(byte[] bytes) {
        if (mHidUsbDevice == null) return;
        if (mDeviceConnection == null) return;

        mDeviceConnection.bulkTransfer(usbEpOut, bytes, bytes.length, 0);
    }

    /**
     * Writes the array in pieces of at most 64 bytes, and ceiling division gives the count. For
     * example, 150 bytes give (150+63)/64 = 3 transfers of 64, 64 and 22 bytes. Transfer results
     * are ignored, and mDeviceConnection must be open.
     */
    public void splitData(byte[] byteBuffer) {
        int maxSize = 64;
        int packetCount = (byteBuffer.length + maxSize - 1) / maxSize;

        for (int i = 0; i < packetCount; i++) {
            int start = i * maxSize;
            int lens = Math.min(maxSize, byteBuffer.length - start);
            mDeviceConnection.bulkTransfer(usbEpOut, byteBuffer, start, lens, 0);
        }
    }

    /**
     * Returns -3 when there is no device, no connection or a different port; otherwise it returns
     * the bulkTransfer result. The firmware writers treat any negative value as a failure to
     * retry.
     */
    private int sendUpdateDataToDevice(byte[] bytes, int portNum) {
        if (mHidUsbDevice == null) return -3;
        if (mDeviceConnection == null) return -3;
        LogUtil.e(TAG, "sendUpdateDataToDevice: port= " + port + "portNum= " + portNum);
        if (port != portNum) return -3;  // 不是当前端口,不发送

        LogUtil.e(TAG, "sendUpdateDataToDevice-----> " + CFDLHexUtil.formatHexString(bytes, true));
        int length = mDeviceConnection.bulkTransfer(usbEpOut, bytes, bytes.length, 100);
        LogUtil.e(TAG, "sendUpdateDataToDevice-----> send ret= " + length);

        return length;
    }

    /**
     * A single worker thread, so firmware jobs run one at a time in submission order and never
     * block the read loop or the caller.
     */
    private final ExecutorService updateService = Executors.newSingleThreadExecutor();

    /**
     * 组包发送,每次合并两包
     */
    private void writeUpdateFirmwareToCombine(byte[][] source, int portNum) {
        if (source == null) {
            LogUtil.e(TAG, "writeUpdateFirmwareToCombine null == source.........");
            return;
        }
        // Each round sends two slices in one 128-byte buffer, each in its own 64-byte half led by
        // 0x03, or a single 64-byte report for a last odd slice. Every slice must fit in 63 bytes.
        // For five slices the steps are 0 (slices 0 and 1), 2 (slices 2 and 3), then 4 alone,
        // after which step becomes 5 and the loop ends. Eleven failures in a row stop the job.
        updateService.execute(() -> {
            int step = 0;
            int tryCount = 0;
            while (step < source.length) {
                try {
                    if (tryCount > 10) {
                        LogUtil.e(TAG, "tryCount > 10 失败");
                        break;
                    }
                    int nextStep = step + 1;
                    byte[] packet;
                    byte[] temp;
                    if (nextStep < source.length) {
                        packet = new byte[128];
                        packet[0] = 0x03;
                        temp = source[step];
                        System.arraycopy(temp, 0, packet, 1, temp.length);
                        packet[64] = 0x03;
                        temp = source[nextStep];
                        System.arraycopy(temp, 0, packet, 65, temp.length);
                    } else {
                        packet = new byte[64];
                        packet[0] = 0x03;
                        temp = source[step];
                        System.arraycopy(temp, 0, packet, 1, temp.length);
                    }
                    int ret = sendUpdateDataToDevice(packet, portNum);
                    LogUtil.e(TAG, "writeUpdateFirmwareToCombine step =" + step);
                    if (ret >= 0) {
                        step = (step + 2 < source.length) ? step + 2 : nextStep;
                        tryCount = 0;
                    } else {
                        tryCount++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * getInsertDeviceInfo makes onCFHidConnected fire once per attach, and the detach branch sets
     * it back to true. sendHeartBeat is only ever assigned, here and in the receiver.
     */
    private boolean getInsertDeviceInfo = true;
    private boolean sendHeartBeat = true;

    /**
     * 多包发送
     */
    private void writeUpdateFirmwareToSingle2(byte[][] source, int portNum) {
        if (source == null) {
            LogUtil.e(TAG, "writeUpdateFirmwareToSingle2 null == source.........");
            return;
        }
        try {
            // Unlike the other writers, this runs on the caller's thread. Every slice becomes a
            // 64-byte report led by 0x03, and all of them go out in one transfer whose result is
            // ignored. A slice longer than 63 bytes throws; the exception is caught and nothing is
            // sent.
            byte[] sendUpdateBytes = new byte[source.length * 64];
            byte[] temp;
            byte[] firstElement;
            for (int i = 0; i < source.length; i++) {
                firstElement = new byte[64];
                firstElement[0] = 0x03;
                temp = source[i];
                System.arraycopy(temp, 0, firstElement, 1, temp.length);
                System.arraycopy(firstElement, 0, sendUpdateBytes, i * 64, firstElement.length);
            }

            sendUpdateDataToDevice(sendUpdateBytes, portNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 多包发送
     */
    private void writeUpdateFirmwareToSingle1(byte[][] source, int portNum) {
        if (source == null) {
            LogUtil.e(TAG, "writeUpdateFirmwareToSingle1 null == source.........");
            return;
        }
        // Builds the same concatenated buffer as writeUpdateFirmwareToSingle2 on every attempt and
        // resends all of it until one transfer returns zero or more. It gives up after eleven
        // negative results in a row.
        updateService.execute(() -> {
            boolean is_succ = true;
            int tryCount = 0;

            while (is_succ) {
                try {
                    if (tryCount > 10) {
                        break;
                    }
                    byte[] sendUpdateBytes = new byte[source.length * 64];
                    byte[] temp;
                    byte[] firstElement;
                    for (int i = 0; i < source.length; i++) {
                        firstElement = new byte[64];
                        firstElement[0] = 0x03;
                        temp = source[i];
                        System.arraycopy(temp, 0, firstElement, 1, temp.length);
                        System.arraycopy(firstElement, 0, sendUpdateBytes, i * 64, firstElement.length);

                    }

                    int ret = sendUpdateDataToDevice(sendUpdateBytes, portNum);
                    LogUtil.e(TAG, "writeUpdateFirmwareToSingle1 tryCount =" + tryCount);
                    if (ret < 0) {
                        tryCount++;
                    } else {
                        tryCount = 0;
                        is_succ = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 单包发送
     */
    private void writeUpdateFirmwareToSingle(byte[][] source, int portNum) {
        if (source == null) {
            LogUtil.e(TAG, "writeUpdateFirmwareToSingle null == source.........");
            return;
        }
        // Sends one 64-byte report per slice, 0x03 first, and advances only when the transfer does
        // not fail. Eleven consecutive failures on one slice end the job with the rest unsent.
        updateService.execute(() -> {
            int tryCount = 0;
            int step = 0;
            byte[] firstElement;
            byte[] temp;
            while (step < source.length) {
                try {
                    if (tryCount > 10) {
                        LogUtil.e(TAG, "tryCount > 10 失败");
                        break;
                    }
                    firstElement = new byte[64];
                    firstElement[0] = 0x03;
                    temp = source[step];
                    System.arraycopy(temp, 0, firstElement, 1, temp.length);
                    int ret = sendUpdateDataToDevice(firstElement, portNum);
                    LogUtil.e(TAG, "writeUpdateFirmwareToSingle step =" + step);
                    if (ret < 0) {
                        tryCount++;
                    } else {
                        step++;
                        tryCount = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * hasInterrupt is set true first, so a loop started after a detach cleared it runs again. The
     * loop queues one request at a time on usbEpIn and blocks in requestWait. The flag is checked
     * only between requests, so stopping takes effect only after the pending request completes.
     */
    private void readFromUsb() {
        hasInterrupt = true;
        if (mDeviceConnection == null) return;
        executorService.execute(() -> {
            // The buffer is sized to the IN endpoint's max packet size, and every report is read
            // into the same array. buffer.length is always that size, so the empty branch can only
            // run when the size is zero.
            int bb = usbEpIn.getMaxPacketSize();
            ByteBuffer mBuffer = ByteBuffer.allocate(bb);
            UsbRequest usbRequest = new UsbRequest();
            while (hasInterrupt) {
                usbRequest.initialize(mDeviceConnection, usbEpIn);
                usbRequest.queue(mBuffer, bb);
                if (mDeviceConnection.requestWait() == usbRequest) {
                    byte[] buffer = mBuffer.array();
                    LogUtil.i(TAG, "收到数据---> " + CFDLHexUtil.formatHexString(buffer, true));
                    if (buffer.length == 0) {

                        for (OnHidCFDLinkEventListener listener : hidCFDLinkEventListeners) {
                            listener.onReadCallback(-1, null);
                        }

                        usbRequest.close();
                        return;
                    }

                    // Listeners see every raw report before any stripping or parsing.
                    for (OnHidCFDLinkEventListener listener : hidCFDLinkEventListeners) {
                        listener.onReadCallback(0, buffer);
                    }

                    // A report led by 0x55 or 0x03 shows the device is talking. hasConnect then
                    // opens sendToUsb, and the first such report after an attach fires
                    // onCFHidConnected.
                    if (buffer[0] == 0x55) {
                        hasConnect = true;
                        if (getInsertDeviceInfo) {
                            getInsertDeviceInfo = false;
                            if (hidCFDLinkEventListeners != null) {
                                for (OnHidCFDLinkEventListener listener : hidCFDLinkEventListeners) {
                                    listener.onCFHidConnected();
                                }
                            }
                        }
                    }

                    byte[] temp = null;
                    /**
                     * 首字节为0x03时,Header03类设备需去掉该字节
                     */
                    if (buffer != null && buffer.length > 0 && buffer[0] == 0x03) {
                        // For vendor 12037 with product 8 or 65535, the 0x03 is removed before
                        // native parsing and outgoing frames start to carry it. Other devices pass
                        // the report through unchanged.
                        if (isBelongToHeader03Hid()) {
                            isBlinkMixOrGLink = true;
                            temp = new byte[buffer.length - 1];
                            System.arraycopy(buffer, 1, temp, 0, buffer.length - 1);
                        } else {
                            isBlinkMixOrGLink = false;
                            temp = buffer;
                        }
                        hasConnect = true;
                        if (getInsertDeviceInfo) {
                            getInsertDeviceInfo = false;
                            if (hidCFDLinkEventListeners != null) {
                                for (OnHidCFDLinkEventListener listener : hidCFDLinkEventListeners) {
                                    listener.onCFHidConnected();
                                }
                            }
                        }
                    } else {
                        temp = buffer;
                    }
                    LogUtil.i(TAG, "temp------> " + CFDLHexUtil.formatHexString(temp, true));
                    // A 0x55 report with 0x06 0x80 0xAA 0x55 at bytes 14 to 17 carries a
                    // little-endian length in bytes 21 and 22. The slice from byte 16 up to that
                    // length plus 23 goes to BOYALink3Update. For example, bytes 21 and 22 of 0x10
                    // and 0x00 give end = 16 + 23 = 39, so bytes 16 to 38 are passed. An end past
                    // the buffer is logged and dropped.
                    if (buffer.length > 17 && buffer[0] == 0x55 && buffer[14] == 0x06 && (buffer[15] & 0xFF) == 0x80
                            && (buffer[16] & 0xFF) == 0xAA && (buffer[17] & 0xFF) == 0x55) {
                        if (buffer.length > 22) {
                            int end = (buffer[21] & 0xFF | ((buffer[22] & 0xFF) << 8)) + 23;
                            if (end <= buffer.length) {
                                byte[] bbb = Arrays.copyOfRange(buffer, 16, end);
                                BOYALink3Update.INSTANCE.parseData(bbb);
                            } else {
                                LogUtil.e(TAG, "readFromUsb: packet length exceeds buffer, len= " + end);
                            }
                        }
                    } else if (buffer.length > 1 && buffer[0] == 0x03 && ((buffer[1] & 0xff) == 0x92 || (buffer[1] & 0xff) == 0x94)) {
                        // Reports led by 0x03 and followed by 0x92 or 0x94 go whole, prefix
                        // included, to BoYaMagicUpdate instead of the native parser.
                        BoYaMagicUpdate.INSTANCE.parseData(buffer);
                    } else {
                        // Every other report reaches the native parser only while a node exists,
                        // tagged with its port.
                        if (port > 0 && temp != null && temp.length > 0) {
                            CFDLinkNativeJni.parseCFDLinkPacket(temp, port);
                        }
                    }
                }
            }
            // Reached only after hasInterrupt turns false; it releases the request.
            usbRequest.close();
        });
    }

    private void closeReadFromUsb() {
        hasInterrupt = false;
    }

    /**
     * Held as one fixed reference so that the very same listener object can be added to and
     * removed from the native layer.
     */
    private final CFDLinkNativeJni.SendAppDataToMcu sendAppDataListener = this::sendToUsb;

    /**
     * Stays -1 while no native node exists. sendHeartBeatToMCU sets it and detach resets it. It is
     * volatile because the read thread reads it while the receiver writes it.
     */
    private volatile int port = -1;

    public int getMountHidPortNum() {
        return port;
    }

    /**
     * 向MCU发送心跳
     */
    private void sendHeartBeatToMCU() {
        // Runs after a successful claim. A port above zero makes it a no-op, so a second claim
        // never adds a second node. Otherwise it registers the node, marks it as HID and starts
        // the read loop before hooking outgoing data, so reading is already running when the first
        // frame goes out.
        sendHeartBeat = true;

        if (mDeviceConnection == null) return;
        if (mHidUsbDevice == null) return;
        if (port > 0) return;
        port = CFDLinkNativeJni.addCFDLinkNode();
        CFDLinkNativeJni.setHidMFiConnectType(port);
        /**
         * 开始读取
         */
        readFromUsb();
        /**
         * 发送
         */
        reConnectedSendUsbListener();
    }

    /**
     * 移除监听器
     */
    public void unRegisterHidListener(OnHidCFDLinkEventListener listener) {
        hidCFDLinkEventListeners.remove(listener);
    }

    /**
     * 程序关闭后，
     * 注销广播
     */
    public void onDestroy() {
        // Stops the read loop once its pending request returns, closes the connection and removes
        // every listener.
        if (mContext != null) {
            mContext.unregisterReceiver(deviceConnectReceiver);
        }
        closeReadFromUsb();
        if (mDeviceConnection != null) {
            mDeviceConnection.close();
            mDeviceConnection = null;
        }
        hidCFDLinkEventListeners.clear();
    }

    /**
     * Handles the three actions registered in init. Attach and permission results both trigger a
     * rescan through initUsbData, while detach resets the per-attach state.
     */
    private class DeviceConnectReceiver extends BroadcastReceiver {
        public DeviceConnectReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(TAG, "onReceive:  " + "intent.getAction():" + intent.getAction());
            if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED) || intent.getAction().equals(ACTION_USB_PERMISSION)) {
                LogUtil.e(TAG, "onReceive:  usb devices in-----------");
                initUsbData();
            } else if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                // These flags are reset on every detach, but the native teardown below runs only
                // if a device was being managed here.
                B3pHidManager.INSTANCE.detached();
                sendHeartBeat = false;
                hasInterrupt = false;
                getInsertDeviceInfo = true;
                if (mHidUsbDevice != null) {
                    mHidUsbDevice = null;
                    // The send listener is removed before the native link is cut and the node
                    // deleted. isAddHIDEvent is cleared so that reConnectedSendUsbListener adds
                    // the listener again on the next claim.
                    CFDLinkNativeJni.removeSendDataEvent(sendAppDataListener);
                    isAddHIDEvent = false;
                    CFDLinkNativeJni.disCFDLinkConnect();
                    /**
                     * 重置socket为MFi
                     */
                    DeviceManager.INSTANCE.reStoreSubscribeDevice(0);
                    /**
                     * 设备置离线
                     */
                    DeviceManager.INSTANCE.setCFDeviceOfflineByPhysicsPort(0);
                    isRequestPermission = false;
                    if (port > 0) {
                        CFDLinkNativeJni.delCFDLinkNode(port);
                    }
                    port = -1;
                    if (hidCFDLinkEventListeners != null) {
                        for (OnHidCFDLinkEventListener listener : hidCFDLinkEventListeners) {
                            listener.onCFDisConnected();
                        }
                    }
                }
            }
        }
    }

    /**
     * onReadCallback gets code 0 with each raw report, or -1 with null. onWriteCallback gets the
     * bulkTransfer result and the frame sent. onCFConnectedError gets -1 when a send arrives
     * before the device has shown it is connected.
     */
    public interface OnHidCFDLinkEventListener {

        /**
         * HID接入
         */
        void onCFHidConnected();

        void onCFDisConnected();

        void onCFConnectedError(int code);

        void onReadCallback(int code, byte[] packet);

        void onWriteCallback(int code, byte[] packet);
    }

}
