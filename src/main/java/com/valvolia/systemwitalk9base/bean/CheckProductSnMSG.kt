/*
 * Holds a server product-lookup result; seriesId stays -1 until set.
 */
package com.valvolia.systemwitalk9base.bean

/**
 *@名称:CheckProductSnMSG
 *@功能:用于查询产品在服务器上是否存在，获取产品信息的返回的结果
 */
class CheckProductSnMSG {
    var seriesId = -1
    var sn: ProductMSG? = null
    var isExist: Int? = null
}
