package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply whose body is a plain text message.
 */
public class CommonResponseVoWithStringBody extends Response<String> {
}
