/*
 * Holds one device record: a name, a MAC, a device string, the last connection time, a main-device
 * flag, and numeric serial, id-type, mesh-address and rssi fields. These are exposed only through
 * getters and setters. There is no logic or validation, so any value, including null for the
 * reference fields, is stored exactly as given.
 */
package com.valvolia.storagedb.bean.productbean;

public class BleConnectedBean {

    /**
     * Like the other int fields, it defaults to 0 until its setter is called.
     */
    private int id;
    private String bleName;
    private String bleMAC;
    private String bleDeviceString;
    /**
     * Boxed Long, so it stays null until set, and unboxing it into a long before that throws a
     * NullPointerException.
     */
    private Long theLastConnectedTime;

    /**
     * Defaults to false and is read through isMainDevice rather than a get-prefixed getter.
     */
    private boolean mainDevice;


    private int deviceSerial;
    private int deviceIdType;
    private int meshAddress;
    /**
     * Stored without any range check, and reads 0 if setRssi is never called.
     */
    private int rssi;



    public int getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(int deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getDeviceIdType() {
        return deviceIdType;
    }

    public void setDeviceIdType(int deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBleName() {
        return this.bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getBleMAC() {
        return this.bleMAC;
    }

    public void setBleMAC(String bleMAC) {
        this.bleMAC = bleMAC;
    }

    public String getBleDeviceString() {
        return this.bleDeviceString;
    }

    public void setBleDeviceString(String bleDeviceString) {
        this.bleDeviceString = bleDeviceString;
    }

    public Long getTheLastConnectedTime() {
        return this.theLastConnectedTime;
    }

    public void setTheLastConnectedTime(Long theLastConnectedTime) {
        this.theLastConnectedTime = theLastConnectedTime;
    }

    public boolean isMainDevice() {
        return mainDevice;
    }

    public void setMainDevice(boolean mainDevice) {
        this.mainDevice = mainDevice;
    }

    public int getMeshAddress() {
        return meshAddress;
    }

    public void setMeshAddress(int meshAddress) {
        this.meshAddress = meshAddress;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}
