package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply of a password update; failures are built by hand with code and description.
 */
public class UpdatePasswordVo extends Response<Object> {
}
