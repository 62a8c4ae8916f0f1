/*
 * A contract for checking a password and its confirmation before registering the user name.
 */
package com.zalmevex.promotersdk.app.tlregistration;

import android.content.Context;

public interface TLRegistrationPresenter {

    void validatePassword(Context context, String userName,String password,String confirmPassword);
}
