package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply (code, description, body) of a saved engagement.
 */
public class ResponseVO extends Response<Object> {
}
