/*
 * Carries an email and a type for a verify-code request, with region 1 for the CN account area,
 * otherwise 2.
 */
package com.valvolia.storagedb.bean.accountbean

import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.constant.AccountConstant

class VerifyCodeBean {

    var email: String = ""
    var type: String = ""
    var region: Int = if (AccountSetting.accountArea == AccountConstant.ACCOUNT_AREA_CN) 1 else 2
}
