package com.zalmevex.promotersdk.app.security;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The keys of this build. They are not held in code: the system property "promoter.keys" names a
 * properties file (written at build time, read by the backend too) with the server's RSA public
 * key, the shared reply secret and the help-desk client credentials.
 */
final class KeySettings {
    private static Properties values;

    private KeySettings() {
    }

    static synchronized String get(String name) {
        if (values == null) {
            String path = System.getProperty("promoter.keys");
            if (path == null) {
                throw new IllegalStateException("system property promoter.keys is not set");
            }
            Properties loaded = new Properties();
            try (InputStream in = new FileInputStream(path)) {
                loaded.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + path, e);
            }
            values = loaded;
        }
        String value = values.getProperty(name);
        if (value == null) {
            throw new IllegalStateException("no " + name + " in the key settings");
        }
        return value;
    }

    static byte[] getBytes(String name) {
        return Base64.decode(get(name), Base64.NO_WRAP);
    }
}
