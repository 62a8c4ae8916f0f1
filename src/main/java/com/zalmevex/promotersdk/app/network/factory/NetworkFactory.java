/*
 * Maps a NetworkLibType to a new Network object on each call: VOLLEY gives VolleyRequest, RETROFIT
 * gives RetrofitRequest, and RXJAVA gives RXJavaRequest.
 */
package com.zalmevex.promotersdk.app.network.factory;

public class NetworkFactory {
    public static Network getInstance(NetworkLibType type) {
        Network network = null;
        switch (type) {
            case VOLLEY:
                network = new VolleyRequest();
                break;
            case RETROFIT:
                network = new RetrofitRequest();
                break;

            case RXJAVA:
                network = new RXJavaRequest();
                break;
        }
        return network;
    }
}
