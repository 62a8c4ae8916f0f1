/*
 * Network whose makeRequest reports success to its listener at once with a fixed text and sends
 * nothing; its own three OnResponse methods do nothing.
 */
package com.zalmevex.promotersdk.app.network.factory;

import com.zalmevex.promotersdk.app.vo.ClientCommonVo;

public class RetrofitRequest implements Network, OnResponse {
  public OnResponse listener;

  /**
   * setListener must come first, since this calls the listener directly.
   */
  @Override
  public <T> void makeRequest(ClientCommonVo commonVo) {
    listener.onSuccess("sent scs from RetrofitRequest");
  }

  @Override
  public void setListener(OnResponse listener) {
    this.listener = listener;
  }

  @Override
  public void onError(Object t) {

  }

  @Override
  public void onSuccess(Object t) {

  }

  @Override
  public void onTokenInvalid(boolean isTokenInvalid, String status) {

  }
}
