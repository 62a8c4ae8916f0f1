package com.zalmevex.promotersdk.app.security;

/**
 * One AES-encrypted payload and the key material that opens it: a passphrase, the salt the AES key
 * is derived with, and the IV.
 */
public class EncryptedData {
    private final String key;
    private final String salt;
    private final String iv;
    private final String encryptedData;

    public EncryptedData(String key, String salt, String iv, String encryptedData) {
        this.key = key;
        this.salt = salt;
        this.iv = iv;
        this.encryptedData = encryptedData;
    }

    public String getKey() {
        return key;
    }

    public String getSalt() {
        return salt;
    }

    public String getIv() {
        return iv;
    }

    public String getEncryptedData() {
        return encryptedData;
    }
}
