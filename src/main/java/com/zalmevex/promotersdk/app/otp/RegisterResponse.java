/*
 * Gateway response whose JSON status and result bind to StatusModelData and AuthResponse, exposed
 * through IGatewayResponse.
 */
package com.zalmevex.promotersdk.app.otp;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse implements IGatewayResponse {
      @SerializedName("status")
      public StatusModelData status;

      @SerializedName("result")
      public AuthResponse result;

      @Override
      public Object getResult() {
          return result;
      }

      @Override
      public StatusModelData getStatus() {
          return status;
      }

      /**
       * Casts to AuthResponse, so null passes but any other type throws ClassCastException.
       */
      @Override
      public void setResult(Object result) {
          this.result = (AuthResponse) result;
      }

      @Override
      public void setStatus(StatusModelData status) {
          this.status = status;
      }
}
