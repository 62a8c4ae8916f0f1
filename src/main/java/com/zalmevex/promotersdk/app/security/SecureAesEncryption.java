package com.zalmevex.promotersdk.app.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts one request payload under a fresh key: a random passphrase (32 hex characters) and salt
 * (32 hex) give the AES-256 key through PBKDF2, a random IV (24 hex) starts AES/GCM. The fixed
 * lengths let the receiver split "key SEP salt SEP iv" whatever the separator is.
 */
public class SecureAesEncryption {
    static final int ITERATIONS = 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    public EncryptedData encrypt(String payload) throws GeneralSecurityException {
        String key = randomHex(16);
        String salt = randomHex(16);
        String iv = randomHex(12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, deriveKey(key, salt), new GCMParameterSpec(128, hex(iv)));
        byte[] sealed = cipher.doFinal(payload.getBytes(StandardCharsets.UTF_8));
        return new EncryptedData(key, salt, iv, Base64.encodeToString(sealed, Base64.NO_WRAP));
    }

    static SecretKeySpec deriveKey(String passphrase, String salt) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), hex(salt), ITERATIONS, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        return new SecretKeySpec(key, "AES");
    }

    private static String randomHex(int bytes) {
        byte[] value = new byte[bytes];
        RANDOM.nextBytes(value);
        StringBuilder text = new StringBuilder();
        for (byte b : value) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static byte[] hex(String text) {
        byte[] value = new byte[text.length() / 2];
        for (int i = 0; i < value.length; i++) {
            value[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return value;
    }
}
