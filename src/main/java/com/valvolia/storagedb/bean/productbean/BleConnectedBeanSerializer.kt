/*
 * Converts a list of BleConnectedBean to and from a JSON array for Gson, with one object per bean
 * under fixed keys. serialize writes ten properties. deserialize reads six of them as required and
 * the rest only when present. serialize stores bleDeviceString as a plain string, so a round trip
 * takes the string branch, while the object branch accepts data where that value was held as
 * nested JSON.
 */
package com.valvolia.storagedb.bean.productbean

import android.util.Log
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class BleConnectedBeanSerializer : JsonSerializer<List<BleConnectedBean>>, JsonDeserializer<List<BleConnectedBean>> {
    override fun serialize(
        src: List<BleConnectedBean>?, typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jArray = JsonArray()
        // A null list yields an empty array, not JSON null.
        src?.forEach {
            val jObject = JsonObject()
            jObject.addProperty("id", it.id)
            jObject.addProperty("bleName", it.bleName)
            jObject.addProperty("bleMAC", it.bleMAC)
            jObject.addProperty("meshAddress", it.meshAddress)
            jObject.addProperty("rssi", it.rssi)
            jObject.addProperty("theLastConnectedTime", it.theLastConnectedTime)
            // The key is mainDevice while the property is isMainDevice; deserialize reads the same
            // key.
            jObject.addProperty("mainDevice", it.isMainDevice)
            jObject.addProperty("deviceSerial", it.deviceSerial)
            jObject.addProperty("deviceIdType", it.deviceIdType)
            jObject.addProperty("bleDeviceString", it.bleDeviceString)
            jArray.add(jObject)
        }
        return jArray
    }

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<BleConnectedBean> {
        val result = mutableListOf<BleConnectedBean>()
        // Null or non-array input returns an empty list.
        if (json != null) {
            if (json is JsonArray) {
                val jsonArray = json.asJsonArray
                for (jsonElement in jsonArray) {
                    val item = BleConnectedBean()
                    // Each element must be an object holding id, bleName, bleMAC, meshAddress,
                    // rssi and theLastConnectedTime, because these are read without a null check.
                    val jsonObject = jsonElement.asJsonObject
                    item.id = jsonObject["id"].asInt
                    item.bleName = jsonObject["bleName"].asString
                    item.bleMAC = jsonObject["bleMAC"].asString
                    item.meshAddress = jsonObject["meshAddress"].asInt
                    item.rssi = jsonObject["rssi"].asInt
                    item.theLastConnectedTime = jsonObject["theLastConnectedTime"].asLong
                    // mainDevice, deviceSerial and deviceIdType are read when present; a missing one
                    // keeps its default (false, 0, 0).
                    jsonObject["mainDevice"]?.let { item.isMainDevice = it.asBoolean }
                    jsonObject["deviceSerial"]?.let { item.deviceSerial = it.asInt }
                    jsonObject["deviceIdType"]?.let { item.deviceIdType = it.asInt }
                    // Logs the value's runtime class, which decides the branch taken below.
                    Log.d("BleConnectedBeanSerializer", "bleDeviceString class=${jsonObject["bleDeviceString"]?.javaClass}")
                    // bleDeviceString may be stored either as a nested object or as a plain string
                    if (jsonObject["bleDeviceString"] != null && jsonObject["bleDeviceString"] is JsonObject) {
                        Log.d("BleConnectedBeanSerializer", "is JsonObject")
                        // A nested object is kept as its JSON text, so an object with key a and
                        // value 1 becomes the string {"a":1}.
                        item.bleDeviceString = jsonObject["bleDeviceString"].asJsonObject.toString()
                    } else if (jsonObject["bleDeviceString"] != null && jsonObject["bleDeviceString"] is JsonPrimitive) {
                        Log.d("BleConnectedBeanSerializer", "is String")
                        // A JSON null or array under this key matches neither branch and leaves
                        // the field unchanged.
                        item.bleDeviceString = jsonObject["bleDeviceString"].asString
                    }
                    result.add(item)
                }

            }
        }
        return result
    }
}
