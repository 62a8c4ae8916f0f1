package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply of a whitelisting request; the body is the message shown on success.
 */
public class WhitelistNumberVo extends Response<String> {
}
