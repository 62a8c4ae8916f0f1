/*
 * Handles role code "10" in the user type "2" chain, after ZSMUser. It copies name, address and ID
 * into the bundle and opens NavigationMainActivity with request code 12. Other codes pass to the
 * successor, which that chain sets to CEOUser.
 */
package com.zalmevex.promotersdk.app.pattern;

public class ZBMUser extends LoginNavigationHandler {

    private static ZBMUser sInstance;

    public static ZBMUser getInstance() {
        if (sInstance == null) {
            sInstance = new ZBMUser();
        }
        return sInstance;
    }


    @Override
    public void handleRequest() {

        if (roleCode.equalsIgnoreCase("10")) {
            bundle.putString("name", userDetails.getUserName());
            bundle.putString("area", userDetails.getAddress());
            bundle.putString("id", userDetails.getUserID());
            startActivity(12, bundle);
            activity.finish();
        } else {
            successor.handleRequest();
        }

    }
}
