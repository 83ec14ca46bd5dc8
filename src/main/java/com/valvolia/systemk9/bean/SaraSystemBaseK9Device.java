/*
 * Holds the state the app keeps for one Bluetooth LE device of the K9 system: its identity
 * (VID/PID, serial, names, MAC), power and firmware status, online and heartbeat flags, and
 * activation and region data. Most members are plain fields with getters and setters that other
 * code fills in. The real logic sits in two places. getDeviceName and getDeviceAliasName fall back
 * to a fixed label chosen from vid and pid. isSameCountryOrDefault first consults
 * isMustBeActivatedDevice, then compares the app's configured country code with the code mapped
 * from another device's countryIndex.
 */
package com.valvolia.systemk9.bean;

import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;
import com.valvolia.storagedb.config.SystemSetting;
import com.valvolia.systemk9.util.SystemUtils;

import java.util.Locale;

public class SaraSystemBaseK9Device {


    //设备心跳数据超时
    public static final int WITHOUT_RECEIVING_HEARTBEAT_DATA_TIMEOUT = 1000 * 3;

    /**
     * Starts at -1, which is neither 0 nor 1, so a device whose type was never set can be told
     * apart from a real RX or TX.
     */
    public int deviceType = -1; //  0 RX  1 TX

    //设备属性
    //0 发送设备
    //1 接收设备

    //连接设备属性 手机->设备
    public int deviceAttribute = -1;

    protected BleDevice bleDevice;
    protected String deviceName = "";//广播设备名称
    protected String deviceSn = "";//设备sn号
    protected String deviceAliasName = "";//设备别名

    protected int battery;//电量 0-255
    protected int charge;//充电状态 0 未充电 1充电中
    protected String mac = "";
    protected int sleep;
    protected int standbyTime; //待机时长
    protected int rangSleepTime;
    protected int batteryType;
    protected byte[] firmwareVersion;
    protected int deviceLanguage; //设备语言
    protected int updateProgress; //升级进度
    public int shutDown;//是否为关机状态

    /**
     * All four version strings start as "0.0" rather than empty and keep that value until their
     * setters replace it.
     */
    protected String versionRk = "0.0";//rk固件版本号
    protected String version2_4 = "0.0";//接收器2.4G版本号
    protected String versionMesh = "0.0";//Mesh固件版本号

    protected String versionKT = "0.0"; //KT发射极版本号

    protected boolean isOnLine = false;
    protected boolean isBlueToothReset = false;
    /**
     * Boxed Long starting at 0L; the setter accepts null, so callers that unbox the getter's
     * result depend on never passing null.
     */
    protected Long lastOnLineTime = 0L;
    protected int rssi;
    protected int groupId;
    protected int pid;
    protected int vid;
    protected int ch_id;

    /**
     * Defaults to 1, the OMNIP mode in the trailing note, until overwritten.
     */
    public int connectType =  1;   //OMNIP处理  0公版    1OMNIP


    public int deviceSeriesType = 0;

    public int deviceSerial = 0;

    /**
     * Defaults to 1 (not activated); isSameCountryOrDefault treats only 0 as activated and skips
     * the region comparison for it.
     */
    public int activationState = 1; //是否激活 0已激活 1未激活

    //hasInfo表示是否有信息
    public boolean hasInfo;

    public boolean mainDevice;

    /**
     * Defaults to -1 until set; isSameCountryOrDefault turns it into a country code through
     * SystemUtils.getCountryCodeByIndex.
     */
    public int countryIndex = -1;

    /**
     * Only the values 1 and 2 change behaviour, by making isMustBeActivatedDevice return true for
     * the two mesh device classes.
     */
    public int mSpecialCountryVersion = 0; //特殊国家版本 0.普通版本 1.俄罗斯版本 2.加拿大版本

    public int frequencyBrandIndex;

    /**
     * Every product shares VID 0x1 and differs only in PID; the name getters match the pair (vid,
     * pid) against these to pick a label.
     */
    private final int K9_VID = 0x1;
    private final int K9_RX_PID = 0x5b;
    private final int K9_TX_PID = 0x5a;
    private final int K9_TC_PID = 0x5c;
    private final int K9_XTX_PID = 0x5d;

