/*
 * Plain holder for two nullable strings, both null until assigned.
 */
package com.valvolia.systemk9.bean

class DbProvisionUpdateBean {
    var netWorkJsonString: String? = null
    var bleBeanStr: String? = null

}
