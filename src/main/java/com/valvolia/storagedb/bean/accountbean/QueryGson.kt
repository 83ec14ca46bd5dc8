/*
 * Single-field holder of a consumer name, empty until assigned.
 */
package com.valvolia.storagedb.bean.accountbean

class QueryGson {
    var consumerName: String=""
}
