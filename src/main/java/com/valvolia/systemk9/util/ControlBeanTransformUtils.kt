/*
 * Converts two kinds of attribute description into a ProductControlBean for display: a
 * DeviceAttribute, and a ProductPostRequestMSG record whose type and flags are strings. Both paths
 * map attribute type 1 to 7 onto a control type (1→2, 2→0, 3→4, 4→5, 5→6, 6→1, 7→3), copy the name
 * and read-only flag, and then fill only the fields that control type uses. The device path reads
 * values from typed attribute subclasses. The record path takes them from a key-value range map,
 * so a missing key leaves the bean's default in place.
 */
package com.valvolia.systemk9.util

import com.valvolia.cfdevice.bean.ProductControlBean
import com.valvolia.device.bean.ButtonAttribute
import com.valvolia.device.bean.CheckBoxAttribute
import com.valvolia.device.bean.DeviceAttribute
import com.valvolia.device.bean.ListAttribute
import com.valvolia.device.bean.MenuAttribute
import com.valvolia.device.bean.NumAttribute
import com.valvolia.device.bean.StrAttribute
import com.valvolia.device.bean.TimeAttribute
import com.valvolia.storagedb.bean.productbean.ProductPostRequestMSG

object ControlBeanTransformUtils {

    val TAG = "ControlBeanTransformUtils"

    /**
     * Each branch casts to the subclass its type implies; for example, type 1 must be a
     * NumAttribute holding an Int value, or the cast throws ClassCastException.
     */
    fun getProductControlBean(deviceAttribute: DeviceAttribute): ProductControlBean {
        val productControlBean = ProductControlBean()
        productControlBean.path = deviceAttribute.path
        productControlBean.controlName = deviceAttribute.getName()
        productControlBean.controlNameStr = deviceAttribute.getName()
        productControlBean.setReadOnly(deviceAttribute.readOnly == 1)
        // A type outside 1 to 7 matches no branch, which leaves controlType and all values at the
        // bean's defaults.
        when (deviceAttribute.type) {
            1 -> {
                productControlBean.controlType = 2
                val numAttribute = deviceAttribute as NumAttribute
                productControlBean.controlProgress = numAttribute.value as Int
                productControlBean.controlMaxProgress = numAttribute.max
                productControlBean.controlMinProgress = numAttribute.min
                // A step of 0 becomes 1, so the slider still moves in units of 1.
                if (numAttribute.step == 0) {
                    productControlBean.controlBaseProgress = 1
                } else {
                    productControlBean.controlBaseProgress = numAttribute.step
                }
            }
            2 -> {
                productControlBean.controlType = 0
                productControlBean.controlOpen = ((deviceAttribute as CheckBoxAttribute).value == 1)
            }
            3 -> {
                productControlBean.controlType = 4
                productControlBean.editString = ((deviceAttribute as StrAttribute).strValue)

            }
            4 -> {
                productControlBean.controlType = 5
                // The Int is widened to Long before it is multiplied by 1000, so the product
                // cannot overflow; for example, 90 becomes 90000L.
                productControlBean.timePicker = ((deviceAttribute as TimeAttribute).value as Int).toLong() * 1000L
            }
            5 -> {
                productControlBean.controlType = 6
                // Menu controls get only their type and no value, but the cast still throws if the
                // attribute is not a MenuAttribute.
                val menuAttribute = deviceAttribute as MenuAttribute
            }
            6 -> {
                productControlBean.controlType = 1
                productControlBean.controlSelectNames =
                    (deviceAttribute as ListAttribute).attrs
                // The selected index is the attribute's value cast to Int, and it is paired with
                // the attrs option names.
                productControlBean.controlSelectItem = deviceAttribute.value as Int
            }
            7 -> {
                productControlBean.controlType = 3
                productControlBean.controlClickStr = ((deviceAttribute as ButtonAttribute).lab)
                // Each kind of click is enabled only when its flag is exactly 1.
                productControlBean.setSupportedSingleClick(deviceAttribute.isSupportedSingleClick == 1)
                productControlBean.setSupportedDoubleClick(deviceAttribute.isSupportedDoubleClick == 1)
                productControlBean.setSupportedLongClick(deviceAttribute.isSupportedLongClick == 1)
                productControlBean.setSupportedPressUpClick(deviceAttribute.isSupportedPressUpClick == 1)
                productControlBean.setSupportedPressClick(deviceAttribute.isSupportedPressClick == 1)
            }
        }
        return productControlBean
    }


