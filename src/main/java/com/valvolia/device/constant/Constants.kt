/*
 * Gathers integer ids and sizes in a companion object so they are read as `Constants.NAME` without
 * an instance. The 0x91xx command codes come in read/write pairs, and each write code is its read
 * code plus one, for example 0x9109 and 0x910A.
 */
package com.valvolia.device.constant

class Constants {

    companion object {
        const val DEVICE_ATTR1_MSG_ID = 1
        const val DEVICE_ATTR2_MSG_ID = 2
        const val DEVICE_ATTR3_MSG_ID = 3

        const val NEW_ROLE_GROUP_1_NUMBER = 8
        const val DEVICE_PRIVATE_9109_UINT_SIZE = 6
        const val DEVICE_ATTR1_UINT_SIZE= 5
        const val DEVICE_ATTR2_UINT_SIZE= 9
        const val DEVICE_ATTR3_UINT_SIZE= 7

        /**
         * These codes are plain `val` rather than `const val`, so they are not compile-time
         * constants like the values above.
         */
        val WITALK_9_BASE_READ_EARPHONE_ATTRS = 0x9101
        val WITALK_9_BASE_WRITE_EARPHONE_ATTRS = 0x9102

        val WITALK_9_BASE_READ_ONE_TO_EIGHT_EARPHONE_NAME = 0x9103
        val WITALK_9_BASE_WRITE_ONE_TO_EIGHT_EARPHONE_NAME = 0x9104
        val WITALK_9_BASE_READ_NINE_TO_SIXTEEN_EARPHONE_NAME = 0x9105
        val WITALK_9_BASE_WRITE_NINE_TO_SIXTEEN_EARPHONE_NAME = 0x9106
        val WITALK_9_BASE_READ_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME = 0x9107
        val WITALK_9_BASE_WRITE_ONE_TO_EIGHT_NEW_ROLE_GROUP_NAME = 0x9108

        val WITALK_9_BASE_READ_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER = 0x9109
        val WITALK_9_BASE_WRITE_SIXTEEN_ROLE_GROUP_STYLE_AND_CHANNEL_NUMBER = 0x910A
    }
}
