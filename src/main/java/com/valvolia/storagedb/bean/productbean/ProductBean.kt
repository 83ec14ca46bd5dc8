/*
 * Holds a product's naming, upgrade and identity data. Some fields are nullable text, and others
 * default to empty strings, so only the first kind needs null checks.
 */
package com.valvolia.storagedb.bean.productbean

class ProductBean {
        /**  数据库Id */
        var id: Long? = null

        /**  购买的产品名称 */
        var productName: String? = null

        /**  产品系列名称 */
        var productSeries: String? = null

        var styleType: String? = null

        var upgradeType: String? = null

        /**  列表显示名称（即产品型号） */
        private fun getProductNameAndModel(): String {
            return productModel.toString()
        }

        /**  产品型号 */
        var productModel: String? = null

        /** 用户购买的产品型号 */
        var consumerName: String? = null

        /** app接口参数-应用名称 */
        var appName: String? = null

        /** app接口参数-应用版本号 */
        var appVersion: String? = null


        /**
         * 产品渠道ID
         */
        var productCHid: String? = null

        /**
         * 产品ID
         */
        var productPid: String = ""

        /**
         * 产品序列号
         */
        var productSn: String = ""

        /**
         * 升级文件路径
         */
        var filePath: String = ""

        /**
         * 当前产品固件版本号
         */
        var firmwareVersion: String = ""
    /**
     * 产品VID
     */
    var productVid: String = ""

    var firmwareDes: String = ""

    var macAddress: String = ""

}
