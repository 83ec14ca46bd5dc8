package com.mitedex.commonres.bean

/**
 * 频率对象类
 */
class FrequencyInfoBean(val intFrequency: Int,val endFrequency : Int) {
}
