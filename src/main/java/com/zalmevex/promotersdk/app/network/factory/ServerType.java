/*
 * Server targets ServerFactory can build; FactoryMain always requests PROMOTER.
 */
package com.zalmevex.promotersdk.app.network.factory;

public enum ServerType {
    GATEWAY,
    PROMOTER,
}
