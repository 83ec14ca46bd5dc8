/*
 * RSA-encrypts a password with a Base64-encoded X.509 public key and returns the ciphertext as
 * Base64. It returns an empty string when any step throws, so callers must treat an empty result
 * as failure.
 */
package com.valvolia.account.utils

import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

const val TAG = "AppCountUtils"

fun encryptWithPublicKey(password: String, publicKey: String): String {
    var outStr = ""
    try {
        // 将公钥字符串转换为公钥对象
        val publicKeyBytes = Base64.decode(publicKey, Base64.DEFAULT)
        val publicKeySpec = X509EncodedKeySpec(publicKeyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val key = keyFactory.generatePublic(publicKeySpec)

        // 加密数据
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // toByteArray uses UTF-8. PKCS#1 padding limits the plaintext to the key size in bytes
        // minus 11, so a longer password throws here and yields an empty result.
        val encryptedBytes = cipher.doFinal(password.toByteArray())

        // 将加密后的数据转换为字符串
        outStr = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
    } catch (e: Exception) {
        Log.d(TAG,e.message.toString())
    }
    Log.d(TAG, "outStr length:${outStr.length}")
    return outStr
}
