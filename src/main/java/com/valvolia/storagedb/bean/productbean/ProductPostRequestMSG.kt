/*
 * Groups nested holder classes for product function lists, version and binding status, and series
 * function parameters. Their properties are nullable vars that default to null.
 * ProductFunctionListBean carries lists of ProductFunctionBean, while ProductMsgLoginBean and
 * ProductFirmware point to ProductBean for version details. Each getAttributeRangeMap call builds
 * a new Gson and parses attributeRange again, with nothing cached, so the map always follows the
 * current text.
 */
package com.valvolia.storagedb.bean.productbean

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

/**
 * Only a namespace with no members of its own; its nested classes are not inner, so they are
 * created without an outer instance.
 */
class ProductPostRequestMSG {

    //功能列表返回bean
    class ProductFunctionListBean {

        var functionList /*后台下发的功能列表*/: MutableList<ProductFunctionBean>? = null
        var commonFunctionList /*后台下发的通用功能列表*/: MutableList<ProductFunctionBean>? = null

    }

    //获取产品设备功能列表返回bean
    class ProductFunctionBean {
        var id: Int? = null
        var attributeType: String? = null//属性类型
        var attributeName: String? = null//属性类型的值
        var attributeRange: String? = null//属性值范围
        var productName: String? = null//产品名字
        var attributeOtherLanguageName: String? = null//属性其他语言值
        var languageType: String? = null //属性范围的语言类型
        var functionType: String? = null // 功能状态
        var functionDes: String? = null // 功能描述

        /**
         * Parses attributeRange as a JSON object of string keys and values, so
         * {"0":"off","1":"on"} gives a map of two entries. It returns null when attributeRange is
         * null or empty, or when the text does not fit that shape; the JsonSyntaxException is only
         * logged, never rethrown.
         */
        fun getAttributeRangeMap(): Map<String, String>? {
            var attributeRangeList: Map<String, String>? = null
            if (attributeRange != null && !TextUtils.isEmpty(attributeRange)) {
                try {
                    val gson = Gson()
                    attributeRangeList = gson.fromJson(attributeRange, object : TypeToken<Map<String, String>>() {

                    }.type)
                } catch (e: JsonSyntaxException) {
                    Log.e("ProductFunctionBean", "setAttributeRangeMapInfo: error:" + e.message)
                }

            }
            return attributeRangeList
        }

    }


    /**
     * 查询产品新版本返回的对象
     */
    class ProductMsgLoginBean {

        var newVersion: ProductBean? = null
        var forceUpVersion: ProductBean? = null
        var isAuthorized: Int? = null
        var isUpgrade: String? = null
        var isForceUp: String? = null
        /**
         * isBind and isown are Int here, while isUpgrade and isForceUp are String; ProductIsBind
         * and ProductFirmware use the same types.
         */
        var isBind: Int? = null
        var isown: Int? = null
        var product: ProductBean? = null
        var special: ProductSpecial? = null
    }

    class ProductSpecial {
        var level: String? = null
    }

    class ProductIsBind {
        var isown: Int? = null
        var isAuthorized: Int? = null
        var isBind: Int? = null
    }

    class ProductFirmware {
        var newVersion: ProductBean? = null
        var forceUpVersion: ProductBean? = null
        var isUpgrade: String? = null
        var isForceUp: String? = null
    }

    /**
     * 获取产品系列功能参数
     */
    class SaraSystemK9ProductFunSeriesReq {
        var getSeries: String? = null
        var seriesId: String? = null
        var languageType: String? = null //属性范围的语言类型
        var vid: String? = null
        var pid: String? = null
    }

    /**
     * 获取产品系列功能参数返回
     */
    class SaraSystemK9ProductFunSeriesRes {
        var id: Int? = null
        /**
         * pid and vid are Int here but String in SaraSystemK9ProductFunSeriesReq, so they need
         * converting when copied between the two.
         */
        var pid: Int? = null
        var vid: Int? = null
        var functionNumber: String? = null//功能码
        var attributeType: String? = null//属性类型
        var attributeName: String? = null//属性类型的值
        var attributeRange: String? = null//属性值范围
        var readOnly: String? = null//只读
        var productName: String? = null//产品名字
        var attributeOtherLanguageName: String? = null
        var languageType: String? = null //属性范围的语言类型
        var seriesId: String? = null

        /**
         * Same parsing and null rules as ProductFunctionBean.getAttributeRangeMap, applied to this
         * class's attributeRange.
         */
        fun getAttributeRangeMap(): Map<String, String>? {
            var attributeRangeList: Map<String, String>? = null
            if (attributeRange != null && !TextUtils.isEmpty(attributeRange)) {
                try {
                    val gson = Gson()
                    attributeRangeList = gson.fromJson(attributeRange, object : TypeToken<Map<String, String>>() {

                    }.type)
                } catch (e: JsonSyntaxException) {
                    Log.e("ProductFunctionBean", "setAttributeRangeMapInfo: error:" + e.message)
                }

            }
            return attributeRangeList
        }
    }

}
