/*
 * Keeps only the digit characters of a string and parses them, so "a1b2" gives 12.
 */
package com.mitedex.commonres.utils

/**
 * 数字转换工具
 */
class DigitUtils {
    companion object{
        /**
         * 字符串中提取数字
         */
        fun getIntNumberFromString(param:String?):Int?{
            return param?.filter { it.isDigit() }?.toIntOrNull()
        }
    }
}
