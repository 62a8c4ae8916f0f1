/*
 * Returns a new Server on each call: PROMOTER gives PromoterServerRequest and GATEWAY gives
 * GatewayServerRequest; nothing is cached.
 */
package com.zalmevex.promotersdk.app.network.factory;

public class ServerFactory {

    public static Server getInstance(ServerType type) {
        Server server = null;
        switch (type) {
            case PROMOTER:
                server = new PromoterServerRequest();
                break;
            case GATEWAY:
                server = new GatewayServerRequest();
                break;
        }
        return server;
    }
}
