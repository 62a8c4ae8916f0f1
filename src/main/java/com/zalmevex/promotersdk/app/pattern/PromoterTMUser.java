/*
 * Tail of the user type "1" chain. For role code "4" it copies name, address and ID into the
 * bundle and opens MainControler through key 6. Any other code stops here without navigating.
 */
package com.zalmevex.promotersdk.app.pattern;

public class PromoterTMUser extends LoginNavigationHandler {
    private static PromoterTMUser sInstance;

    public static PromoterTMUser getInstance() {

        if (sInstance == null) {
            sInstance = new PromoterTMUser();
        }
        return sInstance;
    }


    @Override
    public void handleRequest() {


        if (roleCode.equalsIgnoreCase("4")) {
            bundle.putString("name", userDetails.getUserName());
            bundle.putString("area", userDetails.getAddress());
            bundle.putString("id", userDetails.getUserID());
            startActivity(6, bundle);
        }

    }
}
