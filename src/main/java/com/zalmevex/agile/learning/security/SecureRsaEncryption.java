/*
 * Encrypts a string with the RSA public key stored in the app asset "public.key" and returns the
 * ciphertext as single-line Base64 text. encrypt reads the asset fully through getBytes, closes
 * it, parses the bytes as an X.509-encoded key and runs a PKCS#1-padded RSA cipher over the UTF-8
 * bytes of the input.
 */
package com.zalmevex.agile.learning.security;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SecureRsaEncryption {

    public static String encrypt(Context context, String dataToSend) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        InputStream in = context.getAssets().open("public.key");
        byte[] keyBytes;
        try {
            keyBytes = getBytes(in);
        } finally {
            in.close();
        }
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PublicKey pubKey = kf.generatePublic(spec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);

        // A single doFinal encrypts one RSA block, so the UTF-8 input can be at most the key's
        // byte length minus 11, for example 245 bytes with a 2048-bit key.
        return Base64.encodeToString(cipher.doFinal(dataToSend.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * Leaves the stream open; closing it is the caller's job, as encrypt does in its finally
     * block.
     */
    public static byte[] getBytes(InputStream is) throws IOException {

        int len;
        int size = 2048;
        byte[] buf;

        // For a ByteArrayInputStream, available() equals the unread count, so one read gets
        // everything; other streams are copied in 2048-byte chunks until read returns -1.
        if (is instanceof ByteArrayInputStream) {
            size = is.available();
            buf = new byte[size];
            len = is.read(buf, 0, size);
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            buf = new byte[size];
            while ((len = is.read(buf, 0, size)) != -1)
                bos.write(buf, 0, len);
            buf = bos.toByteArray();
        }
        return buf;
    }
}