    /**
     * The strings "1" to "7" select the same control types as getProductControlBean, and readOnly
     * is true only for the string "1".
     */
    fun getSaraSystemK9ProductionControlBean(deviceAttribute: ProductPostRequestMSG.SaraSystemK9ProductFunSeriesRes): ProductControlBean {
        val productControlBean = ProductControlBean()
        productControlBean.controlName = deviceAttribute.attributeName
        productControlBean.controlNameStr = deviceAttribute.attributeName
        productControlBean.controlLanguageType = deviceAttribute.languageType
        productControlBean.setReadOnly(deviceAttribute.readOnly == "1")
        // A null map skips every value assignment, so only the name, language type, read-only flag
        // and control type are set.
        val attributeRangeMap = deviceAttribute.getAttributeRangeMap()
        when (deviceAttribute.attributeType) {
            "1" -> {
                productControlBean.controlType = 2
                if (attributeRangeMap != null && attributeRangeMap.containsKey("max")) {
                    // parseInt throws NumberFormatException on a non-numeric string, and min, step
                    // and value follow the same rule; unlike the device path, a step of 0 is kept
                    // as it is.
                    productControlBean.controlMaxProgress = Integer.parseInt(attributeRangeMap["max"]!!)
                }
                if (attributeRangeMap != null && attributeRangeMap.containsKey("min")) {
                    productControlBean.controlMinProgress = Integer.parseInt(attributeRangeMap["min"]!!)
                }
                if (attributeRangeMap != null && attributeRangeMap.containsKey("step")) {
                    productControlBean.controlBaseProgress = Integer.parseInt(attributeRangeMap["step"]!!)
                }
                if (attributeRangeMap != null && attributeRangeMap.containsKey("value")) {
                    productControlBean.controlProgress = Integer.parseInt(attributeRangeMap["value"]!!)
                }
            }
            "2" -> {
                productControlBean.controlType = 0
                if (attributeRangeMap != null) {
                    // Checkbox and list controls take the whole range map as their option names
                    // rather than a single value.
                    productControlBean.controlSelectMapNames = attributeRangeMap
                }
            }
            "3" -> {
                productControlBean.controlType = 4
                if (attributeRangeMap != null && attributeRangeMap.containsKey("strValue")){
                    productControlBean.editString = attributeRangeMap["strValue"]
                }

            }
            "4" -> {
                productControlBean.controlType = 5
                if (attributeRangeMap != null && attributeRangeMap.containsKey("value")) {
                    // A null value entry gives 0, a non-numeric string throws from toLong, and for
                    // example "45" becomes 45000L.
                    productControlBean.timePicker = (attributeRangeMap["value"]?.toLong() ?: 0L) * 1000L
                }
            }
            "5" -> {
                productControlBean.controlType = 6
            }
            "6" -> {
                productControlBean.controlType = 1
                if (attributeRangeMap != null) {
                    productControlBean.controlSelectMapNames = attributeRangeMap
                }
            }
            "7" -> {
                productControlBean.controlType = 3
                // The button label is copied only when the lab key is present; the click-support
                // flags stay at their defaults on this path.
                if (attributeRangeMap != null && attributeRangeMap.containsKey("lab")){
                    productControlBean.controlClickStr = attributeRangeMap["lab"]
                }
            }
        }
        return productControlBean
    }


}
