package com.valvolia.storagedb.bean.productbean;

/**
 * A device whose bind reminder the user turned off (table UnTipBindDeviceBean).
 */
public class UnTipBindDeviceBean {
    private int id;
    private String mac;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
