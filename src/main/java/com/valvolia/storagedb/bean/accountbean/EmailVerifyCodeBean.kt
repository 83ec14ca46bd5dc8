/*
 * Email verification-code request; region becomes 1 for the CN account area, else 2, at
 * construction.
 */
package com.valvolia.storagedb.bean.accountbean

import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.constant.AccountConstant

class EmailVerifyCodeBean {
    var email: String = ""
    var type: String = ""
    var region: Int = if (AccountSetting.accountArea == AccountConstant.ACCOUNT_AREA_CN) 1 else 2
}
