package com.valvolia.systemwitalk9base.bean

import java.io.Serializable

class WiTalk9BaseStyleBean : Serializable {
    /**
     * Defaults to 0, which is also a valid category index, so a new bean looks like the first
     * category.
     */
    var mIndex = 0   //分类的ID
    var mIsSelected =
        false  //是否选中当前的分类，0：二元制 1：二进制 2：独立群组 3：分级导览 4：自定义分组
}
