/*
 * Encrypts a string with an RSA public key shipped as the asset public.key and returns the
 * ciphertext as single-line Base64. The asset must hold X.509 SubjectPublicKeyInfo DER bytes,
 * which getBytes reads whole. PKCS#1 v1.5 padding limits the UTF-8 input to the key length in
 * bytes minus 11, for example 245 bytes for a 2048-bit key, and longer input makes doFinal throw.
 */
@file:JvmName("RsaEncrptionKt")

package com.zalmevex.agile.learning.security

import android.content.Context
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

fun encrypt(context: Context, data: String): String {
    val key = context.getAssets().open("public.key")
    var keyBytes = key.use { getBytes(it) }

    val keySpec = X509EncodedKeySpec(keyBytes)
    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    val keyFactory = KeyFactory.getInstance("RSA")
    val publicKey = keyFactory.generatePublic(keySpec)
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    val encryptedBytes = cipher.doFinal(data.toByteArray(Charset.forName("UTF-8")))
    return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
}
fun getBytes(stream: InputStream): ByteArray {
    val buf: ByteArray
    var len: Int
    val size = 2048
    val bos = ByteArrayOutputStream()
    // A ByteArrayInputStream is read in one call of available() bytes, so an empty one gives an
    // empty array. Other streams are read in 2048-byte chunks until read returns -1.
    if (stream is ByteArrayInputStream) {
        len = stream.available()
        buf = kotlin.ByteArray(len)
        val count = stream.read(buf, 0, len)
        if (count > 0) bos.write(buf, 0, count)
    } else {
        buf = kotlin.ByteArray(size)
        while ((stream.read(buf, 0, size).also { len = it }) != -1) bos.write(buf, 0, len)
    }
    return bos.toByteArray()
}
