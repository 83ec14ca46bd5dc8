package com.mitedex.commonres.bean

/**
 * 频段对象类
 * 频段起始频率startFrequency
 * 频段最大频率endFrequency
 */
class BandInfoBean(val startFrequency: Int,val endFrequency : Int) {
}
