/*
 * Handles role code "7" in the user type "2" chain. It copies the user's name, address and ID into
 * the shared bundle and launches key 9, which clears the stored user selection first. Other role
 * codes pass to the successor.
 */
package com.zalmevex.promotersdk.app.pattern;

public class AesTMUser extends LoginNavigationHandler {


    private static AesTMUser sInstance;

    public static AesTMUser getInstance() {
        if (sInstance == null) {
            sInstance = new AesTMUser();
        }
        return sInstance;
    }


    @Override
    public void handleRequest() {

        if (roleCode.equalsIgnoreCase("7")) {
            bundle.putString("name", userDetails.getUserName());
            bundle.putString("area", userDetails.getAddress());
            bundle.putString("id", userDetails.getUserID());
            startActivity(9, bundle);

        } else {
            successor.handleRequest();

        }
    }
}
