/*
 * Shared constants: group edit modes and string keys, device type codes such as TYPE_TX, which
 * MeshDeviceAttributeUtils sets as FrequencyParamBean.deviceType, list filter types, firmware file
 * names and language codes.
 */
package com.valvolia.systemk9.util

object SysContant {

    val GROUP_TYPE_EDIT = 0x00
    val GROUP_TYPE_ADD = 0x01

    val GROUP_OPERATION_TYPE = "GROUP_EDIT_TYPE"

    val GROUP_BASE_SERIAL: Byte = 0x01

    val GROUP_SYS_DEVICE_BEAN = "group_sys_device_bean"

    val CONFIG_NODE_RESET_STATUS = 32842

    /** --------  项目中的参数   ***/

    val TYPE_TX = 0x01

    val TYPE_RX = 0x02

    val TYPE_TC = 0x03

    val TYPE_XTX = 0x04

    val TYPE_ITEM_ADD = 0x14

    val AllDeviceType = 0x00
    val GroupDeviceType = 0x01
    val GroupRemoteType = 0x02

    /**
     * One .dfu file name for each device type code: TX, RX, TC and XTX.
     */
    val FILE_TX = "K9_TX_FILE.dfu"
    val FILE_RX = "K9_RX_FILE.dfu"
    val FILE_TC = "TC-NEO.dfu"
    val FILE_XTX = "K9_XTX_FILE.dfu"

    val LANGUAGE_EN = 0x00
    // 中文
    val LANGUAGE_CN = 0x01
    // 俄语
    val LANGUAGE_RU = 0x02
    // 日语
    val LANGUAGE_JA = 0x03
}
