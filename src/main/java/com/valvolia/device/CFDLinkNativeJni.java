/*
 * Bridges the app to the native "cfdlink" library and keeps the Java-side device model in step
 * with it. Request methods check that DeviceManager knows the device, keyed by vid, pid and
 * channel, and then call a native function. Result methods parse JSON or raw bytes, update the
 * matching CFDLinkDevice or its subtype, and fan the result out to the registered
 * CFDLinkDevStatusInfo listeners. Firmware upgrade uses shared static state: set the update device
 * and file, run the bootloader retry loop, report slice progress, and finish with
 * sendUpdateFinish, while a watchdog thread fails a transfer that stalls. Device flags such as
 * isNeedGetAttrs or isDeviceInfoAttrs gate each request until the matching result clears them.
 */
package com.valvolia.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.valvolia.device.attrid.BoYaAiRecAttrId;
import com.valvolia.device.attrid.BoYaMiniXAttrId;
import com.valvolia.device.bean.Bean;
import com.valvolia.device.bean.BlinkM1Device;
import com.valvolia.device.bean.BlinkMeRXUC;
import com.valvolia.device.bean.BoYaAiRecDevice;
import com.valvolia.device.bean.BoYaMagicDevice;
import com.valvolia.device.bean.BoYaMic2Device;
import com.valvolia.device.bean.BoYaMicDevice;
import com.valvolia.device.bean.BoYaMiniProDevice;
import com.valvolia.device.bean.BoYaMiniXDevice;
import com.valvolia.device.bean.ButtonAttribute;
import com.valvolia.device.bean.CFDLinkDevice;
import com.valvolia.device.bean.CheckBoxAttribute;
import com.valvolia.device.bean.CustomMsgId;
import com.valvolia.device.bean.DeviceAttribute;
import com.valvolia.device.bean.GLinkRxDevice;
import com.valvolia.device.bean.ListAttribute;
import com.valvolia.device.bean.MM1AiDevice;
import com.valvolia.device.bean.NumAttribute;
import com.valvolia.device.bean.OMic2Device;
import com.valvolia.device.bean.SingleBean;
import com.valvolia.device.bean.StrAttribute;
import com.valvolia.device.bean.TimeAttribute;
import com.valvolia.device.bean.WiTalk9BaseActivityPresetBean;
import com.valvolia.device.bean.WiTalk9BaseCompactAttributesBean;
import com.valvolia.device.bean.WiTalk9BaseCustomerPresetBean;
import com.valvolia.device.bean.WiTalk9BaseMoviePresetBean;
import com.valvolia.device.bean.WiTalk9BaseSetEarphoneInfoBean;
import com.valvolia.device.bean.WiTalk9BaseSetGroupInfoBean;
import com.valvolia.device.bean.WiTalk9BaseStagePresetBean;
import com.valvolia.device.bean.WiTalkFPDevice;
import com.valvolia.device.bean.WiTalkNeoFpDevice;
import com.valvolia.device.bean.WiTalkNeoPPDevice;
import com.valvolia.device.bean.WiTalkPPDevice;
import com.valvolia.device.constant.Constants;
import com.valvolia.device.manager.BoYaAiRedFileManager;
import com.valvolia.device.utils.FileUtils;
import com.valvolia.device.utils.LogUtil;
import com.valvolia.device.utils.WiTalk9BaseSetAttrsType;
import com.valvolia.device.utils.WiTalk9BaseSetAttrsUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every member is static, so all devices, listeners and the single in-flight upgrade share one
 * process-wide state; init must run before the Toast handler can use sContext.
 */
public class CFDLinkNativeJni {
    static {
        // Runs once, when the class is first initialised. Every native method below depends on
        // this library, so if it cannot be loaded the class fails to initialise.
        System.loadLibrary("cfdlink");
    }

    private static final String TAG = "CFDLinkNativeJni";
    /**
     * Application context stored by init; the main-thread handler uses it to show Toasts, so it is
     * null until init has run.
     */
    private static Context sContext;
    /**
     * Firmware file for the current upgrade. An empty string means none is set, and both
     * sliceFile() and the bootloader request return early on it.
     */
    private static String currentUpdateFilePath = "";
    /**
     * Device being upgraded, or null when idle. sendUpdateFinish clears it, bootloaderCb and
     * sliceFile do nothing without it, and the getUpdateDevice* getters return 0 for null.
     */
    private static CFDLinkDevice currentUpdateDevice;
    /**
     * One-shot gate for onBeatHeartStart: heartBeatConnected clears it after notifying, and
     * disCFDLinkConnect sets it again.
     */
    private static boolean getInsertDeviceInfo = true;
    /**
     * Image file sent by createDevTransPicMsgPacket; empty means no image transfer is started.
     */
    private static String transPicFilePath = "";
    /**
     * Sinks for outgoing packets; sendAck2MCU hands each packet to every entry in insertion order.
     */
    private static final List<SendAppDataToMcu> sendAppDatas = new ArrayList<>();

    /**
     * Listeners that every result method below iterates in registration order. add does no
     * duplicate check, so a listener registered twice is called twice.
     */
    private static final List<CFDLinkDevStatusInfo> statusInfos = new ArrayList<>();
    /**
     * Listeners for parsed private-message responses; registerWiTalk9BasePrivateMsgListener keeps
     * entries unique.
     */
    private static final List<OnWiTalk9BasePrivateMsgResponseListener>
            wiTalk9BasePrivateMsgResponseList = new ArrayList<>();
    /**
     * Only affects SyncTime attributes stored afterwards by saveAttrsToList; attributes already
     * stored are not rewritten.
     */
    public static void setIsAutoSyncTime(boolean isAutoSyncTime) {
        CFDLinkNativeJni.isAutoSyncTime = isAutoSyncTime;
    }

    /**
     * Set by the bootloader request and cleared by file pushes, image transfers and the last
     * slice. Together with a null currentUpdateDevice it makes getSliceDataByIndex drop slice
     * reports.
     */
    private static boolean isNotPushFile = false;

