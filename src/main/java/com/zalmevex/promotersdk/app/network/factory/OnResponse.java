/*
 * Three-way result callback relayed from the Network through the Server to FactoryMain's caller.
 */
package com.zalmevex.promotersdk.app.network.factory;

public interface OnResponse<T> {
    public void onError(T t);

    public void onSuccess(T t);

    public void onTokenInvalid(boolean isTokenInvalid, String status);

}
