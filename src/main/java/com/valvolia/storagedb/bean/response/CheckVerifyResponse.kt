/*
 * Holds a loginUUid string, which is empty until it is assigned.
 */
package com.valvolia.storagedb.bean.response

class CheckVerifyResponse {
    var loginUUid = ""
}
