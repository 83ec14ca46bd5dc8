/*
 * Holds the identity, version, text-encoding and attribute state of one linked device and drives
 * its information fetch one step at a time. missingAttribute picks the first step whose flag is
 * still 1, in a fixed order from 1 to 8, or 0 when none is left. getDeviceInfoByMissingAttribute
 * sends the native request for that step, and markErrorFlag sets a step's flag to 0 so the next
 * pass moves on; restoreSubscribeDeviceAttr sets steps 7 and 2 back to 1. Attributes are kept
 * twice, in two lists of one-entry maps keyed by path text and by name. Group set is read and
 * written through a dedicated native call for a fixed vid/pid list, or else through a stored
 * attribute path.
 */
package com.valvolia.device.bean;

import android.text.TextUtils;
import android.util.Log;

import com.valvolia.device.CFDLinkNativeJni;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CFDLinkDevice {
    public int vid;
    public int pid;
    public int ch_id;
    public int ability;
    public int deviceType = -1;
    public int isBootLoader;
    public int qps;
    public int deep;
    public int connectType = -1;//connect type
    public int hbTime = 0;
    /**
     * Version parts start at -1, so a device whose version was never set formats as "V-1.-1" in
     * getVersion.
     */
    public int mVersion = -1;
    public int sVersion = -1;
    public int hMVersion = -1;
    public int hSVersion = -1;
    /**
     * This default string matches code 0, while characterEncodingType starts at -1;
     * setCharacterEncoding updates both together.
     */
    public String characterEncoding = "GB2312";
    public int characterEncodingType = -1;
    public String deviceName;
    public String languageEntry;
    public String deviceAliasName;
    public long lastOnlineTime;
    public boolean isNeedUpdate;
    public boolean isNeedForceUpdate;
    public int deviceUpdateRestartTimes = -1;
    public int requestSliceSize;
    public int requestSliceAlignSize;
    public int audioIn;
    public int audioOut;
    public int notPower;
    public boolean isNeedAccessAttrAfterLanguageEntry = true;
    public int snStateTag = 0;
    public int aliasStateTag = 0;
    /**
     * default is 1
     */
    public int subscribeDeviceAttr = 1;
    /**
     * Each of these step flags means "still to fetch" when 1; markErrorFlag sets it to 0, and
     * missingAttribute checks them in a fixed order.
     */
    public int isNeedGetAttrs = 1;
    public int isDeviceAliasAttrs = 1;
    public int isDeviceNameAttrs = 1;
    public int isLanguageEntryAttrs = 1;
    public int isDeviceVersionAttrs = 1;
    public int isDeviceInfoAttrs = 1;
    public int isDeviceSnAttrs = 1;
    public String deviceSn;
    public int deviceSeriesType = -1;
    public boolean isFirmwareCanUpgrade = false;
    public int bmGroup;
    public int groupSetAttrs = 1;
    /**
     * Only setGroupSet reads this path, and only when deviceAttributeType is 0; while it is null
     * the non-simple write does nothing.
     */
    private byte[] groupSetPath;
    public int deviceAttributeType = -1;
    public int txType = -1;
    public boolean isCanOldGetAttr = false;
    public boolean isNoAtrr = false;
    public boolean isCanAttIDGetAttr = false;
    public boolean isCanRXGetTXAttr = false;
    /**
     * Each element is a map with a single entry, and addDeviceAttribute appends to both lists
     * together, so index i refers to the same attribute in each list.
     */
    List<HashMap<String, DeviceAttribute>> deviceAttributesByPath = new ArrayList<>();
    List<HashMap<String, DeviceAttribute>> listAttributesByName = new ArrayList<>();
    public boolean isInfoGainComplete = false;
    private static final String TAG = "CFDLinkDevice";

    public void addDeviceAttribute(DeviceAttribute deviceAttribute) {
        if (deviceAttribute == null) {
            return;
        }
        // The path key is the array's text form, for example "[1, 2]"; adding the same path or
        // name again appends a new entry instead of replacing the old one.
        HashMap<String, DeviceAttribute> map = new HashMap<>();
        map.put(Arrays.toString(deviceAttribute.path), deviceAttribute);

        HashMap<String, DeviceAttribute> map2 = new HashMap<>();
        map2.put(deviceAttribute.name, deviceAttribute);

        deviceAttributesByPath.add(map);
        listAttributesByName.add(map2);
    }


    public List<HashMap<String, DeviceAttribute>> getDeviceAttributesByPath() {
        return deviceAttributesByPath;
    }
    public int attributeSizeByPathSize() {
        return deviceAttributesByPath.size();
    }

    public List<HashMap<String, DeviceAttribute>> getDeviceAttributesByName() {

        // Logs at error level on every call, not only on failure.
        Log.e(TAG, "getDeviceAttributesByName  keySize=" + listAttributesByName.size());
        return listAttributesByName;
    }


    public DeviceAttribute getDeviceAttributeByName(String name) {
        // Scans every map in turn and returns the first attribute with that name, so the earliest
        // added wins; returns null if none matches.
        for (HashMap<String, DeviceAttribute> map : listAttributesByName) {
            if (map.get(name) != null) {
                return map.get(name);
            }
        }
        return null;
    }

    public int attributeSizeByNameSize() {
        return listAttributesByName.size();
    }


    public String getDeviceAliasName() {
        // A non-empty alias takes priority over deviceName; both go through the same shortening.
        if (TextUtils.isEmpty(deviceAliasName)) {
            return formatDeviceName(deviceName);
        } else {
            return formatDeviceName(deviceAliasName);
        }
    }

    private String formatDeviceName(String deviceName) {

        if (TextUtils.isEmpty(deviceName)) {
            return "";
        } else {
            // Names over 16 characters keep the first 6 and last 7 characters around "***", so a
            // 20-character name becomes 16 characters; a null or empty name gives "".
            if (deviceName.length() > 16) {
                return deviceName.substring(0, 6) + "***" + deviceName.substring(deviceName.length() - 7);
            } else {

                return deviceName;
            }
        }
    }

    public String getVersion() {
        // mVersion is joined into the format text and only sVersion is formatted, so 2 and 5 give
        // "V2.5".
        return String.format("V" + mVersion + ".%d", sVersion);
    }

    /**
     * BlinkLink version string
     */
    public String getByLink3Version() {
        // Pads the minor part to two digits, so 2 and 5 give "V2.05" here.
        return String.format("V" + mVersion + ".%02d", sVersion);
    }


    public String getHardwareVersion() {
        return String.format("V" + hMVersion + ".%d", hSVersion);
    }

    public String getJLVersion() {
        DeviceAttribute deviceAttribute = getDeviceAttributeByName("JlVersion");
        if (deviceAttribute == null) {
            return "";
        }
        // The stored value is cast to String, so a value of another type throws
        // ClassCastException; a missing attribute gives "".
        return "" + (String) deviceAttribute.getValue();
    }

    /**
     * Blinkme version string
     */
    public String getBlinkMeVersion() {
        String blinkmeVersion = "";
        DeviceAttribute deviceAttribute = getDeviceAttributeByName("JlVersion");
        if (deviceAttribute == null) {
            // Returns the placeholder "xxx" when there is no JlVersion, while a missing Pver only
            // replaces the last part.
            return "xxx";
        }
        blinkmeVersion += (String) deviceAttribute.getValue() + ".";
        // Major and padded minor are joined with no dot, so 1 and 3 give "103" and the whole
        // string reads "<JlVersion>.103.<Pver>".
        blinkmeVersion += String.format(mVersion + "%02d", sVersion) + ".";
        DeviceAttribute attribute = getDeviceAttributeByName("Pver");
        if (attribute == null) {
            blinkmeVersion += "xxx";
        } else {
            blinkmeVersion += (String) attribute.getValue();
        }
        return blinkmeVersion;
    }


    public int getVersionCode() {
        // Weights the major part by 255, so version 1.3 gives 1*255+3 = 258.
        return mVersion * 255 + sVersion;
    }


    /**
     * Copies identity, capability and some step flags onto the target; names, versions, serial,
     * alias, attribute lists and groupSetPath are not copied, nor are the name, version, serial
     * and alias step flags.
     */
    public <T extends CFDLinkDevice> void copyOf(T linkDevice) {
        linkDevice.vid = vid;
        linkDevice.pid = pid;
        linkDevice.ch_id = ch_id;
        linkDevice.ability = ability;
        linkDevice.deviceType = deviceType;
        linkDevice.isBootLoader = isBootLoader;
        linkDevice.qps = qps;
        linkDevice.deep = deep;
        linkDevice.connectType = connectType;
        linkDevice.hbTime = hbTime;
        linkDevice.lastOnlineTime = lastOnlineTime;
        linkDevice.characterEncoding = characterEncoding;
        linkDevice.characterEncodingType = characterEncodingType;
        linkDevice.deviceUpdateRestartTimes = deviceUpdateRestartTimes;
        linkDevice.audioIn = audioIn;
        linkDevice.audioOut = audioOut;
        linkDevice.notPower = notPower;
        linkDevice.deviceSeriesType = deviceSeriesType;
        linkDevice.isDeviceInfoAttrs = isDeviceInfoAttrs;
        linkDevice.bmGroup = bmGroup;
        linkDevice.groupSetAttrs = groupSetAttrs;

        linkDevice.deviceAttributeType = deviceAttributeType;

        linkDevice.txType = txType;
        linkDevice.isCanOldGetAttr = isCanOldGetAttr;
        linkDevice.isNoAtrr = isNoAtrr;
        linkDevice.isCanAttIDGetAttr = isCanAttIDGetAttr;
        linkDevice.isCanRXGetTXAttr = isCanRXGetTXAttr;

        linkDevice.isNeedGetAttrs = isNeedGetAttrs;
        linkDevice.subscribeDeviceAttr = subscribeDeviceAttr;
        linkDevice.isLanguageEntryAttrs = isLanguageEntryAttrs;

    }

    /**
     * For simple-attribute devices the value goes through the dedicated call; otherwise it is
     * written as decimal text to the stored path, and after a 100 ms pause the group set path is
     * requested again. If neither case holds, nothing is sent.
     */
    public void setGroupSet(int gs) throws InterruptedException {
        if (isBelongToSimpleAttributes()) {
            CFDLinkNativeJni.getAndSetBoyaMicGroupSet(vid, pid, ch_id, 1, gs);
        } else {
            if (deviceAttributeType == 0 && groupSetPath != null) {
                CFDLinkNativeJni.setCFDLinkDeviceAttr(vid, pid, ch_id, groupSetPath, gs + "");
                Thread.sleep(100L);
                CFDLinkNativeJni.getGroupSetPath(vid, pid, ch_id);
            }
        }
    }

    /**
     * A fixed set of vid/pid pairs whose group set goes through the dedicated native call and the
     * bmGroup field instead of the attribute lists.
     */
    public boolean isBelongToSimpleAttributes() {
        return vid == 0x02 && pid == 0x10
                || vid == 0x02 && pid == 0x11
                || (vid == 0x01 && pid == 0x51)
                || (vid == 0x01 && pid == 0x57)
                || (vid == 0x01 && pid == 0x56)
                || (vid == 0x01 && pid == 0x59)
                || (vid == 0x01 && pid == 0x4E)
                || (vid == 0x01 && pid == 0x53)
                || (vid == 0x02 && pid == 0x16)
                || (vid == 0x02 && pid == 0x14)
                || (vid == 0x02 && pid == 0x18)
                || (vid == 0x02 && pid == 0x1a)
                || (vid == 0x02 && pid == 0x1b)
                || (vid == 0x01 && pid == 0x49)
                || (vid == 0x01 && pid == 0x4A)
                || (vid == 0x02 && pid == 0x1d)
                || (vid == 0x02 && pid == 0x1c)
                || (vid == 0x02 && pid == 0x1f)
                || (vid == 0x01 && pid == 0x66)
                || (vid == 0x01 && pid == 0x62);
    }

    public void setGroupSetPath(byte[] p) {
        groupSetPath = p;
    }

    public int getGroupSet() {
        if (isBelongToSimpleAttributes()) {
            return bmGroup;
        }
        // Returns 0 when no "Group Set" attribute exists; the first one found must hold a non-null
        // Integer, or requireNonNull or the cast throws.
        int gs = 0;
        if (listAttributesByName.size() != 0) {
            for (HashMap<String, DeviceAttribute> map : listAttributesByName) {
                DeviceAttribute att = map.get("Group Set");
                if (att != null) {
                    gs = (Integer) Objects.requireNonNull(att.getValue());
                    Log.i(TAG, "getGroupSet: ----> Group Set Value= " + gs);
                    break;
                }
            }
        }

        return gs;
    }

    /**
     * Codes other than 0, 1 and 2 still update characterEncodingType but leave the previous
     * encoding string in place.
     */
    public void setCharacterEncoding(int characterEncoding) {
        this.characterEncodingType = characterEncoding;
        switch (characterEncoding) {
            case 0:
                this.characterEncoding = "GB2312";
                break;
            case 1:
                this.characterEncoding = "UTF-8";
                break;
            case 2:
                this.characterEncoding = "Unicode";
                break;
        }
    }


    /**
     * The first flag still at 1 wins; for example, with info and language cleared but name still
     * 1, this returns 3.
     */
    public int missingAttribute() {
        if (isDeviceInfoAttrs == 1) {
            return 1;
        }
        if (isLanguageEntryAttrs == 1) {
            return 2;
        }
        if (isDeviceNameAttrs == 1) {
            return 3;
        }
        if (isDeviceVersionAttrs == 1) {
            return 4;
        }
        if (isDeviceSnAttrs == 1) {
            return 5;
        }
        if (isDeviceAliasAttrs == 1) {
            return 6;
        }
        if (subscribeDeviceAttr == 1) {
            return 7;
        }
        if (isNeedGetAttrs == 1) {
            return 8;
        } else {
            return 0;
        }
    }

    /**
     * Only steps 7 and 2 are set back to 1, so the next missingAttribute call can return them
     * again while all other cleared steps stay cleared.
     */
    public void restoreSubscribeDeviceAttr() {
        if (subscribeDeviceAttr == 0) {
            subscribeDeviceAttr = 1;
        }

        if (isLanguageEntryAttrs == 0) {
            isLanguageEntryAttrs = 1;
        }
    }

    /**
     * Setting a flag to 0 lets missingAttribute move to the next step; unknown flag values change
     * nothing.
     */
    public void markErrorFlag(int flag) {
        switch (flag) {
            case 1:
                isDeviceInfoAttrs = 0;
                break;
            case 2:
                isLanguageEntryAttrs = 0;

                break;
            case 3:
                isDeviceNameAttrs = 0;
                break;
            case 4:
                isDeviceVersionAttrs = 0;
                break;
            case 5:
                isDeviceSnAttrs = 0;
                break;
            case 6:
                isDeviceAliasAttrs = 0;
                break;
            case 7:
                subscribeDeviceAttr = 0;
                break;
            case 8:
                isNeedGetAttrs = 0;
                break;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance is never equal to a base-class
        // instance with the same ids.
        if (o == null || getClass() != o.getClass()) return false;
        CFDLinkDevice linkDevice = (CFDLinkDevice) o;
        // Equality also compares deviceSeriesType, while hashCode uses only vid, pid and ch_id, so
        // equal devices still hash the same.
        return (this.vid == linkDevice.vid && this.pid == linkDevice.pid && this.ch_id == linkDevice.ch_id)
                && this.deviceSeriesType == linkDevice.deviceSeriesType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(vid, pid, ch_id);
    }

    /**
     * Flag values match those from missingAttribute; 0 or any other value sends no request.
     */
    public void getDeviceInfoByMissingAttribute(int flag) {
        switch (flag) {
            case 1:
                /** Get device description*/
                CFDLinkNativeJni.requestDeviceDescribe(vid, pid, ch_id);
                break;
            case 2:
                CFDLinkNativeJni.getDeviceAttrLanguageEntry(vid, pid, ch_id);
                break;
            case 3:
                /**Get Device Name*/
                CFDLinkNativeJni.createDeviceNameMsgPacket(vid, pid, ch_id);
                break;
            case 4:
                /** Get firmware version*/
                CFDLinkNativeJni.createDeviceSysVerMsgPacket(vid, pid, ch_id);
                break;
            case 5:
                CFDLinkNativeJni.readDevSnCode(vid, pid, ch_id);
                break;
            case 6:
                CFDLinkNativeJni.getDeviceAliasName(vid, pid, ch_id);
                break;
            case 7:
                // isCanAttIDGetAttr chooses between the attribute-ID request and the plain
                // subscription for step 7, and between the two batch reads for step 8.
                if (isCanAttIDGetAttr) {
                    CFDLinkNativeJni.BoyaMicDeviceDescribe(vid, pid, ch_id);
                } else {
                    /** Subscribe to Attribute*/
                    CFDLinkNativeJni.subscribeDeviceAttr(vid, pid, ch_id);
                }
                break;
            case 8:
                /**batch acquisition*/
                if (isCanAttIDGetAttr) {
                    CFDLinkNativeJni.getBOYAMicAllValueAttr(vid, pid, ch_id);
                } else {
                    CFDLinkNativeJni.getAttrsValue(vid, pid, ch_id);
                }
                break;
        }
    }

}
