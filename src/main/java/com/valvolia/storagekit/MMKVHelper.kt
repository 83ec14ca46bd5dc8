/*
 * Wraps one shared MMKV store with typed read and write calls that take a key and a default, plus
 * helpers that store any object as JSON text and read it back into a reified type. The store is
 * opened when the object is first accessed, so initMMKV must run before any call here.
 */
package com.valvolia.storagekit

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object MMKVHelper {

    /**
     * The fixed ID and MULTI_PROCESS_MODE let every process that opens this ID read and write the
     * same data.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID(
        "InterProcessKV",
        MMKV.MULTI_PROCESS_MODE
    )

    val gson: Gson = Gson()

    fun decodeInt(
        key: String,
        value: Int = 0
    ): Int {
        return mmkv.decodeInt(key, value)
    }

    fun encodeInt(
        key: String,
        value: Int
    ) {
        mmkv.encode(key, value)
    }

    fun decodeDouble(
        key: String,
        value: Double = 0.0
    ): Double {
        return mmkv.decodeDouble(key, value)
    }

    fun encodeDouble(
        key: String,
        value: Double
    ): Boolean {
        return mmkv.encode(key, value)
    }

    fun decodeFloat(
        key: String,
        value: Float = 0f
    ): Float {
        return mmkv.decodeFloat(key, value)
    }

    fun encodeFloat(
        key: String,
        value: Float
    ) {
        mmkv.encode(key, value)
    }

    fun decodeString(
        key: String,
        value: String = ""
    ): String {
        // A null from MMKV falls back to the given default, so callers always get a non-null
        // String.
        return mmkv.decodeString(key, value) ?: value
    }

    fun encodeString(
        key: String,
        value: String
    ) {
        mmkv.encode(key, value)
    }

    fun decodeBool(
        key: String,
        value: Boolean = false
    ): Boolean {
        return mmkv.decodeBool(key, value)
    }

    fun encodeBool(
        key: String,
        value: Boolean
    ) {
        mmkv.encode(key, value)
    }

    fun decodeLong(
        key: String,
        value: Long = 0L
    ): Long {
        return mmkv.decodeLong(key, value)
    }

    fun encodeLong(
        key: String,
        value: Long
    ) {
        mmkv.encode(key, value)
    }

    fun decodeParcelable(key: String, value: Class<out Parcelable>): Parcelable? {
        return mmkv.decodeParcelable(key, value)
    }

    fun encodeParcelable(key: String, value: Parcelable): Boolean {
        return mmkv.encode(key, value)
    }

    /**
     * 读取字符串集合
     * */
    fun decodeStringSet(key: String, value: Set<String>? = setOf()): Set<String>? {
        // The default is used only when MMKV returns null for the key; if no default is passed, an
        // absent key yields an empty set.
        return mmkv.decodeStringSet(key) ?: value
    }

    fun encodeStringSet(key: String, value: Set<String>): Boolean {
        return mmkv.encode(key, value)
    }

    /**
     * 删除
     */
    fun String.removeKey() {
        mmkv.removeValueForKey(this)
    }

    /**
     * 获取JSON类型
     */
    inline fun <reified T> String.decodeJson() : T? {
        // Reads through the public decodeString because a public inline function cannot reference
        // the private mmkv field.
        var value: String? = null
        value = decodeString(this)
        return try {
            // TypeToken over the reified T keeps generic arguments such as List<Foo>; any parse
            // failure is printed and yields null.
            val token = object : TypeToken<T>() {}.type
            gson.fromJson(value, token)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Stores the receiver as Gson JSON text under key; key.decodeJson<T>() reads it back.
     */
    fun <T> T.encode(key: String): Boolean = mmkv.encode(key, gson.toJson(this))

}
