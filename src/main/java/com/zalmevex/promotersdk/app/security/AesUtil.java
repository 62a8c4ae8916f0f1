package com.zalmevex.promotersdk.app.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the secret shared with the server (the "aes.secret" setting): replies arrive encrypted
 * with it and the app-version header is sent encrypted with it. The text form is Base64 of a
 * 12-byte IV followed by the AES/GCM output, so a changed byte fails the tag check. Also hands out
 * the help-desk client credentials of this build.
 */
public class AesUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    public String encrypt(String plainText) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    /**
     * An empty or null text has nothing to open and comes back as it is. Text that is not this
     * secret's output (tampered, truncated, plain) throws IllegalStateException.
     */
    public String decrypt(String cipherText) {
        if (cipherText == null || cipherText.trim().isEmpty()) {
            return cipherText;
        }
        try {
            byte[] in = Base64.decode(cipherText.trim(), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("reply could not be decrypted", e);
        }
    }

    public String getClientId() {
        return KeySettings.get("client.id");
    }

    public String getClientSecret() {
        return KeySettings.get("client.secret");
    }

    private static SecretKeySpec secretKey() {
        return new SecretKeySpec(KeySettings.getBytes("aes.secret"), "AES");
    }
}
