/*
 * Backends NetworkFactory can build; FactoryMain always asks for VOLLEY.
 */
package com.zalmevex.promotersdk.app.network.factory;

public enum NetworkLibType {
    VOLLEY,
    RETROFIT,
    RXJAVA,
}
