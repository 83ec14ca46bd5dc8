package com.valvolia.storagedb.constant

/**
 * Account values shared by the account screens and the requests. publicKey is the public half of the
 * key pair the app server stand-in holds; the app encrypts passwords with it.
 */
object AccountConstant {
    const val ACCOUNT_TYPE_PHONE = "phone"
    const val ACCOUNT_TYPE_EMAIL = "email"

    const val ACCOUNT_AREA_CN = "CN"
    const val ACCOUNT_AREA_ABROAD = "abroad"

    /** Event types of the code and password screens; the first three are also sent as the code/password type. */
    const val GET_CODE_TYPE_REGISTER = "register"
    const val APP_FIRST_SET = "register"
    const val APP_RESET_PASSWORD = "reset"
    const val APP_RESET_PASSWORD2 = "forget"
    const val APP_DELETE_ACCOUNT = "remove"

    const val APP_NAME = "SaraSystem"
    const val MOBILE_SYSTEM = "Android"
    const val APP_SIGN = "SaraSystem-Android"
    const val MOB_APPKEY = "stand-in-mob-appkey"
    const val MOB_APPSECRET = "stand-in-mob-appsecret"

    const val publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAyqNyORPzVgUln3JfHmsMlT0EQP+Ppb2WHrhzeesTVb3iP7t4Z4WTSe8djbdziQZx6v0a7U/4uz8fKnui29NYwc6Q/dTRHX07YNN2ivYbBmvEOmGb7NxHkvntHP4OFYH6xBib+bUOOLt/NtfsHfaVjvioH9nBmYTIKL3xTAel4PGYtCaEztIs6St8OkZe0hqZWHfOlfiGvZrdWWILOyW1QlseYWMjx9SxQdvlf4T9pTynoswyx1q0PR0EgHxHpCFZHXTx8e4++eNP6Pbsany/q1SPD3rnSumaG8w0scwF/ykAu9utuMTcAYjhvv3vNjrcYRTHDvmtTqJ1WHIxEP1BmQIDAQAB"

    /** Keys of loginuidMap: the id the server gave for a checked code, and when it came. */
    const val LoginUUid = "LoginUUid"
    const val LoginUUidTimeStamp = "LoginUUidTimeStamp"
    val loginuidMap: MutableMap<String, String> = HashMap()

    var isFirstOpenApp = true
}
