package com.valvolia.device.bean;

/**
 * One attribute of a device's attribute tree: its name, its path in the tree, the type code (1 number, 2 check box,
 * 3 text, 4 time, 5 group, 6 list, 7 button), its show and read-only flags and its current value.
 */
public class DeviceAttribute {
    String name;
    byte[] path;
    int type;
    int attribute;
    int readOnly;
    Object value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public byte[] getPath() {
        return path;
    }

    public void setPath(byte[] path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAttribute() {
        return attribute;
    }

    public void setAttribute(int attribute) {
        this.attribute = attribute;
    }

    public int getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(int readOnly) {
        this.readOnly = readOnly;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
