/*
 * Names app features with a numeric type and a display label; FORGOTPASSWORD through
 * MODULEINPROGRESS all use 0x05.
 */
package com.zalmevex.agile.learning.enums

enum class Feature(val featureType: Int,val featureName: String) {

    HOME(0x01, "Home"),
    SHARE(0x02, "Share"),
    SEARCH(0x03, "Search"),
    PROFILE(0x04, "Profile"),
    FORGOTPASSWORD(0x05, "ForgotPassword"),
    LATESTMODULES(0x05, "Latest Modules"),
    ALLMODULES(0x05, "All Modules"),
    MODULEINPROGRESS(0x05, "Module In Progress");

}
