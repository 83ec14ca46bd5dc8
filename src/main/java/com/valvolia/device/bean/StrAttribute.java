package com.valvolia.device.bean;

/**
 * Text attribute (type 3): the value is also kept as a String.
 */
public class StrAttribute extends DeviceAttribute {
    private String strValue;

    public String getStrValue() {
        return strValue;
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }
}