    public String deviceDateStr = "";

    private boolean isHeartBeatTimeout = false;

    public boolean isHeartBeatTimeout() {
        return isHeartBeatTimeout;
    }

    public void setHeartBeatTimeout(boolean heartBeatTimeout) {
        isHeartBeatTimeout = heartBeatTimeout;
    }

    public String getDeviceDateStr() {
        return deviceDateStr;
    }

    public void setDeviceDateStr(String deviceDateStr) {
        this.deviceDateStr = deviceDateStr;
    }

    /**
     * 比较设备和本地配置区域 判断是否相同
     */
    public boolean isSameCountryOrDefault(SaraSystemBaseK9Device saraSystemBaseK9Device) {
        // This looks at this instance's own class and special version, not at the argument; when
        // it returns true the region is not compared at all.
        if (isMustBeActivatedDevice()) {
            return true;
        }
        boolean isSameCountry = true;
        //判断是否为相同区域  如果非相同区域需要判断设备是否激活
        String currentCountryCode = SystemSetting.INSTANCE.getCountryCode().toUpperCase(Locale.ROOT);
        String deviceCountryCode = SystemUtils.INSTANCE.getCountryCodeByIndex(saraSystemBaseK9Device.countryIndex);
        // An activated device (state 0) counts as same-region whatever its countryIndex.
        if (saraSystemBaseK9Device.activationState == 0) {
            isSameCountry = true;
        } else {
            // If either code is empty, the region is treated as matching. Example: app code "US"
            // with device code "CA" on an unactivated device returns false, while app code "US"
            // with an empty device code returns true.
            if (TextUtils.isEmpty(currentCountryCode) || TextUtils.isEmpty(deviceCountryCode)) {
                isSameCountry = true;
            } else {
                isSameCountry = deviceCountryCode.equalsIgnoreCase(currentCountryCode);
            }
        }
        return isSameCountry;
    }

    /**
     * 根据特定区域判断设备是否需要被激活加入到系统使用
     */
    public boolean isMustBeActivatedDevice(){
        boolean result = false;
        // Only SysMeshTxDevice or SysMeshRxDevice instances can qualify, and only with special
        // version 1 or 2; any other class, or version 0 or another value, gives false.
        if (this instanceof SysMeshTxDevice
                || this instanceof SysMeshRxDevice){
            if (mSpecialCountryVersion == 1
                    || mSpecialCountryVersion == 2){
                result = true;
            }
        }
        return result;
    }


    public int getCountryIndex() {
        return countryIndex;
    }

    public void setCountryIndex(int countryIndex) {
        this.countryIndex = countryIndex;
    }

    public int getFrequencyBrandIndex() {
        return frequencyBrandIndex;
    }

    public void setFrequencyBrandIndex(int frequencyBrandIndex) {
        this.frequencyBrandIndex = frequencyBrandIndex;
    }

    public int getActivationState() {
        return activationState;
    }

    public void setActivationState(int activationState) {
        this.activationState = activationState;
    }

    public int getShutDown() {
        return shutDown;
    }

    public void setShutDown(int shutDown) {
        this.shutDown = shutDown;
    }

    public boolean isHasInfo() {
        return hasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
    }


    public boolean isMainDevice() {
        return mainDevice;
    }

