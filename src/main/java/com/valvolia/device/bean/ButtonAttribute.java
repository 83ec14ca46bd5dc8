/*
 * Holds a button attribute's label and five click-support flags as plain fields behind getters and
 * setters. Nothing checks that a flag is 0 or 1, so any int that is set comes back unchanged.
 */
package com.valvolia.device.bean;

/**
 * Button attribute (type 7): its label and which clicks it takes (1 supported, 0 not).
 */
public class ButtonAttribute extends DeviceAttribute {
    /**
     * Stays null until setLab runs.
     */
    private String lab;
    /**
     * Each of the five flags starts at 0, so a button built without its setters being called
     * reports every kind of click as unsupported.
     */
    private int isSupportedSingleClick;
    private int isSupportedDoubleClick;
    private int isSupportedLongClick;
    private int isSupportedPressUpClick;
    private int isSupportedPressClick;

    public String getLab() {
        return lab;
    }

    public void setLab(String lab) {
        this.lab = lab;
    }

    public int getIsSupportedSingleClick() {
        return isSupportedSingleClick;
    }

    public void setIsSupportedSingleClick(int v) {
        isSupportedSingleClick = v;
    }

    public int getIsSupportedDoubleClick() {
        return isSupportedDoubleClick;
    }

    public void setIsSupportedDoubleClick(int v) {
        isSupportedDoubleClick = v;
    }

    public int getIsSupportedLongClick() {
        return isSupportedLongClick;
    }

    public void setIsSupportedLongClick(int v) {
        isSupportedLongClick = v;
    }

    public int getIsSupportedPressUpClick() {
        return isSupportedPressUpClick;
    }

    public void setIsSupportedPressUpClick(int v) {
        isSupportedPressUpClick = v;
    }

    public int getIsSupportedPressClick() {
        return isSupportedPressClick;
    }

    public void setIsSupportedPressClick(int v) {
        isSupportedPressClick = v;
    }
}
