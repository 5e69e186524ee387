package com.ixnono.app.utils

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts credentials with the security key from token/appkeyv3: AES/CBC/PKCS5Padding under the
 * SHA-256 of the key, a random IV put before the cipher text, the whole in Base64.
 */
class Encryption {

    fun encrypt(plainText: String, securityKey: String): String {
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(securityKey.toByteArray()), "AES")
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(plainText.toByteArray()))
    }
}
