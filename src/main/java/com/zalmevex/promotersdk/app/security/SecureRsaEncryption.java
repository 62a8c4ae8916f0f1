package com.zalmevex.promotersdk.app.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Wraps the AES key text with the server's RSA public key (the "rsa.public" setting, X.509,
 * Base64) and pairs it with the encrypted payload.
 */
public class SecureRsaEncryption {

    public static RequestData encrypt(String secureKey, String encryptedData) throws GeneralSecurityException {
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(KeySettings.getBytes("rsa.public")));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        String wrappedKey = Base64.encodeToString(cipher.doFinal(secureKey.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        return new RequestData(wrappedKey, encryptedData);
    }
}
