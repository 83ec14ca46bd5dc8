/*
 * Serializable record pairing a name with an online flag, default offline.
 */
package com.valvolia.systemwitalk9base.bean

import java.io.Serializable

class InputOutputGoupOnlineBean : Serializable {
    var mName = ""
    var mIsOnline = false
}
