/*
 * Holds one token string, empty until it is assigned.
 */
package com.valvolia.storagedb.bean.accountbean

class TokenBean {
    var token: String = ""
}
