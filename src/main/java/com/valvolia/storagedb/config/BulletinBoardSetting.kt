package com.valvolia.storagedb.config

import com.valvolia.storagekit.MMKVHelper

/**
 * The last bulletin the server sent, as its JSON; empty when there is none.
 */
object BulletinBoardSetting {
    var bulletinBoardStr: String
        get() = MMKVHelper.decodeString("BulletinBoardStr", "")
        set(value) = MMKVHelper.encodeString("BulletinBoardStr", value)
}
