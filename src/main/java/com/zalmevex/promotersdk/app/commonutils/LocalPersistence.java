package com.zalmevex.promotersdk.app.commonutils;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Objects kept in the app's private files: the login body ("loginVo"), the user's menu
 * ("UserMenuDetails"), the start verification id and the JSON config files.
 */
public class LocalPersistence {

    private static final String TAG = "LocalPersistence";
    private static final String START_VERIFICATION_ID = "startVerificationId";

    /**
     * Serialises the object into the named private file, replacing what was there. Writing null
     * deletes the file, so a later read gives null.
     */
    public static void witeObjectToFile(Context context, Object object, String filename) {
        if (object == null) {
            context.deleteFile(filename);
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(filename, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
        }
    }

    /** Reads back what witeObjectToFile wrote; null when the file is missing or unreadable. */
    public static Object readObjectFromFile(Context context, String filename) {
        File file = context.getFileStreamPath(filename);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileIn = context.openFileInput(filename);
             ObjectInputStream in = new ObjectInputStream(fileIn)) {
            return in.readObject();
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
            return null;
        }
    }

    public static void saveStartVerificationId(Context context, String id) {
        witeObjectToFile(context, (Serializable) id, START_VERIFICATION_ID);
    }

    public static String getStartVerificationId(Context context) {
        Object id = readObjectFromFile(context, START_VERIFICATION_ID);
        return id instanceof String ? (String) id : "";
    }

    /**
     * Reads the JSON file of that name from the private files and returns the value of key inside
     * the platform object (for example "android" -> "MIN_APP_VERSION"); "" when any part is
     * missing.
     */
    public static String getFileJsonDetails(Context context, String fileName, String platform, String key) {
        File file = context.getFileStreamPath(fileName);
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            JSONObject json = new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
            return json.getJSONObject(platform).optString(key, "");
        } catch (Exception e) {
            LogUtils.logE(TAG, e.getMessage());
            return "";
        }
    }
}
