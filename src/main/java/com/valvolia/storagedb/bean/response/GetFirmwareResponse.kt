/*
 * Holds two ProductBean lists, forceFirmware and firmware, each starting empty rather than null.
 */
package com.valvolia.storagedb.bean.response

import com.valvolia.storagedb.bean.productbean.ProductBean

import java.util.ArrayList

class GetFirmwareResponse {


    var forceFirmware: List<ProductBean> = ArrayList()
    var firmware: List<ProductBean> = ArrayList()





}
