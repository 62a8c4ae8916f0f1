/*
 * Head of the user type "1" chain, handling role code "8". It records today's attendance status,
 * marks claim data as filled and navigates by promoter type and attendance. Only after that does
 * it report a worker-start analytics event. Other role codes go to the successor.
 */
package com.zalmevex.promotersdk.app.pattern;

import com.zalmevex.promotersdk.app.commonutils.FirebaseAnalytic;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;

//ConcreteHandler
public class SmartPromoterUser extends LoginNavigationHandler {

    private static SmartPromoterUser sInstance;

    public static SmartPromoterUser getInstance() {

        if (sInstance == null) {
            sInstance = new SmartPromoterUser();
        }
        return sInstance;
    }


    /**
     * Set from preferences on each role "8" request before navigateToAttendanceScreen reads it. As
     * a field of a singleton, it otherwise holds the previous request's value.
     */
    public boolean attendanceExists = false;

    @Override
    public void handleRequest() {

        if (roleCode.equalsIgnoreCase("8")) {
            attendanceExists = PreferenceManager.getTodayAttendanceExist(activity);

            PreferenceManager.setIsClaimDataFilled(activity, true);


            navigateToAttendanceScreen();

            // Navigation has already been launched by this point. Any exception from the analytics
            // call is caught and dropped, so it cannot stop the login flow.
            try {
                FirebaseAnalytic firebaseAnalytic = new FirebaseAnalytic(activity);
                firebaseAnalytic.uploadWorkerStarted(SmartPromoterUser.class.getSimpleName());
            } catch (Exception e) {
            }

        } else {
            successor.handleRequest();
        }

    }

    // CP, DOST and AE promoters skip the attendance check
    private void navigateToAttendanceScreen() {

        // Example: promoter type "dost" matches case-insensitively and goes to key 4. Any other
        // type with no attendance today gets attendance mode 2 and goes to the banner splash
        // through key 2.
        if (userDetails.getPromoterType().equalsIgnoreCase("CP") || userDetails.getPromoterType().equalsIgnoreCase("DOST") || userDetails.getPromoterType().equalsIgnoreCase("AE")) {
            PreferenceManager.setAttendaceAvailability(activity, true);
            startActivity(4, bundle);
        } else {
            if (attendanceExists) {
                PreferenceManager.setAttendaceAvailability(activity, true);
                startActivity(4, bundle);
            } else {
                bundle.putInt("attendance", 2);
                startActivity(2, bundle);
            }
        }

    }
}
