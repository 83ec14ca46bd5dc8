package com.valvolia.device.bean;

import java.util.ArrayList;

/**
 * List attribute (type 6): the value is the index of the selected item.
 */
public class ListAttribute extends DeviceAttribute {
    private ArrayList<String> attrs;

    public ArrayList<String> getAttrs() {
        return attrs;
    }

    public void setAttrs(ArrayList<String> attrs) {
        this.attrs = attrs;
    }
}
