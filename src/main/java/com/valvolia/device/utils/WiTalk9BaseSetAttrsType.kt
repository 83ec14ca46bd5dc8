/*
 * Lists the kinds of attribute-setting operations for the base device. The Chinese comment above
 * each constant names its setting. They cover language, upgrades, factory reset, line and handset
 * gains, audio online flags, the DECT RF band, broadcast and unicast session control, DHCP and
 * static addressing, master/slave mode, Bluetooth, NFC and earphone pairing or deletion.
 */
package com.valvolia.device.utils

/**
 * Entries fall into two naming groups: SET_ATTR_TYPE_ entries cover the main device, audio lines,
 * network and radio. SET_PRIVATE_MSG_ entries cover single-earphone mode: mute, speaking
 * permission, group numbers, leader role, A/B channel frequencies, group names, style and channel
 * group, plus changing and editing groups. No constant holds a value, so its name and ordinal are
 * all it carries. Inserting or reordering entries shifts every later ordinal.
 */
enum class WiTalk9BaseSetAttrsType {

    // [主设备语言设置]
    SET_ATTR_TYPE_MAIN_DEVICE_LANGUAGE,

    // [线路序号开关]
    SET_ATTR_TYPE_LINE_SEQUENCE_SWITCH,

    // [升级主设备]
    SET_ATTR_TYPE_UPGRADE,

    // [恢复出厂设置]
    SET_ATTR_TYPE_RESTORE_FACTORY,

    // [无线耳机升级]
    SET_ATTR_TYPE_WIRELESS_EARPHONE_UPGRADE,

    // [四路输入增益设置]
    SET_ATTR_TYPE_FOUR_LINE_INPUT_GAIN,

    // [四路输出增益设置]
    SET_ATTR_TYPE_FOUR_LINE_OUTPUT_GAIN,

    // [四路输入输出增益设置]
    SET_ATTR_TYPE_FOUR_LINE_INPUT_OUTPUT_GAIN,

    // [话机MIC增益设置]
    SET_ATTR_TYPE_FOUR_CALL_MIC_GAIN,

    // [话机听筒增益设置]
    SET_ATTR_TYPE_FOUR_CALL_EARPHONE_GAIN,

    // [话机MIC和话机听筒增益设置]
    SET_ATTR_TYPE_FOUR_CALL_MIC_EARPHONE_GAIN,

    // [四路音频输入在线标志]
    SET_ATTR_TYPE_FOUR_LINE_INPUT_ONLINE_FLAG,

    // [四路音频输出在线标志]
    SET_ATTR_TYPE_FOUR_LINE_OUTPUT_ONLINE_FLAG,

    // [四路音频UAC_IN在线标志]
    SET_ATTR_TYPE_UAC_INPUT_ONLINE_FLAG,

    // [四路音频UAC_OUT在线标志]
    SET_ATTR_TYPE_UAC_OUTPUT_ONLINE_FLAG,

    // [DECT射频频段设置]
    SET_ATTR_TYPE_DECT_RF_BAND,

    // [会话广播控制]
    SET_ATTR_TYPE_CALL_BROADCAST_CONTROL,

    // [会话单播控制]
    SET_ATTR_TYPE_CALL_SINGLE_CONTROL,

    // [WEB端DHCP开关设置]
    SET_ATTR_TYPE_WEB_DHCP_CONTROL,

    // [主从机模式切换设置]
    SET_ATTR_TYPE_MASTER_SLAVE_MODE,

    // [主从模式下WEB端DHCP开关设置]
    SET_ATTR_TYPE_MASTER_SLAVE_MODE_DHCP_CONTROL,

    // [蓝牙功能开关设置]
    SET_ATTR_TYPE_BLUETOOTH_SWITCH,

    // [NFC功能开关设置]
    SET_ATTR_TYPE_NFC_SWITCH,

    // [配对耳机指令]
    SET_ATTR_TYPE_PAIR_EARPHONE_STATE,

    // [删除耳机指令]
    SET_ATTR_TYPE_DELETE_EARPHONE_STATE,

    // [WEB端DHCP关闭后设置WEB端IP]
    SET_ATTR_TYPE_WEB_IP,

    // [WEB端DHCP关闭后设置子网掩码]
    SET_ATTR_TYPE_WEB_SUBNET_MASK,

    // [WEB端DHCP关闭后设置WEB端网关地址]
    SET_ATTR_TYPE_WEB_GATEWAY,

    // [主从模式下设置WEB端IP]
    SET_ATTR_TYPE_MASTER_SLAVE_IP,

    // [主从模式下设置子网掩码]
    SET_ATTR_TYPE_MASTER_SLAVE_SUBNET_MASK,

    // [主从模式下设置WEB端网关地址]
    SET_ATTR_TYPE_MASTER_SLAVE_GATEWAY,

    // [设置预置组类型]
    SET_ATTR_TYPE_PRESET_GROUP_TYPE,

    // [单耳机模式静音设置]
    SET_PRIVATE_MSG_SINGLE_EARPHONE_MUTE,

    // [单耳机模式发言权限模式设置]
    SET_PRIVATE_MSG_SINGLE_EARPHONE_SPEAK_PERMISSION_MODE,

    // [主副组序号设置]
    SET_PRIVATE_MSG_SINGLE_EARPHONE_GROUP_NUMBER,

    // [主副角色切换]
    SET_PRIVATE_MSG_SINGLE_EARPHONE_LEADER,

    // [主副组A通道频率设置]
    SET_PRIVATE_MSG_SINGLE_EARPHONE_CHANNEL_A,

    // [主副组B通道频率设置]
    SET_PRIVATE_MSG_SINGLE_EARPHONE_CHANNEL_B,

    // [主副组名称设置 1-8]
    SET_PRIVATE_MSG_SINGLE_EARPHONE_NAME_ONE_TO_EIGHT,

    // [主副组名称设置 9-16]
    SET_PRIVATE_MSG_SINGLE_EARPHONE_NAME_NINE_TO_SIXTEEN,

    // [自定义主副组名称设置]
    SET_PRIVATE_MSG_SINGLE_ROLE_GROUP_NAME,

    // [单耳机模式风格设置]
    SET_PRIVATE_MSG_SINGLE_GROUP_STYLE,

    // [单耳机模式通道组设置]
    SET_PRIVATE_MSG_SINGLE_GROUP_CHANNEL_GROUP,

    // [单耳机模式发言权限设置]
    SET_PRIVATE_MSG_SINGLE_GROUP_SPEAK_PERMISSION,

    // [耳机切换组]
    SET_PRIVATE_MSG_EARPHONE_CHANGE_GROUP,

    // [编辑组信息]
    SET_PRIVATE_MSG_EDIT_GROUP_INFO,

    // [添加组信息]
    SET_PRIVATE_MSG_ADD_GROUP_INFO
}
