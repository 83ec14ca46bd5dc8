/*
 * One row of the DeviceGroupBean table, which DeviceGroupDao_Impl reads and writes column by
 * column under these same names. id is the table key, and an id of 0 on insert lets the database
 * choose one. macListString is kept as a single string and is not parsed here. elementCount is
 * stored on its own, and nothing here keeps it equal to the length of that list.
 */
package com.valvolia.storagedb.bean.k9Device;

import java.io.Serializable;

/**
 * A group of K9 devices (table DeviceGroupBean): its mesh group id, name, colour and the MACs of its members as a JSON list.
 */
public class DeviceGroupBean implements Serializable {
    private int id;
    private int groupId;
    private String groupName;
    private int primaryId;
    private int colorType;
    private int elementCount;
    private String macListString;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(int primaryId) {
        this.primaryId = primaryId;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getElementCount() {
        return elementCount;
    }

    public void setElementCount(int elementCount) {
        this.elementCount = elementCount;
    }

    public String getMacListString() {
        return macListString;
    }

    public void setMacListString(String macListString) {
        this.macListString = macListString;
    }
}
