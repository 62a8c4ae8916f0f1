package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply of a send-link request; failures are built by hand with code and description.
 */
public class SendLinkVO extends Response<Object> {
}
