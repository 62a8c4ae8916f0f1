/*
 * Declares two no-argument, no-result methods named for promoter and gateway server requests.
 */
package com.zalmevex.promotersdk.app.network.factory;

public interface NetworkCallbackManager {
  public void promoterServerRequest();
  public void gatewayServerRequest();
}
