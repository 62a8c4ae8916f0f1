/*
 * Entry point that sends an SDK request to the promoter server over Volley and hands the outcome
 * back to one caller-supplied OnResponse. request() stores the listener, gets a
 * PromoterServerRequest from ServerFactory, wires an anonymous OnResponse that relays all three
 * callbacks to the stored listener, and starts the call. The listener is one field read when a
 * reply arrives, so replies go to whichever listener was set last on this instance.
 */
package com.zalmevex.promotersdk.app.network.factory;

import android.util.Log;

import com.zalmevex.promotersdk.app.vo.ClientCommonVo;

public class FactoryMain implements OnResponse {
  public final String tag = "FactoryMain";
  public OnResponse listener;
  private static FactoryMain myObj;
  static {
    // Loads the native library "keys" once, when the class is first initialized. No native
    // method is declared, so a missing library does not stop the class.
    try {
      System.loadLibrary("keys");
    } catch (UnsatisfiedLinkError ignored) {
    }
  }

  private FactoryMain() {
  }

  /**
   * Lazily creates one shared instance; newInstance instead gives a separate object with its own
   * listener field.
   */
  public static FactoryMain getInstance() {
    if (myObj == null) {
      myObj = new FactoryMain();
    }
    return myObj;
  }

  public static FactoryMain newInstance() {
    return new FactoryMain();
  }


  /**
   * Its own onError and onSuccess only log, while onTokenInvalid forwards to the stored listener.
   */
  @Override
  public void onError(Object t) {
    Log.e(tag, "Error Response " + t);
  }

  @Override
  public void onSuccess(Object t) {
    Log.e(tag, "Response " + t);
  }

  @Override
  public void onTokenInvalid(boolean isTokenInvalid, String status) {
    listener.onTokenInvalid(isTokenInvalid,status);
  }



  public static class GatewayException extends Exception {

    public GatewayException(String message) {
      super(message);
    }
  }



  public <T, E> void request(OnResponse listener, ClientCommonVo commonVo) {
    this.listener = listener;
    Server server = ServerFactory.getInstance(ServerType.PROMOTER);
    server.setListener(new OnResponse() {
      @Override
      public void onError(Object t) {
        Log.e("TAG", "Error Response " + t);
        FactoryMain.this.listener.onError(t);
      }

      @Override
      public void onSuccess(Object t) {
        Log.e("TAG", "Response " + t.toString());
        FactoryMain.this.listener.onSuccess(t);
      }
      @Override
      public void onTokenInvalid(boolean isTokenInvalid, String status) {
        FactoryMain.this.listener.onTokenInvalid(isTokenInvalid,status);
      }
    });
    server.request(NetworkLibType.VOLLEY, commonVo);
  }

    public void setListener(OnResponse listener) {
        this.listener = listener;
    }
}
