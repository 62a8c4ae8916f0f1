/*
 * A contract for sending a user name and password for registration and reporting back with a
 * result and request code, or with an error string.
 */
package com.zalmevex.promotersdk.app.tlregistration;

import android.content.Context;

public interface TLRegistrationInteractor {

   void validate(Context context, String userName,String password,TLRegistrationInteractor.OnRespListener listener);
   void onDestroy();

   interface  OnRespListener<T> {
       void onSuccess(T response, int requestCode);
       void onFailure(String errorCode);
   }
}
