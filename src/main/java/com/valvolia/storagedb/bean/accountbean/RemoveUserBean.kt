/*
 * Carries login UUID and consumer name, both empty by default.
 */
package com.valvolia.storagedb.bean.accountbean

/**
 * 注销账户
 */
class RemoveUserBean {
    var loginUUid: String = ""
    var consumerName: String = ""
    fun getPostGson(clazz: Class<Any>) {
    }
}
