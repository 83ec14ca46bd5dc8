/*
 * Holds compile-time constants in a companion object, so callers use them as
 * DeviceAttributeConstant.NAME without creating an instance. The constants cover channel and
 * attribute IDs, group numbers, read and write command codes, field sizes, device-name fragments,
 * vendor and product IDs, and string keys. Group numbers run from 0 to 15 with no gaps: the eight
 * fixed groups come first and the eight temporary groups start at 8. A group number can therefore
 * index a 16-slot array directly.
 */
package com.valvolia.systemwitalk9base.constants

class DeviceAttributeConstant {
    companion object {
        // 耳机特征ID
        const val WITALK_9_BASE_CH_ID = 1
        /**
         * Attribute IDs 1, 2 and 3 have matching size constants further down,
         * DEVICE_ATTR1/2/3_UINT_SIZE, with values 5, 9 and 7.
         */
        const val WITALK_9_BASE_ATTR_ID1 = 1
        const val WITALK_9_BASE_ATTR_ID2 = 2
        const val WITALK_9_BASE_ATTR_ID3 = 3

        //信道
        // 导演组
        const val GROUP_NUMBER_DIRECTOR = 0
        // 广播组
        const val GROUP_NUMBER_BROADCASTING = 1
        // 制片组
        const val GROUP_NUMBER_PRODUCTION = 2
        // 摄影组
        const val GROUP_NUMBER_PHOTOGRAPHY = 3
        // 音频组
        const val GROUP_NUMBER_AUDIO = 4
        // 灯光组
        const val GROUP_NUMBER_LIGHTING = 5
        // 技术组
        const val GROUP_NUMBER_TECHNICAL = 6
        // 未分配
        const val GROUP_NUMBER_NOT_ASSIGNED = 7
        // 新增临时分组1
        const val GROUP_NUMBER_NEW_ROLE_GROUP1 = 8
        // 新增临时分组2
        const val GROUP_NUMBER_NEW_ROLE_GROUP2 = 9
        // 新增临时分组3
        const val GROUP_NUMBER_NEW_ROLE_GROUP3 = 10
        // 新增临时分组4
        const val GROUP_NUMBER_NEW_ROLE_GROUP4 = 11
        // 新增临时分组5
        const val GROUP_NUMBER_NEW_ROLE_GROUP5 = 12
        // 新增临时分组6
        const val GROUP_NUMBER_NEW_ROLE_GROUP6 = 13
        // 新增临时分组7
        const val GROUP_NUMBER_NEW_ROLE_GROUP7 = 14
        // 新增临时分组8
        const val GROUP_NUMBER_NEW_ROLE_GROUP8 = 15

        //新版16个频道的角色组的读取
        //1-8组通道
        const val WITALK_9_BASE_READ_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME = 0x9107
        //1-8组通道
        const val WITALK_9_BASE_WRITE_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME = 0x9108
        //9-16组通道
        const val WITALK_9_BASE_READ_NINE_TO_SIXTEEN_EARPHONE_NAME = 0x9105
        //9-16组通道
        const val WITALK_9_BASE_WRITE_NINE_TO_SIXTEEN_EARPHONE_NAME = 0x9106
        //读取16组频道的独立名称、开关情况和频道号
        const val WITALK_9_BASE_READ_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER = 0x9109
        //设置16组频道的独立名称、开关情况和频道号
        const val WITALK_9_BASE_WRITE_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER = 0x910A

        //设备属性1的KEY_VALUE
        const val KEY_EARPHONE_INFORMATION = "KEY_EARPHONE_INFORMATION"

        //设备属性1的占用大小
        const val DEVICE_ATTR1_UINT_SIZE = 5

        //设备属性2的总占用大小
        const val DEVICE_ATTR2_UINT_SIZE = 9

        //设备属性3的占用大小
        const val DEVICE_ATTR3_UINT_SIZE = 7

        /**
         * The command codes form read-then-write pairs on consecutive values: 0x9101/0x9102 for
         * attributes, 0x9103/0x9104 and 0x9105/0x9106 for names, and 0x9107/0x9108 and
         * 0x9109/0x910A for group data.
         */
        const val WITALK_9_BASE_READ_EARPHONE_ATTRS = 0x9101
        const val WITALK_9_BASE_WRITE_EARPHONE_ATTRS = 0x9102
        const val WITALK_9_BASE_READ_ONE_TO_EIGHT_EARPHONE_NAME = 0x9103
        const val WITALK_9_BASE_WRITE_ONE_TO_EIGHT_EARPHONE_NAME = 0x9104

        /**
         * Two device-name fragments are defined, and the second one leaves out the 9.
         */
        const val WITALK_9_BASE_DEVICE_NAME_PART = "WiTalk9 Base"
        const val WITALK_9_BASE_VID = 1
        const val WITALK_9_BASE_PID = 98

        const val WITALK_9_BASE_DEVICE_NAME_PART_1 = "WiTalk Base"

        /**
         * Each key string is the same as its constant's name.
         */
        const val KEY_GROUP_BEAN = "KEY_GROUP_BEAN"
        const val KEY_OPERATE_GROUP_BEAN = "KEY_OPERATE_GROUP_BEAN"

        /**
         * These are the two mode values kept alongside KEY_OPERATE_GROUP_BEAN: 1 for add and 2 for
         * edit.
         */
        const val OPERATE_GROUP_BEAN_ADD = 1
        const val OPERATE_GROUP_BEAN_EDIT = 2

        const val KEY_EARPHONE_WAIT_UPGRADE_DATA_LIST_BEAN = "KEY_EARPHONE_WAIT_UPGRADE_DATA_LIST_BEAN"

        const val KEY_EDIT_EARPHONE_INFORMATION_FROM_LEADER = "KEY_EDIT_EARPHONE_INFORMATION_FROM_LEADER"

    }
}
