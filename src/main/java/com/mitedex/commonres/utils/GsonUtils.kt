package com.mitedex.commonres.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One shared Gson for logging beans and reading stored JSON.
 */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /** A JSON array to a list of clazz; null or empty input gives an empty list. */
    @JvmStatic
    fun <T> fromJsonToList(json: String?, clazz: Class<T>): List<T> {
        if (json.isNullOrEmpty()) return emptyList()
        return gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type) ?: emptyList()
    }
}
