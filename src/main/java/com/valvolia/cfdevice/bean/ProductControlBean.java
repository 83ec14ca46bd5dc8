/*
 * A plain mutable holder in which every getter and setter reads or writes its field directly, with
 * no checks, conversions or links between fields, so any consistency between values rests on the
 * code that fills it. Until they are set, numbers read 0, flags read false, and the path, texts,
 * list and map read null. The byte array, list and map are kept by reference, so a caller that
 * changes one after setting or getting it changes the bean's value.
 */
package com.valvolia.cfdevice.bean;

import java.util.ArrayList;
import java.util.Map;

/**
 * One control of a device's control screen, built from a device attribute or a product function: its path and
 * name, the control type (0 switch, 1 list, 2 slider, 3 button, 4 text, 5 time, 6 group), its value and range, and
 * what the control takes (read-only, kinds of click). Level 1 controls show on the main screen.
 */
public class ProductControlBean {
    private byte[] path;
    private String controlName;
    private String controlNameStr;
    private String controlLanguageType;
    private int controlLevel;
    /**
     * Any int is stored; nothing here checks it against the type codes listed above.
     */
    private int controlType;
    /**
     * The four progress values are set one by one and never compared, so nothing keeps progress
     * between min and max or base inside that range; for a slider with min 0 and max 100, a call
     * with 150 is kept as 150.
     */
    private int controlProgress;
    private int controlMaxProgress;
    private int controlMinProgress;
    private int controlBaseProgress;
    private boolean controlOpen;
    private String editString;
    private long timePicker;
    /**
     * Names of a list control; controlSelectItem is a separate int that is not checked against
     * this list's size, and nothing here keeps the map in step with the list.
     */
    private ArrayList<String> controlSelectNames;
    private int controlSelectItem;
    private Map<String, String> controlSelectMapNames;
    private String controlClickStr;
    /**
     * readOnly and the five click flags are independent: setting readOnly leaves the click flags
     * as they were, and any mix of them may be true at once.
     */
    private boolean readOnly;
    private boolean supportedSingleClick;
    private boolean supportedDoubleClick;
    private boolean supportedLongClick;
    private boolean supportedPressUpClick;
    private boolean supportedPressClick;

    public byte[] getPath() {
        return path;
    }

    public void setPath(byte[] path) {
        this.path = path;
    }

    public String getControlName() {
        return controlName;
    }

    public void setControlName(String controlName) {
        this.controlName = controlName;
    }

    public String getControlNameStr() {
        return controlNameStr;
    }

    public void setControlNameStr(String controlNameStr) {
        this.controlNameStr = controlNameStr;
    }

    public String getControlLanguageType() {
        return controlLanguageType;
    }

    public void setControlLanguageType(String controlLanguageType) {
        this.controlLanguageType = controlLanguageType;
    }

    public int getControlLevel() {
        return controlLevel;
    }

    public void setControlLevel(int controlLevel) {
        this.controlLevel = controlLevel;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public int getControlProgress() {
        return controlProgress;
    }

    public void setControlProgress(int controlProgress) {
        this.controlProgress = controlProgress;
    }

    public int getControlMaxProgress() {
        return controlMaxProgress;
    }

    public void setControlMaxProgress(int controlMaxProgress) {
        this.controlMaxProgress = controlMaxProgress;
    }

    public int getControlMinProgress() {
        return controlMinProgress;
    }

    public void setControlMinProgress(int controlMinProgress) {
        this.controlMinProgress = controlMinProgress;
    }

    public int getControlBaseProgress() {
        return controlBaseProgress;
    }

    public void setControlBaseProgress(int controlBaseProgress) {
        this.controlBaseProgress = controlBaseProgress;
    }

    public boolean getControlOpen() {
        return controlOpen;
    }

    public void setControlOpen(boolean controlOpen) {
        this.controlOpen = controlOpen;
    }

    public String getEditString() {
        return editString;
    }

    public void setEditString(String editString) {
        this.editString = editString;
    }

    public long getTimePicker() {
        return timePicker;
    }

    public void setTimePicker(long timePicker) {
        this.timePicker = timePicker;
    }

    public ArrayList<String> getControlSelectNames() {
        return controlSelectNames;
    }

    public void setControlSelectNames(ArrayList<String> controlSelectNames) {
        this.controlSelectNames = controlSelectNames;
    }

    public int getControlSelectItem() {
        return controlSelectItem;
    }

    public void setControlSelectItem(int controlSelectItem) {
        this.controlSelectItem = controlSelectItem;
    }

    public Map<String, String> getControlSelectMapNames() {
        return controlSelectMapNames;
    }

    public void setControlSelectMapNames(Map<String, String> controlSelectMapNames) {
        this.controlSelectMapNames = controlSelectMapNames;
    }

    public String getControlClickStr() {
        return controlClickStr;
    }

    public void setControlClickStr(String controlClickStr) {
        this.controlClickStr = controlClickStr;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isSupportedSingleClick() {
        return supportedSingleClick;
    }

    public void setSupportedSingleClick(boolean supportedSingleClick) {
        this.supportedSingleClick = supportedSingleClick;
    }

    public boolean isSupportedDoubleClick() {
        return supportedDoubleClick;
    }

    public void setSupportedDoubleClick(boolean supportedDoubleClick) {
        this.supportedDoubleClick = supportedDoubleClick;
    }

    public boolean isSupportedLongClick() {
        return supportedLongClick;
    }

    public void setSupportedLongClick(boolean supportedLongClick) {
        this.supportedLongClick = supportedLongClick;
    }

    public boolean isSupportedPressUpClick() {
        return supportedPressUpClick;
    }

    public void setSupportedPressUpClick(boolean supportedPressUpClick) {
        this.supportedPressUpClick = supportedPressUpClick;
    }

    public boolean isSupportedPressClick() {
        return supportedPressClick;
    }

    public void setSupportedPressClick(boolean supportedPressClick) {
        this.supportedPressClick = supportedPressClick;
    }
}
