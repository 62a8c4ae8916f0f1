package com.zalmevex.ihelp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zalmevex.ihelp.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers for logging, AES string encryption, the soft keyboard, connectivity and
 * permission checks, input validation, dialogs, rounding and toasts. It also has instance helpers
 * that read asset files and parse JSON with a Gson built in the constructor. Static methods use
 * only their arguments; the instance methods rely on the context captured at construction.
 */
public class Util {

    /**
     * readDataFromFile uses this captured context to open assets.
     */
    private Context context;

    public Util(Context context) {
        this.context = context;
        gson = new Gson();
        resources = context.getResources();
        packageName = context.getPackageName();

    }

    private Gson gson;
    private Resources resources;
    private String packageName;

    // level: 0 info, 1 debug, 2 error, 3 verbose, 4 warn
    public static void DEBUG_LOG(int level, String TAG, String message) {
        // A level outside 0 to 4 logs nothing.
        switch (level) {
            case 0:
                Log.i(TAG, message);
                break;
            case 1:
                Log.d(TAG, message);
                break;
            case 2:
                Log.e(TAG, message);
                break;
            case 3:
                Log.v(TAG, message);
                break;
            case 4:
                Log.w(TAG, message);
                break;

        }
    }

    /**
     * Base64-decodes the input and decrypts it with the key's UTF-8 bytes, using the provider's
     * default mode and padding for plain AES. The plaintext is decoded with the platform charset.
     * Any failure, including a key that is not 16, 24 or 32 bytes, returns null.
     */
    public static String decryptAES(String encrypttext, String key) {

        try {
            Cipher cipher = Cipher.getInstance("AES");
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plainText = cipher.doFinal(Base64.decode(encrypttext, Base64.DEFAULT));
            return new String(plainText);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Works in the reverse direction of decryptAES: the data bytes use the platform charset and
     * the output is Base64 with no line breaks. Failures propagate as the declared checked
     * exceptions instead of returning null.
     */
    public static String encryptAES(String data, String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encryptedData = null;
        SecretKeySpec secretKey = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] encbytes = cipher.doFinal(data.getBytes());
        encryptedData = Base64.encodeToString(encbytes, Base64.NO_WRAP);
        return encryptedData;
    }


    /**
     * Does nothing when no view has focus or when the context is not an Activity, because the
     * failed cast is caught.
     */
    public static void hideKeyboard(Context context) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // check if no view has focus:
            View v = ((Activity) context).getCurrentFocus();
            if (v == null) {
                return;
            }

            inputManager.hideSoftInputFromWindow(v.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    /**
     * True only when something other than whitespace remains, so null, empty and all-space strings
     * fail. isStringEmpty returns exactly the opposite.
     */
    public static boolean isAValidString(String value) {
        return (value != null && value.trim().length() >= 1);

    }

    /**
     * As a side effect, shows a short no-internet toast whenever it returns false.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            Util.toast(context.getString(R.string.no_internet), context);
        }
        return netInfo != null && netInfo.isConnected();
}

    /**
     * Returns false at the first permission not granted; an empty permission list returns true.
     */
    public static boolean isPermissionGranted(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true; //runtime permissions exist from API 23 on
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isStringEmpty(String value) {
        return value == null || value.trim().equals("");
    }


    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidMobile(String mobile) {
        // ten digits starting with 6-9
        String regex = "^[6-9][0-9]{9}$";
        // A null input returns false. matches needs the whole string to fit, so surrounding spaces
        // or a country prefix fail.
        return mobile != null && mobile.matches(regex);
    }

    /**
     * Shows a dialog that cannot be cancelled. A non-empty ftrNumber replaces the message with the
     * success text followed by the number. Pressing OK sets result code 1001 and finishes the
     * activity, so a caller that started it for a result receives 1001.
     */
    public static void openDialog(final Activity activity, String ftrNumber,String message) {
         final AlertDialog alertDialog = new AlertDialog.Builder(
                activity).create();

        // Hiding the title bar
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Setting Dialog Message
         if (ftrNumber!=null && ftrNumber.length()>0) {
             alertDialog.setMessage(activity.getString(R.string.genie_req_success)+"\nYour FTR No. is : "+ftrNumber);
         }else{
             alertDialog.setMessage(""+message);
         }
        // Setting Dialog Title
        alertDialog.setTitle("");
        alertDialog.setCancelable(false);
        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                Intent returnIntent = new Intent();
                activity.setResult(1001,returnIntent);
                activity.finish();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Scales by 10 to the power decimalPlace, rounds to a whole number and scales back. For
     * example, round(3.14159f, 2) gives 314.159, which rounds to 314 and returns 3.14. Float
     * precision limits exactness, and a negative decimalPlace throws.
     */
    public static float round(float d, int decimalPlace) {
        if (decimalPlace < 0) throw new IllegalArgumentException();

        float factor = (long) Math.pow(10, decimalPlace);
        float tmp = d * factor;
        long tmp1 = (long) Math.round(tmp);
        return tmp1 / factor;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
    /**
     * Shows a short toast; showToast shows a long one.
     */
    public static void toast(String message, Context context) {
        toast(message, false, context);
    }
    private static void toast(String message, boolean longToast, Context context) {
        if (longToast)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the asset with a single read into a buffer sized by available(), decodes it as UTF-8,
     * and returns null on any IOException.
     */
    public String readDataFromFile(String fileName) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            return null;
        }
        return json;

    }

    /**
     * Uses the Gson made in the constructor; malformed JSON makes Gson throw JsonSyntaxException.
     */
    public <T> T toObjFromJsonString(String jsonString, Class<T> instance) {
        return gson.fromJson(jsonString, instance);
    }

    public enum DIALOG_TYPE {
        APP_UPDATE, SESSION_EXPIRED, UNAUTHORIZED
    }

}