    /**
     * Must run before the rest of the class is used. It disarms the watchdog, keeps the
     * application context, stores sType for the SyncTime toasts, initialises the native platform,
     * starts the watchdog thread and hooks phone-time changes to a device time sync.
     */
    public static void init(Context context, int type) {
        currentUpgradeTransferFinishTime = 0;
        sContext = context.getApplicationContext();
        sType = type;
        initCFDLPlatform();
        runCFDLinkPro();
        // ACTION_TIME_TICK arrives once a minute, so with this receiver the phone time is pushed
        // to the device every minute as well as on manual clock or time-zone changes.
        timeChangedReceiver.setTimeChanged(() -> {
            syncPhoneTimeToDevice();
            LogUtil.e(TAG, "init: Phone system time has been changed");
        });
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // From API 34 the receiver is registered through the overload that takes a flags argument;
        // older releases use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.getApplicationContext().registerReceiver(timeChangedReceiver, intentFilter, Context.RECEIVER_VISIBLE_TO_INSTANT_APPS);
        } else {
            context.getApplicationContext().registerReceiver(timeChangedReceiver, intentFilter);
        }
    }

    /**
     * Delegates to DeviceManager, which decides which devices receive the phone time.
     */
    private static void syncPhoneTimeToDevice() {
        DeviceManager.INSTANCE.syncPhoneTimeToDevice();
    }

    /**
     * Single worker thread, so only one bootloader retry loop runs at a time; a later request
     * queues until the running loop ends.
     */
    private static ExecutorService bootLoaderService = Executors.newSingleThreadExecutor();
    /**
     * Hosts the endless watchdog loop started by runCFDLinkPro, which occupies its only thread for
     * the life of the process.
     */
    private static ExecutorService timeoutService = Executors.newSingleThreadExecutor();
    /**
     * Receives the time broadcasts registered in init and runs the callback set there.
     */
    private static PhoneSystemTimeChangedReceiver timeChangedReceiver = new PhoneSystemTimeChangedReceiver();

    /**
     * Ends an upgrade as failed (status 2) once no slice has been requested for more than 30 s.
     */
    private static void runCFDLinkPro() {
        // The watchdog reads currentUpgradeTransferFinishTime, which the slice and bootloader
        // methods write. For example, after bootloaderCb sets it to now + 4000, a transfer that
        // never requests a slice is failed about 34 s later.
        timeoutService.execute(() -> {
            while (true) {
                try {
                    if (currentUpgradeTransferFinishTime != 0) {
                        if (System.currentTimeMillis() - currentUpgradeTransferFinishTime > 30000) {
                            sendUpdateFinish(2);
                            refreshTransferTime();
                        }
                    }
                    // Polls once a second, so a timeout is reported up to about one second after
                    // the 30 s limit passes.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is logged and the loop carries on, so the watchdog cannot be
                    // stopped this way.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Requests the language entries only for a known device whose missingAttribute() returns 2;
     * any other value returns without a native call.
     */
    public static void getDeviceAttrLanguageEntry(int vid, int pid, int chId,
                                                  boolean plateFormValueIsExist) {
        CFDLinkDevice cfdLinkById = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, chId);
        if (cfdLinkById == null) {
            return;
        }
        if (cfdLinkById.missingAttribute() != 2) {
            return;
        }
        getDeviceAttrLanguageEntry_n(vid, pid, chId);
    }


    /**
     * Applies the same device and missingAttribute() == 2 checks as the four-argument overload
     * before the native request.
     */
    public static void getDeviceAttrLanguageEntry(int vid, int pid, int chId) {
        CFDLinkDevice cfdLinkById = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, chId);
        if (cfdLinkById == null) {
            return;
        }
        if (cfdLinkById.missingAttribute() != 2) {
            return;
        }
        getDeviceAttrLanguageEntry_n(vid, pid, chId);
    }


    /**
     * Registered callbacks get onStart from sliceFile and onUpgradeStart, fraction strings from
     * getSliceDataByIndex, and the final "1" from onUpgradeFinish.
     */
    public static void addOnProgressCallback(DeviceUpdateProgress callBack) {
        onProgressCallBacks.add(callBack);
    }

    /**
     * Progress listeners for the CFDLink upgrade path; the GLink path uses
     * onGLinkProgressCallBacks instead.
     */
    private static List<DeviceUpdateProgress> onProgressCallBacks = new ArrayList<>();

    /**
     * Adds a sink that sendAck2MCU will use for outgoing packets.
     */
    public static void addSendDataEvent(SendAppDataToMcu technical) {
        sendAppDatas.add(technical);
    }


    public static void removeSendDataEvent(SendAppDataToMcu technical) {
        sendAppDatas.remove(technical);
    }


    /**
     * Set only by init; a value of 1 enables the SyncTime messages posted to sHandler.
     */
    private static int sType = 0;


    /**
     * Must be set before createDevBootloaderMsgPacket and sliceFile; bootloaderCb and the
     * slice-size update read it.
     */
    public static void setCurrentUpdateDevice(CFDLinkDevice cfdLinkDevice) {
        currentUpdateDevice = cfdLinkDevice;
    }

    /**
     * The bootloader loop re-reads this field on every attempt, so a change takes effect on the
     * next retry.
     */
    public static void setCurrentUpdateFilePath(String filePath) {
        currentUpdateFilePath = filePath;
    }


    /**
     * Passes the parameter to the native function; the parameter hides the static sType field
     * here.
     */
    public static int calculateHeartbeatLong(int sType) {
        return calculateHeartbeatLong_n(sType);
    }

    /**
     * Read by createDevTransPicMsgPacket; an empty path makes that call send nothing.
     */
    public static void setCurrentTranPicFilePath(String filePath) {
        transPicFilePath = filePath;
    }

    /**
     * Packets for this port are not forwarded to the MCU.
     */
    private static int needInterruptPort = -1;

    /**
     * Stops forwarding to the MCU for this channel until sendUpdateFinish resets the value to -1.
     */
    public static void setNeedInterruptPortData(int ch_id) {
        needInterruptPort = ch_id;
    }


    /**
     * Holds the class lock, like parseCFDLinkPacket, so an outgoing send and an incoming parse do
     * not overlap. Gson writes the bytes as a JSON number array, for example {1, -1} logs as
     * "[1,-1]".
     */
    private static synchronized void sendAck2MCU(final byte[] buf, int ch_id) {
        Gson gson = new Gson();
        String packetData = gson.toJson(buf);
        LogUtil.e(TAG, "sendAck2MCU:-------> port=" + ch_id + " packet=" + packetData);
        for (SendAppDataToMcu mcu : sendAppDatas) {
            // The port check sits inside the loop, so when ch_id equals needInterruptPort no sink
            // receives the packet.
            if (ch_id != needInterruptPort) {
                mcu.onSend(buf, ch_id);
            }
        }
    }


    /**
     * No-argument form that slices the stored upgrade file; an empty path does nothing.
     */
    private static void sliceFile() {
        if (!TextUtils.isEmpty(currentUpdateFilePath)) {
            sliceFile(currentUpdateFilePath);
        }
    }


    /**
     * Registers a listener that receives the callbacks of every device.
     */
    public static void addCFDLinkDevStatusListener(CFDLinkDevStatusInfo callBack) {
        statusInfos.add(callBack);
    }

    /**
     * The contains check keeps a listener from being notified twice for the same response.
     */
    public static void registerWiTalk9BasePrivateMsgListener(OnWiTalk9BasePrivateMsgResponseListener response) {
        if (!wiTalk9BasePrivateMsgResponseList.contains(response)) {
            wiTalk9BasePrivateMsgResponseList.add(response);
        }
    }

    public static void unregisterWiTalk9BasePrivateMsgListener(OnWiTalk9BasePrivateMsgResponseListener response) {
        wiTalk9BasePrivateMsgResponseList.remove(response);
    }

    /**
     * Removes every listener; the argument is not consulted.
     */
    public static void clearWiTalk9BasePrivateMsgListener(OnWiTalk9BasePrivateMsgResponseListener response) {
        wiTalk9BasePrivateMsgResponseList.clear();
    }


    /**
     * Ends the upgrade session: the port filter, update device and watchdog timestamp are reset
     * before listeners get the ack. The watchdog passes 2 for a timeout, and only ack 0 reports
     * completion to the progress listeners.
     */
    public static void sendUpdateFinish(int ack) {
        needInterruptPort = -1;
        currentUpdateDevice = null;
        currentUpgradeTransferFinishTime = 0;
        for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
            statusInfo.updateFirmwareStatus(ack);
        }
        // onUpgradeFinish runs once, after the status listeners, so progress listeners receive
        // the final "1" exactly once.
        if (ack == 0) {
            onUpgradeFinish();
        }
    }

    /**
     * Handles the JSON for one attribute looked up by name. The native path is attached, the
     * attribute is stored, a "Group Set" result updates the group-set path, and listeners get the
     * path, name and value.
     */
    public static void getAttrPathByNameCb(String sn, int vid, int pid, int ch_id, int command,
                                           byte[] path) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        try {
            // Gson returns null for empty input, which ends the method quietly; malformed JSON
            // throws and ends in the error callback below.
            SingleBean singleBean = gson.fromJson(sn, SingleBean.class);

            if (singleBean == null) {
                return;
            }
            if (singleBean.getJson() == null) {
                return;
            }
            // The JSON carries no path, so the path from the native layer is attached before the
            // attribute is stored and its group-set path is recorded.
            singleBean.getJson().setPath(path);
            saveAttrsToListBySingleBean(vid, pid, ch_id, singleBean.getJson());

            // The group-set path is stored and refreshed only for devices whose
            // deviceAttributeType is 0.
            if (singleBean.getJson().getN().equals("Group Set") &&
                    cfdLinkDevice.deviceAttributeType == 0) {
                cfdLinkDevice.setGroupSetPath(path);
                DeviceManager.INSTANCE.refreshCFDeviceGroupSet(vid, pid, ch_id);
            }

            for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                statusInfo.getSinglePathByAttrNameCB(vid, pid, ch_id, command, path,
                        singleBean.getJson().getN(), singleBean.getJson().getV());
            }
        } catch (Exception e) {
            for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                statusInfo.onDeviceBackAttrError(vid, pid, ch_id, -1, sn);
            }
        }
    }

    public static void setHidMFiConnectType(int type) {
        setHidMFiConnectType_n(type);
    }


    public static void setBleConnectType(int connectType) {
        setBleConnectType_n(connectType);
    }


    /**
     * Forwards a key event to listeners only for a known device; the listener receives ch_id
     * before pid, the same order as this method.
     */
    public static void sendKeyValueEventCb(int vid, int ch_id, int pid, int keyEvent) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
            statusInfo.onSendKeyDownEventCb(vid, ch_id, pid, keyEvent);
        }
    }

    /**
     * Asks the native layer for the path of the attribute named "Group Set"; the answer comes back
     * through getAttrPathByNameCb.
     */
    public static void getGroupSetPath(int vid, int pid, int ch_id) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        request_attr_path_by_name_native(vid, pid, ch_id, "Group Set");
    }


    /**
     * Registers the device with DeviceManager, then heartBeatConnected sends onBeatHeartStart(1)
     * only for the first device after startup or after disCFDLinkConnect.
     */
    public static void addCFDLinkDevice(int vid, int pid, int ch_id, int ability,
                                        int deep, int deviceType, int isBootLoader,
                                        int qps,
                                        int hbTime,
                                        int connectType
    ) {
        DeviceManager.INSTANCE.addCFDLinkDevice(vid, pid, ch_id, ability,
                deep, deviceType, isBootLoader, qps,
                hbTime, connectType);
        heartBeatConnected();
    }

    /**
     * When true, saveAttrsToList writes the phone time to each SyncTime attribute it stores.
     */
    private static boolean isAutoSyncTime = false;

    /**
     * Bound to the main looper so the Toast runs on the UI thread. Only arg1 == 1 shows one, and
     * the other arg1 values posted below are ignored.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                Toast.makeText(sContext, "\u7cfb\u7edf\u65f6\u95f4\u540c\u6b65\u6210\u529f", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Rebuilds a device's attribute model from a full JSON description. getRootAttrValues clears
     * the old maps, numbers the root paths and walks the tree. Success and failure both reach
     * listeners with the raw JSON, and an empty or unparsable string ends in onDeviceBackAttrError
     * with -1.
     */
    public static void updateDeviceAttrs(int vid, int pid, int ch_id, String sn) {
        try {
            Bean bean = gson.fromJson(sn, Bean.class);
            getRootAttrValues(vid, pid, ch_id, bean);
            for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                statusInfo.onDeviceBackAttrSuccessful(vid, pid, ch_id, sn);
            }
        } catch (Exception e) {
            for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                statusInfo.onDeviceBackAttrError(vid, pid, ch_id, -1, sn);
            }
            LogUtil.e(TAG, "attrs error: " + e.getMessage());
        }
    }

    /**
     * Stores the language entry through DeviceManager, then clears isLanguageEntryAttrs on the
     * device.
     */
    public static void updateDeviceAttrLanguageEntry(int vid, int pid, int ch_id,
                                                     String languageEntry) {
        LogUtil.e(TAG, "updateDeviceAttrLanguageEntry: vid = " + vid + "pid= " + pid + "ch_id= "
                + ch_id + " language_entry= " + languageEntry);
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        DeviceManager.INSTANCE.updateDeviceLanguageEntry(vid, pid, ch_id, languageEntry);
        cfdLinkDevice.isLanguageEntryAttrs = 0;
    }

    /**
     * Converts a 24-bit BMP to a 16-bit BMP; the output file is created if missing.
     *
     * @return the native result, or -1 if the output file could not be created
     */
    public static int convert_24_BMP_To_16_BMP(String intputFile, String outPutFile) {
        // A missing input file throws RuntimeException instead of returning an error code, while a
        // failure to create the output file returns -1.
        File inFile = new File(intputFile);
        File outFile = new File(outPutFile);
        if (!inFile.exists()) {
            throw new RuntimeException("in file is not exist,please check your file configuration");
        }
        if (outFile.exists()) {
            return convert_24_BMPTo_16_BMP(intputFile, outPutFile);
        } else {
            try {
                // The output file is created first, so the native conversion always writes to an
                // existing file.
                outFile.createNewFile();
                return convert_24_BMPTo_16_BMP(intputFile, outPutFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return -1;
        }
    }

    /**
     * aliasStateTag 0 marks the next alias result as a read, so updateCFDLinkDeviceAliasName
     * clears isDeviceAliasAttrs instead of notifying listeners.
     */
    public static void getDeviceAliasName(int vid, int pid, int ch_id) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        getDeviceAliasName_n(vid, pid, ch_id);
        cfdLinkDevice.aliasStateTag = 0;
    }

    /**
     * Encodes the alias with the device's characterEncoding. aliasStateTag 1 makes the result
     * reach updateDeviceAliasCb listeners.
     */
    public static void setDeviceAliasName(int vid, int pid, int ch_id, String name) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        setDeviceAliasName_n(vid, pid, ch_id, name, cfdLinkDevice.characterEncoding);
        cfdLinkDevice.aliasStateTag = 1;
    }


    /**
     * Uses the native variant that takes no character encoding; the state tag is set as in
     * setDeviceAliasName.
     */
    public static void setDeviceAliasNameOnCh(int vid, int pid, int ch_id, String name) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        setDeviceAliasNameCh(vid, pid, ch_id, name);
        cfdLinkDevice.aliasStateTag = 1;
    }

    /**
     * The path and name maps are cleared first so attributes from an earlier description do not
     * remain. Clearing isNeedGetAttrs stops getAttrsValue and getBOYAMicAllValueAttr from asking
     * again. For an unknown device the walk still runs but saves nothing, since each save looks
     * the device up again.
     */
    private static void getRootAttrValues(int vid, int pid, int ch_id, Bean bean) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice != null) {
            cfdLinkDevice.getDeviceAttributesByPath().clear();
            cfdLinkDevice.getDeviceAttributesByName().clear();
            cfdLinkDevice.isNeedGetAttrs = 0;
        }
        // indexOf searches the list for every entry, which finds each entry's position by
        // equality.
        for (Bean.JsonDTO jsonDTO : bean.getJson()) {
            // root attributes get the path {index + 1, 0, 0, 0}
            jsonDTO.setPath(new byte[]{(byte) (bean.getJson().indexOf(jsonDTO) + 1), 0, 0, 0});
        }
        // Starts the breadth-first walk at the root level; children get their paths inside
        // getValueWithArr.
        getValueWithArr(vid, pid, ch_id, bean.getJson());
    }


    /**
     * Turns one description entry into a typed attribute by t: 1 number, 2 checkbox, 3 string, 4
     * time, 6 list, 7 button. Other t values store nothing. Gson reads untyped JSON numbers as
     * Double, hence the Double casts; a missing or non-numeric v throws and is handled by the
     * caller's catch.
     */
    private static void saveAttrsToList(int vid, int pid, int ch_id, Bean.JsonDTO dtos) {
        switch (dtos.getT()) {
            case 1:
                NumAttribute numAttribute = new NumAttribute();

                // these attributes are always kept visible
                if (dtos.getN().equals("Group Set") || dtos.getN().equals("JLStatus")
                        || dtos.getN().equals("JlVid") || dtos.getN().equals("JlPid")) {
                    numAttribute.setAttribute(1);
                } else {
                    numAttribute.setAttribute(isShowOrHide(dtos.getA()));
                }
                // M gives the maximum, x the minimum and s the step; they are copied unchanged.
                numAttribute.setMax(dtos.getM());
                numAttribute.setMin(dtos.getX());
                numAttribute.setName(dtos.getN());
                numAttribute.setPath(dtos.getPath());
                numAttribute.setStep(dtos.getS());
                numAttribute.setType(dtos.getT());
                numAttribute.setReadOnly(isReadOnly(dtos.getA()));
                // The value is truncated to int, so 3.0 becomes 3.
                numAttribute.setValue(((Double) dtos.getV()).intValue());

                CFDLinkDevice custom = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                // The device is looked up after the attribute has been built, so an unknown device
                // only discards the object.
                if (custom == null) {
                    return;
                }
                custom.addDeviceAttribute(numAttribute);


                break;
            case 2:
                CheckBoxAttribute checkBoxAttribute = new CheckBoxAttribute();
                checkBoxAttribute.setAttribute(isShowOrHide(dtos.getA()));
                checkBoxAttribute.setName(dtos.getN());
                checkBoxAttribute.setPath(dtos.getPath());
                checkBoxAttribute.setType(dtos.getT());
                checkBoxAttribute.setReadOnly(isReadOnly(dtos.getA()));
                checkBoxAttribute.setValue(((Double) dtos.getV()).intValue());

                CFDLinkDevice custom2 = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                if (custom2 == null) {
                    return;
                }
                custom2.addDeviceAttribute(checkBoxAttribute);

                break;
            case 3:
                StrAttribute strAttribute = new StrAttribute();
                // These two names are kept visible whatever the visibility bits in a say.
                if (dtos.getN().equals("JlBleName") || dtos.getN().equals("JlVersion")) {
                    strAttribute.setAttribute(1);
                } else {
                    strAttribute.setAttribute(isShowOrHide(dtos.getA()));
                }
                strAttribute.setName(dtos.getN());
                strAttribute.setPath(dtos.getPath());
                strAttribute.setType(dtos.getT());
                // The raw v object is stored as the value as well as the string copy below; a
                // non-string v throws at the String cast.
                strAttribute.setValue(dtos.getV());
                strAttribute.setReadOnly(isReadOnly(dtos.getA()));
                strAttribute.setStrValue((String) dtos.getV());

                CFDLinkDevice custom3 = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                if (custom3 == null) {
                    return;
                }
                custom3.addDeviceAttribute(strAttribute);

                break;
            case 4:
                TimeAttribute timeAttribute = new TimeAttribute();
                timeAttribute.setAttribute(isShowOrHide(dtos.getA()));
                timeAttribute.setName(dtos.getN());
                timeAttribute.setPath(dtos.getPath());
                timeAttribute.setType(dtos.getT());
                timeAttribute.setReadOnly(isReadOnly(dtos.getA()));
                timeAttribute.setValue(((Double) dtos.getV()).intValue());

                CFDLinkDevice custom4 = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                if (custom4 == null) {
                    return;
                }
                if (timeAttribute.getName().equals("SyncTime")) {
                    if (isAutoSyncTime) {
                        // local time in seconds, shifted back by 8 hours for the device
                        Calendar instance = Calendar.getInstance();
                        // Example: in UTC+8 without daylight saving, (28 800 000 + 0) / 1000 = 28
                        // 800 s, so the value sent equals the plain epoch seconds; in UTC+1 during
                        // summer time, (3 600 000 + 3 600 000) / 1000 = 7 200, so the value is now
                        // − 21 600 s.
                        int dstOffset = instance.get(Calendar.DST_OFFSET);
                        int zoneOffset = instance.get(Calendar.ZONE_OFFSET);
                        long correctTime = (zoneOffset + dstOffset) / 1000;
                        long currentWLTime = System.currentTimeMillis() / 1000 + correctTime - 8 * 60 * 60;
                        // The phone time is written to the device before the attribute is stored,
                        // and the value goes out as decimal seconds.
                        setCFDLinkDeviceAttr(vid, pid, ch_id, timeAttribute.getPath(), currentWLTime + "");
                    }
                }
                custom4.addDeviceAttribute(timeAttribute);

                break;
            case 6:
                ListAttribute listAttribute = new ListAttribute();
                listAttribute.setAttribute(isShowOrHide(dtos.getA()));
                listAttribute.setName(dtos.getN());
                listAttribute.setPath(dtos.getPath());
                listAttribute.setReadOnly(isReadOnly(dtos.getA()));
                listAttribute.setType(dtos.getT());
                listAttribute.setValue(((Double) dtos.getV()).intValue());
                // i holds the list entries as Gson parsed them, passed through as a raw ArrayList.
                listAttribute.setAttrs((ArrayList) dtos.getI());

                CFDLinkDevice custom6 = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);

                if (custom6 == null) {
                    return;
                }

                custom6.addDeviceAttribute(listAttribute);


                break;
            case 7:
                ButtonAttribute buttonAttribute = new ButtonAttribute();
                buttonAttribute.setAttribute(isShowOrHide(dtos.getA()));
                buttonAttribute.setName(dtos.getN());
                // Bits 3 to 7 of a become the single, double, long, press-up and press support
                // flags; the bit reading is done by the native getIntBitByPosition.
                buttonAttribute.setIsSupportedSingleClick(getIntBitByPosition
                        (dtos.getA(), 3));
                buttonAttribute.setIsSupportedDoubleClick(getIntBitByPosition(dtos.getA(), 4));
                buttonAttribute.setIsSupportedLongClick(getIntBitByPosition(dtos.getA(), 5));
                buttonAttribute.setIsSupportedPressUpClick(getIntBitByPosition(dtos.getA(), 6));
                buttonAttribute.setIsSupportedPressClick(getIntBitByPosition(dtos.getA(), 7));
                buttonAttribute.setPath(dtos.getPath());
                buttonAttribute.setReadOnly(isReadOnly(dtos.getA()));
                buttonAttribute.setType(dtos.getT());
                buttonAttribute.setValue(((Double) dtos.getV()).intValue());
                // l is copied as the button's label.
                buttonAttribute.setLab(dtos.getL());

                CFDLinkDevice custom7 = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);

                if (custom7 == null) {
                    return;
                }
                custom7.addDeviceAttribute(buttonAttribute);

                break;
        }
    }


    /**
     * Same mapping as saveAttrsToList for single-attribute results, with two differences: string
     * attributes are not forced visible for JlBleName or JlVersion, and SyncTime gets no automatic
     * time write.
     */
    private static void saveAttrsToListBySingleBean(int vid, int pid, int ch_id,
                                                    SingleBean.JsonDTO dtos) {
        switch (dtos.getT()) {
            case 1:
                NumAttribute numAttribute = new NumAttribute();

                if (dtos.getN().equals("Group Set") || dtos.getN().equals("JLStatus")
                        || dtos.getN().equals("JlVid") || dtos.getN().equals("JlPid")
                ) {
                    numAttribute.setAttribute(1);
                } else {
                    numAttribute.setAttribute(isShowOrHide(dtos.getA()));
                }
                numAttribute.setMax(dtos.getM());
                numAttribute.setMin(dtos.getX());
                numAttribute.setName(dtos.getN());
                numAttribute.setPath(dtos.getPath());
                numAttribute.setStep(dtos.getS());
                numAttribute.setType(dtos.getT());
                numAttribute.setReadOnly(isReadOnly(dtos.getA()));
                numAttribute.setValue(((Double) dtos.getV()).intValue());

                CFDLinkDevice custom = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                if (custom == null) {
                    return;
                }
                custom.addDeviceAttribute(numAttribute);
                break;
            case 2:
                CheckBoxAttribute checkBoxAttribute = new CheckBoxAttribute();
                checkBoxAttribute.setAttribute(isShowOrHide(dtos.getA()));
                checkBoxAttribute.setName(dtos.getN());
                checkBoxAttribute.setPath(dtos.getPath());
                checkBoxAttribute.setType(dtos.getT());
                checkBoxAttribute.setReadOnly(isReadOnly(dtos.getA()));
                checkBoxAttribute.setValue(((Double) dtos.getV()).intValue());
                CFDLinkDevice custom2 = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                if (custom2 == null) {
                    return;
                }
                custom2.addDeviceAttribute(checkBoxAttribute);
                break;
            case 3:
                StrAttribute strAttribute = new StrAttribute();
                strAttribute.setAttribute(isShowOrHide(dtos.getA()));
                strAttribute.setName(dtos.getN());
                strAttribute.setPath(dtos.getPath());
                strAttribute.setType(dtos.getT());
                strAttribute.setValue(dtos.getV());
                strAttribute.setReadOnly(isReadOnly(dtos.getA()));
                strAttribute.setStrValue((String) dtos.getV());

                CFDLinkDevice custom3 = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                if (custom3 == null) {
                    return;
                }
                custom3.addDeviceAttribute(strAttribute);
                break;
            case 4:
                TimeAttribute timeAttribute = new TimeAttribute();
                timeAttribute.setAttribute(isShowOrHide(dtos.getA()));
                timeAttribute.setName(dtos.getN());
                timeAttribute.setPath(dtos.getPath());
                timeAttribute.setType(dtos.getT());
                timeAttribute.setReadOnly(isReadOnly(dtos.getA()));
                timeAttribute.setValue(((Double) dtos.getV()).intValue());

                CFDLinkDevice custom4 = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                if (custom4 == null) {
                    return;
                }
                custom4.addDeviceAttribute(timeAttribute);
                break;
            case 6:
                ListAttribute listAttribute = new ListAttribute();
                listAttribute.setAttribute(isShowOrHide(dtos.getA()));
                listAttribute.setName(dtos.getN());
                listAttribute.setPath(dtos.getPath());
                listAttribute.setReadOnly(isReadOnly(dtos.getA()));
                listAttribute.setType(dtos.getT());
                listAttribute.setValue(((Double) dtos.getV()).intValue());
                listAttribute.setAttrs((ArrayList) dtos.getI());

                CFDLinkDevice custom6 = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                if (custom6 == null) {
                    return;
                }
                custom6.addDeviceAttribute(listAttribute);
                break;
            case 7:
                ButtonAttribute buttonAttribute = new ButtonAttribute();
                buttonAttribute.setAttribute(isShowOrHide(dtos.getA()));
                buttonAttribute.setName(dtos.getN());
                buttonAttribute.setIsSupportedSingleClick(getIntBitByPosition
                        (dtos.getA(), 3));
                buttonAttribute.setIsSupportedDoubleClick(getIntBitByPosition(dtos.getA(), 4));
                buttonAttribute.setIsSupportedLongClick(getIntBitByPosition(dtos.getA(), 5));
                buttonAttribute.setIsSupportedPressUpClick(getIntBitByPosition(dtos.getA(), 6));
                buttonAttribute.setIsSupportedPressClick(getIntBitByPosition(dtos.getA(), 7));
                buttonAttribute.setPath(dtos.getPath());
                buttonAttribute.setReadOnly(isReadOnly(dtos.getA()));
                buttonAttribute.setType(dtos.getT());
                buttonAttribute.setValue(((Double) dtos.getV()).intValue());
                buttonAttribute.setLab(dtos.getL());

                CFDLinkDevice custom7 = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                if (custom7 == null) {
                    return;
                }
                custom7.addDeviceAttribute(buttonAttribute);
                break;
        }
    }

    /**
     * Stores the attributes of one level and recurses into the children of group attributes (type 5).
     */
    private static void getValueWithArr(int vid, int pid, int ch_id,
                                        List<Bean.JsonDTO> beans) {
        // Collects the children of every group on this level so they are processed in one
        // recursive call per level, breadth first; the recursion stops at a level that has no
        // group entries.
        List<Bean.JsonDTO> ele_list = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            int t = beans.get(i).getT();
            int isShow = isShowOrHide(beans.get(i).getA());
            // An entry is sorted by the visibility value isShowOrHide gives for a. Value 1 stores
            // only "Group Set" and the five names in the switch below; any other value stores the
            // entry and expands type 5 groups.
            if (isShow == 1) {
                // "Group Set" is stored here and not in the switch, so it is saved once, and its
                // path is recorded for devices with deviceAttributeType 0.
                if (beans.get(i).getN().equals("Group Set")) {
                    saveAttrsToList(vid, pid, ch_id, beans.get(i));
                    CFDLinkDevice cfdLink = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
                    if (cfdLink != null && cfdLink.deviceAttributeType == 0) {
                        cfdLink.setGroupSetPath(beans.get(i).getPath());
                        DeviceManager.INSTANCE.refreshCFDeviceGroupSet(vid, pid, ch_id);
                    }
                }

                // The case labels fall through to a single save, so any of the five names stores
                // the entry once.
                switch (beans.get(i).getN()) {
                    case "JLStatus":
                    case "JlVid":
                    case "JlPid":
                    case "JlVersion":
                    case "JlBleName":
                        saveAttrsToList(vid, pid, ch_id, beans.get(i));
                }
            } else {
                // A type 5 group keeps its children in i as Gson LinkedTreeMaps, so each child is
                // rebuilt below as a JsonDTO.
                if (t == 5) {
                    List<LinkedTreeMap<String, Object>> linkList = (ArrayList<LinkedTreeMap<String, Object>>) beans.get(i).getI();
                    byte[] path = beans.get(i).getPath();
                    saveAttrsToList(vid, pid, ch_id, beans.get(i));
                    // the first free path level gets the child index
                    int pathIndex = 0;
                    // The first zero level of the parent path takes the child index. For example,
                    // a parent path {2,0,0,0} gives pathIndex 1 and children {2,1,0,0}, {2,2,0,0};
                    // a parent {2,3,0,0} gives {2,3,1,0}. With no zero level, pathIndex stays 0.
                    for (int j = 0; j < 4; j++) {
                        if (path[j] == 0) {
                            pathIndex = j;
                            break;
                        }
                    }
                    for (int j = 0; j < linkList.size(); j++) {
                        LinkedTreeMap<String, Object> linkedTreeMap = linkList.get(j);
                        // The copy keeps the parent's path array unchanged while each child gets
                        // its own.
                        byte[] path_new = Arrays.copyOfRange(path, 0, 4);
                        path_new[pathIndex] = (byte) (j + 1);
                        Bean.JsonDTO jsonDTO = new Bean.JsonDTO();
                        jsonDTO.setN((String) linkedTreeMap.get("n"));
                        // Child keys match the parent JSON keys (n, M, x, a, s, v, t, i, l). Each
                        // numeric key arrives as a Double, and an absent key leaves the JsonDTO
                        // default.
                        if (linkedTreeMap.get("M") != null) {
                            jsonDTO.setM(((Double) Objects.requireNonNull(linkedTreeMap.get("M"))).intValue());
                        }
                        if (linkedTreeMap.get("x") != null) {
                            jsonDTO.setX(((Double) Objects.requireNonNull(linkedTreeMap.get("x"))).intValue());
                        }
                        if (linkedTreeMap.get("a") != null) {
                            jsonDTO.setA(((Double) Objects.requireNonNull(linkedTreeMap.get("a"))).intValue());
                        }
                        if (linkedTreeMap.get("s") != null) {
                            jsonDTO.setS(((Double) Objects.requireNonNull(linkedTreeMap.get("s"))).intValue());
                        }
                        // v is copied even when absent, so a child with no value keeps null and
                        // fails the Double cast when it is saved.
                        jsonDTO.setV(linkedTreeMap.get("v"));
                        if (linkedTreeMap.get("t") != null) {
                            jsonDTO.setT(((Double) Objects.requireNonNull(linkedTreeMap.get("t"))).intValue());
                        }
                        if (linkedTreeMap.get("i") != null) {
                            jsonDTO.setI(linkedTreeMap.get("i"));
                        }
                        if (linkedTreeMap.get("l") != null) {
                            jsonDTO.setL((String) linkedTreeMap.get("l"));
                        }

                        jsonDTO.setPath(path_new);
                        ele_list.add(jsonDTO);
                    }

                } else {
                    saveAttrsToList(vid, pid, ch_id, beans.get(i));
                }
            }
        }

        // One recursive call handles all children gathered on this level.
        if (ele_list.size() > 0) {
            getValueWithArr(vid, pid, ch_id, ele_list);
        }

    }


    /**
     * Updates one stored attribute from a value string (name) and the path it belongs to. The
     * value is converted by attribute type, then listeners are told, except for JLStatus, SyncTime
     * and Group Set.
     */
    public static void updateValueWithPath(String name, int vid, int pid, int ch_id, byte[] path) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        // Each map is keyed by Arrays.toString of a path, so a path {2,1,0,0} is looked up as "[2,
        // 1, 0, 0]".
        List<HashMap<String, DeviceAttribute>> deviceAttributes =
                cfdLinkDevice.getDeviceAttributesByPath();
        for (int i = 0; i < deviceAttributes.size(); i++) {
            HashMap<String, DeviceAttribute> deviceAttributeHashMap = deviceAttributes.get(i);
            DeviceAttribute deviceAttribute = deviceAttributeHashMap.get(Arrays.toString(path));
            if (deviceAttribute != null) {
                // The stored attribute's own path is compared as well, and the loop stops after
                // the first match.
                if (Arrays.toString(deviceAttribute.getPath()).equals(Arrays.toString(path))) {
                    // The raw string is stored first; types 1–4, 6 and 7 then replace it with a
                    // typed value, and other types keep the string.
                    deviceAttribute.setValue(name);
                    switch (deviceAttribute.getType()) {
                        case 1:
                        case 2:
                            // The string is parsed as a double and truncated, so "12.0" becomes
                            // 12; a non-numeric string throws NumberFormatException out of this
                            // method.
                            deviceAttribute.setValue(
                                    new Double(Double.parseDouble(name)).intValue());
                            break;
                        case 3:
                            deviceAttribute.setValue(name);
                            ((StrAttribute) deviceAttribute).setStrValue(name);
                            break;
                        case 4:
                        case 6:
                        case 7:
                            deviceAttribute.setValue(
                                    new Double(Double.parseDouble(name)).intValue());
                            break;
                    }
                    // The hidden names reach no listener. With sType 1 a SyncTime update posts one
                    // message per registered listener, and each shows a Toast because arg1 is 1.
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (!deviceAttribute.getName().equals("JLStatus") && !deviceAttribute.getName().equals("SyncTime")
                                && !deviceAttribute.getName().equals("Group Set")) {
                            statusInfo.updateAttrCbStatus(vid, pid, ch_id, path, deviceAttribute.getName(), deviceAttribute.getValue());
                        } else {
                            if (sType == 1 && deviceAttribute.getName().equals("SyncTime")) {
                                Message message = Message.obtain();
                                message.arg1 = 1;
                                sHandler.sendMessage(message);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Reports the status of a write for one path. The stored value is not changed, and the same
     * three names are kept from listeners.
     */
    public static void setDeviceAttrsCallback(int vid, int pid, int ch_id, int status, byte[] path) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        List<HashMap<String, DeviceAttribute>> deviceAttributes =
                cfdLinkDevice.getDeviceAttributesByPath();
        for (int i = 0; i < deviceAttributes.size(); i++) {
            HashMap<String, DeviceAttribute> deviceAttributeHashMap = deviceAttributes.get(i);
            DeviceAttribute deviceAttribute = deviceAttributeHashMap.get(Arrays.toString(path));
            if (deviceAttribute != null) {
                if (Arrays.toString(deviceAttribute.getPath()).equals(Arrays.toString(path))) {
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (!deviceAttribute.getName().equals("JLStatus") && !deviceAttribute.getName().equals("SyncTime")
                                && !deviceAttribute.getName().equals("Group Set")) {
                            statusInfo.onSetAttrsCb(vid, pid, ch_id, path, status);
                        } else {
                            LogUtil.e(TAG, "setDeviceAttrsCallback:  deviceAttribute attrName= "
                                    + deviceAttribute.getName() + "deviceAttribute value= "
                                    + deviceAttribute.getValue());
                            // With sType 1, SyncTime posts arg1 = 2 here, which sHandler does not
                            // show as a Toast.
                            if (sType == 1 && deviceAttribute.getName().equals("SyncTime")) {
                                Message message = Message.obtain();
                                message.arg1 = 2;
                                sHandler.sendMessage(message);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }


    /**
     * Applies a pushed attribute change. The JSON's v becomes the stored value by type, as in
     * updateValueWithPath, and listeners get ack, eventType and the raw v.
     */
    public static void subscribeDeviceAttrCb(String sn, int vid, int pid, int ch_id, int ack,
                                             int eventType, byte[] path) {
        LogUtil.e(TAG, "subscribeDeviceAttrCb: value = " + sn + " vid= " + vid + " pid= " + pid
                + " ch_id= " + ch_id + "ack= " + ack + " even= " + eventType + " path= "
                + Arrays.toString(path));
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        List<HashMap<String, DeviceAttribute>> deviceAttributes =
                cfdLinkDevice.getDeviceAttributesByPath();
        try {
            SingleBean singleBean = gson.fromJson(sn, SingleBean.class);
            if (singleBean == null) {
                return;
            }
            for (int i = 0; i < deviceAttributes.size(); i++) {
                HashMap<String, DeviceAttribute> deviceAttributeHashMap = deviceAttributes.get(i);
                DeviceAttribute deviceAttribute = deviceAttributeHashMap.get(Arrays.toString(path));
                if (deviceAttribute != null) {
                    if (Arrays.toString(deviceAttribute.getPath()).equals(Arrays.toString(path))) {

                        // For devices with deviceAttributeType 0, a "Group Set" change refreshes
                        // the group set before the new value is stored below.
                        if (deviceAttribute.getName().equals("Group Set") &&
                                cfdLinkDevice.deviceAttributeType == 0) {
                            DeviceManager.INSTANCE.refreshCFDeviceGroupSet(vid, pid, ch_id);
                        }
                        switch (deviceAttribute.getType()) {
                            case 1:
                            case 2:
                                // v comes from Gson as a Double for numbers; a string here throws
                                // ClassCastException and ends in the error callback.
                                deviceAttribute.setValue(((Double) singleBean.getJson().getV()).intValue());
                                break;
                            case 3:
                                deviceAttribute.setValue((String) singleBean.getJson().getV());
                                ((StrAttribute) deviceAttribute).setStrValue((String) singleBean.getJson().getV());
                                break;
                            case 4:
                            case 6:
                            case 7:
                                deviceAttribute.setValue(((Double) singleBean.getJson().getV()).intValue());
                                break;
                        }
                        for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                            if (!deviceAttribute.getName().equals("JLStatus") &&
                                    !deviceAttribute.getName().equals("SyncTime") &&
                                    !deviceAttribute.getName().equals("Group Set")) {
                                statusInfo.onSubAttrsCb1(vid, pid, ch_id, path, ack, eventType,
                                        deviceAttribute.getName(), singleBean.getJson().getV());
                            } else {

                                if (sType == 1 && deviceAttribute.getName().equals("SyncTime")) {
                                    Message message = Message.obtain();
                                    message.arg1 = 3;
                                    sHandler.sendMessage(message);
                                }
                                LogUtil.e(TAG, "subscribeDeviceAttrCb:  deviceAttribute attrName= "
                                        + deviceAttribute.getName() + "deviceAttribute value= "
                                        + deviceAttribute.getValue());
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "subscribeDeviceAttrCb: Exception:  " + e.getMessage());
            for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                statusInfo.onDeviceBackAttrError(vid, pid, ch_id, -1, sn);
            }
        }
    }


    /**
     * Listeners are told first. Command 0 then clears subscribeDeviceAttr, so
     * subscribeDeviceAttr() stops sending the subscription.
     */
    public static void subscribeDeviceAttrCb2(int vid, int pid, int chId, int command) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, chId);
        if (cfdLinkDevice == null) {
            return;
        }
        for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
            statusInfo.onSubAttrsCb2(vid, pid, chId, command);
        }

        if (command == 0) {
            cfdLinkDevice.subscribeDeviceAttr = 0;
        }


    }

    /**
     * Leaves offline handling to DeviceManager.
     */
    public static void onDeviceOffline(int vid, int pid, int ch_id) {
        DeviceManager.INSTANCE.onDeviceOffline(vid, pid, ch_id);
    }


    /**
     * Start time of the current file transfer.
     */
    private static long currentTime = 0;

    /**
     * Shared Gson instance for parsing attribute JSON.
     */
    private static Gson gson = new Gson();

    /**
     * Stores the name through DeviceManager and clears isDeviceNameAttrs. Any exception is
     * swallowed, so a failure only leaves the flag set.
     */
    private static void updateCFDLinkDeviceName(String deviceName, int vid, int pid, int ch_id) {
        try {
            CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
            if (cfdLinkDevice == null) {
                return;
            }
            DeviceManager.INSTANCE.updateCDLinkDeviceName(vid, pid, ch_id, deviceName);
            cfdLinkDevice.isDeviceNameAttrs = 0;
        } catch (Exception e) {
        }
    }

    /**
     * snStateTag decides who hears about the result: 1 (write) notifies onSNCodeWriteCallBack; 0
     * (read) and 2 (factory read) only store it. isDeviceSnAttrs is cleared either way.
     */
    private static void updateCFDLinkDeviceSnCode(String sn_code, int vid, int pid, int ch_id,
                                                  int command) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        DeviceManager.INSTANCE.updateCFDLinkDeviceSnCode(vid, pid, ch_id, sn_code);
        if (cfdLinkDevice.snStateTag == 1) {
            for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                statusInfo.onSNCodeWriteCallBack(vid, pid, ch_id, command, sn_code);
            }
        }
        cfdLinkDevice.isDeviceSnAttrs = 0;
    }


    /**
     * Null or empty input returns null without calling the native formatter.
     */
    public static String formatSpaceStr(String str) {
        if (TextUtils.isEmpty(str)) return null;
        return formatSpace(str);
    }


    /**
     * Only command 0 stores the alias. Tag 1 (a set from this class) notifies listeners, tag 0 (a
     * read) clears isDeviceAliasAttrs, and exceptions are swallowed.
     */
    public static void updateCFDLinkDeviceAliasName(String deviceAliasName, int vid, int pid,
                                                    int ch_id, int command) {
        try {
            CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
            if (cfdLinkDevice == null) {
                return;
            }
            if (command == 0) {
                DeviceManager.INSTANCE.updateDeviceAliasName(vid, pid, ch_id, deviceAliasName);
            }
            if (cfdLinkDevice.aliasStateTag == 1) {
                for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                    statusInfo.updateDeviceAliasCb(vid, pid, ch_id, command, deviceAliasName);
                }
            }
            if (cfdLinkDevice.aliasStateTag == 0) {
                cfdLinkDevice.isDeviceAliasAttrs = 0;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Stores the main, sub, build and control versions through DeviceManager and clears
     * isDeviceVersionAttrs.
     */
    private static void updateCFDLinkDeviceVersionCode(int vid, int pid, int ch_id,
                                                       int mainV, int subV,
                                                       int buildV, int controlV) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        DeviceManager.INSTANCE.updateCDLinkDeviceVersionCode(vid, pid, ch_id, mainV, subV, buildV,
                controlV);
        cfdLinkDevice.isDeviceVersionAttrs = 0;
    }

    /**
     * Needs currentUpdateDevice to be set; the slice sizes are stored for that device, and
     * sliceFile reads them to size the slices.
     */
    private static void updateCFDLinkDeviceReqSliceSize(int requestSliceSize,
                                                        int requestSliceAlignSize) {
        DeviceManager.INSTANCE.updateCFDLinkDeviceRequestSliceSize(currentUpdateDevice.vid,
                currentUpdateDevice.pid, currentUpdateDevice.ch_id, requestSliceSize,
                requestSliceAlignSize);
    }

    /**
     * Fires onBeatHeartStart(1) once, then stays silent until disCFDLinkConnect sets the flag
     * again.
     */
    public static void heartBeatConnected() {
        if (getInsertDeviceInfo) {
            for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                statusInfo.onBeatHeartStart(1);
            }
            getInsertDeviceInfo = false;
        }
    }

    /**
     * Volatile because the bootloader loop reads it on bootLoaderService while bootloaderCb and
     * the image transfer write it on other threads. Setting it false ends the loop after its
     * current sleep.
     */
    private static volatile boolean bootloaderState = true;

    /**
     * Only ack 0 acts. The watchdog is armed with a 4 s head start, the retry loop is stopped, and
     * listeners learn whether this was an image transfer. Other acks leave the loop retrying.
     */
    private static void bootloaderCb(int vid, int pid, int ch_id, int ack) {
        if (currentUpdateDevice == null) {
            return;
        }
        LogUtil.e(TAG, "bootloaderCb: ------> vid=" + vid + " pid=" + pid + " ch_id=" + ch_id
                + " status=" + ack);
        if (ack == 0) {
            // Stamping now + 4000 gives the first slice request 34 s before the watchdog's 30 s
            // limit fails the upgrade.
            currentUpgradeTransferFinishTime = System.currentTimeMillis() + 4000;
            bootloaderState = false;
            // Undoes the offline timeout of 1 that createDevBootloaderMsgPacket set for devices
            // with restart times above 0.
            if (currentUpdateDevice.deviceUpdateRestartTimes > 0) {
                DeviceManager.INSTANCE.setDeviceOfflineTimeOut(0);
            }
            for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                statusInfo.bootloaderCbStatus(vid, pid, ch_id, ack, isTransPic);
            }
        }
    }


    /**
     * Set by the image-transfer path and cleared by the bootloader path; bootloaderCb passes it to
     * listeners.
     */
    private static boolean isTransPic = false;

    /**
     * Slice size comes from the device's ability and its requested slice and alignment sizes. The
     * native layer slices the file, and progress listeners then get onStart.
     */
    public static void sliceFile(String fileAbsPath) {
        if (currentUpdateDevice == null) {
            return;
        }
        int sliceSize = getSliceSize(currentUpdateDevice.ability, currentUpdateDevice.requestSliceSize,
                currentUpdateDevice.requestSliceAlignSize);
        sliceFileByC(currentUpdateDevice.vid, currentUpdateDevice.pid, currentUpdateDevice.ch_id,
                sliceSize, fileAbsPath);
        for (DeviceUpdateProgress onProgress : onProgressCallBacks) {
            onProgress.onStart();
        }
    }


    /**
     * Removes one status listener; callbacks already in progress are not affected.
     */
    public static void unRegisterDeviceInfo(CFDLinkDevStatusInfo statusInfo) {
        statusInfos.remove(statusInfo);
    }


    public static void clearDeviceInfo() {
        statusInfos.clear();
    }

    /**
     * Disarms the watchdog until the next slice request stamps a new time.
     */
    public static void refreshTransferTime() {
        currentUpgradeTransferFinishTime = 0;
    }

    /**
     * Called after the device's fields have been updated from a private message, with the message
     * id and the updated device.
     */
    public interface OnWiTalk9BasePrivateMsgResponseListener {
        public void onResponse(int msgId, WiTalk9BaseCompactAttributesBean
                currentConnectBean);
    }

    /**
     * value is a fraction string between "0" and "0.99", or "1" once the upgrade has finished.
     */
    public interface DeviceUpdateProgress {
        public void onDeviceUpdateProgress(int index, int total, String value);

        public void onStart();
    }

    /**
     * Passes GLink progress to its own listener list unchanged; the CFDLink progress listeners are
     * not involved.
     */
    public static void getGLinkSliceDataByIndex(int index, int totalSize, int progress) {
        for (GLinkDeviceUpdateProgressCb glinkProgressCb : onGLinkProgressCallBacks) {
            glinkProgressCb.onDeviceUpdateProgress(index, totalSize, progress);
        }
    }


    public interface GLinkDeviceUpdateProgressCb {
        public void onDeviceUpdateProgress(int index, int total, int value);
    }

    /**
     * GLink progress listeners; adding the same callback twice calls it twice.
     */
    private static List<GLinkDeviceUpdateProgressCb> onGLinkProgressCallBacks = new ArrayList<>();

    public static void addOnGLinkProgressCallback(GLinkDeviceUpdateProgressCb callBack) {
        onGLinkProgressCallBacks.add(callBack);
    }

    public static void removeGLinkProgressCallback(GLinkDeviceUpdateProgressCb callBack) {
        onGLinkProgressCallBacks.remove(callBack);
    }

    /**
     * Time of the last slice request; 0 while no transfer is being watched.
     */
    private static long currentUpgradeTransferFinishTime = 0;
    /**
     * One formatter shared by every slice report. It uses the default locale, so the decimal
     * separator follows the phone's locale, and its maximum fraction digits are reset to 2 on each
     * call.
     */
    private static NumberFormat nf = NumberFormat.getNumberInstance();

    /**
     * Reports each requested slice. Index 0 records the start time and fires onUpgradeStart, every
     * slice re-arms the watchdog and sends a fraction string to progress listeners, and the last
     * slice logs the total time.
     */
    public static void getSliceDataByIndex(int index, int totoalSliceSize) {
        if (index == 0) {
            currentTime = System.currentTimeMillis();
        }
        LogUtil.e(TAG, "getSliceDataByIndex: cfdlinkJNI-->index= " + index + " totalSliceSize= " +
                totoalSliceSize + " isNotPushFile= " + isNotPushFile);
        // Drops the report only when no upgrade device is set and the bootloader path is active;
        // file pushes clear isNotPushFile, so their progress is still reported.
        if (currentUpdateDevice == null && isNotPushFile) {
            return;
        }
        // Arms the watchdog with the time of this request; at index 0 onUpgradeStart clears it
        // again, so watching resumes with slice 1.
        currentUpgradeTransferFinishTime = System.currentTimeMillis();
        if (onProgressCallBacks != null) {
            if (index == 0) {
                onUpgradeStart();
            }
            nf.setMaximumFractionDigits(2);
            for (DeviceUpdateProgress onProgress : onProgressCallBacks) {
                // The last slice shows "0.99"; "1" is sent only by onUpgradeFinish after
                // sendUpdateFinish(0).
                if (index == totoalSliceSize - 1) {
                    onProgress.onDeviceUpdateProgress(index, totoalSliceSize, "0.99");
                } else {
                    // A total of 0 reports "0" and skips the division.
                    if (totoalSliceSize == 0) {
                        onProgress.onDeviceUpdateProgress(index, totoalSliceSize, "0");
                    } else {
                        // Example: index 0 of 4 gives 1/4 → "0.25"; index 997 of 1000 gives 0.998,
                        // which rounds to "1" and is reported as "0.99" so that "1" is kept for
                        // the finish.
                        if (nf.format((index * 1.0 + 1) / totoalSliceSize).equals("1")) {
                            onProgress.onDeviceUpdateProgress(index, totoalSliceSize, "0.99");
                        } else {
                            onProgress.onDeviceUpdateProgress(index, totoalSliceSize,
                                    nf.format((index * 1.0 + 1) / totoalSliceSize));
                        }
                    }
                }
            }

            LogUtil.e(TAG, "getSliceDataByIndex: ------------index= " + index
                    + " totalSliceSize= " + totoalSliceSize);
            // The last slice clears isNotPushFile, so later reports pass the check above even with
            // no upgrade device set.
            if (index == totoalSliceSize - 1) {
                LogUtil.e(TAG, "CFDLink finish file transfer total time= " + (System.currentTimeMillis() - currentTime));
                isNotPushFile = false;
            }
        }
    }

    /**
     * Disarms the watchdog and sends onStart to every progress listener; the log line is written
     * once per listener.
     */
    public static void onUpgradeStart() {
        currentUpgradeTransferFinishTime = 0;
        for (DeviceUpdateProgress onProgress : onProgressCallBacks) {
            onProgress.onStart();
            LogUtil.e(TAG, "CFDLink start file transfer ---->");
        }
    }


    /**
     * Sends (100, 100, "1") to every progress listener; sendUpdateFinish calls this only for ack
     * 0.
     */
    public static void onUpgradeFinish() {
        currentUpgradeTransferFinishTime = 0;
        for (DeviceUpdateProgress onProgress : onProgressCallBacks) {
            onProgress.onDeviceUpdateProgress(100, 100, "1");
        }
    }

    /**
     * Example: lock 1 and gain −6 are sent as {1, 6}; updateBlinkMeRXUCAttrs subtracts 12 again,
     * giving −6 back.
     */
    public static void setBlinkMeRXUCGain(int vid, int pid, int chId, int lock, int gainVal) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        // gain is sent with an offset of +12
        setBlinkMeRxUcAttrValue(vid, pid, chId, 1, new byte[]{(byte) lock, (byte) (gainVal + 12)});
    }

    /**
     * Attribute type 1 matches case 1 in updateBlinkMeRXUCAttrs, where the reply is decoded.
     */
    public static void getBlinkMeRXUCGain(int vid, int pid, int chId) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBlinkMeRxUcAttrValue(vid, pid, chId, 1);
    }


    /**
     * Example: mode 1, safety track 0 and channel gain −10 are sent as {1, 0, 14}; case 2 of
     * updateBlinkMeRXUCAttrs subtracts 24.
     */
    public static void setBlinkMeRXUCChannelMode(int vid, int pid, int chId, int channelMode, int channelSafetyTrack, int channelGain) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        // channel gain is sent with an offset of +24
        setBlinkMeRxUcAttrValue(vid, pid, chId, 2,
                new byte[]{(byte) channelMode, (byte) channelSafetyTrack, (byte) (channelGain + 24)});
    }

    public static void getBlinkMeRXUCChannelMode(int vid, int pid, int chId) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBlinkMeRxUcAttrValue(vid, pid, chId, 2);
    }

    /**
     * Type 3 sends both mute sources as two bytes, and case 3 of updateBlinkMeRXUCAttrs reads them
     * back in the same order.
     */
    public static void setBlinkMeRXUCMuteMode(int vid, int pid, int chId, int mutSource1, int mutSource2) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        byte[] attrs = new byte[]{(byte) mutSource1, (byte) mutSource2};
        LogUtil.e(TAG, "setBlinkMeRXUCMuteMode: attrs = " + Arrays.toString(attrs));
        setBlinkMeRxUcAttrValue(vid, pid, chId, 3, attrs);
    }


    public static void getBlinkMeRXUCMuteMode(int vid, int pid, int chId) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBlinkMeRxUcAttrValue(vid, pid, chId, 3);
    }

    /**
     * Type 4 sends one byte; the reply must also be exactly one byte.
     */
    public static void setBlinkMeRXUCSpeakerMode(int vid, int pid, int chId, int openSpeaker) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        setBlinkMeRxUcAttrValue(vid, pid, chId, 4, new byte[]{(byte) openSpeaker});
    }

    public static void getBlinkMeRXUCSpeakerMode(int vid, int pid, int chId) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBlinkMeRxUcAttrValue(vid, pid, chId, 4);
    }

    /**
     * Types 5 and 6 address TX1 and TX2 recording; each reply is two bytes, status then remaining
     * time.
     */
    public static void setBlinkMeRXUCTX1RecordInfo(int vid, int pid, int chId, int recordSource) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        setBlinkMeRxUcAttrValue(vid, pid, chId, 5, new byte[]{(byte) recordSource});
    }

    public static void setBlinkMeRXUCTX2RecordInfo(int vid, int pid, int chId, int recordSource) {

        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }

        setBlinkMeRxUcAttrValue(vid, pid, chId, 6, new byte[]{(byte) recordSource});
    }

    public static void getBlinkMeRXUCTX1RecordInfo(int vid, int pid, int chId) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBlinkMeRxUcAttrValue(vid, pid, chId, 5);
    }

    public static void getBlinkMeRXUCTX2RecordInfo(int vid, int pid, int chId) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBlinkMeRxUcAttrValue(vid, pid, chId, 6);
    }

    /**
     * Types 7 and 8 have only getters here; their replies carry RSSI then state for TX1 and TX2.
     */
    public static void getBlinkMeRXUCTX1SBInfo(int vid, int pid, int chId) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBlinkMeRxUcAttrValue(vid, pid, chId, 7);
    }

    public static void getBlinkMeRXUCTX2SBInfo(int vid, int pid, int chId) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBlinkMeRxUcAttrValue(vid, pid, chId, 8);
    }

    public static void getBlinkMeRXUCGroupSet(int vid, int pid, int chId) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBlinkMeRxUcAttrValue(vid, pid, chId, 9);
    }

    /**
     * Type 9 sends one byte, so values beyond a byte's range are cut to their low 8 bits.
     */
    public static void setBlinkMeRXUCGroupSet(int vid, int pid, int chId, int groupSetName) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        setBlinkMeRxUcAttrValue(vid, pid, chId, 9, new byte[]{(byte) groupSetName});
    }

    /**
     * Sends the UTF-8 bytes with no length check here, while replies are accepted only with 1 to
     * 16 bytes.
     */
    public static void setBlinkMeRXUCBindInfo(int vid, int pid, int chId, String bindInfoStr) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        byte[] bytes = bindInfoStr.getBytes(StandardCharsets.UTF_8);
        setBlinkMeRxUcAttrValue(vid, pid, chId, 10, bytes);
    }

    public static void getBlinkMeRXUCBindInfo(int vid, int pid, int chId) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBlinkMeRxUcAttrValue(vid, pid, chId, 10);
    }

    /**
     * Shared guard for the request methods: true only when DeviceManager holds a device for this
     * vid, pid and channel.
     */
    private static boolean checkDeviceIsInDeviceList(int vid, int pid, int chId) {
        return DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, chId) != null;
    }

    /**
     * Calls the same native function as getAndSetBoyaMicGroupSet after the same device check.
     */
    public static void getAndSetBlinkM1GroupSet(int vid, int pid, int chId, int attrName, int value) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        setAndGetBoyaMicGroupSetAttrValue(vid, pid, chId, attrName, value);
    }

    public static void getAndSetBoyaMicGroupSet(int vid, int pid, int chId, int attrName, int value) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        setAndGetBoyaMicGroupSetAttrValue(vid, pid, chId, attrName, value);
    }

    public static void getBOYAMicSingleValueAttr(int vid, int pid, int chId, int attrName) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        getBOYAMicSingleValue(vid, pid, chId, attrName);
    }

    public static void setBOYAMicSingleValueAttr(int vid, int pid, int chId, int attrName, int dat) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        // The log calls attrName the message id, matching how the native call uses it.
        LogUtil.e(TAG, "setBOYAMicSingleValueAttr:  msgId= " + attrName + " value= " + dat);
        setBOYAMicSingleValue(vid, pid, chId, attrName, dat);
    }


    public static void setBOYAMicByteArrValueAttr(int vid, int pid, int chId, int attrName,
                                                  byte[] dataArr) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        LogUtil.e(TAG, "setBOYAMicSingleValueAttr:  msgId= " + attrName + " value= " +
                new Gson().toJson(dataArr));
        setBOYAMicByteArrValue(vid, pid, chId, attrName, dataArr);
    }

    /**
     * Requests all values only while isNeedGetAttrs is 1; updateSimpleBoyaAttrs passes each
     * reply's msgId to DeviceManager, which decides whether the flag stays set.
     */
    public static void getBOYAMicAllValueAttr(int vid, int pid, int chId) {
        CFDLinkDevice cfdLinkById = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, chId);
        if (cfdLinkById == null) {
            return;
        }
        if (cfdLinkById.isNeedGetAttrs != 1) {
            return;
        }
        getBOYAMicAllValue(vid, pid, chId);
    }

    /**
     * WiTalk9BaseSetAttrsUtils builds the payload from the device's current state and the new bit,
     * and picks the message id from the set type. An empty payload means nothing is sent.
     */
    public static void setWiTalk9BaseSingleState(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                 WiTalk9BaseSetAttrsType setAttrsType, int statusBit) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id)) {
            return;
        }
        Log.e(TAG, "setWiTalk9BaseSingleState: setType = " + setAttrsType + " value = " +
                statusBit);
        byte[] data = WiTalk9BaseSetAttrsUtils.getSetSingleBitAttrData(compactAttributesBean,
                setAttrsType, statusBit);
        if (data.length > 0) {
            setBOYAMicByteArrValue(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, WiTalk9BaseSetAttrsUtils.getSetMsgId(setAttrsType),
                    data);
        }
    }


    /**
     * Same as setWiTalk9BaseSingleState, with two values packed into one payload by the utils
     * class.
     */
    public static void setWiTalk9BaseDoubleState(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                 WiTalk9BaseSetAttrsType setAttrsType, int statusBitFirst, int statusBitLast) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id)) {
            return;
        }
        Log.e(TAG, "setWiTalk9BaseDoubleState: setType = " + setAttrsType + " value1 = " +
                statusBitFirst + " value2 = " + statusBitLast);
        byte[] data = WiTalk9BaseSetAttrsUtils.getSetDoubleAttrsBitData
                (compactAttributesBean, setAttrsType, statusBitFirst, statusBitLast);
        if (data.length > 0) {
            setBOYAMicByteArrValue(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, WiTalk9BaseSetAttrsUtils.getSetMsgId(setAttrsType),
                    data);
        }
    }

    /**
     * The address is passed as a long, and the payload is built by getSetSingleUIntAttrData.
     */
    public static void setWiTalk9BaseIpSubnetMaskGateway(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                         WiTalk9BaseSetAttrsType setAttrsType, long ipStr) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id)) {
            return;
        }
        Log.e(TAG, "setWiTalk9BaseIpSubnetMaskGateway: setType = " + setAttrsType + " value = "
                + ipStr + " value2 = " + ipStr);

        byte[] data = WiTalk9BaseSetAttrsUtils.getSetSingleUIntAttrData(compactAttributesBean,
                setAttrsType, ipStr);
        if (data.length > 0) {
            setBOYAMicByteArrValue(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, WiTalk9BaseSetAttrsUtils.getSetMsgId(setAttrsType),
                    data);
        }
    }

    /**
     * Every preset writer uses message id 0x03 and differs only in the payload builder.
     */
    public static void setWiTalk9BaseCustomerPreset(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                    WiTalk9BaseCustomerPresetBean customerPresetBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id)) {
            return;
        }
        byte[] data = WiTalk9BaseSetAttrsUtils.getSetCustomerPresetData(compactAttributesBean,
                customerPresetBean);
        if (data.length > 0) {
            setBOYAMicByteArrValue(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, 0x03, data);
        }
    }


    public static void setWiTalk9BaseMovieAndTvPreset(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                      WiTalk9BaseMoviePresetBean moviePresetBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id)) {
            return;
        }
        byte[] data = WiTalk9BaseSetAttrsUtils.getSetMoviePresetData(compactAttributesBean,
                moviePresetBean);
        if (data.length > 0) {
            setBOYAMicByteArrValue(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, 0x03, data);
        }
    }


    public static void setWiTalk9BaseStagePreset(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                 WiTalk9BaseStagePresetBean stagePresetBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id)) {
            return;
        }
        byte[] data = WiTalk9BaseSetAttrsUtils.getSetStagePresetData(compactAttributesBean,
                stagePresetBean);
        if (data.length > 0) {
            setBOYAMicByteArrValue(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, 0x03, data);
        }
    }


    public static void setWiTalk9BaseActivityPreset(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                    WiTalk9BaseActivityPresetBean activityPresetBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id)) {
            return;
        }
        byte[] data = WiTalk9BaseSetAttrsUtils.getSetActivityPresetData(compactAttributesBean,
                activityPresetBean);
        if (data.length > 0) {
            setBOYAMicByteArrValue(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, 0x03, data);
        }
    }

    /**
     * Groups 1 to 7 get only their style and channel written. Any other number, including 0, also
     * gets its name written when the bean asks for it. Each write is followed by a read so the
     * reply refreshes the device model.
     */
    public static void editWiTalk9BaseGroup(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                            WiTalk9BaseSetGroupInfoBean setGroupInfoBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id)) {
            return;
        }
        if (setGroupInfoBean.getMGroupNumber() > 0 && setGroupInfoBean.getMGroupNumber() < 8) {
            byte[] data2 = WiTalk9BaseSetAttrsUtils.getEditGroupStyleAndChannelInfoData
                    (compactAttributesBean, setGroupInfoBean);
            if (data2.length > 0) {
                sendPrivateMsgPacketOneDimensionalArray(compactAttributesBean.vid,
                        compactAttributesBean.pid, compactAttributesBean.ch_id,
                        Constants.Companion.getWITALK_9_BASE_WRITE_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER(), data2);
                getSixteenRoleGroupStyleAndChannelNumber(compactAttributesBean);
            }
        } else {
            byte[] data2 = WiTalk9BaseSetAttrsUtils.getEditGroupStyleAndChannelInfoData
                    (compactAttributesBean, setGroupInfoBean);
            if (data2.length > 0) {
                sendPrivateMsgPacketOneDimensionalArray(compactAttributesBean.vid,
                        compactAttributesBean.pid, compactAttributesBean.ch_id,
                        Constants.Companion.getWITALK_9_BASE_WRITE_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER(), data2);
                getSixteenRoleGroupStyleAndChannelNumber(compactAttributesBean);
            }
            if (setGroupInfoBean.getMIsNeedSendGroupName()) {
                byte[][] data1 = WiTalk9BaseSetAttrsUtils.getEditNewRoleGroupNameData(compactAttributesBean,
                        setGroupInfoBean);
                if (data1.length > 0) {
                    sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                            compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_WRITE_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME(),
                            data1);
                    getOneToEightNewRoleGroupName(compactAttributesBean);
                }
            }
        }
    }

    /**
     * Only groups numbered 8 and above can be added.
     */
    public static void addWiTalk9BaseGroup(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                           WiTalk9BaseSetGroupInfoBean setGroupInfoBean) {
        if (setGroupInfoBean.getMGroupNumber() < 8) {
            return;
        }
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid,
                compactAttributesBean.pid, compactAttributesBean.ch_id)) {
            return;
        }
        byte[][] data1 = WiTalk9BaseSetAttrsUtils.getEditNewRoleGroupNameData(compactAttributesBean,
                setGroupInfoBean);
        if (data1.length > 0) {
            setOneToEightNewRoleGroupName(compactAttributesBean, data1);
        }

        byte[] data2 = WiTalk9BaseSetAttrsUtils.getAddGroupStyleAndChannelInfoData
                (compactAttributesBean, setGroupInfoBean);
        if (data2.length > 0) {
            sendPrivateMsgPacketOneDimensionalArray(compactAttributesBean.vid,
                    compactAttributesBean.pid, compactAttributesBean.ch_id,
                    Constants.Companion.getWITALK_9_BASE_WRITE_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER(), data2);
            getSixteenRoleGroupStyleAndChannelNumber(compactAttributesBean);
        }
    }

    /**
     * Only groups 8 to 15 can be deleted.
     */
    public static void deleteWiTalk9BaseGroup(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                              WiTalk9BaseSetGroupInfoBean setGroupInfoBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid,
                compactAttributesBean.pid, compactAttributesBean.ch_id)) {
            return;
        }
        if (setGroupInfoBean.getMGroupNumber() < 8 || setGroupInfoBean.getMGroupNumber() > 15) {
            return;
        }
        byte[] data2 = WiTalk9BaseSetAttrsUtils.getDeleteNewGroupData(compactAttributesBean,
                setGroupInfoBean);
        if (data2.length > 0) {
            sendPrivateMsgPacketOneDimensionalArray(compactAttributesBean.vid,
                    compactAttributesBean.pid, compactAttributesBean.ch_id,
                    Constants.Companion.getWITALK_9_BASE_WRITE_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER(), data2);
            getSixteenRoleGroupStyleAndChannelNumber(compactAttributesBean);
        }
    }

    /**
     * Indexes 0 to 7 use the first name message and 8 to 15 the second, and each is followed by a
     * read of the same half. Other indexes send nothing even if a payload was built.
     */
    public static void renameWiTalk9BaseEarphone(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                 WiTalk9BaseSetEarphoneInfoBean setEarphoneInfoBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid,
                compactAttributesBean.pid, compactAttributesBean.ch_id)) {
            return;
        }
        byte[][] data = WiTalk9BaseSetAttrsUtils.getRenameEarphoneData(compactAttributesBean,
                setEarphoneInfoBean);
        if (data.length > 0) {
            if (setEarphoneInfoBean.getMIndex() >= 0 && setEarphoneInfoBean.getMIndex() <= 7) {
                sendPrivateMsgPacket(compactAttributesBean.vid,
                        compactAttributesBean.pid, compactAttributesBean.ch_id,
                        Constants.Companion.getWITALK_9_BASE_WRITE_ONE_TO_EIGHT_EARPHONE_NAME(), data);
                getOneToEightEarphoneName(compactAttributesBean);
            } else if (setEarphoneInfoBean.getMIndex() >= 8 && setEarphoneInfoBean.getMIndex() <= 15) {
                sendPrivateMsgPacket(compactAttributesBean.vid,
                        compactAttributesBean.pid, compactAttributesBean.ch_id,
                        Constants.Companion.getWITALK_9_BASE_WRITE_NINE_TO_SIXTEEN_EARPHONE_NAME(), data);
                getNineToSixteenEarphoneName(compactAttributesBean);
            }
        }
    }

    /**
     * Writes the earphone attribute block, then reads all sixteen earphone records back.
     */
    public static void changeWiTalk9BaseEarphoneGroup(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                      WiTalk9BaseSetEarphoneInfoBean setEarphoneInfoBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid,
                compactAttributesBean.pid, compactAttributesBean.ch_id)) {
            return;
        }
        byte[][] data = WiTalk9BaseSetAttrsUtils.getChangeEarphoneGroupData(compactAttributesBean,
                setEarphoneInfoBean);
        if (data.length > 0) {
            sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_WRITE_EARPHONE_ATTRS(), data);
            getSixteenEarphoneAttrs(compactAttributesBean);
        }
    }

    /**
     * Writes the earphone attribute block, then reads all sixteen earphone records back to refresh
     * the model.
     */
    public static void setWiTalk9BaseEarphoneIsLeader(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                      WiTalk9BaseSetEarphoneInfoBean setEarphoneInfoBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid,
                compactAttributesBean.pid, compactAttributesBean.ch_id)) {
            return;
        }
        byte[][] data = WiTalk9BaseSetAttrsUtils.getSetEarphoneIsLeaderData(compactAttributesBean,
                setEarphoneInfoBean);
        if (data.length > 0) {
            sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_WRITE_EARPHONE_ATTRS(), data);
            getSixteenEarphoneAttrs(compactAttributesBean);
        }
    }

    /**
     * Writes the earphone attribute block, then reads all sixteen earphone records back to refresh
     * the model.
     */
    public static void setWiTalk9BaseEarphoneFindState(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                       WiTalk9BaseSetEarphoneInfoBean setEarphoneInfoBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid,
                compactAttributesBean.pid, compactAttributesBean.ch_id)) {
            return;
        }
        byte[][] data = WiTalk9BaseSetAttrsUtils.getSetEarphoneFindStateData(compactAttributesBean,
                setEarphoneInfoBean);
        if (data.length > 0) {
            sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_WRITE_EARPHONE_ATTRS(), data);
            getSixteenEarphoneAttrs(compactAttributesBean);
        }
    }

    /**
     * The attribute write and its read-back come first. A non-null name then triggers the rename,
     * which checks the device again and picks the name message by index.
     */
    public static void editWiTalk9BaseEarphoneInfo(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                                   WiTalk9BaseSetEarphoneInfoBean setEarphoneInfoBean) {
        if (!checkDeviceIsInDeviceList(compactAttributesBean.vid,
                compactAttributesBean.pid, compactAttributesBean.ch_id)) {
            return;
        }
        byte[][] data = WiTalk9BaseSetAttrsUtils.getEditEarphoneInfoData(compactAttributesBean,
                setEarphoneInfoBean);
        if (data.length > 0) {
            sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                    compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_WRITE_EARPHONE_ATTRS(), data);
            getSixteenEarphoneAttrs(compactAttributesBean);
        }
        if (setEarphoneInfoBean.getMName() != null) {
            renameWiTalk9BaseEarphone(compactAttributesBean, setEarphoneInfoBean);
        }
    }


    /**
     * Concatenates all non-null rows into one array.
     */
    public static byte[] flattenByteArray(byte[][] twoDimensionalArray) {
        int totalLength = 0;

        for (byte[] subArray : twoDimensionalArray) {
            if (subArray != null) {
                totalLength += subArray.length;
            }
        }

        byte[] flattenedArray = new byte[totalLength];

        int index = 0;
        for (byte[] subArray : twoDimensionalArray) {
            if (subArray != null) {
                System.arraycopy(subArray, 0, flattenedArray, index, subArray.length);
                index += subArray.length;
            }
        }
        return flattenedArray;
    }


    /**
     * A read request is the message id with a null payload; the reply comes back through
     * onWiTalk9BasePrivateMsgResponse.
     */
    public static void getSixteenEarphoneAttrs(WiTalk9BaseCompactAttributesBean
                                                       compactAttributesBean) {
        Log.w("Nickel", "getSixteenEarphoneAttrs");
        sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_READ_EARPHONE_ATTRS(), null);
    }

    /**
     * Writes the sixteen earphone records; unlike the editing methods, this setter does no device
     * check and no read-back.
     */
    public static void setSixteenEarphoneAttrs(WiTalk9BaseCompactAttributesBean compactAttributesBean,
                                               byte[][] data) {
        sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_WRITE_EARPHONE_ATTRS(), data);
    }

    /**
     * Read request for the names of earphones 1 to 8, answered with a 104-byte payload checked in
     * isPrivateMsgValid.
     */
    public static void getOneToEightEarphoneName(WiTalk9BaseCompactAttributesBean
                                                         compactAttributesBean) {
        sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_READ_ONE_TO_EIGHT_EARPHONE_NAME(), null);
    }

    public static void setOneToEightEarphoneName(WiTalk9BaseCompactAttributesBean
                                                         compactAttributesBean, byte[][] data) {
        sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_WRITE_ONE_TO_EIGHT_EARPHONE_NAME(), data);
    }

    /**
     * Read request for the names of earphones 9 to 16, answered with a 104-byte payload.
     */
    public static void getNineToSixteenEarphoneName(WiTalk9BaseCompactAttributesBean
                                                            compactAttributesBean) {
        sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_READ_NINE_TO_SIXTEEN_EARPHONE_NAME(), null);
    }

    public static void setNineToSixteenEarphoneName(WiTalk9BaseCompactAttributesBean
                                                            compactAttributesBean, byte[][] data) {
        sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_WRITE_NINE_TO_SIXTEEN_EARPHONE_NAME(), data);
    }

    /**
     * Read request for the names of groups 1 to 8, answered with a 104-byte payload.
     */
    public static void getOneToEightNewRoleGroupName(WiTalk9BaseCompactAttributesBean
                                                             compactAttributesBean) {
        sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_READ_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME(), null);
    }

    public static void setOneToEightNewRoleGroupName(WiTalk9BaseCompactAttributesBean
                                                             compactAttributesBean, byte[][] data) {
        sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_WRITE_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME(), data);
    }


    /**
     * Read request for the group style and channel table, answered with a 24-byte payload.
     */
    public static void getSixteenRoleGroupStyleAndChannelNumber(WiTalk9BaseCompactAttributesBean
                                                                        compactAttributesBean) {
        Log.w("Nickel", "getSixteenRoleGroupStyleAndChannelNumber");
        sendPrivateMsgPacket(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_READ_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER(), null);
    }

    /**
     * Sends a flat byte array, unlike the name and attribute writers, which send two-dimensional
     * payloads.
     */
    public static void setSixteenRoleGroupStyleAndChannelNumber(WiTalk9BaseCompactAttributesBean
                                                                        compactAttributesBean, byte[] data) {
        Log.w("Nickel", "setSixteenRoleGroupStyleAndChannelNumber");
        sendPrivateMsgPacketOneDimensionalArray(compactAttributesBean.vid, compactAttributesBean.pid,
                compactAttributesBean.ch_id, Constants.Companion.getWITALK_9_BASE_WRITE_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER(), data);
    }

    /**
     * A reply whose length fails isPrivateMsgValid is dropped. Otherwise a
     * WiTalk9BaseCompactAttributesBean device is updated by WiTalk9BaseAttrId, then each listener
     * gets the message id and the updated device. Other device types are ignored.
     */
    public static void onWiTalk9BasePrivateMsgResponse(int vid, int pid, int ch_id, int msgId,
                                                       byte[] rawData) {
        Log.e(TAG, "onWiTalk9BasePrivateMsgResponse msgId = " + msgId + " data.size = " + rawData.length);
        if (!isPrivateMsgValid(msgId, rawData)) {
            return;
        }
        if (checkDeviceIsInDeviceList(vid, pid, ch_id)) {
            CFDLinkDevice linkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
            if (linkDevice instanceof WiTalk9BaseCompactAttributesBean) {
                WiTalk9BaseAttrId.INSTANCE.wiTalk9BaseDeviceParsePrivateMsg(msgId,
                        linkDevice, rawData);
                for (OnWiTalk9BasePrivateMsgResponseListener listener : wiTalk9BasePrivateMsgResponseList) {
                    if (listener != null) {
                        listener.onResponse(msgId, (WiTalk9BaseCompactAttributesBean) linkDevice);
                    }
                }
            }
        }
    }

    /**
     * Checks the payload length expected for each read message.
     */
    private static boolean isPrivateMsgValid(int msgId, byte[] rawData) {
        if (rawData == null) {
            return false;
        }
        if (msgId == Constants.Companion.getWITALK_9_BASE_READ_EARPHONE_ATTRS()) {
            if (rawData.length != 96) return false;
        } else if (msgId == Constants.Companion.getWITALK_9_BASE_READ_ONE_TO_EIGHT_EARPHONE_NAME()
                || msgId == Constants.Companion.getWITALK_9_BASE_READ_NINE_TO_SIXTEEN_EARPHONE_NAME()
                || msgId == Constants.Companion.getWITALK_9_BASE_READ_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME()) {
            if (rawData.length != 104) return false;
        } else if (msgId == Constants.Companion.getWITALK_9_BASE_READ_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER()) {
            if (rawData.length != 24) return false;
        }
        return true ;
    }

    /**
     * Stores the MCU group id in bmGroup only when status is 0.
     */
    private static void updateBoyaGroupSetAttrs(int vid, int pid, int ch_id, int status,
                                                int mcuGruopId) {
        if (!checkDeviceIsInDeviceList(vid, pid, ch_id)) {
            return;
        }
        if (status == 0) {
            CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
            cfdLinkDevice.bmGroup = mcuGruopId;
        }
    }

    /**
     * Ack 0 clears subscribeDeviceAttr, which stops BoyaMicDeviceDescribe and
     * subscribeDeviceAttr() from subscribing again.
     */
    public static void updateBoyaSubscriptionAttrs(int vid, int pid, int ch_id, int ack) {
        LogUtil.e(TAG, "updateBoyaSubscriptionAttrs:  ack= " + ack);
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) return;
        if (ack == 0) {
            if (cfdLinkDevice.subscribeDeviceAttr != 0) {
                cfdLinkDevice.subscribeDeviceAttr = 0;
            }
        }
    }


    /**
     * Subscribes only while the device's subscribeDeviceAttr flag is 1.
     */
    public static void BoyaMicDeviceDescribe(int vid, int pid, int ch_id) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) return;
        if (cfdLinkDevice.subscribeDeviceAttr == 1) {
            BOYAMicAttributeSubscribe(vid, pid, ch_id);
        }
    }

    /**
     * Stores one attribute update for whichever device type the lookup returns, then notifies
     * listeners with the raw bytes. Despite its name, ppNetWorkStatus is the payload for every
     * attribute id.
     */
    public static void updateSimpleBoyaAttrs(int vid, int pid, int ch_id, int attrId, int msgId,
                                             int ack, int type, int updateType,
                                             byte[] ppNetWorkStatus) {

        // A null or empty payload returns at once, so the inline cases below can read element 0
        // without a length check.
        if (ppNetWorkStatus == null || ppNetWorkStatus.length == 0) return;
        LogUtil.e(TAG, "updateSimpleBoyaAttrs:  vid= " + vid + "   pid= " + pid + "   ch_id= "
                + ch_id + "   attrId= " + attrId + "   value= " +
                new Gson().toJson(ppNetWorkStatus));
        if (checkDeviceIsInDeviceList(vid, pid, ch_id)) {
            CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
            // While the full list is still wanted, msgId decides whether it stays wanted.
            if (cfdLinkDevice != null && cfdLinkDevice.isNeedGetAttrs == 1) {
                DeviceManager.INSTANCE.updateIsNeedGetAttrs(vid, pid, ch_id, msgId);
            }
            // instanceof is tested in order and the first match wins, so the order matters if one
            // device class extends another.
            if (cfdLinkDevice instanceof BoYaMicDevice) {
                BoYaAttrId.INSTANCE.combineBoYaMicDeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof WiTalkFPDevice) {
                switch (attrId) {
                    case 1:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpSta value= " + ppNetWorkStatus[0]);
                        ((WiTalkFPDevice) cfdLinkDevice).fpSta = ppNetWorkStatus[0];
                        break;
                    case 2:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpCharging value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkFPDevice) cfdLinkDevice).fpCharging = ppNetWorkStatus[0];
                        break;
                    case 3:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppMaxNum value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkFPDevice) cfdLinkDevice).ppMaxNum = ppNetWorkStatus[0];
                        break;
                    case 4:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppPairNum value= " + ppNetWorkStatus[0]);
                        ((WiTalkFPDevice) cfdLinkDevice).ppPairNum = ppNetWorkStatus[0];
                        break;
                    case 5:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppNetWorkStatus value.length= " + ppNetWorkStatus.length);
                        ((WiTalkFPDevice) cfdLinkDevice).ppNetWorkStatus = ppNetWorkStatus;
                        break;
                    case 6:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpMute value= " + ppNetWorkStatus[0]);
                        ((WiTalkFPDevice) cfdLinkDevice).fpMute = ppNetWorkStatus[0];
                        break;
                    case 7:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpCodeMatching value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkFPDevice) cfdLinkDevice).fpCodeMatching = ppNetWorkStatus[0];
                        break;
                    case 8:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpCodeClearing value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkFPDevice) cfdLinkDevice).fpCodeClearing = ppNetWorkStatus[0];
                        break;
                    case 9:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpDECTFrequencyBand value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkFPDevice) cfdLinkDevice).fpDECTFrequencyBand = ppNetWorkStatus[0];
                        break;
                    case 10:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpConferenceMuteControl value.length= " + ppNetWorkStatus.length);
                        ((WiTalkFPDevice) cfdLinkDevice).fpConferenceMuteControl = ppNetWorkStatus;
                        break;
                    case 11:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpBroadcast value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkFPDevice) cfdLinkDevice).fpBroadcast = ppNetWorkStatus[0];
                        break;
                    case 12:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpMCUVersion value.length= " + ppNetWorkStatus.length);
                        ((WiTalkFPDevice) cfdLinkDevice).fpMCUVersion = ppNetWorkStatus;
                        break;
                    case 13:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpAvdOrTeLinkVersion value.length= " + ppNetWorkStatus.length);
                        ((WiTalkFPDevice) cfdLinkDevice).fpAvdOrTeLinkVersion = ppNetWorkStatus;
                        break;
                    case 14:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: fpVoicePackVersion value.length= " + ppNetWorkStatus.length);
                        ((WiTalkFPDevice) cfdLinkDevice).fpVoicePackVersion = ppNetWorkStatus;
                        break;
                    case 17:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: FpToSlaveUpgradeStatus value.length= " + ppNetWorkStatus.length);
                        ((WiTalkFPDevice) cfdLinkDevice).FpToSlaveUpgradeStatus = (ppNetWorkStatus[0]);
                        break;
                    case 18:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppMicMuteControl value.length= " + ppNetWorkStatus.length);
                        ((WiTalkFPDevice) cfdLinkDevice).ppMicMuteControl = ppNetWorkStatus;
                        break;
                    case 19:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppMicMuteControl value.length= " + ppNetWorkStatus.length);
                        ((WiTalkFPDevice) cfdLinkDevice).fpUpgradeProgress = ppNetWorkStatus[0];

                        break;
                    case 20:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppMicMuteControl value.length= " + ppNetWorkStatus.length);
                        ((WiTalkFPDevice) cfdLinkDevice).fpIsBelongPPConnect = ppNetWorkStatus[0];
                        break;
                }
            } else if (cfdLinkDevice instanceof WiTalkPPDevice) {
                // PP devices use their own id numbering: 6, 7 and 9 for mute, code matching and
                // band, 30 to 35 for status, charging, versions and progress, and 37 for network
                // status.
                switch (attrId) {
                    case 6:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppMute value= " + ppNetWorkStatus[0]);
                        ((WiTalkPPDevice) cfdLinkDevice).ppMute = ppNetWorkStatus[0];
                        break;
                    case 7:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppCodeMatching value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkPPDevice) cfdLinkDevice).ppCodeMatching = ppNetWorkStatus[0];
                        break;
                    case 37:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppNetWorkStatus value.length= " + ppNetWorkStatus.length);
                        ((WiTalkPPDevice) cfdLinkDevice).ppNetWorkStatus = ppNetWorkStatus;
                        break;
                    case 30:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppSta value= " + ppNetWorkStatus[0]);
                        ((WiTalkPPDevice) cfdLinkDevice).ppSta = ppNetWorkStatus[0];
                        break;
                    case 31:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppCharging value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkPPDevice) cfdLinkDevice).ppCharging = ppNetWorkStatus[0];
                        break;
                    case 32:
                        // Versions 32 to 34 keep the whole array, while the log shows only byte 0.
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppMCUVersion value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkPPDevice) cfdLinkDevice).ppMCUVersion = ppNetWorkStatus;
                        break;
                    case 33:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppAvdOrTeLinkVersion value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkPPDevice) cfdLinkDevice).ppAvdOrTeLinkVersion = ppNetWorkStatus;
                        break;
                    case 34:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppVoicePackVersion value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkPPDevice) cfdLinkDevice).ppVoicePackVersion = ppNetWorkStatus;
                        break;
                    case 35:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppUpgradeProgress value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkPPDevice) cfdLinkDevice).ppUpgradeProgress = ppNetWorkStatus[0];
                        break;

                    case 9:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: ppDECTFrequencyBand value= "
                                + ppNetWorkStatus[0]);
                        ((WiTalkPPDevice) cfdLinkDevice).ppDECTFrequencyBand = ppNetWorkStatus[0];

                        break;
                }
            } else if (cfdLinkDevice instanceof BlinkM1Device) {
                // TX1 settings use ids 1 to 10, TX2 settings use 17 to 26 in the same order, and
                // receiver settings use 33 to 45.
                switch (attrId) {
                    case 1:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx1 gian value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx1Gain = ppNetWorkStatus[0];
                        break;
                    case 2:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx1 autogian value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx1AutoGain = ppNetWorkStatus[0];
                        break;
                    case 3:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx1 mute value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx1Mute = ppNetWorkStatus[0];
                        break;
                    case 4:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx1 eq adjust value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx1EqAdjust = ppNetWorkStatus[0];
                        break;
                    case 5:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx1 limiter value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx1Limiter = ppNetWorkStatus[0];
                        break;
                    case 6:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx1 input value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx1InputMode = ppNetWorkStatus[0];
                        break;
                    case 7:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx1 sta value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx1Sta = ppNetWorkStatus[0];
                        break;
                    case 8:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx1 charging value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx1Charging = ppNetWorkStatus[0];
                        break;
                    case 9:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx1 tx1Signal value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx1Signal = ppNetWorkStatus[0];
                        break;
                    case 10:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx1 tx1LowCut value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx1LowCut = ppNetWorkStatus[0];
                        break;
                    case 17:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx2 gain value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx2Gain = ppNetWorkStatus[0];
                        break;
                    case 18:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx2 autogain value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx2AutoGain = ppNetWorkStatus[0];
                        break;
                    case 19:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx2 mute value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx2Mute = ppNetWorkStatus[0];
                        break;
                    case 20:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx2 eq adjust value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx2EqAdjust = ppNetWorkStatus[0];
                        break;
                    case 21:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx2 limiter value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx2Limiter = ppNetWorkStatus[0];
                        break;
                    case 22:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx2 input value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx2InputMode = ppNetWorkStatus[0];
                        break;
                    case 23:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx2 sta value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx2Sta = ppNetWorkStatus[0];
                        break;
                    case 24:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx2 charging value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx2Charging = ppNetWorkStatus[0];
                        break;
                    case 25:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx2 tx2Signal value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx2Signal = ppNetWorkStatus[0];
                        break;
                    case 26:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1tx2 tx2LowCut value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).tx2LowCut = ppNetWorkStatus[0];
                        break;
                    case 33:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx gain value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).rxGain = ppNetWorkStatus[0];
                        break;
                    case 34:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx reduction value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).reductionNoise = ppNetWorkStatus[0];
                        break;
                    case 35:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx channel value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).channelMode = ppNetWorkStatus[0];
                        break;
                    case 36:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx speaker value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).openSpeaker = ppNetWorkStatus[0];
                        break;
                    case 37:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx sta value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).rxSta = ppNetWorkStatus[0];
                        break;
                    case 38:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx charging value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).rxCharging = ppNetWorkStatus[0];
                        break;
                    case 39:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx rxSafetyStrack value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).rxSafetyStrack = ppNetWorkStatus[0];
                        break;
                    case 41:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx rxLowCut value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).rxLowCut = ppNetWorkStatus[0];
                        break;
                    case 42:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx rxToneMode value= " + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).rxToneMode = ppNetWorkStatus[0];
                        break;
                    case 43:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx m1UpdateProgress value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).m1UpdateProgress = ppNetWorkStatus[0];
                        break;
                    case 44:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx m1UpdateStatus value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).m1UpdateStatus = ppNetWorkStatus[0];
                        break;
                    case 45:
                        LogUtil.e(TAG, "updateSimpleBoyaAttrs: m1Rx m1UpdateTakeTime value= "
                                + ppNetWorkStatus[0]);
                        ((BlinkM1Device) cfdLinkDevice).m1UpdateTakeTime = ppNetWorkStatus[0];
                        break;
                }
            } else if (cfdLinkDevice instanceof GLinkRxDevice) {
                // Device types from here on are decoded by their own AttrId helpers, which receive
                // the id, the device and the payload.
                GLinkAttrId
                        .INSTANCE.combineGLinkDeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof BoYaMic2Device) {
                BoYaMic2AttrId
                        .INSTANCE.combineBoYaMic2DeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof OMic2Device) {
                OMic2AttrId
                        .INSTANCE.combineOMic2DeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof BoYaMagicDevice) {
                BoYaMagicAttrId
                        .INSTANCE.combineBoyaMagicDeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof MM1AiDevice) {
                MM1AiAttrId
                        .INSTANCE.combineBoyaMagicDeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof WiTalkNeoFpDevice) {
                WiTalkNightNeoAttrId
                        .INSTANCE.fpTalk9NeoDeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof WiTalkNeoPPDevice) {
                WiTalkNightNeoAttrId
                        .INSTANCE.ppTalk9NeoDeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof BoYaMiniProDevice) {
                BoYaMiniProAttrId
                        .INSTANCE.combineBoyaMiniProDeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof BoYaAiRecDevice) {
                BoYaAiRecAttrId
                        .INSTANCE.combineBoYaAiRecDeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof BoYaMiniXDevice) {
                BoYaMiniXAttrId
                        .INSTANCE.combineBoyaMiniXDeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            } else if (cfdLinkDevice instanceof WiTalk9BaseCompactAttributesBean) {
                WiTalk9BaseAttrId
                        .INSTANCE.wiTalk9BaseDeviceAttribute(attrId, cfdLinkDevice, ppNetWorkStatus);
            }
            // Listeners are notified for any known device, even when no type branch matched the
            // attribute.
            for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                statusInfo.customWriteBoyaCommandCallBack(vid, pid, ch_id, attrId, msgId, ack,
                        type, updateType, ppNetWorkStatus);
            }
        }
    }

    /**
     * -100 serves as a starting id that no real message id is expected to equal; the count is
     * shared by all ids.
     */
    private static int trySendMsgId = -100;
    private static int trySendCount = 0;

    /**
     * Re-reads a failed attribute; the same message id is retried at most a few times.
     */
    public static void updateSimpleBoyaAttrsFail(int vid, int pid, int ch_id, int status, int msgId,
                                                 int errorCode, int failTime) {
        if (!checkDeviceIsInDeviceList(vid, pid, ch_id)) {
            return;
        }
        if (errorCode != 0) {
            if (trySendMsgId == msgId) {
                if (trySendCount > 5) {
                    trySendCount = 0;
                    return;
                } else {
                    trySendCount = trySendCount + 1;
                }
            }
            trySendMsgId = msgId;
            CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
            if (cfdLinkDevice instanceof BoYaMicDevice
                    || cfdLinkDevice instanceof WiTalkFPDevice
                    || cfdLinkDevice instanceof WiTalkPPDevice
                    || cfdLinkDevice instanceof BlinkM1Device
                    || cfdLinkDevice instanceof GLinkRxDevice) {
                getBOYAMicSingleValue(vid, pid, ch_id, msgId);
            }
        } else {
            trySendCount = 0;
        }
    }

    /**
     * Returns 1 for an unknown device, a missing or unreadable file, or no path given; otherwise
     * it returns the native result. Example: RX and TX given → mode 1 merges; RX only → mode 2 and
     * a native 1 becomes 3; TX only → mode 3 and a native 1 becomes 4.
     */
    public static int gainGLinkDfuInfo(int vid, int pid, int dId, String rxPath, String txPath,
                                       String newPath, int[] partInfo) {
        if (!checkDeviceIsInDeviceList(vid, pid, dId)) return 1;
        int dfuMode = 0;    // 1: RX and TX, 2: RX only, 3: TX only
        int isCombinedFileOk = 1;
        if (!TextUtils.isEmpty(rxPath) && !TextUtils.isEmpty(txPath)) {
            LogUtil.e(TAG, "-------------->start gainDfuApartInfo \u53ea\u5347\u7ea7tX");
            dfuMode = 1;
            if (TextUtils.isEmpty(txPath)) {
                return 1;
            }
            File file = new File(txPath);
            if (!file.exists()) {
                return 1;
            }

            LogUtil.e(TAG, "-------------->start gainDfuApartInfo \u53ea\u5347\u7ea7tX");
            // Reading the bytes confirms the file can be read; the bytes are not used afterwards.
            byte[] newFile = FileUtils.getBytesByFile(txPath);
            if (newFile == null) {
                return 1;
            }

            LogUtil.e(TAG, "-------------->start gainDfuApartInfo \u53ea\u5347\u7ea7RX");
            if (TextUtils.isEmpty(rxPath)) {
                return 1;
            }
            file = new File(rxPath);
            if (!file.exists()) {
                return 1;
            }
            newFile = FileUtils.getBytesByFile(rxPath);
            if (newFile == null) {
                return 1;
            }
        } else if (TextUtils.isEmpty(rxPath) && !TextUtils.isEmpty(txPath)) {
            LogUtil.e(TAG, "-------------->start gainDfuApartInfo \u53ea\u5347\u7ea7tX");
            dfuMode = 3;
            if (TextUtils.isEmpty(txPath)) {
                return 1;
            }
            File file = new File(txPath);
            if (!file.exists()) {
                return 1;
            }
            byte[] newFile = FileUtils.getBytesByFile(txPath);
            if (newFile == null) {
                return 1;
            }
        } else if (!TextUtils.isEmpty(rxPath) && TextUtils.isEmpty(txPath)) {
            LogUtil.e(TAG, "-------------->start gainDfuApartInfo \u53ea\u5347\u7ea7RX");
            dfuMode = 2;
            if (TextUtils.isEmpty(rxPath)) {
                return 1;
            }
            File file = new File(rxPath);
            if (!file.exists()) {
                return 1;
            }
            byte[] newFile = FileUtils.getBytesByFile(rxPath);
            if (newFile == null) {
                return 1;
            }
        }

        if (dfuMode == 1) {
            isCombinedFileOk = dfuMergeInfo(rxPath, txPath, dfuMode, newPath);

            // A missing or unreadable merged file switches to an RX-only split; a native 1 from
            // that split is reported as 3, as in mode 2.
            File file = new File(newPath);
            boolean alse = false;
            if (!file.exists()) {
                alse = true;
            } else {
                byte[] newFile = FileUtils.getBytesByFile(newPath);
                if (newFile == null) {
                    alse = true;
                }
            }

            // merging failed: fall back to the RX file only
            if (alse) {
                isCombinedFileOk = dfuApartInfo(rxPath, 2, newPath, partInfo);
                if (isCombinedFileOk == 1) {
                    isCombinedFileOk = 3;
                }
            }

        } else if (dfuMode == 2) {

            isCombinedFileOk = dfuApartInfo(rxPath, dfuMode, newPath, partInfo);
            if (isCombinedFileOk == 1) {
                isCombinedFileOk = 3;
            }

        } else if (dfuMode == 3) {
            isCombinedFileOk = dfuApartInfo(txPath, dfuMode, newPath, partInfo);
            if (isCombinedFileOk == 1) {
                isCombinedFileOk = 4;
            }
        }
        return isCombinedFileOk;
    }


    /**
     * Stores the time-code bytes on a GLink receiver. Listeners are told only for type 2, and
     * other device types are ignored.
     */
    public static void updateGlinkTimeCodeAttrs(int vid, int pid, int ch_id, int value, int type,
                                                byte[] dat) {
        LogUtil.e(TAG, "updateGlinkTimeCodeAttrs:  type= " + type + "   value= " +
                new Gson().toJson(dat));
        if (checkDeviceIsInDeviceList(vid, pid, ch_id)) {
            CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
            if (cfdLinkDevice instanceof GLinkRxDevice) {
                ((GLinkRxDevice) cfdLinkDevice).GLink_RX_TIME_CODE_SETTING = dat;
                for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                    if (type == 2) {
                        statusInfo.customWriteCommandCallBack(vid, pid,
                                ch_id, value, CustomMsgId.GLINKRXTIMECODESETTING, dat);
                    }
                }
            }
        }
    }


    /**
     * @param isPush 1: reply to a write, 0: subscribed update
     */
    public static void updateBlinkMeRXUCAttrs(int vid, int pid, int chId, int type,
                                              int status, int isPush, byte[] data) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, chId);
        // Each case first checks the reply length, a mismatch drops the reply, and listeners get
        // the raw bytes as received.
        if (cfdLinkDevice instanceof BlinkMeRXUC) {
            switch (type) {
                case 1:
                    if (data.length != 2) return;
                    ((BlinkMeRXUC) cfdLinkDevice).lock = data[0];
                    ((BlinkMeRXUC) cfdLinkDevice).gain = data[1] - 12;

                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (isPush == 1) {
                            statusInfo.customWriteCommandCallBack(vid, pid, chId, status,
                                    CustomMsgId.RXUCGAIN, data);
                        } else if (isPush == 0) {
                            ((BlinkMeRXUC) cfdLinkDevice).lock = data[0];
                            ((BlinkMeRXUC) cfdLinkDevice).gain = data[1] - 12;
                            statusInfo.customWriteCommandSubAttrs(vid, pid, chId,
                                    CustomMsgId.RXUCGAIN, data);
                        }
                    }
                    break;
                case 2:
                    if (data.length != 3) return;
                    ((BlinkMeRXUC) cfdLinkDevice).channelMode = data[0];
                    ((BlinkMeRXUC) cfdLinkDevice).safeTrackSrc = data[1];
                    ((BlinkMeRXUC) cfdLinkDevice).channelGain = data[2] - 24;
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (isPush == 1) {
                            statusInfo.customWriteCommandCallBack(vid, pid, chId, status,
                                    CustomMsgId.RXUCCHANNELMODE, data);
                        } else if (isPush == 0) {
                            statusInfo.customWriteCommandSubAttrs(vid, pid, chId,
                                    CustomMsgId.RXUCCHANNELMODE, data);
                        }
                    }
                    break;
                case 3:
                    if (data.length != 2) return;
                    ((BlinkMeRXUC) cfdLinkDevice).tx1MuteMode = data[0];
                    ((BlinkMeRXUC) cfdLinkDevice).tx2MuteMode = data[1];
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (isPush == 1) {
                            statusInfo.customWriteCommandCallBack(vid, pid, chId, status,
                                    CustomMsgId.RXUCMUTEMODE, data);
                        } else if (isPush == 0) {
                            statusInfo.customWriteCommandSubAttrs(vid, pid, chId,
                                    CustomMsgId.RXUCMUTEMODE, data);
                        }
                    }
                    break;
                case 4:
                    if (data.length != 1) return;
                    LogUtil.e(TAG, "updateBlinkMeRXUCAttrs: RXUCPHONESPEAKER value= " + data[0]);
                    ((BlinkMeRXUC) cfdLinkDevice).openSpeaker = data[0];
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (isPush == 1) {
                            statusInfo.customWriteCommandCallBack(vid, pid, chId, status,
                                    CustomMsgId.RXUCPHONESPEAKER, data);
                        } else if (isPush == 0) {
                            statusInfo.customWriteCommandSubAttrs(vid, pid, chId,
                                    CustomMsgId.RXUCPHONESPEAKER, data);
                        }

                    }
                    break;
                case 5:
                    if (data.length != 2) return;
                    ((BlinkMeRXUC) cfdLinkDevice).tx1RecordStatus = data[0];
                    ((BlinkMeRXUC) cfdLinkDevice).tx1ResidueRecordTime = data[1];

                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (isPush == 1) {
                            statusInfo.customWriteCommandCallBack(vid, pid, chId, status,
                                    CustomMsgId.RXUCTX1RECORDINFO, data);
                        } else if (isPush == 0) {
                            statusInfo.customWriteCommandSubAttrs(vid, pid, chId,
                                    CustomMsgId.RXUCTX1RECORDINFO, data);
                        }
                    }
                    break;
                case 6:
                    if (data.length != 2) return;
                    ((BlinkMeRXUC) cfdLinkDevice).tx2RecordStatus = data[0];
                    ((BlinkMeRXUC) cfdLinkDevice).tx2ResidueRecordTime = data[1];
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (isPush == 1) {
                            statusInfo.customWriteCommandCallBack(vid, pid, chId, status,
                                    CustomMsgId.RXUCTX2RECORDINFO, data);
                        } else if (isPush == 0) {
                            statusInfo.customWriteCommandSubAttrs(vid, pid, chId,
                                    CustomMsgId.RXUCTX2RECORDINFO, data);
                        }
                    }
                    break;
                case 7:
                    if (data.length != 2) return;
                    ((BlinkMeRXUC) cfdLinkDevice).tx1RSSI = data[0];
                    ((BlinkMeRXUC) cfdLinkDevice).tx1Sta = data[1];
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (isPush == 1) {
                            statusInfo.customWriteCommandCallBack(vid, pid, chId, status,
                                    CustomMsgId.RXUCTX1SBINFO, data);
                        } else if (isPush == 0) {
                            statusInfo.customWriteCommandSubAttrs(vid, pid, chId,
                                    CustomMsgId.RXUCTX1SBINFO, data);
                        }
                    }
                    break;
                case 8:
                    if (data.length != 2) return;
                    ((BlinkMeRXUC) cfdLinkDevice).tx2RSSI = data[0];
                    ((BlinkMeRXUC) cfdLinkDevice).tx2Sta = data[1];

                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (isPush == 1) {
                            statusInfo.customWriteCommandCallBack(vid, pid, chId, status,
                                    CustomMsgId.RXUCTX2SBINFO, data);
                        } else if (isPush == 0) {
                            statusInfo.customWriteCommandSubAttrs(vid, pid, chId,
                                    CustomMsgId.RXUCTX2SBINFO, data);
                        }
                    }
                    break;
                case 9:
                    if (data.length != 1) return;
                    ((BlinkMeRXUC) cfdLinkDevice).groupSet = data[0];
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (isPush == 1) {
                            statusInfo.customWriteCommandCallBack(vid, pid, chId, status,
                                    CustomMsgId.RXUCGROUPSET, data);
                        } else if (isPush == 0) {
                            statusInfo.customWriteCommandSubAttrs(vid, pid, chId,
                                    CustomMsgId.RXUCGROUPSET, data);
                        }
                    }
                    break;
                case 10:
                    // Accepts 1 to 16 bytes and decodes them with the platform default charset,
                    // which on Android is UTF-8, matching the encoding used by
                    // setBlinkMeRXUCBindInfo.
                    if (data.length > 16 || data.length <= 0) return;
                    ((BlinkMeRXUC) cfdLinkDevice).bindIdInfo = new String(data);
                    LogUtil.e(TAG, "updateBlinkMeRXUCAttrs: RXUCBINDINFO = " + new String(data));
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        if (isPush == 1) {
                            statusInfo.customWriteCommandCallBack(vid, pid, chId, status,
                                    CustomMsgId.RXUCBINDINFO, data);
                        } else if (isPush == 0) {
                            statusInfo.customWriteCommandSubAttrs(vid, pid, chId,
                                    CustomMsgId.RXUCBINDINFO, data);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * Marks the attribute as not supported by storing sentinels, then tells listeners with the
     * error number. Gains use −99 because −1 is a gain a reply can decode to (11 − 12), while the
     * other fields use −1 or null.
     */
    public static void blinkMeRXUCDoNotHaveAttr(int vid, int pid, int chId, int type, int errorNum) {
        if (!checkDeviceIsInDeviceList(vid, pid, chId)) {
            return;
        }
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, chId);
        if (cfdLinkDevice instanceof BlinkMeRXUC) {
            switch (type) {
                case 1:
                    ((BlinkMeRXUC) cfdLinkDevice).lock = -1;
                    ((BlinkMeRXUC) cfdLinkDevice).gain = -99;
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        statusInfo.customAttrsNotExistCallBack(vid, pid, chId, errorNum,
                                CustomMsgId.RXUCGAIN);
                    }
                    break;
                case 2:
                    ((BlinkMeRXUC) cfdLinkDevice).channelMode = -1;
                    ((BlinkMeRXUC) cfdLinkDevice).safeTrackSrc = -1;
                    ((BlinkMeRXUC) cfdLinkDevice).channelGain = -99;
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        statusInfo.customAttrsNotExistCallBack(vid, pid, chId, errorNum,
                                CustomMsgId.RXUCCHANNELMODE);
                    }
                    break;
                case 3:
                    ((BlinkMeRXUC) cfdLinkDevice).tx1MuteMode = -1;
                    ((BlinkMeRXUC) cfdLinkDevice).tx2MuteMode = -1;
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        statusInfo.customAttrsNotExistCallBack(vid, pid, chId, errorNum,
                                CustomMsgId.RXUCMUTEMODE);
                    }
                    break;
                case 4:
                    ((BlinkMeRXUC) cfdLinkDevice).openSpeaker = -1;
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        statusInfo.customAttrsNotExistCallBack(vid, pid, chId, errorNum,
                                CustomMsgId.RXUCPHONESPEAKER);
                    }
                    break;
                case 5:
                    ((BlinkMeRXUC) cfdLinkDevice).tx1RecordStatus = -1;
                    ((BlinkMeRXUC) cfdLinkDevice).tx1ResidueRecordTime = -1;
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        statusInfo.customAttrsNotExistCallBack(vid, pid, chId, errorNum,
                                CustomMsgId.RXUCTX1RECORDINFO);
                    }
                    break;
                case 6:
                    ((BlinkMeRXUC) cfdLinkDevice).tx2RecordStatus = -1;
                    ((BlinkMeRXUC) cfdLinkDevice).tx2ResidueRecordTime = -1;
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        statusInfo.customAttrsNotExistCallBack(vid, pid, chId, errorNum,
                                CustomMsgId.RXUCTX2RECORDINFO);
                    }
                    break;
                case 7:
                    ((BlinkMeRXUC) cfdLinkDevice).tx1RSSI = -1;
                    ((BlinkMeRXUC) cfdLinkDevice).tx1Sta = -1;
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        statusInfo.customAttrsNotExistCallBack(vid, pid, chId, errorNum, CustomMsgId.RXUCTX1SBINFO);
                    }
                    break;
                case 8:
                    ((BlinkMeRXUC) cfdLinkDevice).tx2RSSI = -1;
                    ((BlinkMeRXUC) cfdLinkDevice).tx2Sta = -1;

                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        statusInfo.customAttrsNotExistCallBack(vid, pid, chId, errorNum,
                                CustomMsgId.RXUCTX2SBINFO);
                    }
                    break;
                case 9:
                    ((BlinkMeRXUC) cfdLinkDevice).groupSet = -1;
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        statusInfo.customAttrsNotExistCallBack(vid, pid, chId, errorNum,
                                CustomMsgId.RXUCGROUPSET);
                    }
                    break;
                case 10:
                    ((BlinkMeRXUC) cfdLinkDevice).bindIdInfo = null;
                    for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                        statusInfo.customAttrsNotExistCallBack(vid, pid, chId, errorNum,
                                CustomMsgId.RXUCBINDINFO);
                    }
                    break;
            }
        }
    }

    /**
     * Only payloads of up to 3 bytes reach the native check; null or longer data returns -1.
     */
    public static int blinkMeCanRecUpdateData(byte[] data) {
        if (data != null && data.length <= 3) {
            return blinkMeCanRecUpdateData_n(data);
        }
        return -1;
    }

    public static void createDeviceNameMsgPacket(int vid, int pid, int ch_id) {
        createDeviceNameMsgPacketn(vid, pid, ch_id);
    }

    public static void createAHeartBeatPacket() {
        createAHeartBeatPacketn();
    }

    public static void createDeviceSysVerMsgPacket(int vid, int pid, int ch_id) {
        createDeviceSysVerMsgPacketn(vid, pid, ch_id);
    }

    /**
     * Sends the describe request only while isDeviceInfoAttrs is 1; updateDeviceDescribe clears it
     * when the answer arrives.
     */
    public static void requestDeviceDescribe(int vid, int pid, int ch_id) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        if (cfdLinkDevice.isDeviceInfoAttrs == 1) {
            requestDeviceDescriben(vid, pid, ch_id);
        }
    }

    public static void sendTTRMsgPacket(int vid, int pid, int ch_id, byte[] packet) {
        sendTTRMsgPacketn(vid, pid, ch_id, packet);
    }

    /**
     * The short form requests the bootloader with a long-pack count of 1.
     */
    public static void createDevBootloaderMsgPacket(int vid, int pid, int ch_id) {
        if (DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id) == null) {
            return;
        }
        createDevBootloaderMsgPacket(vid, pid, ch_id, 1);
    }

    /**
     * Sends the bootloader request once per second until the device answers or the retry limit is reached.
     */
    public static void createDevBootloaderMsgPacket(int vid, int pid, int ch_id, int longPackNum) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        // These flags are set before the device check, so an unknown device still marks the
        // bootloader path active and clears the image-transfer flag.
        isNotPushFile = true;
        isTransPic = false;
        tryTime = 1;
        if (cfdLinkDevice == null) {
            return;
        }
        String filePath = currentUpdateFilePath;
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        // Must be true before the loop is queued; bootloaderCb with ack 0, a native error or the
        // attempt limit sets it false and ends the loop.
        bootloaderState = true;
        // A device with restart times above 0 gets offline timeout 1, otherwise 0. bootloaderCb,
        // the error path and the give-up path all set it back to 0.
        if (cfdLinkDevice.deviceUpdateRestartTimes > 0) {
            DeviceManager.INSTANCE.setDeviceOfflineTimeOut(1);
        } else {
            DeviceManager.INSTANCE.setDeviceOfflineTimeOut(0);
        }
        // The loop runs on the single bootloader thread, so a second request waits until the first
        // loop has ended.
        bootLoaderService.execute(() -> {
            int attempt = 1;
            while (bootloaderState) {
                try {
                    tryTime++;
                    attempt++;
                    // The current file path is re-read on each attempt, so a change made while
                    // retrying is used on the next send.
                    int result = createDevBootloaderMsgPacketn(vid, pid, ch_id,
                            currentUpdateFilePath, longPackNum);
                    // A non-zero native result reports the error and ends the loop after the
                    // sleep, without the give-up callback.
                    if (result != 0) {
                        DeviceManager.INSTANCE.setDeviceOfflineTimeOut(0);
                        bootloaderState = false;
                        for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                            statusInfo.onDeviceUpdateFirmwareError(vid, pid, ch_id, result,
                                    "update file info error");
                        }
                    }
                    Thread.sleep(1000);
                    // Giving up resets the offline timeout and reports status -1 with isTransPic
                    // false through bootloaderCbStatus.
                    if (attempt >= BOOT_LOADER_TRY_MAX) {
                        DeviceManager.INSTANCE.setDeviceOfflineTimeOut(0);
                        bootloaderState = false;
                        for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                            statusInfo.bootloaderCbStatus(vid, pid, ch_id, -1, false);
                        }
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * This is the limit for the attempt count of each loop. The count starts at 1 and is raised
     * before each send, so 9 requests go out about a second apart before giving up.
     */
    private static int BOOT_LOADER_TRY_MAX = 10;
    /**
     * Reset to 1 by each bootloader request and raised once per attempt.
     */
    private static int tryTime = 1;

    /**
     * Makes one synchronous native call with no retry loop. A non-zero result stops any bootloader
     * loop and reports a file error to listeners.
     */
    public static void createDevTransPicMsgPacket(int vid, int pid, int ch_id) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        isTransPic = true;
        isNotPushFile = false;
        if (cfdLinkDevice == null) {
            return;
        }
        if (transPicFilePath != null && !TextUtils.isEmpty(transPicFilePath)) {
            int result = createDevTransPicMsgPacketn(vid, pid, ch_id, transPicFilePath);
            if (result != 0) {
                bootloaderState = false;
                for (CFDLinkDevStatusInfo statusInfo : statusInfos) {
                    statusInfo.onDeviceUpdateFirmwareError(vid, pid, ch_id, result, "file info error");
                }
            }
        }
    }

    /**
     * True only when the native check returns 0.
     */
    public static Boolean checkDfuFile(int vid, int pid, String filePath) {
        return check_dfu_file(vid, pid, filePath) == 0;
    }

    public static void createDevSupportLanguagePacket(int vid, int pid, int ch_id) {
        createDevSupportLanguagePacketn(vid, pid, ch_id);
    }

    /**
     * Requests the CFDLink version only for a known device.
     */
    public static void createDevCFDLinkVersionPacket(int vid, int pid, int ch_id) {
        if (DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id) == null) {
            return;
        }
        createDevCFDLinkVersionPacketn(vid, pid, ch_id);
    }

    /**
     * Reads attribute values for a known device with no flag check, unlike getAttrsValue.
     */
    public static void readAttrValues(int vid, int pid, int ch_id) {
        if (DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id) == null) {
            return;
        }
        readAttrValue(vid, pid, ch_id);
    }

    /**
     * Requests values only while isNeedGetAttrs is 1; getRootAttrValues clears it once a full
     * description has been parsed.
     */
    public static void getAttrsValue(int vid, int pid, int ch_id) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null || cfdLinkDevice.isNeedGetAttrs != 1) {
            return;
        }
        getAttrValue(vid, pid, ch_id);
    }

    /**
     * Stores the four describe values through DeviceManager, then clears isDeviceInfoAttrs so
     * requestDeviceDescribe stops asking.
     */
    public static void updateDeviceDescribe(int vid, int pid, int ch_id, int describe1, int describe2,
                                            int describe3, int describe4) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice != null) {
            LogUtil.e("Nickel", "updateDeviceDescribe cfdLinkDevice vid = " + cfdLinkDevice.vid
                    + "pid = " + cfdLinkDevice.pid);
            DeviceManager.INSTANCE.updateCDLinkDeviceDes(vid, pid, ch_id, describe1, describe2,
                    describe3, describe4);
            cfdLinkDevice.isDeviceInfoAttrs = 0;
        } else {
            LogUtil.e("Nickel", "updateDeviceDescribe cfdLinkDevice = null");
        }
    }

    /**
     * Clears isNeedAccessAttrAfterLanguageEntry before the request; the answer arrives through
     * getAttrPathByNameCb.
     */
    public static void request_attr_path_by_name(int vid, int pid, int ch_id, String name) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        cfdLinkDevice.isNeedAccessAttrAfterLanguageEntry = false;
        request_attr_path_by_name_native(vid, pid, ch_id, name);
    }

    /**
     * Subscribes only while subscribeDeviceAttr is 1; a subscription result with ack or command 0
     * clears it.
     */
    public static void subscribeDeviceAttr(int vid, int pid, int ch_id) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null || cfdLinkDevice.subscribeDeviceAttr != 1) {
            return;
        }
        subscribeAttrs(vid, pid, ch_id);
    }

    /**
     * Throws RuntimeException for an empty list, showTime above 255, an empty output name, or an
     * empty or missing input. The output file is created before the inputs are checked.
     */
    public static void splitJointPngFile(String[] pngFiles, String newFileName, int showTime) {
        if (pngFiles == null || pngFiles.length == 0) {
            throw new RuntimeException("list png file must not null or empty");
        }
        if (showTime > 255) {
            throw new RuntimeException("\u5207\u6362\u65f6\u95f4\u4e0d\u80fd\u8d85\u8fc7255\u79d2");
        }
        if (TextUtils.isEmpty(newFileName)) {
            throw new RuntimeException("\u62fc\u63a5\u6587\u4ef6\u4e0d\u80fd\u4e3a\u7a7a");
        }
        File file = new File(newFileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for (String pngFile : pngFiles) {
            if (TextUtils.isEmpty(pngFile)) {
                throw new RuntimeException("\u8f93\u51fa\u62fc\u63a5\u6587\u4ef6\u8def\u5f84\u4e0d\u80fd\u4e3a\u7a7a");
            }
            if (!new File(pngFile).exists()) {
                throw new RuntimeException("\u8f93\u51fa\u62fc\u63a5\u6587\u4ef6\u9700\u8981\u771f\u5b9e\u5b58\u5728");
            }
        }
        splitJointPngFile_n(pngFiles, newFileName, showTime);
    }

    /**
     * The device's characterEncoding is passed with the value, so string attributes are encoded as
     * the device expects.
     */
    public static void setCFDLinkDeviceAttr(int vid, int pid, int ch_id, byte[] path, String value) {
        LogUtil.e(TAG, "setCFDLinkDeviceAttr: setValue: vid= " + vid + " pid= " + pid + " ch_id= "
                + ch_id + " path= " + Arrays.toString(path) + " value= " + value);
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        setDeviceAttr(vid, pid, ch_id, path, value, cfdLinkDevice.characterEncoding);
    }

    public static void sendKeyValueRequestToMcu(int vid, int pid, int ch_id, int keyValue, int keyType,
                                                int sType) {
        if (DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id) == null) {
            return;
        }
        // The caller's sType is passed through; the static sType field is not used here.
        sendKeyValueRequestToMcun(vid, pid, ch_id, keyValue, keyType, sType);
    }

    /**
     * The native layer combines the device ability with the requested slice and alignment sizes.
     */
    public static int getSliceSize(int ability, int requestSliceSize, int requestSliceAlignSize) {
        return getSliceSizen(ability, requestSliceSize, requestSliceAlignSize);
    }

    /**
     * snStateTag 0 marks the coming SN result as a plain read, so no write callback fires.
     */
    public static void readDevSnCode(int vid, int pid, int ch_id) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        readCFDLDevSnCode(vid, pid, ch_id);
        cfdLinkDevice.snStateTag = 0;
    }

    public static void boyaLink3Update(int vid, int pid, int ch_id, byte[] data) {
        if (DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id) == null) {
            return;
        }
        BYLink3Update(vid, pid, ch_id, data);
    }

    /**
     * Same native read as readDevSnCode, tagged 2 so the result is stored without notifying
     * listeners.
     */
    public static void readDevSnCodeFromFactory(int vid, int pid, int ch_id) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        readCFDLDevSnCode(vid, pid, ch_id);
        cfdLinkDevice.snStateTag = 2;
    }

    /**
     * Tag 1 makes updateCFDLinkDeviceSnCode report the result through onSNCodeWriteCallBack.
     */
    public static void writeDevSNCode(int vid, int pid, int ch_id, String sn) {
        CFDLinkDevice cfdLinkDevice = DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id);
        if (cfdLinkDevice == null) {
            return;
        }
        writeCFDLDevSnCode(vid, pid, ch_id, sn, cfdLinkDevice.characterEncoding);
        cfdLinkDevice.snStateTag = 1;
    }

    /**
     * Uses vid and pid 0 when no device is given.
     */
    public static int addTitleInFileByFile(String titleIn, int offsetX, int offsetY, File inputFile,
                                           File outputFile) {
        return addTitleInFileByFile(0, 0, titleIn, offsetX, offsetY, inputFile, outputFile);
    }

    /**
     * Uses vid and pid 0 when no device is given.
     */
    public static int addTitleInFileByFilePath(String titleIn, String inputImagePath, int offsetX,
                                               int offsetY, String outPutImagePath) {
        return addTitleInFileByFilePath(0, 0, titleIn, offsetX, offsetY, inputImagePath, outPutImagePath);
    }

    /**
     * A missing input throws RuntimeException, and failing to create the output returns 0.
     */
    public static int addTitleInFileByFilePath(int vid, int pid, String titleIn, int offsetX,
                                               int offsetY, String inputImagePath,
                                               String outPutImagePath) {
        File inFile = new File(inputImagePath);
        File outFile = new File(outPutImagePath);
        if (!inFile.exists()) {
            throw new RuntimeException("in file is not exist,please check your file config");
        }
        if (outFile.exists()) {
            return addFileTitleInFileByDevId(vid, pid, titleIn, offsetX, offsetY, inputImagePath,
                    outPutImagePath);
        }
        try {
            outFile.createNewFile();
            return addFileTitleInFileByDevId(vid, pid, titleIn, offsetX, offsetY, inputImagePath,
                    outPutImagePath);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same checks as addTitleInFileByFilePath, with the wallpaper type passed to the native call.
     */
    public static int addTitleInFileByFilePathAndWallPaperType(int vid, int pid, String titleIn,
                                                               int offsetX, int offsetY,
                                                               int wallPaperType,
                                                               String inputImagePath,
                                                               String outPutImagePath) {
        File inFile = new File(inputImagePath);
        File outFile = new File(outPutImagePath);
        if (!inFile.exists()) {
            throw new RuntimeException("in file is not exist,please check your file config");
        }
        if (outFile.exists()) {
            return addFileTitleInFileByDevIdAndWallPaperType(vid, pid, titleIn, offsetX, offsetY,
                    wallPaperType, inputImagePath, outPutImagePath);
        }
        try {
            outFile.createNewFile();
            return addFileTitleInFileByDevIdAndWallPaperType(vid, pid, titleIn, offsetX, offsetY,
                    wallPaperType, inputImagePath, outPutImagePath);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Works on File objects and passes their paths to the native call; a missing input throws and
     * failing to create the output returns 0.
     */
    public static int addTitleInFileByFile(int vid, int pid, String titleIn, int offsetX, int offsetY,
                                           File inputFile, File outputFile) {
        if (!inputFile.exists()) {
            throw new RuntimeException("in file is not exist,please check your file config");
        }
        if (outputFile.exists()) {
            return addFileTitleInFileByDevId(vid, pid, titleIn, offsetX, offsetY, inputFile.getPath(),
                    outputFile.getPath());
        }
        try {
            outputFile.createNewFile();
            return addFileTitleInFileByDevId(vid, pid, titleIn, offsetX, offsetY, inputFile.getPath(),
                    outputFile.getPath());
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Clears isNotPushFile so getSliceDataByIndex reports progress for this push even without an
     * upgrade device.
     */
    public static void pushFileToDevice(int vid, int pid, int ch_id, String filePath,
                                        String fileRealIndex, int longPackNum) {
        if (DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id) == null) {
            return;
        }
        isNotPushFile = false;
        pushFileToDevice_n(vid, pid, ch_id, filePath, fileRealIndex, longPackNum);
    }

    /**
     * Clears isNotPushFile so getSliceDataByIndex reports progress for this PNG push.
     */
    public static void pushPngFileToDevice(int vid, int pid, int ch_id, String pngFilePath) {
        if (DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id) == null) {
            return;
        }
        isNotPushFile = false;
        pushPngFileToDevice_n(vid, pid, ch_id, pngFilePath);
    }


    private static native int calculateHeartbeatLong_n(int sType);


    private static native void initPlatform();


    public static native void request_attr_path_by_name_native(int vid, int pid, int chId,
                                                               String name);


    /**
     * Visibility is decoded from the a bits natively; the value 1 selects the narrow branch of
     * getValueWithArr.
     */
    private static native int isShowOrHide(int arr);


    /**
     * Read-only state is decoded from the a bits natively and stored on each attribute.
     */
    private static native int isReadOnly(int arr);


    /**
     * Returns the bit at the given position of the a bits; buttons read positions 3 to 7.
     */
    private static native int getIntBitByPosition(int arr, int position);


    public static native void sendKeyValueRequestToMcun(int vid, int pid, int ch_id, int keyValue,
                                                        int keyType, int sType);

    /**
     * Synchronized on the class, so it shares the lock with sendAck2MCU and parseCFDLinkPacket.
     */
    private synchronized static native void sendRequestSliceFileRequestToMcu(int vid, int pid, int ch_id,
                                                                             int index,
                                                                             int totalPackNum);

    private native static void sliceFileByC(int vid, int pid, int ch_id, int sliceSize,
                                            String filePath);


    private native static void BOYAMicAttributeSubscribe(int vid, int pid, int ch_id);


    private static native int getSliceSizen(int ability, int requestSliceSize,
                                            int requestSliceAlignSize);


    private static native void createAHeartBeatPacketn();


    private static native void createDeviceNameMsgPacketn(int vid, int pid, int ch_id);

    private static native void createDeviceSysVerMsgPacketn(int vid, int pid, int ch_id);


    private static native void requestDeviceDescriben(int vid, int pid, int ch_id);


    private native static int createDevBootloaderMsgPacketn(int vid, int pid, int ch_id,
                                                            String filePath, int longPackNum);

    private static native int createDevTransPicMsgPacketn(int vid, int pid, int ch_id, String filePath);

    private static native void createDevSupportLanguagePacketn(int vid, int pid, int ch_id);


    private static native void sendTTRMsgPacketn(int vid, int pid, int ch_id, byte[] packet);


    private static native void getAttrValue(int vid, int pid, int ch_id);

    private static native void readAttrValue(int vid, int pid, int ch_id);

    private static native void subscribeAttrs(int vid, int pid, int ch_id);


    private static native void readCFDLDevSnCode(int vid, int pid, int ch_id);


    private static native void writeCFDLDevSnCode(int vid, int pid, int ch_id, String sn,
                                                  String deviceCharactertEncoding);


    private static native void createDevCFDLinkVersionPacketn(int vid, int pid, int ch_id);


    private static native int convert_24_BMPTo_16_BMP(String fileIn, String fileOut);


    private static native void setPort(int port, int vid, int ch_id, int pid);


    /**
     * Takes the payload as rows; null is used for read requests.
     */
    private native static void sendPrivateMsgPacket(int vid, int pid, int ch_id, int type, byte[][] data);

    /**
     * Takes the payload as one flat array, as the group style and channel writes do.
     */
    private native static void sendPrivateMsgPacketOneDimensionalArray(int vid, int pid, int ch_id, int type, byte[] data);

    private native static void destroyConnect();

    private native static int addCFDLinkDeviceNode();

    private native static void delCFDLinkDeviceNode(int nodeAddr);

    /**
     * Synchronized on the class; parseCFDLinkPacket already holds the class lock when it calls
     * this, and the lock is reentrant.
     */
    private synchronized native static void parseCFDLink(byte[] uBuf, int args_nodeAddr);

    private static native void getDfuFileTitleInfo(String inputPath);


    private static native int dfuMergeInfo(String rxPath, String txPath, int mode, String newPath);


    private static native int dfuApartInfo(String inputFile, int dfuMode, String outputString, int[] partInfo);


    private static native void pushFileToDevice_n(int vid, int pid, int ch_id,
                                                  String filePath, String fileRealIndex, int longPackNum);

    private static native void pushPngFileToDevice_n(int vid, int pid, int ch_id, String pngFilePath);


    private static native String formatSpace(String str);


    private native static void getDeviceAliasName_n(int vid, int pid, int ch_id);

    private native static void setDeviceAliasName_n(int vid, int pid, int ch_id, String alias_name,
                                                    String characterEncoding);

    private native static void setDeviceAliasNameCh(int vid, int pid, int ch_id, String alias_name);


    private native static void getDeviceAttrLanguageEntry_n(int vid, int pid, int ch_id);


    private static native void splitJointPngFile_n(String[] pngFiles, String newFileName, int
            showTime);

    private static native void setDeviceAttr(int vid, int pid, int ch_id, byte[] path, String paramsValueCharLong,
                                             String characterEncoding);


    private static native int blinkMeCanRecUpdateData_n(byte[] data);

    private static native void setHidMFiConnectType_n(int type);

    private static native void setBleConnectType_n(int type);

    private static native int check_dfu_file(int vid, int pid, String filePath);


    private static native void setBlinkMeRxUcAttrValue(int vid, int pid, int chId, int type, byte[] data);

    private static native void getBlinkMeRxUcAttrValue(int vid, int pid, int chId, int attr_type);

    private static native void setAndGetBoyaMicGroupSetAttrValue(int vid, int pid, int chId,
                                                                 int dat, int type);

    private static native void getBOYAMicSingleValue(int vid, int pid, int chId, int attrName);

    private static native void setBOYAMicSingleValue(int vid, int pid, int chId, int attrName, int dat);


    private static native void setBOYAMicByteArrValue(int vid, int pid, int chId, int attrName, byte[] dat);


    private static native void getBOYAMicAllValue(int vid, int pid, int chId);


    private static native void payloadToDevice(int vid, int pid, int chId, int payloadType, byte[] packet);


    private static native void BYLink3Update(int vid, int pid, int ch_id, byte[] data);


    private native static int addFileTitleInFileByDevId(int vid, int pid, String titleIn,
                                                        int offsetX, int offsetY,
                                                        String inputImagePath,
                                                        String outPutImagePath);

    private native static int addFileTitleInFileByDevIdAndWallPaperType(int vid, int pid, String titleIn,
                                                                        int offsetX, int offsetY,
                                                                        int wallPaperType,
                                                                        String inputImagePath,
                                                                        String outPutImagePath);


    /**
     * Returns 0 when no upgrade is running.
     */
    public static int getUpdateDeviceVid() {
        return currentUpdateDevice != null ? currentUpdateDevice.vid : 0;
    }

    /**
     * Returns 0 when no upgrade is running.
     */
    public static int getUpdateDevicePid() {
        return currentUpdateDevice != null ? currentUpdateDevice.pid : 0;
    }

    /**
     * Returns 0 when no upgrade is running.
     */
    public static int getUpdateDeviceChId() {
        return currentUpdateDevice != null ? currentUpdateDevice.ch_id : 0;
    }


    /**
     * Returns 0 with no upgrade device. Example: mVersion 1 and sVersion 2 give 1 × 255 + 2 = 257.
     */
    public static int getUpdateDeviceCurrentVersionCode() {
        return currentUpdateDevice != null ? currentUpdateDevice.mVersion * 255 +
                currentUpdateDevice.sVersion : 0;
    }

    public static long gainTimeMill() {
        return System.currentTimeMillis();
    }

    /**
     * Called from init before the watchdog starts.
     */
    private static void initCFDLPlatform() {
        initPlatform();
    }

    /**
     * Logs the packet as spaced hex, then passes it to the native parser under the class lock; the
     * port is passed as the parser's node address.
     */
    public static synchronized void parseCFDLinkPacket(final byte[] buf, int port) {
        Log.e(TAG, "parseCFDLinkPacket packet = " + formatHexString(buf, true));
        parseCFDLink(buf, port);
    }

    /**
     * Resets the gate so the next added device fires onBeatHeartStart again.
     */
    public static void disCFDLinkConnect() {
        getInsertDeviceInfo = true;
    }

    public static void delCFDLinkNode(int nodeAddr) {
        delCFDLinkDeviceNode(nodeAddr);
    }

    /**
     * Returns the node address produced by the native layer; delCFDLinkNode takes the same value.
     */
    public static int addCFDLinkNode() {
        return addCFDLinkDeviceNode();
    }

    private static void getDfuInfo(String inputPath) {
        getDfuFileTitleInfo(inputPath);
    }

    /**
     * Converts bytes to a lowercase hex string, optionally separated by spaces.
     *
     * @return null for a null or empty array
     */
    public static String formatHexString(byte[] src, boolean isSeqx) {
        if (src == null || src.length < 1) {
            return null;
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (byte byteChar : src) {
            String hexStr = Integer.toHexString(byteChar & 0xff);
            if (hexStr.length() == 1) {
                hexStr = '0' + hexStr;
            }
            stringBuilder.append(hexStr);
            if (isSeqx) {
                stringBuilder.append(" ");
            }
        }
        return stringBuilder.toString().trim();
    }

    /**
     * Sends a typed payload only to a known device.
     */
    public static void sendPayloadToDevice(int vid, int pid,
                                           int ch_id, int payloadType,
                                           byte[] packet) {
        if (DeviceManager.INSTANCE.getCFDLinkByID(vid, pid, ch_id) == null) {
            return;
        }
        payloadToDevice(vid, pid, ch_id, payloadType, packet);

    }

    /**
     * Logs the payload length and time, then hands the bytes to BoYaAiRedFileManager.
     */
    public static void onPayload(byte[] payload) {
        LogUtil.d(TAG, "\u6536\u5230 payload \u957f\u5ea6: " + payload.length + "\u65f6\u95f4=" + System.currentTimeMillis());
        BoYaAiRedFileManager.INSTANCE.onPayload(payload);
    }

    /**
     * The native call takes vid and ch_id before pid, and this wrapper passes them in that order.
     */
    public static void setConnectPort(int port, int vid, int ch_id, int pid) {
        setPort(port, vid, ch_id, pid);
    }

    /**
     * Implemented by the transport that carries outgoing packets; port is the channel id.
     */
    public interface SendAppDataToMcu {
        void onSend(byte[] buf, int port);
    }

    /**
     * Result callbacks from this class. Every registered instance receives them for every device,
     * so implementations filter by vid, pid and channel themselves.
     */
    public interface CFDLinkDevStatusInfo {
        void bootloaderCbStatus(int vid, int pid, int ch_id, int status, boolean isTransPic);

        void customAttrsNotExistCallBack(int vid, int pid, int ch_id, int errorNum, CustomMsgId msgId);

        void customWriteBoyaCommandCallBack(int vid, int pid, int ch_id, int attrId, int msgId,
                                            int ack, int type, int updateType, byte[] data);

        void customWriteCommandCallBack(int vid, int pid, int ch_id, int status, CustomMsgId msgId,
                                        byte... data);

        void customWriteCommandSubAttrs(int vid, int pid, int ch_id, CustomMsgId msgId, byte... data);

        void getSinglePathByAttrNameCB(int vid, int pid, int ch_id, int command, byte[] path,
                                       String name, Object value);

        void onBeatHeartStart(int status);

        void onDeviceBackAttrError(int vid, int pid, int ch_id, int errorCode, String json);

        void onDeviceBackAttrSuccessful(int vid, int pid, int ch_id, String json);

        void onDeviceUpdateFirmwareError(int vid, int pid, int ch_id, int errorCode, String message);

        void onSNCodeWriteCallBack(int vid, int pid, int ch_id, int command, String sn);

        void onSendKeyDownEventCb(int vid, int ch_id, int pid, int keyEvent);

        void onSetAttrsCb(int vid, int pid, int ch_id, byte[] path, int status);

        void onSubAttrsCb1(int vid, int pid, int ch_id, byte[] path, int ack, int eventType,
                           String name, Object value);

        void onSubAttrsCb2(int vid, int pid, int ch_id, int command);

        void updateAttrCbStatus(int vid, int pid, int ch_id, byte[] path, String name, Object value);

        void updateDeviceAliasCb(int vid, int pid, int ch_id, int command, String aliasName);

        void updateFirmwareStatus(int ack);
    }

}
