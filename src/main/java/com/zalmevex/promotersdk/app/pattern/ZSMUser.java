/*
 * Handles role code "11" in the user type "2" chain, after AesTMUser. It copies name, address and
 * ID into the bundle and opens NavigationMainActivity with request code 13. Other codes pass to
 * the successor, which that chain sets to ZBMUser.
 */
package com.zalmevex.promotersdk.app.pattern;

public class ZSMUser extends LoginNavigationHandler {

    private static ZSMUser sInstance;

    public static ZSMUser getInstance() {
        if (sInstance == null) {
            sInstance = new ZSMUser();
        }
        return sInstance;
    }


    @Override
    public void handleRequest() {

        if (roleCode.equalsIgnoreCase("11")) {
            bundle.putString("name", userDetails.getUserName());
            bundle.putString("area", userDetails.getAddress());
            bundle.putString("id", userDetails.getUserID());
            startActivity(13, bundle);
            activity.finish();
        } else {
            successor.handleRequest();
        }

    }
}
