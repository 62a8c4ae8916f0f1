/*
 * Last handler of the user type "2" chain: for role code "15" it opens the add-CEO screen through
 * key 10, and any other role code ends the chain with no navigation.
 */
package com.zalmevex.promotersdk.app.pattern;

public class AesAdminUse extends LoginNavigationHandler {

    private static AesAdminUse sInstance;

    public static AesAdminUse getInstance() {
        if (sInstance == null) {
            sInstance = new AesAdminUse();
        }
        return sInstance;
    }


    @Override
    public void handleRequest() {

        if (roleCode.equalsIgnoreCase("15")) {
            startActivity(10, bundle);

        }

    }
}
