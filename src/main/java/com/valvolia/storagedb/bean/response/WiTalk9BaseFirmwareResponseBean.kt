/*
 * Upgrade reply holding five string flags that default to empty, plus a newVersion details object
 * that stays null until set.
 */
package com.valvolia.storagedb.bean.response

/**
 * 升级Base包版本的返回bean
 */
class WiTalk9BaseFirmwareResponseBean {

    var isown = ""
    var isBind = ""
    var isForceUp = ""
    var forceUpVersion = ""
    var isUpgrade = ""
    var newVersion: WiTalk9BaseFirmwareResponseNewVersionBean? = null

}
