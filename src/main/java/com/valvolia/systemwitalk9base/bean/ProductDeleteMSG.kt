/*
 * Single nullable field; productSn stays null until filled from the reply.
 */
package com.valvolia.systemwitalk9base.bean

/**
 *@名称:ProductDeleteMSG
 *@功能:从服务器删除产品信息的返回的结果
 */
class ProductDeleteMSG {
    var productSn: String? = null
}
