/*
 * Request packaging read by VollyRequest.call(), which builds requests for PARAMS and BODY.
 */
package com.zalmevex.promotersdk.app.network.factory;

public enum PayloadType {
    BODY,
    MULTIPART,
    PARAMS
}
