package com.zalmevex.ihelp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks one runtime permission and, when it is missing on API 23 or later, requests it through
 * the context, which must be an Activity.
 */
public class PermissionUtil {

    public static boolean checkPermission(Context context,String perm,int requestCode) {


        // Below API 23 permissions are granted at install time, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+

            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,perm)) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{perm}, requestCode);

                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{perm}, requestCode);

                }

                // False means a request was launched; the result arrives in the activity's
                // onRequestPermissionsResult with this requestCode.
                return false;
            }
        }

        return true;

    }
}
