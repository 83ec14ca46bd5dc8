package com.valvolia.utilskit

import java.util.regex.Pattern

object VerifyUtils {
    private val EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private val MOBILE = Pattern.compile("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isEmailSample(email: String?): Boolean = email != null && EMAIL.matcher(email).matches()

    @JvmStatic
    fun isMobileNumber(phone: String?): Boolean = phone != null && MOBILE.matcher(phone).matches()

    /** True when the text holds at least one digit and at least one letter. */
    @JvmStatic
    fun haveNumbWithChar(text: String?): Boolean =
        text != null && text.any { it.isDigit() } && text.any { it in 'a'..'z' || it in 'A'..'Z' }
}
