/*
 * Second handler of the user type "1" chain, for role code "16". It fills the bundle with name,
 * address, ID and attendance mode 2, then routes on today's attendance. Other role codes go to the
 * successor.
 */
package com.zalmevex.promotersdk.app.pattern;

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;

public class PromoterTLUser extends LoginNavigationHandler {

    public boolean attendanceExists = false;

    private static PromoterTLUser sInstance;

    public static PromoterTLUser getInstance() {
        if (sInstance == null) {
            sInstance = new PromoterTLUser();
        }
        return sInstance;
    }

    @Override
    public void handleRequest() {

        // Attendance is read before the role check, so this public field is refreshed even when
        // the request is forwarded.
        attendanceExists = PreferenceManager.getTodayAttendanceExist(activity);

        if (roleCode.equalsIgnoreCase("16")) {
            bundle.putString("name", userDetails.getUserName());
            bundle.putString("area", userDetails.getAddress());
            bundle.putString("id", userDetails.getUserID());
            bundle.putInt("attendance",2);

            // Example: stored attendance gives key 7. No attendance gives key 2, where role "16"
            // skips saving the promoter type as the user selection.
            if (attendanceExists) {
                PreferenceManager.setAttendaceAvailability(activity, true);
                startActivity(7, bundle);
            } else {
                startActivity(2, bundle);
            }
        } else {
            successor.handleRequest();
        }

    }
}