    public void setDeviceSerial(int deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setMainDevice(boolean mainDevice) {
        this.mainDevice = mainDevice;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public void setOnLine(boolean onLine) {
        isOnLine = onLine;
    }

    public boolean isBlueToothReset() {
        return isBlueToothReset;
    }

    public void setBlueToothReset(boolean blueToothReset) {
        isBlueToothReset = blueToothReset;
    }

    public Long getLastOnLineTime() {
        return lastOnLineTime;
    }

    public void setLastOnLineTime(Long lastOnLineTime) {
        this.lastOnLineTime = lastOnLineTime;
    }

    /**
     * The address is the same value as deviceSerial; this is the only getter for that field, which
     * setDeviceSerial writes.
     */
    public int getAddress() {
        return deviceSerial;
    }


    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getCh_id() {
        return ch_id;
    }

    public void setCh_id(int ch_id) {
        this.ch_id = ch_id;
    }

    public String getDeviceName() {
        // A non-empty broadcast name wins. Otherwise the label comes from vid and pid: for example
        // vid 0x1 with pid 0x5a gives "K9-TX", and any pair not listed, such as vid 0x2, gives "".
        if (TextUtils.isEmpty(deviceName)) {
            if (vid == K9_VID && pid == K9_RX_PID) {
                return "K9-RX";
            }
            if (vid == K9_VID && pid == K9_TX_PID) {
                return "K9-TX";
            }
            if (vid == K9_VID && pid == K9_TC_PID) {
                return "TC-NEO";
            }
            if (vid == K9_VID && pid == K9_XTX_PID) {
                return "K9-XTX";
            }
            return "";
        } else {
            return deviceName;
        }
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceAliasName() {
        // Order of the checks: an empty alias with a non-empty name returns the name; an empty
        // name returns the vid/pid label even when an alias is set; only when both are non-empty
        // is the alias returned. Example: alias "Front" with name "" and pid 0x5b gives "K9-RX".
        if (TextUtils.isEmpty(deviceAliasName) && !TextUtils.isEmpty(deviceName)) {
            return deviceName;
        } else {
            if (TextUtils.isEmpty(deviceName)) {
                if (vid == K9_VID && pid == K9_RX_PID) {
                    return "K9-RX";
                }
                if (vid == K9_VID && pid == K9_TX_PID) {
                    return "K9-TX";
                }
                if (vid == K9_VID && pid == K9_TC_PID) {
                    return "TC-NEO";
                }
                if (vid == K9_VID && pid == K9_XTX_PID) {
                    return "K9-XTX";
                }
                return "";
            } else {
                return deviceAliasName;
            }

        }
    }

    public void setDeviceAliasName(String deviceAliasName) {
        this.deviceAliasName = deviceAliasName;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getRangSleepTime() {
        return rangSleepTime;
    }

    public void setRangSleepTime(int rangSleepTime) {
        this.rangSleepTime = rangSleepTime;
    }

    public int getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    /**
     * The setter stores the caller's array and the getter returns that same reference without
     * copying, so changes to the array are visible through both.
     */
    public byte[] getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(byte[] firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getStandbyTime() {
        return standbyTime;
    }

    public void setStandbyTime(int standbyTime) {
        this.standbyTime = standbyTime;
    }

    public int getDeviceLanguage() {
        return deviceLanguage;
    }

    public void setDeviceLanguage(int deviceLanguage) {
        this.deviceLanguage = deviceLanguage;
    }

    public int getUpdateProgress() {
        return updateProgress;
    }

    public void setUpdateProgress(int updateProgress) {
        this.updateProgress = updateProgress;
    }


    public String getVersionRk() {
        return versionRk;
    }

    public void setVersionRk(String versionRk) {
        this.versionRk = versionRk;
    }

    public String getVersion2_4() {
        return version2_4;
    }

    public void setVersion2_4(String version2_4) {
        this.version2_4 = version2_4;
    }

    public String getVersionMesh() {
        return versionMesh;
    }

    public void setVersionMesh(String versionMesh) {
        this.versionMesh = versionMesh;
    }


    public String getVersionKT() {
        return versionKT;
    }

    public void setVersionKT(String versionKT) {
        this.versionKT = versionKT;
    }

    /**
     * Selection flag, false by default, with no link to any other field of this class.
     */
    private boolean mIsSelected = false;

    public void setSelected(boolean status) {
        mIsSelected = status;
    }

    public boolean getSelected() {
        return mIsSelected;
    }

    /**
     * At this level it always returns an empty string; the per-component versions are kept in
     * versionRk, version2_4, versionMesh and versionKT.
     */
    public String getVersion() {
        return "";
    }
}
