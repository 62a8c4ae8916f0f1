package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply of a user validation; failures are built by hand with code "-1" and the error text.
 */
public class ValidateUserVo extends Response<Object> {
}
