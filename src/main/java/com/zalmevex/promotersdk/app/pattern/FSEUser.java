/*
 * First handler of the user type "2" chain. For role code "9" it routes on whether today's
 * attendance is stored, and any other role code is deferred to the successor.
 */
package com.zalmevex.promotersdk.app.pattern;

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;

public class FSEUser extends LoginNavigationHandler {


    private static FSEUser sInstance;

    public static FSEUser getInstance() {
        if (sInstance == null) {
            sInstance = new FSEUser();
        }
        return sInstance;
    }

    private static final String TAG = FSEUser.class.getSimpleName();


    @Override
    public void handleRequest() {


        if (roleCode.equalsIgnoreCase("9")) {
            // With attendance stored, the availability flag is set and key 8 opens
            // AESNavigationActivity. Without it, attendance mode 3 goes to the banner splash
            // through key 2, which also saves the promoter type because the role is not "16".
            if (PreferenceManager.getTodayAttendanceExist(activity)) {
                PreferenceManager.setAttendaceAvailability(activity, true);
                startActivity(8, bundle);
            }else{
                bundle.putInt("attendance",3);
                startActivity(2,bundle);
            }


        } else {
            successor.handleRequest();
        }
    }
}
