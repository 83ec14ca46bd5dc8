/*
 * Mutable holder of one power option, its index defaulting to -1.
 */
package com.valvolia.storagedb.bean

class TxPowerInfoBean {
    var mIndex = -1
    var mPower = 0
    var mText=""
    var mIsSelected = false
}
