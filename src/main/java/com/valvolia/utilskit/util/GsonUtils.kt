package com.valvolia.utilskit.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    /** A JSON array read as a list of type; an empty list for null or empty text. */
    @JvmStatic
    fun <T> fromJsonToList(json: String?, type: Class<T>): MutableList<T> {
        if (json.isNullOrEmpty()) return mutableListOf()
        return gson.fromJson(json, TypeToken.getParameterized(MutableList::class.java, type).type)
    }
}
