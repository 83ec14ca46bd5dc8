/*
 * Input helpers for the account screens: a blank-input test, validators that check an account
 * against the configured account type and show a toast on a mismatch, a masking function, and a
 * network check that shows a toast when offline. The validators read AccountSetting.accountType,
 * so they accept any input when the type has no matching rule.
 */
package com.valvolia.account.utils

import android.content.Context
import com.valvolia.storagedb.config.AccountSetting
import com.valvolia.storagedb.constant.AccountConstant
import com.valvolia.utilskit.ContinueToast
import com.valvolia.utilskit.NetWorkUtils
import com.valvolia.utilskit.VerifyUtils
import com.mitedex.commonres.R

/**
 * Returns true for null, an empty string, or a string made only of spaces, tabs, CR or LF. Other
 * whitespace counts as content. Example: " \t" gives true and " a" gives false.
 */
fun isInputEmpty(input: String?): Boolean {
    var result = input == "" || input == null
    //判断是否已经有空字符串了
    if (!result) {
        //判断是否包含空格、换行或者tab、回车符，如果只包含这些也属于输入为空!
        for (i in input!!.indices) {
            if (input[i] != ' ' &&
                input[i] != '\t' &&//tab建
                input[i] != '\r' &&//回车
                input[i] != '\n'
            ) {//换行符
                result = false
                break
            } else {
                result = true
            }
        }
    }
    return result
}


fun checkAccount(
    context: Context,
    account: String,
): Boolean {
    // Only the rule for the current account type applies. checkPhoneNum and checkEmail each apply
    // one of these branches on its own.
    if (AccountSetting.accountType == AccountConstant.ACCOUNT_TYPE_PHONE
        && !VerifyUtils.isMobileNumber(account)
    ) {
        ContinueToast.getInstance().show(context, context.getString(R.string.input_true_phone), 0)
        return false
    } else if (AccountSetting.accountType == AccountConstant.ACCOUNT_TYPE_EMAIL
        && !VerifyUtils.isEmailSample(account)
    ) {
        ContinueToast.getInstance().show(context, context.getString(R.string.input_true_email), 0)
        return false
    }
    return true
}

fun checkPhoneNum(context: Context,account: String): Boolean {
    if (AccountSetting.accountType == AccountConstant.ACCOUNT_TYPE_PHONE
        && !VerifyUtils.isMobileNumber(account)
    ) {
        ContinueToast.getInstance().show(context, context.getString(R.string.input_true_phone), 0)
        return false
    }
    return   true
}

fun checkEmail(context: Context,account: String): Boolean {
    if (AccountSetting.accountType == AccountConstant.ACCOUNT_TYPE_EMAIL
        && !VerifyUtils.isEmailSample(account)
    ) {
        ContinueToast.getInstance().show(context, context.getString(R.string.input_true_email), 0)
        return false
    }
    return   true
}

fun replaceToStar(str : String?): String? {
    var endStr :String? = null
    if (str == null)
        return endStr

    // Examples: "13812345678" gives "138****5678", "123456" gives "123****", and "1234" gives
    // "1****". Strings of length 5 to 8 lose everything after index 3.
    endStr =
        if (str.length > 8){
            str.substring(0,3) + "****" + str.substring(7)
        }else if (str.length > 4) {
            str.substring(0,3) + "****"
        }else{
            str.take(1) + "****"
        }
    return endStr
}

/**
 * Shows a toast and returns false when NetWorkUtils reports no network.
 */
fun checkNet(context: Context) :Boolean{
    if (!NetWorkUtils.checkNetwork(context)) {
        ContinueToast.getInstance().show(context, context.getString(R.string.can_not_use_network_check), 0)
        return false
    }
    return true
}
