/*
 * Holds shared constants: four K9 vendor and product id pairs, string keys for Bluetooth device
 * status fields, and a nested holder of keys used when adding a device to a group.
 */
package com.valvolia.cfdevice.constant;

public class DeviceMsgConstant {
    /**
     * Every K9 pair below uses VID 0x01, so only the PID value (0x5B, 0x5A, 0x5C or 0x64) tells
     * the four variants apart.
     */
    public static final int K9_RX_VID = 0x01;
    public static final int K9_RX_PID = 0x5B;

    public static final int K9_TX_VID = 0x01;
    public static final int K9_TX_PID = 0x5A;

    public static final int K9_TC_VID = 0x01;
    public static final int K9_TC_PID = 0x5C;

    public static final int K9_XTX_VID = 0x01;
    public static final int K9_XTX_PID = 0x64;

    public static final String JL_BLE_NAME = "JlBleName";                   //杰里蓝牙名字
    public static final String JL_STATUS = "JLStatus";                      //杰里状态
    public static final String JL_PID = "JlPid";                            //杰里pid
    public static final String JL_VID = "JlVid";                            //杰里vid
    public static final String JL_VERSION = "JlVersion";                    //杰里version
    public static final String BLE_END = "bleEnd";
    public static final String GROUP = "Group";
    public static final String SOC = "Soc";
    /**
     * The A and B keys pair up per side: status, RSSI and Soc each have an A and a B variant,
     * besides the plain RSSI and Soc keys.
     */
    public static final String STA_A = "Sta A";
    public static final String STA_B = "Sta B";
    public static final String RSSI_A = "RSSI A";
    public static final String RSSI_B = "RSSI B";
    public static final String SOC_A = "Soc A";
    public static final String SOC_B = "Soc B";
    public static final String RSSI = "RSSI";
    public static final String SYNC_TIME = "SyncTime";

    public static class ConstantKeys{
        // 添加群组
        public static final String KEY_ADD_DEVICE_TYPE = "keyAddDeviceType";
        public static final String KEY_ADD_DEVICE_GROUP_BEAN = "keyAddDeviceGroupBean";
    }
}
