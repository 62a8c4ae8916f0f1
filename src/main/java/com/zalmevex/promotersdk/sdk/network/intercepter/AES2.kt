package com.zalmevex.promotersdk.sdk.network.intercepter

import com.zalmevex.promotersdk.app.security.AesUtil

/**
 * Encryption of the AW payloads that travel as text (the media-upload metadata), with the secret
 * shared with the server.
 */
class AES2 {

    fun encrypt(plainText: String): String = AesUtil().encrypt(plainText)
}
