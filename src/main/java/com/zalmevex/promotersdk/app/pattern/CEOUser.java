/*
 * Handles role code "14" in the user type "2" chain. It copies name, address and ID into the
 * bundle and opens NavigationMainActivity with request code 11. Other codes go to the successor,
 * which that chain sets to AesAdminUse.
 */
package com.zalmevex.promotersdk.app.pattern;

public class CEOUser extends LoginNavigationHandler {

    private static CEOUser sInstance;

    public static CEOUser getInstance() {
        if (sInstance == null) {
            sInstance = new CEOUser();
        }
        return sInstance;
    }


    @Override
    public void handleRequest() {

        if (roleCode.equalsIgnoreCase("14")) {
            bundle.putString("name", userDetails.getUserName());
            bundle.putString("area", userDetails.getAddress());
            bundle.putString("id", userDetails.getUserID());
            startActivity(11, bundle);
            activity.finish();
        } else {
            successor.handleRequest();
        }
    }
}
