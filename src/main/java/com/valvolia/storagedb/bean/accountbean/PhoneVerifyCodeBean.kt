/*
 * Phone verification-code request; region is set at construction: 1 if the account area is CN,
 * otherwise 2.
 */
package com.valvolia.storagedb.bean.accountbean

import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.constant.AccountConstant

class PhoneVerifyCodeBean {
    var phone: String = ""
    var type: String = ""
    var region: Int = if (AccountSetting.accountArea == AccountConstant.ACCOUNT_AREA_CN) 1 else 2
}
