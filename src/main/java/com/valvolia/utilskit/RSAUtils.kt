/*
 * Encrypts and decrypts strings with RSA and PKCS#1 v1.5 padding, with keys and ciphertext passed
 * as Base64. Each method catches any exception, logs it and returns an empty string, so an empty
 * result means failure.
 */
package com.valvolia.utilskit

import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RSAUtils {

    val TAG = "RSAUtils"
    fun rsaEncode(password: String, publicKey: String): String {
        var outStr = ""
        try {
            // Expects Base64 of an X.509 SubjectPublicKeyInfo key; other encodings fail in
            // generatePublic and fall into the catch.
            val keyBytes = Base64.decode(publicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicK = keyFactory.generatePublic(X509EncodedKeySpec(keyBytes)) as RSAPublicKey
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicK)
            // PKCS#1 padding caps input at the key's byte length minus 11, e.g. 245 UTF-8 bytes
            // for a 2048-bit key; longer input throws and the method returns empty.
            val enBytes = cipher.doFinal(password.toByteArray(charset("UTF-8")))
            // Base64.DEFAULT wraps lines and appends a newline, so the output contains line
            // breaks.
            outStr = Base64.encodeToString(enBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            Log.e(TAG, "rsaEncode: error:${e.message}")
        }
        Log.e(TAG, "rsaEncode: outStr length:${outStr.length}")
        return outStr
    }

    // 私钥解密
    fun Decrypt(encryptData: String, priKey: String): String {
        try {
            // base64 解码
            val destData =
                Base64.decode(encryptData.toByteArray(charset("UTF-8")), Base64.DEFAULT)
            // The private key must be PKCS#8 DER in Base64.
            val keyBytesPri = Base64.decode(priKey, Base64.DEFAULT)
            val keyFacPri = KeyFactory.getInstance("RSA")
            val privateKey =
                keyFacPri.generatePrivate(PKCS8EncodedKeySpec(keyBytesPri)) as RSAPrivateKey
            val mCipher =
                Cipher.getInstance("RSA/ECB/PKCS1Padding")
            mCipher.init(Cipher.DECRYPT_MODE, privateKey)
            val decrypted = mCipher.doFinal(destData)
            val result = String(decrypted, Charsets.UTF_8)
            Log.d("GxPlatform", "解密结果长度: ${result.length}")
            return result

        } catch (e: Exception) {

            Log.e(TAG, "Decrypt: error:${e.message}")
        }
        return ""
    }
}
